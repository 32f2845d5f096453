/*
 * Binds one exchange-record row of a multi-type list from an ExchangeEntity, filling in the time,
 * the receive status text and colour, a points summary, three express fields, an optional redeem
 * icon and an action button. receiveWayExpress picks between the express and pickup status arrays
 * and decides whether the express rows are shown. receiveStatusUnready drives the button's label,
 * colours and background. Tapping the button goes to onViewButtonClicked, which opens a web page
 * or the invalid-goods screen depending on goodsStatusNormal and receiveStatusUnready. Items of
 * any other type are skipped.
 */
package com.teltavia.mallcomponent.rc_provider

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.dimen
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.ExchangeEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

/**
 *@des 兑换记录列表项
 */
class MallExchangeRecordItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {

    override var customLayoutRes: Int = R.layout.mall_rc_item_exchange_record

    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        if (item is ExchangeEntity) {

            //兑换时间
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_time)?.apply {
                text = item.consumeTime.orEmpty()
            }

            //兑换状态
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_status)?.apply {
                // The status labels come from one of two string arrays chosen by receive way, and
                // receiveStatusIndex selects the entry within that array.
                val ss = context.stringArray(if (item.receiveWayExpress) R.array.mall_exchange_record_receive_status_express else R.array.mall_exchange_record_receive_status_acquire)
                val len = ss.size
                // An index outside the array, such as -1 or len, clears the text.
                if (item.receiveStatusIndex in 0 until len) {
                    text = ss[item.receiveStatusIndex]
                } else {
                    text = ""
                }
                // The colour is chosen from receiveStatusUnready alone, so an out-of-range index
                // still sets a colour while the text is cleared.
                setTextColor(color(if (item.receiveStatusUnready) R.color.mall_exchange_record_receive_status_unready else R.color.mall_exchange_record_receive_status_others))
            }

            //详情描述
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_content)?.apply {
                // consumePoint and surplusPoint pass through toIntOrDefault with 0 as the fallback
                // and are formatted as whole numbers, and a null goods name becomes an empty
                // string.
                text = context.getString(
                    R.string.mall_exchange_record_content,
                    item.goodsName ?: "",
                    item.consumePoint.toIntOrDefault(0).toString(),
                    item.surplusPoint.toIntOrDefault(0).toString()
                )
            }

            //快递方式
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_express_type)?.apply {
                // The three express rows share this receiveWayExpress test. Each row sets its
                // visibility in both branches, so a recycled row never keeps the state of a
                // previous record.
                if (item.receiveWayExpress) {
                    // The inner string picks the free or paid wording from expressTypeFree, and
                    // that wording then fills the outer format.
                    text = context.getString(
                        R.string.mall_exchange_record_express_type,
                        context.getString(if (item.expressTypeFree) R.string.mall_exchange_record_express_type_free else R.string.mall_exchange_record_express_type_pay)
                    )
                    show()
                } else disappear()
            }

            //快递公司
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_express_company)?.apply {
                if (item.receiveWayExpress) {
                    text = context.getString(
                        R.string.mall_exchange_record_express_company,
                        item.expressCompany ?: ""
                    )
                    show()
                } else disappear()
            }

            //快递单号
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_express_number)?.apply {
                if (item.receiveWayExpress) {
                    text = context.getString(
                        R.string.mall_exchange_record_express_number,
                        item.expressNumber.orEmpty()
                    )
                    show()
                } else disappear()
            }

            //领取方式为 "5" 时显示，点击跳转兑换页
            helper.getViewOrNull<XHLImageView>(R.id.ivCollectionMethod)?.apply {
                if (item.receiveWays == "5") {
                    show()
                    // The listener is set only in the shown branch. It opens
                    // MallGoodsRedeemActivity with the record's goodsId and passes the record's id
                    // as orderId.
                    setOnClickListener {
                        Router.with(context)
                            .host("mall")
                            .path("MallGoodsRedeemActivity")
                            .putString("MallGoodsRedeemActivity.goodsId", item.goodsId)
                            .putString("MallGoodsRedeemActivity.orderId", item.id).forward()
                    }
                } else {
                    disappear()
                }
            }

            //查看记录/再次兑换按钮
            helper.getViewOrNull<TextView>(R.id.tv_mall_rc_item_exchange_records_btn_view_record)?.apply {
                // Unready records get the view-record label and every other state gets the
                // exchange-again label; the text colour and the background follow the same flag.
                text = context.getString(if (item.receiveStatusUnready) R.string.mall_exchange_record_view_record else R.string.mall_exchange_record_exchange_again)
                setTextColor(color(if (item.receiveStatusUnready) R.color.mall_exchange_record_button_text_view_record else R.color.mall_exchange_record_button_text_exchange_again))
                // The background is rebuilt on each bind, because a recycled button may still hold
                // the other state's drawable.
                recreateBackgroundDrawable(item)
                setOnClickListener { onViewButtonClicked(item) }
            }
        }
    }

    /**
     * Builds a rounded background. The unready state gets a solid fill plus a 1dp stroke in the
     * view-record text colour; every other state gets only the exchange-again fill with no stroke.
     */
    private fun TextView.recreateBackgroundDrawable(item: ExchangeEntity) {
        background = if (item.receiveStatusUnready) {
            DrawableCreator.Builder()
                .setCornersRadius(dimen(R.dimen.mall_exchange_record_button_corners_radius))
                .setSolidColor(color(R.color.mall_exchange_record_button_bg_view_record))
                .setStrokeColor(color(R.color.mall_exchange_record_button_text_view_record))
                .setStrokeWidth(1.dp())
                .build()
        } else {
            DrawableCreator.Builder()
                .setCornersRadius(dimen(R.dimen.mall_exchange_record_button_corners_radius))
                .setSolidColor(color(R.color.mall_exchange_record_button_bg_exchange_again))
                .build()
        }
    }

    /**
     * Handles four cases from goodsStatusNormal and receiveStatusUnready. An unready record opens
     * successUrl whatever the goods status. Normal goods in another state open detailsUrl. Invalid
     * goods in another state open MallGoodsInvalidActivity with no extras. Each web page hides the
     * bottom bar and the share button and uses the goods name as its title, and a null URL is
     * passed on as an empty string.
     */
    private fun onViewButtonClicked(item: ExchangeEntity) {
        if (item.goodsStatusNormal) {//商品正常
            if (item.receiveStatusUnready) {//未领取状态
                context.startWebActivity(NewsEntity.fromUrl(item.successUrl ?: ""), WebViewIntentParam.of {
                    hideBottomBar = true
                    hideTopShareButton = true
                    titleTop = item.goodsName ?: ""
                })
            } else {//其他领取状态
                context.startWebActivity(NewsEntity.fromUrl(item.detailsUrl ?: ""), WebViewIntentParam.of {
                    hideBottomBar = true
                    hideTopShareButton = true
                    titleTop = item.goodsName ?: ""
                })
            }

        } else {//商品已失效
            if (item.receiveStatusUnready) {//未领取状态
                context.startWebActivity(NewsEntity.fromUrl(item.successUrl ?: ""), WebViewIntentParam.of {
                    hideBottomBar = true
                    hideTopShareButton = true
                    titleTop = item.goodsName ?: ""
                })
            } else {//其他领取状态
                Router.with(context).host("mall").path("MallGoodsInvalidActivity").forward()
            }
        }
    }

    /**
     * The view type this provider reports; it is ProviderItemTypeConfigs.MallComponent.EXCHANGE,
     * as opposed to CATEGORY in the category provider.
     */
    override val itemViewType: Int get() {
        return ProviderItemTypeConfigs.MallComponent.EXCHANGE
    }
}
