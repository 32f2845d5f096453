package com.obbero.zijingcommentary.listener.bauhinia;

import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleAccountRemoteInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleInfo;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaArticleViewHolder;

/**
 * 功    能：紫荆花首页 - 文章处理接口
 */

public interface BauhiniaMainListener {

    /**
     * 点击文章进入详情界面
     *
     * @param info Info
     */
    void onItemClick(BauhiniaArticleInfo info);

    /**
     * 进入紫荆花自媒体主页
     *
     * @param info Info
     */
    void gotoIndividualMain(BauhiniaArticleAccountRemoteInfo info);

    /**
     * 列表item中，关注按钮相应点击事件
     *
     * @param holder ViewHolder
     * @param info   Info
     */
    void optionFollow(BauhiniaArticleViewHolder holder, BauhiniaArticleInfo info);

    /**
     * 在紫荆花自媒体主页时，点击关注按钮回调
     *
     * @param serviceId 服务ID
     * @param isFollow  是否关注
     */
    void itemChangeServiceFollowClick(final boolean isFollow, final String serviceId);

}
