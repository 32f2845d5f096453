/*
 * Binds one category cell of a multi-type list. A CategoryEntity gets an icon, a name cut to six
 * characters and a click handler, while any other entity type is left untouched. A "more" entry
 * shows a fixed label and calls onMoreCategoryClicked, which the owner sets. Any other entry opens
 * the shop screen through Router with the category id and name. The layout is picked from
 * MallConfigs.mainType when the provider is built.
 */
package com.teltavia.mallcomponent.rc_provider

import android.text.InputFilter
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.load
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.CategoryEntity
import com.xiaojinzi.component.impl.Router

/**
 *@des 商品分类列表项
 */
class MallCategoryItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {

    /**
     * Evaluated once at construction: mainType 2 picks the v3 layout and any other value picks the
     * default one, so changing mainType later does not affect an existing provider.
     */
    override var customLayoutRes: Int =
        if (MallConfigs.mainType == 2) R.layout.mall_rc_item_category_v3
        else R.layout.mall_rc_item_category

    /**
     * Stays null unless the owner assigns it; while it is null, tapping the "more" cell does
     * nothing.
     */
    var onMoreCategoryClicked: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        if (item is CategoryEntity) {
            //图标
            helper.getViewOrNull<ImageView>(R.id.iv_mall_rc_item_main_category_icon)
                ?.apply { load(item.imageUrl.orEmpty()) { placeholder = R.drawable.mall_main_more_category } }

            //名字
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_main_category_name)?.apply {
                // The filter is installed before the text is set, so it also cuts the text: an
                // 8-character name shows only its first 6 characters, and the "more" string is
                // limited the same way.
                filters = arrayOf(InputFilter.LengthFilter(6))
                if (item.moreCategory) {
                    setText(R.string.mall_main_more_categories)
                } else {
                    text = item.name.orEmpty()
                }
            }


            // The listener is replaced on every bind, so a recycled cell never keeps the previous
            // item's action.
            helper.itemView.setOnClickListener {

                //更多按钮
                if (item.moreCategory) {
                    onMoreCategoryClicked?.invoke()
                    return@setOnClickListener
                }

                //跳转单个分类商品列表页
                Router.with(context).host("mall").path("MallShopActivity")
                    .putString("MallShopActivity.id", item.id.orEmpty())
                    .putString("MallShopActivity.name", item.name.orEmpty())
                    .forward()
            }
        }
    }

    override val itemViewType: Int get() {
        return ProviderItemTypeConfigs.MallComponent.CATEGORY
    }
}
