/*
 * Shows a live TV player above a list of channels and a list of sub-columns, with playback driven
 * by channel selection. onCreate reads the layout, column code and autoplay flags from the
 * arguments, and initViewInOnViewCreated builds the channel list and player hooks before filling
 * the column list from the local database. loadData then fetches the channel data, fills the
 * channel adapter with the first group and loads its first channel. Item clicks and the play
 * button both go through setVideoUrl, which reuses one option builder. The cover, play button and
 * channel name form a "ready" overlay that player callbacks hide or show.
 */
package com.teltavia.radiotvcomponent.tv.dianjiang

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.RadioTvRequest
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import com.teltavia.radiotvcomponent.radio.RadioItemRcAdapter
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveTvFragmentWithColumn : BaseFragment(), OnItemClickListener, OnRefreshListener,
    OnLoadMoreListener, View.OnClickListener {

    /**
     * Built on the first setVideoUrl call and reused after that, so the callbacks are attached
     * only once and later calls change just the url and title.
     */
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
    /**
     * Index of the last channel clicked in the list. The play button passes it to the adapter. It
     * stays 0 until a click, which matches the first channel loaded in initLiveTvData.
     */
    private var lastChannelIndex = 0
    private var mData: RadioDataBean? = null
    private var liveTVColumnCode = ""
    /**
     * Number of grid columns used when mLayoutDirection is neither 0 nor 2.
     */
    private var mGridSpanCount = 3
    private var addDiver = true
    private var columnId = "" //栏目id
    private var columnsInfo: ColumnEntity? = null//其它模块进入视频详情 栏目实体
    private var lastId = "" //上拉获取数据时 最后一条id 首次默认为空 ""
    private var lastSortNo = ""//上拉获取数据时 最后一条sortNo 首次为空
    /**
     * Read in initView: 0 gives a vertical list, 2 gives a horizontal list, and any other value,
     * including the default 1, gives a 3-column grid.
     */
    private var mLayoutDirection: Int = 1//0竖向 2横向 其它为格子布局

    /**
     * This same list instance is handed to RadioItemRcAdapter in initView. setNewData later
     * supplies the channels.
     */
    private var mLiveTvData = mutableListOf<RadioDataBean.DataListBean.RadioBean>()
    private var mLiveTvColumnData = mutableListOf<ColumnEntity>()
    /**
     * Lazy delegates keep their first result, so these views must first be read after the
     * fragment's view exists. Otherwise null is cached for good.
     */
    private val channelRc by lazy { view?.findViewById<RecyclerView>(R.id.channelRc) }
    private val play_tv by lazy { view?.findViewById<TextView>(R.id.play_tv) }
    private val cover_img by lazy { view?.findViewById<ImageView>(R.id.cover_img) }
    private val live_video by lazy { view?.findViewById<XHLVideoView>(R.id.live_video) }
    private val mainSwp: XHLSmartRefreshLayout? by lazy { view?.findViewById(R.id.mainSwp) }
    private val channel_tv by lazy { view?.findViewById<TextView>(R.id.channel_tv) }
    private var mainRc: RecyclerView? = null

    /**
     * When true, initLiveTvData clicks the play button as soon as the first channel is loaded.
     */
    var autoPlay: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            mLayoutDirection = getInt("radiotv.tvfragment.direction", 1)
            columnId = getString("id", "")

            // A ColumnEntity passed in the arguments takes priority, so its columnId replaces the
            // plain "id" argument.
            columnsInfo = getSerializable("NewsEntity") as? ColumnEntity//需要实施序列化
            columnsInfo?.apply {
                this@LiveTvFragmentWithColumn.columnId = this.columnId
            }

            liveTVColumnCode =
                getString("radiotv.tvfragment.columncode", "")
            addDiver = getBoolean("radiotv.radiofragment.adddiver", true)
            autoPlay = getBoolean("radiotv.tvfragment.autoplay", true)
        }

    }

    override fun loadData() {
        initLiveTvData()

    }


    private fun initView() {
        // Without a context, no list, adapter or player hook is set up.
        val context = this.context ?: return


        channelRc?.run {
            this.layoutManager = when (mLayoutDirection) {
                // Vertical list with a single divider between rows.
                0 -> {
                    this@run.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
                    LinearLayoutManager(context, LinearLayout.VERTICAL, false)
                }

                2 -> {
                    // A horizontal strip adds dividers only when addDiver allows it.
                    if (addDiver) {
                        this@run.addItemDecoration(DividerItemDecoration(context, LinearLayout.HORIZONTAL))
                        this@run.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
                    }
                    LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
                }
                else -> {
                    // Grid layout with dividers in both directions.
                    this@run.addItemDecoration(DividerItemDecoration(context, LinearLayout.HORIZONTAL))
                    this@run.addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
                    GridLayoutManager(context, mGridSpanCount)
                }
            }

        }

        // Binds the shared mLiveTvData list. Item clicks go to onItemClick in this fragment.
        channelRc?.adapter = RadioItemRcAdapter(R.layout.item_live_tv_layout, mLiveTvData)

        (channelRc?.adapter as RadioItemRcAdapter).run {
            setOnItemClickListener(this@LiveTvFragmentWithColumn)
        }
        channelRc?.isFocusableInTouchMode = false

        play_tv?.setOnClickListener(this)

        live_video?.apply {
            setBackFromFullScreenListener {
                onBackProcess()
            }

            // If the full_contral string is empty, the player is told not to go full screen in
            // this activity and the custom fullscreen button is not wired.
            if (context.getString(R.string.full_contral).isNullOrEmpty()) {
                this.fullScreenInSameActivity = false
            }
            context.getString(R.string.full_contral).ifNotEmpty {
                fullscreenButton?.setOnClickListener {
                    // Forces landscape before entering window full screen. onQuitFullscreen puts
                    // the orientation back to portrait.
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    startWindowFullscreen(requireContext(), true, true)
                }
            }

        }


    }


    /**
     *  隐藏时暂停播放
     */
    override fun fragmentHidden() {
        // Pauses and shows the ready overlay only if the view exists.
        this.view?.also {
            playOrStopVideo(false)
        }
    }

    private fun initLiveTvData() {
        // Runs on the main thread. showProgress comes before the request, and onFinal hides it
        // whether the request succeeds or fails.
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            XHLNet.create(RadioTvRequest::class.java)
                .getRadioTvData("2")
                .onSuccessSimple {
                    mData = it
                    mData?.also {
                        // Only the first group's channel list is shown. An empty top-level list
                        // leaves the adapter untouched.
                        if (it.dataList.size > 0) {
                            (channelRc?.adapter as? RadioItemRcAdapter)?.apply {
                                setNewData(it.dataList[0].dataList)
                            }

                            if (it.dataList[0].dataList.size > 0) {
                                val radioBean = it.dataList[0].dataList[0]
                                val url = radioBean.url
                                val name = radioBean.name
                                // Loads the first channel without starting it. autoPlay then
                                // starts it through the play button's click path.
                                setVideoUrl(url, name, false)
                                if (autoPlay)
                                    play_tv?.callOnClick()
                            }
                        }
                    }

                }
                .onError()
                .onFinal {
                    dismissProgress()
                }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_layout_with_column
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
        // The column adapter gets the list returned by getColumnData, which is read from the local
        // database by liveTVColumnCode.
        rootView.findViewById<RecyclerView>(R.id.mainRc)?.adapter =
            LiveTvFragmentWithColumnAdapter(R.layout.item_live_tv_column_layout, getColumnData())
    }


    /**
     * 视频view 返回时，先退出全屏
     */
    override fun onBackProcess(): Boolean {
        // Returns the player manager's answer to whether the back press was used to leave window
        // full screen.
        return GSYVideoManager.backFromWindowFull(activity)

    }


    /**
     * Ends both the load-more and refresh animations of mainSwp.
     */
    private fun responseDone() {
        mainSwp?.run {
            this.finishLoadMoreRefresh()
            this.finishRefresh()
        }

    }

    internal fun setVideoUrl(videoUrl: String, name: String, needStartRightNow: Boolean) {
        // The name is shown even when the url is empty.
        channel_tv?.text = name

        if (TextUtils.isEmpty(videoUrl)) {
            // With an empty url, the player is neither released nor reconfigured, so whatever was
            // playing keeps its state.
            ToastUtils.showLong("视频地址有误")
            return
        }

        // Stops the current view and every other player before it is pointed at the new url.
        live_video?.release()
        GSYVideoManager.releaseAllVideos()

        gsyVideoOptionBuilder?.apply {
            this.setUrl(videoUrl)
                .setVideoTitle(name)

        } ?: run {
            gsyVideoOptionBuilder = XHLVideoOptionBuilder()
                .setUiChangeStateInterface(object : PlayerUiStateChangeInterfaceImpl() {

                    // A player back in its normal state shows the cover and play button again.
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
                    // Both the end of playback and a playback error bring back the ready overlay
                    // so the user can tap play again.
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
                        // Once prepared, the play button and channel name are hidden. The cover is
                        // hidden by goneReadyUi when play starts.
                        play_tv?.visibility = View.GONE
                        channel_tv?.visibility = View.GONE


                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Restores portrait after full screen. The overlay then follows the player
                        // state: hidden while playing or buffering, shown otherwise.
                        activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        if (live_video?.currentState == GSYVideoView.CURRENT_STATE_PLAYING || live_video?.currentState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                            goneReadyUi()
                        } else {
                            showReadyUi()
                        }
                    }
                })

        }

        // The cast holds because the builder is only ever created as an XHLVideoOptionBuilder.
        live_video?.setBuilder(gsyVideoOptionBuilder as XHLVideoOptionBuilder)
        if (needStartRightNow) {
            playOrStopVideo()
        }
    }


    /**
     * true starts playback and hides the overlay, false pauses and shows it. For example,
     * fragmentHidden calls this with false.
     */
    fun playOrStopVideo(play: Boolean = true) {
        if (play) {
            live_video?.startPlayLogic()
            goneReadyUi()
        } else {
            live_video?.onPause()
            showReadyUi()
        }
    }

    private fun goneReadyUi() {
        cover_img?.visibility = View.GONE
        play_tv?.visibility = View.GONE
        channel_tv?.visibility = View.GONE

    }

    private fun showReadyUi() {
        play_tv?.visibility = View.VISIBLE
        channel_tv?.visibility = View.VISIBLE
        cover_img?.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v) {
            // The play button forwards to the channel adapter with lastChannelIndex, so it targets
            // the channel last picked.
            play_tv -> {
                (channelRc?.adapter as RadioItemRcAdapter).setOnItemClick(v!!, lastChannelIndex)

            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh clears the paging cursors before reloading the columns. Load-more reloads them
        // as they are.
        lastId = ""
        lastSortNo = ""
        getColumnData()

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getColumnData()

    }

    /**
     * Clears the held list, then replaces it with the columns whose parent code is
     * liveTVColumnCode, and returns the new list.
     */
    fun getColumnData(): MutableList<ColumnEntity> {
        mLiveTvColumnData.clear()
        mLiveTvColumnData = XHLDb.column().getListByParentCode(liveTVColumnCode)
        return mLiveTvColumnData
    }

    /**
     * 直播列表 item点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as? RadioItemRcAdapter)?.also {
            // Ignores positions beyond the adapter's data. For example, position 3 with 3 items
            // does nothing.
            if (it.data.size > position) {
                val radioBean = it.data[position]
                // Marks the clicked item in the adapter and remembers its index for the play
                // button.
                it.doFocusAndBlur(position)

                lastChannelIndex = position

                val url = radioBean.url
                val name = radioBean.name

                // Passing true starts the chosen channel at once, unlike the first load, which
                // only prepares it.
                setVideoUrl(url, name, true)

            }
        }


    }

}
