/*
 * Shows a live TV page with a video player above a ViewPager2 of channel lists, and optional tabs
 * over the pages. The channel data is fetched through RadioTvRequest in lifecycleScope. Each
 * category becomes one LiveTvDetailRcFragment, and the first channel of the first category is
 * loaded into the player without starting it. Channel clicks on every page go through
 * rcInVpItemClick, which moves the focus highlight, records lastVpIndex and lastTvIndex, and plays
 * the stream. The play button replays that same pair. setVideoUrl keeps one reused option builder
 * whose callbacks switch the cover overlay and retry failed streams.
 */
package com.teltavia.radiotvcomponent.tv

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.RadioTvRequest
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import kotlinx.coroutines.launch

open class LiveTvFragment : BaseFragment() {

    private var play_tv: View? = null
    private var coverImg: ImageView? = null
    private var channel_tv: TextView? = null
    private var detailPlayer: XHLVideoView? = null
    private var isPlaying: Boolean = false

    private var mRequest: RadioTvRequest? = null
    /**
     * Created through XHLNet.create on first read and cached in mRequest, so every later read
     * returns the same instance.
     */
    val request: RadioTvRequest?
        get() {
            if (mRequest == null) {
                mRequest = XHLNet.create(RadioTvRequest::class.java)
            }
            return mRequest
        }
    /**
     * Holds the last successful response; rcInVpItemClick and onClick index into its dataList with
     * lastVpIndex and lastTvIndex, so those indices only make sense against this data.
     */
    internal var mData: RadioDataBean? = null
    /**
     * Typed as View, so tab binding in initTabAndVP happens only when the layout supplies an
     * XHLTabLayout.
     */
    internal var mTabLayout: View? = null
    private var mViewPager: ViewPager2? = null
    private var mVPAdapter: SimpleFragmentPagerAdapter? = null

    /**
     * Rebuilt on each response and cast to ArrayList for the tab layout, which holds because it
     * starts as an ArrayList and is only cleared and appended to.
     */
    var titleList: MutableList<String> = ArrayList()
    private var lastFocusIndex = 0
    /**
     * The value -1 means no channel has been prepared yet; onClick checks lastTvIndex for it
     * before indexing mData.
     */
    private var lastVpIndex = -1
    private var lastTvIndex = -1
    /**
     * Passed to each LiveTvDetailRcFragment; it comes from the arguments, default 1, and is
     * overwritten with 0 when Configs.appId is "23".
     */
    internal var mLayoutDirection = 1
    internal var isDivider = false
    /**
     * The value -1 means "keep the player's own layout"; initView only calls the setters for other
     * values.
     */
    private var CUSTOM_VIDEO_LAYOUT = -1
    private var CUSTOM_VIDEO_LAND_LAYOUT = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle, so callers must
        // always pass one, even an empty one.
        val bundle = requireArguments()
        mLayoutDirection = bundle.getInt("radiotv.tvfragment.direction", 1)
        isDivider = bundle.getBoolean("isDivider", false)

        CUSTOM_VIDEO_LAYOUT = bundle.getInt("radiotv.tvfragment.videocustomlayout", -1)
        CUSTOM_VIDEO_LAND_LAYOUT = bundle.getInt("radiotv.tvfragment.videocustomlandlayout", -1)
    }

    override fun loadData() {
        initLiveTvData()
    }

    override fun getLayoutId(): Int {
        return R.layout.tv_fragment_layout
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    /**
     * Finds the views and configures the player before any builder is set, then requests data.
     */
    protected fun initView() {
        play_tv = requireView().findViewById(R.id.play_tv)
        coverImg = requireView().findViewById(R.id.cover_img)
        channel_tv = requireView().findViewById(R.id.channel_tv)
        detailPlayer = requireView().findViewById(R.id.live_video)
        detailPlayer?.let { detailPlayer ->
            if (CUSTOM_VIDEO_LAYOUT != -1) {
                detailPlayer.setCustomLayoutRes(CUSTOM_VIDEO_LAYOUT)
            }
            if (CUSTOM_VIDEO_LAND_LAYOUT != -1) {
                detailPlayer.setLandCustomLayoutRes(CUSTOM_VIDEO_LAND_LAYOUT)
            }
            // Registers the player as an observer, so it receives this fragment's lifecycle
            // events.
            lifecycle.addObserver(detailPlayer)
            mTabLayout = requireView().findViewById(R.id.mainSlide)
            mViewPager = requireView().findViewById(R.id.mainVp)
            // Orientation is forced to landscape before entering window fullscreen; the
            // onQuitFullscreen callback sets portrait again.
            detailPlayer.fullscreenButton.setOnClickListener {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                detailPlayer.startWindowFullscreen(requireContext(), true, true)
            }

            // Leaving fullscreen from the player's back control goes through onBackProcess, the
            // same path used for the fragment's back handling.
            detailPlayer.setBackFromFullScreenListener {
                onBackProcess()
            }
            detailPlayer.backButton.visibility = View.GONE
        }
        play_tv?.setOnClickListener(this)
        initLiveTvData()
    }

    internal fun initTabAndVP(radioFragments: List<Fragment>) {
        mData?.run {
            if (isAdded) { //fragment loadData之前,与activity分离了，就会抛异常
                mVPAdapter = SimpleFragmentPagerAdapter(childFragmentManager, lifecycle, radioFragments)
                // Relies on initView having assigned mViewPager from mainVp.
                val vp = mViewPager!!
                vp.adapter = mVPAdapter
                //Tab 需要与 ViewPager 绑定，mTabLayout 声明为 View
                //所以需要 强制转换一下类型
                mTabLayout?.let {
                    if (it is XHLTabLayout) {
                        it.setupWithViewPager2OnTitleList(vp, titleList as ArrayList<String>)
                    }
                }
                // Only the first channel of the first category is preselected: with categories
                // A{ch1, ch2} and B{ch3}, channel_tv shows ch1, ch1's URL is loaded with start
                // false, lastVpIndex becomes the pager's current item (0 right after the adapter
                // is set), and lastTvIndex becomes 0.
                if (dataList.size > 0) {
                    val dataListTemp = dataList[0].dataList
                    if (dataListTemp.size > 0) {
                        val radioBean = dataListTemp[0]
                        channel_tv!!.text = radioBean.name
                        val videoUrl = radioBean.url
                        val videoNam = radioBean.name
                        setVideoUrl(videoUrl, videoNam, false)
                        lastVpIndex = vp.currentItem
                        lastTvIndex = 0
                    }
                }

            }
        }
    }

    /**
     * Shows progress, requests the data, then builds the pages, titles and tabs on success;
     * onFinal dismisses progress after both success and error.
     */
    private fun initLiveTvData() {
        showProgress()
        lifecycleScope.launch {
            request!!
                .getRadioTvData("2")
                .onSuccessSimple {
                    mData = it
                    mData?.run {
                        // With a null or empty dataList nothing is rebuilt, so pages and tabs from
                        // an earlier response stay as they were.
                        if (ObjectUtils.isNotEmpty(dataList)) {
                            //VP 对应的 Fragment集合
                            val radioFragments = ArrayList<Fragment>()
                            //先清空titleList
                            titleList.clear()
                            for (datum in dataList) {
                                val categoryName = datum.categoryData.categoryName
                                // Categories with empty names add no title, so titleList can be
                                // shorter than the page list; when every name is empty the tab
                                // view is hidden below.
                                if (categoryName.isNullOrEmpty().not()) titleList.add(categoryName)
                                if (Configs.appId == "23") {
                                    mLayoutDirection = 0
                                }
                                // Every page gets the same click lambda, so all channel selection
                                // flows through rcInVpItemClick.
                                LiveTvDetailRcFragment.newInstance(datum, mLayoutDirection, isDivider).apply {
                                    //给VP中的每个RecyclerView设置监听器
                                    setItemClickLitener(rcInVpItemClick)
                                }.also { radioFragments.add(it) }
                            }
                            //初始化 VP 与 Tab
                            if (titleList.size == 0) {
                                mTabLayout?.visibility = View.GONE
                            } else {
                                mTabLayout?.visibility = View.VISIBLE
                            }
                            initTabAndVP(radioFragments)
                            parentFragmentManager.beginTransaction()
                        }

                    }

                }.onError {
                    ToastUtils.showLong("暂无数据")
                }.onFinal {
                    dismissProgress()
                }

        }
    }

    /**
     * Built once on the first non-empty URL; later calls only change URL and title, so its
     * callbacks and flags are registered a single time and shared by every channel.
     */
    private var gsyVideoOptionBuilder: XHLVideoOptionBuilder? = null
    //这里 mVPAdapter 不为空,不然走不到这里啊,设置adapter时已经初始化了,所以不会为空
    //这里 adapter 也 不用刷新
    //1. 保存上一个 Adapter 中 显示的 index, 和 VP的currentItem
    //2. 对比是否是同一个 VP ,如果不是,lastItem 就为 相应index中的 rcFragment 中的 rcList 设置 Item 失焦
    //3. 为 currentItem 对应的 rcFragment 中选中的 Item 设置焦点
    internal val rcInVpItemClick: (Int) -> Unit ={ pos->
        if (lastVpIndex != mViewPager!!.currentItem){
            (mVPAdapter!!.mFragmentList?.getOrNull(lastVpIndex) as? LiveTvDetailRcFragment)?.adapter?.doFocusAndBlur(-1)
            // Worked case: lastVpIndex 0, the user taps position 2 on page 1; page 0's adapter
            // blurs with -1, lastVpIndex becomes 1, page 1 focuses item 2, and
            // dataList[1].dataList[2] plays. getOrNull lets the blur step pass over an index of
            // -1.
            lastVpIndex = mViewPager!!.currentItem
        }
        (mVPAdapter!!.mFragmentList?.get(lastVpIndex) as? LiveTvDetailRcFragment)?.adapter?.doFocusAndBlur(pos)
        val radioBean = mData!!.dataList[lastVpIndex].dataList[pos]
        val videoUrl = radioBean.url
        val videoName = radioBean.name
        lastTvIndex = pos
        channel_tv?.text = videoName
        setVideoUrl(videoUrl, videoName, true)
    }
    /**
     * Shared by every channel because the error callback lives on the one reused builder, so
     * retries used up by one stream carry over to the next until a stream prepares.
     */
    private var repeatRequestLimitCount = 3
    /**
     * Only the play button is handled; it needs a prepared channel, which exists once initTabAndVP
     * or a channel click has set lastTvIndex.
     */
    override fun onClick(v: View) {
        if (v!!.id == R.id.play_tv) {
            if (lastTvIndex == -1) {
                ToastUtils.showLong("暂无数据")
                return
            }
            // Play replays and marks the last selected channel on the page it was selected from.
            (mVPAdapter!!.mFragmentList?.get(lastVpIndex) as? LiveTvDetailRcFragment)?.adapter?.doFocusAndBlur(lastTvIndex)
            // Uses the index pair last written by initTabAndVP or rcInVpItemClick, so it replays
            // the channel last shown in channel_tv.
            val radioBean = mData!!.dataList[lastVpIndex].dataList[lastTvIndex]
            setVideoUrl(radioBean.url, radioBean.name, true)
        }
    }

    private fun playVideo() {
        detailPlayer!!.startPlayLogic()
    }

    /**
     * Hides the idle overlay (play button, channel name, cover) while a stream prepares or plays.
     */
    private fun goneReadyUi() {
        play_tv?.visibility = View.GONE
        channel_tv?.visibility = View.GONE
        coverImg!!.visibility = View.GONE
    }

    /**
     * Shows the idle overlay again when the player returns to normal or a stream completes.
     */
    private fun showReadyUi() {
        play_tv?.visibility = View.VISIBLE
        channel_tv?.visibility = View.VISIBLE
        coverImg!!.visibility = View.VISIBLE
    }

    /**
     * An empty URL only shows a toast and leaves the player untouched. Otherwise the old stream is
     * released, the builder is set, and playback starts only when needStartRightNow is true.
     */
    private fun setVideoUrl(videoUrl: String, name: String, needStartRightNow: Boolean) {
        if (!TextUtils.isEmpty(videoUrl)) {
            // Releasing first stops the previous stream before the new builder is applied, so two
            // channels never play at once through this player.
            detailPlayer!!.release()
            GSYVideoManager.releaseAllVideos()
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
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setSeekRatio(1f)
                    .setBottomProgressBarDrawable(null)
                    .setUrl(videoUrl)
                    .setCacheWithPlay(false)
                    .setVideoTitle(name)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        // A stream that ends on its own brings the overlay back so the user can
                        // press play again.
                        override fun onAutoComplete(url: String, vararg objects: Any?) {
                            super.onAutoComplete(url, *objects)
                            showReadyUi()
                        }

                        override fun onPlayError(url: String, vararg objects: Any?) {
                            super.onPlayError(url, *objects)
                            // Scans the callback arguments for the first StandardGSYVideoPlayer
                            // and returns after handling it, so one error schedules at most one
                            // retry.
                            objects.forEach {
                                if (it is StandardGSYVideoPlayer) {
                                    // Retries a failed stream at most 3 times. Each retry rebuilds
                                    // the player with the same URL and restarts it 1000 ms later.
                                    // The counter only drops inside the delayed task, so errors
                                    // arriving within that second still see the old count.
                                    // onPrepared sets it back to 3.
                                    if (repeatRequestLimitCount > 0) {
                                        // Reapplies the shared builder with the failing URL to the
                                        // player that reported the error.
                                        gsyVideoOptionBuilder!!.setUrl(url).build(it)
                                        Handler().postDelayed({
                                            it.startPlayLogic()
                                            repeatRequestLimitCount--
                                        }, 1000)
                                    } else {
                                        // Once retries are used up, only a log line is written;
                                        // the overlay is left in whatever state the player set.
                                        Log.i("zp", "已经请求了三次了")
                                    }
                                    return
                                }

                            }

                        }

                        // Hides the overlay as soon as preparation starts, before the first frame.
                        override fun onStartPrepared(url: String?, vararg objects: Any?) {
                            super.onStartPrepared(url, *objects)
                            goneReadyUi()
                        }

                        override fun onPrepared(url: String?, vararg objects: Any?) {
                            super.onPrepared(url, *objects)
                            repeatRequestLimitCount = 3
                        }

                        override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                            super.onQuitFullscreen(url, *objects)
                            // Restores portrait, undoing the landscape request made by the
                            // fullscreen button.
                            activity!!.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            // Playing or buffering keeps the play button and channel name hidden;
                            // any other state shows them. The cover image is not changed here.
                            if (detailPlayer!!.currentState == GSYVideoView.CURRENT_STATE_PLAYING || detailPlayer!!.currentState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                                play_tv!!.visibility = View.GONE
                                channel_tv!!.visibility = View.GONE
                            } else {
                                play_tv!!.visibility = View.VISIBLE
                                channel_tv!!.visibility = View.VISIBLE
                            }
                        }
                    }) as XHLVideoOptionBuilder

            } else {
                // Later calls change only URL and title; the callbacks and flags from the first
                // build stay in force.
                gsyVideoOptionBuilder!!
                    .setUrl(videoUrl)
                    .setVideoTitle(name)

            }
            // Applying the builder loads the URL and title into the player; playback starts only
            // through playVideo.
            detailPlayer?.setBuilder(gsyVideoOptionBuilder)

            if (needStartRightNow) {
                playVideo()
            }

        } else {
            ToastUtils.showLong("视频地址有误")
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the current video; releasing happens in onDestroyView and when the fragment
        // becomes invisible.
        detailPlayer?.onVideoPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser && detailPlayer != null) { //切换fragment时释放视频
            // releaseAllVideos acts on the GSYVideoManager singleton, so it stops whatever GSY
            // video is active, not only this fragment's player.
            GSYVideoManager.releaseAllVideos()
        }
    }

    override fun onBackProcess(): Boolean {
        // Returns true when a window fullscreen was closed, which tells the caller the back press
        // was handled.
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases playback with the view; initView looks up the player again when a new view is
        // created.
        GSYVideoManager.releaseAllVideos()
    }
}
