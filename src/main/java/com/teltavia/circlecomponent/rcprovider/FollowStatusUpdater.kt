/*
 * Applies a follow result given by type. "1" means followed and anything else means not followed.
 * The icon, the item at position, provider.toObject and every list item with the same userId all
 * get that status, and then the whole list redraws.
 */
package com.teltavia.circlecomponent.rcprovider

import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.extension.load
import com.teltavia.circlecomponent.R

/**
 * 关注/取消关注成功后更新关注图标、列表中同一用户的关注状态并刷新列表。
 */
internal class FollowStatusUpdater(
    private val type: String,
    private val subscribeImg: ImageView?,
    private val provider: FriendCircleBaseRcProvider<*>,
    private val position: Int,
    private val userId: String?,
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        val img = if (type == "1") R.drawable.icon_find_followed else R.drawable.icon_find_follow
        subscribeImg?.load(img)
        (provider.getAdapter()?.data?.getOrNull(position) as? MomentsParamsDataLisInfo)?.followStatus =
            if (type == "1") 1 else 0
        provider.toObject.followStatus = if (type == "1") 1 else 0
        if (type == "1") {
            ToastUtils.showShort("关注成功")
        } else if (type == "2") {
            ToastUtils.showShort("取消关注成功")
        }
        // A null userId updates every item whose userId is also null.
        provider.getAdapter()?.data?.forEach {
            if (userId == (it as? MomentsParamsDataLisInfo)?.userId) {
                (it as? MomentsParamsDataLisInfo)?.followStatus = if (type == "1") 1 else 0
            }
        }
        provider.getAdapter()?.notifyDataSetChanged()
    }
}
