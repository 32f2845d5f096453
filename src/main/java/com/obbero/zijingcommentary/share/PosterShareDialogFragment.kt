/*
 * Shows a share dialog: an optional pager of poster previews above a grid of share targets, closed
 * by tapping the outside area or the cancel button. The grid entries and the column count come
 * from the news item's global config rows, or from a fixed default list when no tools are
 * configured. Each entry's click handler branches on isPoster. In link mode it sends the news URL,
 * title, description and a thumbnail to WeChat, Weibo, WhatsApp or Facebook. In poster mode it
 * renders the current preview page to a bitmap and saves or shares that image. Tapping the poster
 * entry in link mode opens a second instance in poster mode and closes this one.
 */
package com.obbero.zijingcommentary.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.application.ZiJingApplication
import com.obbero.zijingcommentary.share.helper.FaceBookHelper
import com.obbero.zijingcommentary.share.helper.WeChatShareHelper
import com.obbero.zijingcommentary.share.helper.WhatsAppShareHelper
import com.obbero.zijingcommentary.util.PlatformUtil
import com.obbero.zijingcommentary.util.WeChatHelper
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.config.ShareTool
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.gridLayout
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.dimenPixel
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import java.io.File
import java.util.UUID

/**
 * 分享弹预览框
 */
class PosterShareDialogFragment(
    private val fragments: List<Fragment> = emptyList(),//预览图
    private val newsInfo: NewsEntity? = null,//详情数据
    private var isBottomShare: Boolean = true,//是否底部分享
    private var isPoster: Boolean = false,// 是否海报分享
    private var simpleShare: Boolean = false  // 是否分享文章链接到第三方平台
) : BaseDialogFragment() {

    /**
     * Stays null when no preview fragments were passed. getPosterImage then builds its lookup tag
     * from a null current item.
     */
    var viewpager: ViewPager2? = null

    /**
     * Column count for the share grid, overwritten by loadShareItemData before the adapter and
     * layout manager are built.
     */
    private var spanCount = 5

    override fun getLayoutId(): Int = R.layout.fragment_poster_share_dialog

    override fun getWindowLayoutSize(): Pair<Int, Int> = (-1 to -1)

    override fun applyMoreWindowParams(window: Window) {
        window.setWindowAnimations(2132017173)
    }

    override fun initViewInOnCreateView(rootView: View) {
        /**
         * 设置预览视图
         */
        if (fragments.isNotEmpty()) {
            // The pager is only looked up and wired when there are previews, so a link-only dialog
            // leaves it unset.
            viewpager = rootView.findViewById<View>(R.id.viewPager) as? ViewPager2
            viewpager?.adapter = SimpleFragmentPagerAdapter(this, fragments)
            // Keeps every preview page created, not just the neighbours of the visible one.
            viewpager?.offscreenPageLimit = fragments.size
            // Shifts each page against its scroll offset by an eighth of its width. For a page 800
            // px wide, distance is 100, so the page at position 1 moves 100 px left and the page
            // at -1 moves 100 px right.
            viewpager?.setPageTransformer { page, position ->
                val distance = page.width / 8
                page.translationX = -(position * distance)
            }
        }
        /**
         * 列表展示
         */
        rootView.findViewById<RecyclerView>(R.id.rv_fragment_share_dialog_list)?.apply {
            // Sets the adapter and grid layout first, because the decoration below reads the
            // GridLayoutManager's span count.
            loadShareItemData(this)
            addItemDecoration(AutoSpaceItemDecoration(
                dimenPixel(R.dimen.share_dialog_row_space)
            ))
        }
        /**
         * 事件处理
         */
        rootView.onClick(R.id.v_fragment_share_dialog_outside_trigger) {
            dismissAllowingStateLoss()
        }
        rootView.onClick(R.id.btn_fragment_share_dialog_cancel) {
            dismissAllowingStateLoss()
        }


    }

    /**
     * :"poster"，//海报
     * :"wechat",//微信
     * :"wechatTimeLine",//朋友圈
     * :"sina",//新浪
     * :"facebook",//脸书
     * :"whatsapp",//瓦次客
     */
    private fun loadShareItemData(recyclerView: RecyclerView) {
        // Collects tools from every configured row in order. count marks whether the current row
        // is the first one.
        val shareTools = ArrayList<ShareTool>()
        var count = 0
        if (newsInfo != null) {
            newsInfo.globalConfig?.apply {
                if (isBottomShare) {
                    configBottom?.shareToolBottom?.forEach { tools ->
                        if (count == 0) {
                            // For bottom sharing only the first row sets the column count, capped
                            // at 4. A first row of 6 tools gives 4 columns; later rows never
                            // change it.
                            spanCount = if (tools.size > 4) 4 else tools.size
                        }
                        shareTools.addAll(tools.filterNotNull())
                        count++
                    }
                } else {
                    configTop?.shareToolTop?.filterNotNull()?.forEach { tools ->
                        if (count == 0) {
                            // For top sharing the first row sets the count, capped at 5.
                            spanCount = if (tools.size > 5) 5 else tools.size
                        } else {
                            // Later top rows can only widen the grid, and only up to 5. With rows
                            // of 3 then 5 the count goes 3 then 5; a later row of 7 leaves it
                            // unchanged.
                            if (tools.size > spanCount && tools.size < 6) {
                                spanCount = tools.size
                            }
                        }
                        shareTools.addAll(tools.filterNotNull())
                        count++
                    }
                }
            }
        }
        val datas = ArrayList<PosterShareDialogShareAdapter.PosterShareItem>()
        if (shareTools.isNotEmpty()) {
            shareTools.forEach {
                // Unknown type strings are skipped. If every configured tool is unknown, the grid
                // is empty but still uses the config-derived column count.
                when (it.type) {
                    "poster" -> {
                        datas.add(getPosterItem())
                    }
                    "wechat" -> {
                        // In poster mode, configured WeChat entries are left out. The default list
                        // below does not apply this check.
                        if (!isPoster) {
                            datas.add(getWeChatItem())
                        }
                    }
                    "wechatTimeLine" -> {
                        if (!isPoster) {
                            datas.add(getWeChatCircleItem())
                        }
                    }
                    "sina" -> {
                        datas.add(getSinaItem())
                    }
                    "facebook" -> {
                        datas.add(getFaceBookItem())
                    }
                    "whatsapp" -> {
                        datas.add(getWeWhatsAppItem())
                    }
                }
            }
        } else {//默认展示
            // Fallback when there is no config or it lists no tools: 4 columns. Link-only sharing
            // gets five link targets. Otherwise the WeChat pair is added only when there is a news
            // item, giving 6 or 4 entries.
            spanCount = 4
            if (simpleShare) {
                datas.add(getWeChatItem())
                datas.add(getWeChatCircleItem())
                datas.add(getWeWhatsAppItem())
                datas.add(getFaceBookItem())
                datas.add(getSinaItem())
            } else {
                if (newsInfo != null) {
                    datas.add(getWeChatItem())
                    datas.add(getWeChatCircleItem())
                }
                datas.add(getWeWhatsAppItem())
                datas.add(getPosterItem())
                datas.add(getFaceBookItem())
                datas.add(getSinaItem())
            }
        }
        with(recyclerView) {
            // The adapter also receives the column count alongside the entries.
            adapter = PosterShareDialogShareAdapter(datas, spanCount)
            gridLayout(spanCount)
        }
    }

    //微信分享
    private fun getWeChatItem() =
        PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_wechat, R.string.share_wechat) {
            if (PlatformUtil.get().weChatIsInstall(requireContext())) {//安装微信
                // In poster mode the current preview bitmap is sent to WeChat. The dialog closes
                // only in the helper's callback, with a success toast. If there is no bitmap,
                // nothing happens.
                if (isPoster) {
                    getPosterImage()?.also {
                        WeChatHelper.get().with(requireActivity())
                            .callback {
                                requireActivity().toast(requireActivity().getString(R.string.share_success))
                                dismissAllowingStateLoss()
                            }
                            .sharePosterImage(it, 0)
                    }
                } else {
                    shareWeChat(SendMessageToWX.Req.WXSceneSession)
                }
            } else {
                requireContext().toast(getString(R.string.not_installed_wechat))
            }
        }

    //微信朋友圈分享
    private fun getWeChatCircleItem() =
        PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_wechat_f, R.string.share_wechat_f) {
            if (PlatformUtil.get().weChatIsInstall(requireContext())) {//安装微信
                if (isPoster) {
                    // In poster mode the moments entry does not open WeChat. It saves the poster
                    // to the album with the default toast and then dismisses.
                    saveImagePosterAlbum(callback = {
                        dismissAllowingStateLoss()
                    })
                } else {
                    shareWeChat(SendMessageToWX.Req.WXSceneTimeline)
                }
            } else {
                requireContext().toast(getString(R.string.not_installed_wechat))
            }
        }

    //Whatsapp分享
    private fun getWeWhatsAppItem() =
        PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_what_app, R.string.share_what_app) {
            if (PlatformUtil.get().whatsAppIsInstall(requireContext())) {//安装Whatsapp
                if (isPoster) {
                    // Poster mode saves the image to a file first and shares that file. Link mode
                    // sends the share URL, falling back to the news URL.
                    sharePosterToWhatsApp()
                } else {
                    val url = newsInfo?.globalConfig?.shareData?.shareUrl ?: newsInfo?.url.alternative("")
                    WhatsAppShareHelper.get().with(requireActivity()).share(url)
                }
            } else {
                requireActivity().toast(requireActivity().getString(R.string.not_installed_whatsapp))
            }
        }

    //海报分享
    private fun getPosterItem() =
        if (isPoster) {
            PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_album, R.string.share_album) {
                saveImagePosterAlbum()
            }
        } else {
            PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_bill, R.string.share_bill) {
                // Does nothing when there is no news item. The preview pair is built with types 2
                // and 3 when isZjhNews is true, otherwise with 0 and 1.
                newsInfo?.also {
                    val fragmentList = ArrayList<Fragment>()
                    val isZjhNews = newsInfo.globalConfig?.isZjhNews ?: false
                    if (isZjhNews) {
                        fragmentList.add(PosterShareNewsFragment(2, it))
                        fragmentList.add(PosterShareNewsFragment(3, it))
                    } else {
                        fragmentList.add(PosterShareNewsFragment(0, it))
                        fragmentList.add(PosterShareNewsFragment(1, it))
                    }
                    // Opens a new dialog with isPoster set and simpleShare left at its default,
                    // then dismisses this one, so only the poster dialog stays visible.
                    PosterShareDialogFragment(fragmentList, it, isBottomShare, true)
                        .showInTopActivity("posterFragment")
                    dismissAllowingStateLoss()
                }
            }
        }

    //facebook分享
    private fun getFaceBookItem() =
        PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_facebook, R.string.share_facebook) {
            if (PlatformUtil.get().faceBookAppIsInstall(requireContext())) {//安装facebook
                if (isPoster) {
                    // Poster mode shares the rendered bitmap; link mode shares the same URL
                    // fallback as WhatsApp.
                    sharePosterToFacebook()
                } else {
                    val url = newsInfo?.globalConfig?.shareData?.shareUrl ?: newsInfo?.url.alternative("")
                    FaceBookHelper.get().with(requireActivity()).share(url)
                }
            } else {
                requireContext().toast(getString(R.string.not_installed_facebook))
            }
        }

    //sina分享
    private fun getSinaItem() =
        PosterShareDialogShareAdapter.PosterShareItem(R.mipmap.ic_share_weibo, R.string.share_weibo) {
            if (PlatformUtil.get().sinaIsInstall(requireContext())) {//安装微博
                if (isPoster) {
                    // Poster mode posts only the image, with no text or link. Link mode builds a
                    // full web-page message.
                    sharePosterToSina()
                } else {
                    shareSinaWb()
                }
            } else {
                requireContext().toast(getString(R.string.not_installed_weibo))
            }
        }

    /**
     * 执行微信分享
     */
    private fun shareWeChat(scene: Int) {
        // The thumbnail comes from the share image URL through Glide. The app icon is used when
        // the URL is empty or loading fails, so a share request is always attempted on both paths.
        val shareImage = getShareImageUrl()
        if (TextUtils.isEmpty(shareImage)) {
            val thumb = BitmapFactory.decodeResource(requireActivity().resources, R.mipmap.ic_app_icon)
            shareWeChatParams(scene, WeChatShareHelper.get().getWXThumb(thumb))
        } else {
            // The Glide request is bound to this fragment.
            Glide.with(this)
                .asBitmap()
                .load(shareImage)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        shareWeChatParams(scene, WeChatShareHelper.get().getWXThumb(resource))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        val thumb = BitmapFactory.decodeResource(requireActivity().resources, R.mipmap.ic_app_icon)
                        shareWeChatParams(scene, WeChatShareHelper.get().getWXThumb(thumb))
                    }
                })
        }
    }

    //WeChat分享图片
    private fun getShareImageUrl(): String {
        // Priority: the configured share image, then the first comma-separated entry of images,
        // then an empty string when there is no news item. For images "a.jpg,b.jpg" the result is
        // "a.jpg"; with no comma the whole images value is passed through alternative("").
        return newsInfo?.globalConfig?.shareData?.shareImage
            ?: if (newsInfo != null) {
                val images = newsInfo.images
                if (images != null && images.contains(",")) {
                    val array = images.split(",")
                    array[0].alternative("")
                } else {
                    images.alternative("")
                }
            } else {
                ""
            }
    }

    //Url
    private fun getShareUrl(newsEntity: NewsEntity): String {
        // Each getter prefers the configured share data and falls back to the news item's own
        // field.
        return newsEntity.globalConfig?.shareData?.shareUrl ?: newsEntity.url.alternative("")
    }

    //title
    private fun getShareTitle(newsEntity: NewsEntity): String {
        return newsEntity.globalConfig?.shareData?.shareTitle ?: newsEntity.title.alternative("")
    }

    //desc
    private fun getShareDesc(newsEntity: NewsEntity): String {
        // Unlike the title and URL getters, the description falls back through alternative(" ")
        // with a single space rather than an empty string.
        return newsEntity.globalConfig?.shareData?.shareDescription ?: newsEntity.synopsis.alternative(" ")
    }

    private fun shareWeChatParams(sence: Int, bitmap: ByteArray) {
        // With no news item, no request is built, and the dialog stays open because dismissal
        // happens only in the helper's callback.
        newsInfo?.also {
            val url = getShareUrl(it)
            val title = getShareTitle(it)
            val description = getShareDesc(it)
            val webpage = WXWebpageObject()
            webpage.webpageUrl = url
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description
            msg.thumbData = bitmap
            val req = SendMessageToWX.Req()
            // Yields "webpage" followed by the current time in milliseconds.
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = sence
            WeChatHelper.get().with(requireActivity())
                .callback {
                    requireActivity().toast(requireActivity().getString(R.string.share_success))
                    dismissAllowingStateLoss()
                }
                .share(req)
        }
    }

    private fun buildTransaction(type: String?): String {
        // A null type gives only the millisecond timestamp.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    //执行新浪分享
    private fun shareSinaWb() {
        // Same thumbnail flow as shareWeChat. The full bitmap is also passed on, because the Weibo
        // message carries both an image and a thumbnail.
        val shareImage = getShareImageUrl()
        if (TextUtils.isEmpty(shareImage)) {
            val thumbBmp = BitmapFactory.decodeResource(requireActivity().resources, R.mipmap.ic_app_icon)
            shareWeiBo(WeChatShareHelper.get().getWXThumb(thumbBmp), thumbBmp)
        } else {
            Glide.with(this)
                .asBitmap()
                .load(shareImage)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        shareWeiBo(WeChatShareHelper.get().getWXThumb(resource), resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        val thumbBmp = BitmapFactory.decodeResource(requireActivity().resources, R.mipmap.ic_app_icon)
                        shareWeiBo(WeChatShareHelper.get().getWXThumb(thumbBmp), thumbBmp)
                    }
                })
        }
    }

    private fun shareWeiBo(stream: ByteArray, bitmap: Bitmap) {
        // The dialog is dismissed right after the share call, whether or not getWBApi returned an
        // API to share through.
        newsInfo?.also {
            val url = getShareUrl(it)
            val title = getShareTitle(it)
            val description = getShareDesc(it)
            val weiboMessage = WeiboMultiMessage()
            val textObject = TextObject()
            // Builds the text as "#title#description", for example title "A" and description "B"
            // give "#A#B".
            textObject.text = String.format("#%s#%s", title, description)//format "#标题#简介"
            weiboMessage.textObject = textObject
            val imageObject = ImageObject()
            imageObject.setImageData(bitmap)
            weiboMessage.imageObject = imageObject
            val mediaObject = WebpageObject()
            // A fresh random identifier is generated for every share.
            mediaObject.identify = UUID.randomUUID().toString()
            mediaObject.title = title
            mediaObject.description = description
            mediaObject.thumbData = stream
            mediaObject.actionUrl = url
            mediaObject.defaultText = title
            weiboMessage.mediaObject = mediaObject
            ZiJingApplication.getWBApi()?.shareMessage(requireActivity(), weiboMessage, true)
            dismissAllowingStateLoss()
        }
    }

    //保存海报到本地
    private fun saveImagePosterAlbum(showToast: Boolean = true, callback: ((file: File?) -> Unit)? = null) {
        // The bitmap is captured and saved only inside the block given to the permission request.
        XHLPermissionManager.request(PermissionType.Storage) {
            getPosterImage()?.also { bitmap ->
                runInLifecycleScopeTop {
                    val file = PosterShareUtils().saveBitmapToAlbum(requireContext(), bitmap)
                    // The success toast needs both showToast and a saved file. The callback runs
                    // either way and may receive null, so callers must check it.
                    if (showToast && file != null) {
                        requireContext().toast(getString(R.string.save_success))
                    }
                    callback?.invoke(file)
                }
            }
        }
    }

    //执行海报Sina分享
    private fun sharePosterToSina() {
        // Unlike the other poster paths, this one does not dismiss the dialog after sharing.
        getPosterImage()?.let {
            val weiboMessage = WeiboMultiMessage()
            val imageObject = ImageObject()
            imageObject.setImageData(it)
            weiboMessage.imageObject = imageObject
            ZiJingApplication.getWBApi()?.shareMessage(requireActivity(), weiboMessage, true)
        }
    }

    //获取图片Bitmap
    private fun getPosterImage(): Bitmap? {
        // Finds the visible preview page's fragment by the tag "f" plus the current item index.
        // The page's view is then rendered to a bitmap.
        val fragment = childFragmentManager.findFragmentByTag(
            "f" + viewpager?.currentItem)
        return PosterShareUtils().getBitmapFromView(fragment?.view)
    }

    //执行分享海报到Facebook
    private fun sharePosterToFacebook() {
        getPosterImage()?.also {
            FaceBookHelper.get()
                .with(requireActivity())
                .sharePosterImage(it, fun(bool: Boolean?) {
                    if (bool == null) {
                        requireActivity().toast(requireActivity().getString(R.string.share_cancel))
                    } else {
                        requireActivity().toast(
                            requireActivity().getString(if (bool) R.string.share_success else R.string.share_failed)
                        )
                    }
                    dismissAllowingStateLoss()
                })
        }
    }

    //执行海报分享到Whatsapp
    private fun sharePosterToWhatsApp() {
        // Saves without a toast and shares the saved file. The dialog stays open if saving
        // produced no file.
        saveImagePosterAlbum(false, callback = {
            if (it != null) {
                WhatsAppShareHelper.get().with(requireActivity()).sharePoster(it)
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Adds a top gap to every grid item outside the first row, leaving the first row flush.
     */
    private class AutoSpaceItemDecoration @JvmOverloads constructor(private val mRowSpace: Int = 0) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Layouts other than a grid get no offsets.
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val itemPosition = parent.getChildAdapterPosition(view)
            // Integer division gives the row index. With 4 columns, positions 0–3 are row 0 with
            // no gap, and position 4 starts row 1 and gets mRowSpace. A position of -1 also
            // divides to 0, so it gets no gap.
            if (itemPosition / layoutManager.spanCount != 0) {
                outRect.top = mRowSpace
            }
        }
    }
}
