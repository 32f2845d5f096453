/*
 * Registers fourteen news-related page routes in the inherited routerBeanMap. Each key is the
 * configured default scheme plus a literal host-and-path string, mapped to a RouterBean that names
 * the activity to open and its interceptors. initMap calls the parent's setup, reads the scheme
 * once, and adds the entries in sequence. Path shapes vary: some use "news/news/...", one uses a
 * dot instead of a slash, some are lowercase, and the last uses the "hlcore" host, so callers must
 * use each key exactly as written here. Three routes carry an interceptor: two use
 * LoginInterceptor and the search-highlight route uses SearchRouterInterceptor.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.router.interceptor.LoginInterceptor;
import com.teltavia.newscomponent.activity.ConvenientlyTakeDescribeActivity;
import com.teltavia.newscomponent.activity.ConvenientlyTakeDetailActivity;
import com.teltavia.newscomponent.activity.ConvenientlyTakeWXActivity;
import com.teltavia.newscomponent.activity.HLCoreNewsListActivity;
import com.teltavia.newscomponent.activity.MaterialsReportActivity;
import com.teltavia.newscomponent.activity.MyMaterialsReportActivity;
import com.teltavia.newscomponent.activity.NewsCommentListActivity;
import com.teltavia.newscomponent.activity.NewsListActivity;
import com.teltavia.newscomponent.activity.NewsTvActivity;
import com.teltavia.newscomponent.activity.ReleaseConvenientlyTakeActivity;
import com.teltavia.newscomponent.activity.ShopChooseActivity;
import com.teltavia.newscomponent.activity.VideoNewsActivity;
import com.teltavia.newscomponent.routerinterceptor.SearchRouterInterceptor;
import com.teltavia.newscomponent.search.NewsSearchActivity;
import com.teltavia.newscomponent.search.NewsSearchWithFlowActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

final public class NewsRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // Read once; every key below is this value, then "://", then a literal path, so scheme S
        // gives S + "://news/VideoNewsActivity".
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _materialsReportActivity = new RouterBean();
        _materialsReportActivity.setDesc("");
        _materialsReportActivity.setTargetClass(MaterialsReportActivity.class);
        // Capacity 1 for the single LoginInterceptor appended next; this key has a doubled
        // "news/news" path segment.
        _materialsReportActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        _materialsReportActivity.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
        routerBeanMap.put(defaultScheme + "://news/news/MaterialsReportActivity", _materialsReportActivity);

        RouterBean _newsCommentListActivity = new RouterBean();
        _newsCommentListActivity.setDesc("");
        _newsCommentListActivity.setTargetClass(NewsCommentListActivity.class);
        _newsCommentListActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The separator between "news" and the page name is a dot, not a slash, so the key ends in
        // "://news/news.NewsCommentListActivity".
        routerBeanMap.put(defaultScheme + "://news/news.NewsCommentListActivity", _newsCommentListActivity);

        RouterBean _videoNewsActivity = new RouterBean();
        _videoNewsActivity.setDesc("");
        _videoNewsActivity.setTargetClass(VideoNewsActivity.class);
        // Routes without interceptors still get an explicit empty list of capacity 0.
        _videoNewsActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/VideoNewsActivity", _videoNewsActivity);

        RouterBean _myMaterialsReportActivity = new RouterBean();
        _myMaterialsReportActivity.setDesc("");
        _myMaterialsReportActivity.setTargetClass(MyMaterialsReportActivity.class);
        // Carries LoginInterceptor like MaterialsReportActivity, under the same doubled
        // "news/news" path.
        _myMaterialsReportActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        _myMaterialsReportActivity.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
        routerBeanMap.put(defaultScheme + "://news/news/MyMaterialsReportActivity", _myMaterialsReportActivity);

        RouterBean _convenientlyTakeDescribeActivity = new RouterBean();
        _convenientlyTakeDescribeActivity.setDesc("");
        _convenientlyTakeDescribeActivity.setTargetClass(ConvenientlyTakeDescribeActivity.class);
        _convenientlyTakeDescribeActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/ConvenientlyTakeDescribeActivity", _convenientlyTakeDescribeActivity);

        RouterBean _shopChooseActivity = new RouterBean();
        _shopChooseActivity.setDesc("");
        _shopChooseActivity.setTargetClass(ShopChooseActivity.class);
        _shopChooseActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The path "shop_choose_activity" is snake case rather than the class name, so it cannot
        // be derived from ShopChooseActivity.
        routerBeanMap.put(defaultScheme + "://news/shop_choose_activity", _shopChooseActivity);

        // The target class here is NewsSearchActivity; the desc string is this page's readable
        // label, which most routes leave empty.
        RouterBean _searchNewsWithHighlightActivity = new RouterBean();
        _searchNewsWithHighlightActivity.setDesc("新闻搜索高亮页面");
        _searchNewsWithHighlightActivity.setTargetClass(NewsSearchActivity.class);
        _searchNewsWithHighlightActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        // The only news route that uses SearchRouterInterceptor instead of LoginInterceptor.
        _searchNewsWithHighlightActivity.getPageInterceptors().add(new PageInterceptorBean(0, SearchRouterInterceptor.class));
        // The key is all lowercase and is used as spelled here, not derived from any class name.
        routerBeanMap.put(defaultScheme + "://news/news/searchnewswithighlightactivity", _searchNewsWithHighlightActivity);

        RouterBean _convenientlyTakeDetailActivity = new RouterBean();
        _convenientlyTakeDetailActivity.setDesc("");
        _convenientlyTakeDetailActivity.setTargetClass(ConvenientlyTakeDetailActivity.class);
        _convenientlyTakeDetailActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/ConvenientlyTakeDetailActivity", _convenientlyTakeDetailActivity);

        // The variable is _newsSearchActivity but the target is NewsSearchWithFlowActivity;
        // NewsSearchActivity is the target of the highlight route above, so the two search screens
        // are reached by different keys.
        RouterBean _newsSearchActivity = new RouterBean();
        _newsSearchActivity.setDesc("新搜索页面包含Flow布局");
        _newsSearchActivity.setTargetClass(NewsSearchWithFlowActivity.class);
        _newsSearchActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // This path uses dots, "search.with.flow", instead of a page name.
        routerBeanMap.put(defaultScheme + "://news/news/search.with.flow", _newsSearchActivity);

        RouterBean _newsTvActivity = new RouterBean();
        _newsTvActivity.setDesc("");
        _newsTvActivity.setTargetClass(NewsTvActivity.class);
        _newsTvActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The path segment is the constant-style "ACTIVITY_NEWS_TV", not the class name.
        routerBeanMap.put(defaultScheme + "://news/ACTIVITY_NEWS_TV", _newsTvActivity);

        RouterBean _convenientlyTakeWXActivity = new RouterBean();
        _convenientlyTakeWXActivity.setDesc("");
        _convenientlyTakeWXActivity.setTargetClass(ConvenientlyTakeWXActivity.class);
        _convenientlyTakeWXActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/ConvenientlyTakeWXActivity", _convenientlyTakeWXActivity);

        RouterBean _releaseConvenientlyTakeActivity = new RouterBean();
        _releaseConvenientlyTakeActivity.setDesc("");
        _releaseConvenientlyTakeActivity.setTargetClass(ReleaseConvenientlyTakeActivity.class);
        _releaseConvenientlyTakeActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://news/ReleaseConvenientlyTakeActivity", _releaseConvenientlyTakeActivity);

        RouterBean _newsListActivity = new RouterBean();
        _newsListActivity.setDesc("");
        _newsListActivity.setTargetClass(NewsListActivity.class);
        _newsListActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // The lowercase path "newslistactivity" differs in case from the class name
        // NewsListActivity.
        routerBeanMap.put(defaultScheme + "://news/newslistactivity", _newsListActivity);

        RouterBean _hlCoreNewsListActivity = new RouterBean();
        _hlCoreNewsListActivity.setDesc("");
        _hlCoreNewsListActivity.setTargetClass(HLCoreNewsListActivity.class);
        _hlCoreNewsListActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        // This key uses the host "hlcore" although getHost returns "news", so the host part of a
        // key is not taken from getHost.
        routerBeanMap.put(defaultScheme + "://hlcore/newshlxlistactivity", _hlCoreNewsListActivity);
    }

    @Override
    public String getHost() {
        // Returns "news", the host of every key above except the hlcore entry.
        return "news";
    }

}
