/*
 * Binds a convenience-service group: a header title and an optional icon parsed from typeName,
 * plus a nested grid of its dataList. Each bind rebuilds the grid. It clears old decorations,
 * creates a fresh AllProviderMultiRcAdapter registered with ConvenienceItemProvider, and hands it
 * a copy of the sub items. Items that are not ConveniencePackEntity are not bound.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.ConveniencePackEntity
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.fixedGridLayout
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSudokuItemDecoration
import com.teltavia.newscomponent.R

/**
 * 便民服务
 */
class ConveniencePackItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {



    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.Other.CONVENIENCE_PACK

    override var customLayoutRes: Int = R.layout.app_rc_item_convenience_pack



    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        if (item is ConveniencePackEntity) {
            // typeName holds "title,iconUrl"
            val typeNameList = item.typeName.split(",")
            helper.getViewOrNull<TextView>(R.id.tv_app_rc_item_convenience_pack_title)?.let { view ->
                view.text = typeNameList[0]
            }

            helper.getViewOrNull<ImageView>(R.id.iv_app_rc_item_convenience_pack_icon)?.let { iv ->
                if (typeNameList.size > 1) {
                    if (typeNameList[1].isNotEmpty()) {
                        iv.show()
                        iv.load(typeNameList[1]) {
                            placeholder = com.teltavia.basecomponent.R.drawable.icon_default1x1
                        }
                    } else {
                        iv.disappear()
                    }
                } else {
                    iv.disappear()
                }
            }


            helper.getViewOrNull<RecyclerView>(R.id.rv_app_rc_item_convenience_pack_sub_list)?.let { rc ->
                val subList = item.dataList
                // A null or empty dataList hides the grid instead of leaving a previous group's
                // sub items visible.
                if (subList.isNullOrEmpty()) {
                    rc.disappear()
                } else {
                    rc.show()
                    rc.fixedGridLayout(4)
                    // Recycled holders keep their decorations, so clearing first stops each bind
                    // from stacking another 10dp spacing decoration.
                    rc.removeAllItemDecorations()
                    rc.addItemDecoration(GridSudokuItemDecoration(horizontalSpace = 10.dp(), verticalSpace = 10.dp()))
                    val adapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false)
                    adapter.addItemProvider(ConvenienceItemProvider())
                    // setNewInstance adopts the given list as the adapter's data, so copying keeps
                    // adapter changes from altering the entity's dataList.
                    val newDataList = ArrayList<XHLMultiRcItemEntity>()
                    newDataList.addAll(subList)
                    adapter.setNewInstance(newDataList)
                    rc.adapter = adapter
                }
            }
        }
    }


}
