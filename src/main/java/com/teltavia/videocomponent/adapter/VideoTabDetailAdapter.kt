/*
 * Binds each NewsEntity to a BaseRcAdapter row, filling the cover image, title, duration and
 * praise-count views from the item's fields.
 */
package com.teltavia.videocomponent.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.videocomponent.R

class VideoTabDetailAdapter :
    BaseRcAdapter<NewsEntity, BaseViewHolder> {
    constructor(layoutResId: Int, data: List<NewsEntity>) : super(layoutResId, data as MutableList<NewsEntity>) {}

    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        // The placeholder shows while the cover loads, and the failure image replaces it if
        // loading fails.
        holder.getView<ImageView>(R.id.ivCover).load(item?.images) {
            placeholder = R.drawable.loading_place_holder_img
            error = R.drawable.load_failed_img
        }
        holder.setText(R.id.tvTitle, item?.title)
        holder.setText(R.id.tvTime, item?.videoDurationFormat)
        holder.setText(R.id.tvPraiseCount, item?.praiseCountStr)
    }
}
