/*
 * Returns a context whose resources use the JVM's default locale, built from a copy of the given
 * context's configuration, through one shared holder instance.
 */
package com.obbero.zijingcommentary.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps an activity's base context in the app's current locale.
 */
public class LocaleHelper {

   public static class ContextWrapHolder {

      private static final ContextWrapHolder INSTANCE = new ContextWrapHolder();

      public static ContextWrapHolder getInstance() {
         return INSTANCE;
      }

      public Context wrap(Context context) {
         // Copying keeps the original context's configuration unchanged; only the copy gets the
         // default locale.
         Configuration configuration = new Configuration(context.getResources().getConfiguration());
         configuration.setLocale(Locale.getDefault());
         return context.createConfigurationContext(configuration);
      }
   }
}
