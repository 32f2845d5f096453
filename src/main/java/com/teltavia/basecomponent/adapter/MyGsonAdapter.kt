package com.teltavia.basecomponent.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a JSON list leniently: anything that is not an array (null, "", an object) becomes an
 * empty list, and an element that cannot be read is left out.
 */
class MyGsonAdapter : JsonDeserializer<List<Any?>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): List<Any?> {
        val list = ArrayList<Any?>()
        if (json == null || !json.isJsonArray) return list
        val elementType = (typeOfT as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) ?: Any::class.java
        json.asJsonArray.forEach { element ->
            kotlin.runCatching { context.deserialize<Any?>(element, elementType) }
                .onSuccess { list.add(it) }
        }
        return list
    }
}
