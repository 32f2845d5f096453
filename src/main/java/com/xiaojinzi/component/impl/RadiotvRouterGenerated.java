/*
 * Registers one route for the radio playlist detail page in the inherited routerBeanMap, with no
 * page interceptor; getHost returns "radiotv".
 */
package com.xiaojinzi.component.impl;

import com.teltavia.radiotvcomponent.radio.RadioPlayListDetailActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class RadiotvRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _RadioPlayListDetailActivity = new RouterBean();
        _RadioPlayListDetailActivity.setDesc("");
        _RadioPlayListDetailActivity.setTargetClass(RadioPlayListDetailActivity.class);
        _RadioPlayListDetailActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The key repeats the host as a path segment, giving scheme +
        // "://radiotv/radiotv/RadioPlayListDetailActivity", so the doubled segment is part of the
        // key.
        routerBeanMap.put(defaultScheme + "://radiotv/radiotv/RadioPlayListDetailActivity", _RadioPlayListDetailActivity);
    }

    @Override
    public String getHost() {
        return "radiotv";
    }

}
