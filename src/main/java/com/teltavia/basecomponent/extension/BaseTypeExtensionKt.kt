/*
 * Holds small helpers on primitives and collections: null defaults, parity, bit tests,
 * percentages, copies into ArrayList and dp/sp conversion. All pixel conversions go through
 * SizeUtils, so the Int, Float and unit-string variants give the same results.
 */
package com.teltavia.basecomponent.extension

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.ln
import kotlin.random.Random

/**
 * @Description: 类型扩展：包括sp，dp，Collection的扩展，Boolean的扩展，泛型的拓展等
 */

/**
 *Collection 扩展函数 Start
 */

inline fun <T> Collection<T>.oddCount() = size.isOdd

inline fun <T> Collection<T>.evenCount() = size.isEven

/**
 * Integer division gives the lower middle: size 5 gives 2, size 4 gives 1, and an empty collection
 * gives 0 because -1 / 2 truncates to 0.
 */
inline fun <T> Collection<T>.centerIndex() = (size - 1) / 2

inline fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList<T>().apply { addAll(this@toArrayList) }

inline fun <T> Collection<T>.toMutableList(): MutableList<T> = ArrayList<T>().apply { addAll(this@toMutableList) }

/**
 * SparseArray keeps its keys in ascending order, so index 0 is the smallest key and size()-1 is
 * the largest.
 */
inline fun <T> SparseArray<T>.first(): T? {
    return get(keyAt(0))
}

inline fun <T> SparseArray<T>.last(): T? {
    return get(keyAt(size() - 1))
}

inline fun <reified T> List<T>?.orEmpty(): List<T> = this ?: ArrayList()

inline fun <T> List<T>.toArrayList(): ArrayList<T> {
    val arrayList = ArrayList<T>()
    this.forEach {
        arrayList.add(it)
    }
    return arrayList
}

fun Map<String, Any?>.renameKeyIfExist(name: String): String {
    // A key mapped to null counts as free; a taken name gets one random digit 0–9 appended, and
    // the check repeats on the new name, so a taken "id" can become "id7" or, if "id7" is also
    // taken, "id73".
    val rename = this[name]?.let { "$name${Random.nextInt(10)}" } ?: name
    return this[rename]?.let {
        renameKeyIfExist(rename)
    } ?: rename
}

/**
 *Collection 扩展函数 End
 */

/**
 * Boolean 拓展函数 Start
 */

inline fun Boolean?.orFalse(): Boolean = this ?: false

inline fun Boolean?.orTrue(): Boolean = this ?: true

infix inline fun Boolean?.or(defaultValue: Boolean): Boolean = this ?: defaultValue

/**
 * Boolean 拓展函数 End
 */

/**
 * Int,Long,Float 拓展函数 Start
 */
inline fun Int?.string() = this?.toString() ?: "0"

inline fun Int?.or(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}

/**
 * Negative values work too, because -3 % 2 is -1 and so is non-zero.
 */
inline val Int.isOdd get() = (this % 2 != 0)

inline val Int.isEven get() = (this % 2 == 0)

/**
 * Example: 1.percentage(4) gives 0.25 * 100 = 25.0; a zero denominator gives Infinity or NaN from
 * float division.
 */
inline fun Long.percentage(denominator: Long): Float = percentageValue(denominator) * 100

/**
 * True when every bit set in n is also set in the receiver: 0b1011 with n = 0b0011 gives true; n =
 * 0 always gives true.
 */
inline fun Long.binaryTrue(n: Long): Boolean = (and(n) == n)

/**
 * Computes floor(log2) + 1, so 8 gives 4 and 7 gives 3; the result is meaningful only for positive
 * values.
 */
inline fun Long.binaryBitCount(): Int {
    return (ln(toDouble()) / ln(2.0)).toInt() + 1
}


/**
 * Returns the receiver only when it is strictly above threshold: 0.greaterThanOr(0, 5) returns 5.
 */
fun Int.greaterThanOr(threshold: Int, other: Int): Int {
    return if (this <= threshold) other else this
}

inline fun Long.percentageValue(denominator: Long): Float = (1.0f * this) / denominator

inline fun Int.dp() = toFloat().dp()

inline fun Int.sp() = toFloat().sp()

inline fun Int.dpf() = toFloat().dpf()

inline fun Int.spf() = toFloat().spf()

/**
 * Only "dp" and "sp" are converted; any other unit, or null, returns the value unchanged.
 */
fun Int.px(unit: String? = "px"):Int{
    return when(unit){
        "dp"->dp()
        "sp"->sp()
        else -> this
    }
}

fun Float.dp(): Int = SizeUtils.dp2px(this)

fun Float.sp(): Int = SizeUtils.sp2px(this)

inline fun Float.dpf() = SizeUtils.dp2px(this).toFloat()

inline fun Float.spf() = SizeUtils.sp2px(this).toFloat()

/**
 * For units other than dp and sp, toInt truncates toward zero, so 2.9f gives 2.
 */
fun Float.px(unit: String? = "px") =
    when (unit) {
        "dp" -> this.dp()
        "sp" -> this.sp()
        else -> this.toInt()
    }



inline fun Int.greaterThanZeroOr(other: Int): Int = this.greaterThanOr(0, other)


/**
 * Int,Long,Float 拓展函数 End
 */

/**
 * View 拓展函数 Start
 */
inline fun IntArray.toViewBounds(view: View) =
    Rect(this[0], this[1], this[0] + view.width, this[1] + view.height)
/**
 * View 拓展函数 End
 */
