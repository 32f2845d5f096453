/*
 * Holds a jump target and its parameters, with Gson and fastjson annotations mapping the same keys
 * "par" and "Android".
 */
package com.teltavia.webcomponent.entity

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

class PushToControllerEntity {
    /**
     * 界面跳转参数
     */
    @SerializedName("par")
    @JSONField(name = "par")
    var params: Any? = null

    /**
     * 界面 {包名:类名}
     */
    @SerializedName("Android")
    @JSONField(name = "Android")
    var android: String = ""
}
