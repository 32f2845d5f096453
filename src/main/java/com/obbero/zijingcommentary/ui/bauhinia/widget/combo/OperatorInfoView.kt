/*
 * A form for an operator's identity and contact details. It inflates its layout, finds five child
 * input widgets and relays identity-card image events from the card widget to an outside listener.
 * A caller fills it with updateView, validates it with checkMustData, uploads the two card images
 * with uploadOperatorFile and reads the values back with getOperatorInfo. The view implements
 * OperatorInfoViewListener itself so it can register as the card widget's listener. When no
 * outside listener is set, relayed events are dropped.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.combo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaOperatorInfo
import com.obbero.zijingcommentary.ui.bauhinia.listener.OperatorInfoViewListener
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoIdentityCardView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoSimpleInputView
import com.obbero.zijingcommentary.util.checkEmail
import java.util.Collections

/**
 * 运营者信息
 */
class OperatorInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), OperatorInfoViewListener {

    /**
     * Stays null until setOperatorInfoViewListener is called. Every relay uses a safe call, so a
     * null value just drops the event.
     */
    private var operatorInfoViewListener: OperatorInfoViewListener? = null

    /**
     * This block must stay above the property initializers below, because Kotlin runs them in
     * source order. If it were moved after them, findViewById would find nothing, and assigning
     * that to the non-null properties would fail.
     */
    init {
        inflate(context, R.layout.widget_bauhinia_combo_operator_info, this)
    }

    // 布局加载后再查找子控件
    private val idCardName: InfoSimpleInputView = `findViewById`(R.id.input_operator_info_id_card_name)
    private val idCardNumber: InfoSimpleInputView = `findViewById`(R.id.input_operator_info_id_card_number)
    private val identityCard: InfoIdentityCardView = `findViewById`(R.id.input_operator_info_identity_card)
    private val telephone: InfoSimpleInputView = `findViewById`(R.id.input_operator_info_telephone)
    private val email: InfoSimpleInputView = `findViewById`(R.id.input_operator_info_email)

    /**
     * This runs after identityCard is assigned. It makes this view the receiver of the card
     * widget's events, which are then relayed outward.
     */
    init {
        identityCard.setViewListener(this)
    }

    fun setOperatorInfoViewListener(operatorInfoViewListener: OperatorInfoViewListener?) {
        this.operatorInfoViewListener = operatorInfoViewListener
    }

    /** 点击头像 */
    override fun onClickAvatarImage() {
        operatorInfoViewListener?.onClickAvatarImage()
    }

    /** 点击国徽像 */
    override fun onClickEmblemImage() {
        operatorInfoViewListener?.onClickEmblemImage()
    }

    /** 浏览图片 */
    override fun browseImage(position: Int, list: List<String>) {
        operatorInfoViewListener?.browseImage(position, list)
    }

    /** 更新头像 */
    fun loadAvatarImage(imageUrl: String) {
        identityCard.loadAvatarImage(imageUrl)
    }

    /** 更新国徽像 */
    fun loadEmblemImage(imageUrl: String) {
        identityCard.loadEmblemImage(imageUrl)
    }

    /** 获取身份证姓名 */
    private fun getIdCardName() = idCardName.getInputValue()

    /** 获取身份证号码 */
    private fun getIdCardNumber() = idCardNumber.getInputValue()

    /** 获取身份证图片 */
    private fun getIdentityCard() = identityCard.getIdentityCard()

    /** 获取运营者用于联系的手机 */
    private fun getTelephone() = telephone.getInputValue()

    /** 获取电子邮箱 */
    private fun getEmail() = email.getInputValue()

    /**
     * 检查必填项是否填充完整
     */
    fun checkMustData(): Boolean {
        // The checks stop at the first failure, so later fields are not checked once an earlier
        // one fails.
        if (!idCardName.checkInputData()) return false
        if (!idCardNumber.checkInputData()) return false
        if (!identityCard.checkInputData()) return false
        if (!telephone.checkInputData()) return false
        if (!email.checkInputData()) return false
        // The format is tested only for a non-empty value. An empty email passes if
        // email.checkInputData accepted it, while a badly formed one shows a toast and fails.
        if (!TextUtils.isEmpty(email.getInputValue()) && !email.getInputValue().checkEmail()) {
            ToastUtils.showShort(R.string.email_error)
            return false
        }
        return true
    }

    /**
     * 获取运营者信息
     */
    fun getOperatorInfo(): BauhiniaOperatorInfo {
        // Builds a new snapshot from the current widget values each time. It does not call
        // checkMustData, so the values may be unvalidated.
        return BauhiniaOperatorInfo().apply {
            idCardName = getIdCardName()
            idCardNumber = getIdCardNumber()
            idCard = getIdentityCard()
            telephone = getTelephone()
            email = getEmail()
        }
    }

    /**
     * 上传文件[身份证头像 与 国徽像]
     */
    fun uploadOperatorFile(callback: (() -> Unit)? = null) {
        // The emblem upload starts only inside the avatar upload's callback, and the caller's
        // callback runs only inside the emblem's. If either step never calls back, callback never
        // runs.
        identityCard.uploadIdCardAvatar {
            identityCard.uploadIdCardEmblem {
                callback?.invoke()
            }
        }
    }

    /**
     * 更新控件UI
     */
    fun updateView(result: BauhiniaAccountEntity) {
        // A widget is set only when its entity value is non-empty, so empty values keep what the
        // widget already shows.
        if (notEmpty(result.identityCardName)) idCardName.setInputValue(result.identityCardName)
        if (notEmpty(result.identityCardCode)) idCardNumber.setInputValue(result.identityCardCode)
        if (notEmpty(result.identityCardPictures)) {
            // The first entry loads the avatar and the second the emblem. "a.jpg,b.jpg" loads
            // both, "a.jpg" loads only the avatar, and any later entries are ignored.
            val images = strToList(result.identityCardPictures)
            if (images.isNotEmpty()) identityCard.loadAvatarImage(images[0])
            if (images.size > 1) identityCard.loadEmblemImage(images[1])
        }
        if (notEmpty(result.contactNumber)) telephone.setInputValue(result.contactNumber)
        if (notEmpty(result.email)) email.setInputValue(result.email)
    }

    private fun notEmpty(str: String?): Boolean {
        return !TextUtils.isEmpty(str)
    }

    /**
     * "a,b," gives [a, b], because only trailing empty items are dropped. "a,,b" keeps its empty
     * middle item. Text without a comma becomes one item, and an empty string gives an empty list.
     */
    private fun strToList(strVal: String): List<String> {
        val list = mutableListOf<String>()
        if (!TextUtils.isEmpty(strVal)) {
            // 以逗号分隔，去掉末尾的空项
            if (strVal.contains(",")) Collections.addAll(
                list,
                *strVal.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            )
            else list.add(strVal)
        }
        return list
    }

    /** 运营者用于联系的手机 */
    fun setTelephone(telephone: String) {
        this.telephone.setInputValue(telephone)
    }
}
