/*
 * Binds a list of push-setting rows, each with an optional icon, a name, an on/off switch and an
 * optional nested list. The nested list is rendered by another instance of this adapter using the
 * child layout. Tapping a switch flips the selected flag on the item object itself. The caller
 * therefore reads the user's choices back from the same list it passed in, including nested
 * children.
 */
package com.teltavia.pushcomponent.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.fixedLinearLayout
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.widget.SwitchButton
import com.teltavia.pushcomponent.R

class PushSettingAdapter(
    data: MutableList<ItemViewModel>,
    itemLayout: Int = R.layout.item_push_setting
) :
    BaseRcAdapter<PushSettingAdapter.ItemViewModel, BaseViewHolder>(
        itemLayout,
        data
    ) {

    class ItemViewModel {
        /**
         * 选中状态
         */
        var selected: Boolean = true

        /**
         * ico图标地址
         */
        var iconUrl: String = ""

        /**
         * 名字
         */
        var name: String = ""

        /**
         * 子设置列表
         */
        var childList: MutableList<ItemViewModel>? = null
    }

    override fun convert(holder: BaseViewHolder, item: ItemViewModel) {
        // Loading is skipped when the URL is empty, so the ImageView is left untouched for that
        // row.
        if (item.iconUrl.isNotEmpty()) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_push_setting_icon)?.load(item.iconUrl)
        }
        holder.getViewOrNull<TextView>(R.id.tv_item_push_setting_name)?.let {
            it.text = item.name
        }
        holder.getViewOrNull<SwitchButton>(R.id.sc_item_push_setting_switch)?.let {
            it.isChecked = item.selected
            // The model is flipped first and its value then pushed into the switch, so the item's
            // selected flag decides the shown state.
            it.setOnClickListener { _ ->
                item.selected = item.selected.not()
                it.setChecked(item.selected, false)
            }
        }
        holder.getViewOrNull<RecyclerView>(R.id.rv_item_push_setting_child_list)?.let {
            // A null or empty child list hides the nested view. Otherwise a new child adapter is
            // built on every bind, wrapping the same child item objects so their toggles write
            // back into the parent's data.
            if (item.childList.isNullOrEmpty()) {
                it.disappear()
            } else {
                it.show()
                it.adapter =
                    PushSettingAdapter(item.childList!!, R.layout.item_push_setting_child)
                // 使用线性布局管理器
                it.fixedLinearLayout()
            }
        }
    }
}
