/*
 * Data class of nullable profile strings that default to empty strings rather than null, yet still
 * accept null.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

data class EssentialInfo(
    var accountName: String? = "",
    var name: String? = "",
    var recommend: String? = "",
    var avatar: String? = "",
    var identificationInfo: String? = "",
    var antecedents: String? = "",
    var dataCertify: String? = "",
    var invitationCode: String? = ""
)
