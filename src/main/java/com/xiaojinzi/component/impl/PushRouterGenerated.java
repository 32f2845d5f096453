/*
 * Registers one route, the push setting page, under the configured default scheme plus
 * "://push/PushSettingActivity", with an empty interceptor list; getHost returns "push", matching
 * the host in the key.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.pushcomponent.ui.PushSettingActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class PushRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _PushSettingActivity = new RouterBean();
        _PushSettingActivity.setDesc("");
        _PushSettingActivity.setTargetClass(PushSettingActivity.class);
        // Capacity 0 because no interceptor is added for this route.
        _PushSettingActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://push/PushSettingActivity", _PushSettingActivity);
    }

    @Override
    public String getHost() {
        return "push";
    }

}
