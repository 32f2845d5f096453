/*
 * Binds a list of moment records to RecyclerView rows, choosing a row layout and holder class from
 * each record's listViewType. onCreateViewHolder inflates one layout per type. onBindViewHolder
 * first fills the shared title, labels, counters and click actions through
 * BaseViewHolder.setPublicInformation, then fills the type-specific images or video cover.
 * Clicking a row raises its shown view count and opens the record's details page in a web screen,
 * and clicking the zone label opens a topic detail screen. When isUserSelf is true, each row
 * offers a delete action that calls the server and removes the row from the shared data list on
 * success.
 */
package com.teltavia.circlecomponent.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.checkImageUrl
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.topicdetail.TopicDetailActivity
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.launch

/**
 * Adapter for circle moments, one layout per list view type.
 */
class CircleSimilarAdapter(
    var mContext: Context, var data: MutableList<MomentsParamsDataLisInfo>,
    var type: String, var isUserSelf: Boolean, var isScarePadding: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes read from each record's listViewType; 37 and 38 share the same multi-image
     * layout and holder class.
     */
    val LISTVIEWTYPE35 = 35//文字
    val LISTVIEWTYPE36 = 36// 单张图片
    val LISTVIEWTYPE37 = 37//多张图片
    val LISTVIEWTYPE38 = 38//全图
    val LISTVIEWTYPE39 = 39//视频

    /**
     * Replaces the list reference instead of copying into it, so later edits to the caller's list
     * show up here. Every row is redrawn because no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRefresh(data: MutableList<MomentsParamsDataLisInfo>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * A missing listViewType becomes "0", which matches no constant and so gets the text layout.
     * The field must hold an integer string, because toInt throws on anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].listViewType.orElse("0").toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch of the when below assigns this, including the else, so it is always set
        // before the return.
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            LISTVIEWTYPE35 -> {
                // 文字
                viewHolder = TextViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_only_text,
                        parent,
                        false
                    ), mContext, type, isUserSelf, this
                )
            }

            LISTVIEWTYPE36 -> {
                // 单张图片
                viewHolder = SingleImageViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_topic_single_image,
                        parent,
                        false
                    ), mContext, type, isUserSelf, this
                )
            }
            LISTVIEWTYPE37 -> {
                //多张图片
                viewHolder = MultiImageViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_multi_image,
                        parent,
                        false
                    ), mContext, type, isUserSelf, this
                )
            }
            // The full-image type reuses the multi-image holder, so its pictures are laid out by
            // the same image-count rules in onBindViewHolder.
            LISTVIEWTYPE38 -> {
                // 全图
                viewHolder = MultiImageViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_multi_image,
                        parent,
                        false
                    ), mContext, type, isUserSelf, this
                )
            }
            LISTVIEWTYPE39 -> {
                // 视频
                viewHolder = VerticalVideoViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_vertical_version_video,
                        parent,
                        false
                    ), mContext, type, isUserSelf, this
                )
            }

            else -> {
                // Any unknown type code, including the "0" default, falls back to the plain text
                // row.
                viewHolder = TextViewHolder(
                    LayoutInflater.from(mContext).inflate(
                        R.layout.item_only_text,
                        parent,
                        false
                    ), mContext, type, isUserSelf, this
                )
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns early if a bind arrives after the list was emptied, for example by setRefresh
        // with an empty list.
        if (data.size == 0) return
        when (holder) {
            is TextViewHolder -> {//文字
                holder.setPublicInformation(data, position)
            }
            is SingleImageViewHolder -> {
                holder.setPublicInformation(data, position)
                // The single image uses the whole imgs string, passed to checkImageUrl with
                // listSuffix, without splitting on commas.
                holder.ivImage.load(data[position].imgs.orEmpty().checkImageUrl(data[position].listSuffix)) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                }
            }
            is MultiImageViewHolder -> {
                holder.setPublicInformation(data, position)
                // With no images the row gets only the shared fields. Because holders are
                // recycled, its image views still show whatever a previous bind put there.
                if (TextUtils.isEmpty(data[position].imgs)) return
                // imgs is a comma-separated list, so "a.jpg,b.jpg,c.jpg,d.jpg" gives four entries,
                // of which only the first three are shown.
                val images = data[position].imgs.orEmpty().split(",")
                // One or two images use the two-column size and hide the third view. With a single
                // image, the second view is given an empty source, so it shows only the
                // placeholder.
                if (images.size == 1) {
                    initPicWH(holder.ivFirst, false)
                    initPicWH(holder.ivSecond, false)
                    holder.ivThird.visibility = View.GONE
                    holder.ivFirst.load(images[0].checkImageUrl(data[position].listSuffix)) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                    holder.ivSecond.load("") {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                } else if (images.size == 2) {
                    initPicWH(holder.ivFirst, false)
                    initPicWH(holder.ivSecond, false)
                    holder.ivThird.visibility = View.GONE
                    holder.ivFirst.load(images[0].checkImageUrl(data[position].listSuffix)) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                    holder.ivSecond.load(images[1].checkImageUrl(data[position].listSuffix)) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                } else if (images.size > 2) {
                    // The third view is made visible again here because a recycled holder may have
                    // hidden it for a one- or two-image record.
                    holder.ivThird.visibility = View.VISIBLE
                    initPicWH(holder.ivFirst, true)
                    initPicWH(holder.ivSecond, true)
                    initPicWH(holder.ivThird, true)
                    holder.ivFirst.load(images[0].checkImageUrl(data[position].listSuffix)) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                    holder.ivSecond.load(images[1].checkImageUrl(data[position].listSuffix)) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                    holder.ivThird.load(images[2].checkImageUrl(data[position].listSuffix)) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                    }
                }
            }
            is VerticalVideoViewHolder -> {
                //竖版视频
                holder.setPublicInformation(data, position)
                //视频宽高值适配处理
                if (data[position].videoImgDirection == 2) {
                    // A videoImgDirection of 2 gets a fixed 110 x 173 dp portrait cover; any other
                    // value gets a full-width cover 148 dp tall.
                    val vlp = holder.videoControl.layoutParams
                    vlp.height = ConvertUtils.dp2px(173.0f)
                    vlp.width = ConvertUtils.dp2px(110f)
                } else {
                    val vlp = holder.videoControl.layoutParams
                    vlp.height = ConvertUtils.dp2px(148f)
                    vlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                }

                holder.videoControl.load(data[position].videoImg.orEmpty().checkImageUrl(data[position].listSuffix)) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                }
            }
            is FullVideoViewHolder -> {
                // Only the shared fields are bound for this holder type.
                holder.setPublicInformation(data, position)
            }
        }
    }

    /**
     * Sizes one image view from the screen width so that two or three pictures fill a row,
     * changing the view's existing layout params object in place. An isScarePadding of "1"
     * reserves a wider horizontal margin.
     */
    private fun initPicWH(imageView: ImageView, isThreePic: Boolean) {
        val siv = imageView.layoutParams
        //3张图
        if (isThreePic) {
            // Three columns keep a 4:3 ratio. On a 1080 px screen at 3x density with the flag set,
            // (1080 - 180) / 3 = 300 px wide and 300 * 3 / 4 = 225 px tall; without the flag,
            // (1080 - 120) / 3 = 320 by 240 px. Integer division drops any remainder.
            if (isScarePadding == "1") {
                siv.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f)) / 3
                siv.height = siv.width * 3 / 4
            } else {
                siv.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40f)) / 3
                siv.height = siv.width * 3 / 4
            }
        } else {
            // Two columns use a fixed 104 dp height. At 3x density with flag "1", the view is
            // (1080 - 204) / 2 = 438 px wide and 312 px tall; otherwise it is (1080 - 144) / 2 =
            // 468 px wide.
            if (isScarePadding == "1") {
                siv.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(68f)) / 2
                siv.height = ConvertUtils.dp2px(104f)
            } else {
                siv.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)) / 2
                siv.height = ConvertUtils.dp2px(104f)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Holds the views shared by every row layout and binds the common fields and click actions;
     * the subclasses only add their own image views. Every inflated layout must contain all the
     * ids looked up here, or findViewById returns null and the non-null typed properties fail
     * during construction.
     */
    open class BaseViewHolder(
        open var itemView: View,
        open var context: Context,
        open var type: String,
        open var isUserSelf: Boolean,
        open var adapter: CircleSimilarAdapter
    ) : RecyclerView.ViewHolder(itemView) {

        //布局控件引用
        val tvTitle: TextView = super.itemView.findViewById(R.id.tvTitle)// 标题
        val tvZoneName: TextView = super.itemView.findViewById(R.id.tvZoneName)// 所属专区
        val ivHotList: ImageView = super.itemView.findViewById(R.id.ivHotList)//右上角
        val includeLayout: View = super.itemView.findViewById(R.id.includeLayout)
        val ipTv: TextView = super.itemView.findViewById(R.id.ipTv)//IP属地

        /**
         * This view is found on the row itself. setPublicInformation looks up its own tvDelete
         * inside includeLayout and uses that one for visibility and clicks.
         */
        val tvDelete: TextView = super.itemView.findViewById(R.id.tvDelete)
        /**
         * Fills the row from dataList[position] and wires its click listeners. The listeners
         * capture this record and this position at bind time, and each rebind replaces them.
         */
        fun setPublicInformation(dataList: MutableList<MomentsParamsDataLisInfo>, position: Int) {
            val data = dataList[position]

            // For records with isChoiceness "1", the title gets an inline badge. The drawable's
            // resource id is written as the img src, and the getter below parses that number back
            // to load the drawable.
            if (data.isChoiceness == "1") {
                val imageGetter =
                    Html.ImageGetter {
                        context.resources.getDrawable(
                            Integer.parseInt(it),
                        ).apply {
                            // The badge drawable's bounds run from 20 dp to 50 dp across and from
                            // 0 to 13 dp down, which fixes its size within the title line.
                            setBounds(
                                ConvertUtils.dp2px(20f),
                                0,
                                ConvertUtils.dp2px(50f),
                                ConvertUtils.dp2px(13f)
                            )
                        }
                    }
                tvTitle.text =
                    Html.fromHtml(
                        data.title + "<img src=\"" + com.teltavia.circlecomponent.R.drawable.icon_topic_choise + "\">",
                        imageGetter,
                        null,
                    )
            } else {
                tvTitle.text = data.title
            }


            val tvDelete: XHLTextView = includeLayout.findViewById(R.id.tvDelete)
            val tvLabel: XHLTextView = includeLayout.findViewById(R.id.tvLabel)
            val tvCommentNum: XHLTextView = includeLayout.findViewById(R.id.tvCommentNum)
            val tvWatchNum: XHLTextView = includeLayout.findViewById(R.id.tvWatchNum)
            val tvTime: XHLTextView = includeLayout.findViewById(R.id.tvTime)

            // The owner sees a delete action in place of the nickname label. INVISIBLE keeps each
            // hidden view's space, so the row layout does not shift.
            if (isUserSelf) {
                tvLabel.visibility = View.INVISIBLE
                tvDelete.visibility = View.VISIBLE
            } else {
                tvLabel.visibility = View.VISIBLE
                tvDelete.visibility = View.INVISIBLE
            }
            // Deleting goes through the server first; the row is removed only after a successful
            // response.
            tvDelete.setOnClickListener {
                deleteUserTopic(dataList, position)
            }

            ipTv.isShowIpView(data.ipLocal)
            tvZoneName.text = data.momentsTopicNames
            tvLabel.text = data.userNickname
            tvCommentNum.text = data.replyCount
            tvWatchNum.text = data.viewCountStr
            tvTime.text = data.createTime
            // A topImg of -1 hides the corner badge; any other value is handed to Glide to load
            // into ivHotList.
            if (data.topImg == -1) {
                ivHotList.visibility = View.GONE
            } else {
                ivHotList.visibility = View.VISIBLE
                Glide.with(context).load(data.topImg).into(ivHotList)
            }

            if (!TextUtils.isEmpty(data.momentsTopicNames)) {
                tvZoneName.visibility = View.VISIBLE
            } else {
                tvZoneName.visibility = View.GONE
            }
            // topicId is built inside the click handler, from the record's momentsTopicIds at the
            // time of the click.
            var topicId = ""
            tvZoneName.setOnClickListener {
                val intent = Intent(context, TopicDetailActivity::class.java)
                // When momentsTopicIds contains commas, all of them are removed and the parts
                // joined, so "12,34" is sent as "1234". A value without commas is sent unchanged.
                if (data.momentsTopicIds.orEmpty().contains(",")) {
                    topicId = data.momentsTopicIds.orEmpty().replace(",", "")
                } else {
                    topicId = data.momentsTopicIds.orEmpty()
                }
                intent.putExtra("topicId", topicId)
                context.startActivity(intent)
            }


            // 点击监听
            itemView.setOnClickListener {
                // 文章浏览量增加
                if (!TextUtils.isEmpty(data.viewCountStr)) {
                    // A non-numeric viewCountStr makes toInt throw. The exception is printed and
                    // the count is left unchanged, but the web page below still opens.
                    try {
                        includeLayout.findViewById<XHLTextView>(R.id.tvWatchNum)
                            .setText("" + (data.viewCountStr.orEmpty().toInt() + 1))
                        // The record is updated too, so a later rebind of this row shows the
                        // raised count instead of the old one.
                        data.viewCountStr = (data.viewCountStr.orEmpty().toInt() + 1).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The record becomes a NewsEntity through a JSON round trip, so only fields whose
                // JSON names match carry over. url is then set separately from detailsUrl.
                val newsEntity = GsonUtils.fromJson(GsonUtils.toJson(data), NewsEntity::class.java)
                newsEntity.url = data.detailsUrl
                // Opens the web screen from topActivity() rather than from the holder's context.
                // The top bar, share button and bottom bar are shown, and the praise button is
                // hidden.
                topActivity().startWebActivity(
                    newsEntity,
                    WebViewIntentParam.of {
                        hideTopBar = false
                        hideTopShareButton = false
                        hideBottomBar = false
                        hideBottomPraiseBtn = true//隐藏点赞
                        bottomButtonUsable = 5
                    }
                )
            }


        }

        /**
         * Deletes the circle item at [position].
         */
        private fun deleteUserTopic(dataList: MutableList<MomentsParamsDataLisInfo>, position: Int) {

            // Launches the request as a coroutine inside runInLifecycleScopeTop, so the click
            // handler returns before the network call finishes.
            runInLifecycleScopeTop {
                launch {
                    // A null id is sent as an empty string.
                    val resultBody =
                        FriendCircleConstans.FCRequest.delFriendCircleItem(dataList[position].id ?: "")
                    resultBody
                        .onSuccess {
                            // Only code 0 counts as deleted. The toast shows the server message,
                            // or a default success text when the message is empty.
                            if (it.code == 0) {
                                if (TextUtils.isEmpty(it.message)) {
                                    ToastUtils.showShort("删除成功")
                                } else {
                                    ToastUtils.showShort(it.message)
                                }
                                // Removes the entry at the position captured when the row was
                                // bound, then notifies the adapter. The changed range starting at
                                // that position makes the rows below rebind, so their listeners
                                // get their new positions.
                                dataList.remove(dataList[position])
                                adapter.notifyItemRemoved(position)
                                adapter.notifyItemRangeChanged(position, dataList.size - 1)
                            } else {
                                // A non-zero code shows the server message and leaves the list
                                // unchanged. The empty onError block means nothing is shown for
                                // whatever onError reports.
                                ToastUtils.showShort(it.message)
                            }
                        }.onError {
                        }.onFinal()
                }
            }
        }
    }

    // 文字
    class TextViewHolder(
        override var itemView: View,
        override var context: Context,
        override var type: String,
        override var isUserSelf: Boolean,
        override var adapter: CircleSimilarAdapter
    ) :
        BaseViewHolder(itemView, context, type, isUserSelf, adapter)

    //单张图片
    class SingleImageViewHolder(
        override var itemView: View,
        override var context: Context,
        override var type: String,
        override var isUserSelf: Boolean,
        override var adapter: CircleSimilarAdapter
    ) :
        BaseViewHolder(itemView, context, type, isUserSelf, adapter) {

        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)// icon

    }

    // 多张图片
    class MultiImageViewHolder(
        override var itemView: View,
        override var context: Context,
        override var type: String,
        override var isUserSelf: Boolean,
        override var adapter: CircleSimilarAdapter
    ) :
        BaseViewHolder(itemView, context, type, isUserSelf, adapter) {

        /**
         * Filled by onBindViewHolder according to how many comma-separated images the record has;
         * ivThird is hidden when there are fewer than three.
         */
        val ivFirst: ImageView = itemView.findViewById(R.id.ivFirst)// first icon
        val ivSecond: ImageView = itemView.findViewById(R.id.ivSecond)// second icon
        val ivThird: ImageView = itemView.findViewById(R.id.ivThird)// third icon
    }


    //竖版视频
    class VerticalVideoViewHolder(
        override var itemView: View,
        override var context: Context,
        override var type: String,
        override var isUserSelf: Boolean,
        override var adapter: CircleSimilarAdapter
    ) :
        BaseViewHolder(itemView, context, type, isUserSelf, adapter) {

        /**
         * Shows the video cover image, which onBindViewHolder resizes according to
         * videoImgDirection.
         */
        val videoControl: ImageView = itemView.findViewById(R.id.videoControl)// 视频

    }

    //视频
    class FullVideoViewHolder(
        override var itemView: View,
        override var context: Context,
        override var type: String,
        override var isUserSelf: Boolean,
        override var adapter: CircleSimilarAdapter
    ) :
        BaseViewHolder(itemView, context, type, isUserSelf, adapter) {
    }
}
