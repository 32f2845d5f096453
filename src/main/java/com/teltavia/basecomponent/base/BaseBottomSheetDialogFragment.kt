/*
 * Base bottom-sheet dialog fragment that inflates a subclass layout once, sizes the dialog window
 * and clears its background in onStart, and can lock the sheet against dragging. With the
 * night-mode setting on, onResume adds a non-touchable overlay to the activity's window manager,
 * and onPause removes it 100 ms later on a Timer thread. mNightAdded and mLightTask are guarded by
 * the fragment's monitor, so a quick pause and resume does not remove an overlay that was just
 * requested again.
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
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import java.util.Timer
import java.util.TimerTask

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** 禁止下滑隐藏Dialog */
    open var disableDragDown = false
    private var mWindowManager: WindowManager? = null
    private var mNightView: View? = null
    @Volatile
    private var mNightAdded = false
    /**
     * Holds the most recently scheduled removal task; only that task may remove the overlay, and
     * nightMode clears it to cancel a pending removal.
     */
    private var mLightTask: TimerTask? = null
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
        // Inflated and initialised only on the first call; later calls reuse the same view and
        // first detach it from any previous parent, because a view can have only one parent.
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
        if (disableDragDown) {
            if (dialog is BottomSheetDialog) {
                //在显示时，禁止拖动
                dialog.setOnShowListener {
                    // The sheet container is looked up once the dialog is shown; if it is absent,
                    // dragging stays enabled.
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.isDraggable = false
                    }
                }
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The defaults -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and color 0
            // gives a transparent background; subclasses adjust anything else afterwards.
            val (width, height) = getWindowLayoutSize()
            it.setLayout(width, height)
            it.setBackgroundDrawable(ColorDrawable(0))
            applyMoreWindowParams(it)
        }

    }

    override fun onResume() {
        super.onResume()
        if (XHLDb.setting().nightModeOn)
            nightMode()
    }

    override fun onPause() {
        super.onPause()
        // Also runs when the setting was turned off while the overlay is still attached, so that
        // the overlay gets removed.
        if (XHLDb.setting().nightModeOn || mNightAdded)
            lightMode()
    }

    /** 夜间模式 */
    private fun nightMode() {
        (mNightView ?: View(requireContext()).apply {
            mNightView = this
            setBackgroundColor(Color.parseColor("#80000000"))
        }).apply {
            val lp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
            )
            val windowManager =
                requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mWindowManager = windowManager
            // Clearing mLightTask cancels a pending removal. For example, onPause schedules task
            // A; onResume within 100 ms nulls mLightTask and skips addView because mNightAdded is
            // still true; A then finds mLightTask !== A and returns, so one overlay stays
            // attached.
            synchronized(this@BaseBottomSheetDialogFragment) {
                mLightTask = null
                if (!mNightAdded) {
                    windowManager.addView(this, lp)
                    mNightAdded = true
                }
            }
        }
    }

    /** 恢复亮度 */
    private fun lightMode() {
        val task = object : TimerTask() {
            override fun run() {
                synchronized(this@BaseBottomSheetDialogFragment) {
                    // Returns early when a newer pause or resume has replaced this task, or when
                    // no overlay is attached.
                    if (mLightTask !== this || !mNightAdded) return
                    mLightTask = null
                    mNightAdded = false
                    mWindowManager?.removeView(mNightView)
                }
            }

        }
        synchronized(this) { mLightTask = task }
        Timer().schedule(task, 100)
    }
}
