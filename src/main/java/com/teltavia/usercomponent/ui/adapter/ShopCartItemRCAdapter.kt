/*
 * Binds one cart line item of type ShopCartDataSecondList to a row of a nested cart list and
 * forwards user actions to a SelectorHandleBack listener. Each action carries the row's layout
 * position and mOutPos, the index of the outer list that owns this adapter. convert fills the
 * image, title, stock or status badge, prices, delivery-mode toggle, quantity texts and an
 * optional bottom group, then wires the checkbox, the delivery toggle and the plus and minus
 * buttons. The listener does the selection, price and quantity work, and after a checkbox change
 * this adapter redraws every row.
 */
package com.teltavia.usercomponent.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.databean.ShopCartDataNewClass

/**
 * When mOutPos keeps its default of -1 the delivery toggle does nothing, and when the listener is
 * null, clicks only show toasts or change the checkbox locally.
 */
class ShopCartItemRCAdapter(
    private var mSelectorAllOrNotBack: SelectorHandleBack? = null,
    private var mOutPos: Int = -1,
    layoutId: Int = R.layout.rc_item_shop_cart_child,
    data: MutableList<ShopCartDataNewClass.ShopCartDataSecondList> = mutableListOf()
) : BaseQuickAdapter<ShopCartDataNewClass.ShopCartDataSecondList, BaseViewHolder>(layoutId, data) {


    /**
     * The click listeners capture item and holder, and read holder.layoutPosition when clicked
     * rather than when bound, so they report the row's current position.
     */
    override fun convert(holder: BaseViewHolder, item: ShopCartDataNewClass.ShopCartDataSecondList) {
        // Both button listeners capture these locals, so each click hands over the plus and minus
        // views together; the callback runs only if both views were found in this row's layout.
        var mTvNumJia: TextView? = null
        var mTvNumJian: TextView? = null
        holder.getViewOrNull<CheckBox>(R.id.cbisdelete)?.let {
            it.isChecked = item.isCheck
            it.setOnClickListener { view ->
                if ("0" == item.stock ?: "") {
                    ToastUtils.showShort("此产品无库存")
                    it.isChecked = false
                } else if ("1" == item.status ?: "" || item.isDelete) {
                    //加入购物车的状态还是其他状态
                    mSelectorAllOrNotBack?.run {
                        // By the time the click listener runs, the checkbox has already toggled,
                        // so true here means the user has just ticked it.
                        if (it.isChecked) {
                            this.CalculationBuyNumAndAllPrice(true, holder.layoutPosition, mOutPos)
                        } else {
                            //checkbox点击状态－－false
                            this.CalculationBuyNumAndAllPrice(false, holder.layoutPosition, mOutPos)
                        }
                        // Redrawing rebinds every row, which sets each checkbox back to
                        // item.isCheck, so a tick stays only if the listener has updated that
                        // flag.
                        this@ShopCartItemRCAdapter.notifyDataSetChanged()
                    }
                } else if ("0" == item.status ?: "") {
                    // Status "0" means the item was taken off sale, so it is unticked with a
                    // toast; any other status with isDelete false leaves only the local tick
                    // change.
                    ToastUtils.showShort("此产品已经下架")
                    it.isChecked = false
                }
            }
        }
        //最后一个
        data?.run {
            if (data.isNotEmpty()) {
                holder.layoutPosition.run {
                    data.lastIndex
                }
            }
        }

        holder.getViewOrNull<ImageView>(R.id.ivShoppingCart)?.run {
            // Only the first comma-separated URL is loaded, so "a.jpg,b.jpg" shows a.jpg, and
            // nothing is loaded when that first part is empty.
            item.listImageUrl.ifNotEmpty { listImage ->
                listImage.split(",")[0].ifNotEmpty {
                    load(it)
                }
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvTitleShoppingCart)?.run { text = item.name ?: "" }
        //是否库存充足
        holder.getViewOrNull<TextView>(R.id.tvFreeShipping)?.let { textview ->
            when {
                "0" == item.stock ?: "" -> {
                    // The sold-out badge takes priority: an item with stock "0" and status "0"
                    // shows sold out, not the off-sale label.
                    textview.text = "已售完"
                    textview.visibility = View.VISIBLE
                }
                !item.status.isNullOrEmpty() && "0" == item.status ?: "" -> {
                    textview.text = "下架"
                    textview.visibility = View.VISIBLE
                }
                else -> {
                    textview.visibility = View.GONE
                }
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvNowPrice)?.run { text = item.priceStr ?: "" }
        holder.getViewOrNull<TextView>(R.id.tvOldPrice)?.run {
            text = item.originalPriceStr ?: ""
            // OR-ing the flag adds the strike-through and keeps the paint's other flags.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中间划线
        }

        holder.getViewOrNull<TextView>(R.id.tv_change_address_way)?.let {
            // The toggle is shown only for receiveType "3". Its label offers the mode other than
            // selectedReceiveType: "1" gives the switch-to-pickup text and "2" gives the
            // switch-to-mail text.
            if (!item.receiveType.isNullOrEmpty() && "3" == item.receiveType ?: "") {
                if ("1" == item.selectedReceiveType ?: "") {
                    it.text = "改为自提"
                } else if ("2" == item.selectedReceiveType ?: "") {
                    it.text = "改为邮寄"
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }

            // The listener is attached even when the toggle is hidden, but it only reports a click
            // when mOutPos is not -1.
            it.setOnClickListener { view ->
                if (mOutPos != -1) {
                    mSelectorAllOrNotBack?.changeAddressWay(holder.layoutPosition, mOutPos)
                }
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvNumJia)?.run {
            mTvNumJia = this
            setOnClickListener {
                mTvNumJia?.run {
                    mTvNumJian?.run {
                        mSelectorAllOrNotBack?.run {
                            // true marks an increase; the item status is passed with a null value
                            // turned into an empty string.
                            this.addOrSubShopData(
                                mTvNumJia!!, mTvNumJian!!,
                                true, holder.layoutPosition, item.status ?: "", mOutPos
                            )
                        }
                    }
                }
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvNumJian)?.run {
            mTvNumJian = this
            setOnClickListener {
                mTvNumJia?.run {
                    mTvNumJian?.run {
                        mSelectorAllOrNotBack?.run {
                            this.addOrSubShopData(
                                mTvNumJia!!, mTvNumJian!!,
                                false, holder.layoutPosition, item.status ?: "", mOutPos
                            )
                        }
                    }
                }
            }
        }
        //购买数量－－的文本显示
        if (!item.quantity.isNullOrEmpty()) {
            // A null or empty quantity shows "0" in the stepper and "X0" in the count label.
            holder.getViewOrNull<TextView>(R.id.tvNum)?.run { text = item.quantity }
            holder.getViewOrNull<TextView>(R.id.tvShopNum)?.run { text = "X" + item.quantity }
        } else {
            holder.getViewOrNull<TextView>(R.id.tvNum)?.run { text = "0" }
            holder.getViewOrNull<TextView>(R.id.tvShopNum)?.run { text = "X0" }
        }
        //个人订单状态栏目
        holder.getViewOrNull<Group>(R.id.group_layer_bottom_add)?.run {
            // isDeleteStatu controls only this bottom group, separately from isDelete, which the
            // checkbox logic uses.
            if (item.isDeleteStatu)
                this.visibility = View.VISIBLE
            else
                this.visibility = View.GONE
        }
    }

    /**
     * The owner of the outer list implements this interface; every call from this adapter passes
     * mOutPos as outerPosition so the listener can find the item in the nested data.
     */
    interface SelectorHandleBack {
        /**
         * 做单个的购物处理
         */
        fun addOrSubShopData(
            textViewJia: TextView,
            textViewJian: TextView,
            isAdd: Boolean, position: Int, statue: String,outerPosition: Int
        )

        /**
         * 修改取货服务
         * @param outerPosition 外层list position
         */
        fun changeAddressWay(positon: Int, outerPosition: Int)

        /**
         * 选择所有
         */
        fun setSelectorAllOrNot(isSelecorAll: Boolean)

        /**
         * 点击checkbox 计算购买数量和总价
         */
        fun CalculationBuyNumAndAllPrice(isAdd: Boolean, positon: Int, outerPosition: Int)
    }
}
