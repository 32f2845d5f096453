/*
 * Holds the video module's shared string constants, plus videoWifiDialogType, a global mutable Int
 * that starts at 0.
 */
package com.teltavia.basecomponent.view.videoview

class VideoComponentConfigs {
    companion object {
        const val HAS_SHOW_WIFI_DIALOG_SP_KEY = "has_show_wifi_dialog"
        var videoWifiDialogType: Int = 0
        const val EVENT_BUS_REFRESH_CARD_LIST_DATA = "refreshCardListData"

    }
}
