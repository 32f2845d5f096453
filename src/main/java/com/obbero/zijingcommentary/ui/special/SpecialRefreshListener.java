package com.obbero.zijingcommentary.ui.special;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.special
 * @Description: 专题刷新监听
 */
public interface SpecialRefreshListener {

    /**
     * 刷新
     */
    void refresh();

}
