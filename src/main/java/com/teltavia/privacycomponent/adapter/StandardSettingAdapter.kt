/*
 * Binds privacy setting rows into a list. Each ItemViewModel supplies a title, an optional
 * subtitle, and either a switch or an arrow. Rows with switchEnabled show the switch and hide the
 * arrow; tapping them toggles switchOn and writes the new value through Configs.setStandardOn.
 * Other rows show the arrow and run onItemClick when tapped. convert writes into the bound
 * ItemViewModel, so the model keeps the switch state across rebinds.
 */
package com.teltavia.privacycomponent.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.widget.SwitchButton
import com.teltavia.privacycomponent.R

class StandardSettingAdapter(data: MutableList<ItemViewModel>) :
    BaseRcAdapter<StandardSettingAdapter.ItemViewModel, BaseViewHolder>(R.layout.item_privacy_standard_setting, data) {
    override fun convert(holder: BaseViewHolder, item: ItemViewModel) {
        holder.getViewOrNull<TextView>(R.id.tvTitle)?.apply {
            text = item.title
        }
        holder.getViewOrNull<TextView>(R.id.tvSubtitle)?.apply {
            text = item.subTitle
            // An empty subtitle hides the subtitle view, and a non-empty one gives the title a 25
            // dp top margin. Both branches set the margin, so a reused holder never keeps the
            // previous row's value.
            if (item.subTitle.isEmpty()) {
                // Without a subtitle the title sits at the top
                holder.getViewOrNull<TextView>(R.id.tvTitle)?.apply {
                    val params = layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.topMargin = 0
                    }
                    // Assigning layoutParams back makes the view apply the changed margin.
                    layoutParams = params
                }
                disappear()
            } else {
                holder.getViewOrNull<TextView>(R.id.tvTitle)?.apply {
                    val params = layoutParams
                    if (params is ViewGroup.MarginLayoutParams) {
                        params.topMargin = 25.dp()
                    }
                    layoutParams = params
                }
                show()
            }
        }
        holder.getViewOrNull<SwitchButton>(R.id.scSwitch)?.apply {
            if (item.switchEnabled) {
                // The listener is replaced on every bind, so it always writes to the item
                // currently bound to this holder.
                setChecked(item.switchOn, false)
                setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: SwitchButton?, isChecked: Boolean) {
                        // Storing the state in the model first lets a later rebind restore it
                        // before it is persisted.
                        item.switchOn = isChecked
                        Configs.setStandardOn(item.switchOn)
                    }
                })
                show()
            } else {
                disappear()
            }
        }

        holder.getViewOrNull<ImageView>(R.id.ivArrow)?.apply {
            if (item.switchEnabled) {
                disappear()
            } else {
                show()
            }
        }

        holder.itemView.apply {
            setOnClickListener {
                if (item.switchEnabled) {
                    // Tapping anywhere on a switch row flips the stored state and pushes it to
                    // both the switch and Configs, the same result as touching the switch itself.
                    holder.getViewOrNull<SwitchButton>(R.id.scSwitch)?.apply {
                        item.switchOn = !item.switchOn
                        setChecked(item.switchOn, false)
                        Configs.setStandardOn(item.switchOn)
                    }
                } else {
                    item.onItemClick?.invoke()
                }
            }
        }
    }

    /**
     * Mutable row model. switchEnabled chooses between the switch and the arrow layout, and the
     * adapter writes switchOn back on each toggle.
     */
    class ItemViewModel {
        var title: String = ""
        var subTitle: String = ""
        var switchEnabled: Boolean = false
        var switchOn: Boolean = false
        var onItemClick: (() -> Unit)? = null
    }
}
