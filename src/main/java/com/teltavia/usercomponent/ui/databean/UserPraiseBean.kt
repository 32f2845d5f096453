/*
 * Holds one page of praise records: a string hasNext flag and a nullable list of entries whose
 * fields default to -1 or empty strings.
 */
package com.teltavia.usercomponent.ui.databean

class UserPraiseBean {
    var hasNext: String? = ""
    var dataList: List<UserPraiseList>? = null

    class UserPraiseList {
        var id: Int = -1
        var userId: Int = -1
        var nickName: String = ""
        var sourceUserImage: String = ""
        var praiseTime: String = ""
        var sourceId: String = ""
        var sourceType: Int = -1
        var type: String = ""
        var content: String = ""
    }
}
