package com.teltavia.paycomponent.dataclass

/**
 * The WeChat pay order that the web page passes in, field for field as its JSON names them.
 */
class WeixinPayData {
    var appid: String? = null
    var mch_id: String? = null
    var prepay_id: String? = null
    var timestamp: String? = null
    var nonce_str: String? = null
    var sign: String? = null
    var trade_type: String? = null
    var packageValue: String? = null
}
