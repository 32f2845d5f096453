/*
 * Institution-info screen callbacks for browsing images, the business licence and the protocol.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

interface InstitutionInfoViewListener {
    fun browseImage(position: Int,list: List<String>)

    // 点击执照证明
    fun onClickBusinessLicence()

    // 点击合作协议
    fun onClickProtocol()
}
