/*
 * Runs a native action that a web page asks for. invoke switches on entity.android and, for each
 * name it knows, opens a routed screen, calls a component service fetched from ServiceManager, or
 * finishes activities. Most branches read their arguments from the string map in paramMap. The
 * community follower, fan, notice and zone branches read theirs from entityRaw.params through
 * param(). A name that matches no branch does nothing, and so does goToSzkColumn. Several branches
 * return early when a UI host, bottom bar or service is not available.
 */
package com.teltavia.webcomponent.core.js

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.or
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toWithClearPrevious
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.user
import com.teltavia.webcomponent.core.ui.XHLWebUiManager
import com.teltavia.webcomponent.entity.PushToControllerEntity
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * This is a function over the WebView that sent the request, so each branch routes from that
 * view's context and can reload that same view.
 */
@Suppress("NAME_SHADOWING")
internal class PushToControllerAction(
    private val entity: PushToControllerEntity,
    private val paramMap: Ref.ObjectRef<HashMap<String, String>>,
    private val util: XHLJavascriptInterfaceUtil,
    private val entityRaw: PushToControllerEntity,
) : Function1<WebView, Unit> {
    override fun invoke(runWithRef: WebView) {
        when (entity.android) {
            "PushToSignOut" -> {
                // When the stored user has no telephone, the user store is called and the shell
                // MainActivity opens straight away. Otherwise the change-phone screen is shown
                // first.
                if (XHLUserUtil.getUserInfo().telephone.isEmpty()) {
                    XHLDb.user().unique { }
                    Router.with(runWithRef.context)
                        .host("shell")
                        .path("MainActivity")
                        .forward()
                    return@invoke
                }
                // The change-phone screen is opened for a result with a random request code. Only
                // a RESULT_OK return reaches onSuccess, which reloads this WebView.
                Router.with(runWithRef.context)
                    .host("user")
                    .path("ChangePhoneNumActivity")
                    .putString("", "pushToSignOut")
                    .putBoolean("ChangePhoneNumActivity.fromRemoveAccount", true)
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(
                        object : BiCallback.BiCallbackAdapter<Intent>() {
                            override fun onSuccess(result: RouterResult, t: Intent) {
                                super.onSuccess(result, t)
                                runWithRef.reload()
                            }
                        },
                        Activity.RESULT_OK
                    )
            }
            "goToFamous" -> { // 评论列表
                // The UI host is looked up by the tag that onGetUIHostTag returns, passed through
                // or(). Without a host, or without a bottom bar on it, the action is dropped
                // quietly.
                val host = XHLWebUiManager.getUiHost(util.onGetUIHostTag?.invoke().or())
                    ?: return@invoke
                val bottomBar = host.bottomBar ?: return@invoke
                val entity = NewsEntity()
                entity.id = paramMap.element?.get("id").orEmpty()
                entity.informationId = paramMap.element?.get("informationId").orEmpty()
                // informationId fills both informationId and sourceId, and id fills both id and
                // infoClassifyId.
                entity.sourceId = paramMap.element?.get("informationId").orEmpty()
                entity.infoClassifyId = paramMap.element?.get("id").orEmpty()
                entity.sourceType = paramMap.element?.get("sourceType").orEmpty()

                bottomBar.onToCommentList(entity)
            }
            "gotoMall" -> {
                val service = ServiceManager.get(ShellService::class.java) ?: return@invoke
                service.smartCommunityButtonClick(runWithRef.context, "gotoMall")
            }
            "gotoMallActivity" -> {

                // This walks every activity that ActivityUtils knows about. An activity whose
                // localClassName is the mall main class triggers a jump to MallMainActivity that
                // clears previous screens. MainConstructionActivity and GeneratorFragmentActivity
                // instances are kept, and every other activity is finished.
                val activityList = ActivityUtils.getActivityList()
                for (activity in activityList) {
                    when {
                        activity.localClassName.equals("com.teltavia.mallcomponent.ui.main.MallMainActivity") -> {
                            Router.with(runWithRef.context)
                                .host("mall")
                                .path("MallMainActivity")
                                .toWithClearPrevious()
                                .forward()
                        }
                        activity is MainConstructionActivity || activity is GeneratorFragmentActivity -> {
                            // main screens stay open
                        }
                        else -> {
                            activity.finish()
                        }
                    }
                }
            }
            "gotoBauhiniaIndividualMainActivity" -> {
                val id = paramMap.element?.get("columnId").orEmpty()
                // With an empty columnId nothing happens. If ZiJingService is not registered, the
                // action also ends.
                if (!TextUtils.isEmpty(id)) {
                    val service = ServiceManager.get(ZiJingService::class.java) ?: return@invoke
                    service.gotoBauhiniaIndividualMainActivity(id)
                }
            }
            "gotoFollow" -> { // 跳关注列表
                // This differs from gotoStart only in community_zone_is_fans, which is false here.
                Router.with(runWithRef.context)
                    .host("smartCommunity")
                    .path("smartCommunity/FollowOrFansListActivity")
                    .putString(
                        "community_zone_user_id",
                        param("userId")
                    )
                    .putBoolean("community_zone_is_fans", false)
                    .putSerializable("community_zone_user_info", null)
                    .forward()
            }
           "gotoStart" -> { // 跳粉丝列表
                // The route is the same as gotoFollow. The user id comes from entityRaw's params
                // through param(), not from paramMap.
                Router.with(runWithRef.context)
                    .host("smartCommunity")
                    .path("smartCommunity/FollowOrFansListActivity")
                    .putString(
                        "community_zone_user_id",
                        param("userId")
                    )
                    .putBoolean("community_zone_is_fans", true)
                    .putSerializable("community_zone_user_info", null)
                    .forward()
            }
            "goToSzkColumn" -> {
            }
            "gotoExchangeActivity" -> {
                // The redeem screen opens only for a non-empty goodsId.
                val id = paramMap.element?.get("goodsId").orEmpty()
                if (id.isNotEmpty()) {
                    Router.with(runWithRef.context)
                        .host("mall")
                        .path("MallGoodsRedeemActivity")
                        .putString("MallGoodsRedeemActivity.goodsId", id)
                        .forward()
                }
            }
            "newsList" -> {
                // The column's name is set, but only its columnId goes on, as the id of a new
                // NewsEntity handed to NewsJumpUtils.
                val column = ColumnEntity.of {
                    columnId = paramMap.element?.get("columnId").orEmpty()
                    name = paramMap.element?.get("columnName").orEmpty()
                }
                NewsJumpUtils.jumpToTargePage(NewsEntity.of { id = column.columnId })
            }
            "chatRoomNotice" -> { // 圈子聊天-- 圈子公告
                Router.with(runWithRef.context)
                    .host("smartCommunity")
                    .path("smartCommunity/CommunityNoticeActivity")
                    .putString(
                        "community_id",
                        param("communityId")
                    )
                    .forward()
            }
            "myMomentsInfo" -> { //动态详情

                Router.with(runWithRef.context)
                    .host("smartCommunity")
                    .path("smartCommunity/CommunityZoneActivity")
                    .putString(
                        "community_id",
                        param("communityId")
                    )
                    .putSerializable("community_zone_user_info", null)
                    .forward()
            }
            "backToTheCommunity" -> { //返回信息流页面
                // This finishes whichever activity is currently on top, as ActivityUtils reports
                // it.
                ActivityUtils.getTopActivity().finish()
            }
            "goToGovernance" -> {
                val service = ServiceManager.get(GovernanceComponentService::class.java) ?: return@invoke
                // The title and wenzhengId are passed through as read, and the trailing block is
                // an empty callback.
                service.goToGovernance(
                    paramMap.element?.get("title").orEmpty(),
                    paramMap.element?.get("wenzhengId").orEmpty()
                ) { }
            }
        }
    }

    /** A value of the page's params object as text (a whole number without ".0"); null without one. */
    private fun param(key: String): String? = (entityRaw.params as? Map<*, *>)?.get(key)?.let {
        // A number is converted through Long, so 12.0 becomes "12" and 3.7 is cut to "3". If
        // params is not a Map, or has no entry for the key, the result is null.
        if (it is Number) it.toLong().toString() else it.toString()
    }
}
