package com.obbero.zijingcommentary.mvp.bauhinia.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

/**
 * 申请成为紫荆花号视图
 */
public interface BauhiniaApplyView extends BaseIView {

    /**
     * 校验邀请码是否填写正确
     */
    void checkInvitationCode(Object result);

    /**
     * 申请成为紫荆花号
     */
    void entryBauhiniaPlatform(Object o);
}
