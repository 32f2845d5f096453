/*
 * Shows one image per String item in picImg through the load extension, with icon_default4x3 as
 * both the placeholder and the error image; the layout defaults to rc_img_item_layout and can be
 * overridden.
 */
package com.teltavia.basecomponent.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.load

open class RcImgInflateAdapter(
    @LayoutRes itemLayout: Int = R.layout.rc_img_item_layout
) : BaseRcAdapter<String, BaseViewHolder>(itemLayout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<ImageView>(R.id.picImg)?.load(item) {
            noImageModeEnabled = true
            placeholder = R.drawable.icon_default4x3
            error = R.drawable.icon_default4x3
        }
    }
}
