/*
 * Holds a single binding to XHLGlobalRadioPlayerService and one floating GlobalRadioPlayerView.
 * start binds through the application context and attaches the bar to the given activity's content
 * view; stop removes the bar, stops the service and unbinds. Once connected, the service's five
 * callbacks fan out to keyed listener maps, and a sixth map carries play-list-on-top changes.
 * Control and status calls go to the service when connected; otherwise they do nothing or return
 * false, null, 0 or an empty list.
 */
package com.teltavia.videocomponent.globalradio

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.videocomponent.customview.GlobalRadioPlayerView

/**
 * 全局电台控制器（第二版）：绑定 [XHLGlobalRadioPlayerService]，把播放器的事件按 key 分发给各个监听者。
 * 由主界面 start/stop；未绑定时各操作不做任何事。
 */
object XHLGlobalRadioControllerV2 {

    /**
     * Set on connect and cleared on disconnect and in stop. While it is null, control calls do
     * nothing.
     */
    private var mService: XHLGlobalRadioPlayerService? = null

    /**
     * Holds the result of bindService, so a false result lets a later start try binding again.
     */
    private var mBound = false

    /**
     * Belongs to the activity it was created for, and start replaces it when given a different
     * activity.
     */
    private var mPlayerView: GlobalRadioPlayerView? = null

    private var mPlayListOnTop = false

    /**
     * linkedMapOf keeps registration order for dispatch, and registering an existing key replaces
     * its listener.
     */
    private val mStartListeners = linkedMapOf<Int, (NewsEntity?, Long) -> Unit>()
    private val mPauseListeners = linkedMapOf<Int, (NewsEntity?) -> Unit>()
    private val mResumeListeners = linkedMapOf<Int, (NewsEntity?) -> Unit>()
    private val mProgressListeners = linkedMapOf<Int, (Long) -> Unit>()
    private val mFinishListeners = linkedMapOf<Int, (NewsEntity?) -> Unit>()
    private val mPlayListOnTopListeners = linkedMapOf<Int, (Boolean) -> Unit>()

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type is ignored, and mService keeps its previous value.
            val service = (binder as? XHLGlobalRadioPlayerService.PlayerBinder)?.service ?: return
            mService = service
            // Callbacks pass an index, and getOrNull turns an index outside audioList into a null
            // entity instead of throwing. Each dispatch iterates a copy, so a listener may
            // register or unregister during the call without a ConcurrentModificationException.
            service.onStartListener = { index, duration ->
                val entity = service.audioList().getOrNull(index)
                mStartListeners.values.toList().forEach { it(entity, duration.toLong()) }
            }
            service.onPauseListener = { index ->
                val entity = service.audioList().getOrNull(index)
                mPauseListeners.values.toList().forEach { it(entity) }
            }
            service.onResumeListener = { index ->
                val entity = service.audioList().getOrNull(index)
                mResumeListeners.values.toList().forEach { it(entity) }
            }
            service.onProgressListener = { progress ->
                mProgressListeners.values.toList().forEach { it(progress) }
            }
            service.onFinishListener = { index ->
                val entity = service.audioList().getOrNull(index)
                mFinishListeners.values.toList().forEach { it(entity) }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // mBound stays true here. With BIND_AUTO_CREATE the system can reconnect, and
            // onServiceConnected then installs the callbacks again.
            mService = null
        }
    }

    /**
     * 主界面创建时调用：绑定播放服务，并把悬浮播放条放到主界面上
     */
    fun start(activity: Activity) {
        if (!mBound) {
            // Binding through the application context ties the connection to the app rather than
            // to this activity.
            mBound = activity.applicationContext.bindService(
                Intent(activity, XHLGlobalRadioPlayerService::class.java), mConnection, Context.BIND_AUTO_CREATE
            )
        }
        // A new main screen (e.g. after recreation) gets its own player bar; the old one is released.
        mPlayerView?.takeIf { it.context !== activity }?.let {
            it.destory()
            (it.parent as? ViewGroup)?.removeView(it)
            mPlayerView = null
        }
        // Reached with a null bar on the first start, after stop, or after the old bar was
        // released above.
        if (mPlayerView == null) {
            // Without a content view no bar is added and mPlayerView stays null, so a later start
            // tries again.
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            mPlayerView = GlobalRadioPlayerView(activity).also {
                // Added last to the content FrameLayout with bottom gravity, so it draws over the
                // page along the bottom edge.
                content.addView(it, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                ))
            }
        }
    }

    /**
     * 退出应用时调用：停止播放并解绑服务
     */
    fun stop(context: Context) {
        mPlayerView?.let {
            it.destory()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        mPlayerView = null
        // The reference is cleared before stop is called, so control calls made during or after
        // stop do nothing.
        val service = mService
        mService = null
        try {
            service?.stop()
        } finally {
            // Unbinding sits in finally so it runs even if service.stop throws. The mBound check
            // avoids unbinding twice, which would throw.
            if (mBound) {
                mBound = false
                context.applicationContext.unbindService(mConnection)
            }
        }
    }

    //region 播放控制
    /**
     * 以 dataList 为播放列表播放 data；data 正在播放时则暂停
     */
    fun play(data: NewsEntity, dataList: List<NewsEntity>) {
        mService?.setDataListAndStart(data, dataList)
    }

    /**
     * 播放当前列表中的第 index 条
     */
    fun play(index: Int) {
        mService?.start(index)
    }

    fun pause() {
        mService?.pause()
    }

    fun resume() {
        mService?.resume()
    }

    fun pauseOrResume() {
        mService?.pauseOrResume()
    }

    /**
     * Both return false when no service is connected.
     */
    fun next(): Boolean = mService?.next() ?: false

    fun previous(): Boolean = mService?.previous() ?: false

    fun seekTo(position: Int) {
        mService?.seekTo(position)
    }
    //endregion

    //region 状态
    fun playing(): Boolean = mService?.playing() ?: false

    /**
     * Without a connected service these return null, an empty list and 0L.
     */
    fun currentAudio(): NewsEntity? = mService?.currentAudio()

    fun audioList(): List<NewsEntity> = mService?.audioList() ?: emptyList()

    fun currentProgress(): Long = mService?.currentProgress() ?: 0L

    fun duration(): Long = mService?.duration() ?: 0L

    fun hasNext(): Boolean = mService?.hasNext() ?: false

    fun hasPrevious(): Boolean = mService?.hasPrevious() ?: false

    /**
     * 播放列表页是否在最上层（在时悬浮播放条不做动画）
     */
    val playListOnTop: Boolean
        get() = mPlayListOnTop

    fun setPlayListOnTop(onTop: Boolean) {
        // Listeners are notified on every call, even when onTop equals the previous value.
        mPlayListOnTop = onTop
        mPlayListOnTopListeners.values.toList().forEach { it(onTop) }
    }
    //endregion

    //region 监听
    fun registerStartListener(key: Int, listener: (NewsEntity?, Long) -> Unit) {
        // Keys are separate per event type, so one caller can use the same key in all six maps.
        mStartListeners[key] = listener
    }

    fun unregisterStartListener(key: Int) {
        // Removing an unknown key does nothing.
        mStartListeners.remove(key)
    }

    fun registerPauseListener(key: Int, listener: (NewsEntity?) -> Unit) {
        mPauseListeners[key] = listener
    }

    fun unregisterPauseListener(key: Int) {
        mPauseListeners.remove(key)
    }

    fun registerResumeListener(key: Int, listener: (NewsEntity?) -> Unit) {
        mResumeListeners[key] = listener
    }

    fun unregisterResumeListener(key: Int) {
        mResumeListeners.remove(key)
    }

    fun registerProgressListener(key: Int, listener: (Long) -> Unit) {
        mProgressListeners[key] = listener
    }

    fun unregisterProgressListener(key: Int) {
        mProgressListeners.remove(key)
    }

    fun registerFinishListener(key: Int, listener: (NewsEntity?) -> Unit) {
        mFinishListeners[key] = listener
    }

    fun unregisterFinishListener(key: Int) {
        mFinishListeners.remove(key)
    }

    fun registerPlayListOnTopListener(key: Int, listener: (Boolean) -> Unit) {
        mPlayListOnTopListeners[key] = listener
    }

    fun unregisterPlayListOnTopListener(key: Int) {
        mPlayListOnTopListeners.remove(key)
    }
    //endregion
}
