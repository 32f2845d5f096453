/*
 * Runs a search screen with two lists of terms: past searches from shared preferences, shown as
 * wrapping tags, and hot searches fetched from the API. Tapping a term in either list, or pressing
 * the title bar's right button, calls search. search records the term, opens SearchResultActivity
 * with the type, the search type and the term, and reloads the history. An EventBus event with
 * code 1001 also reloads the history.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.os.Bundle

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.BaseEvent
import com.obbero.zijingcommentary.model.commentray.HotSearchBean
import com.obbero.zijingcommentary.ui.commentary.adapter.HotSearchAdapter
import com.obbero.zijingcommentary.ui.commentary.adapter.TagAdapter
import com.obbero.zijingcommentary.util.HistoryUtils
import com.obbero.zijingcommentary.widget.SpacingDecoration

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索
 */
class SearchActivity : BaseActivity<BasePresenter<*, *>, IModel>() {
    private val rv_history: RecyclerView get() = findViewById(R.id.rv_history)
    private val rv_hot: RecyclerView get() = findViewById(R.id.rv_hot)
    private val et_search: EditText get() = findViewById(R.id.et_search)

    private lateinit var historyAdapter: TagAdapter
    private lateinit var hotSearchAdapter: HotSearchAdapter


    override fun initView(savedInstanceState: Bundle?) {
        // Lays the history tags out left to right, wraps them onto new lines and aligns each one
        // to the start.
        val flm = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        rv_history.layoutManager = flm
        val divider = FlexboxItemDecoration(context)
        // The hot list gets a SpacingDecoration built with 12dp converted to pixels.
        rv_hot.addItemDecoration(SpacingDecoration(0, com.blankj.utilcode.util.ConvertUtils.dp2px(12f), false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The history adapter starts with the stored terms, so it is filled before the hot
        // searches arrive.
        historyAdapter = TagAdapter(R.layout.rv_item_search_tag, loadSearchHistory())
        rv_history.adapter = historyAdapter
        hotSearchAdapter = HotSearchAdapter(R.layout.rv_item_hot_search, null)
        rv_hot.adapter = hotSearchAdapter
        loadHotSearch()
    }

    private fun loadHotSearch() {
        // The hot-search request goes straight through the Retrofit ApiService, without a
        // presenter, and switches to the main thread before the list replaces the adapter's data.
        addDisposable(RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getHotSearch().compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<List<HotSearchBean>>(this) {
                    override fun doOnNext(result: List<HotSearchBean>) {
                        @Suppress("UNCHECKED_CAST")
                        showHotSearch(result as List<HotSearchBean>)
                    }

                    fun showHotSearch(data: List<HotSearchBean>) {
                        hotSearchAdapter.setList(data)
                    }

                }))
    }

    override fun initListener() {
        historyAdapter.setOnItemClickListener { _, _, position ->
            val content = historyAdapter.data[position]
            search(content)
        }
        hotSearchAdapter.setOnItemClickListener { _, _, position ->
            val data = hotSearchAdapter.data[position]
            search(data.title)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_search

    override fun onClickRightCtv() {
        // Surrounding whitespace is trimmed and blank input is ignored, so "  news " searches for
        // "news" while "   " does nothing.
        val content = et_search.text.trim()
        if (!content.isBlank()) {
            search(content.toString())
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }

    private fun search(content: String) {
        HistoryUtils.saveHistory(content, "save_history_news")
        val bundle = Bundle()
        // TYPE is added only when type is non-null; searchType and the term are always added.
        type?.let {
            bundle.putInt(TYPE, it)
        }
        bundle.putInt(SEARCHTYPE, searchType)
        bundle.putString("content", content)
        startActivity(SearchResultActivity::class.java, bundle)
        // The history is reloaded from storage after the save and the launch.
        historyAdapter.setList(loadSearchHistory())
    }

    private fun loadSearchHistory(): MutableList<String> {
        // The history is one comma-separated string under save_history_news in the search_history
        // preferences; empty pieces are dropped, so "a,,b," gives ["a", "b"].
        return com.blankj.utilcode.util.SPUtils.getInstance("search_history").getString("save_history_news").split(",").toMutableList()
                .filter { it.isNotEmpty() }.toMutableList()
    }

    /**
     * type is public and nullable; both values default here and are replaced in getBundleExtras,
     * where a missing key reads as 0.
     */
    var type: Int? = 0
    private var searchType: Int = 2

    companion object {
        const val TYPE = "type"
        const val SEARCHTYPE = "searchType"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventComing(baseEvent: BaseEvent<Any>) {
        // Events with any other code are ignored; handling runs on the main thread, where the
        // adapter is updated.
        if (baseEvent.code == 1001) {
            historyAdapter.setList(loadSearchHistory())
        }
    }

    override fun getBundleExtras(extras: Bundle?) {
        if (extras != null) {
            type = extras.getInt(TYPE)
            searchType = extras.getInt(SEARCHTYPE)
        }
    }
}
