/*
 * Gives empty bodies for all nine PlayerUiStateChangeInterface UI-state callbacks, so any subclass
 * of this open class can override just the state changes it needs and leave the rest doing
 * nothing.
 */
package com.teltavia.videocomponent.interfaceimpl

import com.teltavia.basecomponent.view.videoview.interfacer.PlayerUiStateChangeInterface

open class PlayerUiStateChangeInterfaceImpl : PlayerUiStateChangeInterface {
    override fun changeUiToPreparingShow() {

    }

    override fun changeUiToPlayingShow() {

    }

    override fun changeUiToPauseShow() {

    }

    override fun changeUiToPlayingBufferingShow() {

    }

    override fun changeUiToCompleteShow() {

    }

    override fun changeUiToError() {

    }

    override fun changeUiToNormal() {

    }

    override fun changeUiToPrepareingClear() {

    }

    override fun hideAllWidget() {

    }

}
