/*
 * Holds shared video settings and keys in a companion object, and picks which text field of a news
 * item to display by following an order read from a resource array.
 */
package com.teltavia.videocomponent

import com.blankj.utilcode.util.Utils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.intArray

class VideoComponentConfigs{
    companion object{
        var isNeedPlayTopOne = false

        var videoWifiDialogType: Int = 0

        const val HAS_SHOW_WIFI_DIALOG_SP_KEY = "has_show_wifi_dialog"

        const val EVENT_BUS_REFRESH_CARD_LIST_DATA = "refreshCardListData"

        var USE_STATUS = true

        // Returns the first non-blank field in the order given by tiktok_detailstr_sort
        fun getDetailStrInTikTok(newsEntity: NewsEntity): String? {
            var data: String?
            val sortArray = Utils.getApp().intArray(R.array.tiktok_detailstr_sort)
            for (i in sortArray) {
                // Codes 0 to 3 map to detailTitle, title, synopsis and content, and other codes
                // are skipped; for example, an order of 1,0 returns title unless it is blank, then
                // detailTitle.
                data = when (i) {
                    0 -> newsEntity.detailTitle
                    1 -> newsEntity.title
                    2 -> newsEntity.synopsis
                    3 -> newsEntity.content
                    else -> null
                }
                if (!data.isNullOrBlank()) {
                    return data
                }
            }
            // Empty rather than null when every listed field is blank or the order array is empty.
            return ""
        }
    }
}
