package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * The radio or TV categories of getRadioOrTelevisionCategoryList.html, each with its channels.
 */
class RadioTvClassEntity : BaseEntity() {
    var dataList: List<ClassEntity>? = null

    class ClassEntity : BaseEntity() {
        var id: String? = null
        var name: String? = null
        var radioOrTelevisions: List<ChannelEntity>? = null
    }

    class ChannelEntity : BaseEntity() {
        var id: String? = null
        var name: String? = null
        var url: String? = null
    }
}
