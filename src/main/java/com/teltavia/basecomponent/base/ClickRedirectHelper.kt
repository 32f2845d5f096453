/*
 * Holds optional redirect callbacks for activities and fragments and routes click dispatches to
 * the matching one. Each dispatch returns the callback's result, and false when no callback is
 * set, with orFalse turning the null from a missing callback into false.
 */
package com.teltavia.basecomponent.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.extension.orFalse
import java.io.Serializable

// 用于在RcItem中重定向点击事件的工具
// 该工具会在RcItem中需要重定向时才根据条件来判断是否进行重定向跳转
// 该类属于封装的一个帮助工具类,可根据情况自行实现,比如在普通activity中就直接跳转, 该类的存在只是为了某些情况下需要重定向而存在
open class ClickRedirectHelper : Serializable {

    // 重定向回调方法
    open var activityRedirectCallback: ((activity: Activity, id: Int) -> Boolean)? = null
    open var fragmentRedirectCallback: ((fragment: Fragment, id: Int) -> Boolean)? = null

    /**
     * A true result means the callback took over the click.
     */
    internal fun dispatchClickEvent(activity: Activity, id: Int): Boolean {
        return activityRedirectCallback?.invoke(activity, id).orFalse()
    }

    internal fun dispatchClickEvent(fragment: Fragment, id: Int): Boolean {
        return fragmentRedirectCallback?.invoke(fragment, id).orFalse()
    }
}
