/*
 * Helpers for color ints: changing and reading alpha, deciding light or dark by contrast, and
 * converting to and from drawables and strings. Before any contrast check a translucent color is
 * forced to alpha 255, because ColorUtils.calculateContrast rejects a background that is not
 * opaque. toColor never throws and returns defaultColor when the input is empty or unparsable.
 */
package com.teltavia.basecomponent.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.graphics.ColorUtils

inline fun Int.changeAlpha(alpha: Int): Int {
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}

/**
 * 获取颜色透明度，0（完全透明）- 255（完全不透明）
 */
inline fun Int.alpha() = Color.alpha(this)

/**
 *是否為透明顏色
 */
inline fun Int.isTransparent() = alpha() != 255

/**
 *是否為淺色
 */
inline fun Int.isLightColor(): Boolean {
    val color = if (isTransparent()) changeAlpha(255) else this

    // A color counts as light when black gives it higher contrast than white does.
    return ColorUtils.calculateContrast(
        Color.WHITE, color
    ) < ColorUtils.calculateContrast(Color.BLACK, color)
}

/**
 *是否為深色
 */
inline fun Int.isDarkColor() = !isLightColor()

/**
 * 使用白色背景的图标才清晰
 */
inline fun Int.useLightForegroundColor(): Boolean {
    val color = if (isTransparent()) changeAlpha(255) else this
    // White foreground is chosen when its contrast ratio against the color is at least 4.2.
    return ColorUtils.calculateContrast(Color.WHITE, color) >= 4.2
}

inline fun Int.useDarkForegroundColor() = !useLightForegroundColor()

/**
 * Int --> ColorDrawable
 */
inline fun Int.toColorDrawable() = ColorDrawable(this)

/**
 * Int --> 十六进制Color
 */
inline fun Int.toColorString() =
    String.format("#%08x", this.toLong() and 0xffffffffL)

/**
 * 根据代码 Color Int
 */
inline fun String?.toColor(defaultColor: Int = Color.WHITE) =
    if (this.isNullOrEmpty()) defaultColor
    else try {
        this.run {
            // Adds a missing "#", so "ff0000" parses like "#ff0000"; malformed input falls back to
            // defaultColor.
            Color.parseColor(if (startsWith("#")) this else "#$this")
        }
    } catch (e: Exception) {
        defaultColor
    }

/**
 * Int.MIN_VALUE and Int.MAX_VALUE become 0, which is fully transparent; all other values pass
 * through unchanged.
 */
inline fun Int.orTransparent(): Int = if (this == Int.MIN_VALUE || this == Int.MAX_VALUE) 0 else this
