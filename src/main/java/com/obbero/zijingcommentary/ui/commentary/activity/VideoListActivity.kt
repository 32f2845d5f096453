/*
 * Lists video items for one category id taken from the extras, loading further pages through
 * load-more while pull-to-refresh is off. The presenter reads the category from getQueryInfo and
 * returns pages through getCommentary. A share tap on a row stores the row's index and opens a
 * reused dialog; the dialog's buttons come back to onClick, which shares the item at that index. A
 * comment tap opens VideoDetailActivity with that item. A playing video is released when its row
 * detaches outside fullscreen, and all players are released when the activity pauses.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.jzvd.Jzvd
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.VideoContract
import com.obbero.zijingcommentary.ui.commentary.adapter.VideoListAdapter
import com.obbero.zijingcommentary.ui.commentary.model.VideoModel
import com.obbero.zijingcommentary.ui.commentary.presenter.VideoPresenter
import com.obbero.zijingcommentary.util.DialogUtils
import com.obbero.zijingcommentary.util.ShareUtils
import com.obbero.zijingcommentary.widget.MyJzvdStd

class VideoListActivity : BaseListActivity<VideoPresenter, VideoModel, VideoListAdapter>(), View.OnClickListener, VideoContract.VideoListView {

    /**
     * Created on the first share tap and reused afterwards.
     */
    private lateinit var shareDialog: Dialog
    /**
     * Stays 0 when the extra is missing, and is sent to the presenter through getQueryInfo.
     */
    private var classifyId: Int = 0
    /**
     * Index into adapter.data of the row whose share was last tapped. onClick builds the share
     * from this item.
     */
    private var selectedPosition: Int = 0
    private lateinit var dialogView: View

    override fun initAdapter() {
        // Only load-more paging is active on this screen.
        setRefreshEnabled(false)
        adapter = VideoListAdapter(R.layout.rv_item_video_list, null)
        setLoadMoreListener()
    }

    override fun getBundleExtras(extras: Bundle?) {
        classifyId = extras?.getInt(CLASSIFYID) ?: 0
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            selectedPosition = position
            when (view.id) {
                R.id.tv_share -> {
                    showShareDialog()
                }
                R.id.tv_comment -> {
                    // Passes the tapped item as a Parcelable under VideoDetailActivity.DATA, which
                    // that activity reads in getBundleExtras.
                    startActivity(VideoDetailActivity::class.java, Bundle().apply { putParcelable(VideoDetailActivity.DATA, adapter.data[position] as CommentaryContent) })
                }
            }
        }

        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // Runs for every row leaving the window. The check applies only when the row holds a
            // MyJzvdStd with id mJzvdStd, and Jzvd.releaseAllVideos() is called only when both conditions below
            // hold.
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view.findViewById<View>(R.id.mJzvdStd)
                // Matches the row's data source against the current player's URL. A null anywhere
                // makes the comparison false, so the row is skipped.
                if (jzvd is MyJzvdStd && jzvd.jzDataSource?.containsTheUrl(Jzvd.CURRENT_JZVD?.jzDataSource?.currentUrl) == true) {
                    val currentJzvd = Jzvd.CURRENT_JZVD
                    // A fullscreen player keeps playing even after its row leaves the list.
                    if (currentJzvd != null && currentJzvd.screen != Jzvd.SCREEN_FULLSCREEN) Jzvd.releaseAllVideos()
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {
            }
        })
    }

    override fun onClick(v: View?) {
        // The item is fetched before the branch, so every button reads adapter.data at
        // selectedPosition, including cancel.
        val content = adapter.data[selectedPosition] as CommentaryContent
        when (v?.id) {
            R.id.tv_weChat -> {
                content?.apply {
                    ShareUtils.Builder
                            .setTitle(title)
                            .setDesc(getString(R.string.share_content))
                            .setImageUrl(coverImg)
                            .setUrl(shareUrl)
                            .setShareType(4)
                            .build()
                            .share(ShareUtils.PlatformType.WeChat)
                }
                dismissShareDialog()
            }
            R.id.tv_moments -> {
                content?.apply {
                    ShareUtils.Builder
                            .setTitle(title)
                            .setDesc(getString(R.string.share_content))
                            .setImageUrl(coverImg)
                            .setUrl(shareUrl)
                            .setShareType(4)
                            .build()
                            .share(ShareUtils.PlatformType.WeChatMoments)
                }
                dismissShareDialog()
            }
            R.id.tv_weibo -> {
                showMessage(R.string.to_be_open)
                dismissShareDialog()
            }
            R.id.tv_facebook -> {
                content?.apply {
                    ShareUtils.Builder
                            .setImageUrl(coverImg)
                            .setUrl(shareUrl)
                            .setShareType(4)
                            .build()
                            .share(ShareUtils.PlatformType.Facebook)
                }
                dismissShareDialog()
            }
            R.id.tv_cancel -> {
                dismissShareDialog()
            }
        }
    }

    override fun onBackPressedSupport() {
        // Returns early when the player consumes the back press. Unlike the detail screen, nothing
        // is released here, because onPause does that.
        if (Jzvd.backPress()) {
            return
        }

        super.onBackPressedSupport()
    }

    override fun onPause() {
        super.onPause()
        // Stops every player instead of pausing it whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    private fun dismissShareDialog() {
        // Guards the dismiss, since the dialog exists only after a first share tap.
        if (::shareDialog.isInitialized)
            shareDialog.dismiss()
    }

    private fun showShareDialog(toShow: Boolean = false) {
        // Inflates the dialog once and routes all five buttons to onClick.
        if (!::shareDialog.isInitialized) {
            dialogView = layoutInflater.inflate(R.layout.layout_share_dialog, null)
            dialogView.apply {
                findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this@VideoListActivity)
                findViewById<TextView>(R.id.tv_weChat).setOnClickListener(this@VideoListActivity)
                findViewById<TextView>(R.id.tv_facebook).setOnClickListener(this@VideoListActivity)
                findViewById<TextView>(R.id.tv_moments).setOnClickListener(this@VideoListActivity)
                findViewById<TextView>(R.id.tv_weibo).setOnClickListener(this@VideoListActivity)
            }
            shareDialog = DialogUtils.createDialog(context, dialogView)
        }
        shareDialog.show()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_list
    }

    companion object {
        const val CLASSIFYID = "classifyId"
    }

    override fun getQueryInfo(): MutableMap<String, Any> {
        // The key must match what the presenter reads for the category filter.
        return mutableMapOf("classifyId" to classifyId)
    }

    override fun getCommentary(data: MutableList<CommentaryContent>) {
        // Hands each page to the base class's list handling without inspecting it here.
        setListData(data)
    }
}
