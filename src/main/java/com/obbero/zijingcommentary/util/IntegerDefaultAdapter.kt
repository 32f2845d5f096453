/*
 * Gson adapter for Int that writes integers as plain JSON primitives and reads them leniently.
 * Empty strings, the string "null" and a null element become 0, and any other value that is not an
 * integer fails with JsonSyntaxException. Each override only delegates to a public helper that
 * does the work.
 */
package com.obbero.zijingcommentary.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Int类型 适配器
 */
internal class IntegerDefaultAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {
    override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return serializeInteger(src, typeOfSrc, context)
    }

    fun serializeInteger(integer: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(integer)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int? {
        return deserializeInteger(json, typeOfT, context)
    }

    fun deserializeInteger(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int? {
        try {
            // asString throws on non-primitive elements, and the empty catch lets the second try
            // report the error instead. For example, "" gives 0, "12" gives 12, and "abc" makes
            // asInt throw, which is rethrown as JsonSyntaxException.
            if (json?.asString.equals("") || json?.asString.equals("null")) {
                return 0
            }
        } catch (e: Exception) {
        }

        try {
            return json?.asInt ?: 0
        } catch (e: Exception) {
            throw JsonSyntaxException(e)
        }

    }

}
