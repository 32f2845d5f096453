/*
 * Holds a video's duration, format, cover and address, each nullable with an empty or zero
 * default.
 */
package com.teltavia.basecomponent.entity.http

data class VideoData(
    var videoDuration:Int? = 0,  //视频总时长
    var videoDurationDesc:String? = "",  //同上，字符串
    var videoFormat:String? = "",  //视频后缀格式
    var videoImg:String? = "",  //视频封面
    var videoUrl:String?= ""  //视频地址
)
