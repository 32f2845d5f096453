/*
 * Shows the detail screen for the audio that XHLGlobalRadioControllerV2 is currently playing: a
 * header with title, picture, source and publish time, a seek bar, play/pause/next/previous
 * controls and a bottom-sheet play list. Taps on the controls call the controller. The controller
 * reports back through start, pause, resume, progress and finish callbacks, registered under this
 * fragment's hashCode() in initViewInOnViewCreated and removed in onDestroy, and these refresh the
 * views and mark the playing row. Dragging the sheet fades the top bar and the list in and out.
 * Two more buttons share the current audio and jump to its origin page.
 */
package com.teltavia.radiotvcomponent.radio

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.addStatusBarHeightMargin
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.checkZj
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.resetLayoutParams
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.progressbar.view.XHLPlayerLineProgressBar
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.entity.RadioPlayListDetailEntity
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 音频播放详情页面
 */
class RadioPlayListDetailFragment: BaseGenerateFragment() {

    /**
     * Read once from the fragment arguments, and a missing bundle or key counts as false. When
     * true, the play-list sheet is forced to STATE_EXPANDED after the list's first layout pass.
     */
    private val mEnterExpanded: Boolean by lazy {
        arguments?.getBoolean("radiotv.radioPlayListDetail.expand", false) ?: false
    }

    /**
     * This and the other lazy view fields look up their id in this.view on first access and keep
     * that result, so they are meant to be read only once the view exists.
     */
    private val mIvBgImage by lazy {
        this.view?.findViewById<ImageView>(R.id.ivPageBg)
    }

    private val mVStatusBarBg by lazy {
        this.view?.findViewById<View>(R.id.vStatusBarBg)
    }

    private val mVTopBarLocator by lazy {
        this.view?.findViewById<View>(R.id.vTopBarLocator)
    }

    private val mTvTitleExpanded by lazy {
        this.view?.findViewById<TextView>(R.id.tvTitleExpanded)
    }

    // 来源
    private val mTvSource by lazy {
        view?.findViewById<TextView>(R.id.tvSource)
    }

    // 发布时间
    private val mTvPublishTime by lazy {
        view?.findViewById<TextView>(R.id.tvPublishTime)
    }

    private val mClSheet by lazy {
        this.view?.findViewById<ConstraintLayout>(R.id.clSheet)
    }

    private val mTvPlayListCount by lazy {
        this.view?.findViewById<TextView>(R.id.tvPlayListCount)
    }

    private val mIvPlayerBgExpanded by lazy {
        this.view?.findViewById<ImageView>(R.id.ivPlayerBgExpanded)
    }

    private val mClPlayListBg by lazy {
        this.view?.findViewById<View>(R.id.vPlayListBg)
    }

    private val mRvPlayList by lazy {
        this.view?.findViewById<RecyclerView>(R.id.rvPlayList)
    }

    /**
     * The list adapter is built while the fragment object is constructed, from getRadioList(), so
     * it holds the controller's audio list as it was at that moment, with every entry converted to
     * RadioPlayListDetailEntity.
     */
    private val mListAdapter = object : BaseRcAdapter<NewsEntity, BaseViewHolder>(
        R.layout.rc_item_radio_play_list,
        this@RadioPlayListDetailFragment.getRadioList()
    ) {

        // The row last marked as playing, kept so the next setPlayingItem call can clear that row
        // before marking the new one.
        private var mCurrent: NewsEntity? = null

        // Binds both title views, then applies the playing decoration, but only to
        // RadioPlayListDetailEntity items, because only they carry the playing flag.
        override fun convert(helper: BaseViewHolder, item: NewsEntity) {
            val tvTitle = helper.getViewOrNull(R.id.tvTitle) as? TextView
            tvTitle?.text = item.title
            val tvTitleStatic = helper.getViewOrNull(R.id.tvTitleStatic) as? TextView
            tvTitleStatic?.text = item.title
            if (item is RadioPlayListDetailEntity) {
                (helper.getViewOrNull(R.id.ivPlaying) as? ImageView)?.let { ivPlaying ->
                    if (item.playing) {
                        // The playing row shows an animated GIF indicator, and every other row
                        // hides the indicator with GONE.
                        Glide.with(ivPlaying)
                            .asGif()
                            .load(R.drawable.radio_play_list_detail_playing)
                            .into(ivPlaying)
                        ivPlaying.visibility = View.VISIBLE
                    } else {
                        ivPlaying.visibility = View.GONE
                    }
                }
                (helper.getViewOrNull(R.id.tvTitle) as? TextView)?.let {
                    it.setTextColor(it.context.color(R.color.radio_play_list_detail_list_playing))
                }
                // The mask and static title are made INVISIBLE on the playing row, so they keep
                // their space, and are VISIBLE on every other row.
                helper.getViewOrNull<View>(R.id.vMarqueeMask)?.visibility = if (item.playing) View.INVISIBLE else View.VISIBLE
                (helper.getViewOrNull(R.id.tvTitleStatic) as? TextView)?.visibility = if (item.playing) View.INVISIBLE else View.VISIBLE
            }
            // The position is read when the row is clicked, not when it is bound, so it follows
            // later insertions or moves. playItem passes it straight to the controller as an
            // index.
            helper.itemView.setOnClickListener {
                this@RadioPlayListDetailFragment.playItem(helper.adapterPosition)
            }
        }

        // Moves the playing mark from mCurrent to the row whose id matches, stores the given
        // duration on that row and rebinds both rows through setData.
        fun setPlayingItem(id: String, duration: Long) {
            // An empty id returns early, so the old mark stays; currentAudio() being null becomes
            // "" through orEmpty() at the call sites.
            if (id.isEmpty()) return
            mCurrent?.let {
                if (it is RadioPlayListDetailEntity) {
                    it.playing = false
                    setData(data.indexOf(mCurrent), it)
                }
            }
            // Only the first row with a matching id is marked. When no row matches, the old row
            // has already been cleared and mCurrent still points to it.
            data.firstOrNull { it.id == id }?.let {
                val index = data.indexOf(it)
                if (it is RadioPlayListDetailEntity) {
                    it.playing = true
                    it.duration = duration
                }
                setData(index, it)
                mCurrent = it
            }
        }

    }

    private val seekBar by lazy {
        this.view?.findViewById<XHLPlayerLineProgressBar>(R.id.seekBar)
    }

    private val playImg by lazy {
        this.view?.findViewById<ImageView>(R.id.playImg)
    }

    private val titleTv by lazy {
        this.view?.findViewById<TextView>(R.id.titleTv)
    }

    private val newsPicImg by lazy {
        this.view?.findViewById<ImageView>(R.id.newsPicImg)
    }

    /**
     * Sets up insets, sizes, click handling and controller callbacks, then fills the views from
     * the controller's current state. The callbacks must be removed again in onDestroy.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        rootView.findViewById<View>(R.id.clPageContent)?.addStatusBarHeightMargin()
        // The status-bar background gets the real status-bar height, so its alpha fade in
        // changeViewStateByOffset covers exactly that strip.
        mVStatusBarBg?.resetLayoutParams { this.height = BarUtils.getStatusBarHeight() }
        mRvPlayList?.apply {
            val params = layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.constrainedHeight = true
                // Caps the list height at the app screen height minus 50.dp() + 175.dp() +
                // 45.dp(), i.e. 270.dp() in total. It applies only when the list sits in a
                // ConstraintLayout, and constrainedHeight lets the cap take effect.
                params.matchConstraintMaxHeight = ScreenUtils.getAppScreenHeight() - 50.dp() - 175.dp() - 45.dp()
            }
            layoutParams = params
        }
        // Each of these ids is routed to onClick, which tells them apart by view id.
        listOf(
            R.id.ivBack,
            R.id.vShareLocator,
            R.id.nextLayer,
            R.id.previousLayer,
            R.id.playImg,
            R.id.ivOrigin,
            R.id.listImg,
            R.id.tvBtnPlayListClose
        ).forEach { getRootView().findViewById<View>(it)?.setOnClickListener(this) }
        // Greys out and blocks previous/next right away, before any start callback arrives.
        checkNextAndPreviousBtn()
        XHLGlobalRadioControllerV2.apply {
            // Runs each time the controller starts an item, with i as its duration. It refreshes
            // the header, the button states and the list mark in that order, passing i on to
            // setPlayingItem.
            registerStartListener(this@RadioPlayListDetailFragment.hashCode()) { entity, i ->
                // 根据播放器实现，这里需要手动把播放时长赋值给播放时进度条
                this@RadioPlayListDetailFragment.seekBar?.totalTime = i
                this@RadioPlayListDetailFragment.playImg?.load(R.drawable.radiotv_component_for_play_pause_icon)
                this@RadioPlayListDetailFragment.loadAudioInfo()
                this@RadioPlayListDetailFragment.checkNextAndPreviousBtn()
                val h = currentAudio()
                this@RadioPlayListDetailFragment.mListAdapter.setPlayingItem(h?.id.orEmpty(), i)
            }
            registerPauseListener(this@RadioPlayListDetailFragment.hashCode()) { entity ->
                this@RadioPlayListDetailFragment.playImg?.load(R.drawable.radiotv_component_for_play_play_icon)
            }
            registerResumeListener(this@RadioPlayListDetailFragment.hashCode()) { entity ->
                this@RadioPlayListDetailFragment.playImg?.load(R.drawable.radiotv_component_for_play_pause_icon)
            }
            // Example: current 30000 and duration() 120000 give 0.25. A duration() of 0 makes the
            // divisor 0.1, so any progress is capped at 1.0.
            registerProgressListener(this@RadioPlayListDetailFragment.hashCode()) { current: Long ->
                // 设置seekBar进度
                this@RadioPlayListDetailFragment.seekBar?.percent = (current / duration().toFloat().coerceAtLeast(0.1F)).coerceAtMost(1.0F)
            }
            // The play icon is shown only when there is no next item; when hasNext() is true the
            // icon is left as it is.
            registerFinishListener(this@RadioPlayListDetailFragment.hashCode()) { entity ->
                if (!hasNext()) {
                    this@RadioPlayListDetailFragment.playImg?.load(R.drawable.radiotv_component_for_play_play_icon)
                }
            }
        }
        // Seeks to duration() multiplied by the value the bar reports. For example, 200000 with
        // 0.5 gives seekTo(100000).
        this.seekBar?.progressBarListener = {
            XHLGlobalRadioControllerV2.seekTo((XHLGlobalRadioControllerV2.duration() * it).toInt())
        }
        mIvBgImage?.setImageResource(R.drawable.radio_play_list_detail_page_bg)
        // The sheet's BottomSheetBehavior is taken from its CoordinatorLayout params. Without such
        // a behavior the cast yields null and no callback is set.
        val behavior = mClSheet?.layoutParams?.let {
            (it as? CoordinatorLayout.LayoutParams)?.behavior
        }
        (behavior as? BottomSheetBehavior<ConstraintLayout>)?.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            // Only logs the new state under a readable name; the visual changes come from onSlide.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val state = when(newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
                    BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
                    BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
                    BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
                    BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
                    else -> "unknown"
                }
                LogUtils.iTag("iKun", "onStateChanged(newState: $state)")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogUtils.iTag("iKun", "onSlide(offset: $slideOffset)")
                // Passes the slide offset straight on as the fade ratio.
                changeViewStateByOffset(slideOffset)
            }
        })
        // The count comes from the controller's list size at setup and is not updated afterwards.
        mTvPlayListCount?.text = getString(R.string.radio_play_list_detail_list_count, XHLGlobalRadioControllerV2.audioList().size)
        // The list background starts hidden, matching a collapsed sheet, until onSlide raises the
        // offset above 0.3.
        mClPlayListBg?.visibility = View.INVISIBLE
        mRvPlayList?.adapter = mListAdapter
        // Marks the current row once here because no start callback fires for audio that was
        // already playing when the screen opened.
        mListAdapter.setPlayingItem(XHLGlobalRadioControllerV2.currentAudio()?.id.orEmpty(), XHLGlobalRadioControllerV2.duration())
        loadAudioInfo()
        if (mEnterExpanded) {
            // Waits for the list to be laid out before expanding, so the sheet has measured
            // content to expand to.
            mRvPlayList?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val behavior = mClSheet?.layoutParams?.let {
                        (it as? CoordinatorLayout.LayoutParams)?.behavior
                    }
                    (behavior as? BottomSheetBehavior<ConstraintLayout>)?.apply {
                        this.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // Removed after its first call so the sheet is forced open only once and later
                    // layouts leave the user's choice alone.
                    mRvPlayList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Top bar, status-bar background and expanded title follow the offset linearly. The other
     * views jump to full opacity above 0.3: at 0.2 the list background is INVISIBLE with alpha
     * 0.2, and at 0.5 it is VISIBLE with alpha 1.0.
     */
    private fun changeViewStateByOffset(offsetRatio: Float) {
        mVTopBarLocator?.alpha = offsetRatio
        mVStatusBarBg?.alpha = offsetRatio
        mTvTitleExpanded?.alpha = offsetRatio
        mIvPlayerBgExpanded?.alpha = if (offsetRatio > 0.3F) 1.0F else offsetRatio
        mClPlayListBg?.visibility = if (offsetRatio > 0.3F) View.VISIBLE else View.INVISIBLE
        mClPlayListBg?.alpha = if (offsetRatio > 0.3F) 1.0F else offsetRatio
        mRvPlayList?.alpha = if (offsetRatio > 0.3F) 1.0F else offsetRatio
    }

    /**
     * Disables a button when the controller reports no previous or no next item, and enables it
     * again otherwise.
     */
    private fun checkNextAndPreviousBtn() {
        disableBtn(0, !XHLGlobalRadioControllerV2.hasPrevious())
        disableBtn(1, !XHLGlobalRadioControllerV2.hasNext())
    }

    /**
     * 禁用 or 启用上下按钮
     * @param type 0上一个，1下一个
     * @param disable 是否禁用,true表示禁用
     */
    private fun disableBtn(type: Int, disable: Boolean = true) {
        // Any type other than 0 or 1 changes nothing.
        if (0 == type) {
            // The grey filter is applied only on SDK 21 and above. Otherwise, and whenever the
            // button is enabled, any filter is cleared.
            if (Build.VERSION.SDK_INT >= 21 && disable) {
                this.view?.findViewById<ImageView>(R.id.previousImg)?.setColorFilter(Color.GRAY)
            } else {
                this.view?.findViewById<ImageView>(R.id.previousImg)?.clearColorFilter()
            }
            // Clickability is switched on every SDK, so a disabled button ignores taps even where
            // it is not greyed.
            this.view?.findViewById<View>(R.id.previousLayer)?.isClickable = !disable
        } else if (1 == type) {
            if (Build.VERSION.SDK_INT >= 21 && disable) {
                this.view?.findViewById<ImageView>(R.id.nextImg)?.setColorFilter(Color.GRAY)
            } else {
                this.view?.findViewById<ImageView>(R.id.nextImg)?.clearColorFilter()
            }
            this.view?.findViewById<View>(R.id.nextLayer)?.isClickable = !disable
        }
    }

    /**
     * Fills the header, seek bar, picture, source, publish time and play icon from the controller;
     * it does nothing while there is no current audio.
     */
    private fun loadAudioInfo() {
        val h = XHLGlobalRadioControllerV2.currentAudio() ?: return
        this.titleTv?.text = h.title
        this.mTvTitleExpanded?.text = h.title
        // Uses the same ratio as the progress callback, so opening mid-track shows the right
        // position before the next tick.
        this.seekBar?.percent = (
            XHLGlobalRadioControllerV2.currentProgress() /
                XHLGlobalRadioControllerV2.duration().toFloat().coerceAtLeast(0.1F)
            ).coerceAtMost(1.0F)
        this.seekBar?.totalTime = XHLGlobalRadioControllerV2.duration()
        // The default image is used both while loading and when loading fails.
        this.newsPicImg?.load(h.images) {
            error = R.drawable.icon_default720x405
            placeholder = R.drawable.icon_default720x405
        }
        // An empty source, or the value "0", is shown as blank text.
        this.mTvSource?.text = if (TextUtils.isEmpty(h.infoSource) || "0" == h.infoSource) "" else h.infoSource
        this.mTvPublishTime?.text = h.onlineDate.orEmpty()
        // The icon reflects whether the controller is playing at this moment.
        this.playImg?.load(
            if (XHLGlobalRadioControllerV2.playing()) R.drawable.radiotv_component_for_play_pause_icon else R.drawable.radiotv_component_for_play_play_icon)
    }

    /**
     * Each button forwards to the controller or to a local helper. Play/pause, next and previous
     * only send commands; the view updates come back through the registered callbacks.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v?.id) {
            R.id.ivBack -> requireActivity().finish()
            R.id.playImg -> XHLGlobalRadioControllerV2.pauseOrResume()
            R.id.nextLayer -> XHLGlobalRadioControllerV2.next()
            R.id.previousLayer -> XHLGlobalRadioControllerV2.previous()
            R.id.ivOrigin -> XHLGlobalRadioControllerV2.currentAudio()?.let {
                // When jsonUrlData does not parse (any exception counts as null), the config is
                // fetched from jsonUrl on a background thread; the jump then runs on the main thread.
                Thread {
                    if (null == { it.jsonUrlData.toObject(AppGlobalConfig::class.java) }.catchWithDefaultValue(null)) {
                        JumpJsonConfigUtils.instance
                            .getRunBlocking(it.jsonUrl, AppGlobalConfig::class.java)
                    }
                    // post runs the jump on the main thread after any blocking fetch above has
                    // returned. Playback is paused first so the audio stops before the target page
                    // opens.
                    v.post {
                        XHLGlobalRadioControllerV2.pause()
                        NewsJumpUtils.jumpToTargePage(it)
                    }
                }.start()
            }
            // The list icon and the close button both toggle the sheet.
            R.id.listImg, R.id.tvBtnPlayListClose -> toggleExpandState()
            R.id.vShareLocator -> openShareDialog()
        }
    }

    /**
     * Switches only between EXPANDED and COLLAPSED; taps while the sheet is dragging, settling or
     * half expanded do nothing.
     */
    private fun toggleExpandState() {
        val bottomSheetBehavior = mClSheet?.layoutParams?.let {
            (it as? CoordinatorLayout.LayoutParams)?.behavior
        }
        (bottomSheetBehavior as? BottomSheetBehavior<ConstraintLayout>)?.apply {
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Shares the current audio and does nothing while there is none. When checkZj() is true the
     * entity goes to ZJNewsService as JSON; otherwise the share dialog is built here.
     */
    private fun openShareDialog() {
        val entity = XHLGlobalRadioControllerV2.currentAudio() ?: return
        if (checkZj()) {
            ServiceManager.get(ZJNewsService::class.java)?.shareClickCallBack(
                false, entity.toJson()
            )
        } else {
            // sourceId, shareUrl, shareTitle and shareDescription each pass a second entity field
            // to alternative(); most other fields fall back to an empty string through orEmpty().
            val shareDialogEntity = ShareDialogEntity(
                ShareDialogEntity.OtherParams(
                    globalConfig = entity.globalConfig,
                    columnsConfig = entity.columnsConfig,
                    newsId = entity.id.orEmpty(),
                    informationId = entity.informationId.orEmpty(),
                    infoClassifyId = entity.infoClassifyId.orEmpty(),
                    sourceId = entity.sourceId.alternative(entity.id),
                    sourceType = entity.sourceType.orEmpty(),
                    contextType = entity.contextType.orEmpty(),
                    onlineTime = entity.onlineDate.orEmpty(),
                    jsonUrl = entity.url.orEmpty(),
                    listImage = entity.images.alternative(""),
                )
            )
            shareDialogEntity.apply {
                // shareParams is filled from the entity only when the constructed entity has none.
                if (null == this.shareParams) {
                    shareParams = ShareDialogEntity.ShareParams(
                        shareUrl = entity.shareUrl.alternative(entity.url),
                        shareTitle = entity.shareTitle.alternative(entity.title),
                        shareDescription = entity.synopsis.alternative(entity.shareContent),
                        shareImageUrl = entity.shareImgUrl.orEmpty(),
                        shareUrlQQ = entity.shareUrlQQ.orEmpty(),
                        shareUrlQZone = entity.shareUrlQzone.orEmpty(),
                        shareUrlWX = entity.shareUrlWx.orEmpty(),
                        shareUrlWXMoments = entity.shareUrlWxMoments.orEmpty(),
                        shareUrlWeibo = entity.shareUrlWeibo.orEmpty(),
                    )
                }
            }
            // Opens the dialog in childFragmentManager with the social items, and its completion
            // lambda is empty.
            ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
                childFragmentManager, shareDialogEntity, ShareItemType.socializeList()
            ) {
            }
        }
    }

    /**
     * Plays by list position, then refreshes previous/next at once rather than waiting for the
     * start callback.
     */
    private fun playItem(position: Int) {
        XHLGlobalRadioControllerV2.play(position)
        checkNextAndPreviousBtn()
    }

    /**
     * The layout this fragment inflates.
     */
    override var mCustomLayoutRes: Int = R.layout.fragment_radio_play_list_detail

    override fun loadData() {}

    /**
     * Removes each listener under the same hashCode() key used when registering, so the global
     * controller no longer calls into this fragment's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        XHLGlobalRadioControllerV2.apply {
            unregisterStartListener(this@RadioPlayListDetailFragment.hashCode())
            unregisterPauseListener(this@RadioPlayListDetailFragment.hashCode())
            unregisterResumeListener(this@RadioPlayListDetailFragment.hashCode())
            unregisterProgressListener(this@RadioPlayListDetailFragment.hashCode())
            unregisterFinishListener(this@RadioPlayListDetailFragment.hashCode())
        }
    }

    /**
     * Builds the adapter's list in the controller's order, so an adapter position is also the
     * index passed to play().
     */
    private fun getRadioList(): MutableList<NewsEntity> {
        val list = arrayListOf<NewsEntity>()
        XHLGlobalRadioControllerV2.audioList().forEach {
            // Each audio is turned into JSON and read back as RadioPlayListDetailEntity, which
            // gives it the playing and duration fields the adapter uses.
            list.add(it.toJson().toObject(RadioPlayListDetailEntity::class.java))
        }
        return list
    }
}
