/*
 * Opens the app's own store page through the market: scheme, and shows a toast if no installed app
 * handles that link.
 */
package com.teltavia.basecomponent.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class AppMarketUtils {


    companion object {

        /**
         * 进入应用市场
         */
        fun startMarket(context: Context) {
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag lets any Context be passed in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // ActivityNotFoundException is thrown when no app can handle the market: URI, for
                // example on a device without a store.
                Toast.makeText(context, "无法启动应用市场 !", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
