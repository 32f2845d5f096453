/*
 * Shows one token-failure dialog over the top activity and later dismisses it, keeping shared
 * state in a singleton: weak references to the dialog and its host activity, a showing flag and a
 * re-entry guard. showTokenFailureDialog creates a fresh dialog when none is held or the old one
 * was collected, and otherwise reshows the live instance if it is not marked showing.
 * dismissTokenFailureDialog waits until the host is resumed before dismissing. mHostActivityRef is
 * lateinit and is assigned only on a show path.
 */
package com.teltavia.basecomponent.util.user

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.dialog.TokenFailureDialogFragment
import com.teltavia.basecomponent.extension.hasReference
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.topActivity
import java.lang.ref.WeakReference

/**
 * 定义了显示Token失效弹窗的统一入口
 * 这里使用单例变量 + lateinit 变量 + WeakReference 的方式统一维护Token失效弹窗
 */
object TokenFailureDialogManager {

    /**
     * 持有TokenFailureDialogFragment的弱引用便于使用
     */
    private var mTokenFailureRef: WeakReference<TokenFailureDialogFragment>? = null

    /**
     * 持有当前弹窗所显示的Activity的弱引用
     */
    private lateinit var mHostActivityRef: WeakReference<FragmentActivity?>

    /**
     * 记录当前显示状态，防止重复弹出
     */
    private var isShowing = false

    /**
     * 标记是否正在处理中
     */
    private var mShowingProcessOn = false

    /**
     * 展示弹窗的统一入口
     */
    fun showTokenFailureDialog() {
        // Blocks re-entry while a show is in progress; the guard is cleared at the end of this
        // method.
        if (mShowingProcessOn) return
        mShowingProcessOn = true
        mTokenFailureRef?.run {
            // The reference object exists but the dialog it held was collected, so a new dialog is
            // created and shown.
            if (this.hasReference().not()) {
                mTokenFailureRef = WeakReference(showTokenFailureDialogInternal())
            }else{
                //弹窗实例仍存在时复用该实例，未显示时重新显示
                this.runWithRef() {
                    if (isShowing.not()) {
                        showInTopActivity()
                        mHostActivityRef = WeakReference(topActivity() as? FragmentActivity)
                        isShowing = true
                    }
                }
            }
        } ?: kotlin.run {
            // No reference has been stored yet, as on the first call.
            mTokenFailureRef = WeakReference(showTokenFailureDialogInternal())
        }
        mShowingProcessOn = false
    }

    /**
     * 关闭Token失效弹窗，在宿主Activity处于Resumed状态时执行
     */
    internal fun dismissTokenFailureDialog() {
        mTokenFailureRef?.run {
            this.runWithRef() {
                val activity = mHostActivityRef.get()
                if (activity != null) {
                    // If the host was collected, nothing is launched and isShowing stays true;
                    // otherwise the reset and dismissal run once the host reaches resumed.
                    activity.lifecycleScope.launchWhenResumed {
                        isShowing = false
                        this@runWithRef.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * 显示弹窗放在顶层的Activity上
     *
     * @return TokenFailureDialogFragment
     */
    private fun showTokenFailureDialogInternal(): TokenFailureDialogFragment {
        return TokenFailureDialogFragment().apply {
            // When a dialog is already marked showing, the new instance is returned without being
            // shown.
            if (isShowing.not()) {
                showInTopActivity()
                // Records the host so dismiss can wait for its resumed state. The reuse path
                // updates it as well.
                mHostActivityRef = WeakReference(topActivity() as? FragmentActivity)
                isShowing = true
            }
        }
    }



}
