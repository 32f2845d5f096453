/*
 * A bottom sheet that lets the user pick one area from a wheel. The area list arrives as a JSON
 * string in the fragment arguments, is parsed into `AreaEntity` objects, and their names fill the
 * picker. The index most recently scrolled to is tracked and passed to `onSelectCallback` when the
 * user confirms. Callers must put the JSON in the arguments before the view is created and map the
 * returned index back to their own list.
 */
package com.teltavia.governancecomponent.customview

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.base.BaseBottomSheetDialogFragment
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.string
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.AreaEntity
import me.simple.picker.widget.TextPickerView

class WheelAreaPickerDialogFragment : BaseBottomSheetDialogFragment() {
    private lateinit var mAreaList: List<AreaEntity>
    /**
     * Starts at 0, so confirming without scrolling reports the first area.
     */
    private var mSelection: Int = 0
    private val mTpvArea: TextPickerView by lazy {
        rootView.findViewById<TextPickerView>(R.id.tpvArea)
    }

    var onSelectCallback: ((position: Int) -> Unit)? = null
    override var disableDragDown: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_wheel_area_picker_dialog
    }

    override fun initViewInOnCreateView(rootView: View) {
        // The key must match the one the caller used when storing the JSON.
        val areaListJson = arguments.string("WheelAreaPickerDialogFragment.areaListJson")
        mAreaList = GsonUtils.fromJson(areaListJson, object : TypeToken<List<AreaEntity>>() {}.type)
        // One name is added per entity in order, so a picker index equals the same index in
        // `mAreaList`.
        mTpvArea.setData(mAreaList.toPickerDataList())
        mTpvArea.addOnSelectedItemListener {
            mSelection = it
        }
        // 取消
        rootView.onClick(R.id.tvCancel) {
            dismissAllowingStateLoss()
        }
        // 确定
        rootView.onClick(R.id.tvConfirm) {
            dismissAllowingStateLoss()
            // Runs after the dismiss call. The fragment still holds the callback, so it fires
            // anyway; cancelling never invokes it.
            onSelectCallback?.invoke(mSelection)
        }
    }

    private fun List<AreaEntity>.toPickerDataList(): List<String> {
        val dataList = mutableListOf<String>()
        this.forEach {
            // A null name becomes an empty string, so the list keeps one entry per area and the
            // indexes stay aligned.
            dataList.add(it.name.orEmpty())
        }
        return dataList
    }
}
