/*
 * Shows one news item with its comments: a header holding title, metadata, an expert follow
 * button, tags and either a WebView article or a video player, above a comment list. The news id
 * and type come from the launch extras, and initAdapter builds the adapter around a header from
 * getHeaderView, which also sets up the WebView. The presenter fills the header through
 * getNewsInfo and pages comments through getNewsComment. Like, collect, follow, comment and report
 * actions go through onClick or listeners to the presenter, and its success callbacks flip the
 * on-screen state. headerView is lateinit, so initAdapter must run before getNewsInfo,
 * attentionSuccess or a follow click touch it.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import butterknife.OnClick
import butterknife.Optional

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.SPUtils
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.model.news.NewsDetailBean
import com.obbero.zijingcommentary.ui.commentary.adapter.NewsCommentAdapter
import com.obbero.zijingcommentary.ui.commentary.adapter.TagAdapter
import com.obbero.zijingcommentary.ui.news.contract.NewsDetailContract
import com.obbero.zijingcommentary.ui.news.model.NewsDetailModel
import com.obbero.zijingcommentary.ui.news.presenter.NewsDetailPresenter
import com.obbero.zijingcommentary.util.DialogUtils
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.util.ShareUtils

import android.widget.EditText
import android.widget.ImageView
import com.obbero.zijingcommentary.widget.MyJzvdStd

/**
 * Each of these extensions calls findViewById on its receiver on every access, with no caching, so
 * they work on the header, footer or dialog views alike.
 */
private val View.tv_empty: TextView get() = findViewById(R.id.tv_empty)
private val View.tv_title: TextView get() = findViewById(R.id.tv_title)
private val View.tv_time: TextView get() = findViewById(R.id.tv_time)
private val View.tv_source: TextView get() = findViewById(R.id.tv_source)
private val View.tv_watch_out: TextView get() = findViewById(R.id.tv_watch_out)
private val View.tv_expert_name: TextView get() = findViewById(R.id.tv_expert_name)
private val View.tv_attention: TextView get() = findViewById(R.id.tv_attention)
private val View.group_export: View get() = findViewById(R.id.group_export)
private val View.rv_tag: RecyclerView get() = findViewById(R.id.rv_tag)
private val View.wv_content: WebView get() = findViewById(R.id.wv_content)
private val View.group_video: View get() = findViewById(R.id.group_video)
private val View.jz_player: MyJzvdStd get() = findViewById(R.id.jz_player)
private val View.tv_duration: TextView get() = findViewById(R.id.tv_duration)
private val View.tv_comment_tip: TextView get() = findViewById(R.id.tv_comment_tip)
private val View.tv_all_comment: TextView get() = findViewById(R.id.tv_all_comment)
private val View.tv_cancel: TextView get() = findViewById(R.id.tv_cancel)
private val View.tv_weChat: TextView get() = findViewById(R.id.tv_weChat)
private val View.tv_facebook: TextView get() = findViewById(R.id.tv_facebook)
private val View.tv_moments: TextView get() = findViewById(R.id.tv_moments)
private val View.tv_weibo: TextView get() = findViewById(R.id.tv_weibo)
private val View.tv_report: TextView get() = findViewById(R.id.tv_report)
private val View.tv_dislike: TextView get() = findViewById(R.id.tv_dislike)
private val View.tv_night_mode: TextView get() = findViewById(R.id.tv_night_mode)
private val View.group_more: View get() = findViewById(R.id.group_more)

/**
 * Acts as its own click listener for the header, footer-less dialog and activity buttons, and as
 * the view the presenter calls back.
 */
class NewsDetailActivity : BaseListActivity<NewsDetailPresenter, NewsDetailModel, NewsCommentAdapter>(),
        View.OnClickListener, NewsDetailContract.NewsDetailView {

    private lateinit var webView: WebView
    private var shareDialog: Dialog? = null
    private lateinit var dialogView: View
    private lateinit var headerView: View
    private lateinit var footerView: View

    // Last loaded detail; share actions and the cover image read it and do nothing while it is
    // still null.
    private var newsDetail : NewsDetailBean? = null

    // Index into adapter.data of the last child-clicked comment; commentLikeOperate reads it when
    // the server answers.
    private var selectedPosition = 0
    // Local like counter, seeded from the detail and stepped by likeOperate so the count changes
    // without a reload.
    private var likeNum = 0

    override var newsId = ""
    override var type = 0
    // Unlike the header extensions, these look the views up in the activity's own layout each time
    // they are read.
    private val et_comment: EditText get() = findViewById(R.id.et_comment)
    private val tv_praise_count: TextView get() = findViewById(R.id.tv_praise_count)
    private val iv_collection: ImageView get() = findViewById(R.id.iv_collection)
    private var celebrityId = ""
    // Keeps getNewsInfo from adding a second footer when it runs again for the same screen.
    private var footerAdded = false


    companion object {
        const val NEWSID = "news_id"
        const val TYPE = "type"
    }

    override fun initAdapter() {
        adapter = NewsCommentAdapter(R.layout.rv_item_comment, null)

        // Shown in place of rows when the comment list is empty; headerWithEmptyEnable below keeps
        // the header visible at the same time.
        val emptyView = layoutInflater.inflate(R.layout.layout_detail_empty, recyclerView.parent as ViewGroup, false);
        emptyView.tv_empty.text = getString(R.string.no_comment)
        adapter.setEmptyView(emptyView)

        // The header takes adapter position 0, which is why comment rows are offset by one
        // elsewhere.
        adapter.addHeaderView(getHeaderView())

        adapter.headerViewAsFlow
        adapter.headerWithEmptyEnable = true
    }

    override fun getBundleExtras(extras: Bundle?) {
        if (extras != null) {
            // A missing id becomes an empty string rather than null, and a missing type reads as
            // 0.
            newsId = extras.getString(NEWSID) ?: ""
            type = extras.getInt(TYPE)
        }
    }

    // 评论列表点赞
    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            selectedPosition = position
            if (view.id == R.id.tv_praise_count) {
                val newsCommentBean = adapter.data[position]
                // Sends the opposite of the current state: isLike 0 requests 1, anything else
                // requests 0; the row changes only once commentLikeOperate runs.
                presenter.newsCommentLike(newsCommentBean.id.toString(), if (newsCommentBean.isLike == 0) 1 else 0)
            }
        }

        // Submits on the Send or Done IME action, or on a hardware Enter key-down.
        et_comment.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode &&
                    event.action == KeyEvent.ACTION_DOWN) {
                // Returns true only when a comment is actually sent; otherwise false lets the
                // default editor handling go on.
                if (checkLogin() && !et_comment.text.isNullOrBlank()) {
                    presenter.commentNews(newsId, et_comment.text.toString().trim())
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    fun getHeaderView(): View {
        headerView = layoutInflater.inflate(R.layout.layou_news_detail_header, recyclerView.parent as ViewGroup, false)

        val tvAttention = headerView.findViewById<TextView>(R.id.tv_attention)
        // Starts in the selected (followed) state; getNewsInfo overwrites it only when isFocus
        // parses as a number.
        tvAttention.isSelected = true
        headerView.findViewById<TextView>(R.id.tv_attention).setOnClickListener(this)

        val decoration = FlexboxItemDecoration(context)
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_decoration))
        headerView.findViewById<RecyclerView>(R.id.rv_tag).addItemDecoration(decoration)

        // webView and the header's wv_content are the same view, so settings applied here affect
        // what getNewsInfo later loads.
        webView = headerView.findViewById(R.id.wv_content)
        initWebView()

        return headerView
    }

    @OnClick
    @Optional
    override fun onClick(v: View) {
        // Header, share dialog and the activity's own buttons all arrive here and are told apart
        // by view id.
        when (v.id) {
            R.id.iv_share -> showShareDialog()
            R.id.tv_weChat -> {
                newsDetail?.run {
                    ShareUtils.Builder.setTitle(title).setDesc(getString(R.string.share_content))
                            .setImageUrl(getFirstCoverImage()).setUrl(shareUrl).setShareType(4)
                            .build().share(ShareUtils.PlatformType.WeChat)
                }
                // Each dialog action closes the dialog even when nothing was shared because
                // newsDetail was still null.
                dismissShareDialog()
            }
            R.id.tv_moments -> {
                newsDetail?.run {
                    ShareUtils.Builder.setTitle(title).setDesc(getString(R.string.share_content))
                            .setImageUrl(getFirstCoverImage()).setUrl(shareUrl).setShareType(4)
                            .build().share(ShareUtils.PlatformType.WeChatMoments)
                }
                dismissShareDialog()
            }
            R.id.tv_facebook ->{
                newsDetail?.run {
                    ShareUtils.Builder.setImageUrl(getFirstCoverImage()).setUrl(shareUrl).setShareType(4)
                            .build().share(ShareUtils.PlatformType.Facebook)
                }
                dismissShareDialog()
            }
            R.id.tv_weibo -> {
                showMessage(R.string.to_be_open)
                dismissShareDialog()
            }
            R.id.tv_night_mode -> dismissShareDialog()
            R.id.tv_report -> {
                if (checkLogin()) {
                    val bundle = Bundle()
                    // Maps the screen type for the report screen: type 0 becomes 1 and any other
                    // value becomes 2.
                    bundle.putInt("type", if (type == 0) 1 else 2)
                    bundle.putString("objectId", newsId)
                    startActivity(ReportActivity::class.java, bundle)
                }
                dismissShareDialog()
            }
            R.id.tv_dislike -> dismissShareDialog()
            R.id.tv_cancel -> dismissShareDialog()
            R.id.tv_attention -> {
                if (checkLogin()) {
                    // Sends 0 while currently followed and 1 otherwise; the button flips only in
                    // attentionSuccess.
                    presenter.attentionOperate(celebrityId.toInt(), if (headerView.tv_attention.isSelected) 0 else 1)
                }
            }
            R.id.tv_praise_count -> {   // 新闻详情点赞
                if (checkLogin()) {
                    // Same pattern as following: selected sends 0, unselected sends 1, and
                    // likeOperate updates the view.
                    presenter.newsLike(newsId, if (tv_praise_count.isSelected) 0 else 1)
                }
            }
            R.id.iv_collection -> { // 新闻详情收藏
                if (checkLogin()) {
                    // Unselected requests 1 and selected requests 0; collectOperate then toggles
                    // the icon.
                    presenter.newsCollect(newsId, if (!iv_collection.isSelected) 1 else 0)
                }
            }
        }
    }

    // 获取封面图
    private fun getFirstCoverImage(): String = newsDetail?.coverImg?.run {
        if (isNotEmpty()) {
            val split = split(",").filter { it.isNotBlank() }
            // Returns the first non-blank entry of the comma-separated list, e.g. "a.jpg,b.jpg,"
            // gives "a.jpg".
            split.first()
        } else ""
    } ?: ""

    // Safe to call before the dialog exists, because the null dialog is skipped.
    private fun dismissShareDialog() {
        shareDialog?.dismiss()
    }

    fun showShareDialog(isEdit: Boolean = false) {
        // The dialog and its listeners are built once and reused for every later call.
        if (shareDialog == null) {
            dialogView = layoutInflater.inflate(R.layout.layout_share_dialog, null)
            dialogView.run {
                tv_cancel.setOnClickListener(this@NewsDetailActivity)
                tv_weChat.setOnClickListener(this@NewsDetailActivity)
                tv_facebook.setOnClickListener(this@NewsDetailActivity)
                tv_moments.setOnClickListener(this@NewsDetailActivity)
                tv_weibo.setOnClickListener(this@NewsDetailActivity)
                tv_report.setOnClickListener(this@NewsDetailActivity)
                tv_dislike.setOnClickListener(this@NewsDetailActivity)
                tv_night_mode.setOnClickListener(this@NewsDetailActivity)
            }
            shareDialog = DialogUtils.createDialog(context, dialogView)
        }
        // group_more is recomputed on every show, so the default isEdit=false from the share icon
        // and the right button hides it.
        dialogView.group_more.visibility = if (isEdit) VISIBLE else GONE
        shareDialog?.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webSettings = webView.settings
        //支持javascript
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true // 设置可以使用localStorag

        webSettings.useWideViewPort = true // 将图片调整到适应webView的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小

        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.setDisplayZoomControls(false) // 是否显示缩放按钮
        webSettings.builtInZoomControls = false// 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setSupportZoom(false)//不支持缩放

        // Stored size 0, 1 or 2 maps to 75, 100 or 150 percent text zoom; the default 1 gives 100,
        // and any other stored value leaves the WebView's own zoom.
        val webSize = SPUtils.getInstance().getInt("web_size", 1)
        when (webSize) {
            0 -> webSettings.textZoom = 75
            1 -> webSettings.textZoom = 100
            2 -> webSettings.textZoom = 150
        }
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // android webview兼容适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and newer the text is auto-sized; older versions fall back to the normal
            // layout.
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        webView.webViewClient = object : WebViewClient() {
            // Runs after each page load, so image clicks are rebound and the height is reported
            // for every loaded document.
            override fun onPageFinished(view: WebView, url: String) { // 页面加载完毕时调用
                super.onPageFinished(view, url)
                bindImageClicks()
                // Passes the body's rendered height to the page's listener object through its
                // getWebHeight method.
                webView.loadUrl("javascript:listener.getWebHeight(document.body.getBoundingClientRect().height)")
            }

            // Injects a script that gives every img element a click handler calling
            // window.listener.openImage with that image's src.
            private fun bindImageClicks() {
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      " +
                        "{          window.listener.openImage(this.src);      }  }})()")
            }
        }
    }


    // Tapping "all comments" removes the footer and turns on load-more, so further comment pages
    // come through the base list paging; footerAdded stays true, so it is not added back.
    fun getFooterView(): View {
        footerView = layoutInflater.inflate(R.layout.layout_news_footer, recyclerView.parent as ViewGroup, false)
        footerView.tv_all_comment.setOnClickListener {
            adapter.removeAllFooterView()
            setLoadMoreListener()
        }
        return footerView
    }

    /**
     * 右边按钮触发事件
     */
    override fun onClickRightCtv() {
        showShareDialog()
    }

    override fun onPause() {
        super.onPause()
        // Lets the video library pause its current player while the activity is not in front.
        Jzvd.goOnPlayOnPause()
    }

    override fun onBackPressedSupport() {
        // If the player consumes the back press, for example to leave fullscreen, the activity
        // stays; otherwise all players are released before normal back handling.
        if (Jzvd.backPress()) return else Jzvd.releaseAllVideos()
        super.onBackPressedSupport()
    }

    override fun getNewsInfo(data: NewsDetailBean) {
        newsDetail = data
        // Kept for the follow request, which converts it to an Int when the button is pressed.
        celebrityId = data.celebrityId
        headerView.tv_title.text = data.title
        headerView.tv_time.text = data.createTime
        headerView.tv_source.text =  data.promulgatorName
        headerView.tv_watch_out.text = data.readNum.toString()
        headerView.tv_expert_name.text = data.celebrityName

        // 是否关注专家
        val focus = data.isFocus
        // "1" marks the expert as followed and any other number as not followed; null, empty or
        // non-numeric values keep the current state.
        if (!focus.isNullOrEmpty()) {
            focus.toIntOrNull()?.run {
                headerView.tv_attention.isSelected = this == 1
                headerView.tv_attention.text = getString(if (headerView.tv_attention.isSelected) R.string.attentionned else R.string.attention)
            }
        }
        // 是否有专家信息
        headerView.group_export.visibility = if (data.celebrityId.isNullOrEmpty()) GONE else VISIBLE

        // 标签
        val label = data.label
        // Labels are comma-separated, so "sports,local" becomes two tag chips laid out left to
        // right and wrapped onto new lines as needed.
        if (label.isNotEmpty()) {
            val split = label.split(",").toMutableList()
            val tagAdapter = TagAdapter(R.layout.rv_item_tag, split)
            val manager = FlexboxLayoutManager(context)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            manager.flexWrap = FlexWrap.WRAP
            headerView.rv_tag.layoutManager = manager
            headerView.rv_tag.adapter = tagAdapter
            headerView.rv_tag.visibility = VISIBLE
        }

        // newsType 1 shows the article WebView; every other value is treated as video.
        if (data.newsType == 1) { // 图文
            headerView.wv_content.visibility = VISIBLE
            headerView.wv_content.loadUrl(data.contentUrl)
        } else {  // 视频
            headerView.group_video.visibility = VISIBLE
            headerView.jz_player.run {
                setUp(data.contentUrl, null, 0)
                ImageLoader.load(posterImageView, data.coverImg)
            }
            Jzvd.setVideoImageDisplayType(1)
            headerView.tv_duration.text = data.videoTimeLength.toString()
        }

        // 有评论
        if (data.commentNum != 0) {
            headerView.tv_comment_tip.visibility = VISIBLE
            if (!footerAdded) {
                adapter.addFooterView(getFooterView())
                footerAdded = true
            }
            // The footer text is refreshed on every load even though the footer itself is added
            // only once.
            footerView.tv_all_comment.text = getString(R.string.view_all_comment, data.commentNum)
        }

        // 点赞次数
        likeNum = data.likeNum
        // isLike 1 means the user already liked the news, and that state selects the praise view.
        tv_praise_count.text = data.likeNum.toString()
        tv_praise_count.isSelected = data.isLike == 1

        // 是否收藏
        iv_collection.isSelected = data.isCollect == 1

        // 设置评论数据列表
        adapter.setList(data.newsCommentBeanList)
    }

    // 评论成功
    override fun commentSuccess() {
        // Clears the input only after the server accepts the comment, then reloads the first page
        // so the new comment appears.
        et_comment.text.clear()
        requestFirstPage(false)
    }

    // 点赞按钮
    override fun likeOperate() {
        tv_praise_count.isSelected = !tv_praise_count.isSelected
        // Counts from the local likeNum: with 5 likes and not selected, a success selects the
        // button and shows 6; a second success shows 5 again.
        if (tv_praise_count.isSelected) likeNum++ else likeNum--
        tv_praise_count.text = likeNum.toString()
    }

    // 对评论的点赞操作
    override fun commentLikeOperate() {
        // Uses the position saved at click time, so this assumes the list has not changed between
        // the request and the reply.
        val newsCommentBean = adapter.data[selectedPosition]
        if (newsCommentBean.isLike == 0) {
            newsCommentBean.likeNum++
            newsCommentBean.isLike = 1
        } else {
            newsCommentBean.likeNum--
            newsCommentBean.isLike = 0
        }
        // The +1 skips the header row: data index 2 is adapter position 3.
        adapter.notifyItemChanged(selectedPosition + 1)
    }

    // 新闻收藏
    override fun collectOperate() {
        iv_collection.isSelected = !iv_collection.isSelected
    }

    override fun getNewsComment(data: List<NewsCommentBean>) {
        // Hands a fetched comment page to the base list handling.
        setListData(data)
    }

    // 关注专家
    override fun attentionSuccess() {
        // Flips the local follow state rather than reading it back from the server, and updates
        // the label to match.
        headerView.tv_attention.isSelected = !headerView.tv_attention.isSelected
        headerView.tv_attention.text = getString(if (headerView.tv_attention.isSelected) R.string.attentionned else R.string.attention)
    }

    override fun getLayoutResId() = R.layout.activity_news_detail
}
