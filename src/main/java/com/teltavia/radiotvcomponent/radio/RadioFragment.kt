/*
 * Loads radio categories from the network and shows one RadioDetailRcFragment page per category in
 * a ViewPager2 with tabs. A banner carousel in the header, a controller bar and a single
 * XHLVideoView player all work from that data. initRadioData fills mData and titleList, then
 * initTabAndVP shows the first station of the current page without playing it and fills the
 * banner. After that, playback mostly starts when the banner comes to rest: clicks on list items,
 * banner items and the next button only scroll it, and the scroll listener then calls initPlayer.
 * lastVpIndex, lastRadioIndex, isPlaying and isNeedRefreshHeadData are shared across these paths.
 * initPlayer must set lastRadioIndex before setPlayingViewState, because that method indexes mData
 * with both indices.
 */
package com.teltavia.radiotvcomponent.radio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.radiotvcomponent.ClickRadioPlayStatus
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.RadioTvComponentConfigs
import com.teltavia.radiotvcomponent.RadioTvRequest
import com.teltavia.radiotvcomponent.customview.BannerLayout
import com.teltavia.radiotvcomponent.customview.layoutmanager.BannerLayoutManager
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import com.teltavia.radiotvcomponent.utils.RadioControllerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RadioFragment : BaseFragment() {


    private var mVPAdapter: SimpleFragmentPagerAdapter? = null
    private var mRadioPlayer: XHLVideoView? = null
    private var mTabLayout: XHLTabLayout? = null
    private var mViewPager: ViewPager2? = null
    var radioController: View? = null
    private var mNewIvRadioSwitch: XHLImageView? = null
    /**
     * -1 until initTabAndVP reads the pager's current item; onClick returns early while it is
     * still -1.
     */
    private var lastVpIndex = -1
    /**
     * Position within category lastVpIndex of the station last passed to initPlayer; initTabAndVP
     * resets it to 0.
     */
    private var lastRadioIndex = -1
    /**
     * Response from initRadioData; dataList holds the categories, and each category's dataList
     * holds its stations.
     */
    internal var mData: RadioDataBean? = null
    /**
     * The label for the last played station and the label for the playing station below are
     * swapped inside mTvRadioInfo by setPlayingViewState.
     */
    private val lastRadioPlayStr = StringUtils.getString(R.string.last_radio_play_str)
    private val radioPlayingStr = StringUtils.getString(R.string.radio_playing_str)


    private var mRequest: RadioTvRequest? = null
    /**
     * Each read builds a fresh service with XHLNet.create and overwrites mRequest, so mRequest
     * only holds the latest instance.
     */
    val request: RadioTvRequest?
        get() {
            mRequest = XHLNet.create(RadioTvRequest::class.java)
            return mRequest
        }

    /**
     * 电台主页页面播放布局，这一栏的数据需要和对应分类下列表的首个电台一致
     * 包括电台logo，节目名称，播放/暂停按钮 等。默认需要和第一个电台
     * tab栏滑到另一页更新这栏数据，点击下方列表其他电台选项也需要更新这些数据
     **/
    private var headerView: View? = null

    /**
     * 背后的ConstraintLayout，在只展示一项时完成类似 Recyclerview的居中，以及隐藏功能
     **/
    private var scrollContainer: ConstraintLayout? = null

    /**
     * 需要隐藏的一些布局，主要作用是在recyclerView只有一个item时，隐藏这些布局
     **/
    private var oneItemNeedHideView: Group? = null

    /**
     * 几个关键的views
     **/
    private var mBannerLayout: BannerLayout? = null
    private var mTvRadioInfo: TextView? = null
    private var mTvRadioSmallName: TextView? = null
    private var mIvRadioPlay: ImageView? = null
    private var mIvRadioSwitch: ImageView? = null
    private var mIvRadioSmallLogo: ImageView? = null
    private var mIvRadioNext: ImageView? = null
    private var mIvRadioClose: ImageView? = null
    private var iv_radio_title: ImageView? = null
    private var mScrollRcAdapter: RadioAotuScrollRcAdapter? = null
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null

    /**
     * 是否需要刷新header数据
     */
    private var isNeedRefreshHeadData = false

    /**
     * 当前是否正在播放
     */
    private var isPlaying = false
    /**
     * One category name per dataList entry, rebuilt on every successful load in the same order as
     * the pages, so tab i titles page i.
     */
    var titleList = ArrayList<String>()

    /**
     * 滑动监听，在用户滑动Recyclerview停止或者滑动viewpager时使用
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // Runs on idle (0) stops, including direct calls from rcInVpItemClick. If the layout
            // manager is missing, currIndex falls back to 0.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //如果是空闲状态(停下来)
                    val currIndex =
                        (recyclerView.layoutManager as BannerLayoutManager?)?.currentPosition ?: 0
                    //当前停留的索引不等于上一次的索引，更新UI
                    //是否需要首层索引的播放
                    if (lastRadioIndex == currIndex && !isNeedRefreshHeadData && isPlaying) {
                        view?.findViewById<View>(R.id.now_listen_item_rl)?.callOnClick()

                        return //当前正在播放，不需要播放控件的相关更新了，播放按钮那里被人为点击时会更新
                    } else {
                        isNeedRefreshHeadData = false//这样下次切换选项卡，当前停留时不会刷新了，必须得到主动切换数据才会刷新，防止切换viewpager选项卡又自动开始播放
                    }
                    //滑动的RecyclerView当前停留的position的数据
                    val radioCount = mData?.dataList?.get(lastVpIndex)?.dataList?.size ?: 0
                    if (radioCount > currIndex) {
                        val mainVPPageRecyclerViewData =
                            mData?.dataList?.get(lastVpIndex)?.dataList?.get(currIndex)
                        // Plays immediately; initPlayer records currIndex as the new
                        // lastRadioIndex.
                        mainVPPageRecyclerViewData?.let { initPlayer(currIndex, it, true) }
                    }
                    //todo 如果recyclerView数据改变但是停留的索引没有改变怎么办
                }
            }
        }


    /**
     * Passed to every RadioDetailRcFragment as itemClickLitener. The index is a position in that
     * page's station list, and it ends in a smooth scroll whose idle stop plays the station.
     */
    internal val rcInVpItemClick: (Int) -> Unit = { index ->
        //点击电台分类列表中的某个item，实现类似recyclerView的smoothScrollToPosition功能
        //当点击的分类和上一次分类不一样的时候，首先切换数据源，然后使用smoothScrollToPosition 去实现点击的item居中
        if (lastVpIndex == mViewPager?.currentItem) {
            //viewpager正在显示的页面和点击的Recyclerview的position 不一样，那么就不需要去更新UI和更新Recyclerview数据了
            //直接就调用滑动位置监听，更新头布局的播放内容，然后执行滑动到对应位置的动画
            if (lastRadioIndex == index) {
                //点击了上一次停留的index，那么就需要调用滑动位置监听，更新头布局的播放内容
                mBannerLayout?.mRecyclerView?.let { scrollListener.onScrollStateChanged(it, 0) }
            }
        } else {
            (mVPAdapter?.mFragmentList?.get(lastVpIndex) as? RadioDetailRcFragment)?.adapter?.doFocusAndBlur(
                -1
            )
            // Adopts the page now shown and reloads the banner with that category's stations, so
            // lastVpIndex and the banner data stay in step.
            lastVpIndex = mViewPager?.currentItem ?: lastVpIndex
            isNeedRefreshHeadData = true
            mScrollRcAdapter!!.setNewData(mData!!.dataList[lastVpIndex].dataList)
            mBannerLayout!!.mRecyclerView.adapter = mScrollRcAdapter
            // Example: moving from page 0, resting at station 0, to page 1 and tapping its item 0.
            // The scroll target equals the resting position, so the listener is triggered by hand;
            // isNeedRefreshHeadData makes it call initPlayer for page 1's station 0.
            if (index == 0) {
                //切换分类选项卡之后，此时点击的index=0，和上一次停留的加载的lastRadioIndex一样，不会执行滑动监听的
                //方法，但是因为切换分类的时候会用首页推荐的第一个更新头布局的UI，因此需要再执行一次相应的更新UI操作
                scrollListener.onScrollStateChanged(mBannerLayout!!.mRecyclerView, 0)
            }
        }
        mBannerLayout!!.mRecyclerView.layoutManager!!.smoothScrollToPosition(
            mBannerLayout!!.mRecyclerView, mBannerLayout!!.mLayoutManager.state, index
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_radio_layout
    }

    /**
     * 电台tab布局方向，也是电台里布局方向
     * 1.把电台tab布局方向单独出来，不设置不影响其他地方对于电视页面等的布局方向设置
     * 2.把布局方向放到电台模块 方便管理
     */
    internal var mLayoutDirection = 1

    /**
     * 是否需要画分割线
     */
    internal var isDivider = false


    /**
     * Both arguments are optional: direction defaults to 1 and isDivider to false. They are passed
     * into each RadioDetailRcFragment that initRadioData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mLayoutDirection = requireArguments().getInt(
                "radiotv.radiofragment.direction",
                1
            )
            isDivider = requireArguments().getBoolean("isDivider", false)
        }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    override fun loadData() {
        initRadioData()
    }

    /**
     * Order matters. The global player option list is replaced before any player is built.
     * mRadioPlayer is asserted non-null for the lifecycle observer. radioController is looked up
     * only if a host has not already assigned it, and initRecyclerView needs it to find the small
     * name and logo views.
     */
    protected fun initView() {
        val mMedias = mutableListOf<VideoOptionModel>()
        val dns_cache = VideoOptionModel(1, "dns_cache_clear", 1)
        // The option list holds only this one entry, which replaces whatever list GSYVideoManager
        // held before.
        mMedias.add(dns_cache)
        GSYVideoManager.instance().optionModelList = mMedias
        mNewIvRadioSwitch = view?.findViewById<View>(R.id.mNewIvRadioSwitch) as? XHLImageView
        mTabLayout = view?.findViewById(R.id.mainSlide)
        mRadioPlayer = view?.findViewById<View>(R.id.radioPlayer) as XHLVideoView?
        lifecycle.addObserver(mRadioPlayer!!)
        mViewPager = view?.findViewById(R.id.mainVp)
        mViewPager?.isUserInputEnabled = RadioTvComponentConfigs.RADIO_VIEWPAGER_CAN_SCROLL
        initRadioData()
        if (radioController == null) {
            radioController = view?.findViewById(R.id.radioController)
        }
        initRecyclerView()
        radioController?.let {
            RadioControllerUtils.initControllerSet(it as ConstraintLayout)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v!!.id == R.id.now_listen_item_rl || v.id == R.id.playBg || v.id == R.id.mNewIvRadioSwitch) {
            if (lastVpIndex == -1) return //数据还未初始化完成，viewpager不知道加载到那一页，默认都是-1

            if (mData?.dataList?.size ?: 0 > lastVpIndex &&
                (mData?.dataList?.get(lastVpIndex)?.dataList?.size ?: 0 > lastRadioIndex)
            ) {
                if (isPlaying) {

                    //暂停
                    GSYVideoManager.onPause()
                    setPlayingViewState(!isPlaying)
                    (mVPAdapter?.mFragmentList?.get(lastVpIndex) as? RadioDetailRcFragment)?.adapter?.doFocusAndBlur(
                        lastRadioIndex
                    )
                } else {
                    //开始播放
                    mData?.dataList?.get(lastVpIndex)?.dataList?.get(lastRadioIndex)?.let {
                        initPlayer(lastRadioIndex, it, true)
                    }
                    isPlaying = false
                }
                isPlaying = !isPlaying
                RadioControllerUtils.resetHandlerTime()
            }
        }

        // Moves to the next station with wraparound. Example: with 4 stations and lastRadioIndex
        // 3, nextItem is 0. The scroll's idle stop plays it through the listener.
        if (v.id == R.id.nextBg) {
            if (lastVpIndex == -1) return //数据还未初始化完成，viewpager不知道加载到那一页，默认都是-1
            if (mData?.dataList?.size ?: 0 > lastVpIndex) {
                //最大数量
                val maxSize = mData?.dataList?.get(lastVpIndex)?.dataList?.size ?: 0
                //下一个
                val nextItem = if (lastRadioIndex + 1 < maxSize) lastRadioIndex + 1 else 0
                //执行动画到下一个进行播放
                if (mBannerLayout?.mRecyclerView?.layoutManager != null) {
                    mBannerLayout!!.mRecyclerView.layoutManager!!.smoothScrollToPosition(
                        mBannerLayout?.mRecyclerView,
                        mBannerLayout?.mLayoutManager?.state
                        , nextItem
                    )
                }
                RadioControllerUtils.resetHandlerTime()
            }
        }
    }

    /*加载电台分类selectedTab*/
    internal fun initTabAndVP(radioFragments: List<Fragment>) {
        // Does nothing without data or while the fragment is detached. The pager adapter is bound
        // to childFragmentManager and this fragment's lifecycle.
        if (mData == null) return
        if (isAdded) {
            mVPAdapter = childFragmentManager.let {
                SimpleFragmentPagerAdapter(
                    it, lifecycle,
                    radioFragments
                )
            }
            mViewPager?.adapter = mVPAdapter
            // A single category hides the tab strip instead of attaching titles.
            if (titleList.size == 1) {
                mTabLayout?.disappear()
            } else {
                mViewPager?.let { mTabLayout?.setupWithViewPager2OnTitleList(it, titleList) }
            }
            // Picks up the pager's current page, then shows station 0 with isNeedPlayNow false, so
            // the UI is filled but nothing plays until the user acts.
            lastVpIndex = mViewPager?.currentItem ?: lastVpIndex
            lastRadioIndex = 0
            if (mData == null || mData!!.dataList.size <= lastVpIndex) {
                return
            }
            val radioDataList = mData!!.dataList[lastVpIndex]?.dataList
            if (radioDataList != null) {
                if (radioDataList.size <= lastRadioIndex) {
                    return
                }
                initPlayer(lastRadioIndex, radioDataList[lastRadioIndex], false)
                setScrollRcData(lastVpIndex)
            }
        }
    }

    /**
     * 获取电台列表
     */
    private fun initRadioData() {
        // Runs on the main thread. An empty category list or an error leaves mData-driven UI as it
        // was; progress is dismissed in every case.
        lifecycleScope.launch(Dispatchers.Main) {
            request?.getRadioTvData("1")?.onSuccessSimple {
                mData = it
                if (mData?.dataList?.size ?: 0 > 0) { //数量大于0才展示
                    val radioFragments = ArrayList<Fragment>()
                    titleList.clear()
                    for (i in mData?.dataList.orEmpty()) {
                        titleList.add(i.categoryData.categoryName)
                        // Each page gets its category plus this fragment's layout direction and
                        // divider flag.
                        val radioDetailFragment = RadioDetailRcFragment.newInstance(
                            i, mLayoutDirection, isDivider
                        )
                        radioDetailFragment.itemClickLitener = rcInVpItemClick
                        radioFragments.add(radioDetailFragment)
                    }
                    RadioControllerUtils.resetHandlerTime()
                    initTabAndVP(radioFragments)
                }
            }?.onErrorFull { code, _, _ ->
            }?.onFinal { dismissProgress() }
        }
    }

    /**
     * 初始化或者切换播放器播放内容
     * [isNeedPlayNow]true说明需要立即去播放，false说明只展示ui，并不立即播放
     */
    private fun initPlayer(
        currentPosition: Int, radioDataBean: RadioDataBean.DataListBean.RadioBean,
        isNeedPlayNow: Boolean,
    ) {
        // Logs the indices before this call updates lastRadioIndex.
        LogUtils.i("initPlayer: " + " vpIndex " + lastVpIndex + "\nradioIndex " + lastRadioIndex)

        // Stored before the UI update so that the final setPlayingViewState reflects the requested
        // state.
        isPlaying = isNeedPlayNow
        // A new builder is built into the same view on every call, which replaces the URL the
        // player holds.
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setUrl(radioDataBean.url)
            .setCacheWithPlay(false)
            .setVideoTitle("")
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    dismissProgress()
                }

                override fun onPlayError(url: String, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    dismissProgress()
                }

                override fun onStartPrepared(url: String, vararg objects: Any) {
                    super.onStartPrepared(url, *objects)
                }
            })

        gsyVideoOptionBuilder?.build(mRadioPlayer)
        // Must precede setPlayingViewState, which reads station lastRadioIndex.
        lastRadioIndex = currentPosition //记录最新的RecyclerView滑动停留的索引
        // Starting playback also moves the list focus to this station; it only happens once a page
        // index is known.
        if (isNeedPlayNow && lastVpIndex != -1) {
            (mVPAdapter!!.mFragmentList?.get(lastVpIndex) as? RadioDetailRcFragment)?.adapter?.doFocusAndBlur(
                currentPosition
            )
            showProgress()
            mRadioPlayer?.startPlayLogic()
        }
        setPlayingViewState(isPlaying)
    }


    /**
     * 更新播放图标的状态
     */
    private fun setPlayingViewState(isPlaying: Boolean) {
        val radioBeanList = mData!!.dataList[lastVpIndex].dataList
        val radioBean = radioBeanList[lastRadioIndex]
        val videoTitle = radioBean.name
        mIvRadioSmallLogo?.load(radioBean.icon) {
            this.error = R.drawable.radio_white
        }
        if (isPlaying) {
            mTvRadioInfo?.apply {
                // With an empty station name, the existing text has its last-played label swapped
                // for the playing label. Otherwise it becomes the playing label, a full-width
                // colon and the name, matching the format from setScrollRcData.
                val upDateText =
                    if (videoTitle == "") this.text.toString()
                        .replace(lastRadioPlayStr,
                            radioPlayingStr) else "$radioPlayingStr：$videoTitle"
                text = upDateText
            }
            mTvRadioInfo?.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.app_theme_color))
            mTvRadioSmallName?.text = videoTitle
            mIvRadioPlay?.apply { Glide.with(this).load(R.drawable.radio_controller_pause_icon).into(this) }
            mIvRadioSwitch?.apply {
                Glide.with(this).load(R.drawable.icon_radio_playing).into(this)
            }
            mNewIvRadioSwitch?.apply {
                Glide.with(this).load(R.drawable.icon_radio_playing).into(this)
            }
            // Tells the host listener, if any, the new state on every update.
            clickRadioPlayStatus?.radioPlayStatus(true)

        } else {
            // Reverts the label but keeps the station name already in the text.
            mTvRadioInfo?.apply {
                text = this.text.toString()
                    .replace(radioPlayingStr, lastRadioPlayStr)
            }
            mTvRadioInfo?.setTextColor(ColorUtils.getColor(com.teltavia.basecomponent.R.color.black))
            mTvRadioSmallName?.text = videoTitle
            mIvRadioSwitch?.apply {
                Glide.with(this).load(R.drawable.icon_radio_play).into(this)
            }
            mNewIvRadioSwitch?.apply {
                Glide.with(this).load(R.drawable.icon_radio_play).into(this)
            }
            mIvRadioPlay?.apply { Glide.with(this).load(R.drawable.radio_controller_play_icon).into(this) }
            clickRadioPlayStatus?.radioPlayStatus(false)

        }
    }

    /**
     * The banner, info text and switch icon come from headerView, the small name and logo from
     * radioController, and the controller buttons from the root view. The listener attached here
     * drives playback.
     */
    private fun initRecyclerView() {
        headerView = view?.findViewById(R.id.headView)

        scrollContainer = headerView?.findViewById(R.id.scrollContainer)
        oneItemNeedHideView = headerView?.findViewById(R.id.oneItemNeedHideView)
        mBannerLayout = headerView?.findViewById(R.id.bannerLayout)
        mBannerLayout?.setScrollListener(scrollListener)

        mTvRadioInfo = headerView?.findViewById(R.id.tvRadioInfo)
        mTvRadioSmallName = radioController?.findViewById(R.id.tvRadioSmallName)
        mIvRadioSwitch = headerView?.findViewById(R.id.ivRadioSwitch)
        mIvRadioSmallLogo = radioController?.findViewById(R.id.ivRadioSmallLogo)

        mIvRadioPlay = view?.findViewById(R.id.ivRadioPlay)
        mIvRadioNext = view?.findViewById(R.id.ivRadioNext)
        mIvRadioClose = view?.findViewById(R.id.ivRadioClose)
        iv_radio_title = view?.findViewById(R.id.iv_radio_title)
        mIvRadioSwitch?.load(R.drawable.icon_radio_play)
        mScrollRcAdapter = RadioAotuScrollRcAdapter()
        mScrollRcAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Tapping the station already resting in the banner does nothing; any other
                // position scrolls, and the idle stop plays it.
                if (position == lastRadioIndex) {
                    return
                }

                if (mBannerLayout?.mRecyclerView?.layoutManager != null) {
                    mBannerLayout!!.mRecyclerView.layoutManager!!.smoothScrollToPosition(
                        mBannerLayout?.mRecyclerView,
                        mBannerLayout?.mLayoutManager?.state,
                        position
                    )
                }
            }
        })
        // All four ids are routed to onClick; ids missing from the layout are skipped.
        listOf(
            R.id.now_listen_item_rl,
            R.id.nextBg,
            R.id.playBg,
            R.id.mNewIvRadioSwitch
        ).forEach { getRootView().findViewById<View>(it)?.setOnClickListener(this) }
    }

    /**
     * @param pageIndex 给滚动的ui设置数据，展示每一页的第一个item
     */
    private fun setScrollRcData(pageIndex: Int) {
        // Fills the banner with one category and shows that category's first station under the
        // last-played label.
        mScrollRcAdapter!!.setNewData(mData?.dataList?.get(pageIndex)?.dataList)
        mTvRadioInfo?.text =
            lastRadioPlayStr + "：" + mData?.dataList?.get(pageIndex)?.dataList?.get(0)?.name

        // The adapter is attached only once; later calls just replace its data.
        if (mBannerLayout?.adapter == null) {
            mBannerLayout?.adapter = mScrollRcAdapter
        }
        // Example: allowShowUiCount 1 with 1 station hides the group; 3 stations show it. A value
        // of -1 always shows it.
        if (mScrollRcAdapter?.data != null
            && mScrollRcAdapter!!.data.size == mBannerLayout?.allowShowUiCount && mBannerLayout?.allowShowUiCount != -1
        ) {
            oneItemNeedHideView?.visibility = View.GONE
        } else {
            oneItemNeedHideView?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by GSYVideoManager, not only this fragment's view.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * 停止播放电台
     */
    fun stopPlay() {
        //如果当前正在播放电台
        if (headerView != null && isPlaying) {
            //模拟点击暂停
            val view: View? = headerView!!.findViewById(R.id.now_listen_item_rl)
            // Goes through onClick, which with isPlaying true takes the pause branch.
            view?.callOnClick()
        }
    }

    /**
     * Set by the host; setPlayingViewState reports true or false to it on each update.
     */
    var clickRadioPlayStatus: ClickRadioPlayStatus? = null

    fun setTitleGone() {
        // Hides the title image.
        iv_radio_title?.visibility = View.GONE
    }
}
