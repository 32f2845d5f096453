package com.teltavia.webcomponent.entity

//图片选择H5参数配置
data class FileUploadEntity(
    var image: Image?,
    var video: Media?,
    var audio: Media?,
    var file: File?
) {
    //图片
    data class Image(
        var size: Int,//单张图片限制大小，单位byte 大于0时生效
        var num: Int,//最多可选数量
        var cfg: CutParam?//图片裁剪参数
    ) {
        //图片裁剪参数
        data class CutParam(
            var isCut: Boolean = false, //是否裁剪 默认false
            var thumbWidth: Int = 0,//裁剪后图片宽 大于0时生效
            var thumbHeight: Int = 0//裁剪后图片高 大于0时生效
        )
    }

    //视频、音频
    data class Media(
        var time: Int//限制时长 单位秒 大于0时生效
    )

    //文件
    data class File(
        var size: Int//单个文件限制大小，单位byte 大于0时生效
    )
}
