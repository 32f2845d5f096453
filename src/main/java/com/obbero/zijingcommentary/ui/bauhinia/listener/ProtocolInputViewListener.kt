/*
 * Protocol entry callbacks: view one image by URL, or select a protocol.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

/**
 * 协议入口回调
 */
interface ProtocolInputViewListener {
    fun browseImage(imageUrl: String)

    fun selectProtocol()
}
