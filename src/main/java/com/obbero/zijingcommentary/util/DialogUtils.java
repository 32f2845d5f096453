/*
 * Builds simple dialogs. One is a confirm dialog that runs a callback on OK. The others are plain
 * dialogs wrapping a given view, anchored at the bottom or center of the screen.
 */
package com.obbero.zijingcommentary.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * Dialogs of the contract-MVP screens: a confirm dialog and dialogs around a given view.
 */
public class DialogUtils {

   public interface ConfirmCallback {
      void onConfirm();
   }

   /**
    * Cancel only dismisses the dialog; callback must be non-null, since it is invoked on OK
    * without a check. The dialog is shown immediately.
    */
   public static void showConfirmDialog(Context context, String message, ConfirmCallback callback) {
      new AlertDialog.Builder(context)
              .setMessage(message)
              .setNegativeButton(android.R.string.cancel, null)
              .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
              .show();
   }

   /**
    * Same as createBottomDialog: the view is placed at the bottom of the screen.
    */
   public static Dialog createDialog(Context context, View view) {
      return create(context, view, Gravity.BOTTOM);
   }

   public static Dialog createBottomDialog(Context context, View view) {
      return create(context, view, Gravity.BOTTOM);
   }

   public static Dialog createCenterDialog(Context context, View view) {
      return create(context, view, Gravity.CENTER);
   }

   /**
    * Returns the dialog without showing it, so the caller must call show(). The gravity is skipped
    * if the dialog has no window.
    */
   private static Dialog create(Context context, View view, int gravity) {
      Dialog dialog = new Dialog(context);
      dialog.setContentView(view);
      Window window = dialog.getWindow();
      if (window != null) {
         window.setGravity(gravity);
      }
      return dialog;
   }
}
