/*
 * Lets a route through only for a user who is logged in with a bound phone. A user who is not
 * logged in is sent to login first. After login, the same phone check decides whether to proceed
 * or to start phone binding. Routes that proceed after login or binding get their zoneparams value
 * refreshed with the current user id.
 */
package com.teltavia.basecomponent.router.interceptor

import com.teltavia.basecomponent.extension.runWithContext
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.util.XHLUserUtil
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest

class LoginInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        if (XHLUserUtil.isLogin) {
            if (XHLUserUtil.isPhoneLogin) {
                chain.proceed(chain.request())
            } else {
                toBindPhone(chain)
            }
        } else {
            runWithContext {
                startLogin {
                    if (XHLUserUtil.isPhoneLogin) {
                        chain.proceed(continueProcess(chain))
                    } else {
                        toBindPhone(chain)
                    }
                }
            }
        }
    }

    internal fun continueProcess(chain: RouterInterceptor.Chain): RouterRequest {
        val builder = chain.request().toBuilder()
        val request = builder.build()
        request.bundle.keySet().forEach {
            // Only a zoneparams key already in the bundle is overwritten. If the key is absent,
            // nothing is added.
            if (it == "zoneparams") {
                request.bundle.putString(it, XHLUserUtil.getUserId())
            }
        }
        return request
    }

    internal fun toBindPhone(chain: RouterInterceptor.Chain) {
        // Routes to the bind-phone page itself skip the binding flow. A null path fails this check
        // and starts binding.
        if (chain.request().uri.encodedPath?.contains("BindPhoneActivity") != true) {
            XHLUserUtil.toBindPhoneOrNext {
                chain.proceed(continueProcess(chain))
            }
        } else {
            chain.proceed(chain.request())
        }
    }
}
