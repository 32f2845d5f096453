/*
 * Logs a fixed info message and ignores the code, message and throwable.
 */
package com.teltavia.dyvideobusiness.activity

import android.util.Log

object NewsListErrorCallback : (String?, String?, Throwable?) -> Unit {
    override fun invoke(code: String?, msg: String?, t: Throwable?) {
        Log.i("", "getNewsList: ")
    }
}
