/*
 * Forwards follow list, follow and unfollow requests to FollowModel without touching the
 * arguments.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.FollowModel;
import com.obbero.zijingcommentary.mvp.mine.view.FollowView;

import java.util.Map;

/** 我的关注 */
public class FollowPresenter extends BasePresenter<FollowView>{


    private final FollowModel model;

    public FollowPresenter(FollowView view) {
        attachView(view);
        // The model gets the view read back via getView() once attachView has run.
        model = new FollowModel(getView());
    }

    /**
     * 获取我的关注列表
     */
    public void getFollowList(Map<String, Object> params) {
        model.getFollowList(params);
    }

    /**
     * 取消关注
     */
    public void unfollow(int flag,String stockCode, String type) {
        // flag travels unchanged to the model alongside the code and type; this class gives it no
        // meaning.
        model.unfollow(flag,stockCode, type);
    }

    /**
     * 关注
     */
    public void follow(int flag,Map<String, Object> params) {
        model.follow(flag,params);
    }

}
