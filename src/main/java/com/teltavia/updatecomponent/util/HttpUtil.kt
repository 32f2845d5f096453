/*
 * Wraps one shared OkHttpClient, which retries on connection failure and has 30-second connect,
 * write and read timeouts. Its public methods build GET requests, one for a ranged download and
 * one for a length probe. They enqueue these requests asynchronously, and the results go to the
 * caller's OkHttp Callback. The instance is created lazily through the companion's instance
 * getter.
 */
package com.teltavia.updatecomponent.util

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class HttpUtil {
    private val mOkHttpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * Sends an open-ended range, so the server is asked for every byte from startIndex to the end.
     * For example, a startIndex of 1024 gives the header bytes=1024-.
     */
    @Throws(IOException::class)
    fun downloadFileByRange(url: String, startIndex: Long, endIndex: Long, callback: Callback) {
        val request = Request.Builder()
            .header("RANGE", "bytes=$startIndex-")
            .url(url)
            .build()
        doAsync(request, callback)
    }

    /**
     * Sends a plain GET with Connection: close. The caller's callback must read the length from
     * the response.
     */
    @Throws(IOException::class)
    fun getContentLength(url: String, callback: Callback) {
        val request = Request.Builder()
            .addHeader("Connection", "close")
            .url(url)
            .build()
        doAsync(request, callback)
    }

    @Throws(IOException::class)
    private fun doAsync(request: Request, callback: Callback) {
        mOkHttpClient.newCall(request).enqueue(callback)
    }

    @Throws(IOException::class)
    private fun doSync(request: Request): Response {
        return mOkHttpClient.newCall(request).execute()
    }

    companion object {

        private const val CONNECT_TIMEOUT: Long = 30
        private const val READ_TIMEOUT: Long = 30
        private const val WRITE_TIMEOUT: Long = 30

        /**
         * Uses double-checked locking on the class object to create the instance once, on first
         * read. After a null assignment through the public setter, the next read creates a fresh
         * instance.
         */
        var instance: HttpUtil? = null
            get() {
                if (field == null) {
                    synchronized(HttpUtil::class.java) {
                        if (field == null) {
                            field = HttpUtil()
                        }
                    }
                }
                return field
            }
    }
}
