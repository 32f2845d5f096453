/*
 * Callbacks for the two buttons of the personal information guide: agree and reject.
 */
package com.obbero.zijingcommentary.ui.home.listener;

public interface PersonalInfoGuideListener {

    //同意按钮
    void agree();

    //拒绝按钮
    void reject();
}
