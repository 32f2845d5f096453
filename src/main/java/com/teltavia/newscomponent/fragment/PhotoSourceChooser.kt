/*
 * Acts on a bottom choice dialog's selection by comparing the chosen text with string resources.
 * The take-photo entry starts the camera, and the albums entry opens storage picking with a count
 * set by PhotoCountConfig. The result callbacks then update the fragment's picture list, refresh
 * the adapter and dismiss the dialog.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil

class PhotoSourceChooser(
    private val dialog: BottomChoiceDialogFragment,
    private val fragment: O2OShopPublishFragment,
    private val adapter: O2OShopPublishFragment.PicAdapter
) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, text: String) {
        // Matching is by displayed text, not position, so each branch relies on the dialog showing
        // exactly these resource strings; text that matches no branch does nothing.
        when (text) {
            dialog.getString(R.string.choose_location_video_or_pic_take_photo) -> {
                XHLPhotoUtil.takePhoto(TakePhotoResultCallback(dialog, fragment, adapter))
            }
            dialog.getString(R.string.choose_location_video_or_pic_choose_albums) -> {
                XHLPhotoUtil.pickFromStorage(PhotoOptions.of(PhotoCountConfig(fragment)), PickedPathsCallback(fragment, adapter, dialog))
            }
            dialog.getString(R.string.choose_location_video_or_pic_take_photo) -> {
                XHLPhotoUtil.takePhoto(PickedPathCallback(fragment, adapter, dialog))
            }
        }
    }
}
