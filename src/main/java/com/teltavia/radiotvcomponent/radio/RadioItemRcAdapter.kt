/*
 * Adapter for radio entries that shows an icon and name, can force a fixed item width, and mirrors
 * each entry's selection and playing flags into view selected states. convert reads isSelected and
 * isItemPlay, which doFocusAndBlur sets before notifying the changed rows so they rebind. Clicks
 * on the iv_status button go through setOnItemClick, so the listener registered by the fragment
 * handles both row clicks and button clicks.
 */
package com.teltavia.radiotvcomponent.radio

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.entity.RadioDataBean

class RadioItemRcAdapter(layoutResId: Int,  data: MutableList<RadioDataBean.DataListBean.RadioBean>) :
    BaseRcAdapter<RadioDataBean.DataListBean.RadioBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Index of the focused entry; -1 means none.
     */
    private var lastFocusId = -1
    /**
     * 0 keeps the width from the item layout.
     */
    private var eachItemWidth = 0

    fun setEachItemWidth(eachItemWidth :Int){
        this.eachItemWidth = eachItemWidth
    }

    /**
     * Publicly exposed; it only delegates to the base implementation.
     */
    public override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: RadioDataBean.DataListBean.RadioBean
    ) {
        if (eachItemWidth != 0) {
            val layoutParams = helper.itemView.layoutParams
            layoutParams?.width = eachItemWidth
        }
        (helper.getViewOrNull<View>(R.id.ivLogo) as ImageView)
            .load(item.icon) {
                placeholder = R.drawable.radio
                error = R.drawable.radio
            }
        // Both branches set every state explicitly, because recycled views would otherwise keep
        // the state of the previous item.
        if (item.isSelected.orFalse()) {
            if (helper.getViewOrNull<View>(R.id.container) != null) {
                val itemCount = (helper.getViewOrNull<View>(R.id.container) as ViewGroup).childCount
                for (i in 0 until itemCount) {
                    //使用isSelect标签，在选择器中根据标签改变内部组件状态或颜色或等
                    val child =
                        (helper.getViewOrNull<View>(R.id.container) as ViewGroup).getChildAt(i)
                    child.isSelected = true
                    if (child.id == R.id.statusImg && child is ImageView) {
                        Glide.with(child).load(R.drawable.icon_tv_pressed)
                            .into(child)
                    }
                }
            }
            helper.getViewOrNull<View>(R.id.container)?.isSelected = true
        } else {
            if (helper.getViewOrNull<View>(R.id.container) != null) {
                val itemCount = (helper.getViewOrNull<View>(R.id.container) as ViewGroup).childCount
                for (i in 0 until itemCount) {
                    //使用isSelect标签，在选择器中根据标签改变内部组件状态或颜色或等
                    val child =
                        (helper.getViewOrNull<View>(R.id.container) as ViewGroup).getChildAt(i)
                    child.isSelected = false
                    if (child.id == R.id.statusImg && child is ImageView) {
                        Glide.with(child).load(R.drawable.icon_tv_unpressed)
                            .into(child)
                    }
                }
            }
            helper.getViewOrNull<View>(R.id.container)?.isSelected = false
        }
        // The button is selected only when the entry is both selected and playing.
        helper.getViewOrNull<View>(R.id.iv_status)?.run {
            //点击事件交由Fragment统一处理
            setOnClickListener {
                // Subtracting header views turns the holder position into a data index.
                this@RadioItemRcAdapter.setOnItemClick(helper.itemView, helper.layoutPosition - this@RadioItemRcAdapter.headerLayoutCount)
            }
            if (item.isItemPlay.orFalse() && item.isSelected.orFalse()) {
                isSelected = true
            } else {
                isSelected = false
            }
        }
        helper.setText(R.id.tvName, item.name)
    }

    /**
     * Moves focus to index. From -1 to 2, entry 2 becomes selected and playing. Calling with 2
     * again keeps it selected and toggles its playing flag. Moving to 5 then clears entry 2. Index
     * -1 clears the current focus, and an index at or past the list size is ignored entirely.
     */
    fun doFocusAndBlur(index: Int) {
        if (data != null && data.size > index) {
            if (index != -1) {
                data[index].isSelected = true
                if (lastFocusId != index) {
                    data[index].setItemPlay(true)
                }
                notifyItemChanged(index)
            }
            if (lastFocusId != -1) {
                if (lastFocusId != index) {
                    data[lastFocusId].isSelected = false
                    data[lastFocusId].setItemPlay(false)
                    notifyItemChanged(lastFocusId)
                } else {
                    //点击播放按钮情况下
                    data!![lastFocusId].isSelected = true
                    data[lastFocusId].setItemPlay(!data[lastFocusId].isItemPlay)
                }
                notifyItemChanged(lastFocusId)
            }
            lastFocusId = index
        }
    }
}
