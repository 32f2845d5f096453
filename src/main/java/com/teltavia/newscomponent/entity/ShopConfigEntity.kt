/*
 * Shop settings: a default id and name plus add and login flags, all nullable strings.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

class ShopConfigEntity : BaseEntity() {
    var defaultId: String? = null
    var defaultName: String? = null
    var allowAdd: String? = null
    var isLogin: String? = null

}
