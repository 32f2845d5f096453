package com.obbero.zijingcommentary.picker.area

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.obbero.zijingcommentary.bean.AreaCodeInfo

/**
 * Bottom popup with a title and a single-column list of options (area codes, genders). Picking
 * an option reports (options, index, 0, view) to the listener and closes the popup.
 */
class AreaPopupWindow(private val activity: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val title = TextView(activity).apply {
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
    }
    private val listView = ListView(activity)
    private var options: List<AreaCodeInfo> = arrayListOf()
    private var listener: OnOptionsSelectListener? = null

    /** A fun interface, so that Kotlin lambdas and the old Java screens' lambdas both fit. */
    fun interface OnOptionsSelectListener {
        fun onOptionsSelect(options: List<AreaCodeInfo>, option1: Int, option2: Int, view: View?)
    }

    init {
        contentView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(title)
            addView(listView)
        }
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isOutsideTouchable = true
        listView.setOnItemClickListener { _, view, position, _ ->
            listener?.onOptionsSelect(options, position, 0, view)
            dismiss()
        }
    }

    fun setTvTitle(text: String) {
        title.text = text
        title.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The options to show; the boolean keeps the call form of the pickers it stands beside. */
    fun setPicker(list: List<AreaCodeInfo>, @Suppress("UNUSED_PARAMETER") linkage: Boolean) {
        options = list
        listView.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1,
            list.map { it.description })
    }

    fun setOnOptionsSelectListener(listener: OnOptionsSelectListener) {
        this.listener = listener
    }
}
