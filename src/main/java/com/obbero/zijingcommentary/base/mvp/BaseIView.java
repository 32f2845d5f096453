/*
 * Callbacks an MVP view implements for request failures and for the loading dialog.
 */
package com.obbero.zijingcommentary.base.mvp;

public interface BaseIView {

    void requestFailed(int code, String msg);

    void showLoadDialog();

    void hideLoadDialog();
}
