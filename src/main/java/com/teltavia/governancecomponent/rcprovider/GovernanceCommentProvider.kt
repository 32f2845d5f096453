/*
 * Renders one row of the user's own comment list from a CommentEntity and wires up its actions.
 * convert fills the avatar, name, time, own text and quoted target text, and shows picture-browse
 * entries for any attached images. It then switches between a delete button and a reply button
 * according to the item type. Delete calls the governance delete endpoint and removes the matching
 * row from the adapter by replyId. Reply opens a bottom comment dialog whose submit callback can
 * upload a chosen image, then posts the comment through NewsService and reports the outcome back
 * to the dialog.
 */
package com.teltavia.governancecomponent.rcprovider

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.isShowIpView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.CommentEntity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.launch

/**
 * <p>描述：我的回复</p>
 */
class GovernanceCommentProvider<T>(override val itemViewType:Int = ProviderItemTypeConfigs.GovernanceComponent.GOV_MINE_COMMENTS) : XHLBaseItemProvider<T>() {

    /**
     * The setter ignores any assigned value, so the getter always returns
     * rc_item_governance_comment.
     */
    override var customLayoutRes: Int
        get() = R.layout.rc_item_governance_comment

        set(value) {
        }

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)

        // Rows whose data is not a CommentEntity get only the base class binding and nothing below
        // runs.
        val item = (data as? CommentEntity) ?: return

        (helper.getView<View>(R.id.ipTv) as? TextView)?.isShowIpView(item.ipLocal)
        (helper.getViewOrNull<View>(R.id.llSeePicture) as? LinearLayout)?.apply {
            // A null or blank imageUrl hides the entry explicitly, so a recycled row cannot keep a
            // previous item's visible entry.
            if (item.imageUrl.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener {
                    // imageUrl may hold several comma-separated addresses; all of them are passed
                    // to the browser, which opens at index 0.
                    Router.with(ActivityUtils.getTopActivity())
                            .host("base")
                            .path("PictureBrowsingActivity")
                            .putString("PictureBrowsingActivity.imageJson", resetShowBigPicData(item.imageUrl))
                            .putInt("PictureBrowsingActivity.imageIndex", 0)
                            .forward()
                }
            }
        }
        //被动评论
        (helper.getViewOrNull<View>(R.id.ivCommentImageReplay_send) as? ImageView)?.apply {
            // This block runs only when passiveReplyImageUrl is set. It binds the same head, name,
            // time, text and delete views that the code after the block binds again for every row,
            // so the later binding determines what is finally shown.
            if (item.passiveReplyImageUrl.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                XHLImageUtil.load(this, item.passiveReplyImageUrl ?: "") {
                    noImageModeEnabled = true
                }
                setOnClickListener {
                    Router.with(ActivityUtils.getTopActivity())
                            .host("base")
                            .path("PictureBrowsingActivity")
                            .putString("PictureBrowsingActivity.imageJson", resetShowBigPicData(item.passiveReplyImageUrl))
                            .putInt("PictureBrowsingActivity.imageIndex", 0)
                            .forward()
                }
                helper.itemView.findViewById<ImageView>(R.id.iv_head)?.let { headView ->
                    XHLImageUtil.load(headView, item.headerImg ?: "") {
                        placeholder = R.drawable.gov_personal_head_default
                        error = R.drawable.gov_personal_head_default
                    }
                }
                helper.itemView.findViewById<TextView>(R.id.tv_name_send)?.text = item.userName
                helper.itemView.findViewById<TextView>(R.id.tv_time)?.text = item.commentTime
                helper.itemView.findViewById<TextView>(R.id.tv_myComment)?.text = item.content
                // Same selection as the one after this block: the passive reply content when
                // passiveReplyName is non-empty, otherwise sourceTitle, each falling back to an
                // empty string only when it is itself null.
                val passiveReplyContent = if (!android.text.TextUtils.isEmpty(item.passiveReplyName)) {
                    if (item.passiveReplyName != null) {
                        item.passiveReplyContent ?: ""
                    } else {
                        ""
                    }
                } else {
                    if (item.sourceTitle != null) {
                        item.sourceTitle ?: ""
                    } else {
                        ""
                    }
                }
                helper.itemView.findViewById<TextView>(R.id.tv_commentText)?.apply {
                    // Status "99" renders the text small and red through an HTML font tag, without
                    // the 评论"…" wrapper; any other status, including null, uses the wrapper.
                    if ("99" == item.passiveRelpsyStatus) {
                        text = Html.fromHtml("<font color ='#FF0000'><small>$passiveReplyContent</small></font>")
                    } else {
                        text = "评论\"${passiveReplyContent}\""
                    }
                }
                // This listener passes layoutPosition and an empty id for a null replyId; for type
                // "1" the type-based binding below replaces it with its own listener.
                helper.itemView.findViewById<TextView>(R.id.btn_delete)?.setOnClickListener { removeComment(item.replyId ?: "", helper.layoutPosition) }
            }
        }

        // The head image uses the default drawable both while loading and when loading fails.
        helper.itemView.findViewById<ImageView>(R.id.iv_head)?.load(item.headerImg
                ?: "") {
            placeholder = R.drawable.gov_personal_head_default
            error = R.drawable.gov_personal_head_default
        }
        helper.itemView.findViewById<TextView>(R.id.tv_name_send)?.text = item.userName
        helper.itemView.findViewById<TextView>(R.id.tv_time)?.text = item.commentTime
        helper.itemView.findViewById<TextView>(R.id.tv_myComment)?.text = item.content
        // Example: passiveReplyName "A" with passiveReplyContent "hi" gives "hi"; an empty
        // passiveReplyName with sourceTitle "T" gives "T"; an empty name with a null sourceTitle
        // gives "".
        val passiveReplyContent = if (!android.text.TextUtils.isEmpty(item.passiveReplyName)) {
            if (item.passiveReplyName != null) {
                item.passiveReplyContent ?: ""
            } else {
                ""
            }
        } else {
            if (item.sourceTitle != null) {
                item.sourceTitle ?: ""
            } else {
                ""
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tv_commentText)?.apply {
            // The interpolated text is placed inside the HTML string as it is; when the status is
            // not "99" it is shown as plain text in quotes.
            if ("99" == item.passiveRelpsyStatus) {
                text = Html.fromHtml("<font color ='#FF0000'><small>$passiveReplyContent</small></font>")
            } else {
                text = "评论\"${passiveReplyContent}\""
            }
        }
        // The casts yield null when the found view is not a TextView, and every later use goes
        // through ?., so a missing view is skipped.
        val btnDelete = helper.itemView.findViewById<View>(R.id.btn_delete) as? TextView
        val tvReplyComment = helper.itemView.findViewById<View>(R.id.tvReplyComment) as? TextView
        // Type "1" shows delete and hides reply, and type "2" does the opposite. Any other type
        // leaves both views with whatever visibility the recycled view last had.
        if ("1" == item.type) {
            btnDelete?.visibility = View.VISIBLE
            tvReplyComment?.visibility = View.GONE
            btnDelete?.setOnClickListener { removeComment("${item.replyId}", helper.adapterPosition) }
        } else if ("2" == item.type) {
            btnDelete?.visibility = View.GONE
            tvReplyComment?.visibility = View.VISIBLE
            tvReplyComment?.setOnClickListener { replyComment(item) }
        }
    }

    //评论返回重置大图合并图片结构
    private fun resetShowBigPicData(picUrl: String?): String {
        // Each comma-separated piece becomes one entry with an empty description. Example:
        // "a.jpg,b.jpg" gives two entries; null gives an empty list serialized as "[]"; "" gives
        // one entry with an empty URL.
        val pictureList = ArrayList<PictureBrowsingEntity>()
        picUrl?.split(",")?.forEach { item ->
            val pictureEntity = PictureBrowsingEntity().apply {
                this.imageUrl = item
                description = ""
            }
            pictureList.add(pictureEntity)
        }
        return GsonUtils.toJson(pictureList)
    }

    /**
     * 删除评论
     */
    private fun removeComment(replyId: String, position: Int) {
        // The request is launched in the lifecycle scope reached from the provider's context.
        context.runInLifecycleScope {
            it.launch {
                XHLNet.create(GovernanceRequest::class.java)
                        .delMyComment(replyId)
                        .onSuccess {
                            // The row to remove is found by replyId rather than by the position
                            // captured at bind time, so it still matches if rows have shifted
                            // since then. A missing match gives -1, and nothing is removed.
                            getAdapter()?.let { adapter ->
                                val index = adapter.data.indexOfFirst { entry -> (entry as? CommentEntity)?.replyId == replyId }
                                if (index >= 0) adapter.remove(index)
                            }
                        }
                        .onError {

                        }.onFinal()
            }
        }
    }

    private fun replyComment(commentEntity: CommentEntity) {
        val builder = PrivacyReplaceMethodUtils.with("BottomCommentDialogFragment")
        (topActivity().getImplActivity() as? FragmentActivity)?.let {
            it.supportFragmentManager.let { fm ->
                //评论dialog
                val dialog = builder.navigate() as? BottomCommentDialogFragment
                dialog?.show(fm, "BottomCommentDialogFragment")
                //评论保存
                dialog?.let { fragment ->
                    fragment.commitCallback = { commentContent ->
                        XHLUserUtil.toBindPhoneOrNext {
                            // The save runs only inside the block passed to
                            // XHLUserUtil.toBindPhoneOrNext.
                            onCommentSave(
                                    commentEntity,
                                    commentContent,
                                    fragment
                            )
                        }
                    }
                }
            }
        }
    }

    /***
     * 评论保存
     * @param commentContent [BottomCommentDialogFragment.CommentContent]
     * @param dialog [BottomCommentDialogFragment]
     */
    private fun onCommentSave(item: CommentEntity, commentContent: BottomCommentDialogFragment.CommentContent, dialog: BottomCommentDialogFragment) {
        val imageFilePath = commentContent.imageFilePath
        // A null or empty path skips the upload, and the comment is saved with the default empty
        // image string.
        if (imageFilePath.isNullOrEmpty()) {
            // 当未选择图片的时候，只进行评论保存
            onRequestCommentSave(item, commentContent, dialog)
        } else {
            // 先将选择的图片上传，在进行评论保存
            XHLUploadFileUtil.uploadFile(imageFilePath, object : XHLUploadFileUtil.UploadListener {
                // Upload progress is received but not shown.
                override fun onProgress(currentSize: Long, totalSize: Long) {
                }

                override fun onSuccess(fileUrl: String) {
                    // The uploaded file's URL becomes the request's img parameter.
                    onRequestCommentSave(item, commentContent, dialog, fileUrl)
                }

                override fun onFailure(error: Throwable) {
                    // On upload failure no save request is sent; the dialog is told the commit
                    // failed and an upload-failed toast is shown.
                    dialog.onCommitFailed()
                    topActivity().toast(com.teltavia.basecomponent.R.string.base_uploading_image_failed)
                }
            })
        }
    }
    /***
     * 评论保存
     * @param commentContent [BottomCommentDialogFragment.CommentContent]
     * @param dialog [BottomCommentDialogFragment]
     * @param image 图片地址[defaultValue:isNullOrEmpty()]
     */
    private fun onRequestCommentSave(
            item: CommentEntity,
            commentContent: BottomCommentDialogFragment.CommentContent,
            dialog: BottomCommentDialogFragment,
            image: String = "") {
        // The save is launched in the lifecycle scope of the current top activity, not in the
        // provider's context.
        topActivity().runInLifecycleScope {
            it.launch {

                // If no NewsService is registered, ServiceManager.get returns null and the whole
                // ?. chain is skipped, so the dialog receives neither a success nor a failure
                // call. The row's replyId and userId are sent as the reply target, and lat/lng
                // come from Configs.
                ServiceManager.get(NewsService::class.java)
                        ?.requestCommentSave(paramMap(
                                "sourceId" to item.sourceId,
                                "sourceType" to item.sourceType,
                                "place" to commentContent.location.orEmpty(),
                                "lat" to Configs.lat,
                                "lng" to Configs.lng,
                                "replyId" to item.replyId,
                                "passiveReplyName" to item.passiveReplyName,
                                "passiveReplyId" to item.userId,
                                "content" to commentContent.content,
                                "isAnonymous" to commentContent.anonymous,
                                "img" to image,
                                "v" to 1
                        ))
                        ?.onSuccess(arrayListOf(1)) { pack ->
                            val data = pack.data
                            // A successful response without data is treated as a failed commit.
                            if (data != null) {
                                dialog.onCommitSucceed()
                                val point = data.point
                                // When the response carries points, the points prompt is shown;
                                // otherwise a toast shows the server message, or the default
                                // success text when the message is empty.
                                if (point != null) {
                                    XHLUserUtil.showIntegralAcquiredPrompt(topActivity().getString(com.teltavia.basecomponent.R.string.base_comment_succeed), point)
                                } else {
                                    topActivity().toast(pack.message.alternative(topActivity().getString(com.teltavia.basecomponent.R.string.base_comment_succeed)))
                                }
                            } else {
                                dialog.onCommitFailed()
                                topActivity().toast(com.teltavia.basecomponent.R.string.base_comment_failed)
                            }
                        }
                        ?.onError {
                            // A request error leaves the dialog in the same state as a null-data
                            // response: commit failed, with a failure toast.
                            dialog.onCommitFailed()
                            topActivity().toast(com.teltavia.basecomponent.R.string.base_comment_failed)
                        }
                        ?.onFinal()
            }
        }
    }

}
