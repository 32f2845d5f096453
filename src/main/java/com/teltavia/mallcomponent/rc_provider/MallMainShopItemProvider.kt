/*
 * Binds one shop section row from MallMainEntity.ShopEntity: a header with the section name and
 * divider lines, "see more" views that open the shop category screen, and a nested RecyclerView of
 * goods. MallConfigs.mainTypeV3 chooses both the row layout and the list style: a single linear
 * list when set, a two-column grid otherwise. Each bind builds a new goods adapter that holds a
 * MallGoodsItemProvider and a copy of goodsList, so the nested list always shows the current
 * entity's goods.
 */
package com.teltavia.mallcomponent.rc_provider

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.fixedGridLayout
import com.teltavia.basecomponent.extension.fixedLinearLayout
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSudokuItemDecoration
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.MallMainEntity
import com.xiaojinzi.component.impl.Router

class MallMainShopItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>(){
    override val itemViewType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_SHOP
    /**
     * Read once when the provider is created, whereas convert reads the flag again on every bind.
     */
    override var customLayoutRes: Int = if (MallConfigs.mainTypeV3)  R.layout.mall_rc_item_main_shop_list_v3 else R.layout.mall_rc_item_main_shop_list

    override fun convert(
        helper: BaseViewHolder,
        item: XHLMultiRcItemEntity
    ) {
        if (item is MallMainEntity.ShopEntity){
            // The see-more view and its trigger area get the same visibility and the same click
            // target.
            helper.getViewOrNull<View>(R.id.v_mall_rc_item_main_shop_list_see_more)
                ?.let {
                    setSeeMoreVisibility(it, item)
                }
            helper.getViewOrNull<View>(R.id.v_mall_rc_item_main_shop_list_see_more_trigger)
                ?.let {
                    setSeeMoreVisibility(it, item)
                }

            helper.getViewOrNull<View>(R.id.tv_mall_rc_item_main_shop_list_shop_name)
                ?.let {
                    (it as TextView).apply {
                        // orEmpty turns a null name into "", which takes the hidden branch below.
                        text = item.configCommonTypeName.orEmpty()
                        // Recycled rows can arrive with either state, so both branches set all
                        // four views explicitly. An empty name hides the name, the header locator
                        // and both divider lines; any other name shows all four.
                        if (text.isEmpty() == true) {
                            visibility = View.GONE
                            helper.getViewOrNull<View>(R.id.v_mall_rc_item_main_shop_list_header_locator)?.visibility=View.GONE
                            helper.getViewOrNull<View>(R.id.leftLine)?.visibility=View.GONE
                            helper.getViewOrNull<View>(R.id.iv_mall_rc_item_main_shop_list_right_line)?.visibility=View.GONE
                        } else {
                            visibility = View.VISIBLE
                            helper.getViewOrNull<View>(R.id.v_mall_rc_item_main_shop_list_header_locator)?.visibility=View.VISIBLE
                            helper.getViewOrNull<View>(R.id.leftLine)?.visibility=View.VISIBLE
                            helper.getViewOrNull<View>(R.id.iv_mall_rc_item_main_shop_list_right_line)?.visibility=View.VISIBLE
                        }
                    }
                }
            helper.getViewOrNull<View>(R.id.rv_mall_rc_item_main_shop_list_goods_list)
                ?.let {
                    (it as RecyclerView).apply {
                        // A null or empty goodsList hides the nested list; the adapter from an
                        // earlier bind stays attached but is not visible.
                        if (item.goodsList.isNullOrEmpty()) {
                            disappear()
                        } else {
                            show()
                            if (MallConfigs.mainTypeV3) {
                                fixedLinearLayout()
                            } else {
                                fixedGridLayout(2)
                            }
                            // Clearing first stops spacing decorations from stacking up when the
                            // same RecyclerView is bound again.
                            removeAllItemDecorations()
                            addItemDecoration(GridSudokuItemDecoration(
                                context.dimenPixel(R.dimen.mall_goods_grid_item_space),
                                context.dimenPixel(R.dimen.mall_goods_grid_item_space),
                                context.dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset),
                                context.dimenPixel(R.dimen.mall_goods_grid_list_horizontal_offset)
                            ))
                            val adapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false)
                            adapter.addItemProvider(MallGoodsItemProvider())
                            // The goods are copied into a new ArrayList, so the adapter does not
                            // hold the entity's own list.
                            adapter.setNewInstance(ArrayList(item.goodsList))
                            this.adapter = adapter
                        }
                    }
                }
        }
    }

    /**
     * Only sections with hasMultipleCategories show the view and get a click listener; otherwise
     * the view is hidden and no listener is set.
     */
    private fun setSeeMoreVisibility(view: View,item: MallMainEntity.ShopEntity){
        view.apply {
            if (item.hasMultipleCategories){
                show()
                setOnClickListener {
                    toCategoryList(item)
                }
            }else{
                disappear()
            }
        }
    }

    /**
     * Opens the MallShopActivity route under host "mall" with the section id and name; null values
     * are sent as empty strings.
     */
    private fun toCategoryList(item: MallMainEntity.ShopEntity){
        Router.with(context)
            .host("mall")
            .path("MallShopActivity")
            .putString(
                "MallShopActivity.id",
                item.configCommonTypeId.orEmpty()
            )
            .putString(
                "MallShopActivity.name",
                item.configCommonTypeName.orEmpty()
            )
            .forward()
    }
}
