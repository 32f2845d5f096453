/*
 * Declares three operations that each take an ImageView, leaving what is done with that view to
 * implementing classes.
 */
package com.teltavia.circlecomponent.shell

import android.widget.ImageView

interface FriendCircleShellService {
    fun jumpScholarlyBN(jumpScholarlyBN: ImageView)

    fun jumpTouGao(jumpTouGao: ImageView)
    fun jumpNewEraCivilizationCenter(jumpNewEraCivilizationCenter: ImageView)
}
