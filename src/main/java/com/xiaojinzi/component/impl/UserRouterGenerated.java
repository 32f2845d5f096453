/*
 * Builds the route table for the "user" host. initMap puts one RouterBean per route into the
 * inherited routerBeanMap, keyed by the default scheme, then "://user/", then a path. Each bean
 * names the activity class to open, a description and a list of page interceptors: six routes
 * carry a LoginInterceptor and the other seven get an empty list. The host written into every key
 * is the same "user" that getHost returns. The constructor sets nothing, so no route exists until
 * initMap has run.
 */
package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.router.interceptor.LoginInterceptor;
import com.teltavia.usercomponent.ui.activity.BindPhoneNumberActivity;
import com.teltavia.usercomponent.ui.activity.EnclosureManagerActivity;
import com.teltavia.usercomponent.ui.activity.MessageBoxActivity;
import com.teltavia.usercomponent.ui.activity.MyCollectionActivity;
import com.teltavia.usercomponent.ui.activity.MyReadHistoryActivity;
import com.teltavia.usercomponent.ui.activity.NameAuthenticatedActivity;
import com.teltavia.usercomponent.ui.activity.NameAuthenticationActivity;
import com.teltavia.usercomponent.ui.activity.SimpleChangePhoneCodeActivity;
import com.teltavia.usercomponent.ui.activity.UserCenterActivity;
import com.teltavia.usercomponent.ui.activity.UserCommentActivity;
import com.teltavia.usercomponent.ui.activity.UserInfoActivity2;
import com.teltavia.usercomponent.ui.activity.UserPraiseActivity;
import com.teltavia.usercomponent.ui.activity.WriteBreakNewsActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class UserRouterGenerated extends ModuleRouterImpl {

    /**
     * Empty on purpose: all route data is added later, by initMap.
     */
    public UserRouterGenerated() {
    }

    /**
     * The literal returned here is repeated by hand in every key below, so a change to the host
     * must be made in both places.
     */
    @Override
    public String getHost() {
        return "user";
    }


    /**
     * Runs the inherited setup first, then reads the scheme once and adds thirteen routes, each in
     * its own block so the local name routerBean can be reused. All thirteen keys are distinct
     * strings.
     */
    @Override
    public void initMap() {
        super.initMap();
        String scheme = Component.getConfig().getDefaultScheme();

                {

                    // A fresh bean per route, so no two keys share one object.
                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(MessageBoxActivity.class);
                    routerBean.setDesc("");
                    // Capacity 1 matches the single interceptor added on the next line. Routes
                    // without interceptors still get a list of capacity 0, so the list is empty
                    // rather than null.
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
                    // This adds to the list just set above, so it relies on getPageInterceptors
                    // returning that same list.
                    routerBean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));

                    // The path repeats "user" after the host, so a caller must use exactly this
                    // doubled form to find the route.
                    routerBeanMap.put(scheme + "://user/user/MessageBoxActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(MyReadHistoryActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
                    routerBean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));

                    // The path "history_page" is not derived from the class name. Callers look the
                    // route up by this key, not by the activity name.
                    routerBeanMap.put(scheme + "://user/history_page", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(UserInfoActivity2.class);
                    routerBean.setDesc("");
                    // No interceptors here, so this route is not behind the login check that
                    // guards its neighbours.
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    // This key points at UserInfoActivity2. The key string, not the class name, is
                    // what a request has to match.
                    routerBeanMap.put(scheme + "://user/ACTIVITY_MESSAGE_NOTIFICATION", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(UserCommentActivity.class);
                    routerBean.setDesc("我的评论页面");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
                    routerBean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));

                    // The path is lower-case and contains a dot. Keys are compared as whole
                    // strings, so case and the dot both matter.
                    routerBeanMap.put(scheme + "://user/user.mycommentactivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(SimpleChangePhoneCodeActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    // The key names ChangePhoneNumActivity, but the target class is
                    // SimpleChangePhoneCodeActivity.
                    routerBeanMap.put(scheme + "://user/ChangePhoneNumActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(EnclosureManagerActivity.class);
                    routerBean.setDesc("我的文件");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    // The key MyFileActivity opens EnclosureManagerActivity.
                    routerBeanMap.put(scheme + "://user/MyFileActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(NameAuthenticatedActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    routerBeanMap.put(scheme + "://user/NameAuthenticatedActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(UserPraiseActivity.class);
                    routerBean.setDesc("收到的赞页面");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
                    // Same login guard as the comment and collection pages.
                    routerBean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));

                    routerBeanMap.put(scheme + "://user/user.mypraiseactivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(MyCollectionActivity.class);
                    routerBean.setDesc("我的收藏页面");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
                    routerBean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));

                    routerBeanMap.put(scheme + "://user/user.mycollectactivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(NameAuthenticationActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    routerBeanMap.put(scheme + "://user/NameAuthenticationActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(WriteBreakNewsActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(1));
                    routerBean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));

                    // Writing a piece is guarded by LoginInterceptor, while the two
                    // name-authentication routes above are not.
                    routerBeanMap.put(scheme + "://user/WriteBreakNewsActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(UserCenterActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    routerBeanMap.put(scheme + "://user/UserCenterActivity", routerBean);
                }

                {

                    RouterBean routerBean = new RouterBean();
                    routerBean.setTargetClass(BindPhoneNumberActivity.class);
                    routerBean.setDesc("");
                    routerBean.setPageInterceptors(new ArrayList<PageInterceptorBean>(0));

                    // The key BindPhoneActivity opens BindPhoneNumberActivity.
                    routerBeanMap.put(scheme + "://user/BindPhoneActivity", routerBean);
                }

    }

}
