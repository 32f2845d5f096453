/*
 * Shows a video player above a pull-to-refresh tree list of news videos grouped by date, paging
 * through the server with a time-axis cursor. requestData fetches a page and hands it to
 * parseDataAndDisplay, which builds a tree of date groups for the main list. For each date it also
 * builds a drawer adapter holding that group's full video list, kept in mMoreAdapterMap. Item
 * callbacks lead to playVideo, openListMore or a web page. The selected video is held in
 * mPlayingVideoData and redrawn in both lists, while drawer state is tracked by flags that one
 * shared animator listener updates.
 */
package com.teltavia.newscomponent.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter
import com.baozi.treerecyclerview.adpater.TreeRecyclerType
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.http.request
import com.teltavia.basecomponent.http.requestBody
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.WzNewsDrawerListAdapter
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.WzNewsEntity
import com.teltavia.newscomponent.entity.WzNewsGroupEntity
import com.teltavia.newscomponent.entity.WzNewsItemEntity
import com.teltavia.newscomponent.entity.WzNewsTreeEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import java.util.HashMap

class WzNewsFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_wz_news

    //自动播放状态
    private var mAutoPlayingStarted = false

    /**
     * Null when the "columnInfo" argument is missing or is not a ColumnInfoEntity.
     */
    private val mColumnsInfo by lazy { arguments?.getSerializable("columnInfo") as? ColumnInfoEntity }

    /**
     * These lazy lookups read getRootView(), so they must first be touched after the view has been
     * created.
     */
    private val mVideoView by lazy { getRootView().findViewById<XHLVideoView>(R.id.video) }

    //下拉刷新控件
    val mSrlRefresher by lazy { getRootView().findViewById<XHLSmartRefreshLayout>(R.id.srlRefresher) }

    //列表
    private val mRvList by lazy { getRootView().findViewById<RecyclerView>(R.id.rvList) }

    //右侧抽屉
    private val mDrawer by lazy { getRootView().findViewById<View>(R.id.vDrawer) }

    private val mTvDrawerDate by lazy { getRootView().findViewById<TextView>(R.id.tvDrawerDate) }

    //收起抽屉
    private val mVDrawerClose by lazy { getRootView().findViewById<View>(R.id.ivCloseDrawer) }

    //右侧抽屉列表
    private val mRvDrawerList by lazy { getRootView().findViewById<RecyclerView>(R.id.rvDrawerList) }


    //默认列表
    private val mListAdapter by lazy { TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND) }

    //数据的时间轴，用来当作请求下一页数据的参数
    var mLastOnlineTime: String = ""

    /**
     * The listeners and the adapter are set up before requestFirstPage, so the first response
     * already has an adapter to land in.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        //隐藏返回按钮
        mVideoView.backButton.disappear()

        //下拉刷新监听
        mSrlRefresher.setOnRefreshListener({ requestFirstPage() })
        //上拉加载更多
        mSrlRefresher.setOnLoadMoreListener({ requestData(false) })
        mVDrawerClose.setOnClickListener {
            closeListMore()
        }

        mRvList.adapter = mListAdapter
        requestFirstPage()
    }

    /**
     * Back is consumed while the drawer is open. It is also consumed when closeListMore ignores
     * the call because an animation is still running.
     */
    override fun onBackProcess(): Boolean {
        if (mDrawerOpen) {
            closeListMore()
            return true
        }
        return super.onBackProcess()
    }

    //抽屉的动画
    private val mDrawerOpenAnim by lazy { createOpenDrawerAnimator() }
    /**
     * Both animators are created lazily, so mDrawer.height is read when the drawer is first opened
     * or closed. A later change in height does not change their range.
     */
    private val mDrawerCloseAnim by lazy { createCloseDrawerAnimator() }

    //抽屉的动画是否播放中
    private var mDrawerAnimationRunning = false

    //抽屉是否打开
    private var mDrawerOpen = false

    /**
     * Calls made during an animation are dropped. If no adapter is stored for this date, the
     * drawer keeps whatever adapter it showed before.
     */
    private fun openListMore(data: WzNewsTreeEntity.VideoEntity) {
        if (mDrawerAnimationRunning) return
        mTvDrawerDate.text = data.timeAxis
        mMoreAdapterMap[data.timeAxis]?.apply { mRvDrawerList.adapter = this }
        mDrawerOpenAnim.start()
    }

    private fun closeListMore() {
        if (mDrawerAnimationRunning) return
        mDrawerCloseAnim.start()
    }

    /**
     * One listener serves both animators. mDrawerOpen flips only when an animation ends, so while
     * the drawer opens it is still false, and while it closes it is still true.
     */
    private val mAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            mDrawerAnimationRunning = true
            if (!mDrawerOpen) {
                mDrawer.show()
                mDrawer.alpha = 0f
            }
        }

        // Only the end of a close hides the drawer and restores full alpha, ready for the next
        // open.
        override fun onAnimationEnd(animation: Animator) {
            mDrawerAnimationRunning = false
            if (mDrawerOpen) {
                mDrawer.disappear()
                mDrawer.alpha = 1f
            }
            // The flag is toggled, not set, so correct state depends on opens and closes ending in
            // turn. A cancel clears the running flag but leaves mDrawerOpen unchanged.
            mDrawerOpen = !mDrawerOpen
        }

        override fun onAnimationCancel(animation: Animator) {
            mDrawerAnimationRunning = false
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    private fun createOpenDrawerAnimator(): ValueAnimator {
        // The drawer slides up from its own height to 0, which brings it from below into place.
        val animator = ValueAnimator.ofFloat(mDrawer.height.toFloat(), 0f)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300
        animator.addListener(mAnimatorListener)
        animator.addUpdateListener {
            mDrawer.translationY = it.animatedValue as Float
            // Alpha rises as translation falls. For example, with a height of 600 and a value of
            // 300, alpha is 1 - 0.5 = 0.5.
            mDrawer.alpha = 1f - it.animatedValue as Float / mDrawer.height
        }
        return animator
    }

    private fun createCloseDrawerAnimator(): ValueAnimator {
        // The drawer slides from its place back down by its full height.
        val animator = ValueAnimator.ofFloat(0f, mDrawer.height.toFloat())
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300
        animator.addListener(mAnimatorListener)
        animator.addUpdateListener {
            mDrawer.translationY = it.animatedValue as Float
            mDrawer.alpha = it.animatedValue as Float / mDrawer.height
        }
        return animator
    }


    //请求第一页数据
    private fun requestFirstPage() {
        requestData(true)
    }

    //请求数据
    private fun requestData(firstPage: Boolean = false) {

        // Clearing the cursor makes the request start again from the newest data.
        if (firstPage) {
            mLastOnlineTime = ""
        }

        lifecycleScope.launch {
            // columnId and the current cursor are sent. The cursor moves forward only after a page
            // parses successfully.
            XHLNet.requestBody(NewsRequest::class.java) { getWzNewsList(paramMap("columnId" to mColumnsInfo?.relateColumnId.orEmpty(), "lastOnlineTime" to mLastOnlineTime)) }.request {

                onSuccess {
                    val data = it.data
                    if (data != null) {
                        parseDataAndDisplay(data, firstPage)
                    } else {
                        // data is null here, so the no-more-data argument is passed as true.
                        mSrlRefresher.finishLoadState(firstPage, it.data.isNullOrEmpty())
                    }
                }

                onFinal {
                    mSrlRefresher.finishLoadState(firstPage)
                }
            }
        }
    }


    //每个日期分组对应的更多列表适配器
    private val mMoreAdapterMap by lazy { HashMap<String, WzNewsDrawerListAdapter>() }

    //解析数据并且展示到页面
    private fun parseDataAndDisplay(dataList: List<WzNewsEntity>, firstPage: Boolean) {
        // An empty page only ends the load state. On a refresh, the old items stay in the list.
        if (dataList.isEmpty()) {
            mSrlRefresher.finishLoadState(firstPage, true)
            return
        }

        //整个树形结构
        val list = ArrayList<WzNewsTreeEntity>()

        // Each entry becomes one date group, and its index is stored in every video as groupIndex.
        dataList.forEachIndexed { index, data ->

            //一级节点
            val parent = WzNewsTreeEntity()
            with(parent) {
                date = data.timeAxis.orEmpty()
                videoList = ArrayList()
            }

            //子节点
            //第一页添加到二级列表
            val pageItems = ArrayList<WzNewsTreeEntity.VideoEntity>()
            //全部数据用来当作更多列表的数据
            val moreItems = ArrayList<WzNewsTreeEntity.VideoEntity>()

            // A group whose news is null keeps an empty videoList and gets no drawer adapter.
            data.news?.apply {

                // Only the first wzNewsDefaultVideoCount videos go into the main list.
                take(NewsComponentConfigs.wzNewsDefaultVideoCount).forEach {
                    val videoItem = WzNewsTreeEntity.VideoEntity()
                    with(videoItem) {

                        rawData = it
                        videoUrl = it.contentUrl.orEmpty()
                        title = it.title.orEmpty()
                        thumbUrl = it.images.orEmpty()
                        timeAxis = data.timeAxis.orEmpty()
                        groupIndex = index

                    }
                    pageItems.add(videoItem)
                }

                // Every video is added again as a separate VideoEntity for the drawer list. The
                // main list and the drawer therefore hold different objects.
                forEach {
                    val videoItem = WzNewsTreeEntity.VideoEntity()
                    with(videoItem) {

                        rawData = it
                        videoUrl = it.contentUrl.orEmpty()
                        title = it.title.orEmpty()
                        thumbUrl = it.images.orEmpty()
                        timeAxis = data.timeAxis.orEmpty()
                        groupIndex = index
                    }
                    moreItems.add(videoItem)
                }

                // For example, with a count of 3 and a group of 5 videos, the group gets 3 items
                // plus a showMore placeholder. With exactly 3 videos, no placeholder is added.
                if (moreItems.size > NewsComponentConfigs.wzNewsDefaultVideoCount) {
                    pageItems.add(WzNewsTreeEntity.VideoEntity().apply { showMore = true })
                }

                parent.videoList?.addAll(pageItems) //第一页数据添加到当前节点
                // Adapters are keyed by date, so a later page that repeats a date replaces the
                // earlier adapter.
                mMoreAdapterMap[parent.date.orEmpty()] = WzNewsDrawerListAdapter(moreItems).apply {

                    onItemClick = mOnItemItemClick
                    onImageClick = mOnItemImageClick

                }
            }
            list.add(parent)
        }

        //保存数据的最后一个的lastOnline时间
        dataList.lastOrNull()?.apply { mLastOnlineTime = timeAxis.orEmpty() }

        //创建数据
        val itemTreeData = ItemHelperFactory.createItems(list)

        //将第一个有子节点的标题节点设置为展开节点
        for (item in itemTreeData) {
            // The first group with children is expanded. This happens for appended pages too, not
            // only for the first page.
            if (item !is WzNewsGroupEntity) continue
            if (item.childCount > 0) {
                item.expand = true
                item.data.expanded = true
                break
            }
        }

        //替换或添加数据
        if (firstPage) {
            // Each item gets its callbacks, and its data gets a back-reference to its item.
            // notifyDefaultListPlaying later uses that reference to find the row.
            itemTreeData.forEach {
                if (it is WzNewsGroupEntity) {
                    it.child?.forEach { child ->
                        if (child is WzNewsItemEntity) {
                            child.onImageClick = mOnItemImageClick
                            child.onItemClick = mOnItemItemClick
                            child.onMoreClick = mOnItemMoreClick
                            child.data.container = child //绑定容器
                        }
                    }
                }
            }
            // A refresh replaces the whole tree.
            mListAdapter.itemManager.replaceAllItem(itemTreeData)
        } else {
            itemTreeData.forEach {
                if (it is WzNewsGroupEntity) {
                    it.child?.forEach { child ->
                        if (child is WzNewsItemEntity) {
                            child.onImageClick = mOnItemImageClick
                            child.onItemClick = mOnItemItemClick
                            child.onMoreClick = mOnItemMoreClick
                            child.data.container = child //绑定容器
                        }
                    }
                }
            }
            // Further pages are appended after the existing groups.
            mListAdapter.itemManager.addItems(itemTreeData)
        }

        // Auto-play happens once per fragment instance and only after a first-page load. Later
        // refreshes do not start playback.
        if (!mAutoPlayingStarted && firstPage) {
            list.firstOrNull { !it.videoList.isNullOrEmpty() }?.apply {
                val first = videoList?.first() ?: return@apply
                first.run {
                    //自动播放第一个视频
                    mAutoPlayingStarted = true
                    playVideo(first)
                }
            }
        }
    }

    private var mPlayingVideoData: WzNewsTreeEntity.VideoEntity? = null

    /**
     * Opens the web page for the raw news entry through the router.
     */
    private val mOnItemImageClick: (WzNewsTreeEntity.VideoEntity) -> Unit = { data ->
        Router.with(requireActivity())
            .host("web")
            .path("XHLWebActivity")
            .putSerializable("NewsEntity", data.rawData)
            .putSerializable("IntentParam", WebViewIntentParam.of {})
            .forward()
    }

    private val mOnItemItemClick: (WzNewsTreeEntity.VideoEntity, Int) -> Unit = { data, position ->
        playVideo(data)
    }

    private val mOnItemMoreClick: (WzNewsTreeEntity.VideoEntity, Int) -> Unit = { data, _ ->
        openListMore(data)
    }

    /**
     * The previous selection is cleared and redrawn in both lists before the new video starts.
     * After that, the new one is marked selected and redrawn.
     */
    private fun playVideo(data: WzNewsTreeEntity.VideoEntity) {
        mPlayingVideoData?.apply {
            selected = false
            notifyDefaultListPlaying(this)
            notifyDrawerListPlaying(this)
            mPlayingVideoData = null
        }

        playVideo(data.videoUrl.orEmpty(), data.title.orEmpty())
        data.selected = true
        mPlayingVideoData = data
        notifyDefaultListPlaying(data)
        notifyDrawerListPlaying(data)
    }


    /**
     * The video view is given the URL and title, then told to start.
     */
    private fun playVideo(videoUrl: String, title: String) {
        mVideoView.setVideoUrl(videoUrl, true, title)
        mVideoView.startPlay()
    }

    /**
     * The row is found through the item bound to this data. The range check skips items that are
     * no longer in the adapter, for example after a refresh.
     */
    private fun notifyDefaultListPlaying(data: WzNewsTreeEntity.VideoEntity) {
        data.container?.run {
            val targetIndex = mListAdapter.itemManager.getItemPosition(this)
            //更新播放状态
            if (targetIndex >= 0 && targetIndex < mListAdapter.itemCount) {
                mListAdapter.notifyItemChanged(targetIndex)
            }
        }
    }

    /**
     * The adapter for the video's date is looked up. setData writes the entry back at its
     * position, so the row shows its new selected state.
     */
    private fun notifyDrawerListPlaying(data: WzNewsTreeEntity.VideoEntity) {
        mMoreAdapterMap[data.timeAxis]?.apply {
            val targetIndex = getItemPosition(data)
            if (targetIndex >= 0 && targetIndex < itemCount) {
                setData(targetIndex, data)
            }
        }
    }
}
