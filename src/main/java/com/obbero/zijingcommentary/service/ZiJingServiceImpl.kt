/*
 * Implements the ZiJingService navigation and account actions by working on whichever activity
 * ActivityUtils reports as topmost, so callers need no Activity of their own. Login-gated entries
 * show a dialog or open LoginActivity, and a BaseAppActivity host lets a successful login result
 * resume the original request. Work that must outlive the call, such as the language reset or the
 * magazine config fetch, runs in a coroutine tied to the top activity's lifecycle. Follow and
 * unfollow requests are handed to BauhiniaHelper along with the caller's callback.
 */
package com.obbero.zijingcommentary.service

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.config.WebConfig
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.obbero.zijingcommentary.ui.display.DisplayActivity
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMonthlyDetailActivity
import com.obbero.zijingcommentary.util.PushHelper
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.app
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ZiJingServiceImpl : ZiJingService {
    /**
     * Opens the individual page for serviceId on the top activity straight away, with no login
     * check.
     */
    override fun gotoBauhiniaIndividualMainActivity(serviceId: String, callback: (() -> Unit)?) {
        val activity = ActivityUtils.getTopActivity()
        BauhiniaIndividualMainActivity.launch(activity, serviceId)
    }

    override fun gotoBauhiniaMainActivity(callback: (() -> Unit)?) {
        val activity = ActivityUtils.getTopActivity()
        // A logged-out user gets a confirm dialog first; the main page opens only after a
        // successful login.
        if (!XHLUserUtil.isLogin()) {
            val dialog = PublicityDialog(activity).setContent(activity.getString(R.string.not_login_in))
            dialog.onClickConfirm = {
                if (activity is BaseAppActivity) {
                    // Inside a BaseAppActivity the login result can be observed, so a RESULT_OK
                    // re-runs this method, which checks the login state again and then takes the
                    // launch branch.
                    activity.launchActivityResult(object : ResultCallback() {
                        override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                            if (result.resultCode == Activity.RESULT_OK) {
                                gotoBauhiniaMainActivity()
                            }
                        }
                    }, Intent(activity, LoginActivity::class.java))
                } else {
                    // Other hosts just start LoginActivity; its result is not observed, so the
                    // user has to trigger the entry again after logging in.
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }

            dialog.show()

        } else {
            BauhiniaMainActivity.launch(activity)
        }

    }

    override fun gotoLoginActivity(callback: (() -> Unit)?) {
        val activity = ActivityUtils.getTopActivity()
        // The callback runs at once when already logged in, otherwise only after a RESULT_OK login
        // inside a BaseAppActivity; any other host never gets it.
        if (!XHLUserUtil.isLogin()) {
            if (activity is BaseAppActivity) {
                activity.launchActivityResult(object : ResultCallback() {
                    override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                        if (result.resultCode == Activity.RESULT_OK) {
                            callback?.invoke()
                        }
                    }
                }, Intent(activity, LoginActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        } else {
            callback?.invoke()
        }
    }

    override fun languageEnvironmentChange() {
        val curActivity = ActivityUtils.getTopActivity()

        // The reset runs in a coroutine bound to the current activity's lifecycle.
        curActivity.runInLifecycleScope { scope ->
            scope.launch {
                ToastUtils.showShort(curActivity.getString(R.string.language_switch_hint))
                XHLDb.app().columnVersion = "0"
                try {
                    // A failure to stop the radio is caught and printed so that the rest of the
                    // reset still runs.
                    XHLGlobalRadioControllerV2.stop(curActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                PushHelper.get().uploadTPushToken()
                // DisplayActivity is started before the others are finished, so the app is not
                // left with no activity when the old stack closes.
                curActivity.startActivity(Intent(curActivity, DisplayActivity::class.java))
                ActivityUtils.finishOtherActivities(DisplayActivity::class.java)
            }
        }
    }

    /**
     * 跳转杂志 详情页
     */
    override fun gotoMagazineDetailActivity(columnId: String, entity: NormalNewsEntity) {
        val curActivity = ActivityUtils.getTopActivity()
        // Falls back to an empty column id when the entity carries no main column data.
        val mainColumnId = entity.mainColumnDataVo?.selfChannelMainColumnId.alternative("")

        // Converts through JSON so the NormalNewsEntity fields land in a NewsEntity, which has the
        // jsonUrl and globalConfig fields used below.
        val newData = entity.toJson().toObject(NewsEntity::class.java) // 转换成 NewsEntity
        // The fetch from jsonUrl runs on the IO dispatcher; the page opens on the main thread after it.
        curActivity.runInLifecycleScope { scope ->
            scope.launch {
                // The config embedded in jsonUrlData is tried first; only when that produces null
                // is it fetched from jsonUrl on the IO dispatcher, keeping the blocking call off
                // the main thread.
                newData.globalConfig = { newData.jsonUrlData?.toObject(AppGlobalConfig::class.java) }.catchWithDefaultValue(null) ?: withContext(Dispatchers.IO) { JumpJsonConfigUtils.instance.getRunBlocking(newData.jsonUrl, AppGlobalConfig::class.java) }

                newData.globalConfig?.apply {
                    // A non-empty sourceUrl opens a web page with the share button and bottom bar
                    // hidden; for example, an empty sourceUrl or a null config both lead to the
                    // native magazine detail page.
                    if (sourceUrl.isNotEmpty()) {
                        curActivity.startWebActivity(
                            NewsEntity.of {
                                url = this@apply.sourceUrl
                                title = entity.title
                            },
                            WebViewIntentParam.of {
                                hideTopShareButton = true
                                hideBottomBar = true
                                titleTop = entity.title.alternative("")
                            }
                        )
                    } else {
                        MagazineMonthlyDetailActivity.launch(curActivity, entity.id.alternative(""), entity.title.alternative(""), mainColumnId)
                    }
                } ?: kotlin.run {
                    MagazineMonthlyDetailActivity.launch(curActivity, entity.id.alternative(""), entity.title.alternative(""), mainColumnId)
                }
            }
        }
    }

    /**
     * 跳转杂志期刊列表
     */
    override fun gotoMagazineDetailList(jsonParam: String) {
        // A malformed jsonParam makes the JSONObject constructor throw a JSONException, which is
        // not caught here.
        val jsonObject = JSONObject(jsonParam)
        // Without a "newsId" key nothing opens; for example, {"newsId":"123"} launches the detail
        // page with id "123" and an empty column id.
        if (jsonObject.has("newsId")) {
            val targetId = jsonObject.optString("newsId")
            val curActivity = ActivityUtils.getTopActivity()
            MagazineMonthlyDetailActivity.launch(curActivity, targetId, columnsId = "")
        }

    }

    override fun gotoProtocolActivity(protocolType: Int) {
        var curActivity = ActivityUtils.getTopActivity()
        curActivity?.run {
            // Type 0 opens the privacy policy and type 1 the user protocol, each titled from a
            // string resource; any other value does nothing.
            when (protocolType) {
                0 -> startWebActivity(WebConfig.get().privacyPolicy(), getString(2131952646))
                1 -> startWebActivity(WebConfig.get().userProtocol(), getString(2131952650))

            }
        }
    }

    override fun cancelFollowBauhiniaService(sourceId: String, callback: (() -> Unit)?) {
        // The sourceId is sent as the userId, and the caller's callback is run from the helper's
        // completion lambda.
        BauhiniaHelper.get().cancelBauhiniaServiceFollow(userId = sourceId) {
                callback?.invoke()
        }
    }

    override fun followBauhiniaService(sourceId: String, callback: (() -> Unit)?) {
        // Mirrors cancelFollowBauhiniaService: sourceId goes in as the userId, and the callback is
        // forwarded the same way.
        BauhiniaHelper.get().addBauhiniaServiceFollow(userId = sourceId) {
                    callback?.invoke()
        }
    }
}
