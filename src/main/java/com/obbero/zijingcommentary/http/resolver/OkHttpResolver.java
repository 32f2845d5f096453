/*
 * Parses a JSON string into data of the given type with Gson. On a parse failure data stays null
 * and code becomes "-1"; on success code stays null.
 */
package com.obbero.zijingcommentary.http.resolver;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 功    能：接口解析基类
 */

public class OkHttpResolver<T> {
    public String code;
    public T data;

    public OkHttpResolver(@NonNull String json, Type type) {
        try {
            data = new Gson().fromJson(json, type);
        } catch (Exception e) {
            code = "-1";
            e.printStackTrace();
        }
    }
}
