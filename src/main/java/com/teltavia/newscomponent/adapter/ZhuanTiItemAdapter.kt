/*
 * Binds each NewsEntity row of a list, first passing the row to a shared NewsOnePicProvider and
 * then filling whichever optional views the row layout has: a cover image, a parent header with a
 * more button, a subscription toggle and a hot-post follow toggle. The adapter is itself the click
 * listener for the row and the more button, and it finds the row's data again through the layout
 * position stored in the view tag. Both toggles flip media.followStatus at once, send the change
 * through subscribeColumn or doFollowOrNot, and set the status back if the call fails. A
 * successful follow also reloads the whole list from the extra-data request for the adapter's id.
 */
package com.teltavia.newscomponent.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.newscomponent.R
import com.teltavia.basecomponent.entity.http.MediaNewsEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.request.ExtraDataRequest
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.service.user.UserService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.newscomponent.rc.provider.NewsOnePicProvider
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

//专题资讯列表
class ZhuanTiItemAdapter(
    layoutResId: Int, data: MutableList<NewsEntity>?, private var columnsId :String?,
    val parentMoreClickFun: () -> Unit = {},val itemClickFun :((NewsEntity)->Unit)?=null,
    var headImgUrl: String = "",
    var headTitle: String = "",
    var id : String = ""
) :
    BaseQuickAdapter<NewsEntity, BaseViewHolder>(layoutResId,data), View.OnClickListener {


    // One provider serves every row: convert uses it to bind the common fields, and onClick uses
    // it to open a row when no itemClickFun was given.
    val provider = NewsOnePicProvider<NewsEntity>()

    override fun convert(helper: BaseViewHolder, item: NewsEntity) {

        // onClick reads this tag back as the data index; without a tag it returns before doing
        // anything.
        helper.itemView.tag = helper.layoutPosition
        //保证点击事件生效
        if (helper.itemView.id == -1) {
            // onClick dispatches on the view id, so a row view with no id (-1) would match no
            // branch; it is given rcItemMainView instead.
            helper.itemView.id = com.teltavia.basecomponent.R.id.rcItemMainView
        }
        provider.baseConvert(helper, item)
        // Set after baseConvert, so this listener replaces any click listener already set on the
        // row view.
        helper.itemView.setOnClickListener(this)

        // Picks the cover: when columnsId is "6100" it takes the first entry of imagesArr even if
        // verticalUrl is set; otherwise it takes verticalUrl when that is non-empty, else the
        // first image. A null or empty imagesArr passes "" to load.
        helper.getViewOrNull<ImageView>(R.id.ivImg)?.let { ivImg ->
            if (columnsId != null && "6100" == columnsId){
                ivImg.load(item.imagesArr?.getOrNull(0) ?: ""){
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default
                }
            }else if (!TextUtils.isEmpty(item.verticalUrl)) {
                ivImg.load(item.verticalUrl) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default
                }
            } else {
                ivImg.load(item.imagesArr?.getOrNull(0) ?: "") {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default
                }
            }
        }

        // The header image and title come from adapter-level fields, so every row that has these
        // views shows the same values.
        helper.getViewOrNull<ImageView>(R.id.parentHeadImgView)
            ?.let { parentHeadImgView -> parentHeadImgView.load(headImgUrl) }
        helper.getViewOrNull<TextView>(R.id.parentHeadTvView)
            ?.let { parentHeadTvView -> parentHeadTvView.text = headTitle }
        // Gives the more button the row's position tag; without it onClick would return early for
        // this view.
        helper.getViewOrNull<View>(R.id.parentMoreClickView)?.tag = helper.itemView.tag
        helper.getViewOrNull<View>(R.id.parentMoreClickView)
            ?.setOnClickListener(this)

        //资讯号
        helper.getViewOrNull<CircleImageView>(R.id.ivZwhImg)?.load(item.media?.avatar){
            placeholder = com.teltavia.basecomponent.R.drawable.icon_default
        }
        helper.getViewOrNull<TextView>(R.id.zwhTitleTv)?.text=item.media?.name
        // Shows the subscribed icon only for followStatus "1"; any other value, null included,
        // shows the subscribe icon.
        helper.getViewOrNull<XHLImageView>(R.id.ivSubscriptionStatus)?.let { imageView ->
            if (item.media?.followStatus == "1"){
                imageView.load(R.drawable.icon_home_subscribed)
            }else{
                imageView.load(R.drawable.icon_home_subscription)
            }
            // The listener is set again on every bind so that it acts on this row's item. Users
            // who are not logged in are sent to login, and the status stays unchanged.
            imageView.setOnClickListener {
                if (!XHLUserUtil.isLogin) {
                    topActivity().startLogin()
                    return@setOnClickListener
                }
                // Flips the status before the request is sent, so a second tap asks for the
                // opposite. For example, "1" becomes "0" and is sent with type "0" to unsubscribe.
                if (item.media?.followStatus == "1") {
                    item.media?.followStatus = "0"
                    subscribeColumn(paramMap("columnsId" to item.media?.id, "type" to "0"), "0",imageView,item.media)
                } else {
                    item.media?.followStatus = "1"
                    subscribeColumn(paramMap("columnsId" to item.media?.id, "type" to "1"), "1",imageView,item.media)
                }
            }
        }

        //热点列表
        helper.getViewOrNull<XHLImageView>(R.id.ivHeaderImg)?.load(item.media?.avatar){
            placeholder = R.drawable.icon_home_user_hot
        }
        helper.getViewOrNull<XHLTextView>(R.id.tvHotPostUserName)?.text=item.media?.name
        helper.getViewOrNull<XHLTextView>(R.id.tvHotPostTime)?.text=item.onlineTimeFormat
        helper.getViewOrNull<XHLTextView>(R.id.tvHotPostTitle)?.text=item.title
        helper.getViewOrNull<XHLTextView>(R.id.tvHotPostContent)?.text=item.content
        helper.getViewOrNull<XHLImageView>(R.id.ivHotPostAttention)?.let { attentionView ->
            if (item.media?.followStatus == "1"){
                attentionView.load(R.drawable.icon_home_hot_post_followed)
            }else if (item.media?.followStatus == "0"){
                attentionView.load(R.drawable.icon_home_hot_post_attention)
            }
            attentionView.setOnClickListener {
                if (!XHLUserUtil.isLogin) {
                    topActivity().startLogin()
                    return@setOnClickListener
                }
                // Following uses type "1" and unfollowing uses "2", unlike the "0"/"1" pair that
                // subscribeColumn uses.
                if (item.media?.followStatus == "1") {
                    item.media?.followStatus = "0"
                    doFollowOrNot(item.media?.id,"2",attentionView)
                } else {
                    item.media?.followStatus = "1"
                    doFollowOrNot(item.media?.id,"1",attentionView)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A tag that is not a number makes toInt throw; a missing tag or a null view ends the
        // method.
        val position: Int? = v?.tag?.toString()?.toInt() ?: return
        when (v?.id) {
            com.teltavia.basecomponent.R.id.rcItemMainView -> {
                if (itemClickFun != null){
                    // The caller's itemClickFun takes precedence; only without one does the
                    // provider's jumpEvent handle the tapped item.
                    itemClickFun?.invoke(data[position!!])
                }else{
                    provider.jumpEvent(position!!,data[position])
                }
            }
            R.id.parentMoreClickView -> {
                parentMoreClickFun()
            }
        }
    }

    // Runs the request in the top activity's lifecycle scope. On success it sets the icon and a
    // toast from type and passes isSubscribe (true only for "1") to ShellService. On error it sets
    // followStatus back, for example to "1" after a failed unsubscribe.
    private fun subscribeColumn(map: HashMap<String, Any>, type: String, imageView: XHLImageView, mediaItem: MediaNewsEntity?) {
        topActivity().runInLifecycleScope {
            it.launch {
                // The cast only widens the map's value type to the one the request method takes.
                XHLNet.create(BaseRequest::class.java).subscribeColumn(map as HashMap<String, Any?>)
                    .onSuccess {
                        var isSubscribe = false
                        if (type == "0") {
                            ToastUtils.showShort("取消订阅成功")
                            imageView.load(R.drawable.icon_home_subscription)
                        } else if (type == "1") {
                            ToastUtils.showShort("订阅成功")
                            imageView.load(R.drawable.icon_home_subscribed)
                            isSubscribe = true
                        }
                        ServiceManager.get(ShellService::class.java)?.updateSubscribeData(mediaItem!!, isSubscribe)
                    }
                    .onError {
                        mediaItem?.followStatus = if (type == "0") "1" else "0"
                        ToastUtils.showShort("订阅失败")
                    }
                    .onFinal()
            }
        }
    }

    // Does nothing when userId is empty. Otherwise UserService does the follow or unfollow and
    // reports back through one of the two callbacks below.
    private fun doFollowOrNot(userId: String?, type: String,imageView: XHLImageView){
        if (ObjectUtils.isNotEmpty(userId)) {
            ServiceManager.get(UserService::class.java)?.doFollowOrNot(
                userId.orEmpty(),
                type,
                successCallback = {
                    // 关注成功
                    when (type) {
                        "1" -> {
                            // The icon changes only here, after the server confirms; until then
                            // only followStatus has changed.
                            imageView.load(R.drawable.icon_home_hot_post_followed)
                            ToastUtils.showShort("关注成功")
                        }
                        "2" -> {
                            imageView.load(R.drawable.icon_home_hot_post_attention)
                            ToastUtils.showShort("取消关注")
                        }
                    }
                    topActivity().runInLifecycleScope {
                        // After a successful follow or unfollow, requests extra data for the
                        // adapter's own id, not the media id, and rebuilds the list from it.
                        it.launch {
                            XHLNet.create(ExtraDataRequest::class.java)
                                .reqeustExtra(arrayListOf(id))
                                .enqueue(object : retrofit2.Callback<ResponseBody> {
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response: Response<ResponseBody>
                                    ) {
                                        // Parses the body as a list of NewsListEntity groups,
                                        // passing "" when there is no body.
                                        var response = JSON.parseObject(response.body()?.string() ?: "",
                                            object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
                                        // Only the first group is used; if it or its object list
                                        // is missing, the current data stays.
                                        val newList = response?.data?.getOrNull(0)?.`object` ?: return
                                        response?.data?.getOrNull(0)
                                            ?.getChildDict((context.getImplActivity() as AppCompatActivity).lifecycleScope)
                                        response?.data?.getOrNull(0)?.configToChild()
                                        setNewInstance(newList?.toMutableList())
                                    }

                                    // A failed reload leaves the list as it is, with no message
                                    // shown.
                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                    }
                                })
                        }
                    }
                },
                errorCallback = {
                    // 关注失败
                    data.forEach { entity ->
                        if (entity.media?.id == userId) {
                            // Sets the status back on every row whose media has this id, not only
                            // the tapped one. For example, a failed follow (type "1") sets each
                            // match back to "0"; the icon was never changed, so it needs no reset.
                            entity.media?.followStatus = if (type == "1") "0" else "1"
                        }
                    }
                }
            )
        }
    }
}
