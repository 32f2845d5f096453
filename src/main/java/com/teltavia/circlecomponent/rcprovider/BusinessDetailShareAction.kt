/*
 * Handles a successful business detail request. It makes the view clickable again, copies the
 * detail's share text and per-platform URLs into a ShareDialogEntity tagged with the moment's id
 * and source type "25", and then shows the share dialog.
 */
package com.teltavia.circlecomponent.rcprovider

import android.view.View
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.sharecomponent.util.XHLShareUtil

/** 商务活动详情请求成功后：构建分享参数（类型 25）并显示分享弹窗 */
internal class BusinessDetailShareAction(
    private val view: View,
    private val findListInfoEntity: MomentsParamsDataLisInfo
) : (BusinessDetailEntity) -> Unit {
    override fun invoke(detail: BusinessDetailEntity) {
        // 恢复可点击
        view.isClickable = true
        // A null moment id becomes an empty sourceId. Every share field is copied one to one from
        // the detail, with no checks or defaults added here.
        val shareEntity = ShareDialogEntity(
            otherParams = ShareDialogEntity.OtherParams(
                sourceId = findListInfoEntity.id ?: "",
                sourceType = "25"
            ),
            shareParams = ShareDialogEntity.ShareParams(
                shareUrl = detail.shareUrl,
                shareTitle = detail.shareTitle,
                shareDescription = detail.shareDescription,
                shareImageUrl = detail.shareImgUrl,
                shareUrlQQ = detail.shareUrlQQ,
                shareUrlQZone = detail.shareUrlQzone,
                shareUrlWX = detail.shareUrlWx,
                shareUrlWXMoments = detail.shareUrlWxMoments,
                shareUrlWeibo = detail.shareUrlWeibo
            )
        )
        // The item list, the count and the flag go to XHLShareUtil unchanged.
        // ShareEntityNoOpAction is passed so that nothing extra runs when the dialog reports back.
        XHLShareUtil.showShareDialogFragment(
            shareEntity,
            ShareItemType.socializeList(),
            5,
            true,
            ShareEntityNoOpAction
        )
    }
}
