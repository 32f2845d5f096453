package com.obbero.zijingcommentary.ui.special;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.special
 * @Description: SpecialOptionListener
 */
public interface SpecialOptionListener extends SpecialRefreshListener {

    /**
     * 操作
     */
    void executeOption();

}
