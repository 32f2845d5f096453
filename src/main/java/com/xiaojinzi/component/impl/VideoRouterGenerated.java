/*
 * Builds the route table for the "video" host. initMap runs the inherited setup and then puts two
 * RouterBeans into routerBeanMap. Each bean is keyed by the default scheme, "://video/" and a
 * path, and has an empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.videocomponent.activity.NormalPlayActivity;
import com.teltavia.videocomponent.activity.RecordVideoActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class VideoRouterGenerated extends ModuleRouterImpl {

    public VideoRouterGenerated() {
    }

    @Override
    public String getHost() {
        return "video";
    }


    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(RecordVideoActivity.class);
                    routerBean.setDesc("视频录制页面");
                    // The empty list is non-null and means no page interceptor runs for this
                    // route.
                    routerBean.setPageInterceptors(new ArrayList<>(0));

                    routerBeanMap.put(scheme + "://video/video/record.activity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(NormalPlayActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<>(0));

                    routerBeanMap.put(scheme + "://video/video/normalplayeractivity", routerBean);
                }

    }

}
