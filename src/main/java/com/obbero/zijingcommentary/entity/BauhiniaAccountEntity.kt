/*
 * Holds a Bauhinia account application as the server answers it: basic profile, organization data,
 * operator identity and audit result. Every text field defaults to an empty string, except
 * auditOpinion, which stays null until a value is filled.
 */
package com.obbero.zijingcommentary.entity

/**
 * @description 紫荆号账号详情（申请资料与审核状态）
 */
class BauhiniaAccountEntity {
    var id: String = ""
    var userId: String = ""
    var siteKey: String = ""
    var serviceType: String = ""
    /** 基础信息 */
    var accountName: String = ""
    var nickName: String = ""
    var introduceInfo: String = ""
    var headPicture: String = ""
    var authenticationInfo: String = ""
    var resumeInfo: String = ""
    var proveMaterial: String = ""
    var invitationCode: String = ""
    /** 机构信息 */
    var organizationName: String = ""
    var organizationCode: String = ""
    var legalRepresentative: String = ""
    var businessLicensePicture: String = ""
    var protocolPicture: String = ""
    /** 运营者信息 */
    var identityCardName: String = ""
    var identityCardCode: String = ""
    var identityCardPictures: String = ""
    var contactNumber: String = ""
    var email: String = ""
    /** 审核：PASS / REJECT / 其他为审核中 */
    var auditStatus: String = ""
    /**
     * The only nullable field here, so code that displays it must handle null.
     */
    var auditOpinion: String? = null
}
