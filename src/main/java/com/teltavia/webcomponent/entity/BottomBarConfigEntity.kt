/*
 * Configures the bottom reply bar; showBottomBar is true only when isShowBottom equals 1, so 0 or
 * 2 hide it.
 */
package com.teltavia.webcomponent.entity

data class BottomBarConfigEntity(
    var isShowBottom: Int,//是否显示底部留言：传递1时显示，其他不显示
    var callBack_replyList: String? = ""//点击留言后回调的方法名
) {
    val showBottomBar: Boolean
        get() = isShowBottom == 1
}
