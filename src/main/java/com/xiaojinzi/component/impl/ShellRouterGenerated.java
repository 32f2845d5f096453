/*
 * Registers six app-shell pages in the inherited routerBeanMap, from login to channel management
 * and the Bauhinia pages, each with an empty interceptor list. Keys are built from the configured
 * default scheme plus literal paths whose hosts are "oneKeyLogin", "news" and "shell", so this
 * table adds entries under hosts other than the one getHost returns. Four of the entries carry a
 * non-empty desc label.
 */
package com.xiaojinzi.component.impl;

import com.obbero.zijingcommentary.MainActivity;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaServiceMoreActivity;
import com.obbero.zijingcommentary.ui.home.activity.ChannelManageActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class ShellRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _LoginActivity = new RouterBean();
        _LoginActivity.setDesc("");
        _LoginActivity.setTargetClass(LoginActivity.class);
        _LoginActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // This key sits under the same "oneKeyLogin" host as OnekeyloginRouterGenerated but uses
        // the distinct path "ACTIVITY_LOGIN_ZJ", so it shares no key with the two routes
        // registered there.
        routerBeanMap.put(defaultScheme + "://oneKeyLogin/ACTIVITY_LOGIN_ZJ", _LoginActivity);

        RouterBean _ChannelManageActivity = new RouterBean();
        _ChannelManageActivity.setDesc("栏目编辑页面");
        _ChannelManageActivity.setTargetClass(ChannelManageActivity.class);
        _ChannelManageActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // Registered under the "news" host, not "shell"; the key "news/channelActivity" matches no
        // key in NewsRouterGenerated.
        routerBeanMap.put(defaultScheme + "://news/channelActivity", _ChannelManageActivity);

        RouterBean _BauhiniaIndividualMainActivity = new RouterBean();
        _BauhiniaIndividualMainActivity.setDesc("紫荆号-服务号个人主页");
        _BauhiniaIndividualMainActivity.setTargetClass(BauhiniaIndividualMainActivity.class);
        _BauhiniaIndividualMainActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The Bauhinia keys use the doubled "news/news" path like several news routes, and none of
        // them repeats a news-module key.
        routerBeanMap.put(defaultScheme + "://news/news/BauhiniaIndividualMainActivity", _BauhiniaIndividualMainActivity);

        RouterBean _BauhiniaMainActivity = new RouterBean();
        _BauhiniaMainActivity.setDesc("紫荆号管理-首页");
        _BauhiniaMainActivity.setTargetClass(BauhiniaMainActivity.class);
        _BauhiniaMainActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/news/BauhiniaMainActivity", _BauhiniaMainActivity);

        RouterBean _MainActivity = new RouterBean();
        _MainActivity.setDesc("");
        _MainActivity.setTargetClass(MainActivity.class);
        _MainActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The only key here whose host matches the "shell" returned by getHost.
        routerBeanMap.put(defaultScheme + "://shell/MainActivity", _MainActivity);

        RouterBean _BauhiniaServiceMoreActivity = new RouterBean();
        _BauhiniaServiceMoreActivity.setDesc("紫荆号-更多紫荆号");
        _BauhiniaServiceMoreActivity.setTargetClass(BauhiniaServiceMoreActivity.class);
        _BauhiniaServiceMoreActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/news/BauhiniaServiceMoreActivity", _BauhiniaServiceMoreActivity);
    }

    @Override
    public String getHost() {
        return "shell";
    }

}
