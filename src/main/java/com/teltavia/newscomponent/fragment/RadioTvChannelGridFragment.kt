/*
 * Lists the radio and TV channels of one column in a grid, with pull-to-refresh and load-more.
 * Both gestures go through getList, which posts the column id and a cursor taken from the last
 * loaded item. Refresh passes blank cursor values so the result replaces the list, while load-more
 * appends to it. loadData starts the first load by auto-refreshing the layout, so the listeners
 * set in initView must already be in place.
 */
package com.teltavia.newscomponent.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSpaceItemDecoration
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.databinding.FragmentRadioTvChannelGridLayoutBinding
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 电台电视频道列表
 */
open class RadioTvChannelGridFragment : BaseFragment(),OnRefreshListener,OnLoadMoreListener {

    /**
     * Created on first use and shared by the RecyclerView binding and getList, so both work on the
     * same data list.
     */
    val adapter: AllProviderMultiRcAdapter<NewsEntity> by lazy {
        AllProviderMultiRcAdapter<NewsEntity>()
    }

    var mColumnsInfo: ColumnInfoEntity? = null

    /**
     * By lazy caches its first lookup, so reading it before the view exists keeps null for the
     * fragment's life.
     */
    val mainSwp: XHLSmartRefreshLayout?
            by lazy { view?.findViewById(R.id.mainSwp) }


    override fun getLayoutId(): Int = R.layout.fragment_radio_tv_channel_grid_layout

    override fun initViewInOnViewCreated(rootView: View) {
       initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // columnInfo arrives as a JSON string of the column, or as the column itself where the column
        // host merges its own extras over the arguments; if it is absent, mColumnsInfo stays null
        // and columnId is sent as an empty string.
        arguments?.let {
            mColumnsInfo = it.getSerializable("columnInfo") as? ColumnInfoEntity ?: it.getString("columnInfo")?.toObject(ColumnInfoEntity::class.java)
        }
    }

    fun initView() {
        view?.run {
            FragmentRadioTvChannelGridLayoutBinding.bind(this)?.run {

                mainRc.adapter = adapter
                // Spaces the grid cells by 12 dp, converted to pixels.
                mainRc.addItemDecoration(GridSpaceItemDecoration(SizeUtils.dp2px(12f)).apply { setEndFromSize(0) })

            }
            mainSwp?.run {
                setOnRefreshListener(this@RadioTvChannelGridFragment)
                setOnLoadMoreListener(this@RadioTvChannelGridFragment)
            }
        }
    }

    override fun loadData() {
        // After a 200 ms delay this fires onRefresh through the listener set in initView.
        mainSwp?.autoRefresh(200)
    }

    @SuppressLint("CheckResult")
    private fun getList(_lastId: String = adapter.data.lastOrNull()?.id ?: "",_lastSortNo: String = adapter.data.lastOrNull()?.sortNo?.toString()?:"", _lastOnlineTime: String = adapter.data.lastOrNull()?.onlineTime?:"") {
        lifecycleScope.launch(Dispatchers.Main){
            XHLNet
                .create(NewsRequest::class.java)
                .getNewsList(
                    hashMapOf(
                        "isCarousel" to "false",
                        "columnId" to mColumnsInfo?.relateColumnId.orEmpty(),
                        "v" to "4",
                        "lastId" to _lastId,
                        "lastSortNo" to _lastSortNo,
                        "lastOnlineTime" to _lastOnlineTime
                    )
                )
                .onSuccessSimple {
                    if (!it.news.isNullOrEmpty()) {

                        it.news!!.forEach { newsEntity ->
                            newsEntity.run {
                                // Marks every returned item for the radio and TV channel provider,
                                // so the adapter renders it as a channel cell.
                                rcItemType = ProviderItemTypeConfigs.NewsComponent.RADIO_TV_CHANNEL
                                typeFromCode = false
                            }
                        }

                        // A blank lastId marks the first page, so the list is replaced. A
                        // load-more on an empty list also ends up here.
                        if (_lastId.isBlank()) {
                            adapter.setNewInstance(it.news!!.toMutableList())
                        } else {
                            adapter.addData(it.news!!)
                        }
                    } else {
                        // An empty page clears the list only when nothing is loaded yet, so a
                        // later empty page leaves the loaded channels in place.
                        if (adapter.data.isNullOrEmpty())
                            adapter.setList(null)
                    }
                }
                .onError()
                .onFinal {
                    // Both are finished because this call does not know whether a refresh or a
                    // load-more started it.
                    mainSwp?.finishRefresh()
                    mainSwp?.finishLoadMore()
                }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Explicit blanks override the defaults, so a refresh always asks for the first page.
        getList("","","")
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getList()
    }
}
