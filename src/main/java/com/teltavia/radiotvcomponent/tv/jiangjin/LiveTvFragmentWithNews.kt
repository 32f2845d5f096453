/*
 * Shows a live TV screen: a channel list that drives one video player, with a paged news list
 * below it that supports pull-to-refresh and load-more. initView, called from
 * initViewInOnViewCreated, sets up the layout managers, adapters and listeners. loadData fetches
 * the channels, loading the first one into the player without starting it, and fetches the first
 * news page. Channel clicks and the play button go through setVideoUrl, and the player callbacks
 * switch the cover, play button and channel label between ready and playing states. News paging
 * state lives in pageRow and lastId, which getNewsData advances and onRefresh resets.
 */
package com.teltavia.radiotvcomponent.tv.jiangjin

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.RadioTvComponentConfigs
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import com.teltavia.radiotvcomponent.radio.RadioItemRcAdapter
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is its own click, item-click, refresh and load-more listener. Views are looked up
 * lazily from the root view, and lazy caches its first result, so a view first read before the
 * root view exists stays null.
 */
class LiveTvFragmentWithNews : BaseFragment(), OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    private val channelRc by lazy { view?.findViewById<RecyclerView>(R.id.channelRc) }
    private val playTv by lazy { view?.findViewById<TextView>(R.id.play_tv) }
    private val coverImg by lazy { view?.findViewById<ImageView>(R.id.cover_img) }
    private val liveVideo by lazy { view?.findViewById<XHLVideoView>(R.id.live_video) }
    private val mainRc by lazy { view?.findViewById<XHLRecycleview>(R.id.mainRc) }
    private val mainSwp by lazy { view?.findViewById<XHLSmartRefreshLayout>(R.id.mainSwp) }
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null

    private val channelTv by lazy { view?.findViewById<TextView>(R.id.channel_tv) }
    var columnsInfo: ColumnInfoEntity? = null
    /**
     * Span count used for layout direction 1; no code here changes it from 3.
     */
    private var mGridSpanCount = 3
    /**
     * Channel last picked in onItemClick, which the play button acts on. It starts at 0, matching
     * the first channel that initLiveTvData loads.
     */
    private var lastChannelIndex = 0
    private var templateCode = ""
    private var columnItem = ""


    var mData: RadioDataBean? = null

    private val newsDatas: MutableList<NewsEntity> = mutableListOf()
    /**
     * Page number sent to getMixNewsList. A value of 1 makes the response replace the list, and it
     * only grows when a response reports hasNext.
     */
    var pageRow = 1
    private var columnId = ""
    /**
     * Id of the last news item received, sent as the paging cursor. It is empty after a refresh
     * until a page arrives.
     */
    var lastId: String = ""
    private var mLayoutDirection: Int = 1
    /**
     * Width passed to each channel item: a third of the screen, e.g. 360 on a 1080-pixel-wide
     * screen, unless the arguments override it.
     */
    private var eachItemWidth: Int = ScreenUtils.getScreenWidth() / 3


    /**
     * Empty list the channel adapter starts with; initLiveTvData later swaps in the real channels
     * with setNewData.
     */
    private val mLiveTvData = mutableListOf<RadioDataBean.DataListBean.RadioBean>()
    internal var mNewsAdapter =
        AllProviderMultiRcAdapter<XHLMultiRcItemEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mLayoutDirection = getInt("radiotv.tvfragment.direction", 1)
            columnId = getString("id", "")
            columnsInfo = getSerializable("columnInfo") as? ColumnInfoEntity
            // A related column id from columnInfo overrides the "id" argument, so news is fetched
            // for the related column when one is set.
            columnsInfo?.relateColumnId?.let {
                columnId = it
            }
            // The key is read exactly as spelled here. If it is absent, the screen-width default
            // stays.
            eachItemWidth = getInt("radiotv.tvfragment.eachitemwidht", eachItemWidth)
        }
    }

    /**
     * Both requests are launched separately, and neither waits for the other.
     */
    override fun loadData() {
        initLiveTvData()
        getNewsData()
    }

    fun initView() {
        context?.apply {
            channelRc?.let {
                // 0: vertical list, 1: grid, 2: horizontal list, otherwise a 3-column grid
                val layoutManager = when (mLayoutDirection) {
                    0 -> {
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                    1 -> {
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.HORIZONTAL))
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
                        GridLayoutManager(context, mGridSpanCount)
                    }
                    2 -> {
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.HORIZONTAL))
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                    else -> {
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.HORIZONTAL))
                        channelRc?.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
                        GridLayoutManager(context, 3)
                    }
                }
                channelRc?.layoutManager = layoutManager
            }

            val radioItemRcAdapter =
                RadioItemRcAdapter(R.layout.item_live_tv_layout, mLiveTvData).apply {
                    setEachItemWidth(eachItemWidth)
                }
            channelRc?.adapter = radioItemRcAdapter

            (channelRc?.adapter as RadioItemRcAdapter).setOnItemClickListener(this@LiveTvFragmentWithNews)
            mainRc?.layoutManager = LinearLayoutManager(context)
            mainRc?.adapter = mNewsAdapter

            playTv?.setOnClickListener(this@LiveTvFragmentWithNews)
            // Leaving full screen with the player's back control runs the same logic as a back
            // press.
            liveVideo?.setBackFromFullScreenListener {
                onBackProcess()
            }
            mainSwp?.setOnRefreshListener(this@LiveTvFragmentWithNews)
            mainSwp?.setOnLoadMoreListener(this@LiveTvFragmentWithNews)
        }
    }

    override fun fragmentHidden() {
        // The video is paused only once a view exists, so hiding the fragment earlier does
        // nothing.
        view?.let {
            playOrStopVideo(false)
        }
    }

    private fun initLiveTvData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Only the first group in the response is used. Its channels fill the list, and its
            // first channel is loaded into the player.
            RadioTvComponentConfigs.getRequest().getRadioTvData("2").onSuccessSimple {
                mData = it
                mData?.apply {
                    if (dataList.size > 0) {
                        (channelRc?.adapter as RadioItemRcAdapter).apply {
                            setNewData(dataList[0].dataList)
                        }
                        if (dataList[0].dataList.size > 0) {
                            // needStartRightNow is false, so the player gets the URL but waits for
                            // the play button or a channel tap.
                            setVideoUrl(dataList[0].dataList[0].url, dataList[0].dataList[0].name, false)
                        }
                    }
                }
            }.onError {
            }.onFinal {
            }
        }
    }

    private fun getNewsData() {
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet
                .create(BaseRequest::class.java)
                .getMixNewsList(
                    columnsId = columnId,
                    lastId = lastId,
                    pageRow = pageRow,
                )
                .onSuccessSimple { response ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        val list = response?.dataList?.map {
                            // Each item is flagged typeFromCode before the adapter sees it.
                            it.typeFromCode = true
                            it
                        }
                        list?.forEach {
                            // Column id and name come from columnsInfo only when the item has none
                            // of its own.
                            it.columnId = it.columnId ?: columnsInfo?.relateColumnId
                            it.columnName = it.columnName ?: columnsInfo?.name
                            it.configToChild()
                            it.getChildDict(lifecycleScope)
                        }
                        // With pageRow 1 (first load or refresh) the list is replaced; otherwise
                        // the page is appended.
                        if (pageRow == 1) {
                            mNewsAdapter.setNewInstance(list?.toMutableList())
                        } else {
                            mNewsAdapter.addData(list!!)
                        }
                        // If the page's items have ids a, b, c, lastId becomes c. An empty or
                        // missing list keeps the previous cursor.
                        lastId = list?.lastOrNull()?.id ?: lastId
                        if (response?.hasNext == true) {
                            pageRow++
                        }
                    }
                }
                .onError {
                }.onFinal {
                    // onFinal runs after both success and error, so the refresh and load-more
                    // animations always stop.
                    responseDone()
                }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.live_tv_fragment_with_news

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    override fun onBackProcess(): Boolean {
        // Returns whatever backFromWindowFull reports about leaving full-screen playback.
        return GSYVideoManager.backFromWindowFull(activity)
    }

    fun responseDone() {
        mainSwp?.finishLoadMoreRefresh()
        mainSwp?.finishRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is RadioItemRcAdapter) {
            // A position outside the adapter's data is ignored.
            if (adapter.data.size > position) {
                val radioBean = adapter.data[position]
                // Records the picked channel for the play button and starts it at once, unlike the
                // initial load.
                adapter.doFocusAndBlur(position)
                lastChannelIndex = position
                setVideoUrl(radioBean.url, radioBean.name,true)
            }
        }
    }

    fun setVideoUrl(videoUrl: String, name: String, needStartRightNow: Boolean) {
        channelTv?.text = name
        if (!TextUtils.isEmpty(videoUrl)) {
            // Current playback is released before the new source is set.
            liveVideo?.release()
            GSYVideoManager.releaseAllVideos()
            // The builder and its callbacks are created only on the first call. Later calls reuse
            // it and only swap the URL and title.
            if (gsyVideoOptionBuilder == null) {
                gsyVideoOptionBuilder = XHLVideoOptionBuilder()
                    .setUiChangeStateInterface(object : PlayerUiStateChangeInterfaceImpl() {
                        override fun changeUiToNormal() {
                            super.changeUiToNormal()
                            showReadyUi()
                        }

                        override fun changeUiToPlayingShow() {
                            super.changeUiToPlayingShow()
                            goneReadyUi()
                        }
                    })
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setRotateWithSystem(false)
                    .setSeekRatio(1f)
                    .setBottomProgressBarDrawable(null)
                    .setUrl(videoUrl)
                    .setCacheWithPlay(false)
                    .setVideoTitle(name)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onAutoComplete(url: String, vararg objects: Any?) {
                            super.onAutoComplete(url, *objects)
                            showReadyUi()
                        }

                        override fun onPlayError(url: String?, vararg objects: Any?) {
                            super.onPlayError(url, *objects)
                            showReadyUi()
                        }

                        override fun onPrepared(url: String, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            // onPrepared hides the play button and label but not the cover. The
                            // cover is hidden by goneReadyUi.
                            playTv?.visibility = View.GONE
                            channelTv?.visibility = View.GONE
                        }

                        override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                            super.onQuitFullscreen(url, *objects)
                            // Leaving full screen forces portrait orientation again.
                            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            // states 2 and 3: playing or buffering
                            if (liveVideo?.currentState == 2 || liveVideo?.currentState == 3) {
                                goneReadyUi()
                            } else {
                                showReadyUi()
                            }
                        }
                    })
            } else {
                gsyVideoOptionBuilder!!.setUrl(videoUrl).setVideoTitle(name)
            }

            // The player is given the shared builder each time, so it picks up the new URL and
            // title.
            liveVideo?.setBuilder(gsyVideoOptionBuilder as XHLVideoOptionBuilder)
            if (needStartRightNow) {
                playOrStopVideo()
            }
        } else {
            // With an empty URL the label still shows the new name, but the player is left as it
            // was and an error toast appears.
            ToastUtils.showLong("视频地址有误")
        }
    }

    /**
     * Called with no argument, it starts playback and hides the ready UI. Passing false pauses the
     * player and shows the cover, play button and label again.
     */
    fun playOrStopVideo(play: Boolean = true) {
        if (play) {
            liveVideo?.startPlayLogic()
            goneReadyUi()
        } else {
            liveVideo?.onPause()
            showReadyUi()
        }
    }

    private fun goneReadyUi() {
        coverImg?.visibility = View.GONE
        playTv?.visibility = View.GONE
        channelTv?.visibility = View.GONE
    }

    private fun showReadyUi() {
        playTv?.visibility = View.VISIBLE
        channelTv?.visibility = View.VISIBLE
        coverImg?.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == playTv) {
            (channelRc?.adapter as RadioItemRcAdapter).setOnItemClick(v!!, lastChannelIndex)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting both paging values makes the next response replace the list instead of
        // appending to it.
        pageRow = 1
        lastId = ""
        getNewsData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Page 1 already shown with no next page: there is nothing further to load.
        if (pageRow == 1 && lastId.isNotEmpty()) {
            refreshLayout.finishLoadMore()
            return
        }
        getNewsData()
    }
}
