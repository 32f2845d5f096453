/*
 * Checks each successful response body for the token-failure code. On a match it clears the stored
 * user info, shows the re-login dialog and returns the response with its message set to
 * TOKEN_FAILURE. Any other response, or one whose body cannot be parsed, passes through unchanged.
 */
package com.teltavia.basecomponent.http.interceptor

import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.config.RequestCodeCons
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.user.TokenFailureDialogManager

import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class TokenFailureInterceptor: Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return checkTokenFailure(chain.proceed(chain.request()))
    }

    /**
     * 检查是Token失败
     */
    private fun checkTokenFailure(response: Response): Response {
        // Error statuses and responses without a body are never checked.
        if (!response.isSuccessful) return response
        response.body ?: return response
        try {
            // peekBody reads a copy of the body, so the original stays readable for later
            // consumers.
            val source = response.peekBody(java.lang.Long.MAX_VALUE)
            val charset = Charset.forName("UTF-8")
            val inputStream = source.byteStream()
            val reader = InputStreamReader(inputStream, charset)
            val result = reader.readText()
            val type = object : TypeToken<CustomResponse<Any?>>() {}.type
            val modal = GsonUtils.fromJson<CustomResponse<*>>(result, type)
            if (modal.code == RequestCodeCons.TOKEN_FAILURE) {
                XHLUserUtil.clearUserInfo()
                // 提示用户去登录
                TokenFailureDialogManager.showTokenFailureDialog()
                // 返回指定信息的Response
                return response.newBuilder()
                    .message("TOKEN_FAILURE")
                    .build()
            }
        } catch (e: Exception) {
            // A parse failure, such as a non-JSON body, is only logged, and the original response
            // is returned.
            LogUtils.e(e)
        }
        return response
    }
}
