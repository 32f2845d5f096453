/*
 * Registers two login page routes in the inherited routerBeanMap, keyed by the configured default
 * scheme and the "oneKeyLogin" host, each with an empty interceptor list. getHost returns the
 * all-lowercase "onekeylogin", which differs in case from the host written in the keys.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.onekeylogincomponent.ui.activity.SimpleLoginActivity;
import com.teltavia.onekeylogincomponent.ui.activity.XHLOneKeyLoginActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class OnekeyloginRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _SimpleLoginActivity = new RouterBean();
        _SimpleLoginActivity.setDesc("");
        _SimpleLoginActivity.setTargetClass(SimpleLoginActivity.class);
        _SimpleLoginActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The path "LoginActivity" opens SimpleLoginActivity, so the key name and the class name
        // differ.
        routerBeanMap.put(defaultScheme + "://oneKeyLogin/LoginActivity", _SimpleLoginActivity);

        RouterBean _XHLOneKeyLoginActivity = new RouterBean();
        _XHLOneKeyLoginActivity.setDesc("");
        _XHLOneKeyLoginActivity.setTargetClass(XHLOneKeyLoginActivity.class);
        _XHLOneKeyLoginActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The path "OneKeyLoginActivity" opens XHLOneKeyLoginActivity.
        routerBeanMap.put(defaultScheme + "://oneKeyLogin/OneKeyLoginActivity", _XHLOneKeyLoginActivity);
    }

    @Override
    public String getHost() {
        return "onekeylogin";
    }

}
