/*
 * Holds app-wide settings for the friend circle component behind one shared instance that is
 * created lazily. Callers configure it through setters that return the builder so they can be
 * chained, and the properties themselves can only be reassigned inside the module. Reading
 * tieZiPublishOption never yields null, because its getter fills in a default on first read.
 */
package com.teltavia.circlecomponent

import com.teltavia.circlecomponent.bean.TieZiPublishOption

class FriendCircleBuilder{
    /**
     * 发布帖子的配置参数,为空时使用默认配置
     */
    var tieZiPublishOption : TieZiPublishOption? = null
        get() {
            // A null value, including the one before any setter call, is replaced by a default
            // TieZiPublishOption, which then stays in place for later reads.
            if (field ==  null){
                field = TieZiPublishOption()
            }
            return field
        }
        internal set
    /**
     * 设置我的(动态界面)使用哪种RecyclerView布局
     * 比如 [R.layout.friend_circle_text_rc_item_layout]
     */
    var myZoneRcItemLayoutResArr = mutableListOf<Int>(R.layout.friend_circle_text_rc_item_layout)
        internal set
    /**
     * 部分UI是否显示订阅
     */
    var isNeedSubscribeUi : Boolean = true
        internal set
    /**
     * 是否开启我的空间的认证功能
     */
    var myZoneAuthenticationEnabled = true

    /**
     * 大图模式的比例 \n
     * CONSTRAINT_RATIO_1_1 - 1 : 1的比例
     * CONSTRAINT_RATIO_16_9 - 16 : 9的比例
     * CONSTRAINT_RATIO_9_16 - 9 ： 16的比例
     */
    var topicDetailPicType = 0
    var myZoneType = 0
        internal set

    fun setPublishTieZiOption(option : TieZiPublishOption) :FriendCircleBuilder{
        tieZiPublishOption = option
        return this
    }

    fun setMyZoneRcItemLayoutResArr(layoutResArr :MutableList<Int>) :FriendCircleBuilder{
        // The caller's list is stored by reference, so any later change the caller makes to that
        // list also appears here.
        myZoneRcItemLayoutResArr = layoutResArr
        return this
    }

    fun setMyZoneType(type: Int) :FriendCircleBuilder{
        myZoneType = type
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be chained. The deprecated
     * FriendCircleConstans.IS_NEED_SUBSCRIBE_UI setter forwards here.
     */
    fun setShowSubscribeUi(isShow :Boolean){
        isNeedSubscribeUi = isShow
    }

    companion object {
        var instance : FriendCircleBuilder? = null
            get(){
                // The builder is created on first read, and again if instance has been set back to
                // null, so this getter never returns null.
                if (field == null){
                    field = FriendCircleBuilder()
                }
                return field
            }
    }
}
