/*
 * Shows a dialog with a circular progress indicator and a message, both set from the arguments
 * bundle when the view is created. initViewInOnCreateView keeps the indicator so callers can read
 * it with getProgress and move it with updateProgress. Before the view exists, those calls return
 * 0 or do nothing.
 */
package com.teltavia.basecomponent.dialog

import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.string

/**
 * @功能描述 进度弹窗
 */
class ProgressDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_progress_dialog

    private var mProgressIndicator: CircularProgressIndicator? = null

    override fun initViewInOnCreateView(rootView: View) {
        // An empty click listener makes the root clickable, so taps on it are consumed here.
        rootView.setOnClickListener { }
        rootView.findViewById<CircularProgressIndicator?>(R.id.cpi_fragment_progress_dialog_progress)?.let { progressIndicator ->
            mProgressIndicator = progressIndicator
            // Indeterminate mode defaults to false when the argument is absent, and progress
            // starts from 0.
            progressIndicator.isIndeterminate = arguments.boolean("ProgressDialogFragment.indeterminate", false)
            progressIndicator.progress = 0
        }
        rootView.findViewById<TextView?>(R.id.tv_fragment_progress_dialog_message)?.also { textView ->
            textView.text = arguments.string("ProgressDialogFragment.message")
        }
    }

    override fun applyMoreWindowParams(window: Window) {
        super.applyMoreWindowParams(window)
        // Back presses and outside touches both leave the dialog open, so it must be dismissed in
        // code.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * 获取进度
     */
    fun getProgress(): Int {
        return mProgressIndicator?.progress ?: 0
    }

    /**
     * 最大进度
     */
    val maxProgress: Int = mProgressIndicator?.max ?: 100

    /**
     * 更新进度
     */
    fun updateProgress(progress: Int) {
        mProgressIndicator?.progress = progress
    }

}
