/*
 * Data class bundling an audit status and opinion with two optional profiles, one original and one
 * updated.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

data class BauhiniaMyInformationResult(
    var auditStatus: String? = "",
    var auditOpinion: String? = "",
    var originalAccountDetailVo: BauhiniaMyInformation? = null,
    var updateAccountDetailVo: BauhiniaMyInformation? = null
)
