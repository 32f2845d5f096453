/*
 * Collects a member's basic profile in one form section inflated from its own layout: account
 * name, name, self-description, avatar, identity details, work history, qualification images and
 * an invitation code. It implements HeadImageListener and DataCertifyViewListener, and it passes
 * avatar taps and qualification add or browse events on to the EssentialInfoViewListener the host
 * supplies. Values come in through updateView or the load methods. checkMustData validates them,
 * uploadBasicFile sends the avatar and then the qualification files, and getEssentialInfo reads
 * everything back as one EssentialInfo. The invitation code is either an editable input or a
 * read-only display, and only one of the two is shown at a time.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.combo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.ui.bauhinia.bean.EssentialInfo
import com.obbero.zijingcommentary.ui.bauhinia.listener.BauhiniaInvitationCodeListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.DataCertifyViewListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.EssentialInfoViewListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.HeadImageListener
import com.obbero.zijingcommentary.ui.bauhinia.widget.AccountNameView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoDataCertifyView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoHeadImageView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoMultiInputView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoSimpleInputView
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionInvitationCodeView

class EssentialInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), HeadImageListener, DataCertifyViewListener {

    /**
     * Receives the forwarded avatar and qualification events. While it is null, those callbacks do
     * nothing.
     */
    private var infoViewListener: EssentialInfoViewListener? = null

    /**
     * This block must come before the property initializers below. Kotlin runs init blocks and
     * property initializers in declaration order, and every findViewById call needs the layout
     * already inflated into this view.
     */
    init {
        LinearLayout.inflate(context, R.layout.widget_bauhinia_combo_essential_info, this)
    }

    //账号名称
    private val accountNameView = findViewById<AccountNameView>(R.id.input_essential_account_name)
    //姓名
    private val nameView = findViewById<InfoSimpleInputView>(R.id.input_essential_info_name)
    //从业自述
    private val recommendView = findViewById<InfoMultiInputView>(R.id.input_essential_info_recommend)
    //头像
    private val avatarView = findViewById<InfoHeadImageView>(R.id.input_essential_info_avatar).apply {
        // Registers this view so that avatar taps reach clickHeadImage and are passed on to
        // infoViewListener.
        this.setHeadImageListener(this@EssentialInfoView)
    }
    //个人身份认证信息
    private val identificationInfoView = findViewById<InfoSimpleInputView>(R.id.input_essential_info_identification_info)
    //从业经历
    private val antecedentsView = findViewById<InfoMultiInputView>(R.id.input_essential_info_antecedents)
    //资质证明
    private val dataCertifyView = findViewById<InfoDataCertifyView>(R.id.input_essential_info_data_certify).apply {
        // Registers this view so that add and browse events from the qualification list reach
        // addDataCertify and browseDataCertify.
        this.setCertifyViewListener(this@EssentialInfoView)
    }
    //邀请码
    private val invitationCodeView = findViewById<InfoSimpleInputView>(R.id.input_essential_info_invitation_code)
    //不可添加邀请码展示
    private val exhibitionInvitationCodeView = findViewById<ExhibitionInvitationCodeView>(R.id.input_essential_info_exhibition_invitation_code)

    fun setInfoViewListener(infoViewListener: EssentialInfoViewListener) {
        this.infoViewListener = infoViewListener
    }

    /**
     * Only the editable invitation code input loses focus. The read-only display is left alone.
     */
    fun clearInvitationCodeFocus() {
        invitationCodeView.clearFocus()
    }

    //获取基本信息
    fun getEssentialInfo(): EssentialInfo {
        // Builds a new object on each call from the fields' current values.
        val info = EssentialInfo()
        info.accountName = accountNameView.inputValue
        info.name = nameView.getInputValue()
        info.recommend = recommendView.getInputValue()
        info.avatar = avatarView.getAvatarUrl()
        info.identificationInfo = identificationInfoView.getInputValue()
        info.antecedents = antecedentsView.getInputValue()
        info.dataCertify = dataCertifyView.getDataCertify()

        // The read-only display becomes visible after updateView receives a non-empty code or
        // after denyEditInvitationCode. In that case the code is read from the display and
        // trimmed, and the hidden input is ignored.
        if (exhibitionInvitationCodeView.visibility == View.VISIBLE) {
            info.invitationCode = exhibitionInvitationCodeView.code.text.toString().trim()
        } else {
            info.invitationCode = invitationCodeView.getInputValue()
        }
        return info
    }

    fun setInvitationCode(invitationCode: String?) {
        // Writes into the editable input only. If the read-only display is showing,
        // getEssentialInfo keeps returning the displayed code.
        invitationCodeView.setInputValue(invitationCode)
    }

    //点击头像的回调
    override fun clickHeadImage() {
        infoViewListener?.clickAvatar()
    }

    //加载头像
    fun loadAvatar(url: String) {
        avatarView.loadAvatar(url)
    }

    fun loadDataCertify(list: List<String>) {
        // The list is copied into a new MutableList for the certify view, so the caller's list is
        // not the one handed over.
        dataCertifyView.setDataCertifyList(list.toMutableList())
    }

    //新增资质证明的回调
    override fun addDataCertify(fileCount: Int) {
        infoViewListener?.clickDataCertify(fileCount)
    }

    //展示图片的回调
    override fun browseDataCertify(index: Int, list: List<String>) {
        infoViewListener?.browseImage(index, list)
    }

    //检查必填选项
    fun checkMustData(): Boolean {
        // Fields are checked top to bottom, and the first failure returns false without checking
        // the rest. For example, an empty name returns before the avatar is checked.
        if (accountNameView.checkInputData().not())return false
        if (nameView.checkInputData().not()) return false
        if (recommendView.checkInputData().not()) return false
        if (avatarView.checkInputData().not()) return false
        if (identificationInfoView.checkInputData().not()) return false
        if (antecedentsView.checkInputData().not()) return false
        if (dataCertifyView.checkInputData().not()) return false
        return invitationCodeView.checkInputData()
    }

    //上传头像和证明
    fun uploadBasicFile(callback: (() -> Unit)? = null) {
        // The uploads run one after another. The qualification upload starts only from the avatar
        // upload's completion callback, and the caller's callback runs only from the qualification
        // upload's completion. If either completion is never invoked, callback never runs.
        avatarView.uploadAvatar {
            //上传资质信息
            dataCertifyView.uploadFile {
                callback?.invoke()
            }
        }
    }

    private fun notEmpty(valStr: String?): Boolean {
        return !TextUtils.isEmpty(valStr)
    }

    //更新view信息
    fun updateView(result: BauhiniaAccountEntity) {
        // Every entity value is passed straight through without an emptiness check.
        // InstitutionInfoView.updateView, by contrast, skips empty values.
        accountNameView.inputValue = result.accountName
        nameView.setInputValue(result.nickName)
        recommendView.setInputValue(result.introduceInfo)
        avatarView.loadAvatar(result.headPicture)
        identificationInfoView.setInputValue(result.authenticationInfo)
        antecedentsView.setInputValue(result.resumeInfo)
        // proveMaterial holds comma-separated entries, which strToList splits into the list.
        dataCertifyView.setDataCertifyList(strToList(result.proveMaterial).toMutableList())
        // Once the account has a code, it is shown read-only. With an empty code the visibility is
        // left as it was, so a display that is already showing is not hidden again.
        if (notEmpty(result.invitationCode)) {
            invitationCodeView.visibility = View.GONE
            exhibitionInvitationCodeView.visibility = View.VISIBLE
            exhibitionInvitationCodeView.code.text = result.invitationCode
        }
    }

    //字符串转集合
    private fun strToList(valStr: String?): List<String> {
        val list = mutableListOf<String>()
        if (!TextUtils.isEmpty(valStr)) {
            // For example, "a.png,b.png," splits into a.png, b.png and a trailing empty piece,
            // which dropLastWhile removes. Empty pieces in the middle, as in "a,,b", are kept.
            if (valStr!!.contains(",")) {
                list.addAll(valStr.split(",").dropLastWhile { it.isEmpty() })
            } else {
                // A non-empty value with no comma becomes a one-element list. Null or empty input
                // returns an empty list.
                list.add(valStr)
            }
        }
        return list
    }

    fun addOnFocusChangeListener(codeListener: BauhiniaInvitationCodeListener) {
        invitationCodeView.addContentFocusChangeListener(codeListener)
    }

    /**
     * Copies the typed code, untrimmed, into the display and hides the input. From then on,
     * getEssentialInfo returns that code trimmed.
     */
    fun denyEditInvitationCode() {
        invitationCodeView.visibility = View.GONE
        exhibitionInvitationCodeView.visibility = View.VISIBLE
        exhibitionInvitationCodeView.code.text = invitationCodeView.getInputValue()
    }

    fun getDataCertifyCount(): Int {
        return dataCertifyView.getDataCertifyCount()
    }

}
