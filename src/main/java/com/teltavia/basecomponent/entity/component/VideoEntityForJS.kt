package com.teltavia.basecomponent.entity.component

/**
 * All fields are nullable yet start with non-null defaults; check before use.
 */
class VideoEntityForJS {
    //视频地址
    var videoUrl: String? = ""
    //视频进度
    var progress: Double? = 0.0
    //视频状态 2:播放 3:暂停
    var status: Int? = 2
    //视频方向  horizontal 横向，vertical 竖向
    var orientation: String? = "horizontal"
    //亮度
    var brightness: Int ? = -1
    //音量
    var voice: Int ? = -1
    //是否静音
    var isMute: Boolean ? = false
}
