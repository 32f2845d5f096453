/*
 * Shows a saving indicator whose icon loops an animated vector drawable. The end callback posts
 * start() to the icon view, which defers the restart until after the current end dispatch. mIvIcon
 * is assigned before the callback is registered, so the lateinit field is set whenever the
 * callback runs. applyMoreWindowParams turns off dismissal by back and by outside touch, so the
 * dialog has to be closed from code.
 */
package com.teltavia.basecomponent.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment

/**
 * 功能：评论保存
 */
class CommentSavingDialogFragment : BaseDialogFragment() {

    private val layoutId = R.layout.fragment_comment_saving_dialog

    override fun getLayoutId() = layoutId

    private lateinit var mIvIcon: ImageView

    override fun initViewInOnCreateView(rootView: View) {
        // The empty listener consumes taps on the root view.
        rootView.setOnClickListener { }
        rootView.findViewById<ImageView>(R.id.iv_fragment_comment_saving_dialog_icon)
            ?.let { ivIcon ->
                mIvIcon = ivIcon
                AnimatedVectorDrawableCompat.create(
                    requireActivity(),
                    R.drawable.base_comment_with_anim
                )?.also {
                    // Restart the animation when it ends so it loops
                    it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            mIvIcon.post {
                                it.start()
                            }
                        }
                    })
                }.also {
                    ivIcon.setImageDrawable(it)
                    // create() may return null, in which case no image is set and nothing
                    // animates.
                    it?.start()
                }
            }
    }

    override fun applyMoreWindowParams(window: Window) {
        super.applyMoreWindowParams(window)
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
