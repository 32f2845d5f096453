/*
 * Binds one comment row of a multi-type recycler list and wires its actions. convert fills the
 * author, level, praise, location, IP and image views. It then picks one of two layouts: a plain
 * comment, or one that quotes the comment being replied to. Tapping the row opens a bottom choice
 * menu that leads to copying, the reply dialog or the report dialog, while praising goes through
 * NewsService and updates the item in place. A submitted reply leaves only through
 * onCommentSaveCallback, so the host must set it, typically inside the of builder, for replies to
 * go anywhere.
 */
package com.teltavia.newscomponent.rc.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.dialog.ReportDialogFragment
import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.CommentReplyPackEntity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

class NewsCommentItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {

    companion object {
        /**
         * Creates a provider and runs init with it as receiver, so a host can configure it in one
         * expression, e.g. NewsCommentItemProvider.of { onCommentSaveCallback = { pack ->
         * save(pack) } }.
         */
        @JvmStatic
        fun of(init: (NewsCommentItemProvider.() -> Unit) ): NewsCommentItemProvider = NewsCommentItemProvider().also( init )
    }

    override val itemViewType: Int get() = ProviderItemTypeConfigs.NewsComponent.NEWS_COMMENT

    override var customLayoutRes: Int = R.layout.rc_item_news_comment

    /**
     * Gets the typed reply text, the open comment dialog, and the target comment's replyId,
     * userName and userId. While this is null, a submitted reply goes nowhere.
     */
    var onCommentSaveCallback: ((CommentReplyPackEntity)->Unit)? = null

    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        super.convert(helper, item)

        // Rows whose item is of another type keep only what the base class bound.
        if(item !is NewsCommentEntity.CommentEntity){
            return
        }

        helper.itemView.setOnClickListener {
            showClickMenu(item)
        }
        // A null avatar URL becomes an empty string, so load always receives a value and the
        // default avatar placeholder can show.
        helper.getView<ImageView>(R.id.ivAvatar).load(item.headerImg ?: ""){
            placeholder = com.teltavia.basecomponent.R.drawable.base_user_avatar_default
        }
        helper.setText(R.id.tvUsername, item.userName ?: "")
        helper.setText(R.id.tvContent, item.content ?: "")
        helper.setText(R.id.tvTime, item.commentTime ?: "")
        val ivLevelIcon = helper.getView<ImageView>(R.id.ivLevelIcon)
        val tvLevel = helper.getView<TextView>(R.id.tvLevel)
        val level = item.level
        // Every optional view gets its visibility set in both branches because holders are
        // recycled. Without the show calls, a row reused from a comment with no level would keep
        // its level views hidden.
        if(level.isNullOrEmpty()){
            ivLevelIcon.disappear()
            tvLevel.disappear()
        }
        else{
            ivLevelIcon.show()
            tvLevel.show()
            tvLevel.text = context.getString(R.string.news_comment_list_template_level, level)
            ivLevelIcon.load(item.levelImage){
                placeholder = R.drawable.icon_news_comment_level
            }
        }

        val ivPraiseIcon = helper.getView<View>(R.id.ivPraiseIcon)
        val tvPraiseCount = helper.getView<TextView>(R.id.tvPraiseCount).apply {
            text = item.praiseCount ?: ""
        }
        // The praise flag is a string, and only "1" counts as praised, so null or any other value
        // binds an unselected icon.
        ivPraiseIcon.isSelected = item.isPraised == "1"
        helper.getView<View>(R.id.layerPraise).apply {
            // Re-enabled on every bind, since a recycled holder can still carry the disabled state
            // left by a tap on its previous item.
            isEnabled = true
        }.setOnClickListener {
            // Disabling the area blocks repeat taps while a request is running; the result
            // callback turns it back on.
            it.isEnabled = false
            onPraiseClick(item) { isSucceed ->
                it.isEnabled = true
                // On failure only the enabled state comes back, and the flag and count stay
                // unchanged.
                if(isSucceed){
                    item.isPraised = "1"
                    ivPraiseIcon.isSelected = true
                    // The model's count is increased too, so a later bind shows the same value.
                    val increasedCount = (item.praiseCount ?: "").increaseNumber()
                    item.praiseCount = increasedCount
                    tvPraiseCount.text = increasedCount
                }
            }
        }

        val ivLocation = helper.getView<View>(R.id.ivLocation)
        val tvLocation = helper.getView<TextView>(R.id.tvLocation)
        val place = item.place
        // Location icon and text are shown or hidden together, so a comment with no place leaves
        // no stray icon behind.
        if(place.isNullOrEmpty()) {
            ivLocation.visibility = View.GONE
            tvLocation.visibility = View.GONE
        }
        else{
            ivLocation.visibility = View.VISIBLE
            tvLocation.visibility = View.VISIBLE
            tvLocation.text = place
        }

        val tvIp = helper.getView<TextView>(R.id.tvIp)
        val ipLocal = item.ipLocal
        // IP text is hidden for a null or empty value rather than showing an empty line.
        if(ipLocal.isNullOrEmpty()){
            tvIp.visibility = View.GONE
        }
        else{
            tvIp.visibility = View.VISIBLE
            tvIp.text = ipLocal
        }

        val layerViewImage = helper.getView<View>(R.id.layerViewImage)
        val ivCommentImage = helper.getView<ImageView>(R.id.ivCommentImage) // 评论内容的图片
        val ivViewImage = helper.getView<View>(R.id.ivViewImage)
        val tvViewImage = helper.getView<View>(R.id.tvViewImage)
        val vReplyBg = helper.getView<View>(R.id.vReplyBg)
        val tvReplyContent = helper.getView<TextView>(R.id.tvReplyContent)
        val ivCommentImageReply = helper.getView<ImageView>(R.id.ivCommentImageReply) // 评论回复内容的图片
        val vReplyContentMargin = helper.getView<View>(R.id.vReplyContentMargin)

        // The reply name alone picks the layout. Without it, the comment's own image shows inline
        // as a tappable thumbnail. With it, that image is reached only through the view-image
        // link, and the quoted reply fills the area below.
        if(item.passiveReplyName.isNullOrEmpty()){ // 没有评论回复内容
            vReplyBg.visibility = View.GONE
            tvReplyContent.visibility = View.GONE
            ivCommentImageReply.visibility = View.GONE
            vReplyContentMargin.visibility = View.GONE
            ivViewImage.visibility = View.GONE
            tvViewImage.visibility = View.GONE
            if(item.imageUrl.isNullOrEmpty()){ // 当前评论也没有图片就隐藏
                ivCommentImage.visibility = View.GONE
            }
            else{
                ivCommentImage.visibility = View.VISIBLE
                ivCommentImage.load(item.imageUrl){
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
                }
                ivCommentImage.setOnClickListener {
                    viewImage(item)
                }
            }
        }
        else{ // 有回复内容
            vReplyBg.visibility = View.VISIBLE
            tvReplyContent.visibility = View.VISIBLE
            vReplyContentMargin.visibility = View.VISIBLE
            ivCommentImage.visibility = View.GONE // 原评论的图片一定隐藏
            if(item.imageUrl.isNullOrEmpty()){ // 评论回复内容-图片？
                ivViewImage.visibility = View.GONE
                tvViewImage.visibility = View.GONE
            }
            else{
                ivViewImage.visibility = View.VISIBLE
                tvViewImage.visibility = View.VISIBLE
                layerViewImage.setOnClickListener {
                    viewImage(item)
                }
            }

            // The four pieces are joined into one text, and connectString also yields each piece's
            // range in the same order. So list[1] spans the replied user's name, tinted with the
            // theme colour, and list[3] spans the replied content.
            tvReplyContent.text = arrayListOf(
                context.getString(com.teltavia.basecomponent.R.string.base_comment_list_reply_to),
                item.passiveReplyName ?: "",
                context.getString(com.teltavia.basecomponent.R.string.base_comment_list_comment_from),
                item.passiveReplyContent ?: ""
            ).connectString { s, list ->
                s.spannableString { spannable ->
                    spannable.color(list[1].first, list[1].second, context.color(com.teltavia.basecomponent.R.color.app_theme_color))
                    if(item.passiveRelpsyStatus == "99"){ // 被回复评论状态为 99 时标红并缩小
                        spannable.color(list[3].first, list[3].second, Color.RED)
                        spannable.relativeSize(list[3].first, list[3].second, 0.8f)
                    }
                }
            }

            if(item.passiveReplyImageUrl.isNullOrEmpty()){ // 隐藏回复评论对应图标
                ivCommentImageReply.disappear()
            }
            else{
                ivCommentImageReply.show()
                ivCommentImageReply.load(item.passiveReplyImageUrl){
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
                }
                ivCommentImageReply.setOnClickListener {
                    viewReplyImage(item)
                }
            }
        }
    }

    // 查看当前评论的图片
    private fun viewImage(data: NewsCommentEntity.CommentEntity){
        // Opens the comment's own image; a null URL is passed on as an empty string.
        viewImageUrl(data.imageUrl ?: "", data.detailSuffix)
    }

    /**
     * Opens the quoted comment's image, but with this comment's detailSuffix.
     */
    private fun viewReplyImage(data: NewsCommentEntity.CommentEntity){
        viewImageUrl(data.passiveReplyImageUrl ?: "", data.detailSuffix)
    }

    /**
     * Wraps the single URL in a one-entry list, serializes it to JSON, and routes to the picture
     * browser at index 0, the only entry. An empty URL still opens the browser.
     */
    private fun viewImageUrl(url: String, suffix: String?){
        val pictureList = arrayListOf<PictureBrowsingEntity>()
        pictureList.add(PictureBrowsingEntity.of {
            imageUrl = url
            detailSuffix = suffix
        })
        Router.with(context)
                .host("base")
                .path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson", pictureList.toJson())
                .putInt("PictureBrowsingActivity.imageIndex", 0)
                .forward()
    }

    /**
     * Menu labels come from a string array, and the callback's index follows that array's order: 0
     * copies the content, 1 opens the reply dialog and 2 the report dialog, while any other index
     * does nothing. No menu appears unless the context resolves to a FragmentActivity and the
     * navigator returns a BottomChoiceDialogFragment.
     */
    private fun showClickMenu(data: NewsCommentEntity.CommentEntity){
        val navigator = PrivacyReplaceMethodUtils
                .with("BottomChoiceDialogFragment")
                .putStringArray("BottomChoiceDialogFragment.choiceList",
                        context.stringArray(R.array.news_comment_list_click_menu))
        (context.getImplActivity() as? FragmentActivity)?.let { fragmentActivity ->
            (navigator.navigate() as? BottomChoiceDialogFragment)?.apply {
                show(fragmentActivity.supportFragmentManager, "BottomChoiceDialogFragment")
                // The value argument is ignored; only the position picks the action.
                fullChoiceCallback = { index, value ->
                    when (index) {
                        0 -> {
                            ClipboardUtils.copyText(data.content)
                            ToastUtils.showShort(com.teltavia.basecomponent.R.string.base_tip_succeed_to_copy_to_clipboard)
                        }
                        1 -> showCommentDialog(data)
                        2 -> showReportDialog(data)
                    }
                }
            }
        }
    }

    /**
     * Public, so a host can open the reply dialog for a comment without going through the row
     * menu.
     */
    fun showCommentDialog(data: NewsCommentEntity.CommentEntity){
        // A guest gets a toast and the login screen instead of the dialog, and nothing reopens the
        // dialog after logging in.
        if(!XHLUserUtil.isLogin()){
            context.toast(R.string.news_comment_tip_login_to_comment)
            context.startLogin()
            return
        }
        val navigator = PrivacyReplaceMethodUtils
                .with("BottomCommentDialogFragment")
                .putSerializable("BottomCommentDialogFragment.uiParams",
                        BottomCommentDialogFragment.ofUiParams {
                            // The input hint names the comment's author, with an empty name when
                            // userName is null.
                            hint = context.getString(R.string.news_comment_list_template_reply_to, data.userName ?: "")
                        }
                )
        (context.getImplActivity() as? FragmentActivity)?.let { fragmentActivity ->
            (navigator.navigate() as? BottomCommentDialogFragment)?.apply {
                show(fragmentActivity.supportFragmentManager, "BottomCommentDialogFragment")
                // Passes along the dialog instance itself together with the typed text and the
                // target comment's ids, with nulls turned into empty strings.
                commitCallback = {
                    onCommentSaveCallback?.invoke(
                        CommentReplyPackEntity(it,
                            this,
                            data.replyId ?: "",
                            data.userName ?: "",
                            data.userId ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Public like showCommentDialog; it opens the report dialog straight away, with no login check
     * here.
     */
    fun showReportDialog(data: NewsCommentEntity.CommentEntity){
        // The report targets this comment by replyId and sourceType, with reportType fixed to "1"
        // and nulls sent as empty strings.
        val navigator = PrivacyReplaceMethodUtils
                .with("ReportDialogFragment")
                .putString("sourceId", data.replyId ?: "")
                .putString("sourceType", data.sourceType ?: "")
                .putString("reportType", "1")
        (context.getImplActivity() as? FragmentActivity)?.let { fragmentActivity ->
            (navigator.navigate() as? ReportDialogFragment)
                    ?.show(fragmentActivity.supportFragmentManager, "ReportDialogFragment")
        }
    }

    private fun onPraiseClick(data: NewsCommentEntity.CommentEntity, onResult: ((Boolean) -> Unit) ){
        // An already-praised comment only gets a toast and sends no request.
        if(data.isPraised == "1"){
            context.toast(com.teltavia.basecomponent.R.string.base_praised_already)
            return
        }

        // The request runs in a coroutine launched in the scope that runInLifecycleScopeTop
        // provides.
        runInLifecycleScopeTop {
            launch {
                // The parameters describe the comment: its content as title, replyId as sourceId,
                // its sourceType and its author's userId, plus fixed type and v values of 1.
                ServiceManager
                        .get(NewsService::class.java)
                        ?.requestPraise(paramMap(
                                "title" to (data.content ?: ""),
                                "sourceId" to (data.replyId ?: ""),
                                "sourceType" to (data.sourceType ?: ""),
                                "userId" to (data.userId ?: ""),
                                "type" to 1,
                                "v" to 1
                        ))
                        ?.onSuccess(listOf(-1)) { pack ->
                            pack.data?.apply {
                                // A non-null point shows the points prompt, and apply returns that
                                // point, so the if skips the toast. Only a null point falls back
                                // to toasting the server message, or the default praise text when
                                // that message is missing. Either way the praise counts as
                                // successful.
                                if(point?.apply {
                                        val reasonStr = context.getString(com.teltavia.basecomponent.R.string.base_praise_succeed)
                                        XHLUserUtil.showIntegralAcquiredPrompt(reasonStr, this)
                                    } == null){
                                    XHLToastUtil.toast(pack.message.alternative(context.getString(com.teltavia.basecomponent.R.string.base_praise_succeed)))
                                }
                                onResult.invoke(true)
                            } ?: run {
                                // A success response with null data is treated as a failure: it
                                // toasts the server message or a fallback literal and reports
                                // false.
                                context.toast(pack.message.alternative("\u70b9\u8d5e\u5931\u8d25"))
                                onResult.invoke(false)
                            }
                        }
                        ?.onError {
                            // An error toasts fixed failure text and reports false, so the caller
                            // re-enables the praise area and changes nothing else.
                            context.toast(com.teltavia.basecomponent.R.string.base_praise_failed)
                            onResult.invoke(false)
                        }
                        ?.onFinal()
            }
        }
    }

}
