package com.teltavia.governancecomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * 描述：留言列表实体类
 */
class WZItemEntity(
    var corrNews: NewsEntity?,
    var createTimeObj: String?,
    var replySynopsis: String?,
    var typeName: String?,
    var askStatus: String?,
    var rejectContent: String? = ""
) : NewsEntity() {

    //sourceId为空时使用id
    // Reading has a side effect: an empty sourceId is overwritten with id, so later
    // changes to a copied id are not reflected. (The field and setter are NewsEntity's.)
    override fun getSourceId(): String? {
        if (super.getSourceId().isNullOrEmpty()) super.setSourceId(id)
        return super.getSourceId()
    }

    var hotTitle: String? = null
    var hotLabel: String? = null
    var showTopTag: String? = "0"
    var committeeMemberIsFollow: String? = null
}
