/*
 * A news search screen: a tab strip over a ViewPager2 pages through four fixed news columns, and
 * an overlay list shows full-text search results for the query field. Each edit of the field shows
 * or hides the overlay, and a non-empty query starts a search coroutine. The coroutine is kept in
 * searchJob so the next keystroke cancels it before launching a new one, which keeps an earlier,
 * slower reply from replacing newer results. Tapping a result sends a statistics request in its
 * own coroutine, then opens the news page at once. The cancel button either clears the query and
 * hides the overlay or leaves the screen.
 */
package com.obbero.zijingcommentary.ui.home.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.config.HttpConfig
import com.obbero.zijingcommentary.entity.getBuriedPointDto
import com.obbero.zijingcommentary.http.BauhiniaApi
import com.obbero.zijingcommentary.ui.home.adapter.NewSearchAdapter
import com.obbero.zijingcommentary.ui.home.fragment.NewsSearchFragment
import com.obbero.zijingcommentary.util.toNewsEntity
import com.obbero.zijingcommentary.widget.tab.ColumnTabModel
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.getXHLNetWithBaseUrl
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewSearchActivity : BaseAppActivity() {

    companion object {
        /**
         * No extras are passed, so the screen always opens with an empty query and the overlay
         * hidden.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, NewSearchActivity::class.java))
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_home_search_new
    /**
     * These lazy lookups must not be read before the content view is set, or findViewById returns
     * null and the null is cached for good.
     */
    private val dslTabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout) }
    private val viewPager2 by lazy { findViewById<ViewPager2>(R.id.viewPager) }
    private val searchContent by lazy { findViewById<EditText>(R.id.search_content) }
    private val userSearchLayout by lazy { findViewById<ConstraintLayout>(R.id.userSearchLayout) }

    //栏目
    private val columnEntityList: MutableList<ColumnInfoEntity> by lazy {
        // The order of these four entries is the order of the tabs and pager pages, and each uses
        // the same value for id and relateColumnId.
        mutableListOf<ColumnInfoEntity>().apply {
            add(ColumnInfoEntity.of {
                id = "101371"
                relateColumnId = "101371"
                name = getString(R.string.recently_posted)
                relateColumnName = getString(R.string.recently_posted)
                templateCode = "NEWS_NOMAR"
            })
            add(ColumnInfoEntity.of {
                id = "502044"
                relateColumnId = "502044"
                name = getString(R.string.today_hot_search)
                relateColumnName = getString(R.string.today_hot_search)
                templateCode = "NEWS_NOMAR"
            })
            add(ColumnInfoEntity.of {
                id = "502045"
                relateColumnId = "502045"
                name = getString(R.string.week_hot_search)
                relateColumnName = getString(R.string.week_hot_search)
                templateCode = "NEWS_NOMAR"
            })
            add(ColumnInfoEntity.of {
                id = "502046"
                relateColumnId = "502046"
                name = getString(R.string.month_hot_search)
                relateColumnName = getString(R.string.month_hot_search)
                templateCode = "NEWS_NOMAR"
            })
        }
    }

    //栏目适配器
    private val viewPagerAdapter by lazy { NewSearchPagerAdapter(this, columnEntityList) }

    /**
     * Builds one NewsSearchFragment per column, with the pager position used as the list index, so
     * the list must not change once the pager is attached.
     */
    private class NewSearchPagerAdapter(
        activity: FragmentActivity,
        private val list: MutableList<ColumnInfoEntity> = mutableListOf()
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun createFragment(position: Int): NewsSearchFragment {
            // For example, position 2 gets the third entry, the week hot search column.
            return NewsSearchFragment().columnInfo(this.list[position])
        }
    }

    //适配器
    internal val adapter by lazy {
        // Logs the click first and then jumps, but the logging coroutine is not awaited, so the
        // jump never waits for it.
        NewSearchAdapter(onItemClick = {
            searchLog(it)
            NewsJumpUtils.jumpToTargePage(it.toNewsEntity())
        })
    }

    //接口
    internal val bauhiniaApi by lazy {
        getXHLNetWithBaseUrl(HttpConfig.bauhiniaBaseUrl)
            .create(BauhiniaApi::class.java)
    }

    //控件
    private val mainRc by lazy { findViewById<RecyclerView>(R.id.mainRc)!! }

    //当前搜索请求
    private var searchJob: Job? = null

    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.search_cancel)?.setOnClickListener {
            // With the overlay showing, cancel only clears the query, hides the keyboard and
            // closes the overlay; otherwise it acts as Back.
            if (userSearchLayout?.visibility == View.VISIBLE) {
                searchContent?.text?.clear()
                KeyboardUtils.hideSoftInput(this)
                userSearchLayout?.disappear()
            } else {
                onBackPressed()
            }
        }
        dslTabLayout?.let { tabLayout ->
            viewPager2?.let { viewPager ->
                if (viewPager.adapter == null) {
                    viewPager.adapter = viewPagerAdapter
                }
                // The tabs are built from the same list that backs the pager, so tab titles and
                // pages stay lined up.
                ColumnTabModel(tabLayout, viewPager, columnEntityList).attach()
            }
        }
        searchContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text hides the overlay but keeps the old results in the adapter; any non-empty
            // text searches on every keystroke, with no delay.
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    if (this.isEmpty()) {
                        userSearchLayout?.disappear()
                    } else {
                        userSearchLayout?.show()
                        searchNews()
                    }
                }
            }
        })
        // Attached after the listeners, but the adapter is lazy, so results arriving later still
        // reach this same instance.
        mainRc.adapter = this.adapter
    }

    //素材类型
    internal fun materialType(): String {
        // Picks the simplified-Chinese material set only when the app language is China; every
        // other language uses MATERIAL_NEWS.
        return if (MultiLanguageUtil.get().checkLanguageIsChina()) "MATERIAL_NEWS_SIMPLIFIED" else "MATERIAL_NEWS"
    }

    //新闻搜索 全文
    private fun searchNews(title: String = searchContent?.text.toString().trim().alternative("")) =
        title.ifNotEmpty {
            // The default title is trimmed, so whitespace-only input never reaches this block and
            // the previous job keeps running.
            searchJob?.cancel()
            lifecycleScope.launch {
                // An empty lastId and columnId ask for the first page across all columns; the
                // appId string is parsed to the number 44.
                bauhiniaApi.searchNews(
                    paramMap(
                        "appId" to "44".toInt(),
                        "title" to title,
                        "keyWords" to title,
                        "lastId" to "",
                        "materialType" to materialType(),
                        "columnId" to "",
                        "sessionId" to XHLUserUtil.sessionId,
                        "isDivide" to false,
                        "highlightStyle" to "color:#646DC8",
                        "buriedSource" to "APP",
                    )
                ).onSuccess(Configs.codeList) { list ->
                    if (list.code == 200 || list.code == 0) {
                        // Only codes 200 and 0 count as success; any other code just ends loading
                        // more.
                        list.data?.apply {
                            if (isEmpty()) {
                                adapter.setNewInstance(null)
                            } else if (size > 10) {
                                // At most ten results are shown; a reply of 25 items shows the
                                // first 10.
                                adapter.setNewInstance(subList(0, 10).toMutableList())
                            } else {
                                adapter.setNewInstance(toMutableList())
                            }
                            // The check uses the full reply, not the trimmed list, so an empty
                            // reply ends loading more and any other reply marks it complete.
                            if (isEmpty()) {
                                adapter.loadMoreModule.loadMoreEnd(false)
                            } else {
                                adapter.loadMoreModule.loadMoreComplete()
                            }
                        } ?: adapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }.onError(false) {
                }.onFinal {
                }
            }.also { searchJob = it }
        }

    /**
     * Builds the tracking record from the clicked item's id, title and url, substituting an empty
     * string for each via alternative.
     */
    internal fun searchLog(entity: NormalNewsEntity) {
        val statisticsCurrencyDto = getBuriedPointDto(
            sourceId = entity.id.alternative(""),
            title = entity.title.alternative(""),
            url = entity.url.alternative("")
        )
        // The reply and any error are ignored, and nothing cancels this coroutine except the
        // lifecycle of this activity.
        lifecycleScope.launch {
            bauhiniaApi.statisticsCurrency(statisticsCurrencyDto)
                .onSuccess {

                }.onError {
                }.onFinal {
                }
        }
    }

}
