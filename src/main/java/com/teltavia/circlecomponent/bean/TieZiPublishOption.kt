package com.teltavia.circlecomponent.bean

/**
 * 帖子发表验证参数
 */
data class TieZiPublishOption(
    var isMustStrContent: Boolean = true,//是否必须要有文字信息
    var isMustLocation: Boolean = false,//是否必须要定位
    var isMustActivity: Boolean = false,//是否必须要添加活动参数
    var isMustAddPic: Boolean = false//是否必须要有图片信息
)
