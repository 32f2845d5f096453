/*
 * Base screen for a vertically paged video list, left abstract so subclasses supply the click
 * actions. MyManager lays out the RecyclerView and reports page changes to onPageSelected. That
 * method starts the visible page's player, stores the position in currentIndex and updates the top
 * bar's operation button. Every adapter and top bar click is forwarded to an abstract hook with
 * currentIndex. Playback goes through GSYVideoManager, which is paused, resumed and released along
 * with the activity, and subclasses refresh the visible page's widgets through setCurrentItemData.
 */
package com.teltavia.videocomponent.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.adapter.DouyinAdapter
import com.teltavia.videocomponent.customview.MyManager
import com.teltavia.videocomponent.interfacer.VideoDouYinListActivityFunctionListener
import com.teltavia.videocomponent.statusbarutils.StatusBarUtil

/**
 *@describe  视频播放列表，
 *
 **/
abstract class VideoDouYinListActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadMoreListener, MyManager.OnViewPagerListener {
    var adapter: DouyinAdapter? = null
    var mainRc: RecyclerView? = null
    var mMainSwp: XHLSmartRefreshLayout? = null
    /**
     * Position last reported by onPageSelected; it stays 0 until the first selection and is the
     * value every click hook receives.
     */
    var currentIndex = 0
    var mLayoutManager: MyManager? = null
    override fun onClick(v: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When dark status bar text can't be applied, a fallback status bar colour is set instead.
        if (StatusBarUtil.setStatusBarDarkTheme(this, false)) {
        } else {
            //如果不支持状态栏 字体变色，可以设置状态栏颜色，
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
        // The layout must be set before initView, since initView looks up its views by id.
        setContentView(R.layout.video_dou_yin_list_activity_layout)
        initView()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    private fun initView() {
        mainRc = findViewById<View>(R.id.videoRc) as RecyclerView?
        mMainSwp = findViewById<View>(R.id.mainSwp) as XHLSmartRefreshLayout?
        mMainSwp?.setOnRefreshLoadMoreListener(this)
        mLayoutManager = MyManager(this, LinearLayoutManager.VERTICAL)
        mainRc?.layoutManager = mLayoutManager
        mLayoutManager?.setOnViewPagerListener(this)
        // The !! makes this throw if the layout has no videoRc view.
        adapter = DouyinAdapter(mainRc!!)
        adapter!!.setListener(object : VideoDouYinListActivityFunctionListener {
            override fun onThumbsUpClick(position: Int, view: View?) {
                // The adapter's position argument is not passed on; the hook gets currentIndex,
                // the page last selected.
                this@VideoDouYinListActivity.onThumbsUpClick(currentIndex, view)
            }

            override fun doCommentClick(position: Int) {
                this@VideoDouYinListActivity.doCommentClick(currentIndex)
            }

            override fun doShareClick(position: Int) {
                this@VideoDouYinListActivity.doShareClick(currentIndex)
            }

            override fun doHeadClick(position: Int) {
                this@VideoDouYinListActivity.doHeadClick(currentIndex)
            }
        })
        //顶部条按键的默认响应设置
        val topBar = findViewById<XHLTopBar>(R.id.topBar)
        // Back goes to backClick, and the lambda reports the click as handled by returning true.
        topBar?.backClickCallback = { backClick();true }
        topBar?.operationClickCallback = { topShareClick(currentIndex) }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases all videos held by GSYVideoManager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }


    /**
     * 选择监听。
     * 播放当前视频，并刷新顶部操作按钮的显示
     */
    override fun onPageSelected(position: Int, isBottom: Boolean) {
        // Each guard returns before currentIndex is set, so a selection that arrives before the
        // first child or its player is attached keeps the old index.
        if (mainRc == null) {
            return
        }
        if (mainRc!!.getChildAt(0) == null) {
            return
        }
        if (mainRc!!.getChildAt(0).findViewById<View>(R.id.player) == null) {
            return
        }
        // The RecyclerView's first attached child is taken as the page to play.
        val view = mainRc!!.getChildAt(0).findViewById<View>(R.id.player)
        val gsyVideoPlayer = view as XHLVideoView
        // A player with an empty url is not started, but the index and top bar are still updated.
        if (!TextUtils.isEmpty(gsyVideoPlayer.url)) {
            gsyVideoPlayer.startPlayLogic()
        }
        currentIndex = position
        val entity = adapter?.getDataList()?.get(position)
        val status = entity?.status
        if (status != null) {
            // This case-sensitive check hides the operation button when status is "-1" or "1". Any
            // other value, such as "0", shows it, and so does a null status or a missing entity.
            findViewById<XHLTopBar>(R.id.topBar)?.operationButtonVisible = !(status.equals("-1", false) || status.equals("1", false))
        } else {
            findViewById<XHLTopBar>(R.id.topBar)?.operationButtonVisible = true
        }

    }

    override fun onPageRelease(isNext: Boolean, position: Int) {}

    /**
     * 设置当前item的数据
     */
    protected fun setCurrentItemData(data: NewsEntity?, position: Int) {
        // Data for any position other than the layout manager's current one is dropped, so late
        // data for a page already scrolled past doesn't overwrite the visible page.
        if (mLayoutManager == null || position != mLayoutManager!!.getCurrentPosition()) {
            return
        }
        // The first child must be a ConstraintLayout that holds every view looked up below, or the
        // casts throw.
        val constraintLayout = mainRc!!.getChildAt(0) as ConstraintLayout
        val imageView = constraintLayout.findViewById<View>(R.id.headImg) as ImageView
        val thumbsUp = constraintLayout.findViewById<View>(R.id.img1) as ImageView
        val tvZanCount = constraintLayout.findViewById<View>(R.id.zanCountTv) as XHLTextView
        val tvReplyCount = constraintLayout.findViewById<View>(R.id.commentCountTv) as XHLTextView
        val tvName = constraintLayout.findViewById<View>(R.id.nameTv) as XHLTextView
        val tvDescription = constraintLayout.findViewById<View>(R.id.newsDescriptionTv) as XHLTextView

        // A null entity leaves the page's widgets as they were.
        if (data != null) {
            tvZanCount.text = data.praiseCountStr
            tvReplyCount.text = data.replyCount
            tvDescription.text = data.synopsis
            // An isPraised value of 0 shows the unliked icon; any other value shows the liked one.
            if (data.isPraised == 0) {
                thumbsUp.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.dy_thumbsup_blur))
            } else {
                thumbsUp.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.dy_thumbsup_focus))
            }
            tvName.text = data.publisherName
            // An empty head image URL falls back to the bundled default avatar.
            if (ObjectUtils.isEmpty(data.publisherHeadImgUrl)) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.dy_head))
            } else {
                imageView.load(data.publisherHeadImgUrl)
            }
        }

    }

    /**
     * 头像 点击 事件
     *
     */
    abstract fun doHeadClick(currentIndex: Int)

    /**
     * 评论 点击 事件
     *
     */
    abstract fun doCommentClick(currentIndex: Int)

    /**
     * 分享 点击 事件
     *
     */
    abstract fun doShareClick(currentIndex: Int)

    /**
     * 点赞 点击 事件
     *
     */
    abstract fun onThumbsUpClick(currentIndex: Int, view: View?)

    /**
     * 返回 点击 事件
     *
     */
    abstract fun backClick()
    /**
     * 顶部分享 点击 事件
     *
     */
    abstract fun topShareClick(currentIndex: Int)
}
