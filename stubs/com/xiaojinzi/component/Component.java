/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xiaojinzi.component.impl.ModuleRouterImpl;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.application.ModuleApplicationImpl;
import com.xiaojinzi.component.impl.fragment.ModuleFragmentImpl;
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl;
import com.xiaojinzi.component.impl.service.ModuleServiceImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: {@link #init(Application, Config)} once at start, then
 * {@link #registerModules(String...)} with the host names of the generated modules.
 */
public final class Component {

    private static final String IMPL_PACKAGE = "com.xiaojinzi.component.impl.";

    private static Application application;
    private static Config config;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static final List<String> registeredHosts = new ArrayList<>();

    private Component() {
    }

    public static synchronized void init(Application app, Config cfg) {
        if (app == null || cfg == null) {
            throw new NullPointerException("application and config are required");
        }
        if (application == app) {
            return;
        }
        // A new Application (as in each Robolectric test) starts with empty tables.
        application = app;
        config = cfg;
        registeredHosts.clear();
        RouterCenter.clear();
        topActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Config getConfig() {
        if (config == null) {
            throw new IllegalStateException("Component.init(Application, Config) has not been called");
        }
        return config;
    }

    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Component.init(Application, Config) has not been called");
        }
        return application;
    }

    /** The last created or resumed Activity that is still alive, or null. */
    public static Activity getTopActivity() {
        Activity activity = topActivity.get();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    /**
     * Loads the generated classes of each host ("user" loads UserRouterGenerated,
     * service.UserServiceGenerated, fragment.UserFragmentGenerated,
     * application.UserModuleAppGeneratedDefault and interceptor.UserInterceptorGenerated, those that
     * exist) and registers their module applications, services, fragments, routes and global
     * interceptors. A host already registered is skipped.
     */
    public static synchronized void registerModules(String... hosts) {
        Application app = getApplication();
        List<ModuleApplicationImpl> moduleApps = new ArrayList<>();
        for (String host : hosts) {
            if (host == null || host.isEmpty() || registeredHosts.contains(host)) {
                continue;
            }
            registeredHosts.add(host);
            String name = Character.toUpperCase(host.charAt(0)) + host.substring(1);
            ModuleApplicationImpl moduleApp = newInstance("application." + name + "ModuleAppGeneratedDefault");
            if (moduleApp != null) {
                moduleApps.add(moduleApp);
            }
            ModuleServiceImpl services = newInstance("service." + name + "ServiceGenerated");
            if (services != null) {
                services.onCreate(app);
            }
            ModuleFragmentImpl fragments = newInstance("fragment." + name + "FragmentGenerated");
            if (fragments != null) {
                fragments.onCreate(app);
            }
            ModuleRouterImpl routes = newInstance(name + "RouterGenerated");
            if (routes != null) {
                RouterCenter.registerRoutes(routes.getRouterBeanMap());
            }
            ModuleInterceptorImpl interceptors = newInstance("interceptor." + name + "InterceptorGenerated");
            if (interceptors != null) {
                interceptors.onCreate(app);
                RouterCenter.addGlobalInterceptors(interceptors.globalInterceptorList());
            }
        }
        // Higher priority module applications start first.
        moduleApps.sort((a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (ModuleApplicationImpl moduleApp : moduleApps) {
            moduleApp.onCreate(app);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(String simpleName) {
        Class<?> clazz;
        try {
            clazz = Class.forName(IMPL_PACKAGE + simpleName);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (T) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
