package com.obbero.zijingcommentary.util;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds JSON request bodies for the callers that are not models (BaseModel.getBody does the
 * same for the models).
 */
public class RequestUtils {
    private static final RequestUtils INSTANCE = new RequestUtils();

    private RequestUtils() {
    }

    public static RequestUtils getInstance() {
        return INSTANCE;
    }

    public RequestBody getBody(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }
}
