/*
 * Turns any failure from a request into an exception with an int code and a message for the user.
 * handleException tests branches in order and the first match wins. It checks connectivity first,
 * then passes an ApiException through unchanged. Otherwise it picks a code and a string resource
 * by the throwable's type, falling back to 1000 with request_failed_tip. handleException sets the
 * message field after construction, so getMessage returns that text rather than the cause's own.
 */
package com.obbero.zijingcommentary.http.exception;

import android.util.MalformedJsonException;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.obbero.zijingcommentary.R;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    /**
     * Holds the HTTP status for an HttpException, one of the 1000–1007 codes from handleException,
     * or whatever a caller passes.
     */
    private final int code;
    /**
     * Not final because handleException overwrites it right after construction.
     */
    private String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // Starts as the cause's message, which may be null until handleException replaces it.
        this.message = throwable.getMessage();
    }

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }


    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // The offline check comes before every type test, so even an ApiException thrown while
        // offline is rewrapped as code 1007 with network_tip.
        if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
            ex = new ApiException(e, 1007);
            ex.message = Utils.getApp().getString(R.string.network_tip);
            return ex;
        } else if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code is the response's HTTP status, so a 404 response gives code 404 rather than
            // a 1000-range code.
            ex = new ApiException(httpException, httpException.code());
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            // The code is the same 1001 as the next two branches, but the text differs: a timeout
            // here shows request_failed_tip, while ConnectException shows network_tip.
            ex = new ApiException(e, 1001);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, 1001);
            ex.message = Utils.getApp().getString(R.string.network_tip);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ApiException(e, 1001);
            ex.message = Utils.getApp().getString(R.string.network_tip);
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new ApiException(e, 1007);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof NullPointerException) {
            ex = new ApiException(e, 1002);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof SSLHandshakeException || e instanceof SSLPeerUnverifiedException || e instanceof SSLException) {
            ex = new ApiException(e, 1003);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof ClassCastException) {
            ex = new ApiException(e, 1004);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof JsonSerializer || e instanceof NotSerializableException || e instanceof ParseException || e instanceof MalformedJsonException || e instanceof com.google.gson.stream.MalformedJsonException) {
            ex = new ApiException(e, 1005);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        } else if (e instanceof IllegalStateException) {
            ex = new ApiException(e, 1006);
            // This is the only branch that keeps the throwable's own message, which may be null.
            ex.message = e.getMessage();
            return ex;
        } else {
            ex = new ApiException(e, 1000);
            ex.message = Utils.getApp().getString(R.string.request_failed_tip);
            return ex;
        }
    }
}
