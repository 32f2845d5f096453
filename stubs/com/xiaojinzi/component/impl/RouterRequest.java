/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One navigation: where it goes ("scheme://host/path", also as {@link #uri}), who starts it and
 * what it carries. Interceptors read it and may pass on a changed copy made with
 * {@link #toBuilder()}.
 */
public class RouterRequest {

    /** The Context that starts the Activity. */
    public final Context context;
    /** The Fragment that starts the Activity, when the navigation was made with one. */
    public final Fragment fragment;
    public final String scheme;
    public final String host;
    public final String path;
    public final Uri uri;
    /** The extras of the Intent. */
    public final Bundle bundle;
    public final List<Integer> intentFlags;
    public final Bundle options;
    /** The request code, or null when none was asked for. */
    public final Integer requestCode;
    /** Interceptors given for this navigation only. */
    public final List<Class<? extends RouterInterceptor>> interceptors;
    public final Runnable afterStartAction;

    private RouterRequest(Builder builder) {
        context = builder.context;
        fragment = builder.fragment;
        scheme = builder.scheme;
        host = builder.host == null ? "" : builder.host;
        path = builder.path == null ? "" : builder.path;
        uri = Uri.parse(getUrl());
        bundle = builder.bundle;
        intentFlags = Collections.unmodifiableList(new ArrayList<>(builder.intentFlags));
        options = builder.options;
        requestCode = builder.requestCode;
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        afterStartAction = builder.afterStartAction;
    }

    /** The route key, "scheme://host/path", written as given (not percent-encoded). */
    public String getUrl() {
        return scheme + "://" + host + "/" + path;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.context = context;
        builder.fragment = fragment;
        builder.scheme = scheme;
        builder.host = host;
        builder.path = path;
        builder.bundle = new Bundle(bundle);
        builder.intentFlags.addAll(intentFlags);
        builder.options = options;
        builder.requestCode = requestCode;
        builder.interceptors.addAll(interceptors);
        builder.afterStartAction = afterStartAction;
        return builder;
    }

    @Override
    public String toString() {
        return "RouterRequest{" + getUrl() + "}";
    }

    public static class Builder {

        Context context;
        Fragment fragment;
        String scheme;
        String host;
        String path;
        Bundle bundle = new Bundle();
        final List<Integer> intentFlags = new ArrayList<>();
        Bundle options;
        Integer requestCode;
        final List<Class<? extends RouterInterceptor>> interceptors = new ArrayList<>();
        Runnable afterStartAction;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder scheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        /** The part after the host; a leading "/" is dropped. */
        public Builder path(String path) {
            this.path = trimSlash(path);
            return this;
        }

        /** "host/path": the host up to the first "/", the path after it. */
        public Builder hostAndPath(String hostAndPath) {
            String value = trimSlash(hostAndPath);
            int index = value.indexOf('/');
            if (index < 0) {
                host = value;
                path = "";
            } else {
                host = value.substring(0, index);
                path = value.substring(index + 1);
            }
            return this;
        }

        public Builder bundle(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
            return this;
        }

        public Builder addIntentFlags(int flags) {
            intentFlags.add(flags);
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Builder requestCode(Integer requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder addInterceptor(Class<? extends RouterInterceptor> interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder afterStartAction(Runnable afterStartAction) {
            this.afterStartAction = afterStartAction;
            return this;
        }

        public RouterRequest build() {
            return new RouterRequest(this);
        }

        private static String trimSlash(String value) {
            if (value == null) {
                return "";
            }
            while (value.startsWith("/")) {
                value = value.substring(1);
            }
            return value;
        }
    }
}
