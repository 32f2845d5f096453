package com.obbero.zijingcommentary.widget.dialog;

/**
 * 点击确定监听器
 */

public interface PublicityDialogListener {
    // 点击确定
    void onClickConfirm();
}
