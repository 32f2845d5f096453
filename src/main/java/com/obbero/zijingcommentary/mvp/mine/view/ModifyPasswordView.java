/*
 * Single callback reporting the untyped result of a password change.
 */
package com.obbero.zijingcommentary.mvp.mine.view;

import com.obbero.zijingcommentary.base.mvp.BaseIView;

public interface ModifyPasswordView extends BaseIView {

    // 修改密码
    void modifyPassword(Object obj);
}
