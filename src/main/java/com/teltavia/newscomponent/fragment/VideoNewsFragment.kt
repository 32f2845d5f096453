/*
 * Shows a day's video news: a calendar picks a date, the news list for that date fills a
 * RecyclerView, and one entry plays in the video view with its title, time and share data. Month
 * requests fill mapCalendarHasData, which then drives both the dots drawn on days with news and
 * which days may be selected. On first load getNewsDataByTime walks back month by month until a
 * day with news is found, then getVideoNewsList loads that day. A date and news id passed in the
 * arguments override the requested date once and pick the matching entry to show. The list loader
 * and the adapter's click handler share selectPosition and the isVideoPlay flags to mark the
 * playing row, and they keep newListInfo current for the share button.
 */
package com.teltavia.newscomponent.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.calendarviewcomponent.CalendarView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.NewsDataByTimeEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Acts as its own click, date-select, month-change and intercept listener, so every calendar
 * callback below runs against this fragment's shared fields.
 */
class VideoNewsFragment : BaseGenerateFragment(), View.OnClickListener,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarInterceptListener {

    //自定义时间背景
    private var calendarViewLayout: ConstraintLayout? = null

    //没有视频数据的背景
    var includeNoData: View? = null

    //VideoView
    var videoPlayer: XHLVideoView? = null

    //右上角分享按钮的顶部栏
    var newsXHLTopBar: XHLTopBar? = null

    //日历
    private var mCalendarView: CalendarView? = null

    //视频的RecyclerView
    private var rvVideoNews: RecyclerView? = null

    //播放时间选择器
    private var rlShowCurrentTime: RelativeLayout? = null

    //当前播放时间
    var tvShowCurrentTime: TextView? = null

    //显示日历的年份
    private var mTextMonthDay: TextView? = null

    //左右锚点
    private var ivLeftHint: ImageView? = null

    //视频新闻的标题、时间
    var tvVideoNewsTitle: TextView? = null
    var tvVideoNewsTime: TextView? = null

    //底部操作栏  新闻列表
    var groupControl: Group? = null

    //线
    private var viewLine: View? = null
    /**
     * Date string from the arguments; getVideoNewsList splits it on "-" into year, month and day,
     * so it must have three numeric parts. It is cleared after one request.
     */
    var mIntentData: String? = null
    /**
     * News id from the arguments; it is matched against each loaded entry's id only while
     * mIntentData is also set.
     */
    var mIntentNewsId: String? = null

    override var mCustomLayoutRes = R.layout.activity_video_news //自定义布局
    var videoNewsList: MutableList<NewsEntity> = ArrayList()  //视频的列表数据
    /**
     * Last date picked in the calendar as yyyy-MM-dd, shown again by initView when the view is
     * rebuilt.
     */
    private var mRecordChooseDate = ""  //记录选择的时间
    private var mCurrentMouth = "-1"  //选择的月份
    /**
     * Keyed by "yyyy-MM" with the day entries the server returned for that month; a month is
     * stored only when its list is non-empty, so empty months are requested again on the next
     * month change.
     */
    var mapCalendarHasData: MutableMap<String, List<NewsDataByTimeEntity>> = LinkedHashMap()//缓存的每个月是否有新闻数据
    /**
     * Makes initCalendarView scroll to today only once, even if the view is set up again.
     */
    private var isFirstChoose = true  //是否首次选择日历
    private var tvNextMonth: TextView? = null  //下个月按钮
    private var tvPreMonth: TextView? = null  //上个月按钮
    private var tvCancelDialog: TextView? = null  //取消Dialog
    /**
     * Stays true until some month yields a day with news; while true, getNewsDataByTime keeps
     * stepping back a month and loads the first such day it meets.
     */
    var isFirstJoinIn = true  //是否是第一次加载视频 （第一次：查找列表第一条 最新的一条视频自动播放）
    var videoNewsAdapter: VideoNewsAdapter? = null
    /**
     * Records whether the last date selection came from a tap (true) or from code (false).
     */
    private var isClickPosition = false
    /**
     * Share data for the current video; the top bar callback checks isInitialized before using it,
     * so sharing before any video is shown only shows a toast.
     */
    lateinit var newListInfo: NewsEntity
    var mShareNewsId = ""
    /**
     * Adapter index of the row the user last tapped, or -1 when no row has been tapped since the
     * list was last reloaded.
     */
    var selectPosition = -1

    /**
     * Arguments are read after the views are bound but before initView, so mIntentData and
     * mIntentNewsId are already set when the first list request runs.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        findViewId(rootView)
        arguments?.let {
            mIntentNewsId = it.getString("id")
            mIntentData = it.getString("data")
        }
        initView()
    }

    private fun findViewId(rootView: View) {
        tvPreMonth = rootView.findViewById(R.id.tvPreMonth)
        tvNextMonth = rootView.findViewById(R.id.tvNextMonth)
        tvCancelDialog = rootView.findViewById(R.id.tvCancelDialog)
        mTextMonthDay = rootView.findViewById(R.id.tv_month_day)
        mCalendarView = rootView.findViewById(R.id.calendarView)
        calendarViewLayout = rootView.findViewById(R.id.calendarViewLayout)
        rlShowCurrentTime = rootView.findViewById(R.id.rlShowCurrentTime)
        includeNoData = rootView.findViewById(R.id.includeNoData)
        viewLine = rootView.findViewById(R.id.viewLine)
        ivLeftHint = rootView.findViewById(R.id.ivLeftHint)
        tvVideoNewsTitle = rootView.findViewById(R.id.tvVideoNewsTitle)
        tvVideoNewsTime = rootView.findViewById(R.id.tvVideoNewsTime)
        tvShowCurrentTime = rootView.findViewById(R.id.tvShowCurrentTime)
        rvVideoNews = rootView.findViewById(R.id.rvVideoNews)
        videoPlayer = rootView.findViewById(R.id.videoPlayer)
        groupControl = rootView.findViewById(R.id.groupControl)
        newsXHLTopBar = rootView.findViewById(R.id.newsXHLTopBar)
    }

    /**
     * Keeps the player in step with the fragment lifecycle: playback resumes here and pauses in
     * onPause.
     */
    override fun onResume() {
        super.onResume()
        videoPlayer?.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }

    private fun initView() {
        // The dialog is dismissed in getNewsDataByTime's onFinal, so it stays up until a month
        // request finishes.
        requireActivity().showLoadingDialog("加载中……")
        rlShowCurrentTime?.setOnClickListener(this)
        tvNextMonth?.setOnClickListener(this)
        tvPreMonth?.setOnClickListener(this)
        tvCancelDialog?.setOnClickListener(this)
        // The adapter wraps videoNewsList itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged updates the rows.
        videoNewsAdapter = VideoNewsAdapter(R.layout.item_video_news_list, videoNewsList)
        rvVideoNews?.layoutManager = LinearLayoutManager(requireActivity())
        rvVideoNews?.adapter = videoNewsAdapter
        mCalendarView?.let {
            mTextMonthDay?.text =
                String.format("%d-%02d", it.curYear, it.curMonth)
        }

        // The text falls back to today's date until a day has been picked; the %02d format pads
        // the month and day to two digits.
        if (TextUtils.isEmpty(mRecordChooseDate)) {
            tvShowCurrentTime?.text =
                String.format("%d-%02d-%02d", mCalendarView?.curYear, mCalendarView?.curMonth, mCalendarView?.curDay)
        } else {
            tvShowCurrentTime?.text = mRecordChooseDate
        }
        initCalendarView()
        // Shares whatever newListInfo holds when tapped, whether it was set by the list loader or
        // by the last row click.
        newsXHLTopBar?.operationClickCallback = {
            if (this@VideoNewsFragment::newListInfo.isInitialized) {
                showShare(newListInfo)
            } else {
                ToastUtils.showShort("该界面暂无分享数据")
            }
        }
    }

    //初始化CalendarView
    private fun initCalendarView() {
        mCalendarView?.let { mCalendarView ->
            mCalendarView.setOnCalendarSelectListener(this)
            mCalendarView.setOnMonthChangeListener(this)
            mCalendarView.setOnCalendarInterceptListener(this)
            // Selectable range runs from the first day of 2000 up to the current month; day 31 is
            // passed for every month.
            mCalendarView.setRange(2000, 1, 1, mCalendarView.curYear, mCalendarView.curMonth, 31)
            if (isFirstChoose) {
                mCalendarView.scrollToCalendar(
                    mCalendarView.curYear,
                    mCalendarView.curMonth,
                    mCalendarView.curDay
                )
                isFirstChoose = false
            }
        }
    }

    /**
     * Parses a yyyy-MM string, lowers its month field by one and formats it back; Calendar rolls
     * an underflow into the previous year, so a January input gives December of the year before.
     */
    fun getLastMonth(nowDate: String = ""): String {
        val sdf = SimpleDateFormat("yyyy-MM")
        val date = sdf.parse(nowDate)
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH] - 1
        val time = calendar.time
        return sdf.format(time)
    }

    /**
     * rlShowCurrentTime toggles the calendar panel and shows the no-data view in the opposite
     * state; the cancel button only hides the panel.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view?.id) {
            R.id.rlShowCurrentTime -> {
                if (calendarViewLayout?.visibility == View.VISIBLE) {
                    calendarViewLayout?.visibility = View.GONE
                    includeNoData?.visibility = View.VISIBLE
                } else {
                    calendarViewLayout?.visibility = View.VISIBLE
                    includeNoData?.visibility = View.GONE
                }
            }
            R.id.tvPreMonth -> {
                mCalendarView?.scrollToPre()
            }
            R.id.tvNextMonth -> {
                mCalendarView?.scrollToNext()
            }
            R.id.tvCancelDialog -> {
                calendarViewLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the scheme map only from days whose isNews is "1" for the given month; if that month
     * is not cached yet, setSchemeDate is not called and existing marks stay as they are.
     */
    private fun initDrawCircle(year: Int, month: Int) {
        //日历有数据的日期
        val map: MutableMap<String, com.teltavia.calendarviewcomponent.Calendar> = LinkedHashMap()
        val key = String.format("%d-%02d", year, month)
        if (!mapCalendarHasData.isNullOrEmpty()) {
            mapCalendarHasData.forEach { (mapKey, value) ->
                if (mapKey == key) {
                    value.forEach { data ->
                        if (data.isNews == "1") {
                            // The Calendar's toString() is used as the map key, with the same
                            // year, month and day as the value.
                            map[getSchemeCalendar(year, month, data.day.toInt()).toString()] = getSchemeCalendar(year, month, data.day.toInt())
                        }
                    }
                    mCalendarView?.setSchemeDate(map)
                }
            }
        }
    }

    /**
     * Makes a bare calendar cell with only year, month and day set, used both as the scheme map
     * key source and as its value.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): com.teltavia.calendarviewcomponent.Calendar {
        val calendar = com.teltavia.calendarviewcomponent.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    //获取月份获取全部日期的新闻信息
    override fun onMonthChange(year: Int, month: Int) {
        // Year 2000 is the start of the range set in initCalendarView, so month changes in that
        // year request nothing.
        if (year == 2000) return
        // A selected calendar with year, month and day all 0 means no real selection has been made
        // yet, so the month is ignored.
        if (mCalendarView?.selectedCalendar?.year == 0 && mCalendarView?.selectedCalendar?.month == 0 && mCalendarView?.selectedCalendar?.day == 0) return
        mCurrentMouth = String.format("%d-%02d", year, month)
        mTextMonthDay?.text = String.format("%d-%02d", year, month)
        // Requests a month only when it is not cached yet; the second test adds nothing, since a
        // missing key always reads as null.
        if (!mapCalendarHasData.containsKey(mCurrentMouth) && mapCalendarHasData[mCurrentMouth] == null) {
            getNewsDataByTime(String.format("%d-%02d", year, month))
        }
    }

    //初始化时  日历是否可用
    override fun onCalendarIntercept(calendar: com.teltavia.calendarviewcomponent.Calendar?): Boolean {
        // Month 0 marks an empty cell, which is always blocked.
        if (calendar?.month == 0) return true
        val key = String.format("%d-%02d", calendar?.year, calendar?.month)
        // Pads the day to two digits, so day 7 becomes "07", to match the day strings in the
        // cached entries.
        val day = DecimalFormat("00").format(calendar?.day)
        // Redraws the news dots for this cell's month before deciding, so marks follow whatever is
        // cached by then.
        initDrawCircle(calendar!!.year, calendar.month)
        mapCalendarHasData.forEach { (mapKey, value) ->
            if (key == mapKey) {
                value.forEach { data ->
                    if (data.day == day) {
                        // Blocks a day whose entry has isNews "0" and allows one whose entry has
                        // "1"; a day with no entry, or in a month not cached, falls through and is
                        // blocked.
                        return data.isNews == "0"
                    }
                }
            }
        }
        return true
    }

    /**
     * Every selection updates the shown date, but only a tap releases the player, loads that day's
     * list and closes the panel; selections made by code just record the date.
     */
    override fun onCalendarSelect(calendar: com.teltavia.calendarviewcomponent.Calendar?, isClick: Boolean) {
        val stringDate = String.format("%d-%02d-%02d", calendar?.year, calendar?.month, calendar?.day)
        tvShowCurrentTime?.text = stringDate
        mRecordChooseDate = stringDate
        if (!isClick) {
            isClickPosition = false
        } else {
            isClickPosition = true
            videoPlayer?.release()
            getVideoNewsList(stringDate)
        }
        if (isClick) calendarViewLayout?.visibility = View.GONE //隐藏自定义日期
    }

    /**
     * Called for a tap on a day that onCalendarIntercept blocked.
     */
    override fun onCalendarInterceptClick(calendar: com.teltavia.calendarviewcomponent.Calendar?, isClick: Boolean) {
        ToastUtils.showShort("当日无新闻")
    }

    //获取视频新闻列表
    fun getVideoNewsList(str: String) {
        // Uses mIntentData instead of str when it is set, and also scrolls the calendar to that
        // date.
        val map: MutableMap<String, String> = LinkedHashMap()
        val data = XHLUserUtil.getUserInfo()
        if (!mIntentData.isNullOrEmpty()) {
            map["newsTime"] = mIntentData.orEmpty()
            tvShowCurrentTime?.text = mIntentData

            mIntentData?.let {
                val strings = it.split("-")
                mCalendarView?.scrollToCalendar(strings[0].toInt(), strings[1].toInt(), strings[2].toInt())
            }
        } else {
            map["newsTime"] = str
        }
        map["appId"] = Configs.appId
        map["token"] = data.token.orEmpty()
        map["sessionId"] = data.sessionId.orEmpty()
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java)
                .newsTimeGetNewsData(map)
                .onSuccess {
                    // A null data payload leaves the list, the player and the views as they were.
                    it.data?.let { it1 ->
                        videoNewsList.clear()
                        // Resets selectPosition, since an index from the old list would point at
                        // the wrong row, or past the end, in the new one.
                        selectPosition = -1
                        videoNewsList.addAll(it1.dataList)
                        videoNewsAdapter?.notifyDataSetChanged()

                        if (videoNewsList.size > 0) {
                            //更新分享按钮
                            newsXHLTopBar?.operationButtonVisible = true
                            // 按传入的 id 查找对应视频
                            if (null != mIntentData && null != mIntentNewsId) {
                                // Every entry with a matching id is shown and loaded into the
                                // player without starting playback, and no row is flagged as
                                // playing; the last match wins.
                                for (i in videoNewsList.indices) {
                                    if (mIntentNewsId == videoNewsList[i].id) {
                                        mShareNewsId = videoNewsList[i].id.toString()
                                        tvVideoNewsTitle?.text = videoNewsList[i].title
                                        tvVideoNewsTime?.text = videoNewsList[i].onlineTime
                                        //保存分享数据
                                        newListInfo = NewsEntity()
                                        newListInfo.title = videoNewsList[i].title
                                        newListInfo.content = videoNewsList[i].onlineTime
                                        newListInfo.shareImgUrl = videoNewsList[i].shareImgUrl
                                        newListInfo.shareUrl = videoNewsList[i].shareUrl
                                        videoPlayer?.setVideoUrlHasCover(
                                            videoNewsList[i].contentUrl.toString(),
                                            true,
                                            videoNewsList[i].title,
                                            videoNewsList[i].videoImg
                                        )
                                    }
                                }
                                if (mIntentData != null) tvShowCurrentTime?.text =
                                    mIntentData
                                // The intent date is cleared here and again when the request
                                // finishes, so it overrides only its own request.
                                mIntentData = null

                            } else {
                                // With no argument-driven pick, the first entry becomes current:
                                // it is flagged as playing so the adapter shows the live hint on
                                // row 0, and playback starts only if the fragment is visible to
                                // the user.
                                try {
                                    mShareNewsId = videoNewsList[0].id.toString()
                                    tvVideoNewsTitle?.text = videoNewsList[0].title
                                    tvVideoNewsTime?.text = videoNewsList[0].onlineTime
                                    //保存分享数据
                                    newListInfo = NewsEntity()
                                    newListInfo.title = videoNewsList[0].title
                                    newListInfo.content = videoNewsList[0].onlineTime
                                    newListInfo.shareImgUrl = videoNewsList[0].shareImgUrl
                                    newListInfo.shareUrl = videoNewsList[0].shareUrl

                                    videoPlayer?.setVideoUrlHasCover(videoNewsList[0].contentUrl.toString(), true, videoNewsList[0].title, videoNewsList[0].videoImg)
                                    videoNewsList[0].isVideoPlay = true
                                    videoNewsAdapter?.notifyItemChanged(0)
                                    if (isVisibleToUser) videoPlayer?.startPlay()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // A non-empty list hides the no-data view and shows the control group;
                            // an empty list does the reverse and hides the share button.
                            includeNoData?.visibility = View.GONE
                            groupControl?.visibility = View.VISIBLE
                        } else {
                            newsXHLTopBar?.operationButtonVisible = false
                            includeNoData?.visibility = View.VISIBLE
                            groupControl?.visibility = View.GONE
                        }
                    }
                }
                .onError()
                .onFinal { mIntentData = null }
        }
    }

    //以月份为单位请求新闻
    fun getNewsDataByTime(type: String) {
        val data = XHLUserUtil.getUserInfo()
        val map: MutableMap<String, String> = LinkedHashMap()
        // type is a yyyy-MM month key; it is used both as the request value and as the cache key.
        map["newsTime"] = type.orEmpty()
        map["appId"] = Configs.appId
        map["token"] = data.token.orEmpty()
        map["sessionId"] = data.sessionId.orEmpty()
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java)
                .getNewsDataByTime(map)
                .onSuccess {
                    it.data?.let { mDataList ->
                        if (!mDataList.isEmpty()) {
                            // The same list object is stored and then reversed in place, so the
                            // cached entries also end up in reversed order.
                            if (mDataList.size > 0) mapCalendarHasData[type] =
                                mDataList //key=yyyy-MM
                            (mDataList as MutableList).reverse()//反转集合
                            // After the reversal, the first entry with isNews "1" is the last such
                            // entry in the server's order; isFirstJoinIn turns false as soon as it
                            // is found, so only one day is loaded.
                            for (datum in mDataList) { //遍历列表取首次进入的
                                if (datum.isNews == "1" && isFirstJoinIn) {
                                    //首次显示有视频新闻的日期
                                    isFirstJoinIn = false
                                    // Builds the day as newsTime plus "-" plus day, which gives a
                                    // full date only if newsTime holds the yyyy-MM part.
                                    getVideoNewsList("${datum.newsTime}-${datum.day}")
                                    tvShowCurrentTime?.text =
                                        datum.newsTime.toString() + "-" + datum.day
                                }
                            }
                            // If no day in this month had news, the same request repeats for the
                            // month before. This continues month by month until a day with news is
                            // found or the calendar's first month is reached.
                            if (isFirstJoinIn && type > "2000-01") getNewsDataByTime(getLastMonth(type)) //如果没有视频的新闻 则向前查询一个月
                        }
                    }
                }
                .onError()
                .onFinal {
                    // Runs after success or error, so the dialog from initView closes even when
                    // the request fails.
                    requireActivity().dismissLoadingDialog()
                }
        }
    }

    //分享
    fun showShare(newListInfo: NewsEntity) {
        val shareDialogEntity = ShareDialogEntity()
        val shareParams = ShareDialogEntity.ShareParams()
        shareParams.shareUrl = newListInfo.shareUrl
        shareParams.shareImageUrl = newListInfo.shareImgUrl.alternative(Configs.shareImageUrl)
        shareParams.shareTitle = newListInfo.title
        val dateNews = SimpleDateFormat("yyyy-MM-dd").parse(newListInfo.content)
        val content = SimpleDateFormat("yyyy年MM月dd日").format(dateNews)
        // The description joins the app name derived from Configs.appId, the word "新闻" and the
        // reformatted date.
        shareParams.shareDescription = Configs.run { appId.accordingIDToAppName() }
                .toString() + "新闻" + content
        shareDialogEntity.shareParams = shareParams
        ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
            childFragmentManager, shareDialogEntity, ShareItemType.socializeList()
        )
    }

    override fun onCalendarOutOfRange(calendar: com.teltavia.calendarviewcomponent.Calendar?) {

    }


    /**
     * Inner class, so row clicks can reach the fragment's player, its title and time views,
     * selectPosition and newListInfo.
     */
    inner class VideoNewsAdapter(layoutResId: Int, data: MutableList<NewsEntity>) :
        BaseQuickAdapter<NewsEntity, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: NewsEntity) {
            val ivVideoCover = helper.getView<ImageView>(R.id.ivVideoNewsCover)
            val ivVideoPlay = helper.getView<ImageView>(R.id.ivVideoPlay)
            val tvHintLiving = helper.getView<TextView>(R.id.tvHintLiving)
            helper.setText(R.id.tvVideoNewsTitle, item.title)
            XHLImageUtil.load(ivVideoCover,item.images){
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default_cover_img
                error = com.teltavia.basecomponent.R.drawable.icon_default_cover_img
            }
            //显示是否正在播放视频
            if (item.isVideoPlay) {
                ivVideoPlay.visibility = View.GONE
                tvHintLiving.visibility = View.VISIBLE
            } else {
                ivVideoPlay.visibility = View.VISIBLE
                tvHintLiving.visibility = View.GONE
            }

            helper.itemView.setOnClickListener {
                // Clears the previously tapped row first; row 0 is handled separately, because the
                // list loader flags it without setting selectPosition.
                if (selectPosition != -1) {
                    data.get(selectPosition).isVideoPlay = false
                    notifyItemChanged(selectPosition)
                }
                // layoutPosition is read when the click happens, so it gives the row's current
                // position even if rows moved after binding.
                selectPosition = helper.layoutPosition
                if (data.get(0).isVideoPlay) {
                    data.get(0).isVideoPlay = false
                    notifyItemChanged(0)
                }
                data.get(selectPosition).isVideoPlay = true
                notifyItemChanged(selectPosition)
                // Releases the current video before loading the tapped one, then starts it right
                // away, unlike the list loader, which waits for the fragment to be visible.
                videoPlayer?.release()
                videoPlayer?.setVideoUrlHasCover(
                    item.contentUrl.toString(),
                    true,
                    item.title,
                    item.videoImg
                )
                videoPlayer?.startPlayLogic()
                tvVideoNewsTitle?.text = item.title
                tvVideoNewsTime?.text = item.onlineTime
                notifyItemChanged(selectPosition)
                // A tap can come before the list loader has created newListInfo, for example when
                // the argument-driven pick found no matching id, so the object is created here if
                // needed.
                if (!this@VideoNewsFragment::newListInfo.isInitialized) {
                    newListInfo = NewsEntity()
                }
                // Copies the share fields from videoNewsList at the tapped position; this is the
                // same list the adapter shows, so the values match item.
                newListInfo.title = videoNewsList[helper.layoutPosition].title
                newListInfo.content = videoNewsList[helper.layoutPosition].onlineTime
                newListInfo.shareImgUrl = videoNewsList[helper.layoutPosition].shareImgUrl
                newListInfo.shareUrl = videoNewsList[helper.layoutPosition].shareUrl
            }
        }
    }

}
