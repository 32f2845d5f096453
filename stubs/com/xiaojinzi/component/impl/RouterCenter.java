/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.interceptor.InterceptorBean;
import com.xiaojinzi.component.support.RouterInterceptorCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The route table and the global interceptors, and the run of one navigation: global
 * interceptors, the request's own, the target route's page interceptors (each group by priority,
 * higher first), then the start of the route's Activity.
 */
public final class RouterCenter {

    /** What becomes of one navigation; exactly one method is called, on the main thread. */
    public interface Listener {
        /** The Activity was started (a navigation without a result). */
        void onStarted(RouterRequest finalRequest);

        /** The Activity started for a result has finished with it. */
        void onResult(RouterRequest finalRequest, int resultCode, Intent data);

        void onError(Throwable error);

        void onCancel();
    }

    private static final Map<String, RouterBean> ROUTES = new HashMap<>();
    private static final List<InterceptorBean> GLOBAL_INTERCEPTORS = new ArrayList<>();
    private static final Random RANDOM = new Random();

    private RouterCenter() {
    }

    /** Empties the route table and the global interceptors. */
    public static synchronized void clear() {
        ROUTES.clear();
        GLOBAL_INTERCEPTORS.clear();
    }

    public static synchronized void registerRoutes(Map<String, RouterBean> routes) {
        ROUTES.putAll(routes);
    }

    public static synchronized RouterBean findRoute(String url) {
        return ROUTES.get(url);
    }

    public static synchronized void addGlobalInterceptors(List<InterceptorBean> interceptors) {
        GLOBAL_INTERCEPTORS.addAll(interceptors);
        // A stable sort: equal priorities keep the order they came in.
        GLOBAL_INTERCEPTORS.sort((a, b) -> Integer.compare(b.priority, a.priority));
    }

    /** Runs the navigation of request; forResult starts the Activity for a result. */
    public static void navigate(RouterRequest request, boolean forResult, Listener listener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> navigate(request, forResult, listener));
            return;
        }
        Navigation navigation = new Navigation(forResult, listener);
        try {
            synchronized (RouterCenter.class) {
                for (InterceptorBean bean : GLOBAL_INTERCEPTORS) {
                    navigation.interceptors.add(bean.interceptor);
                }
            }
            for (Class<? extends RouterInterceptor> clazz : request.interceptors) {
                navigation.interceptors.add(RouterInterceptorCache.getInterceptorByClass(clazz));
            }
        } catch (RuntimeException e) {
            navigation.error(e);
            return;
        }
        new RealChain(navigation, 0, request).proceed(request);
    }

    /** The Activity a Context stands for, unwrapping ContextWrappers, or null. */
    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static final class Navigation {
        final boolean forResult;
        final Listener listener;
        final List<RouterInterceptor> interceptors = new ArrayList<>();
        boolean pageInterceptorsAdded;
        boolean finished;

        Navigation(boolean forResult, Listener listener) {
            this.forResult = forResult;
            this.listener = listener;
        }

        void started(RouterRequest finalRequest) {
            if (!finished) {
                finished = true;
                listener.onStarted(finalRequest);
            }
        }

        void result(RouterRequest finalRequest, int resultCode, Intent data) {
            if (!finished) {
                finished = true;
                listener.onResult(finalRequest, resultCode, data);
            }
        }

        void error(Throwable error) {
            if (!finished) {
                finished = true;
                listener.onError(error);
            }
        }

        void cancel() {
            if (!finished) {
                finished = true;
                listener.onCancel();
            }
        }
    }

    private static final class RealChain implements RouterInterceptor.Chain {
        private final Navigation navigation;
        private final int index;
        private final RouterRequest request;
        private boolean proceeded;

        RealChain(Navigation navigation, int index, RouterRequest request) {
            this.navigation = navigation;
            this.index = index;
            this.request = request;
        }

        @Override
        public RouterRequest request() {
            return request;
        }

        @Override
        public void proceed(RouterRequest next) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> proceed(next));
                return;
            }
            if (proceeded || navigation.finished) {
                return;
            }
            proceeded = true;
            RouterRequest current = next == null ? request : next;
            List<RouterInterceptor> interceptors = navigation.interceptors;
            if (index >= interceptors.size() && !navigation.pageInterceptorsAdded) {
                navigation.pageInterceptorsAdded = true;
                RouterBean bean = findRoute(current.getUrl());
                if (bean != null && bean.getPageInterceptors() != null) {
                    List<PageInterceptorBean> pageInterceptors = new ArrayList<>(bean.getPageInterceptors());
                    pageInterceptors.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
                    try {
                        for (PageInterceptorBean pageInterceptor : pageInterceptors) {
                            interceptors.add(RouterInterceptorCache.getInterceptorByClass(pageInterceptor.getInterceptorClass()));
                        }
                    } catch (RuntimeException e) {
                        navigation.error(e);
                        return;
                    }
                }
            }
            if (index < interceptors.size()) {
                try {
                    interceptors.get(index).intercept(new RealChain(navigation, index + 1, current));
                } catch (Exception e) {
                    navigation.error(e);
                }
            } else {
                start(navigation, current);
            }
        }
    }

    private static void start(Navigation navigation, RouterRequest request) {
        RouterBean bean = findRoute(request.getUrl());
        if (bean == null || bean.getTargetClass() == null) {
            navigation.error(new IllegalArgumentException("no route for " + request.getUrl()));
            return;
        }
        Fragment fragment = request.fragment;
        Context context = request.context;
        if (fragment != null) {
            if (!fragment.isAdded() || fragment.getActivity() == null) {
                navigation.cancel();
                return;
            }
            context = fragment.getActivity();
        }
        if (context == null) {
            navigation.error(new IllegalStateException("no Context to start " + request.getUrl()));
            return;
        }
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            navigation.cancel();
            return;
        }
        Intent intent = new Intent(context, bean.getTargetClass());
        intent.putExtras(request.bundle);
        for (Integer flags : request.intentFlags) {
            intent.addFlags(flags);
        }
        if (navigation.forResult) {
            if (!(activity instanceof FragmentActivity)) {
                navigation.error(new IllegalStateException("a result needs a FragmentActivity to start " + request.getUrl()));
                return;
            }
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            int requestCode = request.requestCode != null ? request.requestCode : randomRequestCode();
            while (RouterFragment.isWaiting(fragmentActivity, requestCode)) {
                requestCode = randomRequestCode();
            }
            try {
                RouterFragment.start(fragmentActivity, intent, requestCode, request.options, new RouterFragment.ResultListener() {
                    @Override
                    public void onResult(int resultCode, Intent data) {
                        navigation.result(request, resultCode, data);
                    }

                    @Override
                    public void onCancel() {
                        navigation.cancel();
                    }
                });
            } catch (RuntimeException e) {
                navigation.error(e);
                return;
            }
            runAfterStartAction(request);
            return;
        }
        try {
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent, request.options);
            } else if (request.requestCode != null) {
                startForIgnoredResult(fragment, activity, intent, request);
            } else if (fragment != null) {
                fragment.startActivity(intent, request.options);
            } else {
                activity.startActivity(intent, request.options);
            }
        } catch (RuntimeException e) {
            navigation.error(e);
            return;
        }
        runAfterStartAction(request);
        navigation.started(request);
    }

    /** A plain forward with a request code: the result goes to the caller's own onActivityResult. */
    @SuppressWarnings("deprecation")
    private static void startForIgnoredResult(Fragment fragment, Activity activity, Intent intent, RouterRequest request) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, request.requestCode, request.options);
        } else {
            activity.startActivityForResult(intent, request.requestCode, request.options);
        }
    }

    private static void runAfterStartAction(RouterRequest request) {
        if (request.afterStartAction != null) {
            request.afterStartAction.run();
        }
    }

    /** A request code in 1..0xFFFF, the range a FragmentActivity accepts. */
    static int randomRequestCode() {
        return 1 + RANDOM.nextInt(0xFFFF);
    }
}
