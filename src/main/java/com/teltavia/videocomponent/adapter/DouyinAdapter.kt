/*
 * Binds a list of NewsEntity items into full-screen short-video pages. Each DouYinViewHolder looks
 * up its views once and applies the current DouyinAdapterOption, then on every bind fills the
 * player URL, counters, description, avatar and visibility rules from the item. Taps on like,
 * share, comment and avatar go to the VideoDouYinListActivityFunctionListener with the holder's
 * layout position at tap time; share and comment first pass the item's behaviour check. The option
 * object is shared state: setOption stores it, pushes its vertical-scroll flag into a MyManager
 * layout manager and reattaches the adapter. A Handler and Runnable pair hides the mute hint of
 * lastViewHolder and records that this happened.
 */
package com.teltavia.videocomponent.adapter

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.router.config.RouterModuleConfig
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NumDataChange
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.basecomponent.view.videoview.builder.XHLVideoOptionBuilder
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.VideoComponentConfigs
import com.teltavia.videocomponent.customview.MyManager
import com.teltavia.videocomponent.interfacer.VideoDouYinListActivityFunctionListener
import com.teltavia.videocomponent.option.DouyinAdapterOption
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * The RecyclerView is kept so setOption can reach its layout manager and reassign its adapter; the
 * item layout comes from a fresh default DouyinAdapterOption, so a later setOption does not change
 * the layout resource.
 */
class DouyinAdapter(mainRc: RecyclerView) :
    BaseRcAdapter<NewsEntity, DouyinAdapter.DouYinViewHolder>(DouyinAdapterOption().itemLayoutRes),
    UpFetchModule, LoadMoreModule {

    /**
     * Read only by animHandler; while it is null, message 1001 is dropped and hasMuteAnimDone
     * stays false.
     */
    private var lastViewHolder: DouYinViewHolder? = null
    private val isMute: Boolean = true

    /**
     * Set to true once message 1001 hides the hint; nothing in this class sets it back to false.
     */
    private var hasMuteAnimDone = false

    /**
     * Nullable and replaceable, but setViewData dereferences it with !! when configuring the
     * player, so it must be non-null whenever an item with a video URL is bound.
     */
    @JvmField var option: DouyinAdapterOption? = DouyinAdapterOption()

    // message 1001 hides the mute hint of the last holder
    private val animHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1001 && lastViewHolder != null) {
                lastViewHolder?.muteTv?.visibility = View.GONE
                hasMuteAnimDone = true
            }
        }
    }
    /**
     * Hiding goes through animHandler rather than touching the view here, so the change runs on
     * the thread of the looper the handler was created on.
     */
    private val muteHideRunnable: Runnable =
        Runnable { animHandler.sendEmptyMessage(1001) }

    private val mainRecyclerView: RecyclerView = mainRc

    private var listener: VideoDouYinListActivityFunctionListener? = null

    fun setListener(listener: VideoDouYinListActivityFunctionListener?) {
        this.listener = listener
    }

    /**
     * Holders already built keep the maxDesLine and seek bar settings initOption read at
     * construction, while setViewData reads option again on every bind. The vertical-scroll flag
     * is applied only when the layout manager is a MyManager; with any other manager
     * isCanVerticalScroll is ignored.
     */
    fun setOption(option: DouyinAdapterOption) {
        this.option = option
        if (mainRecyclerView.layoutManager is MyManager) {
            (mainRecyclerView.layoutManager as MyManager).allowVScroll = option.isCanVerticalScroll
        }
        mainRecyclerView.adapter = this
    }

    fun getOption(): DouyinAdapterOption? {
        return option
    }


    /**
     * Returns the adapter's backing list itself, typed as read-only, so later changes to the
     * adapter's data show through it.
     */
    fun getDataList(): List<NewsEntity> {
        return data
    }

    fun setDataList(dataList: List<NewsEntity>) {
        super.setList(dataList)
    }
     /**
      * Read in the DouYinViewHolder constructor, so it must be set before holders are created;
      * holders built while it was false never get a HorizonVideoCallBack.
      */
     var canPlayHorizenVideo = false

    /**
     * Attaches the listener only when the view has none, so an existing listener on the view is
     * kept.
     */
    private fun addOnclickForView(v: View, onClickListener: View.OnClickListener) {
        if (!v.hasOnClickListeners()) {
            v.setOnClickListener(onClickListener)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun convert(
        holder: DouYinViewHolder,
        item: NewsEntity
    ) {
        // This position is refreshed on every bind, and the item is read from the list at this
        // index rather than from item.
        val layoutPosition = holder.layoutPosition
        holder.setViewData(data[layoutPosition])
        // The tap handlers installed here read layoutPosition when clicked, so they report the
        // holder's position at tap time.
        holder.setViewOnclick(layoutPosition)
        if (holder.thumbsUpContainer != null) {
            addOnclickForView(
                holder.thumbsUpContainer!!,
                View.OnClickListener { listener?.onThumbsUpClick(layoutPosition, holder.thumbsUpContainer) })
        }
    }

    /**
     * Views are cached once by findViewById; any id missing from the layout leaves its field null,
     * and the ?. calls then skip it, except builder, which setViewData dereferences with !! when a
     * URL is present.
     */
    inner class DouYinViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The item most recently bound; with null here, doShare and doComment do nothing because
         * orFalse turns the missing check into false.
         */
        var data: NewsEntity? = null


        var player: XHLVideoView?
        var builder: XHLVideoOptionBuilder?
        var editor: TextView?

        var shareContainer: ConstraintLayout?

        var commentContainer: ConstraintLayout?

        var muteLl: View?

        var muteTv: View?
        var thumbsUpContainer: ConstraintLayout?
        var toDetailCl: ConstraintLayout?

        var headImg: XHLImageView?
        var thumbsUpImg: XHLImageView?
        var coverImg: XHLImageView?
        var zanTv: XHLTextView?
        var commentTv: XHLTextView?

        var viewCountTv: XHLTextView?
        var nameTv: XHLTextView?
        var desTv: XHLTextView?

        var ipTv: XHLTextView?
        var viewCountGroup: Group?

        init {
            player = itemView.findViewById(R.id.player)
            // The adapter flag is read at construction time, and the callback receives both this
            // holder and the adapter.
            if(canPlayHorizenVideo){
                player?.setVideoAllCallBack(
                    HorizonVideoCallBack(
                        this,
                        this@DouyinAdapter
                    )
                )
            }
            // The holder keeps the builder reference taken from the player, reconfigures it on
            // each bind and hands it back with setBuilder.
            builder = player?.builder
            editor = itemView.findViewById(R.id.douyin_editor_tv)

            shareContainer = itemView.findViewById(R.id.shareContainer)
            commentContainer = itemView.findViewById(R.id.commentContainer)
            muteLl = itemView.findViewById(R.id.muteLl)
            muteTv = itemView.findViewById(R.id.muteTv)
            thumbsUpContainer = itemView.findViewById(R.id.zanContainer)
            toDetailCl = itemView.findViewById(R.id.toDetailCl)
            headImg = itemView.findViewById(R.id.headImg)
            thumbsUpImg = itemView.findViewById(R.id.img1)
            coverImg = itemView.findViewById(R.id.coverImg)
            zanTv = itemView.findViewById(R.id.zanCountTv)
            commentTv = itemView.findViewById(R.id.commentCountTv)
            nameTv = itemView.findViewById(R.id.nameTv)
            desTv = itemView.findViewById(R.id.newsDescriptionTv)

            viewCountTv = itemView.findViewById(R.id.viewCountTv)
            ipTv = itemView.findViewById(R.id.ipTv)

            viewCountGroup = itemView.findViewById(R.id.viewCountGroup)

            // Runs last because it configures desTv and the player's progress bar, which must
            // already be looked up.
            initOption()
        }

        /**
         * A null item or a blank contributor hides the editor view with disappear; otherwise the
         * name is shown as its text.
         */
        fun showEditor() {
           if(!data?.infoContributor.isNullOrBlank()){
               editor?.show()
               editor?.text = data?.infoContributor
           }else{
               editor?.disappear()
           }
        }

        /**
         * Copying option into locals lets the null check smart-cast, which a mutable property does
         * not allow. Example: maxDesLine 3 caps the description at three lines. When seek bar
         * scrolling is disabled, the change listener is cleared and touches are handed to
         * SeekBarTouchListener.
         */
        private fun initOption() {
            val option1 = option
            if (option1 != null) {
                val maxDesLine = option1.maxDesLine
                desTv?.maxLines = maxDesLine
            }
            val option2 = option
            if (option2 != null && !option2.isCanSeekbarScroll) {
                val seekBar: SeekBar? = player?.progressBar

                seekBar?.setOnSeekBarChangeListener(null)
                player?.progressBar?.setOnTouchListener(SeekBarTouchListener())
            }


        }

        /**
         * The position is passed to the listener unchanged; the click handlers supply
         * layoutPosition read at tap time.
         */
        fun doShare(position: Int) {
            // behaviour type 1: share
            if (data?.checkAllowBehavior(1).orFalse()) {
                listener?.doShareClick(position)
            }
        }

        /**
         * Unlike share and comment, a like runs no behaviour check and always reaches the
         * listener.
         */
        fun thumbsUp(position: Int, v: View?) {
            listener?.onThumbsUpClick(position, v)
        }

        fun doComment(position: Int) {
            // behaviour type 0: comment
            if (data?.checkAllowBehavior(0).orFalse()) {
                listener?.doCommentClick(position)
            }
        }

        /**
         * Holders are reused, so every view is rewritten on each bind; a null item is stored, but
         * all views keep what the previous item set.
         */
        fun setViewData(data: NewsEntity?) {
            this.data = data


            if (data != null) {
                showEditor()
                // With neither a content URL nor an m3u8 URL, the player shows its failed UI, and
                // the builder is left untouched.
                ipTv.isShowIpView(data.ipLocal)
                if (TextUtils.isEmpty(data.contentUrl) && ObjectUtils.isEmpty(data.videoM3u8Url)) {
                    player?.setUiFailed()
                } else {
                    val url: String?
                    if (ObjectUtils.isNotEmpty(data.videoM3u8Url)) {
                        url = data.videoM3u8Url
                    } else {
                        url = data.contentUrl
                    }
                    // A null builder or null option throws here, so this line needs a layout with
                    // a player and a set option. setIsTouchWiget gets isCanHorizonScroll, and the
                    // two progress drawable setters get the option's drawables.
                    builder!!.setUrl(url)
                        .setCacheWithPlay(true)
                        .setVideoTitle(
                            data.title
                        )
                        .setIsTouchWiget(option!!.isCanHorizonScroll)
                        .setBottomProgressBarDrawable(option!!.bottomProgressDrawable)
                        .setBottomShowProgressBarDrawable(
                            option!!.bottomShowProgressDrawable,
                            option!!.setIndicatorDrawable
                        )
                    player?.setBuilder(builder)
                }
                // Runs only when both views exist; detailShowViewCount "1" shows the count, and
                // any other value, null included, hides the whole group.
                if (viewCountTv != null && viewCountGroup != null) {
                    if (data.detailShowViewCount == "1") {
                        viewCountTv?.text = data.viewCountStr
                        viewCountGroup?.visibility = View.VISIBLE
                    } else {
                        viewCountGroup?.visibility = View.GONE
                    }
                }
                zanTv?.text = data.praiseCountStr

                commentTv?.text = NumDataChange.onlyShowNumText(data.replyCount)
                // Small-video mode always uses the title. With appId "1", detailTitle is used,
                // falling back to title and then to "". Otherwise the VideoComponentConfigs string
                // is combined with synopsis and detailTitle through orElse.
                if (option != null && option!!.isSmallVideo) {
                    desTv?.text = data.title
                }else{
                    if (Configs.appId == "1") {
                        desTv?.text =
                            if (ObjectUtils.isEmpty(data.detailTitle)) if (ObjectUtils.isEmpty(data.title)) "" else data.title else data.detailTitle
                    } else {
                        desTv?.text = VideoComponentConfigs.getDetailStrInTikTok(data).orElse(
                            data.synopsis.orElse(data.detailTitle)
                        )
                    }

                }

                // Only isPraised 0 shows the dy_thumbsup_blur icon; every other value shows the
                // focus icon.
                if (data.isPraised == 0) {
                    thumbsUpImg?.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.dy_thumbsup_blur)
                    )
                } else {
                    thumbsUpImg?.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.dy_thumbsup_focus)
                    )
                }
                nameTv?.text = data.publishNameInCardVideo
                headImg?.load(data.headInCardVideo, HeadInCardLoadListener)
                // A new listener is set on each bind and captures this bind's data. With
                // isHeadCallDefaultClick and a userId such as "123", the player pauses and the
                // friendcircle route opens with currentVpItemIndex 1. A null userId, or one
                // containing "-", does nothing. A null option falls to doHeadClick with the
                // tap-time layoutPosition.
                headImg?.setOnClickListener {
                    if (option != null && option!!.isHeadCallDefaultClick) {
                        // only a userId without "-" opens the friend circle space
                        if (data.userId !=null &&  data.userId?.contains("-") == false) {
                            player?.onPause()
                            Router.with(context)
                                .host("friendcircle")
                                .path("\u6d25\u53cb\u5708\u6211\u7684\u7a7a\u95f4")
                                .putString("zoneparams", data.userId)
                                    .putString(
                                        RouterModuleConfig.FriendCircleComponentPath.Params.FOLLOW_STATUS_PARAMS_KEY,
                                        data.followStatus
                                    )
                                .putInt("currentVpItemIndex", 1)
                                .forward()
                        }
                    } else {
                        listener?.doHeadClick(layoutPosition)
                    }
                }


                var showDetail = option?.showDetail.orTrue()

                if(toDetailCl != null){

                    // Core news whose template code is not NEWS_TIKTOK hides the detail entry.
                    // Otherwise it shows only when url is non-empty and showDetail is true. The
                    // click opens the web page only when ServiceManager returns a WebService.
                    if(data.isHLCoreNews&&data.globalConfig?.openData?.tempCode != "NEWS_TIKTOK" ){
                        toDetailCl?.visibility =View.GONE
                    } else{
                        if(!data.url.isNullOrEmpty() && showDetail){
                            toDetailCl?.visibility =View.VISIBLE
                        }else{
                            toDetailCl?.visibility =View.GONE
                        }
                    }
                    toDetailCl?.setOnClickListener {
                       ServiceManager.get(WebService::class.java)?.let {
                            it.startWebActivity(context, data, data.getWebParamBySelf())
                        }
                    }

                }




                // Status "-1" or "1" hides like, comment, share and avatar; any other non-empty
                // status, and an empty or null one, shows them. Every branch sets all four views,
                // so a reused holder never keeps the previous item's state.
                if (ObjectUtils.isNotEmpty(data.status)){
                    if(data.status =="-1" || data.status =="1"){
                        thumbsUpContainer?.visibility = View.GONE
                        commentContainer?.visibility = View.GONE
                        shareContainer?.visibility = View.GONE
                        headImg?.visibility = View.GONE
                    }else{
                        thumbsUpContainer?.visibility = View.VISIBLE
                        commentContainer?.visibility = View.VISIBLE
                        shareContainer?.visibility = View.VISIBLE
                        headImg?.visibility = View.VISIBLE
                    }

                }else{
                    thumbsUpContainer?.visibility = View.VISIBLE
                    commentContainer?.visibility = View.VISIBLE
                    shareContainer?.visibility = View.VISIBLE
                    headImg?.visibility = View.VISIBLE
                }



            }
        }


        /**
         * Each click reads layoutPosition when tapped rather than the position this method
         * receives.
         */
        fun setViewOnclick(position: Int) {
            thumbsUpContainer?.setOnClickListener(View.OnClickListener {
                thumbsUp(
                    layoutPosition,
                    thumbsUpContainer
                )
            })
            shareContainer?.setOnClickListener(View.OnClickListener { doShare(layoutPosition) })
            commentContainer?.setOnClickListener(View.OnClickListener { doComment(layoutPosition) })
        }
    }
}
