/*
 * Shows a video upload failure toast and ignores the failure message it receives.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.util.XHLToastUtil

internal object WzSaveVideoUploadFailureCallback : (String) -> Unit {
    override fun invoke(it: String) {
        XHLToastUtil.toast("视频上传失败")
    }
}
