/*
 * Binds each order entry into one row of a load-more capable list. The convert method fills the
 * number, time, image, titles, price and payment status from the entity. Both buttons report
 * through one optional callback, whose Boolean is false for a detail tap and true for a pay tap.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.OrderInfoEntity
import com.teltavia.basecomponent.extension.load

/**
 * 支付订单列表
 */
class PayOrderListAdapter(
    layoutResId: Int = R.layout.adapter_magazine_item_pay_order_list,
    infoList: MutableList<OrderInfoEntity> = mutableListOf(),
    private var onItemClick: ((infoEntity: OrderInfoEntity, isPay: Boolean) -> Unit)? = null
) : BaseQuickAdapter<OrderInfoEntity, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {
    /**
     * Runs on every bind, including recycled holders, so each view and both listeners are set
     * again for the current item. Views missing from the layout are skipped through getViewOrNull.
     */
    override fun convert(holder: BaseViewHolder, item: OrderInfoEntity) {
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_view_detail)?.setOnClickListener {
            onItemClick?.invoke(item, false)
        }
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_number)?.text = item.orderNumber
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_time)?.text = item.createTime
        holder.getViewOrNull<ImageView>(R.id.pay_order_list_item_img)?.load(item.imgUrl)
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_column_name)?.text = item.zineTitle
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_goods_name)?.text = item.journalName
        // Two decimals in the default locale, so an amount of 12.5 shows as 12.50.
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_goods_price)?.text =
            String.format("%.2f", item.amount)
        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_status)?.apply {

            // Only a status of 1 counts as paid; 0 or any other value shows the
            // waiting-for-payment text and color.
            text = if (item.paymentStatus == 1) {
                context.getString(R.string.pay_order_paid)
            } else {
                context.getString(R.string.pay_order_wait_pay)
            }
            setTextColor(
                if (item.paymentStatus == 1) ContextCompat.getColor(
                    context,
                    R.color.order_color_focused
                ) else
                    ContextCompat.getColor(context, R.color.order_color_normal)
            )
        }

        holder.getViewOrNull<TextView>(R.id.pay_order_list_item_go_pay)?.apply {
            // Both branches are set because a recycled row may still carry the visibility of a
            // previously paid item.
            visibility = if (1 == item.paymentStatus) View.GONE else View.VISIBLE
            setOnClickListener {
                onItemClick?.invoke(item, true)
            }
        }

    }
}
