/*
 * Binds goods items into a recycler row and picks one of four layouts from the grid/list type and
 * the MallConfigs.mainTypeV3 flag. The chosen resource is kept in customLayoutRes, and the
 * layoutType setter recomputes it whenever the type changes. convert fills in the price, image,
 * title, points, struck-out market price, remaining count and redeemed badge, and sets a tap that
 * opens the detail page in a web activity.
 */
package com.teltavia.mallcomponent.rc_provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.extension.strikethrough
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.config.MallConfig
import com.teltavia.mallcomponent.entity.GoodsEntity
import com.teltavia.webcomponent.extension.startWebActivity

class MallGoodsItemProvider(
    private var type: LayoutType = if (MallConfigs.mainTypeV3) LayoutType.List else LayoutType.Grid,
) : XHLBaseItemProvider<XHLMultiRcItemEntity>() {
    /**
     * Computed once at construction from the constructor's type, so it matches whichever default
     * was picked there.
     */
    override var customLayoutRes: Int = layoutResId

    var layoutType: LayoutType
        get() = type
        set(value) {
            type = value
            // Without this reassignment customLayoutRes would keep the resource of the previous
            // type.
            customLayoutRes = layoutResId
        }
    private val layoutResId: Int
        get() {
            // 这里来判断是grid还是list
            return if (type == LayoutType.Grid) {
                // For example, Grid with mainTypeV3 true gives grid_v3, and List with it false
                // gives the plain list layout.
                if (MallConfigs.mainTypeV3) R.layout.mall_rc_item_goods_grid_v3
                else R.layout.mall_rc_item_goods_grid
            } else {
                if (MallConfigs.mainTypeV3) R.layout.mall_rc_item_goods_list_v3
                else R.layout.mall_rc_item_goods_list
            }
        }

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.MallComponent.GOODS

    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        // Entities of any other class are skipped, leaving the row's views as they were.
        if (item !is GoodsEntity) return
        with(item) {
            // Only null, empty or the exact string "0" count as no price here; any other text goes
            // to the else branch.
            if (consumeMoney.isNullOrEmpty() || consumeMoney == "0") {
                // 是否有价格，无，隐藏
                helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_price)?.visibility = View.GONE
                helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_price_unit)?.visibility = View.GONE
            } else {// 有则显示
                // A non-zero price is still hidden unless MallConfig.isNeedPrice is on, so the
                // unit label and the amount always share one visibility.
                if (MallConfig.isNeedPrice) {
                    helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_price_unit)
                        ?.visibility = View.VISIBLE
                    helper
                        .getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_price)
                        ?.run {
                            visibility = View.VISIBLE
                            // The amount is formatted as an integer; text that toIntOrDefault
                            // cannot read as an int is shown as 0.
                            text = context.getString(
                                R.string.mall_goods_plus_many,
                                consumeMoney.toIntOrDefault(0).toString()
                            )
                        }
                } else {
                    helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_price)?.visibility = View.GONE
                    helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_price_unit)?.visibility = View.GONE
                }
            }

            // 列表图
            helper.getViewOrNull<ImageView>(R.id.iv_mall_rc_item_goods_image)
                ?.load(listImg ?: "") {
                    noImageModeEnabled = true
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default1x1
                }
            // 标题
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_title)?.text =
                goodsName ?: ""
            // 价格
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_integral)?.text =
                consumePoint
            // 市场价(原价)
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_market_price)
                ?.run {
                    val price = marketPrice
                    // The market price is hidden when it is null, exactly zero, or the feature is
                    // off; ISGONEORNOT picks disappear() rather than hide() in that case.
                    if (price == null || price == 0F || !MallConfig.marketPriceEnabled) {
                        if (MallConfig.ISGONEORNOT) disappear() else hide()
                    } else {
                        show()

                        val priceStr =
                            context.getString(R.string.mall_goods_market_price, price / 100F)
                        text = priceStr.spannableString {
                            // The strike covers the whole formatted string, including any text the
                            // resource adds around the number.
                            it.strikethrough(0, priceStr.length)
                        }
                    }
                }
            // 剩余数量
            helper
                .getViewOrNull<TextView>(R.id.tv_mall_rc_item_goods_remain_count)
                ?.run {
                    // Only null hides the count; a surplusNum of 0 is still shown.
                    if (surplusNum == null)
                        hide()
                    else {
                        show()
                        text =
                            context.getString(R.string.mall_goods_remain_count, surplusNum!!)
                    }
                }
            // 点击跳转详情
            helper.itemView.setOnClickListener { _ ->
                context?.startWebActivity(item.toNewsEntity(), WebViewIntentParam.of {
                    hideBottomBar = true
                    // A null or empty name falls back to the default detail title string.
                    titleTop = if (goodsName.isNullOrEmpty()) {
                        context.getString(R.string.mall_default_detail_title)
                    } else {
                        goodsName ?: ""
                    }
                    shareTypeCodeTop = 31
                })
            }
            // Null counts as 0, so the badge shows for null or non-positive stock; for example,
            // surplusNum 3 hides it.
            helper.getViewOrNull<XHLImageView>(R.id.iv_redemption_completed)?.visibility =
                if ((surplusNum ?: 0) > 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * The private constructor limits the instances to the Grid and List objects below; their value
     * field is not read in this file.
     */
    abstract class LayoutType private constructor(val value: Int = 0) {
        object Grid : LayoutType(0)
        object List : LayoutType(1)
    }
}
