/*
 * Single callback reporting the untyped result of changing the nickname.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

public interface ModifyNicknameView extends BaseIView {

    // 修改用户昵称
    void modifyNickname(Object obj);
}
