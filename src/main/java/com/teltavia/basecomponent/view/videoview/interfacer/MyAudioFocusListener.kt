package com.teltavia.basecomponent.view.videoview.interfacer

/**
 * gsyvideoview 声音 焦点 监听
 */
interface MyAudioFocusListener {

    /**
     * Called when the player gains audio focus.
     */
    fun onFocus()

    /**
     * Called when the player loses audio focus.
     */
    fun onBlur()
}
