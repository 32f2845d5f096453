/*
 * Holds layout settings for a single-image item: where the image and text sit, thumbnail width and
 * height ratio.
 */
package com.teltavia.basecomponent.config

/**
 * With the defaults, a 113-wide thumbnail at ratio 0.5625 comes out about 63.56 tall.
 */
data class SingleImage(
        /*
        * 底部视图距顶部的距离
        * */
        public var bottomViewMarginTop: Int = 6,
        /*
        * 图片的位置， top, bottom
        * */
        public var imagePosition: String = "top",
        /*
        * 缩略图宽度
        * */
        public var imageWidth: Int = 113,
        /*
        * 缩略图的高宽比
        * */
        public var imageScale: Double = 56.25 / 100,
        /*
        文字位置， 外侧，   上方（filePoster）， 下方（textBottom）
        * */
        public var bottomViewPosition: String = "textBottom")
