package com.obbero.zijingcommentary.base;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Finishes running activities by class (the running list is utilcode's ActivityUtils').
 */
public class ActivityStack {

   private static final ActivityStack INSTANCE = new ActivityStack();

   public static ActivityStack getInstance() {
      return INSTANCE;
   }

   public void finishActivity(Class<? extends Activity> cls) {
      ActivityUtils.finishActivity(cls);
   }
}
