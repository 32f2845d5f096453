/*
 * Applies a volunteer config response to the user center screen. It shows or hides the volunteer
 * and workbench icons from two string flags, stores the volunteer home and workbench URLs on the
 * fragment, then reruns the setting bar line processing. As a function type, an instance can be
 * passed wherever a (VolunteerConfigEntity) -> Unit callback is expected.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.databean.VolunteerConfigEntity

/**
 * 志愿者配置处理器
 *
 * 作用：负责更新志愿者和工作台图标的显示状态
 */
internal class VolunteerConfigHandler(private val fragment: UserCenterFragment) : (VolunteerConfigEntity) -> Unit {
    /**
     * Both icons are looked up from the fragment's root view on every call, and a view that is not
     * found is skipped by the safe call.
     */
    override fun invoke(configEntity: VolunteerConfigEntity) {
        // 志愿者 (按钮)：根据认证状态判断是否显示
        val volunteerIcon = fragment.getRootView().findViewById<View>(R.id.themeMeVolunteersHomeImg)
        // Only the exact string "1" shows the icon; any other value, null included, sets it to
        // GONE.
        volunteerIcon?.visibility = if (configEntity.authStatus == "1") View.VISIBLE else View.GONE
        // 工作台 (按钮)：判断是否显示工作台
        val workbenchIcon = fragment.getRootView().findViewById<View>(R.id.themeMeMobileWorkImg)
        workbenchIcon?.visibility = if (configEntity.isAdmin == "1") View.VISIBLE else View.GONE
        // 保存志愿者主页和工作台页面地址
        fragment.mVolunteerUrl = configEntity.homeUrl.orEmpty()
        fragment.mMobileWorkbenchUrl = configEntity.adminUrl.orEmpty()
        // 处理设置栏线条显示
        fragment.settingBarLineProcess()
    }
}
