/*
 * Screen callbacks for editing the profile: an upload result, raw responses for binding WeChat or
 * Facebook and for changing gender, and untyped results for avatar and nickname changes. User
 * details arrive with their own failure callback, which carries a request index and a description.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;

import okhttp3.ResponseBody;

public interface ModifyUserInfoView extends BaseIView {

    // 上传文件
    void uploadFile(UploadFileResult uploadFileResult);

    // 绑定微信
    void bindWechat(ResponseBody result);

    // 绑定facebook
    void bindFacebook(ResponseBody result);

    // 修改头像
    void modifyAvatar(Object o);

    // 修改昵称
    void modifyNickname(Object o);

    // 获取用户信息
    void getUserDetailInfo(UserDetailInfo data);

    // 获取用户信息失败
    void getUserDetailInfoFail(int request_index, String desc);

    // 修改性别
    void modifyGander(ResponseBody result);
}
