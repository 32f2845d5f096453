/*
 * Compares lists element by element in order, and loops over SparseArray values in ascending key
 * order.
 */
package com.teltavia.basecomponent.extension

import android.util.SparseArray

infix fun <T> List<T>.deepEquals(other: List<T>): Boolean = if (size != other.size) false
else asSequence().mapIndexed { index, t -> t == other[index] }.all { it }

inline fun <T> SparseArray<T>.forEach(action: (T) -> Unit): Unit {
    // An empty array gives the range 0..-1, so the action never runs.
    for (index in 0..(size() - 1)) {
        val key = keyAt(index)
        action(get(key))
    }
}
