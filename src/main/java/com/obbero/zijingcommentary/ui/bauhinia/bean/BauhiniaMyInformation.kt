/*
 * Mutable account profile record whose picture, identity, contact and audit fields are nullable
 * strings that start at null.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

class BauhiniaMyInformation {
    var accountName: String? = null
    var organizationCode: String? = null
    var organizationName: String? = null
    var personalizedAccount: String? = null
    var auditStatus: String? = null
    var contactNumber: String? = null
    var createTime: String? = null
    var email: String? = null
    var id: String? = null
    var invitationCode: String? = null
    /**
     * Unlike every other field here, this is a non-null Boolean, so it reads false rather than
     * null until it is set.
     */
    var usedInvitationCode: Boolean = false
    var resumeInfo: String? = null
    var introduceInfo: String? = null
    var headPicture: String? = null
    var authenticationInfo: String? = null
    var identityCardName: String? = null
    var identityCardCode: String? = null
    var identityCardPictures: String? = null
    var certificationMaterialPictures: String? = null
    var protocolPicture: String? = null
    var businessLicensePicture: String? = null
    var legalRepresentative: String? = null
}
