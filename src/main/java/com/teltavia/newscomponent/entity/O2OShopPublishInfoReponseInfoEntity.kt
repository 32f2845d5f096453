/*
 * Generic core response that also carries a nullable region name.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity

class O2OShopPublishInfoReponseInfoEntity<T> : HLCoreResponseEntity<T>() {
    var regionName: String? = null
}
