/*
 * Keeps at most one plain, non-cancellable spinner dialog on screen through a shared static field.
 */
package com.obbero.zijingcommentary.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The one loading dialog of the contract-MVP screens.
 */
public class LoadingDialogUtils {

   private static Dialog loadingDialog;

   public static Dialog showLoadingDialog(Context context) {
      // Dismissing the previous dialog first means two shows in a row leave one spinner, and
      // hideLoading can still reach it.
      hideLoading();
      loadingDialog = new Dialog(context);
      loadingDialog.setContentView(new ProgressBar(context));
      loadingDialog.setCancelable(false);
      loadingDialog.show();
      return loadingDialog;
   }

   public static void showLoading(Context context) {
      showLoadingDialog(context);
   }

   public static void hideLoading() {
      if (loadingDialog != null && loadingDialog.isShowing()) {
         loadingDialog.dismiss();
      }
      loadingDialog = null;
   }
}
