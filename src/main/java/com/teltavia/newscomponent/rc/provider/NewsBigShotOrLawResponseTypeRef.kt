/*
 * A type token holding the full nested response type, so fastjson can parse NewsListEntity and
 * BigShotOrLawEntity objects.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.TypeReference
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.newscomponent.entity.BigShotOrLawEntity

class NewsBigShotOrLawResponseTypeRef : TypeReference<CustomResponse<List<NewsListEntity<BigShotOrLawEntity>>>>() {

}
