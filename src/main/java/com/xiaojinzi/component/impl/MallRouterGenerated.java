/*
 * Registers nine mall page routes by filling the inherited routerBeanMap. Each key is the
 * configured default scheme, then "://mall/", then a page name, and each value is a RouterBean
 * that holds the activity class to open and its page interceptors. initMap runs the parent's setup
 * first, reads the scheme once, then adds the entries in a fixed sequence, while getHost reports
 * the host separately. Seven routes carry no interceptor, and the exchange-record and
 * address-selection routes each carry LoginInterceptor.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.router.interceptor.LoginInterceptor;
import com.teltavia.mallcomponent.ui.address.MallAddressEditActivity;
import com.teltavia.mallcomponent.ui.address.MallAddressSelectionActivity;
import com.teltavia.mallcomponent.ui.category.MallCategoryListActivity;
import com.teltavia.mallcomponent.ui.exchange.MallExchangeRecordActivity;
import com.teltavia.mallcomponent.ui.goods.MallGoodsInvalidActivity;
import com.teltavia.mallcomponent.ui.goods.MallGoodsRedeemActivity;
import com.teltavia.mallcomponent.ui.main.MallMainActivity;
import com.teltavia.mallcomponent.ui.search.MallGoodsSearchActivity;
import com.teltavia.mallcomponent.ui.shop.MallShopActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * Declared final, so the route table cannot be extended by subclassing; new mall pages are added
 * as further blocks inside initMap.
 */
final public class MallRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // Runs before any put, so the entries below are added after the parent's own setup.
        super.initMap();
        // Read once and reused for every key: with a scheme value S, the first key becomes S +
        // "://mall/MallGoodsSearchActivity". Changing the configured scheme moves every key in
        // this table together.
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean _MallGoodsSearchActivity = new RouterBean();
        _MallGoodsSearchActivity.setDesc("");
        _MallGoodsSearchActivity.setTargetClass(MallGoodsSearchActivity.class);
        // Capacity 0 matches the number of interceptors added for this route, which is none, so
        // the route gets an explicit empty list.
        _MallGoodsSearchActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallGoodsSearchActivity", _MallGoodsSearchActivity);

        RouterBean _MallShopActivity = new RouterBean();
        _MallShopActivity.setDesc("");
        _MallShopActivity.setTargetClass(MallShopActivity.class);
        _MallShopActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallShopActivity", _MallShopActivity);

        RouterBean _MallCategoryListActivity = new RouterBean();
        _MallCategoryListActivity.setDesc("");
        _MallCategoryListActivity.setTargetClass(MallCategoryListActivity.class);
        _MallCategoryListActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallCategoryListActivity", _MallCategoryListActivity);

        RouterBean _MallGoodsInvalidActivity = new RouterBean();
        _MallGoodsInvalidActivity.setDesc("");
        _MallGoodsInvalidActivity.setTargetClass(MallGoodsInvalidActivity.class);
        _MallGoodsInvalidActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallGoodsInvalidActivity", _MallGoodsInvalidActivity);

        RouterBean _MallGoodsRedeemActivity = new RouterBean();
        _MallGoodsRedeemActivity.setDesc("");
        _MallGoodsRedeemActivity.setTargetClass(MallGoodsRedeemActivity.class);
        _MallGoodsRedeemActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallGoodsRedeemActivity", _MallGoodsRedeemActivity);

        RouterBean _MallAddressEditActivity = new RouterBean();
        _MallAddressEditActivity.setDesc("");
        _MallAddressEditActivity.setTargetClass(MallAddressEditActivity.class);
        _MallAddressEditActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallAddressEditActivity", _MallAddressEditActivity);

        RouterBean _MallMainActivity = new RouterBean();
        _MallMainActivity.setDesc("");
        _MallMainActivity.setTargetClass(MallMainActivity.class);
        _MallMainActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));
        routerBeanMap.put(defaultScheme + "://mall/MallMainActivity", _MallMainActivity);

        // The variable and the key use ExchangeRecordActivity while the target class is
        // MallExchangeRecordActivity, so the key string has no Mall prefix.
        RouterBean _ExchangeRecordActivity = new RouterBean();
        _ExchangeRecordActivity.setDesc("");
        _ExchangeRecordActivity.setTargetClass(MallExchangeRecordActivity.class);
        // Capacity 1 matches the single LoginInterceptor appended on the next line, which makes
        // this one of the two mall routes that carry that interceptor.
        _ExchangeRecordActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        _ExchangeRecordActivity.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
        routerBeanMap.put(defaultScheme + "://mall/ExchangeRecordActivity", _ExchangeRecordActivity);

        RouterBean _MallAddressSelectionActivity = new RouterBean();
        _MallAddressSelectionActivity.setDesc("");
        _MallAddressSelectionActivity.setTargetClass(MallAddressSelectionActivity.class);
        // Same login interceptor as the exchange-record route: a one-slot list, then
        // LoginInterceptor appended.
        _MallAddressSelectionActivity.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
        _MallAddressSelectionActivity.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
        routerBeanMap.put(defaultScheme + "://mall/MallAddressSelectionActivity", _MallAddressSelectionActivity);
    }

    @Override
    public String getHost() {
        // Returns "mall", which matches the host segment used in every key above.
        return "mall";
    }

}
