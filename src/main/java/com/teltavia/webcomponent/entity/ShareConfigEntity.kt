/*
 * Holds a web page's share settings and copies them onto a ShareDialogEntity in place.
 * overwriteShareData first makes sure the dialog's otherParams and shareParams objects exist. It
 * then passes each local field through ifNotEmpty to set the matching target property. A target
 * property whose source field is null is left as it was.
 */
package com.teltavia.webcomponent.entity

import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.extension.ifNotEmpty

/**
 * <p>分享所需字段</p>
 */
data class ShareConfigEntity(
    var id: String? = "",
    var shareTitle: String? = "",
    var shareDescription: String? = "",
    var sourceType: String? = "",
    var shareImgUrl: String? = "",
    var shareImageUrl: String? = "",
    var shareUrl: String? = "",
    var shareUrlQQ: String? = null,
    var shareUrlQzone: String? = null,
    var shareUrlWx: String? = null,
    var shareUrlWxMoments: String? = null,
    var shareUrlWeibo: String? = null
) {

    /** 用本对象中非空的字段覆盖分享弹窗的数据 */
    fun overwriteShareData(shareDialogEntity: ShareDialogEntity) {
        // Created when absent so the apply block below has a receiver; otherwise the ?.apply would
        // skip id and sourceType altogether.
        if (shareDialogEntity.otherParams == null) {
            shareDialogEntity.otherParams = ShareDialogEntity.OtherParams()
        }
        shareDialogEntity.otherParams?.apply {
            this@ShareConfigEntity.id?.ifNotEmpty {
                sourceId = it
            }

            // The label is required because otherParams also has a sourceType, and an unlabelled
            // name would resolve to the apply receiver.
            this@ShareConfigEntity.sourceType?.ifNotEmpty {
                this.sourceType = it
            }
        }
        // Same reason as for otherParams: without this, no share field would be copied.
        if (shareDialogEntity.shareParams == null) {
            shareDialogEntity.shareParams = ShareDialogEntity.ShareParams()
        }
        shareDialogEntity.shareParams?.apply {
            this@ShareConfigEntity.shareTitle?.ifNotEmpty {
                this.shareTitle = it
            }

            this@ShareConfigEntity.shareDescription?.ifNotEmpty {
                this.shareDescription = it
            }

            this@ShareConfigEntity.shareImgUrl?.ifNotEmpty {
                this.shareImageUrl = it
            }

            // This runs after shareImgUrl and writes the same target, so with shareImgUrl "a" and
            // shareImageUrl "b" the dialog ends up with "b".
            this@ShareConfigEntity.shareImageUrl?.ifNotEmpty {
                this.shareImageUrl = it
            }

            this@ShareConfigEntity.shareUrl?.ifNotEmpty {
                this.shareUrl = it
            }

            // The per-platform URLs default to null here, so the safe call skips them unless a
            // caller set them.
            this@ShareConfigEntity.shareUrlQQ?.ifNotEmpty {
                this.shareUrlQQ = it
            }

            this@ShareConfigEntity.shareUrlQzone?.ifNotEmpty {
                this.shareUrl = it
            }

            this@ShareConfigEntity.shareUrlWx?.ifNotEmpty {
                this.shareUrlWX = it
            }

            this@ShareConfigEntity.shareUrlWxMoments?.ifNotEmpty {
                this.shareUrlWXMoments = it
            }

            this@ShareConfigEntity.shareUrlWeibo?.ifNotEmpty {
                this.shareUrlWeibo = it
            }
        }
    }
}
