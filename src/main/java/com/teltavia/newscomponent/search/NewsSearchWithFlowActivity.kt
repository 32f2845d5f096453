/*
 * Builds a news search screen: saved news keywords appear as clickable chips arranged by a
 * ConstraintLayout Flow, and a paged hot-news list sits below them. onCreate wires the click
 * handlers, builds the chips from the local search database and copies the text field into
 * keyword. It then starts an auto refresh that loads the first hot-news page. lastId is the paging
 * cursor shared by every getHotNews call: refresh clears it and load-more reuses it. Picking a
 * keyword saves it and returns it to the caller through setResult before finishing, while back
 * returns RESULT_CANCELED.
 */
package com.teltavia.newscomponent.search

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.entity.type.SearchType
import com.teltavia.dbcomponent.extension.search
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.newscomponent.rc.provider.NewsSearchHotNewsRcProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * 带历史搜索的搜索框
 *
 */
class NewsSearchWithFlowActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener,
    View.OnClickListener {

    /**
     * Null when the "columnInfo" extra is missing or is not a ColumnEntity, in which case
     * getHotNews sends an empty columnId.
     */
    val mColumnsInfo: ColumnEntity? by lazy {
        intent.getSerializableExtra("columnInfo") as? ColumnEntity?
    }

    private val hotNewsRc: RecyclerView by lazy { findViewById(R.id.hotNewsRc) }
    private val mainSwp: XHLSmartRefreshLayout by lazy { findViewById(R.id.mainSwp) }
    private val hotNewsGroup: Group? by lazy { findViewById(R.id.hotNewsGroup) }

    /**
     * 历史搜索展示个数的限制
     */
    private var historyShowCount: Int = 10

    /**
     * Reads the "index" extra, with a default of 10, and also writes it into historyShowCount as a
     * side effect.
     */
    private fun getHistoryShowCount(): Int {
        historyShowCount = intent.getIntExtra("index", 10)
        return historyShowCount
    }

    /**
     * Registers only the hot-news provider, which is why getHotNews marks every item as NO_IMG
     * before it is added.
     */
    val adapter: AllProviderMultiRcAdapter<NewsEntity> by lazy {
        AllProviderMultiRcAdapter<NewsEntity>().apply {
            addItemProvider(NewsSearchHotNewsRcProvider())
        }
    }
    private val searchContentTv: TextView by lazy { findViewById(R.id.searchContentTv) }
    private val mainContainer: ConstraintLayout by lazy { findViewById(R.id.mainContainer) }
    private val searchView: View by lazy { findViewById(R.id.searchView) }
    private val historyFlow: Flow by lazy { findViewById(R.id.historyFlow) }
    private val historyGroup: Group? by lazy { findViewById(R.id.historyGroup) }

    /**
     * 输入框的值
     */
    var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_component_activity_search_keyword_with_flow_layout)
        arrayListOf<Int>(R.id.searchView, R.id.clearLayer, R.id.backImg).forEach {
            findViewById<View>(it)?.setOnClickListener(this)
        }
        // Runs before the title is set, so the chips are built from what is already stored in the
        // database.
        initHistoryFlow()
        searchContentTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // keyword is the value the search button reads, so the field and the chip clicks
                // both feed the same search path.
                keyword = s.toString()
            }
        })
        // Setting the text fires afterTextChanged, so keyword starts as the "title" extra, or as
        // an empty string when that extra is absent.
        searchContentTv.text = intent?.getStringExtra("title").orEmpty()
        hotNewsRc.adapter = adapter
        mainSwp.setOnLoadMoreListener(this)
        mainSwp.setOnRefreshListener(this)
        // After a 200 ms delay this calls onRefresh, which clears lastId and loads the first page.
        mainSwp.autoRefresh(200)
    }

    /**
     * 获取热点新闻
     */
    private fun getHotNews() {
        // Runs on Main because the success and error callbacks change adapter data and view
        // visibility.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoadingDialog()
            val paramMap = HashMap<String, Any>().apply {
                // An empty lastId asks for the first page, and a non-empty one asks for the page
                // after that id.
                put("lastId", lastId)
                put("isCarousel", true)//boolean
                put("columnId", mColumnsInfo?.columnId.orEmpty())//String
                put("v", "4")
                put("lastSortNo", "")//String
                put("lastOnlineTime", "")//String
            }
            XHLNet
                .create(NewsRequest::class.java)
                .getNewsList(paramMap).onSuccessSimple {
                    it.news?.forEach { entity ->
                        entity.rcItemType = ProviderItemTypeConfigs.NewsComponent.NO_IMG
                    }
                    // A blank cursor means a refresh, so the list is replaced; otherwise the page
                    // is appended for load-more.
                    if (lastId.isNullOrBlank()) {
                        adapter.setNewInstance(it.news?.toMutableList())
                    } else {
                        adapter.addData(it.news.orEmpty())
                    }
                    // The next cursor is the id of the last item shown. For example, if 20 items
                    // are shown and the last has id "x", the next request sends lastId "x"; an
                    // empty adapter resets it to "".
                    lastId = adapter.data.lastOrNull()?.id.orEmpty()
                    // The group hides when the returned page is null or empty and shows otherwise.
                    hotNewsGroup?.visibility =
                        if (it.news.isNullOrEmpty()) View.GONE else View.VISIBLE
                }.onErrorFull { _, _, _ ->
                    // 请求失败时直接隐藏
                    hotNewsGroup?.disappear()
                }.onFinal {
                    // Runs after both success and error, so the dialog and refresh indicators
                    // always close.
                    responseEnd()
                }
        }
    }

    /**
     * Paging cursor, read and written only by getHotNews and reset by onRefresh.
     */
    private var lastId: String = ""

    /**
     * 请求结束后的收尾工作
     */
    private fun responseEnd() {
        dismissLoadingDialog()
        // Both finish calls are made because either refresh or load-more may have started this
        // request.
        mainSwp.finishRefresh()
        mainSwp.finishLoadMore()
    }

    /**
     * 初始化历史搜索内容
     */
    private fun initHistoryFlow() {
        val historyArr = XHLDb.search().getListBySearchType(SearchType.News)
        // A tag on the Flow takes priority and must parse as an integer; without a tag the count
        // falls back to the "index" extra.
        historyShowCount = historyFlow?.tag?.toString()?.toInt() ?: getHistoryShowCount()

        val viewIds = ArrayList<Int>()
        // historyShowCount comes from the Flow's tag, or from the "index" extra (default 10)
        // when there is no tag. coerceAtLeast(0) keeps take() from throwing on a negative limit.
        // For example, 3 saved entries with a limit of 10 add 3 views.
        historyArr.take(min(historyArr.size, historyShowCount).coerceAtLeast(0)).forEach {
            // The new view is the container's last child, so its generated id is the one collected
            // for the Flow.
            mainContainer.addView(
                generateKeywordItemView(it.keyword),
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    (30).dp()
                )
            ).also { viewIds.add(mainContainer.getChildAt(mainContainer.childCount - 1).id) }
        }
        // With no saved keywords the group keeps its layout visibility and the Flow gets no
        // referenced ids.
        if (viewIds.isNotEmpty()) {
            historyGroup?.visibility = View.VISIBLE
            // The Flow positions only the views whose ids it references, so the chips are laid out
            // only after this assignment.
            historyFlow?.referencedIds = viewIds.toIntArray()
            historyFlow.requestLayout()
        }
    }

    /**
     * 生成一个关键词的布局
     */
    private fun generateKeywordItemView(tv: String): View {
        // Inflated with a null parent; the caller supplies the layout params through addView.
        val view =
            LayoutInflater.from(this)
                .inflate(R.layout.news_search_history_item_layout, null)
                .apply {
                    findViewById<TextView>(R.id.historyTv)?.text = tv
                    setOnClickListener {
                        // A chip click saves the keyword and then simulates a search click, so
                        // onClick saves it again and finishes with it as the result.
                        keyword = tv
                        XHLDb.search().putKeyword(keyword, SearchType.News)
                        searchView?.callOnClick()
                    }
                    // Each keyword view gets a generated id that is unique among the views.
                    id = View.generateViewId()
                    // Deleting removes the entry from the database and the chip from the
                    // container, then relayouts the Flow.
                    findViewById<View>(R.id.deleteView)?.setOnClickListener {
                        XHLDb.search().removeBySearchType(tv, SearchType.News)
                        mainContainer?.removeView(this)
                        historyFlow.requestLayout()
                    }
                }
        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.searchView -> {
                val key = keyword.orEmpty()
                // A blank keyword shows a toast and keeps the screen open.
                if (key.isBlank() == true) {
                    ToastUtils.showLong("请输入搜索关键字")
                } else {
                    XHLDb.search().putKeyword(key, SearchType.News)
                    // The keyword is put on the intent that started this screen, and that intent
                    // is returned as the result data.
                    setResult(Activity.RESULT_OK, intent.putExtra("keyword", key))
                    finish()
                }
            }
            R.id.clearLayer -> {
                // Hides the Flow and clears every saved news keyword in the database.
                historyFlow?.setVisibility(View.GONE)
                XHLDb.search().clearBySearchType(SearchType.News)
            }
            R.id.backImg -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through the backImg handler, so it returns RESULT_CANCELED and finishes.
        findViewById<View?>(R.id.backImg)?.callOnClick()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Keeps lastId, so the next page continues after the last item shown.
        getHotNews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing the cursor makes getHotNews replace the list instead of appending to it.
        lastId = ""
        getHotNews()
    }
}
