/*
 * Parses a JSON string with a new Gson into the given Type and keeps the result in the public data
 * field.
 */
package com.obbero.zijingcommentary.bean.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class BaseColumn<T> {
    public T data;

    public BaseColumn(@NonNull String source,Type type) {
        data = new Gson().fromJson(source, type);
    }
}
