package com.teltavia.pushcomponent.entity

import com.google.gson.annotations.SerializedName
import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * The message that JPush hands to the notification-open activity (the intent data or the
 * "JMessageExtra" extra); extra carries the news to open.
 */
class PushMessageEntity {
    @SerializedName("msg_id")
    var messageId: String? = null

    @SerializedName("rom_type")
    var romType: String? = null

    @SerializedName("n_title")
    var title: String? = null

    @SerializedName("n_content")
    var content: String? = null

    @SerializedName("n_extras")
    var extra: NewsEntity? = null
}
