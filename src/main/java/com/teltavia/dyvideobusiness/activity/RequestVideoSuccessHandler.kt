/*
 * Merges a fetched NewsEntity with the activity's current item, makes the merged entity the
 * current item, and calls requestExtraInfo. Gaps in the response are filled from the item, and
 * non-empty item text and URL fields override the response.
 */
package com.teltavia.dyvideobusiness.activity

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.entity.http.NewsEntity

class RequestVideoSuccessHandler(
    private val activity: TikTokDetailActivity
) : (NewsEntity) -> Unit {
    override fun invoke(it: NewsEntity) {
        // 兼容点 空判断
        if (ObjectUtils.isEmpty(it.id)) {
            // Requires mExtraNewItemInfo to be non-null; every !! in this method throws otherwise.
            it.id = activity.mExtraNewItemInfo!!.id
        }
        if ("0" == it.sourceType) {
            it.sourceType = "1"
        }
        // Contributor flows the other way: a non-blank response value updates the old item, which
        // is replaced below.
        if (!it.infoContributor.isNullOrBlank()) {
            activity.mExtraNewItemInfo!!.infoContributor = it.infoContributor
        }
        // Non-empty values already known for the item take precedence over the detail response
        if (ObjectUtils.isNotEmpty(activity.mExtraNewItemInfo!!.synopsis)) {
            activity.mExtraNewItemInfo!!.synopsis?.let { syn -> it.synopsis = syn }
        }
        if (ObjectUtils.isNotEmpty(activity.mExtraNewItemInfo!!.detailTitle)) {
            activity.mExtraNewItemInfo!!.detailTitle?.let { title -> it.detailTitle = title }
        }
        if (ObjectUtils.isNotEmpty(activity.mExtraNewItemInfo!!.title)) {
            activity.mExtraNewItemInfo!!.title?.let { title -> it.title = title }
        }
        if (ObjectUtils.isNotEmpty(activity.mExtraNewItemInfo!!.contentUrl)) {
            activity.mExtraNewItemInfo!!.contentUrl?.let { url -> it.contentUrl = url }
        }
        if (ObjectUtils.isNotEmpty(activity.mExtraNewItemInfo!!.shareImgUrl)) {
            activity.mExtraNewItemInfo!!.shareImgUrl?.let { url -> it.shareImgUrl = url }
        }
        if (ObjectUtils.isNotEmpty(activity.mExtraNewItemInfo!!.url)) {
            activity.mExtraNewItemInfo!!.url?.let { url -> it.url = url }
        }

        // This replacement must come after the merges, because they read the old item's fields.
        activity.mExtraNewItemInfo = it
        // This is the same follow-up call as on the error path, but it passes the merged entity.
        activity.requestExtraInfo(activity.mExtraNewItemInfo, 0)
    }
}
