/*
 * Holds one shipping address, typed as ADDRESS: recipient, phone, a three-level region path kept
 * as id and name pairs, street detail, full address, postcode and a default flag. The flag is
 * stored as a string code, and defaultAddress maps it to and from a Boolean.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class MallAddressEntity : XHLBaseListEntity() {

    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.ADDRESS

    /**
     * 收货人
     */
    var recivier: String? = ""

    /**
     * 收货人手机号
     */
    var cellphone: String? = ""

    /**
     * 一级地址 ID
     */
    var regionLevelOneId: String? = ""

    /**
     * 一级地址名称
     */
    var regionLevelOneName: String? = ""

    /**
     * 二级地址 ID
     */
    var regionLevelTwoId: String? = ""

    /**
     * 二级地址名称
     */
    var regionLevelTwoName: String? = ""

    /**
     * 三级地址 ID
     */
    var regionLevelThreeId: String? = ""

    /**
     * 三级地址名称
     */
    var regionLevelThreeName: String? = ""

    /**
     * 详细地址
     */
    var address: String? = ""

    /**
     * 完整地址
     */
    var fullAddress: String? = ""

    /**
     * 邮编
     */
    var postcode: String? = ""

    /**
     * 是否为默认地址
     * （1.是，0.否）
     */
    var isDefault: String? = ""

    /**
     * Reading gives true only for "1"; an empty or null isDefault reads as false.
     */
    var defaultAddress: Boolean
        get() = isDefault == "1"
        set(value) {
            // Writing always stores "1" or "0", so values set here round-trip; for example, false
            // stores "0" and reads back as false.
            isDefault = if (value) "1" else "0"
        }
}
