/*
 * Shows a single-selection list of Baidu location Poi entries wrapped in ItemViewModel, where each
 * entry's selected flag drives the selectImg mark. Row taps, selectItemByLocationName and outside
 * calls all end in selectItem, which moves the flag and stores the index in mSelectIndex.
 * currentSelection reads that index back and range-checks it.
 */
package com.teltavia.basecomponent.adapter

import android.view.View
import android.widget.TextView
import com.baidu.location.Poi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R

class LocationListAdapter(data: MutableList<ItemViewModel>)
    : BaseQuickAdapter<LocationListAdapter.ItemViewModel, BaseViewHolder>(R.layout.item_location_list, data) {

    class ItemViewModel() {
        var selected = false
        var poiInfo: Poi?= null
    }

    /**
     * -1 means nothing is selected.
     */
    private var mSelectIndex = -1

    override fun convert(holder: BaseViewHolder, item: ItemViewModel) {

        holder.getViewOrNull<TextView>(R.id.locationNameTv)?.let { locationNameTv ->
            locationNameTv.text = item.poiInfo?.name ?: ""
        }

        holder.getViewOrNull<TextView>(R.id.locationDesTv)?.let { locationDesTv ->
            locationDesTv.text = item.poiInfo?.addr ?: ""
        }

        holder.getViewOrNull<View>(R.id.selectImg)?.let { selectImg ->
            selectImg.visibility = if (item.selected) View.VISIBLE else View.GONE
        }

        // The row is found again through indexOf, which matches by identity because ItemViewModel
        // does not override equals.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    private fun onItemClick(item: ItemViewModel) {
        val position = data.indexOf(item)
        selectItem(position)
    }

    fun selectItem(index: Int) {

        // An index that is out of range or already selected changes nothing but still triggers the
        // full refresh below. With item 1 of 3 selected, selectItem(2) clears item 1, marks item 2
        // and sets mSelectIndex to 2.
        if (!(index < 0 || index >= data.size || index == mSelectIndex)) {

            val oldSize = data.size

            if (mSelectIndex >= 0 && mSelectIndex < oldSize) {
                data[mSelectIndex].selected = false
            }

            data[index].selected = true
            mSelectIndex = index

            setData(index, data[index])
        }

        notifyDataSetChanged()
    }

    fun selectItemByLocationName(locationName: String) {
        // An empty name selects the first row. Otherwise the first exact name match wins, and no
        // match passes -1, which leaves the selection as it was.
        if (locationName.isEmpty()) {
            selectItem(0)
        }
        else {
            var selectIndex = -1
            val oldSize = data.size
            for (index in 0 until oldSize) {
                val locationInfo = data[index].poiInfo
                if (locationInfo?.name == locationName) {
                    selectIndex = index
                    break
                }
            }

            selectItem(selectIndex)
        }
    }

    fun currentSelection(): Poi? {
        val oldSize = data.size
        if (mSelectIndex in 0 until oldSize) {
            return data[mSelectIndex].poiInfo
        }
        return null
    }
}
