/*
 * Collects an organisation's details in one form section inflated from its own layout: name,
 * unified social credit code, legal representative, a business licence image and a protocol image.
 * It implements DataCertifyViewListener and ProtocolInputViewListener, and it passes licence add
 * or browse events and protocol select or browse events on to the InstitutionInfoViewListener the
 * host sets. Values come in through updateView or the load methods. checkMustData validates them,
 * uploadInstitutionFile sends the licence and then the protocol, and getInstitutionInfo reads them
 * back as a BauhiniaInstitutionInfo.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.combo

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaInstitutionInfo
import com.obbero.zijingcommentary.ui.bauhinia.listener.DataCertifyViewListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.InstitutionInfoViewListener
import com.obbero.zijingcommentary.ui.bauhinia.listener.ProtocolInputViewListener
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoDataCertifyView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoProtocolInputView
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoSimpleInputView

class InstitutionInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), DataCertifyViewListener, ProtocolInputViewListener {

    private var infoViewListener: InstitutionInfoViewListener? = null

    /**
     * This block must come before the findViewById initializers, which run after it in declaration
     * order and need the inflated layout.
     */
    init {
        LinearLayout.inflate(context,R.layout.widget_bauhinia_combo_institution_info, this)
    }

    //组织/机构名称
    private val name = findViewById<InfoSimpleInputView>(R.id.input_institution_info_name)
    //统一社会信用代码
    private val code = findViewById<InfoSimpleInputView>(R.id.input_institution_info_code)
    //法人代表
    private val representative = findViewById<InfoSimpleInputView>(R.id.input_institution_info_representative)
    //营业执照
    private val businessLicence = findViewById<InfoDataCertifyView>(R.id.input_institution_info_business_licence).apply {
        // Routes licence add and browse events to addDataCertify and browseDataCertify.
        setCertifyViewListener(this@InstitutionInfoView)
    }
    //协议
    private val protocol = findViewById<InfoProtocolInputView>(R.id.input_institution_info_protocol).apply {
        // Routes protocol select and browse events to selectProtocol and browseImage.
        setInputViewListener(this@InstitutionInfoView)
    }

    /**
     * Accepts null, which makes every forwarded callback a no-op.
     */
    fun setEssentialInfoViewListener(infoViewListener: InstitutionInfoViewListener?) {
        this.infoViewListener = infoViewListener
    }

    fun getInstitutionInfo() : BauhiniaInstitutionInfo {
        val info = BauhiniaInstitutionInfo()
        info.name = name.getInputValue()
        info.code = code.getInputValue()
        info.representative = representative.getInputValue()
        info.businessLicence = businessLicence.getDataCertify()
        // Only the protocol view's image URL is stored.
        info.protocol = protocol.imageUrl
        return info
    }

    fun loadSingleDataCertifyList(list: List<String>){
        // The list is copied into a MutableList because loadSingleDataCertifyList takes one.
        businessLicence.loadSingleDataCertifyList(list.toMutableList())
    }

    fun loadProtocol(imageUrl: String) {
        protocol.loadProtocol(imageUrl)
    }

    //打开相册选择图片的回调
    override fun addDataCertify(fileCount: Int) {
        // fileCount is ignored. The host is only told that the licence slot was tapped.
        infoViewListener?.onClickBusinessLicence()
    }

    //图片预览的回调
    override fun browseDataCertify(index: Int, list: List<String>) {
        infoViewListener?.browseImage(index, list)
    }

    //添加协议的回调
    override fun selectProtocol() {
        infoViewListener?.onClickProtocol()
    }

    //图片浏览的回调
    override fun browseImage(imageUrl: String) {
        // Wraps the single protocol URL in a one-element list opened at index 0. This lets the
        // host use the same browseImage(index, list) entry point as it does for licence images.
        if (infoViewListener != null) {
            val list = mutableListOf<String>()
            list.add(imageUrl)
            infoViewListener!!.browseImage(0, list)
        }
    }

    //检查必填项
    fun checkMustData(): Boolean {
        // Fields are checked in order. The first failing field returns false, and the remaining
        // fields are skipped.
        if (name.checkInputData().not())return false
        if (code.checkInputData().not())return false
        if (representative.checkInputData().not())return false
        if (businessLicence.checkInputData().not())return false
        return  protocol.checkInputData()
    }
    
    fun uploadInstitutionFile(callback: (() -> Unit)? = null) {
        // The protocol upload starts only from the licence upload's completion callback, and the
        // caller's callback runs only from the protocol upload's completion.
        businessLicence.uploadFile {
            //上传协议
            protocol.uploadProtocolFile {
                callback?.invoke()
            }
        }
    }

    fun updateView(result: BauhiniaAccountEntity) {
        // Each field is set only when the entity's value is non-empty, so the current input stays
        // for any value the entity lacks.
        if (notEmpty(result.organizationName)) {
            name.setInputValue(result.organizationName)
        }
       
        if (notEmpty(result.organizationCode)) {
            code.setInputValue(result.organizationCode)
        }

        if (notEmpty(result.legalRepresentative)) {
            representative.setInputValue(result.legalRepresentative)
        }

        if (notEmpty(result.businessLicensePicture)) {
            // A comma-separated value becomes several entries, as split by strToList.
            businessLicence.loadSingleDataCertifyList(strToList(result.businessLicensePicture).toMutableList())
        }

        if (notEmpty(result.businessLicensePicture)) {
            protocol.loadProtocol(result.businessLicensePicture)
        }
    }
    private fun notEmpty(value: String?): Boolean {
        return !TextUtils.isEmpty(value)
    }

    private fun strToList(str: String?): List<String> {
        val list = mutableListOf<String>()
        if (!TextUtils.isEmpty(str)) {
            if (str!!.contains(",")) {
                // For example, "x,y," gives x and y. Trailing empty pieces are dropped, and empty
                // pieces in the middle are kept.
                list.addAll(str.split(",").dropLastWhile { it.isEmpty() })
            } else {
                // Non-empty text without a comma is kept whole. Null or empty input yields an
                // empty list.
                list.add(str)
            }
        }
        return list
    }

}
