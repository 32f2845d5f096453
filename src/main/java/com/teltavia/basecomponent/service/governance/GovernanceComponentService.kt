/*
 * Declares governance Q&A routing: list item providers, navigation to a governance item, grade
 * dialogs and web view parameters. The politicsAffairsSuccess callbacks default to no-ops, so
 * callers may omit them. In getAskPoliticsWebParam every flag defaults to false except
 * isHideBottomZan.
 */
package com.teltavia.basecomponent.service.governance

import android.content.Context
import com.teltavia.basecomponent.base.BaseRouterService
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.entity.component.WebViewIntentParam

/**
 * 政务问答组件服务
 */
interface GovernanceComponentService : BaseRouterService {
    //获取所有的governance item provider
    fun getAllGovernancePrviderItem(): List<XHLBaseItemProvider<*>>

    //跳转政务
    fun goToGovernance(title: String, id: String, politicsAffairsSuccess: () -> Unit = {})

    //打开政务评分弹窗
    fun openPoliticsAffairsGradeDialog(id: String, politicsAffairsSuccess: () -> Unit = {})
    /**
     * Unlike openPoliticsAffairsGradeDialog, this takes an explicit Context and a required
     * callback.
     */
    fun showGradeSubmitDialog(ctx: Context, id: String, callback: () -> Unit)

    //生成要传递给宽展web参数
    fun getAskPoliticsWebParam(
            isHideTop: Boolean = false,
            isHideTopMore: Boolean = false,
            isHideBottom: Boolean = false,
            isHideBottomZan: Boolean = true,
            isHideBottomComment: Boolean = false,
            isHideBottomCollect: Boolean = false,
            isBackMain: Boolean = false,
            showTitleStr: String = ""
    ): WebViewIntentParam
}
