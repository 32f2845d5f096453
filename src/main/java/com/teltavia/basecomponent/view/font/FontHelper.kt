/*
 * Single shared holder for the semi-bold, medium and bold typefaces named in Configs. Call with()
 * to give it a context, then init() to load the fonts in a delayed main-thread task. The text
 * views read these fields when they are constructed.
 */
package com.teltavia.basecomponent.view.font

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.typeface
import java.lang.ref.WeakReference

class FontHelper private constructor() {
    /**
     * Held weakly, so the context is not kept alive. If it is collected before the posted task
     * runs, nothing is loaded.
     */
    private var mContext: WeakReference<Context>? = null

    private val context: Context?
        get() = mContext?.get()

    private object InstanceHelper {
        val sSingle = FontHelper()
    }

    var medium: Typeface? = null
        private set

    var bold: Typeface? = null
        private set

    private var semiBold: Typeface? = null

    fun getSemiBod(): Typeface? {
        return semiBold
    }

    fun with(context: Context): FontHelper {
        // Only the first context that is still alive is stored. Later calls are ignored until that
        // one is collected.
        if (this.context == null) {
            mContext = WeakReference<Context>(context)
        }
        return this
    }

    fun init() {
        // Typefaces are loaded shortly after on the main thread
        Handler(Looper.getMainLooper()).postDelayed({
            // The context is read when the task runs, not when init() is called, so with() only
            // needs to come before that moment.
            context?.let {
                semiBold = it.typeface(Configs.FONT_SEMI_BOLD)
                medium = it.typeface(Configs.FONT_MEDIUM)
                bold = it.typeface(Configs.FONT_BOLD)
            }
        }, 50)
    }

    companion object {
        fun get(): FontHelper {
            return InstanceHelper.sSingle
        }
    }
}
