/*
 * Binds home column entries into a single row of menu cells, each showing an icon and a name, and
 * sizes every cell from the screen width and item count; tapping a cell opens the news list for
 * that column's id and name.
 */
package com.teltavia.newscomponent.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.NewsListActivity
import com.teltavia.newscomponent.entity.HomeColumnsEntity

class HomeMenuAdapter(
    @LayoutRes layoutResId: Int = R.layout.item_family_menu,
    data: MutableList<HomeColumnsEntity.HomeWorldColumnsInfo> = mutableListOf()
) :
    BaseQuickAdapter<HomeColumnsEntity.HomeWorldColumnsInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(
        holder: BaseViewHolder,
        item: HomeColumnsEntity.HomeWorldColumnsInfo
    ) {
        holder.getViewOrNull<LinearLayout>(R.id.family_menu_item_layout)?.let { layout ->
            layout.updateLayoutParams {
                // Cells take a fifth of the screen once there are more than five items, otherwise
                // they share it evenly: on a 1080-pixel screen, 3 items give 360 each and 8 items
                // give 216 each.
                if (itemCount > 5) {
                    width = ScreenUtils.getScreenWidth() / 5
                } else {
                    width = ScreenUtils.getScreenWidth() / itemCount
                }
            }

            layout.setOnClickListener {
                NewsListActivity.start(context, item.id, item.name)
            }

        }

        holder.getViewOrNull<ImageView>(R.id.family_menu_item_img)?.let { imageView->
            imageView.load(item.imageUrl + "30.png")
        }
        holder.getViewOrNull<TextView>(R.id.family_menu_item_name)?.let {
            it.text = item.name
        }
    }
}
