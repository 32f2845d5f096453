/*
 * Loads each image URL of a news picture row into its image view, and shows a picture-count label
 * from imgCount only on the last cell.
 */
package com.teltavia.newscomponent.adapter.cqnews

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

class NewsMultiImgAdapter(itemLayout:Int = R.layout.adapter_item_news_multi_img, private val imgCount: String = "") :
    BaseRcAdapter<String,BaseViewHolder>(itemLayout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Subtracting headerLayoutCount turns the position into a data index: with one header and
        // three images, the last sits at position 3, and 3 - 1 = 2 = size - 1.
        if (holder.layoutPosition - headerLayoutCount == data.size-1){
            (holder.getViewOrNull<View>(R.id.tvItemImgNumber) as? TextView?)?.apply {
                // An empty or "0" count hides the label; a count of "5" shows as "5图".
                if (TextUtils.isEmpty(imgCount) || TextUtils.equals("0",imgCount)){
                    visibility = View.GONE
                }else{
                    text = "${imgCount}图"
                    visibility = View.VISIBLE
                }
            }
        }else{
            (holder.getViewOrNull<View>(R.id.tvItemImgNumber) as? TextView?)?.visibility = View.GONE
        }
        holder.getViewOrNull<ImageView>(R.id.picImg)
            ?.load(item) {
                noImageModeEnabled = true
                // The same default icon covers both loading and failure.
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default
                error = com.teltavia.basecomponent.R.drawable.icon_default
            }
    }
}
