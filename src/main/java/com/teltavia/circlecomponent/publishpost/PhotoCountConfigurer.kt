/*
 * Sets the album picker's count to the number of photo slots still free, out of nine.
 */
package com.teltavia.circlecomponent.publishpost

import com.teltavia.basecomponent.util.photo.PhotoOptions

/**
 * 配置 PhotoOptions
 */
internal class PhotoCountConfigurer(
    private val activity: PublishFriendCircleReportActivity
) : (PhotoOptions) -> Unit {
    override fun invoke(options: PhotoOptions) {
        // Example: three photos plus the add item give size 4, so the count is 9 - 4 + 1 = 6; this
        // expects mListPicture to be non-empty.
        options.count = if (activity.mListPicture.last().picAddress == activity.ADDPICTURETAG) {
            //因为含有添加图片按钮的原因，所以多一位
            9 - activity.mListPicture.size + 1
        } else {
            9 - activity.mListPicture.size
        }
    }
}
