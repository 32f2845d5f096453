package com.obbero.zijingcommentary.base.mvp;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the models that post a JSON body.
 */
public class BaseModel {

    /**
     * A JSON body: a String is sent as it is, anything else as its Gson form.
     */
    protected RequestBody getBody(Object body) {
        String json = body instanceof String ? (String) body : new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
