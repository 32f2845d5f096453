/*
 * Extension helpers that turn null or unparsable strings into defaults such as "", false or 0,
 * test strings against shared regex patterns, parse JSON through GsonUtils, handle Base64 and MD5,
 * and build styled SpannableStrings. Further helpers rewrite image URLs, launch a system crop
 * screen from a suspend call, and resolve router fragments. Many helpers route a null receiver
 * through orEmpty first, so they work on "" instead of throwing. All the span helpers attach with
 * SPAN_INCLUSIVE_EXCLUSIVE and take start/end offsets, which connectString or findSubStringIndexes
 * can produce.
 */
package com.teltavia.basecomponent.extension

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLRegexPatterns
import com.xiaojinzi.component.impl.FragmentNavigator
import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets

/**
 * 是否为空，为空返回空字符串
 */
fun Editable?.orEmpty() = this?.toString() ?: ""

/**
 * 是否为空，为空返回空字符串
 */
fun CharSequence?.orEmpty() = this?.toString() ?: ""

/**
 * 判断是否以“http://”或“https://”开头
 */
fun String?.isUrl(): Boolean = this?.startsWith("http://").orFalse() || this?.startsWith("https://").orFalse()

/**
 * 判断是否为图片链接
 */
fun String?.isImageUrl(): Boolean = this?.let {
    // matches requires the whole string to fit IMAGE_URL, not just a substring; a null receiver
    // never reaches the regex.
    XHLRegexPatterns.IMAGE_URL.matches(it)
}.orFalse()

/**
 * 判断是否为html链接
 */
fun String?.isHtmlResourceFileUrl(): Boolean = this?.let {
    XHLRegexPatterns.HTML_RESOURCE_URL.matches(it)
}.orFalse()

/**
 * 获取html地址中的后缀名
 */
fun String?.htmlResourceFileExtension(): String {
    // orEmpty turns null into "" before matching; the result is "" when the whole string does not
    // match or the "ext" group has no value.
    return XHLRegexPatterns.HTML_RESOURCE_URL.matchEntire(orEmpty())?.groups?.get("ext")?.value.orEmpty()
}

/**
 * 获取图片地址中的后缀名
 */
fun String?.imageExtension(): String {
    return XHLRegexPatterns.IMAGE_URL.matchEntire(orEmpty())?.groups?.get("ext")?.value.orEmpty()
}

/**
 * 判断是否为颜色
 */
fun String?.isColor(): Boolean = this?.let {
    XHLRegexPatterns.COLOR.matches(it)
}.orFalse()

/**
 * 输出int字符串，如果不能转换为整型则返回默认值的字符串，默认为0的字符串
 * @receiver 原始字符串
 * @param defaultValue 默认int值
 * @return int字符串
 */
fun String?.intValueString(defaultValue: Int = 0): String = this.toIntOrDefault(defaultValue).toString()

/**
 * 输出int值，如果不能转换为整型则返回默认值
 * @receiver 原始字符串
 * @param value 默认int值
 * @return int值
 */
fun String?.toIntOrDefault(value: Int = 0): Int {
    // toIntOrNull already yields null for text like "1.5" or "abc", so those cases and null all
    // return value; "12" returns 12.
    return { this?.toIntOrNull() ?: value }.catchWithDefaultValue(value)
}

/**
 * 获取Boolean
 */
fun String?.toBooleanOrDefault(defaultValue: Boolean = false) = this?.toBoolean() ?: defaultValue

/**
 * 获取为true或false的boolean
 */
fun String?.booleanOrTrue() = this.toBooleanOrDefault(true)

/**
 * 获取为true或false的boolean
 */
fun String?.booleanOrFalse() = this.toBooleanOrDefault(false)

/**
 * 如果非空则执行
 */
inline fun String?.ifNotEmpty(operation: (String) -> Unit) {
    // Only null and "" are skipped; a blank string such as " " still runs operation.
    if (this.isNullOrEmpty().not()) {
        operation(this.orEmpty())
    }
}

/**
 * 满足条件时返回option，否则返回原字符串
 */
fun String?.takeIf(option: String, condition: (String) -> Boolean): String {
    val string = orEmpty()
    // Returns option when condition holds, unlike the standard takeIf; e.g. null.takeIf("x") {
    // it.isEmpty() } gives "x", while "a" gives "a".
    return if (!condition(string)) string else option
}

/**
 * 判断是否任意匹配
 * @receiver 判断的字符串
 * @param string 列表字符串
 * @return 是否存在匹配的字符串
 */
fun String?.matchAny(vararg string: String): Boolean = string.any { it == this }

/**
 * 去除html
 */
fun String?.excludeHtml(): String = orEmpty().replace(XHLRegexPatterns.HTML_FILTER, "")

/**
 * 去除url
 */
fun String?.excludeURL(): String = orEmpty().replace(XHLRegexPatterns.URL_FILTER, "")

/**
 * json字符串对象的转换
 */
fun <T> String?.toObject(objectClass: Class<T>): T = GsonUtils.fromJson(this, objectClass)

/**
 * json字符串对象的转换
 */
fun <T> String?.toObject(type: Type): T = GsonUtils.fromJson(this, type)

/**
 * json字符串对象的转换安全模式
 */
fun <T> String?.toObjectSafely(objectClass: Class<T>): T? {
    // Any exception from parsing is logged and mapped to null, so a null result can mean either
    // bad JSON or a parse that produced nothing.
    return try {
        toObject(objectClass)
    } catch (e: Exception) {
        LogUtils.e(e)
        null
    }
}

/**
 * json字符串对象的转换安全模式
 */
fun <T> String?.toObjectSafely(type: Type): T? {
    return try {
        GsonUtils.fromJson(this, type)
    } catch (e: Exception) {
        LogUtils.e(e)
        null
    }
}

/**
 * json字符串对象的转换，类型取自调用处的类型参数
 */
inline fun <reified T> String?.toObject(): T = toObject(object : TypeToken<T>() {}.type)

/**
 * json字符串对象的转换安全模式，类型取自调用处的类型参数
 */
inline fun <reified T> String?.toObjectSafely(): T? = toObjectSafely(object : TypeToken<T>() {}.type)

/**
 * 两个字符串选择其中一个不为空的，优先第一个
 */
infix fun String?.alternative(alternative: String?): String {
    // An empty string counts as absent, just like null: "" alternative "b" gives "b", and null
    // alternative null gives "".
    return if (this.isNullOrEmpty().not()) {
        orEmpty()
    } else {
        alternative.orEmpty()
    }
}

/**
 * value为base64解码
 */
fun String?.base64Decode(): String? {
    // Null or empty input returns "", not null, even though the return type allows null.
    if (isNullOrEmpty()) return orEmpty()
    return try {
        Base64.decode(this, Base64.DEFAULT).toString(Charsets.UTF_8)
    } catch (e: Exception) {
        // When Base64.decode rejects the input, the receiver comes back unchanged, so callers get
        // the same string for undecodable text.
        this
    }
}

/**
 * value为base64图片解码
 */
fun String?.base64ImageDecode(): Bitmap? {
    if (isNullOrEmpty()) return null

    // Only the PNG data-URI prefix is stripped; Base64 errors are not caught here, and
    // decodeByteArray returns null when the bytes do not form an image.
    val decodedString = Base64.decode(this.replace("data:image/png;base64,", ""), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}

/**
 * 获取字符串的MD5（32位，小写）
 */
fun String.toMD5(): String {
    return try {
        val instance = java.security.MessageDigest.getInstance("MD5")
        val charset = java.nio.charset.Charset.forName("UTF-8")
        instance.update(toByteArray(charset))
        val messageDigest = instance.digest()
        val stringBuilder = StringBuilder()
        for (element in messageDigest) {
            // Bytes are signed, so masking with 0xFF maps them to 0..255; e.g. byte -1 becomes
            // 255, which prints as "ff".
            val num = element.toInt() and 0xFF
            val string = Integer.toString(num, 16)
            // Single-digit values are padded, e.g. 10 gives "a" and is written "0a", so 16 bytes
            // always give 32 lowercase hex characters.
            if (string.length == 1) {
                stringBuilder.append(0)
            }
            stringBuilder.append(string)
        }
        stringBuilder.toString()
    } catch (e: Exception) {
        // On any digest failure the original text is returned instead of a hash.
        this
    }
}

/**
 * 增加数量
 */
fun String.increaseNumber(step: Int = 1): String {
    // Non-numeric text is returned as is: "5".increaseNumber(2) gives "7", and "abc" gives "abc".
    return { this.toIntOrNull()?.let { it + step }?.toString() ?: this }.catchWithDefaultValue(this)
}

/**
 * Appends one string to a copy of the array: arrayOf("a") * "b" gives ["a", "b"]; together with
 * String.times this allows "a" * "b" * "c".
 */
operator fun Array<String>.times(another: String) = arrayOf(*this, another)

operator fun Array<String>.times(another: Array<String>) = arrayOf(*this, *another)

fun Array<String>.spannableString(init: (SpannableString, Array<String>) -> Unit): SpannableString {
    // The pieces are joined with no separator, and the original array is passed to init so it can
    // compute offsets from the piece lengths.
    val string = SpannableString(joinToString(""))
    init(string, this)
    return string
}

fun String.spannableString(init: (SpannableString) -> Unit): SpannableString {
    val string = SpannableString(this)
    init(string)
    return string
}

fun String.findSubStringIndexes(subString: String): List<Int> {
    val positions = mutableListOf<Int>()
    // subString is compiled as a regex, so characters like "." or "(" act as pattern syntax; the
    // list holds the start offset of each non-overlapping match, in order.
    val pattern = Pattern.compile(subString)
    val matcher = pattern.matcher(this)

    while (matcher.find()) {
        positions.add(matcher.start())
    }
    return positions
}

fun List<String>.connectString(operation: (string: String, indexes: List<Pair<Int, Int>>) -> SpannableString): SpannableString {
    val stringBuilder = StringBuilder()
    val indexes = mutableListOf<Pair<Int, Int>>()
    forEach {
        // Each pair is the half-open [start, end) range of one piece in the joined text: ["ab",
        // "cde"] gives (0, 2) and (2, 5), which fit the span helpers' start/end.
        indexes.add(Pair(stringBuilder.length, stringBuilder.length + it.length))
        stringBuilder.append(it)
    }
    val string = stringBuilder.toString()

    return operation(string, indexes)
}


fun SpannableString.image(start: Int, end: Int, drawable: Drawable): ImageSpan {
    // This helper and the ones below return the span they attach, so a caller can later pass it to
    // removeSpan.
    val span = ImageSpan(drawable)
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.clickable(start: Int, end: Int, color: Int, underline: Boolean = true, onClickCallback: () -> Unit = {}): ClickableSpan {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickCallback()
        }

        // Color and underline are set after super so they override the default link look; clicks
        // only arrive if the TextView uses a movement method such as LinkMovementMethod.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = underline
        }
    }
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.color(start: Int, end: Int, color: Int): ForegroundColorSpan {
    val span = ForegroundColorSpan(color)
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.relativeSize(start: Int, end: Int, size: Float): RelativeSizeSpan {
    // size multiplies the current text size, e.g. 1.5f is 150 %; absoluteSize below takes a size
    // in pixels.
    val span = RelativeSizeSpan(size)
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.absoluteSize(start: Int, end: Int, size: Int): AbsoluteSizeSpan {
    val span = AbsoluteSizeSpan(size)
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.strikethrough(start: Int, end: Int): StrikethroughSpan {
    val span = StrikethroughSpan()
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.underline(start: Int, end: Int): UnderlineSpan {
    val span = UnderlineSpan()
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun SpannableString.bold(start: Int, end: Int): StyleSpan {
    val span = StyleSpan(Typeface.BOLD)
    setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}

fun String.checkImageUrl(imageSuffix: String?): String {
    // The suffix is appended only if the URL does not end in .jpg or .png, has no "?", and the
    // suffix is non-empty; e.g. "a/b" with "!s" gives "a/b!s", while "a/b.png" is unchanged.
    return if (!endsWith(".jpg") && !endsWith(".png") && !contains("?") && !TextUtils.isEmpty(imageSuffix)) {
        this + imageSuffix
    } else {
        this
    }
}

fun String.checkImageUrlResolvingPower(detailSuffix: String?): String {
    // If the URL contains a size marker such as "_200x300", every copy of that exact marker is
    // removed ("img_200x300.jpg" gives "img.jpg"); otherwise checkImageUrl runs with detailSuffix.
    val compile = Pattern.compile("_[0-9]+x[0-9]+")
    val matcher = compile.matcher(this)
    return if (matcher.find()) {
        replace(matcher.group(), "")
    } else {
        checkImageUrl(detailSuffix)
    }
}


suspend fun String?.cropImg(
    aspectX: Int = 1,
    aspectY: Int = 1,
    cropWidth: Int = 0,
    cropHeight: Int = 0
): String {

    // A null path or a missing file returns "" before any intent is started.
    if (null == this) return ""

    val cropIntent = Intent("com.android.camera.action.CROP")

    val originalFile = File(this)
    if (!originalFile.exists()) {
        return ""
    }
    val uriForFile = UriUtils.file2Uri(originalFile)

    // The crop app needs both grants to read the source uri and to write its output.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    cropIntent.setDataAndType(uriForFile, "image/*")
    cropIntent.putExtra("crop", "true")
    // aspectX aspectY 是宽高的比例
    cropIntent.putExtra("aspectX", aspectX)
    cropIntent.putExtra("aspectY", aspectY)
    // outputX outputY 是裁剪图片宽高
    if (cropWidth > 0) {
        cropIntent.putExtra("outputX", cropWidth)
    }
    if (cropHeight > 0) {
        cropIntent.putExtra("outputY", cropHeight)
    }

    cropIntent.putExtra("circleCrop", true)

    // On Android R and later the output goes to the public Pictures folder, and before that to the
    // app's external cache; the name includes the current time in milliseconds.
    val destinationFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path,
            "crop_${System.currentTimeMillis()}.png"
        ).also {
            cropIntent.putExtra(
                //In below line we are passing uri of destination
                MediaStore.EXTRA_OUTPUT,
                android.net.Uri.parse("file://" + it.absolutePath)
            )
        }
    } else {
        File(Utils.getApp().externalCacheDir?.absolutePath, "crop_${System.currentTimeMillis()}.png")
            .also {
                cropIntent.putExtra(
                    //In below line we are passing uri of destination
                    MediaStore.EXTRA_OUTPUT,
                    android.net.Uri.parse("file://" + it.absolutePath)
                )
            }
    }

    // suspendCoroutine resumes exactly once, with the result code from the crop screen;
    // UtilsTransActivity hosts the result callback and is finished right after resuming.
    return suspendCoroutine { con ->
        UtilsTransActivity.start(object : UtilsTransActivity.TransActivityDelegate() {
            override fun onCreated(activity: UtilsTransActivity, savedInstanceState: Bundle?) {
                super.onCreated(activity, savedInstanceState)
                activity.apply {
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        con.resume(result.resultCode)
                        finish()
                    }.apply {
                        launch(cropIntent)
                    }
                }
            }
        })
    }.let {
        // Only RESULT_OK returns the destination path; a cancel or any other code gives "". The
        // file's existence is not checked.
        if (it == Activity.RESULT_OK) {
            destinationFile.absolutePath
        } else {
            ""
        }
    }
}

/**
 * 是否数字和字母混合
 */
fun String.isLetterDigit(): Boolean {
    // p and l are flags: p is set when a digit is seen and l when a letter is seen, so both must
    // appear, e.g. "abc123" passes the first check and "abcdef" does not.
    var p = 0
    var l = 0
    this.forEach {
        when {
            it.isDigit() -> p = 1
            it.isLetter() -> l = 1
            else -> {

            }
        }
    }
    if (p + l == 2) {
        // isDigit/isLetter also accept non-ASCII characters, but this regex then allows only 6 to
        // 20 ASCII letters and digits, so "a1" fails on length.
        val regex = "^[a-zA-Z0-9]{6,20}$".toRegex()
        return regex.matches(this)
    }
    return false

}

// 输出格式化的时间，如yyyyMMddHHmmss
fun Long.timestamp(format: String = "yyyyMMddHHmmss"): String {
    val date = Date(this)
    // A new SimpleDateFormat is made on each call and uses the default locale and time zone, so
    // the same Long can print differently on other devices.
    return SimpleDateFormat(format).format(date)
}

fun String.isEmail(): Boolean {
    if (this.isEmpty()) {
        return false
    }
    // matches() requires the whole string to fit the pattern, not just a part of it.
    return Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(this)
        .matches()
}

fun String.settingPhone(): String {
    if (isNotEmpty() && length == 11) {
        // Only 11-character strings made of digits match; the first 3 and last 4 digits are kept,
        // e.g. "13812345678" gives "138****5678".
        return replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2");
    }
    return this
}

fun String.getRouterFragment(dsl: FragmentNavigator.() -> FragmentNavigator = { this }): Fragment? {
    // dsl must return the navigator that navigate is called on; the result is null when navigation
    // yields no fragment.
    return PrivacyReplaceMethodUtils.with(this).dsl().navigate()
}

/**
 * A default argument is evaluated at call time, so when the caller omits defaultFragment, a
 * BlankFragment is created even if navigation succeeds.
 */
fun String.getRouterFragmentNotNull(
    defaultFragment: Fragment = BlankFragment.newInstance(this),
    dsl: FragmentNavigator.() -> Unit = {}
): Fragment {
    return PrivacyReplaceMethodUtils.with(this).apply {
        dsl()
    }.navigate() ?: defaultFragment
}

/**
 * 值为空, 则使用value
 */
fun String?.orElse(value: String? = ""): String {
    // Delegates to alternative, so both null and "" fall back to value, and a null value gives "".
    return this.alternative(value)
}

fun String?.checkIsChinese(): Boolean {
    // find() succeeds if any single character lies in U+4E00..U+9FA5; one such character anywhere
    // is enough.
    val pattern = Pattern.compile("[\u4e00-\u9fa5]")
    val matcher = pattern.matcher(this)
    return matcher.find()
}

fun String.from16to2(): String {
    // The text is parsed as hex and left-padded to 8 binary digits: "a" gives 10, "1010", then
    // "00001010". Values above 0xFF are longer, since repeat with a negative count does nothing.
    val valueInt = this.toInt(16)
    val bin = Integer.toBinaryString(valueInt)
    var fillZero = 8 - bin.length
    val pre = buildString {
        repeat(fillZero) {
            append("0")
        }
    }
    return pre + bin

}

/**
 * Starts an array from two strings, so later times calls can keep appending to it.
 */
operator fun String.times(another: String) = arrayOf(this, another)
