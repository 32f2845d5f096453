/*
 * Shows the current user's Bauhinia profile in four section views, filled from one
 * BauhiniaHelper.getUserBauhiniaDetail callback in initData. initWidget hides the institution and
 * operator sections and the top bar's operation button. The callback then shows them depending on
 * the returned data. The operation button opens BauhiniaModifyMyInformationActivity for a result,
 * and a RESULT_OK from it makes this screen finish with RESULT_OK too.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionEssentialInfoView
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionInstitutionInfoView
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionOperatorInfoView
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionVerifyInfoView
import com.teltavia.basecomponent.view.universal.XHLTopBar

class BauhiniaMyInformationActivity : BaseAppActivity() {

    /**
     * Layout resource handed to the base class through getLayoutId.
     */
    private val layoutId: Int = R.layout.activity_bauhinia_my_information
    /**
     * The views below are looked up on first access, so they must not be read before the content
     * view containing these ids is set.
     */
    private val topBar: XHLTopBar by lazy { findViewById(R.id.topBar) }
    private val verifyView: ExhibitionVerifyInfoView by lazy { findViewById(R.id.bauhinia_my_information_verify_info_view) }
    private val basicView: ExhibitionEssentialInfoView by lazy { findViewById(R.id.bauhinia_my_information_essential_info_view) }
    private val institutionView: ExhibitionInstitutionInfoView by lazy { findViewById(R.id.bauhinia_my_information_institution_info_view) }
    private val operatorView: ExhibitionOperatorInfoView by lazy { findViewById(R.id.bauhinia_my_information_operator_info_view) }

    companion object {
        /**
         * Starts the screen without asking for a result, so the RESULT_OK set before finish only
         * reaches callers that launch it for a result.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, BauhiniaMyInformationActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initWidget() {
        // Stays hidden until the detail response shows an audit status other than "PASS".
        topBar.operationButtonVisible = false
        topBar.operationClickCallback = {
            launchActivityResult(object : ResultCallback() {
                override fun onActivityResult(result: ActivityResult, mRequestCode: Int) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }, Intent(this, BauhiniaModifyMyInformationActivity::class.java))
        }
        // Both optional sections start hidden and are only shown once the fetched detail qualifies
        // them.
        institutionView.visibility = View.GONE
        operatorView.visibility = View.GONE
    }

    override fun initData() {
        BauhiniaHelper.get().getUserBauhiniaDetail {
            // A status of "PASS" keeps editing hidden; any other value, including an empty one,
            // shows the button.
            topBar.operationButtonVisible = "PASS" != it.auditStatus
            verifyView.updateView(it)
            basicView.updateView(it)
            //是否为服务机构：是
            if (checkServiceType(it.serviceType)) {
                institutionView.visibility = View.VISIBLE
                institutionView.updateView(it)
            } else {
                institutionView.visibility = View.GONE
            }
            //邀请码：有
            if (it.invitationCode.isNotEmpty()) {
                operatorView.visibility = View.VISIBLE
                operatorView.updateView(it)
            } else {
                operatorView.visibility = View.GONE
            }
        }
    }

    /**
     * Only the exact value "1" returns false; "2" or an empty string both count as a service
     * institution.
     */
    private fun checkServiceType(serviceType: String) = "1" != serviceType

}
