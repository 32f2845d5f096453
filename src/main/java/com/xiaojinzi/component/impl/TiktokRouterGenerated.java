/*
 * Registers four short-video page routes in the inherited routerBeanMap, all under the "dy" host
 * while getHost returns "tiktok". Two keys use a flat "dy/..." path and two use a doubled
 * "dy/dy/..." path. Only the detail route carries interceptors, two of them, added in a set order.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.dyvideobusiness.activity.CardVideoListActivity;
import com.teltavia.dyvideobusiness.activity.CoverPickActivity;
import com.teltavia.dyvideobusiness.activity.TikTokDetailActivity;
import com.teltavia.dyvideobusiness.activity.TikTokNews2DetailActivity;
import com.teltavia.dyvideobusiness.router.interceptor.NoPrivacyInterceptor;
import com.teltavia.dyvideobusiness.router.interceptor.TiktokDetailRedirectInterceptor;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class TiktokRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _TikTokNews2DetailActivity = new RouterBean();
        _TikTokNews2DetailActivity.setDesc("橘视频用的抖音详情页");
        _TikTokNews2DetailActivity.setTargetClass(TikTokNews2DetailActivity.class);
        _TikTokNews2DetailActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The key "dyvideodetail2" differs from the interceptor-carrying "dyvideodetail" only by
        // the trailing 2, and opens TikTokNews2DetailActivity with no interceptors.
        routerBeanMap.put(defaultScheme + "://dy/dyvideodetail2", _TikTokNews2DetailActivity);

        RouterBean _CoverPickActivity = new RouterBean();
        _CoverPickActivity.setDesc("选取封面页面");
        _CoverPickActivity.setTargetClass(CoverPickActivity.class);
        _CoverPickActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://dy/dy/CoverPickActivity", _CoverPickActivity);

        RouterBean _CardVideoListActivity = new RouterBean();
        _CardVideoListActivity.setDesc("");
        _CardVideoListActivity.setTargetClass(CardVideoListActivity.class);
        _CardVideoListActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://dy/dy/CardVideoListActivity", _CardVideoListActivity);

        RouterBean _TikTokDetailActivity = new RouterBean();
        _TikTokDetailActivity.setDesc("抖音详情页");
        _TikTokDetailActivity.setTargetClass(TikTokDetailActivity.class);
        // Capacity 2 matches the two interceptors appended next. The list keeps insertion order,
        // so TiktokDetailRedirectInterceptor sits at index 0 and NoPrivacyInterceptor at index 1,
        // both built with the same first argument 0; swapping the two add calls swaps their
        // positions.
        _TikTokDetailActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(2));
        _TikTokDetailActivity.getPageInterceptors().add(new PageInterceptorBean(0, TiktokDetailRedirectInterceptor.class));
        _TikTokDetailActivity.getPageInterceptors().add(new PageInterceptorBean(0, NoPrivacyInterceptor.class));
        routerBeanMap.put(defaultScheme + "://dy/dyvideodetail", _TikTokDetailActivity);
    }

    @Override
    public String getHost() {
        // Returns "tiktok", which appears in none of the keys above.
        return "tiktok";
    }

}
