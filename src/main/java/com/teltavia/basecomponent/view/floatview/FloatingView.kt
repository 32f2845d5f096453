/*
 * Holds one shared floating view, obtained from the video component service, and moves it into the
 * content frame of whichever Activity attach receives. add must run before attach or isAttached
 * have any effect. remove detaches the view, calls its destory and clears it, so the next add
 * fetches a fresh one.
 */
package com.teltavia.basecomponent.view.floatview

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.teltavia.basecomponent.service.video.VideoComponentService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 全局悬浮窗（电台播放条）：add 时向视频组件要一个悬浮 View，attach 时把它放到 Activity 的内容区上
 */
class FloatingView private constructor() {

    private var mView: FloatingMagnetView? = null

    fun add(): FloatingView {
        if (mView == null) {
            mView = ServiceManager.get(VideoComponentService::class.java)?.getFloatView()
        }
        return this
    }

    fun remove(): FloatingView {
        mView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destory()
        }
        mView = null
        return this
    }

    fun attach(activity: Activity): FloatingView {
        val view = mView ?: return this
        val container = activity.findViewById<FrameLayout>(android.R.id.content) ?: return this
        // A view may have only one parent, so it leaves the previous Activity's frame first; a
        // repeat attach to the same Activity changes nothing.
        if (view.parent !== container) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
        return this
    }

    fun isAttached(activity: Activity): Boolean {
        val view = mView ?: return false
        return view.parent != null && view.parent === activity.findViewById(android.R.id.content)
    }

    companion object {
        private val INSTANCE by lazy { FloatingView() }

        @JvmStatic
        fun get(): FloatingView = INSTANCE
    }
}
