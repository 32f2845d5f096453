/*
 * Serializable holder for a main column's ids, service and account details, plus a private follow
 * flag that is read and changed only through isFollow and setFollow.
 */
package com.teltavia.basecomponent.entity.http

import java.io.Serializable

class MainColumnData : Serializable{
    var appChannelMainColumnId: Int? = 0
    // drops a trailing ".0" and keeps the trimmed value
    var selfChannelMainColumnId: String? = ""
        get() {
            val value = field
            if (value != null && value.endsWith(".0")) {
                // For "12.0" the cut at the first ".0" gives "12"; null and values without the
                // suffix come back unchanged.
                field = value.substring(0, value.indexOf(".0"))
            }
            return field
        }
    var selfChannelMainColumnName: String? = ""
    var serviceId:Long = 0
    var serviceType: String? = ""
    var serviceTypeStr: String? = ""
    var accountName: String? = ""
    var nickName: String? = ""
    var headPicture: String? = ""
    var introduceInfo: String? = ""
    var authenticationInfo: String? = ""
    var columnId: String? = ""
    var id: String? = ""

    /**
     * Starts false; being private, it gets no generated accessor, so these two methods are its
     * only access.
     */
    private var isFollow = false

    fun isFollow(): Boolean {
        return isFollow
    }

    fun setFollow(follow: Boolean) {
        this.isFollow = follow
    }


}
