/*
 * Provides a two-button confirmation dialog with a title and a coloured hint line. newInstant puts
 * all texts, the hint colour resource and an optional custom layout into the arguments, and keeps
 * the callback in a plain field. The lazy properties read those arguments on first use in
 * initViewInOnCreateView. Each button calls its DialogCallBack method and then dismisses. Because
 * the callback lives outside the arguments, a re-created dialog has a null callback, so its
 * buttons only dismiss.
 */
package com.teltavia.basecomponent.dialog

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.integer
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.view.universal.XHLTextView

class MessageConfirmDialogFragment : BaseDialogFragment() {

    /**
     * title
     */
    private val mTitle by lazy {
        arguments.string("title")
    }

    /**
     * hint
     */
    private val mHint by lazy {
        arguments.string("hint")
    }

    /**
     * hintColor
     */
    private val mHintColor by lazy {
        // Holds a colour resource id, not a colour value; it is resolved through getColor when the
        // hint is shown.
        arguments.integer("hintColor")
    }

    private val leftText by lazy {
        arguments.string("leftText")
    }

    private val rightText by lazy {
        arguments.string("rightText")
    }


    /**
     * Set by newInstant; it stays null when the fragment is built any other way.
     */
    var mDialogCallBack: DialogCallBack? = null

    interface DialogCallBack {
        fun leftButtonCallBack()
        fun rightButtonCallBack()
    }



    /**
     * Falls back to the standard layout when there are no arguments or no "customLayout" entry;
     * any custom layout has to use the same view ids for the texts and clicks to bind.
     */
    override fun getLayoutId() =
        arguments?.integer("customLayout", R.layout.commont_message_confirm) ?: R.layout.commont_message_confirm

    override fun initViewInOnCreateView(rootView: View) {
        (rootView.findViewById<View>(R.id.tvNewsNoteTitle) as? XHLTextView)?.apply {
            text = mTitle
        }
        (rootView.findViewById<View>(R.id.tvNewsNoteOk) as? TextView)?.apply {
            // The left text, "删除" by default, goes on the tvNewsNoteOk view, and the right text,
            // "取消", on tvNewsNoteCancel.
            text = leftText
        }
        (rootView.findViewById<View>(R.id.tvNewsNoteCancel) as? TextView)?.apply {
            text = rightText
        }
        (rootView.findViewById<View>(R.id.tvRedHint) as XHLTextView?)?.apply {
            text = mHint
            setTextColor(context.resources.getColor(mHintColor))
        }
        // The callback runs before dismiss, so it still sees the dialog attached.
        rootView.onClick(R.id.tvNewsNoteOk) {
            mDialogCallBack?.leftButtonCallBack()
            dismiss()
        }
        rootView.onClick(R.id.tvNewsNoteCancel) {
            mDialogCallBack?.rightButtonCallBack()
            dismiss()
        }
    }

    override fun applyMoreWindowParams(window: Window) {
        super.applyMoreWindowParams(window)

        this.dialog?.apply {
            // Back presses and outside touches do not close the dialog, so only the button
            // handlers dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

    }

    companion object {
        /**
         * 弹窗数数据传递方式 setArguments
         */
        fun newInstant(
            callback: DialogCallBack,
            title: String = "",
            leftText: String = "删除",
            rightText: String = "取消",
            hint: String = "",
            hintColor: Int = R.color.color_red,
            customLayout: Int = R.layout.commont_message_confirm
        ) =
            MessageConfirmDialogFragment().apply {
                mDialogCallBack = callback
                arguments = Bundle().apply {
                    putString("leftText", leftText)
                    putString("rightText", rightText)
                    putString("title", title)
                    putString("hint", hint)
                    putInt("hintColor", hintColor)
                    putInt("customLayout", customLayout)
                }
            }
    }
}
