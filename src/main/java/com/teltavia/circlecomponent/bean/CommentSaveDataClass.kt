/*
 * Holds a comment save result: success flag, review status and point fields.
 */
package com.teltavia.circlecomponent.bean

class CommentSaveDataClass {
    var isSuccess: Boolean = false //保存成功或失败
    var status: String? = null //审核状态

    var point: String? = null  // 可得积分
    var isCheck: String? = null  // 是否开启积分
}
