/*
 * Runs coroutine work in a FragmentActivity's lifecycleScope, either the one passed in or the
 * current top activity, so the work is tied to that activity's lifecycle.
 */
package com.teltavia.basecomponent.extension

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** 获取栈顶 Activity 的 FragmentActivity.this.lifecycleScope*/
fun runInLifecycleScopeTop(operation: CoroutineScope.() -> Unit) {
    // If there is no top activity or it is not a FragmentActivity, the operation is skipped
    // without any error.
    val activity: FragmentActivity = ActivityUtils.getTopActivity() as? FragmentActivity
    ?: return
    operation(activity.lifecycleScope)
}

/**
 * 放在 FragmentActivity.this.lifecycleScope 里 执行 suspend 方法
 */
fun runSuspend(activity: FragmentActivity? = null,
               dispather: CoroutineDispatcher = Dispatchers.Main, func: suspend () -> Unit) {
    // A passed activity takes priority; only a null argument falls back to the top activity.
    if (activity != null) {
        activity.lifecycleScope.launch(dispather) {
            func()
        }
    } else {
        runInLifecycleScopeTop {
            // The launch uses the chosen dispatcher, which is Main unless the caller passes
            // another.
            launch(dispather) {
                func()
            }
        }
    }
}
