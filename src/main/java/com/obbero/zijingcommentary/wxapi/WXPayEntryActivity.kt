package com.obbero.zijingcommentary.wxapi

import com.teltavia.paycomponent.activity.WXPayEntrySuperActivity

/**
 * WeChat Pay answers the app's own <package>.wxapi.WXPayEntryActivity; the pay component's base
 * hands each result to the web page that paid.
 */
class WXPayEntryActivity : WXPayEntrySuperActivity()
