/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component

import android.app.Activity
import android.content.Intent
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.RouterResult

/**
 * Starts the Activity for a result and gives callback the returned Intent (an empty one when it
 * returned none) when the result code is expectedResultCode; other outcomes are dropped.
 */
fun Navigator.forwardForIntentAndResultCodeMatch(
    expectedResultCode: Int = Activity.RESULT_OK,
    callback: (Intent) -> Unit
) {
    forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
        override fun onSuccess(result: RouterResult, t: Intent) {
            callback(t)
        }
    }, expectedResultCode)
}
