/*
 * Implements the governance service: it hands out list item providers for governance content,
 * builds web view launch settings, opens the publishing screen, and shows a five-star rating
 * dialog that sends the score over the network. getAllGovernancePrviderItem returns a fixed set of
 * providers, and getProviderBySelf picks one by item type, falling back to a blank provider. Both
 * goToGovernance and a successful rating submit call the caller's callback and post an
 * EventBusEntity("") so that subscribers can refresh. Inside the rating dialog, a single
 * Ref.IntRef holds the chosen score and is shared by the star handlers and the submit handler; 0
 * means no star has been chosen yet.
 */
package com.teltavia.governancecomponent.impl

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.blankj.utilcode.util.ObjectUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.EventBusEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.rc_provider.BlankRcProvider
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.governancecomponent.rcprovider.GovernanceAskGovArticleItemProvider
import com.teltavia.governancecomponent.rcprovider.GovernanceCommentProvider
import com.teltavia.governancecomponent.rcprovider.GovernanceRecommendExtraRcProvider
import com.teltavia.governancecomponent.rcprovider.GovernanceRecommendProvider
import com.teltavia.governancecomponent.rcprovider.GovernanceRecommendRcProvider
import com.teltavia.governancecomponent.rcprovider.MainGovernanceBannerProvider
import com.teltavia.governancecomponent.rcprovider.MainGovernanceHeaderProvider
import com.teltavia.governancecomponent.rcprovider.MainGovernanceNewsProvider
import com.teltavia.governancecomponent.rcprovider.MainGovernanceNoticeProvider
import com.teltavia.governancecomponent.rcprovider.MyGovernanceNewsProvider
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * Holds no fields, so every call builds new providers, params, entities or dialogs and nothing
 * carries over between calls.
 */
class GovernanceComponentServiceImpl : GovernanceComponentService {
    /**
     * 显示政务打分提示框
     */
    override fun showGradeSubmitDialog(ctx: Context, id: String,  callback: () -> Unit) {
        XHLToastUtil.toast("这里实现打分的功能", true)
    }

    /**
     * 获取政府投诉各个的特定类型的
     */
    override fun getAllGovernancePrviderItem(): MutableList<XHLBaseItemProvider<XHLMultiRcItemEntity>> {
        // Builds a new list on each call, with the same six providers in the same order, so a
        // caller can change the returned list without affecting later calls.
        val list = mutableListOf<XHLBaseItemProvider<XHLMultiRcItemEntity>>()
        list.add(MainGovernanceBannerProvider())
        list.add(MainGovernanceHeaderProvider())
        list.add(MainGovernanceNewsProvider())
        list.add(MainGovernanceNoticeProvider())
        list.add(MyGovernanceNewsProvider())
        list.add(GovernanceCommentProvider())
        return list
    }

    override fun getAskPoliticsWebParam(
        isHideTop: Boolean,
        isHideTopMore: Boolean,
        isHideBottom: Boolean,
        isHideBottomZan: Boolean,
        isHideBottomComment: Boolean,
        isHideBottomCollect: Boolean,
        isBackMain: Boolean,
        showTitleStr: String
    ): WebViewIntentParam {
        // Copies each flag onto its own field, and showTitleStr becomes titleTop; for example,
        // passing isHideTopMore = true sets hideTopShareButton to true.
        val webViewIntentParam = WebViewIntentParam()
        webViewIntentParam.titleTop = showTitleStr
        webViewIntentParam.hideTopBar = isHideTop
        webViewIntentParam.hideTopShareButton = isHideTopMore
        webViewIntentParam.hideBottomBar = isHideBottom
        webViewIntentParam.hideBottomPraiseBtn = isHideBottomZan
        webViewIntentParam.hideBottomCommentBtn = isHideBottomComment
        webViewIntentParam.hideBottomCollectBtn = isHideBottomCollect
        webViewIntentParam.backToMain = isBackMain
        return webViewIntentParam
    }

    override fun <T : XHLMultiRcItemEntity> getProviderBySelf(entity: XHLMultiRcItemEntity): XHLBaseItemProvider<T> {
        // Branches are checked from top to bottom, so the first match wins if two constants share
        // a value. CqnewsComponent.GOV_RECOMMEND maps to GovernanceRecommendProvider, while
        // GovernanceComponent.GOV_RECOMMEND shares GovernanceRecommendRcProvider with
        // ASK_GOV_NEWS. Any other type gets BlankRcProvider.
        return when (entity.rcItemType) {
            ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_ARTICLE -> {
                GovernanceAskGovArticleItemProvider()
            }

            ProviderItemTypeConfigs.CqnewsComponent.GOV_RECOMMEND -> {
                GovernanceRecommendProvider()
            }

            ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS, ProviderItemTypeConfigs.GovernanceComponent.GOV_RECOMMEND -> {
                GovernanceRecommendRcProvider()
            }

            ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS_EXTRA -> {
                GovernanceRecommendExtraRcProvider()
            }

            else -> {
                BlankRcProvider()
            }
        }
    }


    /**
     * 跳转政府投诉发布界面
     */
    override fun goToGovernance(title: String, id: String, politicsAffairsSuccess: () -> Unit) {
        // Only title and id are set on the wrapped NewsEntity, and the other four constructor
        // arguments are empty strings.
        val wzItemEntity = WZItemEntity(
            NewsEntity.of {
                this.title = title
                this.id = id
            }, "", "", "", ""
        )
        // Starts from whatever topActivity() returns and passes the entity under "politicsHomeVo"
        // along with TYPE = 2. The callback fires only when the result code equals RESULT_OK, so a
        // cancelled screen or any other result skips the refresh and the event post.
        Router.with(topActivity()).host("governance")
            .path("PublishGovernanceActivity")
            .putSerializable(
                "politicsHomeVo",
                wzItemEntity
            ).putInt("TYPE", 2)
            .requestCodeRandom()
            .forwardForResultCodeMatch(object : CallbackAdapter() {
                override fun onSuccess(result: RouterResult) {
                    super.onSuccess(result)
                    // The caller's refresh runs before the EventBus post, so the detail screen
                    // updates before other subscribers are told.
                    politicsAffairsSuccess() //刷新详情界面
                    EventBus.getDefault().post(EventBusEntity(""))
                }
            }, Activity.RESULT_OK)

    }

    override fun openPoliticsAffairsGradeDialog(id: String, politicsAffairsSuccess: () -> Unit) {
        // A new IntRef starts at 0 each time the dialog opens, so every dialog starts unrated. It
        // is shared by reference with all the click lambdas and with submitGrade.
        val gradeNumber = Ref.IntRef()
        // onBind wires the stars and buttons of the fivestars layout; the selected score lives
        // only in gradeNumber, not in the views.
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog?>(R.layout.fivestars) {

            override fun onBind(dialog: CustomDialog?, v: View) {
                // A safe cast leaves the variable null if the view is missing or of another type.
                // That star then gets no listener, and the ?. calls in the showGrade methods skip
                // it.
                val img1: XHLImageView? = v.findViewById<View>(R.id.img1) as? XHLImageView
                val img2: XHLImageView? = v.findViewById<View>(R.id.img2) as? XHLImageView
                val img3: XHLImageView? = v.findViewById<View>(R.id.img3) as? XHLImageView
                val img4: XHLImageView? = v.findViewById<View>(R.id.img4) as? XHLImageView
                val img5: XHLImageView? = v.findViewById<View>(R.id.img5) as? XHLImageView
                // Tapping star N calls showGradeN, which lights stars 1 to N, clears the rest and
                // sets the score to N. For example, tapping star 4 and then star 2 leaves stars
                // 1–2 pressed and the score at 2.
                img1?.setOnClickListener {
                    showGrade1(img1, img2, img3, img4, img5, gradeNumber, v)
                }
                img2?.setOnClickListener {
                    showGrade2(img1, img2, img3, img4, img5, gradeNumber, v)
                }
                img3?.setOnClickListener {
                    showGrade3(img1, img2, img3, img4, img5, gradeNumber, v)
                }
                img4?.setOnClickListener {
                    showGrade4(img1, img2, img3, img4, img5, gradeNumber, v)
                }
                img5?.setOnClickListener {
                    showGrade5(img1, img2, img3, img4, img5, gradeNumber, v)
                }
                (v.findViewById<View>(R.id.ll_top) as? LinearLayout)?.setOnClickListener {
                    dismissDialog(dialog, v)
                }
                (v.findViewById<View>(R.id.bt_finish) as? Button)?.setOnClickListener {
                    submitGrade(gradeNumber, dialog, id,politicsAffairsSuccess, v)
                }

            }

            // Sets every star explicitly rather than only the tapped one, so choosing a lower
            // score clears stars that an earlier, higher choice had lit.
            private fun showGrade1(
                img1: XHLImageView?,
                img2: XHLImageView?,
                img3: XHLImageView?,
                img4: XHLImageView?,
                img5: XHLImageView?,
                gradeNumber: Ref.IntRef,
                v: View
            ) {
                img1?.setImageResource(R.drawable.star_press)
                img2?.setImageResource(R.drawable.star_normal)
                img3?.setImageResource(R.drawable.star_normal)
                img4?.setImageResource(R.drawable.star_normal)
                img5?.setImageResource(R.drawable.star_normal)
                gradeNumber.element = 1

            }

            private fun showGrade2(
                img1: XHLImageView?,
                img2: XHLImageView?,
                img3: XHLImageView?,
                img4: XHLImageView?,
                img5: XHLImageView?,
                gradeNumber: Ref.IntRef,
                v: View
            ) {
                img1?.setImageResource(R.drawable.star_press)
                img2?.setImageResource(R.drawable.star_press)
                img3?.setImageResource(R.drawable.star_normal)
                img4?.setImageResource(R.drawable.star_normal)
                img5?.setImageResource(R.drawable.star_normal)
                gradeNumber.element = 2

            }

            private fun showGrade3(
                img1: XHLImageView?,
                img2: XHLImageView?,
                img3: XHLImageView?,
                img4: XHLImageView?,
                img5: XHLImageView?,
                gradeNumber: Ref.IntRef,
                v: View
            ) {
                img1?.setImageResource(R.drawable.star_press)
                img2?.setImageResource(R.drawable.star_press)
                img3?.setImageResource(R.drawable.star_press)
                img4?.setImageResource(R.drawable.star_normal)
                img5?.setImageResource(R.drawable.star_normal)
                gradeNumber.element = 3
            }

            private fun showGrade4(
                img1: XHLImageView?,
                img2: XHLImageView?,
                img3: XHLImageView?,
                img4: XHLImageView?,
                img5: XHLImageView?,
                gradeNumber: Ref.IntRef,
                v: View
            ) {
                img1?.setImageResource(R.drawable.star_press)
                img2?.setImageResource(R.drawable.star_press)
                img3?.setImageResource(R.drawable.star_press)
                img4?.setImageResource(R.drawable.star_press)
                img5?.setImageResource(R.drawable.star_normal)
                gradeNumber.element = 4
            }

            // img5 is declared non-null here because the only caller runs inside
            // img5?.setOnClickListener, where img5 has already been checked for null.
            private fun showGrade5(
                img1: XHLImageView?,
                img2: XHLImageView?,
                img3: XHLImageView?,
                img4: XHLImageView?,
                img5: XHLImageView,
                gradeNumber: Ref.IntRef,
                v: View
            ) {
                img1?.setImageResource(R.drawable.star_press)
                img2?.setImageResource(R.drawable.star_press)
                img3?.setImageResource(R.drawable.star_press)
                img4?.setImageResource(R.drawable.star_press)
                img5.setImageResource(R.drawable.star_press)
                gradeNumber.element = 5
            }

            // Uses a null-safe call because onBind receives the dialog as a nullable value.
            private fun dismissDialog(dialog: CustomDialog?, v: View) {
                dialog?.dismiss()
            }

            //提交评分api
            private fun submitGrade(
                gradeNumber: Ref.IntRef,
                dialog: CustomDialog?,
                id: String?,
                politicsAffairsSuccess: () -> Unit,
                v: View
            ) {
                // A score of 0 means no star was tapped. The method only shows a prompt and leaves
                // the dialog open so the user can still choose.
                if (gradeNumber.element == 0) {
                    XHLToastUtil.toast("请点击星星，为本次问政对象服务评分")
                } else {
                    //调用api提交评分
                    topActivity().runInLifecycleScope {
                        it.launch {
                            var request = XHLNet.create(GovernanceRequest::class.java)
                            // A null id is sent as an empty string, and the score is sent as its
                            // decimal text, so 4 is sent as "4".
                            val flow = request.wzScore(
                                id.orEmpty(),
                                "${gradeNumber.element}"
                            ).onSuccessSimple {
                                // On success the code posts the refresh event and shows the points
                                // prompt only when point is not empty. It then passes the caller's
                                // refresh to runOnUiThread.
                                EventBus.getDefault().post(EventBusEntity(""))
                                if (ObjectUtils.isNotEmpty(it.point)) {
                                    XHLUserUtil.showIntegralAcquiredPrompt("评分提交成功", it.point)
                                }
                                runOnUiThread {
                                    politicsAffairsSuccess() //刷新详情界面
                                }
                            }.onError {
                                // By the time a failure arrives the dialog is already closed, so
                                // the user has to reopen it to rate again.
                                XHLToastUtil.toast("评分提交失败")
                            }
                            // Called after both the success and error handlers have been attached,
                            // as the last step on the chain.
                            flow.onFinal()
                        }
                    }
                    // Runs for every non-zero submit, whether or not the request later succeeds.
                    dialog?.dismiss()

                }
            }
        }).setCancelable(true).show()
    }
}
