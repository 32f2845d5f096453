package com.obbero.zijingcommentary.picker.area

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.obbero.zijingcommentary.bean.AreaCodeInfo
import com.obbero.zijingcommentary.databinding.PwOptionsBinding

/**
 * Bottom popup (pw_options) with a title, cancel and confirm over one wheel of options (area
 * codes, genders). Confirming reports (options, index, 0, view) to the listener and closes the
 * popup.
 */
class AreaPopupWindow(private val activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val binding = PwOptionsBinding.inflate(activity.layoutInflater)
    private var options: List<AreaCodeInfo> = arrayListOf()
    private var listener: OnOptionsSelectListener? = null

    /** A fun interface, so that Kotlin lambdas and the old Java screens' lambdas both fit. */
    fun interface OnOptionsSelectListener {
        fun onOptionsSelect(options: List<AreaCodeInfo>, option1: Int, option2: Int, view: View?)
    }

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isOutsideTouchable = true
        // One column: the second and third wheels are for linked options, which these lists lack.
        binding.optionspicker.options2.visibility = View.GONE
        binding.optionspicker.options3.visibility = View.GONE
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener { view ->
            if (options.isNotEmpty()) {
                listener?.onOptionsSelect(options, binding.optionspicker.options1.currentItem, 0, view)
            }
            dismiss()
        }
    }

    fun setTvTitle(text: String) {
        binding.tvTitle.text = text
    }

    /** The options to show; the boolean keeps the call form of the pickers it stands beside. */
    fun setPicker(list: List<AreaCodeInfo>, @Suppress("UNUSED_PARAMETER") linkage: Boolean) {
        options = list
        binding.optionspicker.options1.setItems(list.map { it.description })
    }

    fun setOnOptionsSelectListener(listener: OnOptionsSelectListener) {
        this.listener = listener
    }
}
