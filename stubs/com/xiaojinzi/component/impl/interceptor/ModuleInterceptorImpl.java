/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl.interceptor;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/** Base of the generated *InterceptorGenerated classes: the module's global interceptors. */
public abstract class ModuleInterceptorImpl {

    public abstract String getHost();

    public List<InterceptorBean> globalInterceptorList() {
        return new ArrayList<>();
    }

    /** Where a module maps interceptor names to classes; this app's module maps none. */
    protected void initInterceptorMap() {
    }

    public void onCreate(Application application) {
        initInterceptorMap();
    }
}
