/*
 * Holds an optional cover bitmap and a selection flag; both constructors leave isSelected false.
 */
package com.teltavia.videocomponent.entity

import android.graphics.Bitmap

class CoverImgBean {

    var currentBitmap: Bitmap? = null
    var isSelected: Boolean = false

    constructor(currentBitmap: Bitmap?) {
        this.currentBitmap = currentBitmap
    }

    constructor()

}
