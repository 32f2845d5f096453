/*
 * Renders shopping-cart groups. Each row shows the group's receiveTypeName as a title, an optional
 * address line and a checkbox that mirrors isCheck. It also holds a nested RecyclerView listing
 * that group's goods through ShopCartItemRCAdapter. The optional mInter callback and the row's
 * layout position are handed to each child adapter, so the child knows both the shared callback
 * and its group.
 */
package com.teltavia.usercomponent.ui.adapter

import android.widget.CheckBox
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.databean.ShopCartDataNewClass

class ShopCartAdapter constructor(private var mInter: ShopCartItemRCAdapter.SelectorHandleBack? = null,
                                  layoutId: Int = R.layout.rc_item_shop_cart,
                                  datas: MutableList<ShopCartDataNewClass.ShopCartDataList> = arrayListOf()
                                  )  : BaseQuickAdapter<ShopCartDataNewClass.ShopCartDataList,
        BaseViewHolder>(layoutId,datas) {

    override fun convert(holder: BaseViewHolder, item: ShopCartDataNewClass.ShopCartDataList) {
        holder.getViewOrNull<TextView>(R.id.tvTitleShoppingCart)?.apply {
            this.text = item.receiveTypeName ?: ""
        }

        holder.getViewOrNull<TextView>(R.id.tvSelfTakingAddressStr)?.apply {
            // The address line is shown only when the type name contains the fixed marker text and
            // takeAddress is non-empty. In every other case it is cleared and hidden, so a
            // recycled row never keeps an earlier group's address.
            if ((item.receiveTypeName ?: "").contains("自提")){
                if (item.takeAddress.isNullOrEmpty())  {
                    this.text = ""
                    this.isVisible = false
                }else{
                    this.text = "(自提地址：${item.takeAddress})"
                    this.isVisible = true
                }

            }else{
                this.text = ""
                this.isVisible = false
            }

        }

        holder.getViewOrNull<CheckBox>(R.id.cbisdelete)?.apply {
            isChecked = item.isCheck
            setOnClickListener {

            }
        }
        holder.getViewOrNull<RecyclerView>(R.id.rc_shop_cart_child)?.apply {
            // A new child adapter is attached on every bind with this group's goods and row
            // position, and shares this adapter's mInter callback.
            val adapter = ShopCartItemRCAdapter(mInter, holder.layoutPosition,
                data = item.shoppingCartWithTNData ?: arrayListOf())
            this.adapter = adapter
        }
    }

}
