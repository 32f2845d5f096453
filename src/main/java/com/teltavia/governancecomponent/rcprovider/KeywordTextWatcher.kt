/*
 * Tracks the header's search field: after each edit it shows the clear button only while the field
 * has text, and it stores the trimmed text as the provider's keyword. The other two callbacks do
 * nothing.
 */
package com.teltavia.governancecomponent.rcprovider

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.governancecomponent.R

internal class KeywordTextWatcher(
    private val editText: EditText,
    private val holder: BaseViewHolder,
    private val provider: MainGovernanceHeaderProvider
) :
    TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        // The check reads the untrimmed text, so a field holding only spaces still shows the clear
        // button while the stored keyword is empty.
        if (ObjectUtils.isEmpty(editText.text)) {
            holder.getViewOrNull<View>(R.id.iv_clear)?.visibility = View.GONE
        } else {
            holder.getViewOrNull<View>(R.id.iv_clear)?.visibility = View.VISIBLE
        }
        // The keyword is trimmed, so "  tax " is stored as "tax".
        provider.keyword = editText.text.trim().toString()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
