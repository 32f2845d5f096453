/*
 * Binds column tabs, each showing a title and an icon from the entity's moduleConfig, and
 * highlights the tab at currentPosition. imgUrl may hold separate default and selected icons
 * separated by a comma. convert clears and reparses these for every item, then loads the selected
 * icon with a shadow background for the current tab, or the default icon with a flat grey
 * background otherwise. setPosition moves the highlight and rebinds all items.
 */
package com.teltavia.newscomponent.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

class NewsTabColumnAdapter(
    layoutResId: Int = R.layout.adapter_item_news_tab_column,
    list: List<NewsSupportEntity>
) :
    BaseQuickAdapter<NewsSupportEntity, BaseViewHolder>(layoutResId, list.toMutableList()) {

    /**
     * Layout position of the highlighted tab; the first item starts highlighted.
     */
    private var currentPosition = 0
    private var defaultIcon = ""
    private var selectedIcon = ""
    private var normalColors = "#666666"
    private var selectColors = "#333333"

    override fun convert(holder: BaseViewHolder, item: NewsSupportEntity) {
        val ivIcon = holder.getViewOrNull<ImageView>(R.id.ivIcon)
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tvTitle)
        val columnLayout = holder.getViewOrNull<LinearLayoutCompat>(R.id.llColumn)

        // Cleared for each item so an item without ext or moduleConfig does not reuse the previous
        // item's icons.
        defaultIcon = ""
        selectedIcon = ""
        item.ext?.run {
            moduleConfig?.run {
                tvTitle?.text = name
                // imgUrl holds "default,selected" icons or a single icon for both
                imgUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        if (url.contains(",")) {
                            // Only the first two parts are used, e.g. "a.png,b.png" gives default
                            // a.png and selected b.png.
                            url.split(",").run {
                                defaultIcon = this[0]
                                selectedIcon = this[1]
                            }
                        } else {
                            defaultIcon = url
                            selectedIcon = url
                        }
                    } else {
                        defaultIcon = ""
                        selectedIcon = ""
                    }
                }
                // Loads the raw imgUrl first; the state-specific load below replaces it.
                ivIcon?.load(imgUrl)
            }
        }

        // Positions are grouped in fours, and the selection's place within its group picks the
        // shadow, e.g. with 6 items, position 4 gets shadow_right and position 3 gets shadow_left.
        val maxCount = if (itemCount > 4) 4 else itemCount

        if (currentPosition == holder.layoutPosition) {
            tvTitle?.setTextColor(Color.parseColor(selectColors))
            ivIcon?.load(selectedIcon)

            // With one item, maxCount is 1 and the first branch always matches.
            when (currentPosition % maxCount) {
                0 -> {
                    columnLayout?.setBackgroundResource(R.drawable.shadow_right)
                }
                maxCount - 1 -> {
                    columnLayout?.setBackgroundResource(R.drawable.shadow_left)
                }
                else -> {
                    columnLayout?.setBackgroundResource(R.drawable.shadow)
                }
            }

        } else {
            columnLayout?.setBackgroundColor(Color.parseColor("#f8f8f8"))
            tvTitle?.setTextColor(Color.parseColor(normalColors))
            ivIcon?.load(defaultIcon)
        }

    }

    fun setPosition(pos: Int) {
        // Skips the full rebind when the position is unchanged.
        if (pos != currentPosition) {
            currentPosition = pos
            notifyDataSetChanged()
        }
    }
}
