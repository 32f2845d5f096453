package com.teltavia.usercomponent.ui.fragment

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

/**
 * 用户头像加载配置
 *
 * 作用：设置占位图
 */
internal val UserAvatarLoadOptions: (LoadOptions) -> Unit = {
    it.placeholder = R.drawable.base_user_avatar_default
}
