/*
 * Counts whole days between yyyy-MM-dd strings and uses that count to decide whether a timed
 * prompt is due. The start and latest dates are kept in SPUtils under caller-given keys.
 */
package com.teltavia.onekeylogincomponent.utils

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs

object TimeFormatUtils {

    /***
     * 比较天数
     */
    fun daysBetween(smdate: String, bdate: String): Int {
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var time1 = 0L
        var time2 = 0L
        // If the first parse throws, both times stay 0 and the result is 0. If only the second
        // fails, the day count is measured from the epoch.
        try {
            cal.time = sdf.parse(smdate)
            time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            time2 = cal.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Integer division drops partial days and abs makes argument order irrelevant, e.g.
        // 172,800,000 ms / 86,400,000 = 2.
        return abs((time2 - time1) / (1000 * 3600 * 24)).toString().toInt()
    }

    /***
     * 计算能否提示时间间隔
     */
    fun daysBetweenInterval(spStartName: String, spEndName: String, timeInterval: Int): Boolean {
        val nowTime = SPUtils.getInstance().getString(spStartName)
        // A missing start date allows the prompt but stores no start date, so the next call also
        // returns true.
        if (TextUtils.isEmpty(nowTime)) {
            return true
        } else {
            if (!TextUtils.isEmpty(nowTime)) {
                //当前计时
                SPUtils.getInstance().put(spEndName, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
                val currentTime = SPUtils.getInstance().getString(spEndName)
                val result = daysBetween(nowTime, currentTime)
                // With timeInterval 7 and a start seven days back, 7 >= 7 returns true and
                // restarts the count from today.
                if (result >= timeInterval) {
                    //重新计时
                    SPUtils.getInstance().put(spStartName, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
                    return true
                }
            }
        }
        return false
    }
}
