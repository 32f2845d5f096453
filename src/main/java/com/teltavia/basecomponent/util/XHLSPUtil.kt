/*
 * Gives two ways to reach the same preferences file, the one named Configs.spName: a lazily
 * created SPUtils wrapper and the raw SharedPreferences for a context. The put extensions are
 * members of this object, so callers must be inside it or use with(XHLSPUtil) to call them.
 */
package com.teltavia.basecomponent.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.SPUtils
import com.teltavia.basecomponent.config.Configs
import kotlin.jvm.JvmStatic

object XHLSPUtil {
    /**
     * Reads Configs.spName only once, on the first spu() call.
     */
    private val mSPUtils by lazy { SPUtils.getInstance(Configs.spName) }

    @JvmStatic
    fun spu(): SPUtils {
        return mSPUtils
    }

    @JvmStatic
    fun sp(context: Context): SharedPreferences {
        return context.getSharedPreferences(Configs.spName, Context.MODE_PRIVATE)
    }

    @SuppressLint("ApplySharedPref")
    fun SharedPreferences.put(key: String, value: String) {
        // apply() updates memory at once and writes to disk in the background, so a process death
        // right after the call can lose the value.
        edit().putString(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun SharedPreferences.put(key: String, value: Int) {
        edit().putInt(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun SharedPreferences.put(key: String, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun SharedPreferences.put(key: String, value: Long) {
        edit().putLong(key, value).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun SharedPreferences.put(key: String, value: Float) {
        edit().putFloat(key, value).apply()
    }
}
