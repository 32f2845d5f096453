/*
 * Retrofit asks this factory for a converter for each body type. It answers only when the type is
 * exactly String and returns null otherwise, so Retrofit moves on to the next registered factory,
 * such as Gson.
 */
package com.obbero.zijingcommentary.http.factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts String request and response bodies as plain text.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an exact class match, so a wrapped or generic type such as List<String> is not
        // handled here.
        if (String.class.equals(type)) {
            // string() reads the whole body into memory and closes it.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return (Converter<String, RequestBody>) value -> RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value);
        }
        return null;
    }
}
