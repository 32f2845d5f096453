/*
 * Registers the face module's single route: initMap puts one RouterBean, targeting
 * FaceVerificationActivity with no page interceptors, under the key formed from the default
 * scheme, the host face from getHost and the path FaceVerificationActivity.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.facecomponent.activity.FaceVerificationActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class FaceRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(FaceVerificationActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/FaceVerificationActivity", bean);
        }
    }

    @Override
    public String getHost() {
        return "face";
    }
}
