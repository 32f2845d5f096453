/*
 * Registers one route for the QR capture page in the inherited routerBeanMap, keyed by the default
 * scheme plus "://qr/CaptureActivity", with CameraPermissionInterceptor as its only page
 * interceptor.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.router.interceptor.CameraPermissionInterceptor;
import com.teltavia.qrcomponent.ui.activity.CaptureActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class QrRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _CaptureActivity = new RouterBean();
        _CaptureActivity.setDesc("");
        _CaptureActivity.setTargetClass(CaptureActivity.class);
        // Capacity 1 matches the single CameraPermissionInterceptor appended next; the ArrayList
        // grows if a further add call is placed here.
        _CaptureActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        _CaptureActivity.getPageInterceptors().add(new PageInterceptorBean(0, CameraPermissionInterceptor.class));
        routerBeanMap.put(defaultScheme + "://qr/CaptureActivity", _CaptureActivity);
    }

    @Override
    public String getHost() {
        return "qr";
    }

}
