/*
 * Collects global switches, limits and lookup helpers for the friend circle component in one
 * mutable singleton. Most members are plain vars that are read and written directly. Some getters
 * compute their value on every read: the service and request handles, the subscribe flag that is
 * delegated to FriendCircleBuilder, and the rule page addresses chosen by Configs.netState.
 */
package com.teltavia.circlecomponent

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.service.user.UserService
import com.teltavia.circlecomponent.request.FriendCircleRequest
import com.xiaojinzi.component.impl.service.ServiceManager

object FriendCircleConstans {
    /**
     * 点击头像时,是否跳转到他人空间
     */
    var JUMP_OTHER_ZONE = true
    /**
     * 图文类型的话题,在list界面点击进入,有时需要将category设置为null,默认不需要(即给其设置为以前的值)
     */
    var TOPIC_LIST_CATEGORY_NEED_CATEGORY = true
    /**
     * The service is looked up through ServiceManager on every read, and the type is nullable, so
     * callers must handle a missing UserService.
     */
    val userService: UserService?
        get() = ServiceManager.get(UserService::class.java)
    /**
     * Each read calls XHLNet.create again instead of keeping one instance here.
     */
    val FCRequest: FriendCircleRequest
        get() = XHLNet.create(FriendCircleRequest::class.java)
    var TOPIC_LAST_ITEM_NEED_OTHER_COLOR = false
    /**
     * 其他列表里面的部分UI是否显示订阅
     * 此字段已废弃
     * 推荐使用[FriendCircleBuilder.setShowSubscribeUi]
     */
    var IS_NEED_SUBSCRIBE_UI = true
        get() {
            // The builder holds the real value. Each read copies the builder's current
            // isNeedSubscribeUi into the backing field, so a value set through either path is seen
            // here.
            field = FriendCircleBuilder.instance!!.isNeedSubscribeUi
            return field
        }
        @Deprecated("此字段已废弃", replaceWith = ReplaceWith("com.teltavia.friendcirclecomponent.FriendCircleBuilder.instance!!.setShowSubscribeUi()"))
        set(value) {
            // The setter never writes the backing field. The value lives only in the builder and
            // comes back through the getter above.
            FriendCircleBuilder.instance!!.setShowSubscribeUi(value)
        }
    /**
     * 话题详情界面顶部投稿图的地址
     */
    var URL_IV_FRIEND_CIRCLE_TOPIC_TOP_TOUGAO = ""
    /**
     * 发布小视频时,最多录制视频时间为15s
     */
    var PUBLISH_SMALL_VIDEO_TIME_LIMIT = 15 * 1000
    /**
     * 视频发布帖子时,选择视频的最大时间
     */
    var PUBLISH_TIEZI_VIDEO_TIME_LIMIT = 15
    /**
     * 帖子小视频时间限制
     */
    var PUBLISH_SMALL_VIDEO_PICK_VIDEO_TIME_LIMIT = 3 * 60 * 1000
    /**
     * 发布帖子时是否禁用视频
     */
    var PUBLISH_TIE_ZI_VIDEO_DISABLED = false
    /**
     * 在列表界面,最多显示的热评条数
     */
    var MAX_COMMENT_COUNT_IN_LIST = 10
    var SHOW_10_COMMENT_WHEN_EQUAL_10 = false
    /**
     * 官方回复正文是否只显示一行
     */
    var OFFICIAL_REPLY_SINGLE_LINE = false

    /**
     * 是否展示我的空间的新发布,默认为否
     */
    var IS_SHOW_NEW_PUBLISH = false

    /**
     * 是否展示话题详情页的发布按钮,默认为否
     */
    var IS_SHOW_NEW_SUBJECT = false

    /**
     * 动态的(调转)传递的值,表示动态的父code
     */
    var PARAM_PARENT_CODE_FOR_MY_ZONE = ""

    /**
     * 根据列表展示code返回话题item类型
     */
    fun getTopicItemType(listViewCode: String?): Int {
        // A null code, or any code other than "1", "2" or "3", falls through to TOPIC_LIST_NO_PIC.
        // For example, "2" gives TOPIC_LIST_BIG_PIC, while "4" or null gives TOPIC_LIST_NO_PIC.
        if (listViewCode != null) {
            when (listViewCode) {
                "1" -> return ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_ONE_PIC
                "2" -> return ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_BIG_PIC
                "3" -> return ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_MULT_PIC
                else -> {
                }
            }
        }
        return ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_NO_PIC
    }

    val squareRule: String
        get() {
            // The address is rebuilt on each read. netState 1 uses port 82, 2 uses port 81, and 3
            // and 4 share the host with no port. Any other value returns an empty string, so
            // callers should check for it before loading.
            when (Configs.netState) {
                1 -> return "http://h5.portal.example:82/configText/index" + ".html?appId=20&code=CONTRIBUTION_RULE_HTML"
                2 -> return "http://h5.portal.example:81/configText/index" + ".html?appId=20&code=CONTRIBUTION_RULE_HTML"
                3, 4 -> return "http://h5.portal.example/configText/index" + ".html?appId=20&code=CONTRIBUTION_RULE_HTML"
                else -> {
                }
            }
            return ""
        }
    val forumUrl: String
        get() {
            when (Configs.netState) {
                // This uses the same netState mapping as squareRule, with appId 17 and the forum
                // rule code.
                1 -> return "http://h5.portal.example:82/configText/index" + ".html?appId=17&code=FOURM_RULE"
                2 -> return "http://h5.portal.example:81/configText/index" + ".html?appId=17&code=FOURM_RULE"
                3, 4 -> return "https://h5.portal.example/configText/index" + ".html?appId=17&code=FOURM_RULE"
                else -> {
                }
            }
            return ""
        }
    val postRule: String
        get() {
            when (Configs.netState) {
                // This is the same mapping again for the post rule page. All three getters need to
                // be updated together when a new netState value is added.
                1 -> return "http://h5.portal.example:82/configText/index" + ".html?appId=17&code=FOURM_POST_RULE"
                2 -> return "http://h5.portal.example:81/configText/index" + ".html?appId=17&code=FOURM_POST_RULE"
                3, 4 -> return "https://h5.portal.example/configText/index" + ".html?appId=17&code=FOURM_POST_RULE"
                else -> {
                }
            }
            return ""
        }

    /**
     * 列表数据的来源标识
     */
    object FromSource {
        val PROVIDER_FROM_SOURCE_MAIN_LIST = "MAIN_LIST"
        val PROVIDER_FROM_SOURCE_MY_PUBLISH_POST = "MY_PUBLISH_POST"
    }

    var isTopicDetailsFitsSystemWindow = false
    var isShowCommentBtn = true
}
