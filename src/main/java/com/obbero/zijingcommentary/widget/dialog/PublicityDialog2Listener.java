/*
 * Receives both buttons of PublicityDialog2: the inherited confirm and the cancel.
 */
package com.obbero.zijingcommentary.widget.dialog;

public interface PublicityDialog2Listener extends PublicityDialogListener{
    // 点击取消
    void onClickCancel();
}
