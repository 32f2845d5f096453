/*
 * An error callback that takes a code, a message and a throwable and ignores all three.
 */
package com.teltavia.newscomponent.fragment

object ShopConfigsErrorHandler : Function3<String?, String?, Throwable?, Unit> {
    override fun invoke(code: String?, message: String?, e: Throwable?) { }
}
