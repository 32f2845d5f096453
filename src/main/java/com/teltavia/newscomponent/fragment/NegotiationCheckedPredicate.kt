/*
 * Reports whether the negotiation checkbox is both visible and checked; the string argument is not
 * used.
 */
package com.teltavia.newscomponent.fragment

import android.view.View

class NegotiationCheckedPredicate(
    private val fragment: O2OShopPublishFragment
) : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean =
        fragment.mCbNegotiation.visibility == View.VISIBLE && fragment.mCbNegotiation.isChecked
}
