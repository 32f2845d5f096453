package com.teltavia.videocomponent.interfacer

/**
 * 功能描述： 自己定义AudioFocusListener
 */
interface MyAudioFocusListener {
    //获取了焦点
    fun onFocus()
    //失去了焦点
    fun onBlur()
}
