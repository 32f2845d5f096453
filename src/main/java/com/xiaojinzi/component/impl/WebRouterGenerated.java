/*
 * Builds the route table for the "web" host. initMap runs the inherited setup and then puts two
 * RouterBeans, with no interceptors, into routerBeanMap, keyed by the default scheme plus
 * "://web/" and the activity's simple name.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.webcomponent.activity.FilePreviewActivity;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class WebRouterGenerated extends ModuleRouterImpl {

    public WebRouterGenerated() {
    }

    @Override
    public String getHost() {
        return "web";
    }


    @Override
    public void initMap() {
        super.initMap();
        // The scheme is taken from the shared component config, so these keys change along with
        // that setting.
        String scheme = Component.getConfig().getDefaultScheme();

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(FilePreviewActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<>(0));

                    routerBeanMap.put(scheme + "://web/FilePreviewActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(XHLWebActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<>(0));

                    routerBeanMap.put(scheme + "://web/XHLWebActivity", routerBean);
                }

    }

}
