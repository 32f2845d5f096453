/*
 * Fills the publish form from a fetched item when an existing entry is edited. The response data
 * becomes the activity's modifyValue, and its fields are copied into the phone, title, content,
 * location and area views. If the response has no data, nothing changes. After the text fields, it
 * asks the activity to decide how to show the place view through a ModifyIncidentAddressCallback.
 * It then restores the video and the image list and, when the config flag is set, the area name
 * kept in a companion field.
 */
package com.teltavia.governancecomponent.activity

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.entity.GoveranceItemEntity

internal class GetModifyInfoCallback(
        private val activity: PublishGovernanceActivity
) : (CustomResponse<GoveranceItemEntity>) -> Unit {


    override fun invoke(it: CustomResponse<GoveranceItemEntity>) {
        it.data?.apply {
            activity.modifyValue = this
            activity.etTelNum?.setText(concatInfo.orEmpty())
            activity.politics_issue_et_tg.setText(title.orEmpty())
            activity.contentDesEt.setText(content.orEmpty())
            activity.locationTv.text = activity.modifyValue?.place alternative "点击获取位置"
            activity.areaOptionTv?.setText(regionName ?: "")
            activity.areaOptionTv?.setTextColor(
                    activity.resources.getColor(R.color.gov_publish_area_selected_color)
            )
            activity.judgePlaceViewShow(ModifyIncidentAddressCallback(activity))
            // videoUrl holds "videoUrl,coverUrl"
            val urlList = activity.modifyValue?.videoUrl?.split(",")

            if (urlList != null && ObjectUtils.isNotEmpty(urlList)) {
                // The video is restored only when the split gives at least two parts; for example
                // "v.mp4,c.jpg" sets video v.mp4 with cover c.jpg. A single URL with no comma sets
                // no video.
                if (urlList.size > 1) {
                    val videoUrl = urlList.get(0)
                    val imageUrl = urlList.get(1)
                    activity.sendImageVideo.setModifyVideoInfo(imageUrl, videoUrl)
                }
            }

            activity.sendImageVideo.setModifyImageList(activity.modifyValue?.images)
            if (GovernanceComponentConfigs.SHOW_GOV_PUBLISH_AREA_POP_WITH_CATEGORY) {
                PublishGovernanceActivity.AREANAMEBYITEMCLICK = regionName ?: ""
            }
        }
    }
}
