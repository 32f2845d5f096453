/*
 * Registers two privacy-module routes, the setting page and the main page, in the inherited
 * routerBeanMap. Each key is the configured default scheme plus "://privacy/" and the class name.
 * initMap runs the parent's setup first and reads the scheme once, and neither route carries an
 * interceptor.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.privacycomponent.activity.StandardMainActivity;
import com.teltavia.privacycomponent.activity.StandardSettingActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class PrivacyRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _StandardSettingActivity = new RouterBean();
        _StandardSettingActivity.setDesc("");
        _StandardSettingActivity.setTargetClass(StandardSettingActivity.class);
        // The interceptor list is empty with capacity 0, so this table attaches no page
        // interceptor to the route.
        _StandardSettingActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://privacy/StandardSettingActivity", _StandardSettingActivity);

        RouterBean _StandardMainActivity = new RouterBean();
        _StandardMainActivity.setDesc("");
        _StandardMainActivity.setTargetClass(StandardMainActivity.class);
        _StandardMainActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://privacy/StandardMainActivity", _StandardMainActivity);
    }

    @Override
    public String getHost() {
        return "privacy";
    }

}
