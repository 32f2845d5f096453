/*
 * Declares one hook per player UI state, from normal to error, plus hideAllWidget, for an
 * implementer to draw each state.
 */
package com.teltavia.basecomponent.view.videoview.interfacer

/**
 * gsyvideoview 自定义操作ui走的接口
 */
interface PlayerUiStateChangeInterface {
    fun changeUiToNormal()
    fun changeUiToPreparingShow()
    fun changeUiToPlayingShow()
    fun changeUiToPlayingBufferingShow()
    fun changeUiToCompleteShow()
    fun changeUiToPauseShow()
    fun changeUiToError()
    fun changeUiToPrepareingClear()
    fun hideAllWidget()
}
