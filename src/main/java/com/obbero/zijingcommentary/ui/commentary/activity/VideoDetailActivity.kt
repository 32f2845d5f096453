/*
 * Shows one video item received through the intent extras: a header view with the player, title,
 * source and counts sits above a comment list held under a single expandable CommentHeaderBean
 * entry. The presenter delivers comment pages through getNewsComment, confirms a posted comment
 * through commentSuccess and confirms a like toggle through commentLikeOperate. selectedPosition
 * links the like tap to the confirmation, so the result is applied to the row that was tapped. The
 * share dialog is built on the first tap and then reused, and all of its buttons route back to
 * onClick.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.commentray.CommentHeaderBean
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.ui.commentary.contract.VideoDetailContract
import com.obbero.zijingcommentary.ui.commentary.adapter.ExpandedCommentAdapter
import com.obbero.zijingcommentary.ui.commentary.model.VideoDetailModel
import com.obbero.zijingcommentary.ui.commentary.presenter.VideoDetailPresenter
import com.obbero.zijingcommentary.util.DialogUtils
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.util.ShareUtils
import com.obbero.zijingcommentary.widget.MyJzvdStd
import android.widget.EditText

class VideoDetailActivity : BaseListActivity<VideoDetailPresenter, VideoDetailModel, ExpandedCommentAdapter>(), View.OnClickListener, VideoDetailContract.VideoDetailView {

    private var shareDialog: Dialog? = null
    /**
     * Content item read from the extras under DATA. When it is absent, the header fields stay
     * unset, and data?.id.toString() yields the string "null" as the id.
     */
    private var data: CommentaryContent? = null
    private lateinit var headerView: View
    /**
     * Item position of the last child tap. Position 0 is the CommentHeaderBean and comments follow
     * it, so the comment index is position - 1; a tap on the third comment gives position 3 and
     * subItems[2].
     */
    private var selectedPosition: Int = 0
    /**
     * The view is looked up on every access instead of being cached.
     */
    private val et_comment: EditText get() = findViewById(R.id.et_comment)

    override fun initAdapter() {
        adapter = ExpandedCommentAdapter(null)
        // Header is built here, so it is filled from whatever data holds when initAdapter runs.
        adapter.addHeaderView(getHeaderView())
        setLoadMoreListener()
    }

    override fun getBundleExtras(extras: Bundle?) {
        data = extras?.getParcelable(DATA)
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            selectedPosition = position
            when (view.id) {
                // Sends the comment id and the requested state: 1 when the comment is currently
                // not liked, otherwise 0. Local counts change only later, in commentLikeOperate.
                R.id.itemCommentIvLike -> presenter.newsCommentLike((adapter.data[0] as CommentHeaderBean).subItems[position - 1].id.toString(), if ((adapter.data[0] as CommentHeaderBean).subItems[position - 1].isLike == 0) 1 else 0)
            }
        }

        // Reacts to send, done or an Enter key-down, and only when checkLogin() passes. It returns
        // true only when non-blank text was sent; otherwise false lets the default editor handling
        // run.
        et_comment.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) && checkLogin())
                if (!et_comment.text.isNullOrBlank()) {
                    // Trimmed text is sent, and the field is not cleared here; commentSuccess
                    // clears it once the presenter reports success.
                    presenter.commentNews(data?.id.toString(), et_comment.text.toString().trim())
                    return@setOnEditorActionListener true
                }
            return@setOnEditorActionListener false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_share -> {
                showShareDialog()
            }
            R.id.tv_cancel -> {
                shareDialog?.dismiss()
            }
            R.id.tv_weChat -> {
                data?.apply {
                    // Facebook below gets only the image and URL, while the two WeChat targets
                    // also get the title and the share_content description.
                    ShareUtils.Builder
                            .setTitle(title)
                            .setDesc(getString(R.string.share_content))
                            .setImageUrl(coverImg)
                            .setUrl(shareUrl)
                            .setShareType(4)
                            .build()
                            .share(ShareUtils.PlatformType.WeChat)
                }
                shareDialog?.dismiss()
            }
            R.id.tv_moments -> {
                data?.apply {
                    ShareUtils.Builder
                            .setTitle(title)
                            .setDesc(getString(R.string.share_content))
                            .setImageUrl(coverImg)
                            .setUrl(shareUrl)
                            .setShareType(4)
                            .build()
                            .share(ShareUtils.PlatformType.WeChatMoments)
                }
                shareDialog?.dismiss()
            }
            R.id.tv_weibo -> {
                // Weibo sharing only shows the to_be_open message.
                showMessage(R.string.to_be_open)
                shareDialog?.dismiss()
            }
            R.id.tv_facebook -> {
                data?.apply {
                    ShareUtils.Builder
                            .setImageUrl(coverImg)
                            .setUrl(shareUrl)
                            .setShareType(4)
                            .build()
                            .share(ShareUtils.PlatformType.Facebook)
                }
                shareDialog?.dismiss()
            }
        }
    }

    private fun showShareDialog() {
        // The dialog and its listeners are created once; later taps just show it again.
        if (shareDialog == null) {
            val dialogView = layoutInflater.inflate(R.layout.layout_share_dialog, null)
            dialogView.apply {
                findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this@VideoDetailActivity)
                findViewById<TextView>(R.id.tv_weChat).setOnClickListener(this@VideoDetailActivity)
                findViewById<TextView>(R.id.tv_facebook).setOnClickListener(this@VideoDetailActivity)
                findViewById<TextView>(R.id.tv_moments).setOnClickListener(this@VideoDetailActivity)
                findViewById<TextView>(R.id.tv_weibo).setOnClickListener(this@VideoDetailActivity)
            }
            shareDialog = DialogUtils.createDialog(context, dialogView)
        }
        shareDialog?.show()
    }

    fun getHeaderView(): View {
        // The RecyclerView's parent supplies layout params, and attachToRoot is false because the
        // adapter owns the header.
        val parent: ViewGroup = recyclerView.parent as ViewGroup
        headerView = layoutInflater.inflate(R.layout.layout_video_detail_header, parent, false)
        headerView.apply {
            findViewById<TextView>(R.id.tv_comment).setOnClickListener(this@VideoDetailActivity)
            findViewById<TextView>(R.id.tv_share).setOnClickListener(this@VideoDetailActivity)
        }

        data?.apply {
            // Only the poster image and text fields are filled here; counts are shown as plain
            // numbers via toString.
            headerView.findViewById<MyJzvdStd>(R.id.jz_player).setUp(contentUrl, null, 0)
            ImageLoader.loadImage(headerView.findViewById<MyJzvdStd>(R.id.jz_player).posterImageView, coverImg)
            headerView.findViewById<TextView>(R.id.tv_title).text = title
            headerView.findViewById<TextView>(R.id.tv_source).text = promulgatorName
            headerView.findViewById<TextView>(R.id.tv_watch_out).text = readNum.toString()
            headerView.findViewById<TextView>(R.id.tv_praise_count).text = likeNum.toString()
        }

        return headerView
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_detail
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current player when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun onBackPressedSupport() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }

        // Releases the players before the activity finishes, so playback does not outlive the
        // screen.
        Jzvd.releaseAllVideos()
        super.onBackPressedSupport()
    }

    companion object {
        const val DATA = "data"
    }

    override fun getNewsId(): String {
        return data?.id.toString()
    }

    override fun getNewsComment(data: MutableList<NewsCommentBean>) {
        // Page 1 replaces the whole list with one header holding that page. For example, 10
        // comments give the header at position 0 and comments at 1..10. Later pages are appended
        // to the same header's subItems.
        if (presenter.pageIndex == 1) {
            val parentBeans = mutableListOf<MultiItemEntity>()
            val headerBean = CommentHeaderBean(getString(R.string.boutique_review))
            headerBean.subItems = data
            parentBeans.add(headerBean)
            adapter.setList(parentBeans)
            // Turns off load-more when the first page does not fill the screen.
            adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
            adapter.expandAll()
        } else {
            // An empty later page marks the end of the comments.
            if (data.isEmpty())
                adapter.loadMoreModule.loadMoreEnd(true)
            else {
                (adapter.data[0] as CommentHeaderBean).subItems.addAll(data)
                adapter.loadMoreModule.loadMoreComplete()
            }

            adapter.apply {
                // Appending to subItems does not notify the adapter. Collapsing and re-expanding
                // the entry rebuilds its visible rows so the new comments appear.
                collapse(1, false)
                expand(1, false)
            }
        }
    }

    override fun commentSuccess() {
        // Only the input is cleared; the comment list is not reloaded here.
        et_comment.text.clear()
    }

    override fun commentLikeOperate() {
        (adapter.data[0] as CommentHeaderBean).subItems[selectedPosition - 1].let {
            if (it.isLike == 0) {
                it.likeNum += 1
                it.isLike = 1
            } else {
                it.likeNum -= 1
                it.isLike = 0
            }
        }
        // Redraws the whole list, since the changed row's position is not passed to the adapter.
        adapter.notifyDataSetChanged()
    }
}
