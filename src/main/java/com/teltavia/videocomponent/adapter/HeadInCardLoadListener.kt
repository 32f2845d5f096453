/*
 * A stateless singleton function, so one instance can be passed to every avatar load as its
 * options block.
 */
package com.teltavia.videocomponent.adapter

import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.videocomponent.R

/**
 * 卡片视频头像的加载参数：圆形裁剪，加载中和失败时显示默认头像
 */
object HeadInCardLoadListener : (LoadOptions) -> Unit {
    override fun invoke(options: LoadOptions) {
        options.circleCrop = true
        options.placeholder = R.drawable.dy_head
        options.error = R.drawable.dy_head
    }
}
