/*
 * Shows a topic page whose header holds a cover image, a description and a row of tags, above a
 * list of topic entries. bindTopicInfo feeds the same topic list to both the tag adapter and the
 * main adapter, so tapping a tag finds the entry with the matching id and smooth-scrolls it to the
 * top. Tapping a child view in an entry opens TopicActivity for that topic. initAdapter must run
 * before bindTopicInfo, because it builds the header and tag adapter that bindTopicInfo writes
 * into.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListFragment
import com.obbero.zijingcommentary.model.commentray.TopicBean
import com.obbero.zijingcommentary.ui.commentary.contract.TopicContract
import com.obbero.zijingcommentary.ui.commentary.activity.TopicActivity
import com.obbero.zijingcommentary.ui.commentary.adapter.TopicAdapter
import com.obbero.zijingcommentary.ui.commentary.adapter.TopicTagAdapter
import com.obbero.zijingcommentary.ui.commentary.model.TopicModel
import com.obbero.zijingcommentary.ui.commentary.presenter.TopicPresenter
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.SpacingDecoration

class TopicFragment : BaseListFragment<TopicPresenter, TopicModel, TopicAdapter>(), TopicContract.TopicView {

    private var topicType: Int? = null
    private var commentaryId: Int? = null
    private var topicName: String? = null
    private lateinit var tagAdapter: TopicTagAdapter
    private lateinit var headerView: View
    private var pendingScroll = false
    private var scrollTarget = -1

    companion object {
        @JvmStatic
        fun newInstance(commentaryId: Int, type: Int, topicName: String): Fragment {
            val fragment = TopicFragment()
            val bundle = Bundle()
            bundle.putInt("commentary_id", commentaryId)
            bundle.putInt("type", type)
            bundle.putString("name", topicName)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initAdapter() {
        adapter = TopicAdapter(topicName ?: "", R.layout.rv_item_special_topic, null)
        adapter.setOnItemChildClickListener { _, _, position ->
            val bundle = Bundle()
            // bindTopicInfo fills this list from topicBeans, so each row is cast to TopicDataBean.
            // classifyId falls back to 0 when no commentary id was read.
            val topicBean = adapter.data[position] as TopicBean.TopicDataBean
            bundle.putInt("topic_id", topicBean.id)
            bundle.putInt("classifyId", commentaryId ?: 0)
            // The title combines the topic name and the entry's title through the topic_title
            // string resource.
            bundle.putString("title", getString(R.string.topic_title, topicName, topicBean.title))
            launchActivity(TopicActivity::class.java, bundle)
        }
        adapter.addHeaderView(createHeaderView())
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getBundleExtras(bundle: Bundle) {
        topicType = bundle.getInt("type")
        commentaryId = bundle.getInt("commentary_id")
        topicName = bundle.getString("name")
    }


    private fun createHeaderView(): View {
        // Inflates the header against the RecyclerView's parent to get layout params without
        // attaching it, so recyclerView must already exist when initAdapter calls this. It also
        // initialises the lateinit headerView and tagAdapter.
        headerView = layoutInflater.inflate(R.layout.layout_topic_header, recyclerView.parent as ViewGroup, false)
        tagAdapter = TopicTagAdapter(R.layout.rv_item_topic_tag, null)
        tagAdapter.setOnItemClickListener {_, _, position ->
            tagAdapter.selectPosition(position)//改变当前点击选中tag状态
            val needScrollId = (tagAdapter.data[position] as TopicBean.TopicDataBean).id
            //因为存在header，所以position需要+1
            run loop@{
                // Finds the first entry whose id equals the tapped tag's id and stops there. The
                // header takes adapter position 0, so data index 2 scrolls to position 3. If no
                // entry matches, nothing scrolls.
                adapter.data.forEachIndexed { index, topicBean ->
                    if ((tagAdapter.data[position] as TopicBean.TopicDataBean).id == (topicBean as TopicBean.TopicDataBean).id) {
                        smoothScrollToPosition(index+1)
                        return@loop
                    }
                }
            }

        }
        headerView.findViewById<RecyclerView>(R.id.rv_tag).addItemDecoration(SpacingDecoration(SizeUtils.dp2px(15f), SizeUtils.dp2px(13f), false))
        headerView.findViewById<RecyclerView>(R.id.rv_tag).adapter = tagAdapter
        return headerView
    }

    //recyclerview平滑滚动到顶部
    private fun smoothScrollToPosition(position: Int) {
        // SNAP_TO_START makes the scroll end with the target row's top aligned to the list's top,
        // rather than just bringing the row into view.
        val linearSmoothScroller = object : LinearSmoothScroller(_mActivity) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
        linearSmoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)

    }

    override fun initListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs a queued scroll once. The flag is cleared first so that the state changes
                // caused by that scroll do not start it again.
                if (pendingScroll) {
                    pendingScroll = false
                    smoothScrollToPosition(scrollTarget)
                }
            }
        })
        adapter.itemClickListener = object : TopicAdapter.ImageItemClickListener {
            override fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Takes one off the position to skip the header row before forwarding to any
                // registered item click listener; with none set, the tap does nothing.
                this@TopicFragment.adapter.getOnItemClickListener()?.onItemClick(adapter, view, position - 1)
            }
        }
    }

    override fun getQueryInfo(): MutableMap<String, Any> {
        // The presenter's request is keyed by classifyId, which defaults to 0 like the value
        // passed to TopicActivity.
        return mutableMapOf("classifyId" to (commentaryId ?: 0))
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_commentary_content
    }

    override fun bindTopicInfo(topicInfo: TopicBean) {
        val topicInfoMap = topicInfo.topicInfoMap
        ImageLoader.loadImg(headerView.findViewById<ImageView>(R.id.iv_photo), topicInfoMap.coverImg)
        headerView.findViewById<TextView>(R.id.tv_desc).text = topicInfoMap.title
        // Both adapters get the same list, which is what lets a tag's id be matched against the
        // list rows.
        tagAdapter.setList(topicInfo.topicBeans)
        adapter.setList(topicInfo.topicBeans)
    }

}
