package com.obbero.zijingcommentary.ui.commentary.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.util.ImageLoader
import com.obbero.zijingcommentary.widget.MyJzvdStd

class VideoListAdapter(layoutId: Int,data: List<CommentaryContent>) : BaseQuickAdapter<Any,BaseViewHolder>(layoutId,data) {
    override fun convert(helper: BaseViewHolder, item: Any?){
        bindVideo(helper, item as CommentaryContent)
    }

    /**
     * 绑定视频
     */
    protected fun bindVideo(helper: BaseViewHolder, item: CommentaryContent) {
        // Taps on iv_thumbs and iv_more reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_thumbs).addOnClickListener(R.id.iv_more)
        val videoPlayer = helper.getView<MyJzvdStd>(R.id.videoplayer)
        videoPlayer.setUp(item.contentUrl, null, 1)
        ImageLoader.loadImage(videoPlayer.thumbImageView, item.coverImg)
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_source,item.promulgatorName)
                .setText(R.id.tv_play,item.readNum.toString())
                .setText(R.id.tv_thumbs,item.likeNum.toString())
    }
}
