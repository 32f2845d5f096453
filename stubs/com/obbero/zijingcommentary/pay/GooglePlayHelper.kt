/*
 * Stand-in for the app's Google Play billing helper (pay/GooglePlayHelper, missing from the first
 * commit; Google Play billing is not served here): only the members this app calls. A purchase
 * answers "not paid" unless a test's own call sets another answer with setTestAnswer.
 */
package com.obbero.zijingcommentary.pay

class GooglePlayHelper private constructor() {

    private var productId: String = ""
    private var orderNumber: String = ""
    private var callback: (() -> Unit)? = null

    fun setProductId(productId: String?): GooglePlayHelper {
        this.productId = productId ?: ""
        return this
    }

    fun setOrderNumber(orderNumber: String?): GooglePlayHelper {
        this.orderNumber = orderNumber ?: ""
        return this
    }

    /** Runs once the purchase flow ends, paid or not. */
    fun callback(callback: () -> Unit): GooglePlayHelper {
        this.callback = callback
        return this
    }

    /**
     * Starts the purchase of productId for orderNumber. Billing is not available here: the answer
     * is "not paid" unless a test set another one for this purchase.
     */
    fun connectionPay() {
        val done = callback
        callback = null
        val paid = testAnswer?.invoke(productId, orderNumber) ?: false
        lastPurchase = Purchase(productId, orderNumber, paid)
        done?.invoke()
    }

    /** What the last connectionPay asked for and what it answered. */
    data class Purchase(val productId: String, val orderNumber: String, val paid: Boolean)

    companion object {
        private val single by lazy { GooglePlayHelper() }

        @JvmStatic
        fun get() = single

        private var testAnswer: ((productId: String, orderNumber: String) -> Boolean)? = null

        @JvmStatic
        var lastPurchase: Purchase? = null
            private set

        /** For tests only: decides whether a purchase is paid; null restores "not paid". */
        @JvmStatic
        fun setTestAnswer(answer: ((productId: String, orderNumber: String) -> Boolean)?) {
            testAnswer = answer
        }
    }
}
