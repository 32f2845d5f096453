/*
 * Base dialog fragment that inflates a subclass layout once and reuses it, removes the title, and
 * in onStart sizes the window with a transparent background and pan soft-input mode. Every show
 * variant starts an optional auto-dismiss timer read from the arguments. While the night-mode
 * setting is on, onResume adds a non-touchable overlay to the activity's window manager, and
 * onPause removes it 100 ms later on a Timer thread.
 */
package com.teltavia.basecomponent.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.extension.long
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseDialogFragment : DialogFragment() {

    companion object {
        /**
         * Preset durations; autoDismiss passes its value to delay(), which counts in milliseconds.
         */
        const val AUTO_DISMISS_SHORT_TIME = 2000L
        const val AUTO_DISMISS_LONG_TIME = 3500L
    }

    private var mWindowManager: WindowManager? = null
    private var mNightView: View? = null
    private lateinit var mRootView: View
    protected val rootView: View
        get() = mRootView

    /**
     * Dialog窗口的宽高
     *
     * @return 返回(宽, 高)
     */
    open fun getWindowLayoutSize(): Pair<Int, Int> = -1 to -2

    /**
     * 布局文件id
     *
     * @return 返回布局文件id
     */
    abstract fun getLayoutId(): Int

    /**
     * 在onCreateView()中对布局中的控件做操作
     */
    open fun initViewInOnCreateView(rootView: View) {}

    /**
     * 在onViewCreated()中对布局中的控件做操作
     */
    open fun initViewInOnViewCreated(rootView: View) {}

    open fun applyMoreWindowParams(window: Window) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated and initialised only on the first call; later calls reuse the view and first
        // detach it from any previous parent, because a view can have only one parent.
        if (!::mRootView.isInitialized) {
            mRootView = inflater.inflate(getLayoutId(), container, false)
            initViewInOnCreateView(mRootView)
        }
        (mRootView.parent as? ViewGroup)?.removeView(mRootView)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewInOnViewCreated(mRootView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            /* 防止底部虚拟键盘展示遮挡Dialog */
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // The defaults -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val (width, height) = getWindowLayoutSize()
            setLayout(width, height)
            setBackgroundDrawable(ColorDrawable(0))
            applyMoreWindowParams(this)
        }
    }

    /**
     * 为了能够自动销毁Dialog
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        autoDismiss()
    }

    /**
     * Here and in showNow the timer starts before the transaction is handed on, whereas
     * show(manager, tag) starts it afterwards.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        autoDismiss()
        return super.show(transaction, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        autoDismiss()
        super.showNow(manager, tag)
    }

    /** 自动销毁Dialog */
    private fun autoDismiss() {
        // A missing key falls back to -1, which disables dismissal; 0 dismisses as soon as the
        // coroutine runs, and 2000 dismisses after two seconds. The coroutine belongs to
        // lifecycleScope, so it is cancelled if the fragment is destroyed first, and
        // dismissAllowingStateLoss does not fail when state was already saved.
        val time = arguments.long("BaseDialogFragment.autoDismissTime", -1L)
        if (time >= 0) {
            lifecycleScope.launch {
                delay(time)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (XHLDb.setting().nightModeOn)
            nightMode()
    }

    override fun onPause() {
        super.onPause()
        if (XHLDb.setting().nightModeOn)
            lightMode()
    }

    /** 夜间模式 */
    fun nightMode() {
        (mNightView ?: View(requireContext()).apply {
            // The overlay view is created once per fragment and reused by later calls.
            mNightView = this
            setBackgroundColor(Color.parseColor("#80000000"))
        }).apply {
            // Neither focusable nor touchable, so input passes through to the windows beneath.
            val lp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
            )
            val windowManager =
                requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mWindowManager = windowManager
            windowManager.addView(this, lp)
        }
    }

    /** 恢复屏幕常态 */
    fun lightMode() {
        // Removal runs on a new Timer's thread 100 ms after the call, using the view and window
        // manager stored by nightMode.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                mWindowManager?.removeView(mNightView)
            }

        }, 100)
    }
}
