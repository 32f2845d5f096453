/*
 * Collects and submits an application to create a Bauhinia account in one of three ways, chosen by
 * the caller through the `WAY_IDENTIFIER` intent extra. `initWidget` shows or hides the basic,
 * institution and operator sections for that way and wires their image pickers. `initData` loads
 * the site configuration into `siteEntity` in the background. Submitting runs `checkApplyData`,
 * which scrolls to the first section that fails validation, then `uploadApplyDataImage`, which
 * uploads images section by section before `submitApplyData` builds and posts the request. The
 * operator section is included only once its view has been made visible, which happens after a
 * valid invitation code is entered.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.config.WebConfig
import com.obbero.zijingcommentary.entity.SiteEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.ui.bauhinia.listener.BauhiniaInvitationCodeListener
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
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

import java.util.TreeMap

import kotlinx.coroutines.launch

/**
 * 创办方式1：个人，2：机构，3：政务 之后创办资料填写、提交
 */
class BauhiniaApplyDataActivity : BaseAppActivity() {

    /**
     * Returned by getLayoutId so the base activity can inflate it; the lazy view lookups below
     * depend on that layout being set first.
     */
    private val layoutId = R.layout.activity_bauhinia_apply_data

    private val topBar by lazy { findViewById<XHLTopBar>(R.id.topBar) }
    private val scrollView by lazy { findViewById<NestedScrollView>(R.id.nestedScrollView) }
    /**
     * Missing extra defaults to 0 (individual). A value outside 0–2 matches no branch in
     * initWidget, so titles and visibilities stay as the layout defines them, while otherWay()
     * treats it as non-individual and getServiceType sends "1".
     */
    private val applyWayCode by lazy { intent.getIntExtra("WAY_IDENTIFIER", 0) }

    internal val basicView by lazy { findViewById<EssentialInfoView>(R.id.essentialInfoView) }
    internal val institutionView by lazy { findViewById<InstitutionInfoView>(R.id.institutionInfoView) }
    internal val operatorView by lazy { findViewById<OperatorInfoView>(R.id.operatorInfoView) }
    private val cbAgreement by lazy { findViewById<CheckBox>(R.id.bauhinia_apply_agreement) }

    // SiteEntity，不以来此实体的任何接口可以不用获取，
    private lateinit var siteEntity: SiteEntity

    companion object {
        /**
         * 启动创办方式填写页面
         *
         * @param context Context
         * @param way 创办方式
         * way的值：0：个人，1：机构，2：政务
         */
        fun launch(context: Context, way: Int = 0) {
            val intent = Intent(context, BauhiniaApplyDataActivity::class.java)
            // The way is stored unchanged (0, 1 or 2); only getServiceType converts it to the 1–3
            // codes sent to the server.
            intent.putExtra("WAY_IDENTIFIER", way)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initWidget() {
        super.initWidget()

        // Ways 1 and 2 show the same sections and differ only in title. The operator section
        // starts hidden for every way and is revealed only by a successful invitation-code check.
        if (applyWayCode == 0) {
            topBar.titleText = getString(R.string.bauhinia_apply_individual)
            basicView.visibility = View.VISIBLE
            institutionView.visibility = View.GONE
            operatorView.visibility = View.GONE
        } else if (applyWayCode == 1) {
            topBar.titleText = getString(R.string.bauhinia_apply_institution)
            basicView.visibility = View.VISIBLE
            institutionView.visibility = View.VISIBLE
            operatorView.visibility = View.GONE
        } else if (applyWayCode == 2) {
            topBar.titleText = getString(R.string.bauhinia_apply_government_affairs)
            basicView.visibility = View.VISIBLE
            institutionView.visibility = View.VISIBLE
            operatorView.visibility = View.GONE
        }

        findViewById<TextView>(R.id.bauhinia_apply_protocol)?.setOnClickListener {
            startWebActivity(WebConfig.get().bauhiniaProtocol(), getString(R.string.setting_bauhinia_protocol))
        }

        basicView.setInfoViewListener(object : EssentialInfoViewListener {
            override fun clickAvatar() {
                this@BauhiniaApplyDataActivity.chooseAvatar()
            }

            // Caps proof images at nine in total: with 3 already loaded, fileCount is 3 and the
            // picker allows up to 6 more. An empty pick changes nothing.
            override fun clickDataCertify(fileCount: Int) {
                XHLPhotoUtil.pickImage(9 - fileCount) {
                    if (it.isNotEmpty()) {
                        basicView.loadDataCertify(it)
                    }
                }
            }

            override fun browseImage(position: Int, list: List<String>) {}
        })

        // 设置邀请码失去焦点监听
        basicView.addOnFocusChangeListener(object : BauhiniaInvitationCodeListener {
            // Runs when the invitation-code field loses focus. An empty code skips the server
            // check. A valid code reveals the operator section, and that visibility is what later
            // adds operator validation, uploads and request fields.
            override fun invitationCodeLossFocus(invitationCode: String) {
                if (!TextUtils.isEmpty(invitationCode)) {
                    BauhiniaHelper.get().checkInvitationCode(invitationCode) {
                        // 检测邀请码有效时显示其他信息
                        operatorView.visibility = View.VISIBLE
                        // 默认密保手机是当前登录用户手机
                        operatorView.setTelephone(XHLUserUtil.getUserInfo().telephone)
                    }
                }
            }
        })

        institutionView.setEssentialInfoViewListener(object : InstitutionInfoViewListener {
            // Business licence and protocol accept one image each; only the first picked path is
            // used for the protocol.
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

            override fun browseImage(position: Int, list: List<String>) {}
        })

        operatorView.setOperatorInfoViewListener(object : OperatorInfoViewListener {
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

            override fun browseImage(position: Int, list: List<String>) {}
        })

        findViewById<TextView>(R.id.bauhinia_apply_submit).setOnClickListener {
            checkApplyData()
        }
    }

    override fun initData() {
        // Fetched asynchronously; siteEntity stays uninitialized until this callback runs, which
        // submitApplyData guards against.
        BauhiniaHelper.get().getSiteConfig(this) {
            siteEntity = it
        }
    }

    /**
     * 选择头像
     */
    private fun chooseAvatar() {
        (Router.with("BottomChoiceDialogFragment")
                .putStringArray("BottomChoiceDialogFragment.choiceList", arrayOf("拍照", "相册"))
                .navigate() as? BottomChoiceDialogFragment)?.apply {
                    // The dialog is shown before fullChoiceCallback is assigned. This still works
                    // because the callback is read only when the user picks an entry.
                    show(this@BauhiniaApplyDataActivity.supportFragmentManager, "BottomChoiceDialogFragment")
                    fullChoiceCallback = { which, _ ->
                        when (which) {
                            // Indices follow the choiceList order: 0 is the first entry (camera),
                            // 1 the second (album). Either path is ignored if empty.
                            0 -> {
                                XHLPhotoUtil.takePhoto { photoPath ->
                                    if (photoPath.isNotEmpty()) {
                                        basicView.loadAvatar(photoPath)
                                    }
                                }
                            }
                            1 -> {
                                XHLPhotoUtil.pickImage(1) {
                                    if (it.isNotEmpty()) {
                                        basicView.loadAvatar(it[0])
                                    }
                                }
                            }
                        }
                    }
                }
    }

    /**
     * 提交创办申请
     */
    private fun checkApplyData() {
        // 检测基础信息
        if (!basicView.checkMustData()) {
            // Takes the section's on-screen y coordinate so scrollByDistance can bring the failing
            // section to the top of the scroll view. Each later check is reached only if the
            // earlier ones pass.
            val location = IntArray(2)
            basicView.getLocationOnScreen(location)
            scrollByDistance(location[1])
            return
        }

        // 检测机构信息
        if (otherWay() && !institutionView.checkMustData()) {
            val location = IntArray(2)
            institutionView.getLocationOnScreen(location)
            scrollByDistance(location[1])
            return
        }

        // 检测经办人信息
        if (operatorView.visibility == View.VISIBLE && !operatorView.checkMustData()) {
            val location = IntArray(2)
            operatorView.getLocationOnScreen(location)
            scrollByDistance(location[1])
            return
        }

        // The agreement checkbox is checked last, after all sections pass, and it also shows a
        // toast.
        if (!cbAgreement.isChecked) {
            toast(getString(R.string.check_agreement_protocol))
            val location = IntArray(2)
            cbAgreement.getLocationOnScreen(location)
            scrollByDistance(location[1])
            return
        }

        // 图片上传
        uploadApplyDataImage()
    }

    private fun uploadApplyDataImage() {
        // The dialog is dismissed either in the request's onFinal or in submitApplyData's
        // missing-site branch.
        LoadingDialog.get().showDialog()

        // Uploads are chained through callbacks so each section finishes before the next starts:
        // basic, then institution (non-individual only), then operator (if visible). Only then
        // does submitApplyData run, once per completed chain.
        basicView.uploadBasicFile {
            if (otherWay()) {
                institutionView.uploadInstitutionFile {
                    if (operatorView.visibility == View.VISIBLE) {
                        operatorView.uploadOperatorFile {
                            submitApplyData()
                        }
                    } else {
                        submitApplyData()
                    }
                }
            } else {
                if (operatorView.visibility == View.VISIBLE) {
                    operatorView.uploadOperatorFile {
                        submitApplyData()
                    }
                } else {
                    submitApplyData()
                }
            }
        }
    }

    /**
     * 提交申请资料
     * 成功：前往我的创办中心页面
     */
    internal fun submitApplyData() {
        // Handles a submit tapped before the site config has arrived. It dismisses the dialog,
        // tells the user to retry, and calls initData again so a later tap can succeed.
        if (!::siteEntity.isInitialized) {
            LoadingDialog.get().disMiss()
            this@BauhiniaApplyDataActivity.toast("提交失败，请稍后重试")
            initData()
            return
        }

        // TreeMap keeps entries ordered by key when mapToBody turns them into the request body.
        val requestMap = TreeMap<String, Any>()

        val userInfo = XHLUserUtil.getUserInfo()

        requestMap["appId"] = "44"
        // 站点标识： 当前所在平台编码siteKey
        requestMap["siteKey"] = siteEntity.siteKey
        // 创建用户id 从用户信息获取
        requestMap["userId"] = userInfo.userId
        // 创建用户昵称
        requestMap["userName"] = userInfo.nickname
        // 创建方式：1个人 2.机构 3.政务
        requestMap["serviceType"] = getServiceType()
        // 注册手机号 从用户信息获取
        requestMap["registeredPhone"] = XHLUserUtil.getUserInfo().telephone

        // Null basic fields become empty strings, so every basic key is present in every request.
        val essentialInfo = basicView.getEssentialInfo()
        // 申请账号
        requestMap["accountName"] = essentialInfo.accountName ?: ""
        // 昵称
        requestMap["nickName"] = essentialInfo.name ?: ""
        // 头像（选传）
        requestMap["headPicture"] = essentialInfo.avatar ?: ""
        // 签名（选传）
        requestMap["introduceInfo"] = essentialInfo.recommend ?: ""
        // 身份证明材料（选传）
        requestMap["authenticationInfo"] = essentialInfo.identificationInfo ?: ""
        // 经历资料（选传）
        requestMap["resumeInfo"] = essentialInfo.antecedents ?: ""
        // 经历证明材料 （选传），最多9张
        requestMap["proveMaterial"] = essentialInfo.dataCertify ?: ""
        // 邀请码（选传）
        requestMap["invitationCode"] = essentialInfo.invitationCode ?: ""

        // 是否填写机构相关内容
        if (otherWay()) {
            // Institution keys are added only for non-individual ways, matching the validation and
            // upload conditions above.
            val instructionInfo = institutionView.getInstitutionInfo()
            // 机构名称
            requestMap["organizationName"] = instructionInfo.name ?: ""
            // 统一社会信用代码
            requestMap["organizationCode"] = instructionInfo.code ?: ""
            // 法定代表人
            requestMap["legalRepresentative"] = instructionInfo.representative ?: ""
            // 营业执照 （选传）
            requestMap["businessLicensePicture"] = instructionInfo.businessLicence ?: ""
            // 协议写真（选传）
            requestMap["protocolPicture"] = instructionInfo.protocol ?: ""
        }

        // 是否填写经办人信息
        if (operatorView.visibility == View.VISIBLE) {
            // Operator keys are added under the same visibility condition used for validation and
            // upload.
            val operatorInfo = operatorView.getOperatorInfo()
            // 姓名
            requestMap["identityCardName"] = operatorInfo.idCardName.alternative("")
            // 身份证号
            requestMap["identityCardCode"] = operatorInfo.idCardNumber.alternative("")
            // 身份证图片(正面、背面合成一张上传)
            requestMap["identityCardPictures"] = operatorInfo.idCard.alternative("")
            // 联系电话
            requestMap["contactNumber"] = operatorInfo.telephone.alternative("")
            // 联系邮箱
            requestMap["email"] = operatorInfo.email.alternative("")
        }

        // Tied to the activity lifecycle, so the request is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            bauhiniaRequest.applyCreateServiceBauhinia(requestBody = requestMap.mapToBody())
                    .onSuccess(Configs.codeList) {
                        // onSuccess is filtered by Configs.codeList, but only code 200 counts as
                        // success. Any other code shows the server message as a toast and keeps
                        // the user on this page.
                        if (it.code == 200) {
                            // 申请成功
                            // 刷新列表，返回我的创办中心
                            setResult(Activity.RESULT_OK)
                            // setResult comes before finish so the caller receives RESULT_OK; the
                            // centre page is then opened as a new activity.
                            finish()
                            BauhiniaMyInformationActivity.launch(this@BauhiniaApplyDataActivity)
                        } else {
                            // 失败提示
                            this@BauhiniaApplyDataActivity.toast(it.message.alternative(""))
                        }
                    }
                    .onError {

                    }
                    .onFinal {
                        // 关闭加载框
                        LoadingDialog.get().disMiss()
                    }
        }
    }

    /**
     * Cached on-screen top of the scroll view; 0 means not yet measured, so it is measured again
     * on every scroll while it stays 0.
     */
    private var nestedScrollViewTop = 0

    /**
     * 滚动到目标位置
     *
     * @param dy 目标在屏幕上的纵坐标
     */
    private fun scrollByDistance(dy: Int) {
        if (nestedScrollViewTop == 0) {
            val location = IntArray(2)
            scrollView.getLocationOnScreen(location)
            nestedScrollViewTop = location[1]
        }
        // The offset from the scroll view's top to the target. For example, a target at y=900 with
        // the view top at 200 gives 700, scrolling down; a target above the top gives a negative
        // value, scrolling up.
        val distance = dy - nestedScrollViewTop
        scrollView.fling(distance)
        // Scrolls by the same relative offset computed above.
        scrollView.smoothScrollBy(0, distance)
    }

    /**
     * 是否为“其他”方式，区别于个人方式，即当 “创办方式=机构/政务” 时显示 “机构信息” 并增加校验
     *
     * @return true：为机构、政务
     */
    private fun otherWay(): Boolean {
        // Any code other than 0 counts as institution or government, including values outside 0–2.
        return applyWayCode != 0
    }

    /**
     * 获取提交资料申请方式
     * 1.个人
     * 2.机构
     * 3.政务
     */
    private fun getServiceType(): String {
        // Maps the intent code to the request code: 1 becomes "2", 2 becomes "3", and 0 or any
        // other value becomes "1".
        return when (applyWayCode) {
            1 -> "2"
            2 -> "3"
            else -> "1"
        }
    }
}
