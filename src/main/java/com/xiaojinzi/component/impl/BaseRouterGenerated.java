/*
 * Registers the base module's page routes. initMap fills the inherited routerBeanMap with one
 * RouterBean per activity, keyed by a URL built from the configured default scheme, the host from
 * getHost and a fixed path. Each bean here carries a description (often empty), the target
 * activity class and an empty page-interceptor list. Because every key embeds getHost, changing
 * that string changes every URL registered below, and callers must use the new form.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.activity.BaiduMapActivity;
import com.teltavia.basecomponent.activity.channel.ChannelActivity;
import com.teltavia.basecomponent.activity.location.LocationListActivity;
import com.teltavia.basecomponent.activity.photo.TakePhotoActivity;
import com.teltavia.basecomponent.activity.picture.browsing.PictureBrowsingActivity;
import com.teltavia.basecomponent.activity.welcome.WelcomeActivity;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class BaseRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // The parent's initMap runs before any of this module's entries are put into
        // routerBeanMap.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(TakePhotoActivity.class);
            // A zero-capacity empty list is given because this route has no page interceptors.
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/TakePhotoActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(PictureBrowsingActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/PictureBrowsingActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(LocationListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/LocationListActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(GeneratorFragmentActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            // The path does not follow the class name, so callers must ask for
            // fragment_generator_activity to reach GeneratorFragmentActivity.
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/fragment_generator_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("九龙坡双网通地图选点Activity");
            bean.setTargetClass(BaiduMapActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/base/BaiduMapActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(WelcomeActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/WelcomeActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("栏目编辑页面");
            bean.setTargetClass(ChannelActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            // The lowercase path channelactivity differs from the class name ChannelActivity, and
            // lookups must use it exactly as written.
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/channelactivity", bean);
        }
    }

    /**
     * Supplies the host segment that initMap places in every key.
     */
    @Override
    public String getHost() {
        return "base";
    }
}
