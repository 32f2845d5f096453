/*
 * Shows a full-screen dialog that offers a save option and, when the
 * "ImageTouchDialogFragment.qrEnabled" argument is true, a QR option. Tapping an option row goes
 * through selectOption, which keeps mSelectedOption and the rows' selected markers in step. Commit
 * passes the chosen index (0 for save, 1 for QR) to choiceCallback and then dismisses. Cancel, or
 * a tap on the root view, dismisses without calling the callback, so choiceCallback must be set
 * before commit for a choice to be delivered.
 */
package com.teltavia.qrcomponent.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.qrcomponent.R

class ImageTouchDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_image_touch_dialog

    override fun getWindowLayoutSize(): Pair<Int, Int> = ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT

    private lateinit var mClOptionSave: View
    private lateinit var mClOptionQR: View
    /**
     * Invoked only from onCommitClicked with 0 or 1; a null callback makes commit just dismiss.
     */
    var choiceCallback: ((Int) -> Unit)? = null

    /**
     * Index of the marked row, kept equal to which row's choice view has isSelected set.
     */
    private var mSelectedOption = 0

    override fun initViewInOnCreateView(rootView: View) {
        val qrEnable = arguments.boolean("ImageTouchDialogFragment.qrEnabled")
        val ivImageTouchBg = rootView.findViewById<ImageView>(R.id.iv_fragment_image_touch_dialog_bg)
        ivImageTouchBg.load(R.drawable.qr_image_touch_dialog_bg)

        mClOptionSave = rootView.findViewById(R.id.cl_fragment_image_touch_dialog_option_save)
        mClOptionQR = rootView.findViewById(R.id.cl_fragment_image_touch_dialog_option_qr)

        setupOption(mClOptionSave, R.drawable.qr_image_touch_dialog_save, R.string.qr_image_touch_dialog_save)
        setupOption(mClOptionQR, R.drawable.qr_image_touch_dialog_qr, R.string.qr_image_touch_dialog_qr)

        setOptionState(mClOptionSave, true)
        setOptionState(mClOptionQR, false)

        // With QR disabled the QR row and its divider disappear, leaving only index 0 reachable.
        if (!qrEnable) {
            rootView.findViewById<View>(R.id.v_fragment_image_touch_dialog_option_divider).disappear()
            mClOptionQR.disappear()
        }

        mClOptionSave.setOnClickListener {
            selectOption(0)
        }
        mClOptionQR.setOnClickListener {
            selectOption(1)
        }

        rootView.findViewById<View>(R.id.tv_fragment_image_touch_dialog_commit).setOnClickListener {
            onCommitClicked()
        }
        rootView.findViewById<View>(R.id.tv_fragment_image_touch_dialog_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        rootView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Reset to 0 so the index matches the save row marked selected above, even if the view is
        // rebuilt after QR was chosen.
        mSelectedOption = 0
    }

    private fun setupOption(itemView: View, iconResId: Int, titleResId: Int) {
        itemView.findViewById<ImageView>(R.id.iv_layout_item_image_touch_dialog_option_icon).load(iconResId)
        itemView.findViewById<TextView>(R.id.tv_layout_item_image_touch_dialog_option_name).setText(titleResId)
    }

    private fun setOptionState(itemView: View, selected: Boolean) {
        itemView.findViewById<View>(R.id.iv_layout_item_image_touch_dialog_option_choice).isSelected = selected
    }

    private fun selectOption(index: Int) {
        // Tapping the already selected row returns early, leaving the state untouched.
        if (index == mSelectedOption) return
        mSelectedOption = index
        when (index) {
            0 -> {
                setOptionState(mClOptionSave, true)
                setOptionState(mClOptionQR, false)
            }
            1 -> {
                setOptionState(mClOptionSave, false)
                setOptionState(mClOptionQR, true)
            }
        }
    }

    private fun onCommitClicked() {
        // The callback runs before the dismiss, while the dialog is still attached.
        choiceCallback?.invoke(mSelectedOption)
        dismissAllowingStateLoss()
    }
}
