/*
 * Response shape for the nation list: a nullable list of name and code pairs.
 */
package com.teltavia.usercomponent.ui.databean

/**
 * 民族列表（basic/getBasicDataByType.html, type NATIVE）
 */
class NationBean {
    var dataList: MutableList<NationInfo>? = null

    class NationInfo {
        var name: String? = null // 民族名称
        var code: String? = null // 民族编码
    }
}
