/*
 * Binds column entities to rows showing a logo and a name, and opens a generic fragment host
 * screen through the router when a row is tapped. convert loads the image with a placeholder, sets
 * the name and installs a fresh click listener on each bind.
 */
package com.teltavia.radiotvcomponent.tv.dianjiang

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.radiotvcomponent.R
import com.xiaojinzi.component.impl.Router

class LiveTvFragmentWithColumnAdapter(layoutResId: Int = R.layout.item_live_tv_column_layout, data: MutableList<ColumnEntity> = arrayListOf<ColumnEntity>()): BaseQuickAdapter<ColumnEntity, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder,item: ColumnEntity) {
        // The image URL is the column's base URL with "3.png" appended.
        helper.getView<ImageView>(R.id.ivLogo).load(item.columnImageUrl+"3.png") {
            placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
        }
        helper.setText(R.id.tvName,item.name)
        helper.itemView.setOnClickListener {
            // Tapping a column with the template code NOMAL_LINK does nothing. Any other code
            // forwards the whole entity under "columnInfo".
            if(item.templateCode!="NOMAL_LINK") {
                Router.with(context)
                        .hostAndPath("base/fragment_generator_activity")
                        .putSerializable("columnInfo", item)
                        .forward()
            }

        }
    }
}
