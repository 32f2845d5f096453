/*
 * Binds each news entry of a list to its row views and handles following or unfollowing it.
 * convert fills the nickname, avatar and follow button, which are hidden once setDetail(false) is
 * called. It copies the title, view count and date into paired text views and stores the row's
 * image and container views in adapter fields. setIvPicAndVisibleOrNot then uses those fields to
 * pick an image layout from listViewType. Tapping the row or its placeholder view opens the entry
 * in a web activity. The follow button sends a request through NewsRequest, first going through
 * login when needed, and reports a successful result to a FocusOrNotCallback set by the host.
 */
package com.teltavia.newscomponent.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.RcImgInflateAdapter
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.basecomponent.R as BaseR
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.launch

/**
 * description: 开州号 中 每个item的适配器
 */
class KaiZhouNumNewsAdapter(layoutResId: Int = R.layout.rc_item_kaizhou_num_news, data: MutableList<KaiZhouNumAndMJNewsEntity> = ArrayList())
    : BaseQuickAdapter<KaiZhouNumAndMJNewsEntity, BaseViewHolder>(layoutResId, data){

    /**
     * These fields hold the views of the holder most recently passed to convert. convert sets them
     * just before setIvPicAndVisibleOrNot reads them, so they are shared by all rows rather than
     * kept per holder.
     */
    private var ivOne:ImageView? = null
    private var ivBig:ImageView? = null
    private var rcPic:RecyclerView? = null
    private var ll : RelativeLayout? = null
    private var groupBottom : Group? = null

    /**
     * Invoked only after a follow or unfollow request returns code 0; the adapter never updates
     * item.isSubscribe itself.
     */
    var mFocusOrNotCallback : KaiZhouNumNewsAdapter.FocusOrNotCallback? = null
    fun setFocusOrNotCallback(focusOrNotCallback: KaiZhouNumNewsAdapter.FocusOrNotCallback){
        this.mFocusOrNotCallback = focusOrNotCallback
    }

    /**
     * True by default. Once set to false, rows bound afterwards hide the nickname, avatar and
     * follow button.
     */
    private var notDetail = true
    fun setDetail(isNotDetail: Boolean){
        this.notDetail = isNotDetail
    }

    override fun convert(holder: BaseViewHolder, item: KaiZhouNumAndMJNewsEntity) {

        // The text is cleared first, so a recycled holder keeps no earlier nickname when
        // item.nickname does not replace it.
        holder.getViewOrNull<TextView>(R.id.tv_nickName)?.run {
            visibility = if (notDetail) View.VISIBLE else View.GONE
            text = ""
        }
        item.nickname.ifNotEmpty {
            holder.getViewOrNull<TextView>(R.id.tv_nickName)?.run {
                visibility = if (notDetail) View.VISIBLE else View.GONE
                text = it
            }
        }
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.run {
            visibility = if (notDetail) View.VISIBLE else View.GONE
            if (notDetail){
                load(item.avatar.orEmpty()){
                    placeholder = BaseR.drawable.icon_default7x3
                }
            }
        }

        holder.getViewOrNull<TextView>(R.id.tv_isSubscribe)?.run {

            this.visibility = if (notDetail) View.VISIBLE else View.GONE

            // Only the exact string "1" counts as followed; null or any other value gets the
            // unfollowed text and background.
            if (item.isSubscribe == "1") {
                text = "已关注"
                setTextColor(Color.parseColor("#B3B3B3"))
                background = resources.getDrawable(R.drawable.bg_focus_status_selected)
            } else {
                text = "关注"
                setTextColor(Color.parseColor("#ffffff"))
                background = resources.getDrawable(R.drawable.bg_focus_status_unselected)
            }
            // When the user is not logged in, focusOrNot is passed as the block to startLogin
            // rather than being called directly.
            setOnClickListener {
                if (XHLUserUtil.isLogin()) {
                    focusOrNot(item)
                } else {
                    context.startLogin{
                        focusOrNot(item)
                    }
                }
            }
        }
        holder.getViewOrNull<ImageView>(R.id.iv_one)?.run {
            ivOne = this
        }
        holder.getViewOrNull<ImageView>(R.id.iv_big)?.run {
            ivBig = this
        }

        holder.getViewOrNull<RecyclerView>(R.id.multPicRc)?.run {
            rcPic = this
        }

        holder.getViewOrNull<View>(R.id.v_placeholder)?.run {
            setOnClickListener {
                getToDetail(item)
            }
        }

        holder.getViewOrNull<RelativeLayout>(R.id.ll)?.run {
            ll = this
        }
        holder.getViewOrNull<Group>(R.id.group_bottom)?.run {
            groupBottom = this
        }


        holder.getViewOrNull<TextView>(R.id.tv_title)?.run {
            text = item.title.orEmpty()
        }

        holder.getViewOrNull<TextView>(R.id.tv_title_copy)?.run {
            text = item.title.orEmpty()
        }

        holder.getViewOrNull<TextView>(R.id.tv_viewCount)?.run {
            text = "浏览量" + item.viewCountStr
        }
        holder.getViewOrNull<TextView>(R.id.tv_viewCount_copy)?.run {
            text = "浏览量" + item.viewCountStr
        }

        holder.getViewOrNull<TextView>(R.id.tv_time)?.run {
            text = item.onlineDate.orEmpty()
        }
        holder.getViewOrNull<TextView>(R.id.tv_time_copy)?.run {
            text = item.onlineDate.orEmpty()
        }


        // This call must come after the image and container fields above have been captured from
        // this holder.
        setIvPicAndVisibleOrNot(item)

        holder.itemView.setOnClickListener {
            getToDetail(item)
        }
    }

    /**
     * Sets item.sourceId to item.id on the same object handed to startWebActivity, so the entity
     * is changed in place. Only contextType "3" sets bottomButtonUsable; every entry gets
     * webTitleAllowed false.
     */
    private fun getToDetail(item: KaiZhouNumAndMJNewsEntity) {
        val param = WebViewIntentParam()
        if ("3" == item.contextType.orEmpty()) {
            param.bottomButtonUsable = 5
        }
        param.webTitleAllowed = false
        item.sourceId = item.id
        context.startWebActivity(item, param)
    }

    /**
     * The request type is the opposite of the current state: isSubscribe "1" sends "0", and
     * anything else sends "1". The toast wording is chosen from the same isSubscribe value as
     * before the request. A response with a nonzero code shows no toast and does not fire the
     * callback.
     */
    fun focusOrNot(item: KaiZhouNumAndMJNewsEntity){
        context.runInLifecycleScope {
            it.launch {
                XHLNet.create(NewsRequest::class.java).kaiZhouNumFocusOrNot(paramMap(
                    "id" to item.infoId.orEmpty(),
                    "type" to if ("1" == item.isSubscribe.orEmpty()) "0" else "1"
                )).onSuccess { res ->
                    if (res.code == 0) {
                        if ("1" == item.isSubscribe.orEmpty()) {
                            ToastUtils.showShort("取关成功")
                        } else {
                            ToastUtils.showShort("关注成功")
                        }
                        mFocusOrNotCallback?.callback()
                    }
                }.onError(false).onFinal {

                }
            }
        }

    }

    /**
     * The containers are hidden first, so each listViewType shows only what it needs. A
     * listViewType outside "0" to "3", or null, leaves all of them hidden.
     */
    private fun setIvPicAndVisibleOrNot(item: KaiZhouNumAndMJNewsEntity){
        ll?.visibility = View.GONE
        groupBottom?.visibility = View.GONE

        ivBig?.visibility = View.GONE
        rcPic?.visibility = View.GONE

        var picUrl = ""
        // Only the first comma-separated entry is used; for example, "a.jpg,b.jpg" gives "a.jpg".
        // If the ifNotEmpty block does not run, picUrl stays "".
        item.images.ifNotEmpty {
            picUrl = it.split(",")[0]
        }

        when(item.listViewType.orEmpty()){
            "0" -> {
                //0-无图
                groupBottom?.visibility = View.VISIBLE
            }
            "1" -> {
                //1-单图
                ll?.visibility = View.VISIBLE
                // Type "1" shows ll and loads into ivOne without changing ivOne's own visibility,
                // and groupBottom stays hidden.
                ivOne?.let {
                    it.load(picUrl) {
                        placeholder = BaseR.drawable.icon_default4x3
                    }
                }
            }
            "2" -> {
                //2-单图
                groupBottom?.visibility = View.VISIBLE
                ivBig?.run {
                    visibility = View.VISIBLE
                    load(picUrl) {
                        placeholder = BaseR.drawable.icon_default4x3
                    }
                }
            }
            "3" -> {
                //3-多图
                groupBottom?.visibility = View.VISIBLE
                rcPic?.run {
                    visibility = View.VISIBLE
                    val adapter = RcImgInflateAdapter()
                    // Reads item.imagesArr, not the images string used for picUrl; a null array
                    // becomes an empty list.
                    val imagesArr = item.imagesArr
                    val mutableList = imagesArr?.toMutableList() ?: mutableListOf()

                    // Pads the list to three entries with empty strings. For example, one image
                    // becomes [url, "", ""] and an empty list becomes three blanks; lists of three
                    // or more are left unchanged.
                    if (mutableList.size < 3){
                        //不够三张补齐三张
                        val i = 3 - mutableList.size
                        repeat(i){
                            mutableList.add("")
                        }
                    }
                    adapter.setNewInstance(mutableList)
                    // A new RcImgInflateAdapter is created and attached on every bind of a type
                    // "3" row.
                    this.adapter = adapter
                }
            }
        }

    }


    /**
     * Implemented by the host to react after a successful follow or unfollow; the adapter calls it
     * with no arguments.
     */
    interface FocusOrNotCallback{
        fun callback()
    }
}
