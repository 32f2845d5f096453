/*
 * Turns text like "4dp" or "12sp" into a pixel size. It takes the part before the first unit
 * marker and converts it with px for that unit; text with no unit gives 0.
 */
package com.teltavia.basecomponent.extension

import android.text.TextUtils

//主要提供字符串【类型】转化扩展

/**
 * String -> Dimension
 * 提取数字 用于xml中框架格式为数字+'dp'/'sp'格式时定义的类型数值
 * */
fun String.toAndroidDimensionPixelSize(): Int {
    // 4dp
    var eign = "dp"
    // "dp" is tested first. "1.5dp" is not digits only, so it takes the float path.
    var value: String? = if (contains("dp")) {
        this.split("dp")[0]
    } else if (contains("sp")) {
        eign = "sp"
        this.split("sp")[0]
    } else {
        "0"
    }
    return (try {
        if (value?.let { TextUtils.isDigitsOnly(it) }.orFalse()) {
            (value?.toIntOrNull() ?: 0).px(eign)
        }
        else{
            (value?.toFloatOrNull() ?: 0f).px(eign)
        }
    } catch (e: Exception) {
        // The failure is printed, and the result falls back to 0.
        e.printStackTrace()
        null
    }) ?: 0
}
