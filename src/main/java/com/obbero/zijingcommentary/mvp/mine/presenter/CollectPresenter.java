/*
 * Passes collection list and cancel requests from the screen straight to CollectModel, which holds
 * the view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.CollectModel;
import com.obbero.zijingcommentary.mvp.mine.view.CollectView;

import java.util.Map;

/**
 * 我的收藏
 */
public class CollectPresenter extends BasePresenter<CollectView>{

    private final CollectModel model;

    public CollectPresenter(CollectView view) {
        attachView(view);
        // Built after attachView so getView() hands the model the attached view; the field is
        // final, so one model serves all calls.
        model = new CollectModel(getView());
    }


    /**
     * 获取我的收藏列表
     */
    public void getMyCollectList(Map<String, Object> params) {
        model.getMyCollectList(params);
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String collectId, String type) {
        model.cancelCollect(collectId, type);
    }
}
