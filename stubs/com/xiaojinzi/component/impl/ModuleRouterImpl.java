/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

/** Base of the generated *RouterGenerated classes: initMap() fills routerBeanMap. */
public abstract class ModuleRouterImpl {

    /** Full route key ("scheme://host/path") to its route. */
    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    private boolean initialized;

    public abstract String getHost();

    public void initMap() {
    }

    /** The routes of this module, filled by initMap() on first use. */
    public synchronized Map<String, RouterBean> getRouterBeanMap() {
        if (!initialized) {
            initialized = true;
            initMap();
        }
        return routerBeanMap;
    }
}
