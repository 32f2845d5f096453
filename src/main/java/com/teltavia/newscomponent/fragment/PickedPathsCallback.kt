/*
 * Adds the paths from a multi-selection inside one removeLastPic and addLastPic pair, then
 * refreshes the adapter once.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.ifNotEmpty

class PickedPathsCallback(
    private val fragment: O2OShopPublishFragment,
    private val adapter: O2OShopPublishFragment.PicAdapter,
    private val dialog: BottomChoiceDialogFragment
) : Function1<ArrayList<String>, Unit> {
    override fun invoke(paths: ArrayList<String>) {
        if (paths.size > 0) {
            fragment.removeLastPic()
            // AddSelectedPicCallback appends without refreshing, so the single setList below
            // covers every added path.
            paths.forEach { selectPath ->
                selectPath.ifNotEmpty(AddSelectedPicCallback(fragment, selectPath))
            }
            fragment.addLastPic()
            adapter.setList(fragment.picList)
        }
        // An empty selection still closes the dialog.
        dialog.dismiss()
    }
}
