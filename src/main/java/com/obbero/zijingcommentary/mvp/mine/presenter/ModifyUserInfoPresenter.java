/*
 * Serves the profile editing screen by forwarding detail lookup, file upload, avatar, nickname,
 * gender, WeChat and Facebook binding requests to ModifyUserInfoModel. Each method is a one line
 * hand off with no state or checks here; the model, given the view at construction, is what can
 * report results.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.ModifyUserInfoModel;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyUserInfoView;

import java.util.Map;

/** 修改个人信息 */
public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoView> {

    private final ModifyUserInfoModel model;

    public ModifyUserInfoPresenter(ModifyUserInfoView view) {
        attachView(view);
        model = new ModifyUserInfoModel(getView());
    }

    /**
     * 获取详细个人信息
     */
    public void getUserDetailInfo() {
        model.getUserDetailInfo();
    }

    /**
     * 上传文件
     */
    public void uploadFile(String filePath) {
        // filePath is passed as given; this class does not check that the file exists.
        model.uploadFile(filePath);
    }


    /**
     * 修改头像
     */
    public void modifyAvatar(Map<String, Object> params) {
        model.modifyAvatar(params);
    }

    /**
     * 修改昵称
     */
    public void modifyNickname(Map<String, Object> params) {
        model.modifyNickname(params);
    }

    /**
     * 绑定微信
     */
    public void bindWechat(Map<String, Object> params) {
        model.bindWechat(params);
    }
    /**
     * Forwards Facebook binding params unchanged, in the same way as bindWechat.
     */
    public void bindFacebook(Map<String, Object> params) {
        model.bindFacebook(params);
    }

    /**
     * 修改性别
     */
    public void modifyGander(Map<String, Object> params) {
        model.modifyGander(params);
    }

}
