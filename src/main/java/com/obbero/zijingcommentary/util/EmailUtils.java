/*
 * Reports an email as invalid when it is null or does not match the pattern.
 */
package com.obbero.zijingcommentary.util;

import java.util.regex.Pattern;

/**
 * Email checks of the login screens.
 */
public class EmailUtils {

   private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

   public static boolean isInvalidEmail(String email) {
      return email == null || !EMAIL.matcher(email).matches();
   }
}
