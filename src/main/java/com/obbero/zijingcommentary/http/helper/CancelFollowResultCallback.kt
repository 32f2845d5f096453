/*
 * Receives the login screen's result in the cancel-follow flow; its handler does nothing with the
 * result.
 */
package com.obbero.zijingcommentary.http.helper

import androidx.activity.result.ActivityResult
import com.obbero.zijingcommentary.base.fragment.ResultCallback

/** 取消关注请求登录 */
class CancelFollowResultCallback : ResultCallback() {

    override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
    }
}
