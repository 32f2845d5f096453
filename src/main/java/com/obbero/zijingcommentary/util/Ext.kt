/*
 * Holds small helpers: an email check, a lookup of the device's IPv4 address, multipart upload
 * parts built from a file path, a bearer header from the stored user token, bulk show and hide for
 * views, and a news entity conversion. JvmName sets the class name Java callers use to ExtKt.
 */
@file:JvmName("ExtKt")

package com.obbero.zijingcommentary.util

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.View
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.XHLUserUtil
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 验证邮箱格式是否合法
 * @return Boolean
 */
fun String.checkEmail(): Boolean {
    // The local part is word characters, optionally joined by hyphen or dot segments. The domain
    // is letter or digit labels joined by dots or hyphens, ending in a dot and a final label. For
    // example, "a.b@x-y.com" matches, but "a@b" fails for lack of a dot.
    val regex = ("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")
    val pattern = Pattern.compile(regex)
    return pattern.matcher(this).matches()
}

/**
 * 获取Ip地址
 * @receiver Context
 * @return String
 */
fun Context.getIPAddress(): String {
    val wm = getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wi = wm.connectionInfo
    val ipAddress = wi.ipAddress

    // The Wi-Fi integer holds the first octet in its low byte, so 0x0100A8C0 gives 192.168.0.1.
    var ip = String.format("%d.%d.%d.%d", ipAddress and 0xff, ipAddress shr 8 and 0xff, ipAddress shr 16 and 0xff, ipAddress shr 24 and 0xff)

    // Each non-loopback IPv4 address found overwrites the Wi-Fi value, so the last one wins; if an
    // exception is thrown, the Wi-Fi value is kept.
    try {
        val enNetI = Collections.list(NetworkInterface.getNetworkInterfaces())
        enNetI.forEach {
            val enumIpAddr = Collections.list(it.inetAddresses)
            enumIpAddr.forEach { inet ->
                if (!inet.isLoopbackAddress && inet is Inet4Address)
                    ip = inet.hostAddress.alternative("")
            }
        }
    } catch (ex: Exception) {
    }

    return ip
}

/**
 * String文件路径转为MultipartBody.Part
 */
fun String.filePathToBody(): MultipartBody.Part {
    val file = File(this)
    // The whole file becomes the body, sent under the form field "file" with the file's own name.
    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
    return MultipartBody.Part.createFormData("file", file.name, requestFile)
}

fun getBearerToken() = "Bearer ${XHLUserUtil.token}"

fun String.notEntity(): Boolean {
    // True for any non-empty string.
    return !TextUtils.isEmpty(this)
}

fun List<View>.show() {
    this.forEach {
        // Visibility is only written when it differs.
        if (it.visibility != View.VISIBLE)
            it.visibility = View.VISIBLE
    }
}

fun List<View>.hide() {
    this.forEach {
        if (it.visibility != View.GONE)
            it.visibility = View.GONE
    }
}

fun NormalNewsEntity.toNewsEntity(): NewsEntity {
    // The JSON round trip copies matching fields before images is overwritten below.
    val entity = toJson().toObject(NewsEntity::class.java)

    var images = ""

    // Joins the URLs with commas, so ["a","b"] gives "a,b"; a null list leaves images empty.
    this.listImgUrl?.forEach {
        images = if (TextUtils.isEmpty(images))
            it
        else
            "$images,$it"
    }

    entity.images = images

    return entity
}
