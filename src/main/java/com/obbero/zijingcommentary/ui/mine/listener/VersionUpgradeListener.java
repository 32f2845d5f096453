package com.obbero.zijingcommentary.ui.mine.listener;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.mine.listener
 * @Description: 版本更新
 */
public interface VersionUpgradeListener {

    /**
     * 立即更新
     *
     * @param downloadUrl 地址
     */
    void updateVersionAffair(String downloadUrl);

    /**
     * 取消
     */
    void cancel();

}
