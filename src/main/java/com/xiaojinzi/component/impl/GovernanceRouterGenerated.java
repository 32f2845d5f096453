package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.router.interceptor.LoginInterceptor;
import com.teltavia.governancecomponent.activity.CommitteeReplyActivity;
import com.teltavia.governancecomponent.activity.GovStatusAndAreaActivity;
import com.teltavia.governancecomponent.activity.GovernanceContactInformationActivity;
import com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity;
import com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity;
import com.teltavia.governancecomponent.activity.MemberSelectionActivity;
import com.teltavia.governancecomponent.activity.MyGovernanceActivity;
import com.teltavia.governancecomponent.activity.PublishGovernanceActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class GovernanceRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // The parent's initMap runs before this module adds its entries.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(CommitteeReplyActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/CommitteeReplyActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(GovStatusAndAreaActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/GovStatusAndAreaActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("问政面对面详情页");
            bean.setTargetClass(GovernanceFaceToFaceDetailActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/GovernanceFaceToFaceDetailActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("编辑联系方式页面");
            bean.setTargetClass(GovernanceContactInformationActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/GovernanceContactInformationActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(MemberSelectionActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            // The path CommitteeActivity leads to MemberSelectionActivity, not to a class of that
            // name.
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/CommitteeActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(PublishGovernanceActivity.class);
            // Capacity 1 holds the single interceptor added next through getPageInterceptors,
            // which depends on this setter having installed the list.
            bean.setPageInterceptors(new ArrayList<>(1));
            // LoginInterceptor is paired with the value 0 as the first argument to
            // PageInterceptorBean.
            bean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/PublishGovernanceActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("问政面对面");
            bean.setTargetClass(GovernanceFaceToFaceActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/GovernanceFaceToFaceActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("我的问政页面");
            bean.setTargetClass(MyGovernanceActivity.class);
            // Same single-interceptor setup as the publish page: the list is set first, then
            // LoginInterceptor is added through the getter.
            bean.setPageInterceptors(new ArrayList<>(1));
            bean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/mygovernancefragment", bean);
        }
    }

    /**
     * Supplies the host segment placed in every key above.
     */
    @Override
    public String getHost() {
        return "governance";
    }
}
