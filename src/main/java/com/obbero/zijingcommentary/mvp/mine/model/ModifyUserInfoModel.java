/*
 * Drives the profile-editing requests: fetching user detail, uploading an image file, and saving
 * the avatar, nickname, gender and WeChat or Facebook binding. Every request reports through the
 * single view field, and every observer hides the loading dialog from onFinish. Avatar and
 * nickname share the modifyNameAvatar call. Gender and both bindings share the modifyUserInfo
 * call. In each shared group only the view callback tells the cases apart. The image upload uses a
 * separate file-API singleton with a local path instead of a converted map.
 */
package com.obbero.zijingcommentary.mvp.mine.model;

import com.obbero.zijingcommentary.base.mvp.BaseModel;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyUserInfoView;

import java.util.Map;

import okhttp3.ResponseBody;

public class ModifyUserInfoModel extends BaseModel {
    /**
     * Target of every success, failure and dialog call; final and set only in the constructor.
     */
    private final ModifyUserInfoView view;

    public ModifyUserInfoModel(ModifyUserInfoView view) {
        this.view = view;
    }

    // 获取用户详情信息
    public void getUserDetailInfo() {
        view.showLoadDialog();
        // Failures here go to getUserDetailInfoFail rather than the shared requestFailed, so the
        // view can handle a failed profile load apart from other errors.
        HuaLongXinApiSubscribe.getInstance().getUserDetailInfo(new DefaultObserver<UserDetailInfo>() {
            @Override
            protected void onSuccess(UserDetailInfo userDetailInfo) {
                view.getUserDetailInfo(userDetailInfo);
            }

            @Override
            protected void onError(int code, String message) {
                view.getUserDetailInfoFail(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 上传图片
    public void uploadFile(String filePath) {
        view.showLoadDialog();
        // Takes a file path instead of a map, so no getBody conversion happens; the path goes to
        // HuaLongXinFileApiSubscribe as given.
        HuaLongXinFileApiSubscribe.getInstance().uploadFile(filePath, new DefaultObserver<UploadFileResult>() {
            @Override
            protected void onSuccess(UploadFileResult uploadFileResult) {
                view.uploadFile(uploadFileResult);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 保存用户头像
    public void modifyAvatar(Map<String, Object> map) {
        // Sends the converted map through modifyNameAvatar with an untyped Object result, which
        // reaches the view unchanged.
        HuaLongXinApiSubscribe.getInstance().modifyNameAvatar(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                view.modifyAvatar(o);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 保存用户昵称
    public void modifyNickname(Map<String, Object> map) {
        // Same endpoint and Object result as modifyAvatar; only the view method called on success
        // differs.
        HuaLongXinApiSubscribe.getInstance().modifyNameAvatar(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                view.modifyNickname(o);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 绑定微信
    public void bindWechat(Map<String, Object> map) {
        view.showLoadDialog();
        // Goes through modifyUserInfo, the same request that bindFacebook and modifyGander use;
        // the three differ only in the map passed and the view method called on success.
        HuaLongXinApiSubscribe.getInstance().modifyUserInfo(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.bindWechat(body);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 绑定脸书
    public void bindFacebook(Map<String, Object> map) {
        view.showLoadDialog();
        // Identical to bindWechat apart from the success callback bindFacebook.
        HuaLongXinApiSubscribe.getInstance().modifyUserInfo(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.bindFacebook(body);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }

    // 修改性别
    public void modifyGander(Map<String, Object> map) {
        view.showLoadDialog();
        // The result goes to view.modifyGander as a raw ResponseBody; errors share requestFailed
        // with the other modifyUserInfo callers.
        HuaLongXinApiSubscribe.getInstance().modifyUserInfo(getBody(map), new DefaultObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                view.modifyGander(body);
            }

            @Override
            protected void onError(int code, String message) {
                view.requestFailed(code, message);
            }

            @Override
            protected void onFinish() {
                view.hideLoadDialog();
            }
        });
    }
}
