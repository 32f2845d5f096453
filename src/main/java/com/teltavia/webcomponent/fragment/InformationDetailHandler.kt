/*
 * Applies a fetched business-detail record to the owning web fragment, reading and writing the
 * fragment's fields through with(owner). It always updates the bottom bar's counts, praise state,
 * share-enabled flag and collected flag. Share params are filled only while mShareConfigSettled is
 * false, each paired through alternative with the matching mNewsEntity value. For context types
 * "3", "4" and "6" the web layout is pointed at the article URL and id. Type "4" then rewrites the
 * share params again.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.booleanOrFalse
import com.teltavia.basecomponent.extension.booleanOrTrue
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse

internal class InformationDetailHandler(private val owner: XHLWebFragment) : (BusinessDetailEntity) -> Unit {

    /**
     * Because of with(owner), unqualified names such as mBottomBar and mNewsEntity resolve to the
     * fragment.
     */
    override fun invoke(businessDetailEntity: BusinessDetailEntity) = with(owner) {
        mBottomBar.commentCount = businessDetailEntity.replyCount.orEmpty()
        mBottomBar.praiseCount = businessDetailEntity.praiseCount.orEmpty()
        mBottomBar.praised = businessDetailEntity.isPraised.orFalse()
        // Once the share config is settled, this block is skipped and the existing share params
        // stay, apart from the type "4" rewrite below.
        if (!mShareConfigSettled) {
            // Creating empty params first means the apply block below always has an object to
            // fill.
            if (mShareDialogEntity.shareParams == null) mShareDialogEntity.shareParams = ShareDialogEntity.ShareParams()
            mShareDialogEntity.shareParams?.apply {
                shareUrl = businessDetailEntity.shareUrl.alternative(mNewsEntity.shareUrl)
                // The title goes through two fallbacks: the record's shareTitle, then the news
                // shareTitle, then the news title.
                shareTitle = businessDetailEntity.shareTitle
                    .alternative(mNewsEntity.shareTitle)
                    .alternative(mNewsEntity.title)
                shareDescription = businessDetailEntity.shareDescription.alternative(mNewsEntity.synopsis)
                shareImageUrl = businessDetailEntity.shareImgUrl.alternative(mNewsEntity.shareImgUrl)
                // Per-platform URLs are copied as they are, without the mNewsEntity fallback used
                // in the type "4" branch.
                shareUrlQQ = businessDetailEntity.shareUrlQQ
                shareUrlQZone = businessDetailEntity.shareUrlQzone
                shareUrlWX = businessDetailEntity.shareUrlWx
                shareUrlWXMoments = businessDetailEntity.shareUrlWxMoments
                shareUrlWeibo = businessDetailEntity.shareUrlWeibo
            }
        }
        // Community news is always shareable, whatever allowShare says. When otherParams is null,
        // this assignment and the collected one are skipped.
        mShareDialogEntity.otherParams?.shareEnabled =
            if (mNewsEntity.isCommunity) true
            else businessDetailEntity.allowShare.booleanOrTrue()
        mShareDialogEntity.otherParams?.collected = businessDetailEntity.isCollected.booleanOrFalse()

        businessDetailEntity.contextType.ifNotEmpty {
            // Only these three context types swap the loaded page for the record's article URL and
            // id; any other value leaves the page unchanged.
            if (it == "3" || it == "4" || it == "6") {
                mWebLayout.replaceUrlWithInformationDetail(businessDetailEntity.articleUrl, businessDetailEntity.id)
                // Type "4" overwrites the share params even when mShareConfigSettled is true.
                // Title, description and image come straight from the record, and every platform
                // URL is paired with the news shareUrl.
                if (it == "4") {
                    val shareParams = mShareDialogEntity.shareParams
                    if (shareParams == null) {
                        mShareDialogEntity.shareParams =
                            ShareDialogEntity.ShareParams(
                                shareUrl = businessDetailEntity.shareUrl.alternative(mNewsEntity.shareUrl),
                                shareTitle = businessDetailEntity.shareTitle,
                                shareDescription = businessDetailEntity.shareDescription,
                                shareImageUrl = businessDetailEntity.shareImgUrl,
                                shareUrlQQ = businessDetailEntity.shareUrlQQ.alternative(mNewsEntity.shareUrl),
                                shareUrlQZone = businessDetailEntity.shareUrlQzone.alternative(mNewsEntity.shareUrl),
                                shareUrlWX = businessDetailEntity.shareUrlWx.alternative(mNewsEntity.shareUrl),
                                shareUrlWXMoments = businessDetailEntity.shareUrlWxMoments.alternative(mNewsEntity.shareUrl),
                                shareUrlWeibo = businessDetailEntity.shareUrlWeibo.alternative(mNewsEntity.shareUrl)
                            )
                    } else {
                        // This edits the instance already held by mShareDialogEntity in place, so
                        // no reassignment is needed.
                        with(shareParams) {
                            shareUrl = businessDetailEntity.shareUrl.alternative(mNewsEntity.shareUrl)
                            shareTitle = businessDetailEntity.shareTitle
                            shareDescription = businessDetailEntity.shareDescription
                            shareImageUrl = businessDetailEntity.shareImgUrl
                            shareUrlQQ = businessDetailEntity.shareUrlQQ.alternative(mNewsEntity.shareUrl)
                            shareUrlQZone = businessDetailEntity.shareUrlQzone.alternative(mNewsEntity.shareUrl)
                            shareUrlWX = businessDetailEntity.shareUrlWx.alternative(mNewsEntity.shareUrl)
                            shareUrlWXMoments = businessDetailEntity.shareUrlWxMoments.alternative(mNewsEntity.shareUrl)
                            shareUrlWeibo = businessDetailEntity.shareUrlWeibo.alternative(mNewsEntity.shareUrl)
                        }

                    }
                }
            }
        }
        // with returns its last expression, so this Unit makes invoke match the
        // (BusinessDetailEntity) -> Unit type.
        Unit
    }
}
