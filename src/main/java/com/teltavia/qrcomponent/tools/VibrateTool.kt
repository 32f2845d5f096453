/*
 * Vibrates once for the given milliseconds, using VibrationEffect at the default amplitude on
 * Android O and later and the older duration call below that.
 */
package com.teltavia.qrcomponent.tools

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Vibrates the device once for a given time.
 */
object VibrateTool {

    @JvmStatic
    fun vibrateOnce(context: Context, milliseconds: Int) {
        // Without a Vibrator service the call does nothing.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds.toLong())
        }
    }
}
