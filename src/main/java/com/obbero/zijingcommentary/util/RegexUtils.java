package com.obbero.zijingcommentary.util;

import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 *
 */

public class RegexUtils {
  /**
   * 判断大小写字母,数字符号
   *
   * @param sPassword 密码
   * @return 符合则返回true
   */
  public static boolean checkPasswordFormat(CharSequence sPassword) {
    // Requires at least one digit and one of @$!%*#?&, with 8 to 16 characters drawn only from
    // letters, digits, ~ and those symbols.
    String regex = "^(?=.*\\d)(?=.*[a-zA-Z0-9])(?=.*[@$!%*#?&])[\\da-zA-Z~@$!%*#?&]{8,16}$";
    return isMatch(regex, sPassword);
  }

  /**
   * 判断是否符合正则表达式
   *
   * @param regex 正则表达式
   * @param input 输入
   * @return 符合返回true
   */
  public static boolean isMatch(final String regex, final CharSequence input) {
    return input != null && input.length() > 0 && Pattern.compile(regex).matcher(input).matches();
  }
}
