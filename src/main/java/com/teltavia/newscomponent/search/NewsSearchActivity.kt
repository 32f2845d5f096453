/*
 * Runs a news search screen built from a keyword field, a tab strip over a ViewPager2 of list
 * fragments (one per sort pair), a dropdown of saved keywords from the local search database, and
 * a hold-to-speak voice panel. A keyword can come from the IME search action, the search buttons,
 * a history item or a page change. Each of these reaches doSearch, which writes the field, asks
 * the current page's fragment for results with the current sortType, and saves the keyword.
 * onCreate must set the layout and sortList before initView and initTab, because the lazy view
 * lookups and tabTitles read them on first use. Voice UI state lives in properties whose setters
 * recompute view visibility, so assigning one is what updates the screen.
 */
package com.teltavia.newscomponent.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.getContentView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLVoiceRecognizer
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.SearchType
import com.teltavia.dbcomponent.extension.search
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.SearchHistoryRcAdapter
import com.teltavia.newscomponent.config.NewsComponentConfigs

/**
 * 文章 搜索页面
 */
class NewsSearchActivity : BaseActivity(), View.OnClickListener {
    /**
     * Centered helper popup used while recording; it is created on first use in
     * showVoiceHelperWindow, and hideVoiceHelperWindow checks isInitialized before dismissing it.
     */
    private lateinit var mVoiceHelperWindow: PopupWindow

    /**
     * 用于提示用户长按说话的悬浮层 Layout
     * 创建在 [showVoiceHelperWindow] 方法中
     */
    private lateinit var mVoiceHelperLayout: View

    /**
     * 是否启用语音输入
     */
    private var enableVoiceInput = false
        set(value) {
            field = value
            // Every assignment, even of an unchanged value, recomputes the voice button, hint
            // label and retry tip visibility.
            onVoiceHelperVisibilityChanged()
        }

    private var mSearchHistoryAdapter: SearchHistoryRcAdapter? = null
        get() {
            if (field == null) {
                field = SearchHistoryRcAdapter()
            }
            return field
        }

    /**
     * Built on the first press in startSpeechRecognizer; cancel and stop check isInitialized, so
     * they do nothing before the first recording.
     */
    private lateinit var mXHLVoiceRecognizer: XHLVoiceRecognizer
    private var mBtnHoldToSpeak: ImageView? = null           // 底边栏的 说话 按钮
    private var mTvHoldToSpeak: TextView? = null             // 底边栏的 说话 文字
    private var mVSpeakLouder: View? = null                  // 提示“请大点声！”
    private var mVNotClear: View? = null                     // 提示“没有听清”
    private var mVVoiceButtonBg: View? = null                // 按住说话底部的背景色
    /**
     * Close button of the voice panel; its listener in setupVoiceButtonTouchEvent hides the panel
     * background and toggles showVoiceButton.
     */
    private var news_search_voice_close: TextView? = null
    private var mViewPagerAdapter: SimpleFragmentPagerAdapter? = null
    private var pop: PopupWindow? = null
        get() {
            if (field == null) {
                field = LayoutInflater.from(this).inflate(R.layout.search_news_history_rc_layout, null)
                        .run {
                            mSearchHistoryAdapter?.setOnItemClickListener { adapter, view, position ->
                                adapter.data?.let {
                                    // Ignores a tapped position at or past the end of the adapter
                                    // data.
                                    if (it.size > position) {
                                        doSearch(it[position].toString())
                                    }
                                }
                            }
                            findViewById<XHLRecycleview>(R.id.searchHistoryRc).adapter = mSearchHistoryAdapter
                            PopupWindow(this, -1, -2).apply {
                                isOutsideTouchable = true
                                isTouchable = true
                            }
                        }.apply {
                            // Here this is the PopupWindow, so the clear-history view inside its
                            // content is routed to the activity's onClick and handled there by id.
                            contentView.findViewById<View>(R.id.clearHistoryTv)?.setOnClickListener(this@NewsSearchActivity)
                        }
            }
            return field
        }

    /**
     * 记录 是否再走录音
     */
    private var recording = false
        set(value) {
            // Refreshes both the hold-to-speak label and the button icon whenever recording starts
            // or ends.
            field = value
            onRecordingStateChanged()
        }

    /**
     * 记录 是否显示 录音 button
     */
    private var showVoiceButton = false
        set(value) {
            field = value
            // Showing or hiding the voice panel recomputes the button, label and retry tip
            // together.
            onShowVoiceButtonChanged()
        }

    /**
     * 记录 是否显示 录音失败
     */
    private var showVoiceRetryTip = false
        set(value) {
            field = value
            // The retry tip and the hold-to-speak label are updated as a pair, so toggling this
            // also flips the label.
            setVoiceRetryTipVisibility()
        }


    /**
     * 录音 stage 上滑记录
     */
    private var slideUp = false
        set(value) {
            field = value
            // While recording, the label switches between finger-up-to-cancel and
            // finger-up-to-complete.
            onSlideUpChanged()
        }

    /**
     * 按下 创建的 y 坐标
     */
    private var mStartPosY = 0f

    /**
     * 分类列表
     */
    private val fragments by lazy {
        // Filled in initTab in sortList order; doSearch and onClick index it by the pager's
        // current item and cast the result to NewsSearchListFragment.
        ArrayList<Fragment>()
    }

    /**
     * editText 传递值
     */
    private var mKeyword = ""

    /**
     * Sort type sent with each search; it starts from the intent extra and changes on page
     * selection only while the tab strip is shown.
     */
    private lateinit var sortType: String

    /**
     * Reads and writes the search field directly; setting it replaces the text, which fires the
     * TextWatcher in initView.
     */
    private var contentText: String
        get() {
            return et_news_search.text.orEmpty()
        }
        set(value) {
            et_news_search.setText(value)
        }

    /**
     * Each pair is (tab title, sort type): first becomes the tab label, second is sent as
     * searchSortType.
     */
    private var sortList: ArrayList<Pair<String, String>> = ArrayList()

    /**
     * Computed once on first access, so it reflects sortList at that moment; initTab first reads
     * it after onCreate has finished replacing sortList.
     */
    private val tabTitles by lazy {
        sortList.mapTo(ArrayList(10)) {
            XHLTabLayout.TabEntity(title = it.first)
        }
    }

    private val slideTab by lazy {
        findViewById<XHLTabLayout>(R.id.slideTab)
    }

    private val mainVp by lazy {
        findViewById<ViewPager2>(R.id.mainVp)
    }

    private val et_news_search by lazy {
        findViewById<EditText>(R.id.et_news_search)
    }

    private val clearImg by lazy {
        findViewById<View>(R.id.clearImg)
    }

    private val news_search_back by lazy {
        findViewById<View>(R.id.news_search_back)
    }



    private val cancelTv by lazy {
        findViewById<View>(R.id.cancelTv)
    }

    private val searchTv by lazy {
        findViewById<View>(R.id.searchTv)
    }

    private val voiceImg by lazy {
        findViewById<ImageView>(R.id.voiceImg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy findViewById properties only work after this call, and none of them is read
        // earlier.
        setContentView(R.layout.news_search_activity_layout)
        // 有序的数组
        sortList = arrayListOf(
                Pair(getString(R.string.search_array_title1), getString(R.string.search_array_type1)),
                Pair(getString(R.string.search_array_title2), getString(R.string.search_array_type2))
        )
        (intent.getSerializableExtra("search_activty_sort_arr") as? ArrayList<Pair<String, String>>)?.let {
            // An ArrayList extra under this key replaces the two default tabs; a missing extra or
            // one of another type gives null from the as? cast and keeps the defaults.
            sortList = it
        }
        // Without the extra, the sort type defaults to the second default tab's type.
        sortType = intent.getStringExtra("searchSortType") ?: getString(R.string.search_array_type2)
        // initView wires the field and buttons, initTab builds the pages and tabs, and the voice
        // setup comes last.
        initView()
        initTab()
        setupVoiceButtonTouchEvent()
    }

    /**
     * 添加 tab以及对应 fragment
     */
    private fun initTab() {
        // On each page change, sortType follows the selected tab while the strip is visible, and
        // the current text is searched again under that sort.
        mainVp?.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        run {
                            if (slideTab.isShown) {
                                sortType = sortList[position].second
                            }
                            // isBlank() != false treats null text as blank too (null != false is
                            // true), so a page change with no keyword, or with text such as "   ",
                            // does not search.
                            if (et_news_search.text?.isBlank() != false) {
                                return@run
                            }
                            doSearch(et_news_search.text.toString())
                        }
                    }

                }
        )
        fragments.clear()
        for (i in tabTitles.indices) {
            // One fragment per tab, created through the router path with that tab's sort type; a
            // null result is not added.
            PrivacyReplaceMethodUtils.with("news/newssearchlistfragment")
                    .putString("searchSortType", sortList[i].second)
                    .navigate<Fragment>()?.let {
                        fragments.add(it)
                    }
        }
        mViewPagerAdapter = SimpleFragmentPagerAdapter(supportFragmentManager, lifecycle, fragments)
        mainVp.adapter = mViewPagerAdapter
        // Swiping between pages is allowed only when the config flag is on and the tab strip is
        // visible.
        mainVp.isUserInputEnabled = NewsComponentConfigs.SEARCH_IS_USER_INPUT_ENABLED && slideTab.isShown
        slideTab.setupWithViewPager2(mainVp, tabTitles)
    }

    private fun initView() {
        onClick(R.id.ivBack) { finish() }
        et_news_search.run {
            // Gaining focus opens the history popup, and losing it dismisses the popup and hides
            // the keyboard.
            setOnFocusChangeListener { v, hasFocus ->
                showHistoryPop(v, hasFocus)
            }
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // On the IME search action, the keyboard is hidden and the text is searched;
                    // returning true consumes the action, while other actions return false and
                    // keep default handling.
                    val imm: InputMethodManager =
                            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    doSearch(v.text.toString())
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        // Null views are skipped; a click on the field itself also reopens the history popup
        // through onClick.
        arrayListOf(cancelTv, et_news_search, clearImg,news_search_back, searchTv, voiceImg).forEach {
            (it ?: return@forEach).setOnClickListener(this)
        }
        //监听搜索内容是否已改变
        et_news_search.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                run {
                    val str = s.orEmpty()
                    // Text that differs from the last searched keyword wipes the results in every
                    // tab, so stale results never sit under edited text.
                    if (str != mKeyword) {
                        mKeyword = str
                        //清除所有分类数据
                        fragments.forEach {
                            if (it is NewsSearchListFragment) {
                                it.clearAll()
                            }
                        }
                    }
                }
                // The clear icon uses trimmed text, so "  " hides it while " a" shows it.
                if (!TextUtils.isEmpty(et_news_search.text.toString().trim())) {
                    clearImg?.visibility = View.VISIBLE

                } else {
                    clearImg?.visibility = View.GONE

                }
            }
        })
        findViewById<TextView>(R.id.tv_news_search)?.setOnClickListener(this)
    }

    private fun showHistoryPop(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Only the last five saved News keywords are shown; with 8 entries, takeLast(5) keeps
            // entries 4 to 8. The popup opens 12 px below the field, and only when there is at
            // least one entry.
            val list = XHLDb.search().getListBySearchType(SearchType.News)
            if (!list.isEmpty()) {
                val data = if (list.size > 5) {
                    list.takeLast(5)
                } else {
                    list
                }.run {
                    mapTo(ArrayList()) { it.keyword }
                }
                mSearchHistoryAdapter?.setNewInstance(data)
                pop?.showAsDropDown(v, 0, 12)
            }
        } else {
            pop?.dismiss()
            KeyboardUtils.hideSoftInput(this)
        }
        // Focusing the field closes the voice panel so the keyboard and the panel are not both up.
        if (hasFocus && showVoiceButton) {
            showVoiceButton = false
        }
    }

    /**
     * 搜索
     */
    private fun doSearch(keyword: String = "") {
        // apply is inline, so the return after the toast leaves doSearch itself. Otherwise the
        // field is set, the cursor moves to the end, the current page loads results for the
        // keyword with the current sortType, and the keyword is saved.
        keyword.apply {
            if (isBlank()) {
                ToastUtils.showLong("请输入搜索内容")
                return
            }
            // 先记录关键词，避免 setText 触发的文本监听清空列表
            mKeyword = keyword
            et_news_search.setText(keyword)
            et_news_search.setSelection(keyword.length)
            mainVp?.let {
                (fragments[it.currentItem] as NewsSearchListFragment).getSearchList(keyword, sortType, true)
                if (!isBlank()) {
                    saveHistory(this)
                }
            }
        }
    }

    private fun saveHistory(recordStr: String) {
        // Stores the keyword under the News search type and closes the history popup.
        XHLDb.search().putKeyword(recordStr, SearchType.News)
        pop?.dismiss()
    }


    override fun onClick(v: View) {
        // The first chain matches views by identity (cancel, field, clear icon, voice toggle). The
        // when below matches by id and also covers the clear-history view, which lives in the
        // popup.
        if (v == cancelTv) {
            finish()
        } else if (v == et_news_search) {
            showHistoryPop(v, true)
        } else if (v == clearImg) {
            // setText("") clears every tab through the watcher only when mKeyword was not already
            // empty, so the current page is also cleared here directly.
            et_news_search.setText("")
            (fragments[mainVp.currentItem] as NewsSearchListFragment).clearAll()
        } else if (v == voiceImg) {
            // The keyboard is hidden only when the panel is about to open, not when it closes.
            if (!showVoiceButton) {
                KeyboardUtils.hideSoftInput(getContentView()!!)
            }
            showVoiceButton = !showVoiceButton
        }
        when (v.id) {
            R.id.tv_news_search, R.id.searchTv -> {
                doSearch(et_news_search.text.toString())
            }
            R.id.news_search_back -> {
                finish()
            }
            R.id.clearHistoryTv -> {
                // Clears the stored News history and the adapter data. The old size is read before
                // clearing so the removal range is right; 5 items give notifyItemRangeRemoved(0,
                // 5).
                XHLDb.search().clearBySearchType(SearchType.News)
                mSearchHistoryAdapter?.run {
                    val count = data?.size ?: 0
                    data?.clear()
                    notifyItemRangeRemoved(0, count)
                }
                pop?.dismiss()
            }
        }
    }

    /**
     * Looks up the voice views, wires the close button and applies the config flag. The touch
     * handler is installed only when voice input is enabled.
     */
    private fun setupVoiceButtonTouchEvent() {
        mVVoiceButtonBg = findViewById(R.id.button_bg)
        mBtnHoldToSpeak = findViewById(R.id.iv_fragment_bottom_comment_dialog_hold_to_speak_button)
        mTvHoldToSpeak = findViewById(R.id.tv_fragment_bottom_comment_dialog_hold_to_speak)
        mVNotClear = findViewById(R.id.tv_fragment_bottom_comment_dialog_not_clear)
        mVSpeakLouder = findViewById(R.id.tv_fragment_bottom_comment_dialog_please_speak_louder)
        news_search_voice_close =findViewById(R.id.news_search_voice_close)
        news_search_voice_close?.setOnClickListener {
            mVVoiceButtonBg?.disappear()
            showVoiceButton = !showVoiceButton
        }
        // Assigning through the setter hides or shows the voice views to match the config even
        // when voice input is disabled.
        enableVoiceInput = Configs.commentVoiceInputEnabled
        // 不可用的 直接返回，不做事件消费
        if (!Configs.commentVoiceInputEnabled) return
        // The handler returns true for every event, so the button receives the whole gesture from
        // press to release.
        mBtnHoldToSpeak?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // event.y is relative to the button, and each MOVE compares against this press
                    // position.
                    mStartPosY = event.y
                    recording = true
                    showVoiceRetryTip = false
                    showSlideUpToCancelWindow()
                    startSpeechRecognizer()
                }
                MotionEvent.ACTION_MOVE -> {
                    val curPosY = event.y
                    // The popup shows the cancel icon and message only while the finger is past
                    // the threshold, and the slide-up hint otherwise.
                    // slideUp is set only when the finger has moved up by more than 50 px. For
                    // example, a start of 400 and a current position of 340 gives -60, so it is
                    // set. Moving down, or up by 50 px or less, resets slideUp. Releasing decides
                    // whether the recognition is cancelled or completed.
                    if ((curPosY - mStartPosY) < 0 && (Math.abs(curPosY - mStartPosY) > 50f)) {
                        slideUp = true
                        showFingerUpToCancelWindow()
                    } else {
                        slideUp = false
                        showSlideUpToCancelWindow()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A release past the threshold, or a cancelled gesture, cancels the recognition.
                    val cancel = slideUp || event.action == MotionEvent.ACTION_CANCEL
                    // State and popup are reset before the recognizer is told to stop or cancel,
                    // so the UI is back to idle whatever the callbacks do next.
                    recording = false
                    slideUp = false
                    showVoiceRetryTip = false
                    hideVoiceHelperWindow()
                    if (cancel) cancelSpeechRecognizer() else stopSpeechRecognizer()
                }
            }
            return@setOnTouchListener true
        }
    }

    private fun startSpeechRecognizer() {
        // The recognizer is built and initialised once, with apiInit before init, and reused for
        // later presses.
        if (!this::mXHLVoiceRecognizer.isInitialized) {
            mXHLVoiceRecognizer = XHLVoiceRecognizer().apply {
                successCallback = { result ->
                    LogUtils.i("语音识别结果：$result")
                    if (result.isEmpty()) {
                        // An empty result shows the not-clear and speak-louder tip instead of
                        // changing the text.
                        showVoiceRetryTip = true
                    } else {
                        showVoiceRetryTip = false
                        // Results are appended with a full-width comma, so "天气" plus "北京" gives
                        // "天气，北京". Setting the field fires the watcher, which clears the results
                        // but does not run a search.
                        contentText = if (contentText.isNotEmpty()) "$contentText，$result" else result
                    }
                }
                // The flag passed here is logged as cancelled when true; only the failure case
                // (false) shows the retry tip.
                failureCallback = {
                    LogUtils.i("语音识别" + (if (it) "取消" else "失败"))
                    showVoiceRetryTip = !it
                }
            }
            mXHLVoiceRecognizer.apiInit(this)
            mXHLVoiceRecognizer.init(this)
        }
        mXHLVoiceRecognizer.start()
    }

    private fun cancelSpeechRecognizer() {
        if (this::mXHLVoiceRecognizer.isInitialized) {
            mXHLVoiceRecognizer.cancelRecord()
        }
    }

    private fun onSlideUpChanged() {
        // Only the label depends on slideUp; the helper popup is switched in the MOVE handler.
        setHoldToSpeakText()
    }


    private fun hideVoiceHelperWindow() {
        // Safe to call before the popup exists or after it has closed.
        if (this::mVoiceHelperWindow.isInitialized && mVoiceHelperWindow.isShowing) {
            mVoiceHelperWindow.dismiss()
        }
    }

    private fun stopSpeechRecognizer() {
        if (this::mXHLVoiceRecognizer.isInitialized) {
            mXHLVoiceRecognizer.stop()
        }
    }


    private fun onRecordingStateChanged() {
        setHoldToSpeakText()
        setVoiceButtonIconResource()
    }

    private fun setVoiceButtonIconResource() {
        // Animated icon while recording, static button icon otherwise.
        if (recording) {
            mBtnHoldToSpeak?.load(com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_voice_gif)
        } else {
            mBtnHoldToSpeak?.load(com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_voice_button)
        }
    }

    private fun setHoldToSpeakText() {
        // There are three label states: finger-up-to-cancel while recording past the slide
        // threshold, finger-up-to-complete while recording otherwise, and hold-to-speak when idle.
        if (recording) {
            mTvHoldToSpeak?.text =
                    if (slideUp) this.getString(com.teltavia.basecomponent.R.string.base_bottom_comment_dialog_voice_finger_up_to_cancel)
                    else this.getString(com.teltavia.basecomponent.R.string.base_bottom_comment_dialog_voice_finger_up_to_complete)
        } else {
            mTvHoldToSpeak?.text = this.getString(com.teltavia.basecomponent.R.string.base_bottom_comment_dialog_hold_to_speak)
        }
    }

    private fun setVoiceButtonVisibility() {
        // Both the config flag and the panel toggle must be on for the button and its background
        // to show.
        if (enableVoiceInput && showVoiceButton) {
            mVVoiceButtonBg?.show()
            mBtnHoldToSpeak?.show()
        } else {
            mVVoiceButtonBg?.disappear()
            mBtnHoldToSpeak?.disappear()
        }
    }

    private fun onVoiceHelperVisibilityChanged() {
        // The order of the three updates differs from onShowVoiceButtonChanged, but
        // setVoiceRetryTipVisibility ends by recomputing the label, so the result is the same.
        setVoiceButtonVisibility()
        setTouchToSpeakVisibility()
        setVoiceRetryTipVisibility()
    }

    private fun onShowVoiceButtonChanged() {
        setTouchToSpeakVisibility()
        setVoiceButtonVisibility()
        setVoiceRetryTipVisibility()
    }

    private fun setTouchToSpeakVisibility() {
        // The label and the retry tip are mutually exclusive: the label shows only while the tip
        // is hidden.
        if (enableVoiceInput && showVoiceButton && !showVoiceRetryTip) {
            mTvHoldToSpeak?.show()
        } else {
            mTvHoldToSpeak?.disappear()
        }
    }

    private fun setVoiceRetryTipVisibility() {
        if (enableVoiceInput && showVoiceButton && showVoiceRetryTip) {
            mVNotClear?.show()
            mVSpeakLouder?.show()
        } else {
            mVNotClear?.disappear()
            mVSpeakLouder?.disappear()
        }

        // Recomputes the label last so it always matches the tip just set.
        setTouchToSpeakVisibility()
    }


    private fun showSlideUpToCancelWindow() {
        // Wave icon with the slide-up-to-cancel message, shown on press and whenever the finger is
        // within the threshold.
        showVoiceHelperWindow(
                com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_voice_wave,
                com.teltavia.basecomponent.R.string.base_bottom_comment_dialog_voice_slide_up_to_cancel
        )
    }

    private fun showFingerUpToCancelWindow() {
        // Cancel icon with the finger-up-to-cancel message, shown while the finger is past the
        // slide-up threshold.
        showVoiceHelperWindow(
                com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_voice_cancel,
                com.teltavia.basecomponent.R.string.base_bottom_comment_dialog_voice_finger_up_to_cancel
        )
    }

    private fun showVoiceHelperWindow(iconResourceId: Int, messageResourceId: Int) {
        // Created once as a 160 dp square that does not take touches, so the gesture keeps going
        // to the hold-to-speak button underneath.
        if (!this::mVoiceHelperWindow.isInitialized) {
            mVoiceHelperLayout = View.inflate(this, com.teltavia.basecomponent.R.layout.layout_web_comment_popup_voice_helper, null)
            mVoiceHelperWindow = PopupWindow(mVoiceHelperLayout, ConvertUtils.dp2px(160f), ConvertUtils.dp2px(160f))
            mVoiceHelperWindow.isTouchable = false
        }

        // Icon and message are replaced on every call, so repeated MOVE events just swap the
        // content of the open popup.
        mVoiceHelperLayout.findViewById<ImageView>(com.teltavia.basecomponent.R.id.iv_layout_toast_comment_voice_helper_icon)?.setImageResource(iconResourceId)
        mVoiceHelperLayout.findViewById<TextView>(com.teltavia.basecomponent.R.id.tv_layout_toast_comment_voice_helper_message)?.setText(messageResourceId)
        // The popup is shown centered on the content view only if it is not already showing, which
        // avoids showing it twice during one gesture.
        if (!mVoiceHelperWindow.isShowing) {
            mVoiceHelperWindow.run {
                showAtLocation(this@NewsSearchActivity.getContentView(), Gravity.CENTER, 0, 0)
            }
        }
    }

}
