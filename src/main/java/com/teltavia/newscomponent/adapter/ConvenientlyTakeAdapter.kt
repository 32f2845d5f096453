/*
 * Binds each ConvenientlyTakeEntity post into a list row or a detail header, depending on the
 * detail flag given at construction. convert fills the avatar, texts and counts, then wires the
 * click handlers for sharing, praising, opening the detail page, browsing pictures and playing
 * video. Posts with several image URLs go into a nested three-column
 * ConvenientlyTakeChildRcAdapter, which setChildRcBlankData pads with blank cells. goToDetail
 * saves the row position into the entity it sends to the detail page. When the adapter is
 * registered with EventBus, getOperationFromDetail uses that position to copy praise changes back
 * into data.
 */
package com.teltavia.newscomponent.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.activity.picture.browsing.PictureBrowsingActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.ConvenientlyTakeDetailEventBusEntity
import com.teltavia.newscomponent.entity.ConvenientlyTakeEntity
import com.teltavia.newscomponent.request.NewsRequest
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The detail argument picks detail mode, which hides the list-only group and always shows the
 * publish time; isShowTime only matters in list mode.
 */
class ConvenientlyTakeAdapter(layoutResId: Int = R.layout.item_rc_conveniently_take, data: MutableList<ConvenientlyTakeEntity> = ArrayList(), detail: Boolean = false, private val isShowTime: Boolean = false) : BaseQuickAdapter<ConvenientlyTakeEntity, BaseViewHolder>(layoutResId, data) {

    /**
     * Set once in init from the constructor's detail argument and read on every bind and in
     * goToDetail.
     */
    private var mDetail: Boolean = false
    private var deleteCallBackInterface: DeleteCallBackInterface? = null
    private var mContentLine3 = true

    init {
        mDetail = detail
    }

    fun setDeleteCallBackInterface(deleteCallBack: DeleteCallBackInterface) {
        this.deleteCallBackInterface = deleteCallBack
    }

    /**
     * Only affects list mode, and only rows bound after the call; it has no effect when mDetail is
     * true.
     */
    fun setContentLines3(enabled: Boolean) {
        this.mContentLine3 = enabled
    }

    override fun convert(helper: BaseViewHolder, item: ConvenientlyTakeEntity) {
        //用户头像
        helper.getViewOrNull<ImageView>(R.id.ivshootuserImg)?.apply {
            load(item.userImg) {
                placeholder = com.teltavia.basecomponent.R.drawable.base_user_avatar_default
            }
        }
        helper.getViewOrNull<TextView>(R.id.tvshootnickname)?.text = item.nickname?: ""

        //   帖子标题内容、
        helper.getViewOrNull<TextView>(R.id.tvshoottitle)?.apply {
            (item.shootTitle?: "").let { shootTitle ->
                if (shootTitle.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = shootTitle
                } else {
                    visibility = View.GONE
                }
            }
        }

        //   帖子内容、
        helper.getViewOrNull<TextView>(R.id.tvshootcontent)?.apply {
            // The three-line limit is only ever set here, never cleared, so it applies when this
            // is a list adapter and the flag is still true.
            if (!mDetail && mContentLine3) {
                maxLines = 3
            }
            text = item.content?: ""
        }

        // 发表时间
        helper.getViewOrNull<TextView>(R.id.tvshootcreateTime)?.apply {
            text = item.createTime ?: ""
        }

        //点赞时间
        helper.getViewOrNull<TextView>(R.id.tvshootprisetime)?.apply {
            text = item.createTime?: ""
        }

        //ip地址显示
        helper.getViewOrNull<TextView>(R.id.ipTv)?.apply {
            // The ipTv row shows or hides itself through the isShowIpView extension, based on
            // item.ipLocal.
            isShowIpView(item.ipLocal)
        }

        //详情页面需要显示的东西
        if (mDetail) {
            // A ConstraintLayout Group sets the visibility of all the views it references at once,
            // so one call toggles the whole set.
            helper.getViewOrNull<Group>(R.id.group)?.apply {
                visibility = View.GONE
            }
            // In detail mode the publish time is always shown, whatever isShowTime says.
            helper.getViewOrNull<TextView>(R.id.tvshootcreateTime)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            helper.getViewOrNull<Group>(R.id.group)?.apply {
                visibility = View.VISIBLE
            }
            // The list shows the publish time only where the app's config asks for it.
            helper.getViewOrNull<TextView>(R.id.tvshootcreateTime)?.apply {
                visibility = if (isShowTime) View.VISIBLE else View.GONE
            }
        }

        //右下角的  分享
        helper.getViewOrNull<View>(R.id.layer_bottom_share)?.apply {
            setOnClickListener { view: View ->
                val imgUrl = if ((item.imgs?: "").split(",").isEmpty()) "" else (item.imgs?: "").split(",")[0]

                // Each share text falls back through alternative: the title tries shareTitle, then
                // title, then the app name plus take_share_title; the image tries shareImgUrl,
                // then the first URL in imgs.
                val shareDialog = ShareDialogEntity(
                        ShareDialogEntity.OtherParams(
                                sourceId = item.id?: "",
                                sourceType = item.sourceType?: "",
                                praised = item.isPraised == 1
                        ),
                        ShareDialogEntity.ShareParams(
                                shareUrl = item.shareUrl?: "",
                                shareTitle = (item.shareTitle ?: "").alternative(
                                        (item.title?: "").alternative(
                                                AppUtils.getAppName() + view.context.getString(R.string.take_share_title)
                                        )
                                ),
                                shareImageUrl = (item.shareImgUrl?: "").alternative(imgUrl),
                                shareDescription = (item.shareContent?: "").alternative(item.content),

                                shareUrlQQ = item.shareUrlQQ?: "",
                                shareUrlQZone = item.shareUrlQzone?: "",
                                shareUrlWX = item.shareUrlWx?: "",
                                shareUrlWXMoments = item.shareUrlWxMoments?: "",
                                shareUrlWeibo = item.shareUrlWeibo?: ""
                        )
                )

                // The dialog always lists the social targets first, then Report and Delete for
                // posts whose convenientlyTakeType is "2", or Praise and Report for every other
                // type.
                val list = ArrayList<ShareItemType>().apply {
                    addAll(ShareItemType.socializeList())
                    if ("2" == item.convenientlyTakeType) {
                        add(ShareItemType.Report)
                        add(ShareItemType.Delete)
                    } else {
                        add(ShareItemType.Praise)
                        add(ShareItemType.Report)
                    }
                }
                (view.context.getImplActivity() as? FragmentActivity)?.let {
                    ServiceManager.get(ShareService::class.java)?.showShareDialogFragment(
                            it.supportFragmentManager, shareDialog, list
                    )
                }
            }
        }

        //点赞图标
        val ivshootpriseCount = helper.getViewOrNull<ImageView>(R.id.ivshootpriseCount)?.apply {
            isSelected = item.isPraised == 1
        }

        helper.getViewOrNull<View>(R.id.layer_bottom_zan)?.apply {
            setOnClickListener {
                ivshootpriseCount?.apply {
                    if (!isSelected) {
                        // The praise request runs in a coroutine started through
                        // runInLifecycleScope, tied to the context's lifecycle.
                        context.runInLifecycleScope {
                            it.launch {
                                XHLNet.create(NewsRequest::class.java).praise(
                                        paramMap(
                                                "v" to "1",
                                                "userId" to item.userId,
                                                "title" to item.content,
                                                "type" to "0",
                                                "sourceId" to item.id,
                                                "sourceType" to item.sourceType
                                        )
                                ).onSuccess(arrayListOf(1)) { response ->
                                    if (response.code != 0 && 1 != response.code) {
                                        response.message.ifNotEmpty {
                                            ToastUtils.showShort(it)
                                        }
                                    } else {
                                        response.data?.let { data ->
                                            if (data.isSuccess) {
                                                ToastUtils.showShort("点赞成功")
                                                item.isPraised = 1
                                                // The new count is worked out from the count on
                                                // screen, not from the entity; for example, a shown
                                                // "12" becomes item.priseCount "13".
                                                val priseCount = helper.getViewOrNull<TextView>(R.id.tvshootpriseCount)
                                                priseCount?.text.toString().ifNotEmpty {
                                                    item.priseCount = (it.toInt() + 1).toString()
                                                }
                                                // Rebinding every row redraws the selected icon and
                                                // the count text from the updated item.
                                                notifyDataSetChanged()
                                            } else {
                                                data.message.ifNotEmpty {
                                                    ToastUtils.showShort(it)
                                                }
                                            }
                                        }
                                    }
                                }.onError().onFinal()
                            }
                        }
                    } else {
                        ToastUtils.showShort("已点赞")
                    }
                }
            }
        }

        //点赞数量
        helper.getViewOrNull<TextView>(R.id.tvshootpriseCount)?.apply {
            // An empty praise count shows as "0"; the reply count below works the same way.
            text = item.priseCount.alternative("0")
        }
        //评论数量 回复量
        helper.getViewOrNull<TextView>(R.id.tvshootreplyCount)?.apply {
            text = item.replyCount.alternative("0")
        }

        //item 点击
        helper.getViewOrNull<View>(R.id.layer_parent)?.apply {
            setOnClickListener {
                // layoutPosition is passed on so goToDetail can store it in the entity for
                // getOperationFromDetail to use later.
                goToDetail(item, helper.layoutPosition)
            }
        }

        //图片显示
        if ((item.imgs?: "").isNotEmpty()) {
            // imgs is a comma-separated list; for example, "a,b,c,d" gives four URLs and takes the
            // grid branch.
            val str = (item.imgs?: "").split(",")
            if (str.size > 1) {//大于一张数量的
                helper.getViewOrNull<ImageView>(R.id.ivonpicture)?.apply {
                    visibility = View.GONE
                }

                val adapter = ConvenientlyTakeChildRcAdapter()
                val list = ArrayList<ConvenientlyTakeChildRcEntity>()
                var desArr: List<String> = mutableListOf()

                (item.descs).ifNotEmpty {
                    // Descriptions are split on this separator literal and matched to the images
                    // by index.
                    desArr = it.split("фи")
                }

                str.forEachIndexed { index, picUrl ->
                    val entity = ConvenientlyTakeChildRcEntity()
                    entity.picUrl = picUrl
                    entity.listSuffix = item.listSuffix ?: ""
                    entity.detailSuffix = item.detailSuffix ?: ""
                    // Images past the end of the description list keep the default empty
                    // description.
                    if (desArr.isNotEmpty() && index < desArr.size) {
                        entity.description = desArr[index]
                    }
                    list.add(entity)
                }

                helper.getViewOrNull<RecyclerView>(R.id.rc_pics)?.apply {
                    visibility = View.VISIBLE
                    // The three columns match the padding in setChildRcBlankData, so the last grid
                    // row is always full.
                    layoutManager = GridLayoutManager(context, 3)
                    this@apply.adapter = adapter
                }

                // Blank cells are only appended after the real images, so the position of any real
                // cell equals its index in list. That is why the unpadded list can be sent to the
                // browser together with that position.
                setChildRcBlankData(adapter, list)

                adapter.setOnChildItemClickInterface(object : OnChildItemClickInterface {
                    override fun onChildItemClick(pos: Int, blankflag: Boolean) {
                        // A blank cell opens the post's detail page like a row click does; a real
                        // cell opens the picture browser at the tapped image.
                        if (blankflag) {
                            goToDetail(item, helper.layoutPosition)
                        } else {
                            val intent = Intent(context, PictureBrowsingActivity::class.java)
                            // The browser receives the entities as a JSON array, each with its
                            // URL, suffixes and description.
                            intent.putExtra("PictureBrowsingActivity.imageJson", GsonUtils.toJson(list))
                            intent.putExtra("PictureBrowsingActivity.imageIndex", pos)
                            context.startActivity(intent)
                        }
                    }
                })
            } else {
                if (str.size == 1) {//一张图片  显示第一张
                    helper.getViewOrNull<ImageView>(R.id.ivonpicture)?.apply {
                        visibility = View.VISIBLE
                        // listSuffix is appended to the URL to load the list-sized version of the
                        // image.
                        load(str[0] + (item.listSuffix ?: "")) {
                            noImageModeEnabled = true
                        }

                        setOnClickListener(View.OnClickListener {
                            // The single image is wrapped in a one-element list with the whole
                            // descs string as its description; no image index is sent.
                            val titleEntity = ArrayList<ConvenientlyTakeChildRcEntity>().apply {
                                add(
                                        ConvenientlyTakeChildRcEntity(
                                                str[0],
                                                item.listSuffix?: "",
                                                item.detailSuffix?: "",
                                                item.descs?: ""
                                        )
                                )
                            }
                            val jsonArray = GsonUtils.toJson(titleEntity)
                            val intent = Intent(context, PictureBrowsingActivity::class.java)
                            intent.putExtra(
                                    "PictureBrowsingActivity.imageJson",
                                    jsonArray
                            )
                            context.startActivity(intent)
                        })
                    }
                } else {//没有图片  隐藏
                    helper.getViewOrNull<ImageView>(R.id.ivonpicture)?.apply {
                        visibility = View.GONE
                    }
                }
                helper.getViewOrNull<RecyclerView>(R.id.rc_pics)?.apply {
                    visibility = View.GONE
                }
            }
        } else {//没有图片地址   隐藏
            helper.getViewOrNull<ImageView>(R.id.ivonpicture)?.apply {
                visibility = View.GONE
            }
            helper.getViewOrNull<RecyclerView>(R.id.rc_pics)?.apply {
                visibility = View.GONE
            }
        }

        //视频显示 视频封面或者默认图片加载
        if (!item.videoUrl.isNullOrEmpty()) {
            // The video block runs after the image block, so a video post shows its cover in
            // ivonpicture and hides rc_pics, whatever the image block chose.
            helper.getViewOrNull<View>(R.id.videoPlay)?.apply {
                visibility = View.VISIBLE
            }
            helper.getViewOrNull<ImageView>(R.id.ivonpicture)?.apply {
                visibility = View.VISIBLE
                load(item.videoImg + (item.listSuffix ?: "")) {
                    noImageModeEnabled = true
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
                    error = com.teltavia.basecomponent.R.drawable.icon_default7x3
                }
                // The click opens FullVideoActivity in landscape for a result with request code
                // 2000, started from the context cast to Activity.
                setOnClickListener(View.OnClickListener {
                    if (!item.videoUrl.isNullOrEmpty()) {
                        val intent = Intent(context, FullVideoActivity::class.java)
                        intent.putExtra("videoUrl", item.videoUrl)
                        intent.putExtra("isLand", true)
                        (context as Activity).startActivityForResult(intent, 2000)
                    }
                })
            }
            helper.getViewOrNull<RecyclerView>(R.id.rc_pics)?.apply {
                visibility = View.GONE
            }
        } else {
            helper.getViewOrNull<View>(R.id.videoPlay)?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * 跳转详情
     * @param pos
     */
    private fun goToDetail(convenientlyTakeEntity: ConvenientlyTakeEntity, pos: Int) {
        // In detail mode this does nothing. A status of "2" only shows the awaiting-review toast;
        // any other status opens the detail page.
        if (!mDetail) {
            when(convenientlyTakeEntity.status) {
                "2" -> {
                    ToastUtils.showShort("等待审核")
                }
                else -> {
                    // The position is written into the entity before it is serialized, so the
                    // detail page receives it inside the JSON under
                    // conveniently_take_detail_params_key.
                    convenientlyTakeEntity.pos = pos
                    Router.with().host("news").path("/ConvenientlyTakeDetailActivity")
                            .putString("conveniently_take_detail_params_key", GsonUtils.toJson(convenientlyTakeEntity))
                            .forward()
                }
            }
        }
    }

    interface DeleteCallBackInterface {
        fun deleteCallBack()
    }

    /**
     * Runs on the main thread, which allows the direct notifyDataSetChanged call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOperationFromDetail(eventEntity: ConvenientlyTakeDetailEventBusEntity) {
        // The position must be a valid index into data; for example, pos -1, or pos 5 with three
        // items, leaves everything unchanged.
        if (eventEntity.pos != -1 && data != null && data.isNotEmpty() && eventEntity.pos < data.size) {
            data[eventEntity.pos].apply {
                isPraised = eventEntity.isPraised
                priseCount = eventEntity.praiseCount
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 子rc补足空白占位，使数量凑满3的倍数
     * @param mAdapter 子adapter
     * @param list 子adapter的数据
     */
    private fun setChildRcBlankData(mAdapter: ConvenientlyTakeChildRcAdapter, list: MutableList<ConvenientlyTakeChildRcEntity>?) {
        // For a null or empty list the child adapter is left as it was.
        if (!list.isNullOrEmpty()) {
            // The remainder decides the padding: 4 images leave 1 and get two blanks, 5 leave 2
            // and get one blank, and 6 leave 0 and get none, so the total is always 6.
            val yushu = list.size % 3
            val dataList = ArrayList<ConvenientlyTakeChildRcEntity>()
            list.forEach {
                // Real entries are marked as not blank so that their clicks open the browser, not
                // the detail page.
                it.blankflag = false
                dataList.add(it)
            }
            when(yushu) {
                1 -> {
                    val blankEntity = ConvenientlyTakeChildRcEntity()
                    blankEntity.blankflag = true
                    dataList.add(blankEntity)
                    val blankEntity1 = ConvenientlyTakeChildRcEntity()
                    blankEntity1.blankflag = true
                    dataList.add(blankEntity1)
                }
                2 ->{
                    val blankEntity = ConvenientlyTakeChildRcEntity()
                    blankEntity.blankflag = true
                    dataList.add(blankEntity)
                }
            }
            // The padded copy replaces the child adapter's data, while the caller's list keeps
            // only the real images.
            mAdapter.setNewInstance(dataList)
        }
    }

    /**
     * Shows one cell per entry in a post's image grid and reports each click to the listener, with
     * the cell's position and whether it is blank.
     */
    class ConvenientlyTakeChildRcAdapter(layoutResId: Int = R.layout.item_rc_conveniently_take_child, data: MutableList<ConvenientlyTakeChildRcEntity> = ArrayList()) : BaseQuickAdapter<ConvenientlyTakeChildRcEntity, BaseViewHolder>(layoutResId, data) {

        private var onChildItemClickInterface: OnChildItemClickInterface? = null

        fun setOnChildItemClickInterface(inter: OnChildItemClickInterface) {
            this.onChildItemClickInterface = inter
        }

        override fun convert(childHelper: BaseViewHolder, childItem: ConvenientlyTakeChildRcEntity) {
            childHelper.getViewOrNull<ImageView>(R.id.iv_show)?.apply {
                // Blank cells show the fixed placeholder drawable; a real cell with an empty URL
                // shows the no-image resource.
                if (childItem.blankflag) {
                    load(R.drawable.icon_conveniently_take_adapter_child_rc_blannk)
                } else {
                    if (childItem.picUrl.isNotEmpty()) {
                        load(childItem.picUrl + childItem.listSuffix) {
                            noImageModeEnabled = true
                        }
                    } else {
                        load(Configs.UtilConstants.NO_IMAGE_MODE_RES)
                    }
                }

                //item 点击事件
                setOnClickListener {
                    // layoutPosition is read at click time, so the position reported is where the
                    // cell is in the grid at that moment.
                    onChildItemClickInterface?.onChildItemClick(childHelper.layoutPosition, childItem.blankflag)
                }
            }
        }
    }

    /**
     * One image grid cell, or one picture sent to the browser; blankflag marks a padding cell that
     * has no image.
     */
    class ConvenientlyTakeChildRcEntity(
            var picUrl: String = "",
            var listSuffix: String = "",
            var detailSuffix: String = "",
            var description: String = "",
            var blankflag: Boolean = false
    )

    /**
     * The pos argument is the cell's grid position, and blankflag tells a padding cell apart from
     * a real image.
     */
    interface OnChildItemClickInterface {
        fun onChildItemClick(pos: Int, blankflag: Boolean)
    }
}
