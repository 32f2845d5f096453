package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleInfo;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaArticleViewHolder;

/**
 * 紫荆花号关注视图
 */
public interface BauhiniaFollowIView extends BaseIView {
    /**
     * 取消关注
     */
    void unfollow(BauhiniaArticleViewHolder holder, BauhiniaArticleInfo info, Object result);

    /**
     * 关注
     */
    void follow(BauhiniaArticleViewHolder holder, BauhiniaArticleInfo info, Object result);

}
