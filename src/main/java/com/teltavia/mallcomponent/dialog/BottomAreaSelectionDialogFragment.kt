/*
 * A bottom sheet lets the user pick a province, city and county from a JSON list passed in the
 * arguments, starting from an optional index triple. Creating the view parses the arguments, fills
 * the three pickers and wires both buttons. After a 200 ms delay it scrolls each picker to its
 * start index and only then attaches the selection listeners. A province change reloads the city
 * and county pickers, and a city change reloads the county picker. The three shared indices are
 * what confirm hands to onSelectCallback.
 */
package com.teltavia.mallcomponent.dialog

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.base.BaseBottomSheetDialogFragment
import com.teltavia.basecomponent.extension.string
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallAreaEntity
import me.simple.picker.widget.TextPickerView

class BottomAreaSelectionDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Parsed once from the arguments; each province's regionList holds cities, and each city's
     * regionList holds counties.
     */
    private lateinit var mProvinceList: List<MallAreaEntity.ProvinceEntity>
    private var mProvinceSelection = 0
    private var mCitySelection = 0
    private var mCountySelection = 0

    private lateinit var mTvCancel: TextView
    private lateinit var mTvConfirm: TextView
    private lateinit var mTpvProvince: TextPickerView
    private lateinit var mTpvCity: TextPickerView
    private lateinit var mTpvCounty: TextPickerView
    override var disableDragDown: Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_bottom_area_selection_dialog

    override fun initViewInOnCreateView(rootView: View) {
        // 获取参数
        val argProvinceList = arguments.string("BottomAreaSelectionDialogFragment.provinceList")
        val listType = object : TypeToken<List<MallAreaEntity.ProvinceEntity>>() {}.type
        mProvinceList = GsonUtils.fromJson(argProvinceList, listType)

        // Falls back to (0, 0, 0) when the argument is absent or is not a Triple.
        val argSelectedPosition =
            arguments?.getSerializable("BottomAreaSelectionDialogFragment.selectedPosition") as? Triple<Int, Int, Int> ?: Triple(
                0,
                0,
                0
            )
        mProvinceSelection = argSelectedPosition.first
        mCitySelection = argSelectedPosition.second
        mCountySelection = argSelectedPosition.third

        // 视图
        mTvCancel = rootView.findViewById(R.id.tv_fragment_bottom_area_selection_dialog_btn_cancel)
        mTvConfirm = rootView.findViewById(R.id.tv_fragment_bottom_area_selection_dialog_btn_confirm)

        mTpvProvince = rootView.findViewById(R.id.tpv_fragment_bottom_area_selection_dialog_province)
        mTpvCity = rootView.findViewById(R.id.tpv_fragment_bottom_area_selection_dialog_city)
        mTpvCounty = rootView.findViewById(R.id.tpv_fragment_bottom_area_selection_dialog_county)

        // 设置数据
        mTpvProvince.setData(mProvinceList.toPickerDataList())
        mTpvCity.setData(mProvinceList[mProvinceSelection].regionList.toPickerDataList())
        // The county picker is filled only when the selected province has a non-null city list.
        mProvinceList[mProvinceSelection].regionList?.get(mCitySelection)?.let { mTpvCounty.setData(it.regionList.toPickerDataList()) }

        mTvCancel.setOnClickListener { dismissAllowingStateLoss() }
        mTvConfirm.setOnClickListener {
            // Reports the indices as last recorded by the listeners, not re-read from the pickers.
            onSelectCallback?.invoke(Triple(mProvinceSelection, mCitySelection, mCountySelection))
            dismissAllowingStateLoss()
        }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        // 设置当前项
        mTpvProvince.postDelayed({
            mTpvProvince.scrollToPosition(mProvinceSelection)
            mTpvCity.scrollToPosition(mCitySelection)
            mTpvCounty.scrollToPosition(mCountySelection)
            // Listeners are attached after the initial scrolls in the same delayed task, so the
            // indices from the arguments are in place before any handler runs.
            mTpvProvince.addOnSelectedItemListener { selectProvince(it) }
            mTpvCity.addOnSelectedItemListener { selectCity(it) }
            mTpvCounty.addOnSelectedItemListener { selectCounty(it) }
        }, 200)
    }

    /**
     * Turns an area list into picker labels: a null name becomes "" and a null list becomes empty,
     * so [A, unnamed B] gives ["A", ""].
     */
    private fun <T : MallAreaEntity.AreaEntity> List<T>?.toPickerDataList(): List<String> {
        return this?.map { it.name ?: "" } ?: emptyList()
    }


    private fun selectProvince(position: Int) {
        if (position < 0 || position >= mProvinceList.size) return
        // Reselecting the current province returns early so the city and county pickers are not
        // reset needlessly.
        if (position == mProvinceSelection) return

        reloadCityList(position)

        mProvinceSelection = position
    }

    private fun selectCity(position: Int) {
        // A null city list leaves the city index unchanged.
        val areaList = mProvinceList[mProvinceSelection].regionList ?: return
        reloadCountyList(areaList, position)

        mCitySelection = position
    }

    private fun selectCounty(position: Int) {
        mCountySelection = position
    }

    private fun reloadCityList(provincePosition: Int) {
        // A province without a city list empties both pickers and zeroes both indices.
        val cityList = mProvinceList[provincePosition].regionList ?: run {
            mTpvCity.setData(emptyList())
            mTpvCounty.setData(emptyList())
            mCitySelection = 0
            mCountySelection = 0
            return
        }

        mTpvCity.setData(cityList.toPickerDataList())

        // Keeps the previous city index when it fits the new list, else resets it; city 5 with a
        // three-city list becomes 0.
        if (mCitySelection < 0 || mCitySelection >= cityList.size) mCitySelection = 0
        // A failed scroll is logged and ignored so the county reload still runs.
        try {
            mTpvCity.smoothScrollToPosition(mCitySelection)
        } catch (e: Exception) {
            LogUtils.w(e)
        }

        reloadCountyList(cityList, mCitySelection)
    }

    private fun reloadCountyList(cityList: List<MallAreaEntity.CityEntity>, cityPosition: Int) {
        // A city without a county list empties the county picker and zeroes its index.
        val countyList = cityList[cityPosition].regionList ?: run {
            mTpvCounty.setData(emptyList())
            mCountySelection = 0
            return
        }

        mTpvCounty.setData(countyList.toPickerDataList())

        // Same clamping as for cities: an out-of-range county index falls back to 0.
        if (mCountySelection < 0 || mCountySelection >= countyList.size) mCountySelection = 0
        try {
            mTpvCounty.smoothScrollToPosition(mCountySelection)
        } catch (e: Exception) {
            LogUtils.w(e)
        }
    }

    /**
     * Receives (province, city, county) indices into the list passed in the arguments; it is not
     * called on cancel.
     */
    var onSelectCallback: ((Triple<Int, Int, Int>) -> Unit)? = null
}
