/*
 * Binds a CommentaryContent to a video row: the player gets the content URL and poster image, and
 * text views show the title, source, read count and like count. The thumbs icon and more icon are
 * registered as child-click views, and load-more support comes from LoadMoreModule.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.MyJzvdStd

class VideoListAdapter(layoutId: Int,data: MutableList<Any>?) : BaseQuickAdapter<Any,BaseViewHolder>(layoutId,data), LoadMoreModule {
    init {
        // Taps on these two ids go to the adapter's child-click listener, not the item click
        // listener.
        addChildClickViewIds(R.id.iv_thumbs, R.id.iv_more)
    }

    override fun convert(helper: BaseViewHolder, item: Any){
        // Items must be CommentaryContent; anything else throws ClassCastException.
        bindVideo(helper, item as CommentaryContent)
    }

    /**
     * 绑定视频
     */
    protected fun bindVideo(helper: BaseViewHolder, item: CommentaryContent) {
        val videoPlayer = helper.getView<MyJzvdStd>(R.id.videoplayer)
        // The player is set up again on every bind, with no title and normal (non-fullscreen)
        // screen mode.
        videoPlayer.setUp(item.contentUrl, null, Jzvd.SCREEN_NORMAL)
        ImageLoader.loadImage(videoPlayer.posterImageView, item.coverImg)
        // The numeric counts are converted with toString, so they are shown unformatted.
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_source,item.promulgatorName)
                .setText(R.id.tv_play,item.readNum.toString())
                .setText(R.id.tv_thumbs,item.likeNum.toString())
    }
}
