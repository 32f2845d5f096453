/*
 * A plain holder for one recommended account; isFollow reads false until it is set.
 */
package com.teltavia.newscomponent.entity.bauhinia

/**
 * A recommended 紫荆 account.
 */
class UserRecommendInfo {
    var id: String? = null
    var userId: String? = null
    var accountName: String? = null
    var headPicture: String? = null
    var serviceType: String? = null
    var isFollow: Boolean = false
}
