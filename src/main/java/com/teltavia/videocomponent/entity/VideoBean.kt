package com.teltavia.videocomponent.entity

class VideoBean {
    /**
     * coverUrl : 上传封面图片
     * videoUrl : 上传视频的地址
     * headImgUrl : 用户的头像地址
     * nameStr : 用户的昵称
     * titleStr : 标题
     * zanCountStr : 赞的个数
     * commentCountStr : 评论的数量
     * newsDesciptionStr : 正文描述
     */

    var coverUrl: String? = null
    /**
     * Unlike coverUrl and titleStr, these default to empty strings and are never null.
     */
    var videoUrl: String = ""
    var headImgUrl: String = ""
    var nameStr:String = ""
    var titleStr: String? = null
    var zanCountStr: String = ""
    var commentCountStr: String = ""
    var newsDesciptionStr:String = ""
    var isPraised = false
}
