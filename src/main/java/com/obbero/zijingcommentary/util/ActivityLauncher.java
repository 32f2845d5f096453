package com.obbero.zijingcommentary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Starting activities and hiding the keyboard for the contract-MVP screens.
 */
public class ActivityLauncher {

   /** Starts the intent from the top activity, or from the app context as a new task. */
   public static void startActivity(Intent intent) {
      Activity top = ActivityUtils.getTopActivity();
      if (top != null) {
         top.startActivity(intent);
      } else {
         ActivityUtils.startActivity(intent);
      }
   }

   /**
    * On a touch down outside the focused EditText, hides the keyboard when enabled.
    */
   public static void hideKeyboardOnTouch(boolean enabled, View focus, MotionEvent ev, Activity activity) {
      if (!enabled || ev.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
         return;
      }
      Rect rect = new Rect();
      focus.getGlobalVisibleRect(rect);
      if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
         KeyboardUtils.hideSoftInput(activity);
      }
   }
}
