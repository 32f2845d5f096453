/*
 * Formats a numeric points string by dividing it into units of 10,000 or 100,000,000 and choosing
 * a resource format with or without a fraction.
 */
package com.teltavia.mallcomponent.extension

import android.content.Context

import com.teltavia.mallcomponent.R

/**
 * Shortens large numbers with the 10k / 100m numeral word; non-numeric text is returned unchanged.
 */
fun String?.toNumberStringWithNumeralWord(context: Context): String {
    // Null yields "0"; text that does not parse as Int is returned as is.
    val intValue = this?.toIntOrNull() ?: return this ?: "0"
    return if (intValue >= 100000000) {
        val value = intValue.toFloat() / 100000000
        // E.g. "123456" gives 12.3456, so the fractional format is used; "20000" gives 2.0, so the
        // whole-number format gets 2.
        if (value.hasDecimalDigits()) {
            context.getString(R.string.mall_integral_100mf, value)
        } else {
            context.getString(R.string.mall_integral_100m, value.toInt())
        }
    } else if (intValue >= 10000) {
        val value = intValue.toFloat() / 10000
        if (value.hasDecimalDigits()) {
            context.getString(R.string.mall_integral_10kf, value)
        } else {
            context.getString(R.string.mall_integral_10k, value.toInt())
        }
    } else {
        intValue.toString()
    }
}

fun Float.hasDecimalDigits() = this % 1 != 0f
