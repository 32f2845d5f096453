package com.teltavia.usercomponent.ui.fragment

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * 新闻URL设置器
 */
internal fun buildNewsUrlSetter(content: String): (NewsEntity) -> Unit = {
    it.url = content
}
