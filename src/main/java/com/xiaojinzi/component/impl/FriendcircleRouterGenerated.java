package com.xiaojinzi.component.impl;

import com.teltavia.basecomponent.router.interceptor.LoginInterceptor;
import com.teltavia.circlecomponent.addpicdescription.TopicDescribeBigPicActivity;
import com.teltavia.circlecomponent.circledetail.FriendCircleDetailActivity;
import com.teltavia.circlecomponent.circledetail.FriendCircleReportDetailActivity;
import com.teltavia.circlecomponent.home.FriendCircleHomeActivity;
import com.teltavia.circlecomponent.myzone.MyZoneActivity;
import com.teltavia.circlecomponent.myzone.MyZoneOldVersionActivity;
import com.teltavia.circlecomponent.publishpost.PublishFriendCircleReportActivity;
import com.teltavia.circlecomponent.publishvideo.PublishSmallVideoActivity;
import com.teltavia.circlecomponent.routerinterceptor.MyZoneRouterInterceptor;
import com.teltavia.circlecomponent.search.SearchFriendCircleActivity;
import com.teltavia.circlecomponent.topicdetail.TopicDetailActivity;
import com.teltavia.circlecomponent.topiclist.TopicListActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class FriendcircleRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // The parent's initMap runs before this module adds its own entries.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("朋友圈搜索界面");
            bean.setTargetClass(SearchFriendCircleActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friend_circle_search_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("发布小视频页面");
            bean.setTargetClass(PublishSmallVideoActivity.class);
            // Capacity 1 matches the single interceptor added next; since the add goes through
            // getPageInterceptors, the list must be installed by this setter first.
            bean.setPageInterceptors(new ArrayList<>(1));
            // Pairs LoginInterceptor with the value 0 as the first argument to
            // PageInterceptorBean.
            bean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/发布小视频", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("津友圈添加图片描述页面");
            bean.setTargetClass(TopicDescribeBigPicActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friend_circle_add_pic_des_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(FriendCircleHomeActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/FriendCircleHomeActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("津友圈我的空间页面");
            bean.setTargetClass(MyZoneOldVersionActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            // Shares its description with the MyZoneActivity entry but has its own key and, unlike
            // that entry, no interceptor.
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/old_version_my_zone", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("朋友圈帖子详情页面");
            bean.setTargetClass(FriendCircleReportDetailActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friend_circle_report_detail_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("话题活动列表页面");
            bean.setTargetClass(TopicListActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friend_circle_topic_list_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("津友圈我的空间页面");
            bean.setTargetClass(MyZoneActivity.class);
            bean.setPageInterceptors(new ArrayList<>(1));
            // Only this my-zone route passes through MyZoneRouterInterceptor; the
            // old_version_my_zone route reaches its activity without it.
            bean.getPageInterceptors().add(new PageInterceptorBean(0, MyZoneRouterInterceptor.class));
            // Like the small-video route, this key ends in non-ASCII text and must be matched
            // exactly.
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/津友圈我的空间", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("话题活动详情页面");
            bean.setTargetClass(TopicDetailActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friend_circle_topic_detail_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("朋友圈帖子详情页面");
            bean.setTargetClass(FriendCircleDetailActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friendcircle/friend_circle_tiezi_detail_activity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("朋友圈帖子发布页面");
            bean.setTargetClass(PublishFriendCircleReportActivity.class);
            bean.setPageInterceptors(new ArrayList<>(1));
            // Publishing a post is guarded by the same LoginInterceptor setup as the small-video
            // page.
            bean.getPageInterceptors().add(new PageInterceptorBean(0, LoginInterceptor.class));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/friend_circle_publish_tiezi_activity", bean);
        }
    }

    /**
     * Supplies the host segment used in every key above.
     */
    @Override
    public String getHost() {
        return "friendcircle";
    }
}
