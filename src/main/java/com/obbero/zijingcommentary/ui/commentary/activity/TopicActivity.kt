/*
 * Lists the contents of one topic: getBundleExtras reads the topic id, classify id and title,
 * getQueryInfo hands the two ids to the presenter as classifyId and forumSpecialTopicId, and
 * getTopic pushes returned items into the list, with load-more set up. Tapping a row opens
 * NewsDetailActivity with the item id and type 0.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.os.Bundle
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.TopicListContract
import com.obbero.zijingcommentary.ui.commentary.adapter.NewsContentAdapter
import com.obbero.zijingcommentary.ui.commentary.model.TopicListModel
import com.obbero.zijingcommentary.ui.commentary.presenter.TopicListPresenter

/**
 *@desc:专题列表页
 */
class TopicActivity : BaseListActivity<TopicListPresenter, TopicListModel,
        NewsContentAdapter>(), TopicListContract.TopicListView {

    override fun initAdapter() {
        adapter = NewsContentAdapter(null)
        setLoadMoreListener()
    }

    private var topicId = 0

    private var classifyId = 0
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        titleBar.setTitleText(title)
    }

    /**
     * Declared lateinit with no default: if no extras arrive it is never set and the read in
     * initView throws, so the title extra must be delivered first.
     */
    private lateinit var title: String


    companion object {
        const val TOPIC_ID = "topic_id"
        const val CLASSIFYID = "classifyId"
        const val TITLE = "title"
    }

    override fun getBundleExtras(extras: Bundle?) {
        if (null != extras) {
            // Missing keys read as 0 through Bundle.getInt, and that 0 goes into the query map
            // unchanged.
            topicId = extras.getInt(TOPIC_ID)
            classifyId = extras.getInt(CLASSIFYID)
            title = extras.getString(TITLE) ?: ""
        }
    }

    override fun getLayoutResId() = R.layout.activity_topic

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("news_id", adapter.data[position].id.toString())
            bundle.putInt("type", 0)
            startActivity(NewsDetailActivity::class.java, bundle)
        }
    }

    override fun getTopic(data: MutableList<CommentaryContent>) {
        setListData(data)
    }

    override fun getQueryInfo(): MutableMap<String, Any> {
        return mutableMapOf("classifyId" to classifyId, "forumSpecialTopicId" to topicId)
    }


}
