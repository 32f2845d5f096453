/*
 * Sends asynchronous GET requests through one shared OkHttpClient with 30-second connect and read
 * timeouts. The URL is parsed, the params are appended as query parameters and the call is
 * enqueued. Network results are posted through a main-looper Handler, so the listener's onSuccess
 * or onError, followed by onFinish, runs on the main thread.
 */
package com.obbero.zijingcommentary.http.util;

import android.os.Handler;
import android.os.Looper;

import com.obbero.zijingcommentary.http.listener.OkHttpListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests whose answer body comes back as a string; the listener is called on the
 * main thread.
 */
public class OkHttpUtils {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs its callbacks on its own dispatcher threads, so posting through the main looper
     * is what lets listeners touch the UI.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    }

    public void get(String url, OkHttpListener listener) {
        get(url, new HashMap<>(), listener);
    }

    /**
     * GET url with params added as query parameters.
     */
    public void get(String url, Map<String, ?> params, OkHttpListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL that cannot be parsed is reported at once as code 400, on the calling thread
        // rather than posted, and no request is made.
        if (httpUrl == null) {
            listener.onError(400, "bad url: " + url);
            listener.onFinish();
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Values pass through String.valueOf, so a null value is sent as the text "null". For
            // example, {page=2} adds ?page=2.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    // Network failures such as no connection or a timeout arrive as code 500 with
                    // the exception's message, which may be null.
                    listener.onError(500, e.getMessage());
                    listener.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read here on the OkHttp thread before posting, so the main thread
                // does no network reading.
                String body = response.body() == null ? "" : response.body().string();
                handler.post(() -> {
                    // Any status outside 200–299 goes to onError with the raw body as its message.
                    // For example, a 404 gives onError(404, body).
                    if (response.isSuccessful()) {
                        listener.onSuccess(body);
                    } else {
                        listener.onError(code, body);
                    }
                    listener.onFinish();
                });
            }
        });
    }
}
