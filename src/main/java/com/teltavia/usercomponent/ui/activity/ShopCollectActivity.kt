/*
 * Shows the user's favorited shops in a paged, pull-to-refresh list and lets them delete a
 * selection. The refresh layout calls onRefresh and onLoadMore, which set the lastFavoriteId
 * cursor in beanRequestShopCollectList and then call requestShopCollectList. Results are appended
 * to dataListView, the same list the adapter was built over. The top-right text toggles a manage
 * mode that shows checkboxes and a bottom bar, whose actions flip every item's isCheck or gather
 * the checked ids for deleteShop. A successful delete leaves manage mode and reloads from the
 * first page.
 */
package com.teltavia.usercomponent.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.usercomponent.ui.adapter.ShopCollectAdapter
import com.teltavia.usercomponent.ui.databean.FavoritesShoppingDataClass

import java.util.TreeMap

import kotlinx.coroutines.launch

class ShopCollectActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    /**
     * True while in manage mode; the toggle handler reads it before flipping it, so the branch
     * taken reflects the old mode.
     */
    private var isDelete = false

    private val request: Request by lazy { XHLNet.create(Request::class.java) }

    private val tvTopRightView: TextView by lazy { findViewById<TextView>(R.id.tv_top_right) }

    private val mainSwpView: XHLSmartRefreshLayout by lazy { findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }

    /**
     * Passed to mAdapter in initView, so pages accumulate here and the adapter is fed this same
     * list again.
     */
    private val dataListView: MutableList<FavoritesShoppingDataClass.FavoritesShoppingDataList> by lazy { mutableListOf() }

    /**
     * Assigned in initView; click handlers and responses that use it rely on onCreate having run
     * initView first.
     */
    lateinit var mAdapter: ShopCollectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_collect)
        initView()
        // Starts a refresh after 200 ms, which calls onRefresh and loads the first page.
        mainSwpView.autoRefresh(200)
    }

    /**
     * Paging cursor: empty asks for the first page, otherwise it holds the favoriteId of the last
     * item already shown.
     */
    class BeanRequestShopCollectList(var lastFavoriteId: String = "")

    private val mainRcView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.mainRc) }

    private val groupBottomView: Group by lazy { findViewById<Group>(R.id.group_bottom) }

    private var beanRequestShopCollectList: BeanRequestShopCollectList = BeanRequestShopCollectList()

    private val checkBoxView: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_bottom_left) }

    private fun initView() {
        tvTopRightView.setOnClickListener {
            if (isDelete) {
                tvTopRightView.text = "管理"
                groupBottomView.visibility = View.GONE
                mAdapter.setShowCheckBox(false)
            } else {
                tvTopRightView.text = "完成"
                groupBottomView.visibility = View.VISIBLE
                mAdapter.setShowCheckBox(true)
            }
            // Flipped after the branch, so the first click from normal mode shows the checkboxes
            // and bottom group, then sets this to true.
            isDelete = !isDelete
            mAdapter.notifyDataSetChanged()
        }

        findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }

        mainSwpView.setOnRefreshListener(this)
        mainSwpView.setOnLoadMoreListener(this)

        mAdapter = ShopCollectAdapter(data = dataListView)
        mainRcView.layoutManager = LinearLayoutManager(this)
        mainRcView.adapter = mAdapter

        //全选反选
        findViewById<View?>(R.id.layer_bottom_left)?.setOnClickListener {
            // The whole row area toggles the checkbox, then the new state is copied onto every
            // item.
            checkBoxView.isChecked = !checkBoxView.isChecked
            allSelectedOrNot(checkBoxView.isChecked)
        }


        delete.setOnClickListener {
            getSelectIds()
        }
    }

    /**
     * Collects the non-empty favoriteId of each checked item and joins them with commas, so
     * checked ids "12" and "15" become "12,15". With nothing qualifying a toast is shown instead;
     * with an empty list nothing happens.
     */
    private fun getSelectIds() {
        if (dataListView.isNotEmpty()) {
            val ids = mutableListOf<String>()
            dataListView.forEach {
                if (it.isCheck) {
                    it.favoriteId.ifNotEmpty { id ->
                        ids.add(id)
                    }
                }
            }
            if (ids.isNotEmpty()) {
                val joinToString = ids.joinToString(",")
                deleteShop(joinToString)
            } else {
                ToastUtils.showShort(getString(R.string.shop_collect_delete_msg))
            }
        }
    }

    /**
     * Does nothing when the list is empty.
     */
    private fun allSelectedOrNot(isSelect: Boolean) {
        if (dataListView.isNotEmpty()) {
            dataListView.forEach {
                it.isCheck = isSelect
            }
            mAdapter.notifyDataSetChanged()
        }
    }
    private val delete: TextView by lazy { findViewById<TextView>(R.id.tv_bottom_right) }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Cleared before the request, so the new first page replaces the old items instead of
        // being appended to them.
        if (dataListView.isNotEmpty()) {
            dataListView.clear()
        }
        // a refresh starts again from the first page
        beanRequestShopCollectList.lastFavoriteId = ""
        requestShopCollectList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (dataListView.isNotEmpty()) {
            // The last loaded item's favoriteId becomes the cursor for the next page; with nothing
            // loaded there is no cursor, so loading just stops.
            beanRequestShopCollectList.lastFavoriteId = dataListView.last().favoriteId.orEmpty()
            requestShopCollectList()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Ends both spinners whichever one started, since requestShopCollectList serves refresh and
     * load-more alike.
     */
    private fun responseEnd() {
        mainSwpView.finishRefresh()
        mainSwpView.finishLoadMore()
    }

    /**
     * On success appends the returned dataList, if any, and hands the whole accumulated list to
     * the adapter; onFinal calls responseEnd whatever the outcome.
     */
    private fun requestShopCollectList() {
        lifecycleScope.launch {
            val params = TreeMap<String, String>().apply {
                put("lastFavoriteId", beanRequestShopCollectList.lastFavoriteId)
            }
            request.requestShopCollectList(params)
                    .onSuccessSimple {
                        it.data?.dataList?.run {
                            dataListView.addAll(this)
                            mAdapter.setList(dataListView)
                        }
                    }.onError(false).onFinal {
                        responseEnd()
                    }
        }
    }

    private fun deleteShop(ids: String) {
        lifecycleScope.launch {
            val params = TreeMap<String, String>().apply {
                put("ids", ids)
            }
            request.deleteShopCollectGood(params)
                    .onSuccess {
                        it.message.ifNotEmpty { mess -> ToastUtils.showShort(mess) }
                        // Needs code 0 and a true data value. callOnClick then runs the manage
                        // toggle, which returns to normal mode because isDelete is true here, and
                        // autoRefresh reloads from the first page.
                        if (it.code == 0 && (it.data as Boolean)) {
                            tvTopRightView.callOnClick()
                            mainSwpView.autoRefresh(200)
                        }
                    }.onError(false).onFinal()
        }
    }
}
