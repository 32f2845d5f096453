package com.obbero.zijingcommentary.mvp.bauhinia.view;

/**
 * 修改我的资讯视图
 */
public interface BauhiniaModifyMyInformationView extends BauhiniaMyInformationView {
    /**
     * 校验邀请码
     */
    void checkInvitationCode(Object o);

    /**
     * 修改紫荆花资讯号信息
     */
    void modifyBauhiniaPlatformInfo(Object o);
}
