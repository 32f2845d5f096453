/*
 * Shows a shopping cart as a RecyclerView inside a pull-to-refresh layout and changes item
 * quantities over the network. The adapter calls back into the activity through a
 * SelectorHandleBack object. The add/subtract callback disables both buttons and sends the cart
 * and goods ids with a step of +1 or -1. It then writes the returned quantity into mDataList and
 * redraws the list. initView must run before the delayed autoRefresh so the refresh listener is
 * already attached.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.adapter.ShopCartAdapter
import com.teltavia.usercomponent.ui.adapter.ShopCartItemRCAdapter
import com.teltavia.usercomponent.ui.databean.ShopCartDataNewClass
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 *  购物车
 */
class ShopCartActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Service proxy built lazily on first use, inside the coroutine that sends the modify request.
     */
    private val request by lazy { XHLNet.create(Request::class.java) }
    private val tvTopRight by lazy { findViewById<TextView>(R.id.tv_top_right) }
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc) }
    private val mainSwp by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    /**
     * Two-level data: the outer index is outerPosition, and each entry's shoppingCartWithTNData is
     * indexed by position, which is how the callbacks and the response handler locate an item.
     */
    var mDataList = mutableListOf<ShopCartDataNewClass.ShopCartDataList>()
    private val cb_bottom_left by lazy { findViewById<CheckBox>(R.id.cb_bottom_left) }
    private var isDelete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_cart)
        initView()
        mainSwp.autoRefresh(200)
    }

    /**
     * Assigned only in initView; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ShopCartAdapter
    private fun initView() {
        mAdapter = ShopCartAdapter(object : ShopCartItemRCAdapter.SelectorHandleBack {
            // The select-all state is mirrored into the bottom checkbox, and the same flag is
            // passed on to the price calculation.
            override fun setSelectorAllOrNot(isSelecorAll: Boolean) {
                if (isSelecorAll) {
                    cb_bottom_left.isChecked = true
                    this@ShopCartActivity.calculationPrice(true)
                } else {
                    cb_bottom_left.isChecked = false
                    this@ShopCartActivity.calculationPrice(false)
                }
            }

            override fun CalculationBuyNumAndAllPrice(isAdd: Boolean, position: Int, outerPosition: Int) {
                TODO("Not yet implemented")
            }

            override fun addOrSubShopData(textViewJia: TextView, textViewJian: TextView, isAdd: Boolean, position: Int, statue: String,outerPosition:Int) {

                // A status of "0" ends the call with a toast before the buttons are disabled, so
                // they stay clickable.
                if (statue == "0"){
                    toast("该商品已经下架，不能进行操作")
                    return
                }
                // 请求结束前禁止重复点击加减按钮
                textViewJian.isClickable = false
                textViewJia.isClickable = false
                // An outerPosition outside mDataList throws here, while a null inner list or item
                // falls through to orEmpty.
                getShoppingCartModify(position,outerPosition,textViewJia,textViewJian,isAdd,mDataList[outerPosition].shoppingCartWithTNData?.get(position)?.cartId.orEmpty(),mDataList[outerPosition].shoppingCartWithTNData?.get(position)?.goodsId.orEmpty())

            }

            override fun changeAddressWay(position: Int, outerPosition: Int) {
                TODO("Not yet implemented")
            }
        })
        mainSwp.setOnRefreshListener(this)
        mainSwp.setOnLoadMoreListener(this)
        mainRc.layoutManager = LinearLayoutManager(this)
        mainRc.adapter = mAdapter
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        tvTopRight.setOnClickListener {
            // The label is set from the old value before the flag flips, e.g. false shows "编辑" and
            // then isDelete becomes true.
            if (isDelete) {
                tvTopRight.text = "完成"
            } else {
                tvTopRight.text = "编辑"
            }
            isDelete = !isDelete

            // Full redraw so every visible row is rebound after the mode changes.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun calculationPrice(b: Boolean) {
        //TODO 计算选中条目的价格
    }

    /**
     * Ends both the refresh and the load-more indicators in one call.
     */
    private fun responseEnd() {
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    /**
     * 修改购物车商品数量
     */
    private fun getShoppingCartModify(position: Int,outerPosition:Int, textViewjia: TextView, textViewJian: TextView,isAdd:Boolean, cid: String = "", gid: String = "") {
        // TreeMap keeps the keys sorted as cid, gid, q.
        val params = TreeMap<String, String>()
        params["cid"] = cid
        params["gid"] = gid
        // Sends a step of one unit rather than an absolute count; the new quantity comes back in
        // data.
        params["q"] = if (isAdd) "1" else "-1"

        lifecycleScope.launch {
            request.shoppingCartModify(params).onSuccess {
                // The server message is shown whatever the result code is.
                it.message.ifNotEmpty { msg->toast(msg) }
                if (it.code == 0) {
                    // Only code 0 updates the item, stored as the string form of data, at the
                    // indices captured when the button was tapped.
                    mDataList[outerPosition].shoppingCartWithTNData?.get(position)?.quantity = (it.data.toString())
                    mAdapter.notifyDataSetChanged()
                }

            }.onError(false).onFinal {
                // Runs after success or error, re-enabling the buttons that the callback disabled
                // before the request.
                textViewJian.isClickable = true
                textViewjia.isClickable = true
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Stops the load-more indicator at once without sending any request.
        refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the refresh right away, including the one started by autoRefresh in onCreate.
        refreshLayout.finishRefresh()
    }
}
