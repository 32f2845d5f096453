/*
 * Album-picker settings defaulting to one item, no video and a 15-second limit; of() configures a
 * fresh instance.
 */
package com.teltavia.basecomponent.util.photo

/**
 * 照片选择配置
 */
class PhotoOptions {
    var video = false
    var count = 1
    var videoMaxSeconds = 15

    companion object {
        @JvmStatic
        fun of(operation: PhotoOptions.() -> Unit): PhotoOptions {
            return PhotoOptions().apply(operation)
        }
    }
}
