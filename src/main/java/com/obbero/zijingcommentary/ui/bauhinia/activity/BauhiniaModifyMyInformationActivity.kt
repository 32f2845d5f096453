/*
 * An Android screen for editing the user's account profile in up to three form sections: basic,
 * institution and operator. initData fetches the saved account, fills the sections and shows or
 * hides the two optional ones. The submit button runs the rest in order. checkApplyData validates
 * the visible sections. uploadApplyDataImage then uploads their images one after another. Last,
 * submitApplyData builds the request body and sends it. Each section's visibility is the shared
 * state that decides whether it is validated, uploaded and sent. accountEntity must be loaded
 * before submitting, or the request is skipped.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.listener.EssentialInfoViewListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.InstitutionInfoViewListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.OperatorInfoViewListener
import com.obbero.zijingcommentary.ui.bauhinia.widget.combo.EssentialInfoView
import com.obbero.zijingcommentary.ui.bauhinia.widget.combo.InstitutionInfoView
import com.obbero.zijingcommentary.ui.bauhinia.widget.combo.OperatorInfoView
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.mapToBody
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.xiaojinzi.component.impl.Router

import java.util.TreeMap

import kotlinx.coroutines.launch

class BauhiniaModifyMyInformationActivity : BaseAppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_bauhinia_modify_my_information
    /**
     * Views are looked up lazily on first access, so they must not be touched before the layout
     * from getLayoutId is set.
     */
    private val scrollView by lazy {
        findViewById<NestedScrollView>(R.id.nestedScrollView)
    }
    internal val basicView by lazy {
        findViewById<EssentialInfoView>(R.id.bauhinia_modify_my_information_basic)
    }
    internal val institutionView by lazy {
        findViewById<InstitutionInfoView>(R.id.bauhinia_modify_my_information_institution)
    }
    internal val operatorView by lazy {
        findViewById<OperatorInfoView>(R.id.bauhinia_modify_my_information_operator)
    }
    /**
     * Holds the account loaded in initData. It supplies siteKey and serviceType to the request,
     * and stays null until that load completes.
     */
    private var accountEntity: BauhiniaAccountEntity? = null
    override fun initWidget() {
        basicView.setInfoViewListener(object : EssentialInfoViewListener {
            override fun browseImage(position: Int, list: List<String>) {

            }

            override fun clickAvatar() {
                chooseAvatar()
            }

            override fun clickDataCertify(fileCount: Int) {
                // Limits the pick to the remaining slots so the section holds at most 9 images in
                // total; with 3 files already present, up to 6 more can be chosen.
                XHLPhotoUtil.pickImage(9 - fileCount) {
                    if (it.size > 0)
                        basicView.loadDataCertify(it)
                }
            }
        })
        institutionView.setEssentialInfoViewListener(object : InstitutionInfoViewListener {
            override fun browseImage(position: Int, list: List<String>) {

            }

            override fun onClickBusinessLicence() {
                XHLPhotoUtil.pickImage(1) {
                    if (it.isNotEmpty()) {
                        institutionView.loadSingleDataCertifyList(it)
                    }
                }
            }

            override fun onClickProtocol() {
                XHLPhotoUtil.pickImage(1) {
                    if (it.isNotEmpty()) {
                        institutionView.loadProtocol(it[0])
                    }
                }
            }
        })
        operatorView.setOperatorInfoViewListener(object : OperatorInfoViewListener {
            override fun browseImage(position: Int, list: List<String>) {
            }

            override fun onClickAvatarImage() {
                XHLPhotoUtil.pickImage(1) {
                    if (it.isNotEmpty()) {
                        operatorView.loadAvatarImage(it[0])
                    }
                }
            }

            override fun onClickEmblemImage() {
                XHLPhotoUtil.pickImage(1) {
                    if (it.isNotEmpty()) {
                        operatorView.loadEmblemImage(it[0])
                    }
                }
            }
        })
        findViewById<TextView>(R.id.bauhinia_modify_my_information_submit).setOnClickListener {
            checkApplyData()
        }
    }

    override fun initData() {
        // The callback fills the basic section first, then decides the optional sections. Calling
        // updateView on a section also makes it visible, because later steps only include visible
        // sections.
        BauhiniaHelper.get().getUserBauhiniaDetail {
            accountEntity = it
            basicView.updateView(it)
            // Any serviceType other than "1" shows the institution section; exactly "1" hides it.
            if (it.serviceType.getServiceType())
                institutionView.let {
                    if (!isVisibility(it))
                        it.visibility = View.VISIBLE
                    // accountEntity was assigned from the same callback value just above, so the
                    // non-null assertion holds here.
                    it.updateView(accountEntity!!)
                }
            else
                institutionView.visibility = View.GONE
            // The operator section is shown only when the loaded account has a non-empty
            // invitation code.
            if (accountEntity!!.invitationCode.isNotEmpty())
                operatorView.let {
                    if (!isVisibility(it))
                        it.visibility = View.VISIBLE
                    it.updateView(accountEntity!!)
                }
            else
                operatorView.visibility = View.GONE
        }
    }

    /**
     * Returns true for every value except "1", which is the only value that hides the institution
     * section.
     */
    private fun String.getServiceType() = "1" != this

    /**
     * Screen Y of the scroll view, measured lazily by scrollByDistance. Zero means not yet
     * measured.
     */
    private var nestedScrollViewTop = 0

    /**
     * 选择头像
     */
    private fun chooseAvatar() {
        // The dialog is obtained through the router by name. If the returned object is not a
        // BottomChoiceDialogFragment, the safe cast yields null and nothing is shown.
        val choseDialog = Router.with("BottomChoiceDialogFragment")
            .putStringArray(
                "BottomChoiceDialogFragment.choiceList",
                arrayOf("拍照", "相册")
            )
            .navigate()
        (choseDialog as? BottomChoiceDialogFragment)?.let {
            it.show(supportFragmentManager, "BottomChoiceDialogFragment")
            // The index follows the order of the choice array: 0 is the first entry and captures
            // with the camera, 1 is the second and picks one image from the gallery. Any other
            // index does nothing.
            it.fullChoiceCallback = { index, string ->
                when (index) {
                    0 -> {
                        XHLPhotoUtil.takePhoto { if (it.isNotEmpty()) basicView.loadAvatar(it) }
                    }
                    1 -> {
                        XHLPhotoUtil.pickImage(1) {
                            if (it.size > 0)
                                basicView.loadAvatar(it[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查申请资料
     */
    private fun checkApplyData() {
        // Conditions are tried in order, so only the first section that fails is scrolled to.
        // Hidden optional sections are skipped, and the upload starts only when every visible
        // section passes.
        when {
            !basicView.checkMustData()//检查必填项
            -> {
                val location = IntArray(2)
                basicView.getLocationOnScreen(location)
                scrollByDistance(location[1])
            }
            isVisibility(institutionView) && !institutionView.checkMustData() -> {
                val location = IntArray(2)
                institutionView.getLocationOnScreen(location)
                scrollByDistance(location[1])
            }
            isVisibility(operatorView) && !operatorView.checkMustData() -> {
                val location = IntArray(2)
                operatorView.getLocationOnScreen(location)
                scrollByDistance(location[1])
            }
            else -> uploadApplyDataImage()
        }

    }

    /**
     * 上传申请图片
     */
    private fun uploadApplyDataImage() {
        // The loading dialog opened here is closed only in submitApplyData, either on its early
        // return or in onFinal after the request.
        LoadingDialog.get().showDialog()
        // Uploads are nested inside each completion callback, so they run one after another and
        // submitApplyData runs exactly once, after the last visible section finishes. With the
        // institution section hidden and the operator section shown, the order is basic, then
        // operator, then submit.
        basicView.uploadBasicFile {
            if (isVisibility(institutionView))//是否需要提交机构资料
                institutionView.uploadInstitutionFile {
                    if (isVisibility(operatorView))//是否需要提交运营者资料
                        operatorView.uploadOperatorFile {
                            submitApplyData()
                        }
                    else
                        submitApplyData()
                }
            else {
                if (isVisibility(operatorView))//是否需要提交运营者资料
                    operatorView.uploadOperatorFile {
                        submitApplyData()
                    }
                else
                    submitApplyData()
            }
        }
    }

    internal fun submitApplyData() {
        // Without the loaded account there is no siteKey or serviceType to send, so the dialog is
        // closed and nothing is submitted.
        if (accountEntity == null) {
            LoadingDialog.get().disMiss()
            return
        }
        // TreeMap keeps the body keys in sorted order when it is converted by mapToBody.
        val bodyParam = TreeMap<String, Any>()
        // The non-null assertion throws if no logged-in user is stored.
        val userInfo = XHLUserUtil.getUserInfo()!!
        bodyParam["siteKey"] = accountEntity!!.siteKey
        bodyParam["userId"] = userInfo.userId
        bodyParam["userName"] = userInfo.nickname
        bodyParam["registeredPhone"] = XHLUserUtil.getUserInfo()!!.telephone
        bodyParam["serviceType"] = accountEntity!!.serviceType
        //基础信息
        basicView.getEssentialInfo().let {
            // Missing basic fields are sent as empty strings, so every basic key is always present
            // in the body.
            bodyParam["accountName"] = it.accountName ?: ""
            bodyParam["nickName"] = it.name ?: ""
            bodyParam["introduceInfo"] = it.recommend ?: ""
            bodyParam["headPicture"] = it.avatar ?: ""
            bodyParam["authenticationInfo"] = it.identificationInfo ?: ""
            bodyParam["resumeInfo"] = it.antecedents ?: ""
            bodyParam["proveMaterial"] = it.dataCertify ?: ""
            bodyParam["invitationCode"] = it.invitationCode ?: ""
        }

        //机构基本信息
        if (isVisibility(institutionView))
            institutionView.getInstitutionInfo().let {
                bodyParam["organizationName"] = it.name ?: ""
                bodyParam["organizationCode"] = it.code ?: ""
                bodyParam["legalRepresentative"] = it.representative ?: ""
                bodyParam["businessLicensePicture"] = it.businessLicence ?: ""
                bodyParam["protocolPicture"] = it.protocol ?: ""
            }
        //运营者基本信息
        if (isVisibility(operatorView))
            operatorView.getOperatorInfo().let {
                bodyParam["identityCardName"] = it.idCardName.alternative("")
                bodyParam["identityCardCode"] = it.idCardNumber.alternative("")
                bodyParam["identityCardPictures"] = it.idCard.alternative("")
                bodyParam["contactNumber"] = it.telephone.alternative("")
                bodyParam["email"] = it.email.alternative("")
            }
        lifecycleScope.launch {
            bauhiniaRequest.modifyBauhiniaPlatformInfo(requestBody = bodyParam.mapToBody())
                .onSuccess(Configs.codeList) {
                    if (it.code == 200) {
                        // Reports success to the caller, closes this screen and opens the
                        // information screen in its place.
                        setResult(RESULT_OK)
                        finish()
                        BauhiniaMyInformationActivity.launch(this@BauhiniaModifyMyInformationActivity)
                    } else {
                        this@BauhiniaModifyMyInformationActivity.toast(it.message.alternative(""))
                    }
                }.onError {

                }.onFinal {
                    // Runs after success or error, so the loading dialog from uploadApplyDataImage
                    // is always closed once the request ends.
                    LoadingDialog.get().disMiss()
                }
        }
    }

    /**
     * Only VISIBLE counts; both INVISIBLE and GONE return false.
     */
    internal fun isVisibility(view: View) = View.VISIBLE == view.visibility

    /**
     * 滚动到指定屏幕位置
     */
    private fun scrollByDistance(dy: Int) {
        // Measures the scroll view's top once and caches it. A top of exactly 0 is re-measured on
        // each call.
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            scrollView.getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }
        // Turns the target's screen Y into a distance relative to the scroll view. A section at y
        // 900 with the scroll view top at 200 scrolls by 700 pixels, and a negative result scrolls
        // upward.
        val scrollDistance = dy - nestedScrollViewTop
        scrollView.fling(scrollDistance)
        scrollView.smoothScrollBy(0, scrollDistance)
    }

    companion object {
        /**
         * 启动
         */
        fun launch(context: Context) {
            // Starts the screen with no extras, because initData loads all of its data itself.
            context.startActivity(Intent(context, BauhiniaModifyMyInformationActivity::class.java))
        }
    }
}
