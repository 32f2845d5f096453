/*
 * Adapts RxJava's Observer to three hooks. onNext goes to onSuccess, any error becomes
 * onError(code, message), and both completion and error end in onFinish.
 */
package com.obbero.zijingcommentary.http.observer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.http.response.ResponseError;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class DefaultObserver<T> implements Observer<T> {

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // For an HTTP error, the error body is parsed as ResponseError JSON. For example, a 404
        // with body {"message":"gone"} gives onError(404, "gone"), and an empty message gives an
        // empty string.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ResponseBody errorBody = httpException.response().errorBody();

            try {
                ResponseError responseError = new Gson().fromJson(errorBody.string(), ResponseError.class);
                onError(httpException.code(), TextUtils.isEmpty(responseError.getMessage()) ? "" : responseError.getMessage());
            } catch (Exception ex) {
                ex.printStackTrace();
                // A null or unparsable error body falls back to code 500 with the exception's
                // message, as does any non-HTTP failure below.
                onError(500, e.getMessage());
            }
        } else {
            onError(500, e.getMessage());
        }
        onFinish();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(int code, String errorMsg);

    protected abstract void onFinish();
}
