/*
 * Binds NewsEntity items into short-video card cells for a RecyclerView and wires each card's
 * actions. For each row, convert works in this order: it sizes the card, picks the cover image,
 * and sets up an inline player when the row is the first one and
 * VideoComponentConfigs.isNeedPlayTopOne is on. It then fills the text and icons, adds the
 * open-detail click and the delete dialog, styles the status badge and sets the selection
 * checkbox. The adapter's own state is read at click time rather than at bind time. That state is
 * allData, isShowCheckBox, mType and mVideoType. The callbacks tell the host screen about
 * selection changes and finished deletes.
 */
package com.teltavia.videocomponent.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.drawable
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.BaseItemDecoration
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.VideoComponentConfigs
import com.teltavia.videocomponent.interfaceimpl.PlayerUiStateChangeInterfaceImpl
import com.teltavia.videocomponent.request.VideoRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

class CardVideoRcAdater : BaseRcAdapter<NewsEntity,BaseViewHolder> {
    /**
     * List handed to the detail screen on card click; when it is null or empty at click time it is
     * replaced by the adapter's data, cast to ArrayList.
     */
    private var allData: ArrayList<NewsEntity>? =null
    private val columnId:String = ""
    //是否显示删除框
    var isShowCheckBox = false
    /**
     * Called after a checkbox click has written the new isSelected into the item, with that item.
     */
    var onCheckedChangedCallback:((entity: NewsEntity)->Unit)?=null
    /**
     * Runs only after a delete request succeeds and the item has been removed from the adapter.
     */
    var onDeleteCallBack:()->Unit = {
        //do nothing
    }

    /**
     * Passed as the type to the detail screen; only when it equals 1 is mVideoType passed along
     * too, otherwise an empty string is sent.
     */
    var mType:Int = 1
    var mVideoType: String = ""

    /**
     * Status codes that setNewsStatus matches against item.status.
     */
    companion object {
        /**
         * 草稿
         */
        const val PUBLISH_STATUS_DRAFT = "0"
        /**
         * 待审核
         */
        const val PUBLISH_STATUS_WAIT_FOR_CHECK = "1"
        /**
         * 已发布
         */
        const val PUBLISH_STATUS_PUBLISHED = "3"
        /**
         * -1 不通过
         */
        const val PUBLISH_STATUS_NO_PASS = "-1"
    }

    /**
     * Lets the detail screen receive a different, wider list than the rows on show; topDataNum
     * offsets index into this list.
     */
    constructor(allData:ArrayList<NewsEntity>?, data: MutableList<NewsEntity>?, layoutResId: Int) : super(
        layoutResId,
        data
    ){
        this.allData = allData
    }
    /**
     * allData stays null here, so the first card click fills it from data.
     */
    constructor(data: MutableList<NewsEntity>, layoutResId: Int) : super(layoutResId,data)

    /**
     * Rows are recycled, so every branch below sets or resets each view it touches; otherwise a
     * row would keep values from an earlier item.
     */
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {

        // When the list is not a grid, a numeric recyclerView tag means cards per screen. Width =
        // (screen − list margins − item margins × n − dividerSpacing × (n+1)) / n. Example: screen
        // 1080, list margins 16+16, item margins 8+8, n=2, spacing 10: (1080−32−32−30)/2 = 493.
        // With no tag, the width is left as is. The tag must parse as an integer.
        if(recyclerView.layoutManager !is GridLayoutManager){
            val itemView = helper.itemView
            //按 tag 指定的每屏个数均分可用宽度
            itemView.layoutParams.width = this.recyclerView.tag?.toString()?.toInt()?.let {
                ((ScreenUtils.getAppScreenWidth() - this.recyclerView.marginStart - this.recyclerView.marginEnd - (itemView.marginStart+itemView.marginEnd) * it) - {
                    // Only a BaseItemDecoration at index 0 contributes spacing; any other
                    // decoration counts as 0.
                    val pre = recyclerView.getItemDecorationAt(0)
                    if (pre is BaseItemDecoration){
                        pre.dividerSpacing * (it+1)
                    }else{
                        0
                    }
                }.catchWithDefaultValue(0)) / it
            } ?: itemView.layoutParams.width
        }
        //取第一张非空图片作为封面
        var firstImage = ""
        // images is a comma-separated list with possible empty parts; "a.jpg,,b.jpg" gives
        // "a.jpg", and ",," leaves firstImage as "".
        item?.images?.let {
            val images: List<String> = it.split(",").filter { pre->
                pre.isNotEmpty()
            }
            firstImage = if (images.isNotEmpty()) images.first().orEmpty() else ""
        }


        // The player layout is used only for layoutPosition 0; every other row, and every row when
        // the flag is off, hides it.
        if (VideoComponentConfigs.isNeedPlayTopOne){
            //是否播放视频
            if (helper.layoutPosition==0){
                //是否开启视频列表封面试播
                helper.getViewOrNull<View>(R.id.layoutVideoCover)?.visibility = View.VISIBLE
                // These two views are captured by the player callbacks below, so the callbacks can
                // hide or restore them later.
                val ivVideoCover =   helper.getViewOrNull<ImageView>(R.id.ivVideoCover)
                val ivVideoPlay =   helper.getViewOrNull<ImageView>(R.id.ivVideoPlay)
                // Player cover prefers the first list image and falls back to videoImg.
                ivVideoCover?.load(
                    firstImage.orElse(item?.videoImg.orEmpty())
                ){
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default
                    error = com.teltavia.basecomponent.R.drawable.icon_default
                }
                // With more than four items, the top row's title is 17 and the other rows' titles
                // are 14; with four or fewer, the title size is not touched.
                if ((data?.size ?: 0) > 4){
                    helper.getViewOrNull<TextView>(R.id.titleTv)?.textSize = 17f
                }
                val videoView = helper.getViewOrNull<XHLVideoView>(R.id.xhlVideoView)
                videoView?.let {pre->
                    pre.builder = XHLVideoOptionBuilder().apply {
                        cacheWithPlay= false
                        url = item!!.contentUrl
                        // Cover and play button are hidden while playing and shown again when the
                        // player returns to its normal state.
                        uiChangeInterface = object : PlayerUiStateChangeInterfaceImpl() {

                            override fun changeUiToNormal() {
                                super.changeUiToNormal()
                                //恢复封面图的显示
                                ivVideoCover?.visibility = View.VISIBLE
                                ivVideoPlay?.visibility = View.VISIBLE
                            }


                            override fun changeUiToPlayingShow() {
                                super.changeUiToPlayingShow()
                                ivVideoCover?.visibility = View.GONE
                                ivVideoPlay?.visibility = View.GONE
                            }

                            override fun changeUiToPauseShow() {
                                super.changeUiToPauseShow()
                            }
                        }
                        // Completion and play errors bring back the cover and play button, so the
                        // card never stays blank after playback ends.
                        videoAllCallBack = object : GSYSampleCallBack() {
                            override fun onPrepared(url: String?, vararg objects: Any?) {
                                super.onPrepared(url, *objects)
                            }

                            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                                super.onStartPrepared(url, *objects)
                            }

                            override fun onAutoComplete(pre: String?, vararg objects: Any?) {
                                super.onAutoComplete(pre, *objects)
                                //恢复封面图的显示
                                ivVideoCover?.visibility = View.VISIBLE
                                ivVideoPlay?.visibility = View.VISIBLE
                            }

                            override fun onPlayError(url: String?, vararg objects: Any?) {
                                super.onPlayError(url, *objects)
                                //恢复封面图的显示
                                ivVideoCover?.visibility = View.VISIBLE
                                ivVideoPlay?.visibility = View.VISIBLE
                            }
                        }

                    }
                    // A tap hides the cover and the play button before startPlay, so the video
                    // surface is visible at once.
                    ivVideoPlay?.setOnClickListener{
                        ivVideoCover?.visibility = View.GONE
                        it?.visibility = View.GONE

                        pre.startPlay()
                    }
                }
            }else{
                if ((data?.size ?: 0) > 4){
                    helper.getViewOrNull<TextView>(R.id.titleTv)?.textSize = 14f
                }
                helper.getViewOrNull<View>(R.id.layoutVideoCover)?.visibility = View.GONE
            }
        }else{
            helper.getViewOrNull<View>(R.id.layoutVideoCover)?.visibility = View.GONE
        }
        //默认
        (helper.getViewOrNull<View>(R.id.coverImg) as? ImageView)?.load(
            firstImage.orElse(item?.videoImg.orEmpty())
        ){
            noImageModeEnabled = true
            placeholder = com.teltavia.basecomponent.R.drawable.icon_default
            error = com.teltavia.basecomponent.R.drawable.icon_default
        }

        (helper.getViewOrNull<View>(R.id.ipTv) as? TextView).isShowIpView(item?.ipLocal)
        //标题
        helper.getViewOrNull<TextView>(R.id.titleTv)?.text = item?.title

        (helper.getViewOrNull<View>(R.id.publisherImg) as? ImageView)?.load(item?.headInCardVideo){
            placeholder = com.teltavia.basecomponent.R.drawable.personal_head_default
        }

        helper.getViewOrNull<TextView>(R.id.publisherNameTv)?.text = item?.publishNameInCardVideo

        //是否点赞
        (helper.getViewOrNull<View>(R.id.zanImg) as? ImageView)?.load(if (item?.isPraised==0) R.drawable.card_video_zan else R.drawable.card_video_zan_praised)
        //浏览数
        helper.getViewOrNull<TextView>(R.id.viewCountTv)?.text = item?.viewCountStr
        //点赞数
        helper.getViewOrNull<TextView>(R.id.zanCountTv)?.text = item?.praiseCountStr
        //时间
        helper.getViewOrNull<View>(R.id.onlineTimeTv)?.let {
           it as TextView
           it.text = item?.onlineDate.orEmpty()
        }

        //tag
        helper.getViewOrNull<View>(R.id.tvLabel)?.let {
            it as TextView
            it.hide()
            item?.infoLabel.orEmpty().split(",")
                .firstOrNull{pre-> pre.isNotEmpty()}
                ?.let{ label ->
                    it.show()
                    it.text = label
                }
        }
        // The detail-screen click is installed only when no item click listener has been set on
        // the adapter.
        if (getOnItemClickListener() == null){
            helper.itemView.setOnClickListener {
                val service = ServiceManager.get(DouYinComponentService::class.java)
                // Filled lazily here so the list given to the detail screen matches the adapter's
                // data when no separate list was passed in.
                if (ObjectUtils.isEmpty(allData)){
                    allData = data as ArrayList<NewsEntity>
                }
                if(service!=null && item!=null && !allData.isNullOrEmpty()){
                    // topDataNum shifts the index into allData and also picks that entry's column
                    // id. Example: adapterPosition 2 with topDataNum 3 opens index 5 and uses
                    // allData[5].columnsId.
                    if (item.topDataNum>0){
                        val i = helper.adapterPosition+item.topDataNum
                        service.gotoDYDetailActivityWithListData(allData!!.toMutableList(),mType,i,true,allData!![i].columnsId.toString()+"",if(mType==1) mVideoType else "")
                    }else{
                        // Without an offset, the row position indexes allData directly and the
                        // column id comes from the tapped item.
                        service.gotoDYDetailActivityWithListData(allData!!.toMutableList(),mType,helper.adapterPosition,true,item!!.columnsId.toString()+"",if(mType==1) mVideoType else "")
                    }
                }
            }
        }
        helper.getViewOrNull<XHLTextView>(R.id.tv_counts)?.text = item?.viewCountStr
        helper.getViewOrNull<XHLTextView>(R.id.tv_time)?.text = item?.onlineDate

        //标签
        val rtvLableView = helper.getViewOrNull<XHLTextView>(R.id.rtvLable)
        // Same first-non-empty-label rule as tvLabel, but an empty infoLabel makes this view
        // INVISIBLE so it keeps its space. A value such as "," passes the empty check, so the view
        // is shown with "" as text.
        if (ObjectUtils.isNotEmpty(rtvLableView)){
            if (!TextUtils.isEmpty(item?.infoLabel)){
                var lableTx = ""
                val labels = item?.infoLabel?.split(",") ?: ArrayList()
                for (i in labels) {
                    if (i != "") {
                        lableTx = i
                        break
                    }

                }
                rtvLableView?.visibility = View.VISIBLE
                rtvLableView?.text = lableTx
            }else{
                rtvLableView?.visibility = View.INVISIBLE
            }
        }

        //删除
        helper.onClick(R.id.deleteNewsTv){
            // Confirming sends the delete request inside the lifecycle scope. On success it
            // toasts, removes the item and runs onDeleteCallBack; on error it only toasts.
            MessageDialog.build()
                .setTitle(com.teltavia.basecomponent.R.string.base_delete_tip)
                .setOkButton(com.teltavia.basecomponent.R.string.base_delete) { _, _ ->
                    runInLifecycleScopeTop {
                        launch {
                            // The request carries the item id under "id", or an empty string when
                            // the item or its id is null.
                            XHLNet.create(VideoRequest::class.java).deleteShortVideo(paramMap("id" to item?.id.orEmpty()))
                                .onSuccess {
                                    XHLToastUtil.toast(context.string(com.teltavia.basecomponent.R.string.base_template_operation_succeed,com.teltavia.basecomponent.R.string.base_delete))
                                    remove(item)
                                    onDeleteCallBack()
                                }
                                .onError {
                                    XHLToastUtil.toast(context.string(com.teltavia.basecomponent.R.string.base_template_operation_failed,com.teltavia.basecomponent.R.string.base_delete))
                                }
                                .onFinal()
                        }
                    }
                    false
                }
                .setCancelButton(com.teltavia.basecomponent.R.string.base_cancel)
                .setOkTextInfo(TextInfo().setFontColor(context.color(com.teltavia.basecomponent.R.color.app_theme_color)))
                .show()
        }
        //设置状态
        helper.getViewOrNull<View>(R.id.newsStatusView).setNewsStatus(item?.statusName,item?.status,true)
        //复选框
        helper.getViewOrNull<CheckBox>(R.id.cbisdelete)?.run {
            // Checkbox visibility follows isShowCheckBox at bind time; changing the flag needs a
            // rebind to take effect.
            if (isShowCheckBox){
                show()
            }else{
                disappear()
            }
            // Checked state is restored from the item model so recycled rows show the right
            // selection.
            this.isChecked = item?.isSelected.orFalse()
            // The new state is derived from the item's previous isSelected, not from the box's own
            // toggle. Example: isSelected false gives checked true, and that true is written back
            // to the item before the callback runs.
            this.setOnClickListener{
                data.indexOf(item)
                this.isChecked = !item?.isSelected.orFalse()
                item?.isSelected = this.isChecked
                onCheckedChangedCallback?.invoke(item!!)
            }
        }
    }

    /**
     * Styles the status view by status code. A blank name hides the view and returns early.
     * Unknown codes hide it.
     */
    private fun View?.setNewsStatus(statusName: String? = "", status: String?,isVideo:Boolean){
        if (statusName.isNullOrBlank()){
            this?.visibility = View.GONE
            return
        }
        // Only a TextView is styled; any other view with a non-blank name keeps its current
        // visibility.
        if (this is TextView){
            text = statusName
            // The video style (isVideo true, the only value passed in this adapter) sets a
            // per-status background. The other style clears the background and sets a per-status
            // text color instead.
            when(status){
                //草稿
                PUBLISH_STATUS_DRAFT ->{
                    if(isVideo){
                        background = context.drawable(com.teltavia.basecomponent.R.drawable.news_status_draft_bg)
                    }else{
                        background = null
                        setTextColor(context.color(com.teltavia.basecomponent.R.color.news_status_draft_text_color))
                    }
                    visibility = View.VISIBLE
                }
                //待审核
                PUBLISH_STATUS_WAIT_FOR_CHECK ->{
                    if (isVideo){
                        background = context.drawable(com.teltavia.basecomponent.R.drawable.news_status_wait_for_check_bg)
                    }else{
                        background = null
                        setTextColor(context.color(com.teltavia.basecomponent.R.color.news_status_wait_for_check_text_color))
                    }
                    visibility = View.VISIBLE
                }
                //已发布
                PUBLISH_STATUS_PUBLISHED ->{
                    if (isVideo){
                        // Published cards use this module's own background drawable, while the
                        // other statuses use base component drawables.
                        background = context.drawable(R.drawable.video_card_status_published_bg)
                    }else{
                        background = null
                        setTextColor(context.color(com.teltavia.basecomponent.R.color.news_status_published_text_color))
                    }
                    visibility = View.VISIBLE
                }
                //不通过
                PUBLISH_STATUS_NO_PASS ->{
                    if(isVideo){
                        background = context.drawable(com.teltavia.basecomponent.R.drawable.news_status_no_pass_bg)
                    }else{
                        background = null
                        setTextColor(context.color(com.teltavia.basecomponent.R.color.news_status_no_pass_text_color))
                    }
                    visibility = View.VISIBLE
                }
                else->{
                    visibility = View.GONE
                }
            }
        }

    }
}
