/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 *
 * Written in Kotlin because callers name its parameters
 * (forwardForIntentAndResultCodeMatch(callback = ..., matchResultCode = -1)), which Kotlin allows
 * only for Kotlin functions.
 */
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.Component
import java.io.Serializable

/**
 * Builds one navigation to an Activity route, "host/path" under the default scheme, with its
 * extras, flags and interceptors, and starts it with one of the forward* calls.
 */
class Navigator(private val context: Context?, private val fragment: Fragment?) {

    private val builder = RouterRequest.Builder()

    fun host(host: String?): Navigator {
        builder.host(host)
        return this
    }

    fun path(path: String?): Navigator {
        builder.path(path)
        return this
    }

    fun hostAndPath(hostAndPath: String?): Navigator {
        builder.hostAndPath(hostAndPath)
        return this
    }

    fun putString(key: String?, value: String?): Navigator {
        builder.bundle.putString(key, value)
        return this
    }

    fun putSerializable(key: String?, value: Serializable?): Navigator {
        builder.bundle.putSerializable(key, value)
        return this
    }

    fun putInt(key: String?, value: Int): Navigator {
        builder.bundle.putInt(key, value)
        return this
    }

    fun putBoolean(key: String?, value: Boolean): Navigator {
        builder.bundle.putBoolean(key, value)
        return this
    }

    fun putStringArray(key: String?, value: Array<out String?>?): Navigator {
        builder.bundle.putStringArray(key, value)
        return this
    }

    fun putBundle(key: String?, value: Bundle?): Navigator {
        builder.bundle.putBundle(key, value)
        return this
    }

    fun addIntentFlags(vararg flags: Int): Navigator {
        flags.forEach { builder.addIntentFlags(it) }
        return this
    }

    fun options(options: Bundle?): Navigator {
        builder.options(options)
        return this
    }

    fun requestCodeRandom(): Navigator {
        builder.requestCode(RouterCenter.randomRequestCode())
        return this
    }

    fun interceptors(vararg interceptors: Class<out RouterInterceptor>): Navigator {
        interceptors.forEach { builder.addInterceptor(it) }
        return this
    }

    /** Runs right after the Activity has been started. */
    fun afterStartAction(action: () -> Unit): Navigator {
        builder.afterStartAction { action() }
        return this
    }

    /** Starts the Activity; callback, if given, hears of the start, an error or a cancel. */
    fun forward(callback: Callback? = null) {
        val request = buildRequest { error -> reportError(callback, null, error) } ?: return
        RouterCenter.navigate(request, false, object : RouterCenter.Listener {
            override fun onStarted(finalRequest: RouterRequest) {
                callback?.onSuccess(RouterResult(request, finalRequest))
            }

            override fun onResult(finalRequest: RouterRequest, resultCode: Int, data: Intent?) {
            }

            override fun onError(error: Throwable) {
                reportError(callback, request, error)
            }

            override fun onCancel() {
                callback?.onCancel(request)
            }
        })
    }

    /** The same as forward(). */
    fun navigate() {
        forward()
    }

    /** Starts the Activity for a result: success when its result code is expectedResultCode. */
    fun forwardForResultCodeMatch(callback: Callback, expectedResultCode: Int = Activity.RESULT_OK) {
        forResult({ error -> callback.onError(error) }, { callback.onCancel(it) }) { request, finalRequest, resultCode, _ ->
            if (resultCode == expectedResultCode) {
                callback.onSuccess(RouterResult(request, finalRequest))
            } else {
                callback.onError(RouterErrorResult(request, mismatch(expectedResultCode, resultCode)))
            }
        }
    }

    /** Starts the Activity for a result: success with the Intent it returns, error when it returns none. */
    fun forwardForIntent(callback: BiCallback<Intent>) {
        forResult({ error -> callback.onError(error) }, { callback.onCancel(it) }) { request, finalRequest, _, data ->
            if (data != null) {
                callback.onSuccess(RouterResult(request, finalRequest), data)
            } else {
                callback.onError(RouterErrorResult(request, IllegalStateException("no result Intent from ${finalRequest.url}")))
            }
        }
    }

    /**
     * Starts the Activity for a result: success with the returned Intent (an empty one when it
     * returned none) when its result code is matchResultCode, otherwise an error.
     */
    fun forwardForIntentAndResultCodeMatch(callback: BiCallback<Intent>, matchResultCode: Int = Activity.RESULT_OK) {
        forResult({ error -> callback.onError(error) }, { callback.onCancel(it) }) { request, finalRequest, resultCode, data ->
            if (resultCode == matchResultCode) {
                callback.onSuccess(RouterResult(request, finalRequest), data ?: Intent())
            } else {
                callback.onError(RouterErrorResult(request, mismatch(matchResultCode, resultCode)))
            }
        }
    }

    private fun forResult(
        onError: (RouterErrorResult) -> Unit,
        onCancel: (RouterRequest) -> Unit,
        onResult: (request: RouterRequest, finalRequest: RouterRequest, resultCode: Int, data: Intent?) -> Unit
    ) {
        val request = buildRequest { error -> onError(RouterErrorResult(null, error)) } ?: return
        RouterCenter.navigate(request, true, object : RouterCenter.Listener {
            override fun onStarted(finalRequest: RouterRequest) {
            }

            override fun onResult(finalRequest: RouterRequest, resultCode: Int, data: Intent?) {
                onResult(request, finalRequest, resultCode, data)
            }

            override fun onError(error: Throwable) {
                onError(RouterErrorResult(request, error))
            }

            override fun onCancel() {
                onCancel(request)
            }
        })
    }

    /** The request, or null after telling onError why it can't be made. */
    private fun buildRequest(onError: (Throwable) -> Unit): RouterRequest? {
        return try {
            val startContext = context ?: fragment?.context ?: Component.getTopActivity() ?: Component.getApplication()
            builder.scheme(Component.getConfig().defaultScheme)
                .context(startContext)
                .fragment(fragment)
                .build()
        } catch (e: RuntimeException) {
            onError(e)
            null
        }
    }

    private fun mismatch(expected: Int, actual: Int) =
        IllegalStateException("result code $actual does not match the expected $expected")

    /** A failure without a callback is only logged: an unknown route must not crash the app. */
    private fun reportError(callback: Callback?, request: RouterRequest?, error: Throwable) {
        if (callback == null) {
            Log.w("Router", "navigation failed", error)
        } else {
            callback.onError(RouterErrorResult(request, error))
        }
    }
}
