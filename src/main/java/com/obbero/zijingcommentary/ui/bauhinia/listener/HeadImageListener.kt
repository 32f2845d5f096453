/*
 * Single callback fired when the user taps the head image.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

interface HeadImageListener {
    fun clickHeadImage()
}
