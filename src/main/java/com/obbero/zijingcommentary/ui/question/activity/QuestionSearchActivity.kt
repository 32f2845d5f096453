/*
 * Lets the user type a question keyword or tap a saved one, then opens
 * QuestionSearchResultActivity with it under the "content" extra. History is read as one
 * comma-separated string under SAVE_HISTORY_QUESTION in the "search_history" preferences file and
 * written through HistoryUtils. initData creates historyAdapter, so it must run before
 * initListener attaches the tag click handler.
 */
package com.obbero.zijingcommentary.ui.question.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel
import com.obbero.zijingcommentary.ui.commentary.adapter.TagAdapter
import com.obbero.zijingcommentary.util.HistoryUtils

class QuestionSearchActivity : BaseActivity<BasePresenter<*, *>, IModel>() {

    private val titleKey = "title"
    private lateinit var historyAdapter: TagAdapter


    override fun getLayoutResId() = R.layout.activity_question_search

    override fun initView(savedInstanceState: Bundle?) {
        //历史记录使用流式布局
        val layoutManager = FlexboxLayoutManager(context)
        // A row direction with wrapping makes the history tags flow left to right and continue on
        // the next line, all aligned to the start.
        layoutManager.flexDirection = FlexDirection.ROW

        layoutManager.justifyContent = JustifyContent.FLEX_START

        layoutManager.alignItems = AlignItems.FLEX_START

        layoutManager.flexWrap = FlexWrap.WRAP

        findViewById<RecyclerView>(R.id.rv_history).layoutManager = layoutManager
    }

    override fun getBundleExtras(extras: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        historyAdapter = TagAdapter(R.layout.rv_item_search_tag, loadSearchHistory().toMutableList())
        findViewById<RecyclerView>(R.id.rv_history).adapter = historyAdapter
    }

    override fun initListener() {
        historyAdapter.setOnItemClickListener { _, _, position ->
            performSearch(historyAdapter.data[position])
        }
    }

    /**
     * Blank or space-only input is ignored, so nothing is saved and no screen opens.
     */
    override fun onClickRightCtv() {
        val keyword = findViewById<EditText>(R.id.et_search).text.toString().trim()

        if (keyword.isNotEmpty()) {
            performSearch(keyword)
        }
    }

    private fun loadSearchHistory(): List<String> {
        // SPUtils returns an empty string for a missing key, and the filter drops empty pieces, so
        // no history gives an empty list and "a,,b" gives [a, b].
        val history = SPUtils.getInstance("search_history").getString("SAVE_HISTORY_QUESTION")
        return history.split(",").filter { it.isNotEmpty() }
    }

    /**
     * Saving comes before the reload so the refreshed tags include this keyword; "content" matches
     * the CONTENT key the result screen reads.
     */
    private fun performSearch(keyword: String) {
        // Save to history
        HistoryUtils.saveHistory(keyword, "SAVE_HISTORY_QUESTION")
        // Start result activity
        val bundle = Bundle()
        bundle.putString("content", keyword)
        startActivity(QuestionSearchResultActivity::class.java, bundle)
        // Refresh the list
        historyAdapter.setList(loadSearchHistory())
    }
}
