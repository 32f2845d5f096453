/*
 * Formats count strings for display, switching to a ten-thousands form followed by a unit string
 * from resources once the value is large. changeText shows the count plus one, while
 * onlyShowNumText shows the count itself. Both return the raw text, or "1" if that text is blank,
 * when it is not an integer.
 */
package com.teltavia.basecomponent.util

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.teltavia.basecomponent.R
import java.text.DecimalFormat

class NumDataChange {
    companion object {

      /**
       * Examples: "41" gives "42", and "-3" gives "-2". "9999" gives "1" plus the unit, because
       * the next value is 10000. "25000" gives 2.5 formatted with the resource pattern, then the
       * unit and "+".
       */
      fun changeText(numText: String): String {
          val num = try {
               numText.toInt()
          } catch (e: Exception) {
              LogUtils.e("数据转换类型出错！！！！")
              // numText is non-null here, so this check only detects a blank string.
              return if (numText.isNullOrBlank()) "1" else numText
          }
            // 小于9999 直接+1展示
            if (num < 9999) {
                return (num + 1).toString()
            }
            var unit = ""
            // 等于9999显示 1+单位，不小于10000 按万格式化后加单位和+

          if (num == 9999) {
                return "1" + StringUtils.getString(R.string.base_component_unit)
            }
            if (num >= 10000) {
                val df = DecimalFormat(StringUtils.getString(R.string.base_component_digital))
                val valueFloat = num / 10000.0
                val result = df.format(valueFloat)
                unit = result +  StringUtils.getString(R.string.base_component_unit) + "+"
            }

            return unit
        }


        /**
         * null counts as 0 and returns "0", but a blank string fails toInt and returns "1".
         * "10000" gives "1" plus the unit; "15000" gives 1.5 formatted, then the unit and "+".
         */
        fun onlyShowNumText(numText: String?): String {
            val num = try {
                numText?.toInt() ?: 0
            } catch (e: Exception) {
                LogUtils.e("数据转换类型出错！！！！")
                return if (numText.isNullOrBlank()) "1" else numText
            }
            // 不大于9999 直接展示
            if (num <= 9999) {
                return num.toString()
            }
            var unit = ""
            // 等于10000显示 1+单位，大于10000 按万格式化后加单位和+

            if (num == 10000) {
                return "1" + StringUtils.getString(R.string.base_component_unit)
            }
            if (num > 10000) {
                val df = DecimalFormat(StringUtils.getString(R.string.base_component_digital))
                val valueFloat = num / 10000.0
                val result = df.format(valueFloat)
                unit = result +StringUtils.getString(R.string.base_component_unit)+ "+"
            }

            return unit
        }
    }
}
