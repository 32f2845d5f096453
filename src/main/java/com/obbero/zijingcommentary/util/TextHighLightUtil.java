/*
 * Builds a Spannable copy of a text with every case-insensitive occurrence of each keyword
 * colored, treating keywords as literal text rather than as regular expressions.
 */
package com.obbero.zijingcommentary.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 高亮显示Item Title 关键词.
 *
 */

public class TextHighLightUtil {

  public static SpannableStringBuilder matcherSearchContent(String source, String[] patterns) {
    // 复制关键词数组
    String[] param = new String[patterns.length];
    // Works on a copy, so the escaping below never changes the caller's array; patterns and each
    // entry must be non-null.
    System.arraycopy(patterns, 0, param, 0, patterns.length);

    SpannableStringBuilder spanable = new SpannableStringBuilder(source);

    for (int k = 0; k < param.length; k++) {

      // Example: the keyword c++ becomes c\+\+ so it matches literally; a keyword with no
      // metacharacter is used unchanged.
      StringBuilder emojiFilter = new StringBuilder();
      // 转义正则元字符
      if (param[k].matches("(?s).*[\\\\^$.|?*+()\\[\\]{}].*")) {
        for (char c : param[k].toCharArray()) {
          if ("\\^$.|?*+()[]{}".indexOf(c) >= 0) {
            emojiFilter.append("\\");
            emojiFilter.append(c);
          } else {
            emojiFilter.append(c);
          }
        }
        param[k] = emojiFilter.toString();
      }

      // (?i) 为不分大小写    (?-i) 为分大小写
      String regEx = "(?i)" + param[k];

      Pattern pat = Pattern.compile(regEx);
      // Matched against source, which holds the same text as spanable, so match offsets are valid
      // span offsets; each match, overlapping or not, gets its own span.
      Matcher matcher = pat.matcher(source);
      while (matcher.find()) {

        spanable.setSpan(
            new ForegroundColorSpan(Color.parseColor("#9096CE")),
            matcher.start(),
            matcher.end(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

      }
    }

    return spanable;
  }
}
