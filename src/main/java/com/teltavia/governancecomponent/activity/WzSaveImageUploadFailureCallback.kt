/*
 * Shows an image upload failure toast and ignores the failure message it receives.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.util.XHLToastUtil

internal object WzSaveImageUploadFailureCallback : (String) -> Unit {
    override fun invoke(it: String) {
        XHLToastUtil.toast("图片上传失败")
    }
}
