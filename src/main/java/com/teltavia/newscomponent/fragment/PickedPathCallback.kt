/*
 * Adds one image path to the fragment's list between removeLastPic and addLastPic, then refreshes
 * the adapter and dismisses the dialog.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.newscomponent.entity.PicEntity

class PickedPathCallback(
    private val fragment: O2OShopPublishFragment,
    private val adapter: O2OShopPublishFragment.PicAdapter,
    private val dialog: BottomChoiceDialogFragment
) : Function1<String, Unit> {
    override fun invoke(picPath: String) {
        if (picPath.isNotEmpty()) {
            fragment.removeLastPic()
            val publishPicEntity = PicEntity().apply { picAddress = picPath }
            fragment.picList.add(publishPicEntity)
            fragment.addLastPic()
            adapter.setList(fragment.picList)
        }
        // The dialog is dismissed even for an empty path, so it closes whether or not a picture
        // was added.
        dialog.dismiss()
    }
}
