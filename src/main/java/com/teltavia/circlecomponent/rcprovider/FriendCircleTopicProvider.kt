/*
 * Binds a header item in a multi-type list: a label chosen by categoryCode, a two-column grid of
 * topics, and click handlers that open other screens or the login flow. Topics are fetched by
 * getTopicData only while dataList is empty. The response is cut to topicLimitCount, given a
 * trailing "more" entry and passed to the shared mAdapter. categoryCode should be set before the
 * first bind, since the label, the request and the lazy adapter all read it.
 */
package com.teltavia.circlecomponent.rcprovider

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.circlecomponent.FriendCircleConstans
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.adapter.FriendCircleTopicRcAdapter
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.circlecomponent.shell.FriendCircleShellService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.launch

class FriendCircleTopicProvider <T>: XHLBaseItemProvider<T>() {
    /**
     * Upper bound on real topics kept from a response. With the default 3 and 7 topics returned, 3
     * are kept and the "more" entry is added, so the grid shows 4 cells.
     */
    var topicLimitCount:Int = 3
    /**
     * An empty list means "fetch on next bind". A null list in the response, or an error, leaves
     * it empty, so a later bind requests again.
     */
    var dataList: MutableList<MomentsTopicDataClass.MomentsTopicDataListInfo> = mutableListOf()
    /**
     * Drives the label text, the request parameter and the value passed to the publish screen. The
     * empty default matches no label case and gives an empty label.
     */
    var categoryCode:String = ""

    /**
     * The lazy block copies categoryCode once, on first access in convert, so later changes to
     * categoryCode don't reach the adapter.
     */
    val mAdapter: FriendCircleTopicRcAdapter by lazy { FriendCircleTopicRcAdapter().apply {
        categoryCodeforlist = categoryCode
    } }

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        // Views are bound on every bind. Once dataList is filled, later binds skip only the
        // request.
        run {

            // Two of the codes map to the same text. Any other code, including the empty default,
            // yields an empty string.
            helper.getViewOrNull<TextView>(R.id.tv_label)?.let {
                it.text =  when(categoryCode){
                    "FIND_PLF_TBY" -> "热门话题"
                    "FIND_PLF_HDGC" -> "热门活动"
                    "FIND_PLF_HTGC" -> "热门话题"
                    else -> ""
                }
            }

            val topicRc: RecyclerView = helper.getView(R.id.topicRc)
            // A recycled RecyclerView keeps the grid manager it already has, so rebinding doesn't
            // create a new one each time.
            if (topicRc.layoutManager == null) {
                val mLayoutManager = GridLayoutManager(topicRc.context, 2)
                topicRc.layoutManager = mLayoutManager

            }
            // The one adapter instance is attached on every bind, so data set later by
            // getTopicData appears in whichever view currently holds it.
            topicRc.adapter = mAdapter

            // the layout tag, if set, overrides how many topics are shown
            val constraintLayout: ConstraintLayout = helper.getView(R.id.constraintLayout)
            // The tag is read through toString().toInt(), so it must be integer text such as "4".
            // It runs before getTopicData below, so it bounds the first request's result, and the
            // new value stays on the provider.
            constraintLayout.tag?.let {
                topicLimitCount = it.toString().toInt()
            }

            val ivLeft: XHLImageView = helper.getView(R.id.ivLeft)
            ivLeft.setOnClickListener {
                // The service is looked up on each click. If none is registered, the safe call
                // does nothing.
                val shellService = ServiceManager.get(FriendCircleShellService::class.java)
                shellService?.jumpScholarlyBN(ivLeft)
            }

            helper.getViewOrNull<ImageView>(R.id.iv_dianjaing_tougao)?.run {
                // The placeholder drawable shows until the remote image loads.
                load(FriendCircleConstans.URL_IV_FRIEND_CIRCLE_TOPIC_TOP_TOUGAO){placeholder = R.drawable.icon_friend_circle_topic_top_tougao}
                setOnClickListener{ _ ->
                    val shellService = ServiceManager.get(FriendCircleShellService::class.java)
                    shellService?.jumpTouGao(this)
                }
            }

            val ivRight: XHLImageView = helper.getView(R.id.ivRight)
            ivRight.setOnClickListener{ _ ->
                val shellService = ServiceManager.get(FriendCircleShellService::class.java)
                shellService?.jumpNewEraCivilizationCenter(ivRight)
            }

            // 是否登录
            var head: XHLImageView = helper.getView(R.id.iv_head)
            // The avatar is read at bind time, so a login that happens later shows only after the
            // item is bound again.
            head.load(XHLUserUtil.getUserInfo().avatar){
                placeholder = R.drawable.icon_friend_circle_home_top_default_head}
            head.setOnClickListener{
                // TextUtils.isEmpty treats a null or empty token as logged out. Otherwise the
                // route opens the user's own space keyed by userId.
                if (TextUtils.isEmpty(XHLUserUtil.getToken())){
                    it.context.startLogin()
                }else{
                    Router.with(head.context)
                        .host("friendcircle")
                        .path("津友圈我的空间")
                        .putString("zoneparams", XHLUserUtil.getUserInfo().userId)
                        .forward()
                }
            }
            // Uses the same login check and route as the avatar.
            var ivImmutableImg: ImageView = helper.getView(R.id.iv_immutable_img)
            ivImmutableImg.setOnClickListener{
                if (TextUtils.isEmpty(XHLUserUtil.getToken())){
                    it.context.startLogin()
                }else{
                    Router.with(ivImmutableImg.context)
                        .host("friendcircle")
                        .path("津友圈我的空间")
                        .putString("zoneparams", XHLUserUtil.getUserInfo().userId)
                        .forward()
                }
            }
            val llSearch: LinearLayout = helper.getView(R.id.ll_search)
            llSearch.setOnClickListener {
                Router.with(it.context)
                    .host("friendcircle")
                    .path("friend_circle_search_activity")
                    .forward()
            }
            val llPublish: LinearLayout = helper.getView(R.id.llPublish)
            // categoryCode is forwarded so the publish screen opens in the same category.
            llPublish.setOnClickListener {
                Router.with(it.context)
                    .host("friendcircle")
                    .path("friend_circle_publish_tiezi_activity")
                    .putString("categoryCode", categoryCode)
                    .forward()
            }

            //顶部话题
            if (dataList.isEmpty()) getTopicData()

        }

    }

    /**
     * Builds fixed request parameters where only categoryCode varies. Binds that happen before a
     * response arrives still see an empty dataList, so each of them calls this again.
     */
    fun getTopicData() {
        val paramMap = HashMap<String, Any>().apply {
            put("configCommonTypeId", "")
            put("name", "")
            put("useType", "0")
            put("order", "c")
            put("lastId", "")
            put("lastBusinessValue", "")
            put("categoryCode", categoryCode)
        }
        runInLifecycleScopeTop {
            launch {
                FriendCircleConstans.FCRequest.getTopicData(paramMap)
                    .onSuccessSimple {
                        // A null list leaves dataList and the adapter unchanged, and the empty
                        // onError does likewise on failure.
                        if (it.dataList != null) {
                            this@FriendCircleTopicProvider.dataList = it.dataList!!
                            // Trimming happens before the extra entry is added, so the "more" cell
                            // always comes last.
                            if (this@FriendCircleTopicProvider.dataList.size > this@FriendCircleTopicProvider.topicLimitCount) {
                                this@FriendCircleTopicProvider.dataList = this@FriendCircleTopicProvider.dataList.subList(
                                    0,
                                    this@FriendCircleTopicProvider.topicLimitCount
                                )
                            }
                            // trailing "more topics" entry
                            val addData: MomentsTopicDataClass.MomentsTopicDataListInfo =
                                MomentsTopicDataClass.MomentsTopicDataListInfo()
                            // The extra entry uses a local drawable and a string resource rather
                            // than response data.
                            addData.iconLocal = R.drawable.share_image_more_nor
                            addData.name =
                                StringUtils.getString(R.string.friend_circle_more_topic_str)
                            this@FriendCircleTopicProvider.dataList.add(addData)

                            // Replaces the adapter's contents with the trimmed list plus the extra
                            // entry.
                            mAdapter.setNewData(this@FriendCircleTopicProvider.dataList)
                        }
                    }
                    .onError { }
                    .onFinal()
            }
        }
    }


    /**
     * The getter always returns the same layout, and the setter ignores any assigned value.
     */
    override var customLayoutRes: Int
        get() = R.layout.friend_circle_topic_layout
        set(@LayoutRes value) {

        }

    /**
     * Returns the fixed type constant for this provider's items.
     */
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_HOME

}
