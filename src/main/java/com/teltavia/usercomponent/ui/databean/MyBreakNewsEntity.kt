package com.teltavia.usercomponent.ui.databean

import com.teltavia.basecomponent.entity.http.NewsEntity

// 我的爆料实体类
class MyBreakNewsEntity : NewsEntity() {

    /**
     * 头像
     */
    var avatarUrl: String? = ""

    /**
     * 审核状态
     */
    var statusText: String? = ""
}
