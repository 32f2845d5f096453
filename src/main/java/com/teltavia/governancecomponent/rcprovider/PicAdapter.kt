/*
 * Binds a list of image URLs, loading each into one ImageView per row. When the list holds exactly
 * one URL, that view is resized from the screen width by a size marker in the URL. With more items
 * the layout params are left as they are.
 */
package com.teltavia.governancecomponent.rcprovider

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.load
import com.teltavia.governancecomponent.R

class PicAdapter(data: MutableList<String> = mutableListOf()) :
    BaseRcAdapter<String, BaseViewHolder>(
        R.layout.governance_rc_item_pic_item_layout,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Sizing applies only to a single item; on a 1080-pixel-wide screen a URL containing
        // 460x340 gives 658 by 486 pixels after truncation.
        if (data.size == 1) {
            if (item.contains("460x340")) {
                var cl_params: ConstraintLayout.LayoutParams =
                    ConstraintLayout.LayoutParams(
                        (ScreenUtils.getScreenWidth() * 0.61).toInt(),
                        (ScreenUtils.getScreenWidth() * 0.45).toInt(),
                    )
                holder.getViewOrNull<ImageView>(R.id.governanceImg)?.layoutParams = cl_params
            } else if (item.contains("340x460")) {
                var cl_params: ConstraintLayout.LayoutParams =
                    ConstraintLayout.LayoutParams(
                        (ScreenUtils.getScreenWidth() * 0.45).toInt(),
                        (ScreenUtils.getScreenWidth() * 0.61).toInt()
                    )
                holder.getViewOrNull<ImageView>(R.id.governanceImg)?.layoutParams = cl_params
            } else {
                var cl_params: ConstraintLayout.LayoutParams =
                    ConstraintLayout.LayoutParams(
                        (ScreenUtils.getScreenWidth() * 0.3).toInt(),
                        (ScreenUtils.getScreenWidth() * 0.3).toInt()
                    )
                holder.getViewOrNull<ImageView>(R.id.governanceImg)?.layoutParams = cl_params
            }
        }
        // Loading runs for every item, after any resize above.
        holder.getViewOrNull<ImageView>(R.id.governanceImg)?.load(item) {
            noImageModeEnabled=true
        }

    }

}
