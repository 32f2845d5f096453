/*
 * Holds three replaceable click callbacks taking a NewsListEntity<NewsEntity>; each does nothing
 * until reassigned.
 */
package com.teltavia.basecomponent.fragmentgenerator

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity

/**
 * 给项目做hook
 */
object HomeFragmentItemCustomClick {

    var rmstCustomClick: (NewsListEntity<NewsEntity>) -> Unit = {}

    var zhuanquCustomClick: (NewsListEntity<NewsEntity>) -> Unit = {}

    var kandianCustomClick: (NewsListEntity<NewsEntity>) -> Unit = {}

}
