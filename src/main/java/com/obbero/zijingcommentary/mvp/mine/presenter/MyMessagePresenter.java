/*
 * Passes the message list request from the screen to MyMessageModel, which was given the view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.MyMessageModel;
import com.obbero.zijingcommentary.mvp.mine.view.MyMessageView;

import java.util.Map;

/** 我的消息 */
public class MyMessagePresenter extends BasePresenter<MyMessageView> {
    private final MyMessageModel model;

    public MyMessagePresenter(MyMessageView view) {
        attachView(view);
        model = new MyMessageModel(getView());
    }

    /**
     * 获取我的消息列表
     */
    public void getMyMessageList(Map<String, Object> params) {
        // The params map is forwarded as is, with no defaults or copy made here.
        model.getMyMessageList(params);
    }

}
