/*
 * Shows a radio player, with a controller bar that can slide out of sight, above tabbed news
 * lists. onCreate picks the column id from the arguments. loadData builds one tab per child column
 * from the local database, then fetches station data and selects the first station's first stream.
 * Taps on the cover, play and next areas go through doPlayRadio, which flips isPlaying and builds
 * a new player whenever playback starts. Each playback or controller action restarts a six-second
 * timer that collapses the bar by editing a ConstraintSet cloned in initView, and pausing or
 * hiding the fragment stops playback.
 */
package com.teltavia.radiotvcomponent.radio.jiangjin

import android.os.Bundle
import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.getRouterFragment
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.RadioTvRequest
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @menu: 江津区广播 - 带有新闻列表
 *
 */
class RadioFragmentWithNews : BaseFragment(){

    /**
     * Each view is looked up on first access and then kept, so these must only be read once the
     * root view exists.
     */
    private val mainTab by lazy { getRootView().findViewById<XHLTabLayout>(R.id.mainTab) }
    private val mainVp by lazy { getRootView().findViewById<ViewPager2>(R.id.mainVp) }
    private val tvRadioSmallName by lazy { getRootView().findViewById<TextView>(R.id.tvRadioSmallName) }
    internal val coverImg by lazy { getRootView().findViewById<ImageView>(R.id.coverImg) }
    private val ivRadioPlay by lazy { getRootView().findViewById<ImageView>(R.id.ivRadioPlay) }
    private val playImg by lazy { getRootView().findViewById<ImageView>(R.id.playImg) }
    private val radioController by lazy { getRootView().findViewById<ConstraintLayout>(R.id.radioController) }
    private val nextBg by lazy { getRootView().findViewById<View>(R.id.nextBg) }
    private val ivRadioSmallLogo by lazy { getRootView().findViewById<ImageView>(R.id.ivRadioSmallLogo) }
    private val playBg by lazy { getRootView().findViewById<View>(R.id.playBg) }
    private val hideBg by lazy { getRootView().findViewById<View>(R.id.hideBg) }
    private val expandBg by lazy { getRootView().findViewById<View>(R.id.expandBg) }
    private val radioPlayer by lazy { getRootView().findViewById<XHLVideoView>(R.id.radioPlayer) }

    /**
     * Created once, in initTabAndVP, the first time the pager has no adapter.
     */
    private var mVPAdapter : SimpleFragmentPagerAdapter? = null
    /**
     * Holds one title per child column, in the order the database returns them.
     */
    private val titleArr = mutableListOf<String>()
    private val newsFragments = mutableListOf<Fragment>()

    // 控制条收起Handler
    internal val collaspeHandler = Handler()
    /**
     * Posted by resetHandlerTime and runs six seconds after the last playback or controller
     * action, unless another action reposts it first.
     */
    internal val collaspeRunnable = Runnable {
        // 收起
        doControllerAnim(false)
    }

    /**
     * Starting constraints of radioController, taken in initControllerSet; doControllerAnim edits
     * and reapplies this set and does nothing while it is null.
     */
    private var mainConstraintSet: ConstraintSet? = null
    private var gsyVideoOptionBuilder: GSYVideoOptionBuilder?= null
    /**
     * Stream URL of the selected station; while empty, doPlayRadio only shows a toast.
     */
    internal var radioUrl = ""
    /**
     * Flipped only in doPlayRadio, and forced to false before switching stations so that the
     * switch always starts playback.
     */
    private var isPlaying = false
    internal var mRadioBeans = mutableListOf<RadioDataBean.DataListBean.RadioBean>()
    internal var mData : RadioDataBean?= null
    internal var mRadioBean : RadioDataBean.DataListBean.RadioBean?= null
    /**
     * Position of mRadioBean in mRadioBeans; -1 until a station list loads, which makes the next
     * button do nothing.
     */
    internal var mCurrentPlayIndex = -1



    /**
     * Parent code whose child columns become the news tabs.
     */
    private var colunmId : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: with "id" set to "A" and a columnInfo whose relateColumnId is "B", the result
        // is "B"; if relateColumnId is null, it stays "A".
        arguments?.let {
            colunmId = it.getString("id")
            // The column generator hands the column as "columnInfo"; its related column id overrides "id".
            (it.getSerializable("columnInfo") as? ColumnInfoEntity)?.relateColumnId?.let { id -> colunmId = id }
        }
    }

    override fun loadData() {

        // Tabs are built from local data first; the network request only fills in the radio part
        // later.
        initFragment()
        getData()
    }

    private fun initFragment(){

        val columnEntities = XHLDb.column().getListByParentCode(colunmId.toString())

        titleArr.clear()

        columnEntities.forEach { entity ->

            titleArr.add(entity.name)

            // The router is given the child column's code as "id", so each page lists the news of
            // its own column.
            val newsListFragment = "hlcore/newslistfragment".getRouterFragment {
                putString("id", entity.code)
            }

            if (newsListFragment == null) {
                return@forEach
            }

            newsFragments.add(newsListFragment)
        }

        // Does nothing until the view exists, and builds the pager only once.
        initTabAndVP()
    }

    private fun getData(){

        // Launched in lifecycleScope on the main thread, so the result is applied to views
        // directly and the request is cancelled with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(RadioTvRequest::class.java).getRadioTvData("1")
                .onSuccessSimple {
                    mData = it
                    mRadioBeans.clear()
                    // Flattens the stations of every group into one list; for example, groups with
                    // 2 and 1 stations give indices 0 to 2.
                    it?.dataList?.forEach { dataList ->
                        dataList.radio?.let { radios -> mRadioBeans.addAll(radios) }
                    }
                    if (mRadioBeans.isNotEmpty()) {
                        mCurrentPlayIndex = 0
                        mRadioBean = mRadioBeans[0]
                        // A first station with no streams leaves the URL empty.
                        radioUrl = mRadioBean?.streams?.getOrNull(0)?.url ?: ""
                        // Prepares the player without starting it and shows the station's name and
                        // icon.
                        initVideoView(false)
                    }
                }
                .onError { }
                .onFinal { }
        }
    }

    fun initView() {
        if(view != null){

            // At this point mRadioBean is usually still null, so the player is built with an empty
            // URL and setPlayingViewState returns early.
            initVideoView(false)

            // init click
            listOf(coverImg,nextBg,playBg,hideBg,expandBg).forEach { it?.setOnClickListener(this) }

            // 初始化ConstraintSet
            initControllerSet()
        }
    }

    /**
     * Only stops when something is playing, because playOrStopRadio(false) returns when isPlaying
     * is already false.
     */
    override fun fragmentHidden() {
        if(view != null){
            // 停止播放
            playOrStopRadio(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // 停止播放
        playOrStopRadio(false)
    }

    private fun initControllerSet() {
        mainConstraintSet = ConstraintSet().apply {
            // Copies the layout's current constraints; this copy is the base state that every
            // later animation changes.
            clone(radioController as ConstraintLayout)
        }
    }

    /**
     * 初始化视频播放
     */
    fun initVideoView(isNeedPlayNow : Boolean){

        // A new builder is made on each call because the URL is fixed at build time; a station
        // change needs a fresh build.
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setUrl(radioUrl)
            .setCacheWithPlay(false)
            .setVideoTitle("")
            .setVideoAllCallBack(object : GSYSampleCallBack() {})
        gsyVideoOptionBuilder!!.build(radioPlayer)

        if(isNeedPlayNow) {
            radioPlayer?.startPlayLogic()
        }

        // 生命周期使用
        radioPlayer?.let { lifecycle.addObserver(it) }

        // Shows pause icons only when playback was started by this call.
        setPlayingViewState(isNeedPlayNow)
    }

    /**
     * 设置播放中/播放界面View的状态
     */
    private fun setPlayingViewState(isPlaying : Boolean){
        // Nothing to show before a station is selected or after the fragment is detached.
        if(context == null || mRadioBean == null){
            return
        }

        // 文字
        val radioName = mRadioBean?.name

        // 小logo
        ivRadioSmallLogo?.load(mRadioBean?.icon)

        // 封面图
        coverImg?.load(mRadioBean?.icon) { }

        // Both branches set the same name; only the icons differ, pause icons while playing and
        // play icons otherwise.
        if (isPlaying){

            tvRadioSmallName?.text = radioName

            // 播放按钮
            ivRadioPlay?.load(R.drawable.radio_controller_pause_icon)

            playImg?.load(R.drawable.icon_radio_bg_pause)

        }else{

            tvRadioSmallName?.text = radioName

            // 播放按钮
            ivRadioPlay?.load(R.drawable.radio_controller_play_icon)

            // 播放按钮
            playImg?.load(R.drawable.icon_radio_bg_play)

        }
    }

    /**
     * 播放广播方法
     */
    fun playOrStopRadio(play : Boolean = true){

        // Example: playOrStopRadio(false) while playing reaches doPlayRadio, which takes the stop
        // branch; while stopped, it returns at once.
        if(isPlaying == play){

            return
        }

        doPlayRadio()
    }

    /**
     * 初始化TabLayout和ViewPager
     */
    private fun initTabAndVP(){
        if(view != null){

            if (mainVp?.adapter == null) {

                //初始化Adapter
                mVPAdapter = SimpleFragmentPagerAdapter(
                    childFragmentManager,
                    this@RadioFragmentWithNews.lifecycle,
                    newsFragments
                )
                mainVp?.adapter = mVPAdapter

                // 绑定Tab
                if (titleArr.isNotEmpty()) {
                    mainVp?.let {
                        // The cast works because mutableListOf creates an ArrayList.
                        mainTab?.setupWithViewPager2OnTitleList(it, titleArr as ArrayList<String>)
                    }
                }

            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)

        when (v) {
            // Both the cover and the play background toggle playback.
            coverImg, playBg -> {
                // 停止或播放
                doPlayRadio()
            }

            nextBg -> {

                if (mCurrentPlayIndex == -1) {
                    return
                }

                // The index grows before the comparison; with 3 stations, index 0 becomes 1 and
                // switches, while index 2 becomes 3, fails the check and nothing changes.
                if(mRadioBeans?.size?: 0 > ++ mCurrentPlayIndex){
                    mRadioBean = mRadioBeans?.get(mCurrentPlayIndex)
                    radioUrl = mRadioBean?.streams?.getOrNull(0)?.url ?: ""
                    // Forces the start branch so the new URL is built and played even if the old
                    // station was playing.
                    isPlaying = false
                    doPlayRadio()
                }

                // Keeps the controller open for another six seconds after each press.
                resetHandlerTime()
            }

            hideBg -> {
                doControllerAnim(false)
            }

            expandBg -> {
                doControllerAnim(true)
            }
        }

    }

    private fun doPlayRadio() {

        // No station or stream is loaded, so playback state stays as it was.
        if (ObjectUtils.isEmpty(radioUrl)) {
            ToastUtils.showLong("当前没有可收听的广播")
            return
        }

        // Stopping pauses through the shared GSYVideoManager; starting builds a new player with
        // the current URL.
        if (isPlaying) {
            // 播放中,点击就是停止
            GSYVideoManager.onPause()
            // 更新View
            setPlayingViewState(!isPlaying)
        } else {
            // 播放暂停中
            initVideoView(true)
        }

        // Flipped after either branch, so isPlaying now describes the state just entered.
        isPlaying = !isPlaying

        // 重置handler
        resetHandlerTime()
    }

    private fun resetHandlerTime() {
        collaspeHandler.apply {
            // Clears any pending collapse so only one timer is pending at a time.
            removeCallbacksAndMessages(null)
            postDelayed(collaspeRunnable, 6000)
        }
    }

    /**
     * 执行控制条动画
     */
    private fun doControllerAnim(isShow: Boolean) {
        // Skips the animation until initView has cloned the constraint set.
        if (radioController == null || mainConstraintSet == null) {
            return
        }

        // 创建切换动画
        val transition = AutoTransition()
        // Duration of one expand or collapse, in milliseconds.
        transition.duration = 1000

        // 开始切换动画(需要开始,结束,动画三部分)
        TransitionManager.beginDelayedTransition(radioController as ConstraintLayout, transition)

        // 展开控制条
        mainConstraintSet?.let {

            // Expanded: the controller starts at the container's start with a 1 dp margin and its
            // end is freed; the expand button group is hidden and the auto-collapse timer is
            // started.
            if (isShow) {
                // 重置Handler
                it.connect(R.id.controller, ConstraintSet.START, R.id.radioController, ConstraintSet.START)
                it.setMargin(R.id.controller, ConstraintSet.START, SizeUtils.dp2px(1f))
                it.clear(R.id.controller, ConstraintSet.END)
                it.setVisibility(R.id.expandGroup, View.GONE)

                resetHandlerTime()
            } else {
                // 收起控制器
                it.connect(R.id.controller, ConstraintSet.END, R.id.radioController, ConstraintSet.START)
                // Collapsed: the controller's end is already tied to the container's start, which
                // pushes the controller past the left edge; the expand group is shown so it can be
                // reopened.
                it.clear(R.id.controller, ConstraintSet.START)
                it.setVisibility(R.id.expandGroup, View.VISIBLE)
            }

            // Applied after beginDelayedTransition, so the change animates.
            it.applyTo(radioController as ConstraintLayout)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.radio_fragment_with_news_layout
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending collapse so it cannot run after the fragment is destroyed.
        collaspeHandler?.removeCallbacksAndMessages(null)
    }
}
