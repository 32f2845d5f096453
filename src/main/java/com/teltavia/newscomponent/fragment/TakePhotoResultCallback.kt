/*
 * Handles a camera result string by passing it to ifNotEmpty with AddPicFromTextCallback, which
 * adds it as a picture and refreshes the adapter. The choice dialog closes in every case.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.ifNotEmpty

class TakePhotoResultCallback(
    private val dialog: BottomChoiceDialogFragment,
    private val fragment: O2OShopPublishFragment,
    private val adapter: O2OShopPublishFragment.PicAdapter
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        text.ifNotEmpty(AddPicFromTextCallback(fragment, adapter))
        dialog.dismiss()
    }
}
