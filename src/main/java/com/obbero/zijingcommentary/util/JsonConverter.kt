package com.obbero.zijingcommentary.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson round trips for the gateway's untyped answers: an object to JSON and JSON back to a bean
 * or a list of beans.
 */
object JsonConverter {

    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String, cls: Class<T>): T = gson.fromJson(json, cls)

    @JvmStatic
    fun <T> fromJsonList(json: String, cls: Class<T>): MutableList<T> =
            gson.fromJson(json, TypeToken.getParameterized(List::class.java, cls).type)
}
