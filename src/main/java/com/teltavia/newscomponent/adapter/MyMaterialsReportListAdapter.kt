/*
 * Binds one materials-report row: the time, a status icon, the content text, a three-column grid
 * of attachments and a reason line. Attachments become
 * MyMaterialsReportListImageAdapter.ItemViewModel entries, with all images first and the video
 * last. A tap on a picture routes to the base component's PictureBrowsingActivity, passing every
 * entry's image URL as JSON along with the tapped index.
 */
package com.teltavia.newscomponent.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.fixedGridLayout
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.spannableString
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.times
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.MyMaterialsReportEntity
import com.xiaojinzi.component.impl.Router

class MyMaterialsReportListAdapter(data: MutableList<MyMaterialsReportEntity>) :
    BaseRcAdapter<MyMaterialsReportEntity, BaseViewHolder>(R.layout.item_my_materials_report_list, data) {

    override fun convert(holder: BaseViewHolder, item: MyMaterialsReportEntity) {
        holder.getViewOrNull<TextView>(R.id.tvTime)?.text = item.createTime.orEmpty()

        // Status "1" shows the untreated icon, "4" accepted and "5" rejected. Any other or null
        // status also shows the untreated icon.
        holder.getViewOrNull<ImageView>(R.id.ivStatus)?.load(
            when (item.status) {
                "1" -> R.drawable.news_materials_report_list_status_untreated
                "4" -> R.drawable.news_materials_report_list_status_accepted
                "5" -> R.drawable.news_materials_report_list_status_rejected
                else -> R.drawable.news_materials_report_list_status_untreated
            }
        )
        holder.getViewOrNull<TextView>(R.id.tvTitle)?.text = item.content.orEmpty()

        holder.getViewOrNull<RecyclerView>(R.id.rvImageList)?.let {

            // The grid is hidden when there are neither images nor a video. Rows are recycled, so
            // each branch must set visibility explicitly.
            if (item.imageUrl.isNullOrEmpty() && item.videoMp4.isNullOrEmpty()) {
                it.disappear()
            } else {
                it.show()

                val adapterData: MutableList<MyMaterialsReportListImageAdapter.ItemViewModel> = mutableListOf()

                if (!item.imageUrl.isNullOrEmpty()) {
                    // imageUrl is comma-separated, so "a.jpg,b.jpg" yields two entries. An empty
                    // segment, such as from a trailing comma, becomes an entry with an empty URL,
                    // which the image adapter draws as a placeholder.
                    item.imageUrl.orEmpty().split(",").forEach { item1 ->
                        adapterData.plusAssign(MyMaterialsReportListImageAdapter.ItemViewModel().apply {
                            this.imageUrl = item1
                        })
                    }
                }

                // Appending the video after all images keeps the inner adapter's positions for
                // images equal to their indexes among the image URLs.
                if (!item.videoMp4.isNullOrEmpty()) {
                    adapterData.plusAssign(MyMaterialsReportListImageAdapter.ItemViewModel().apply {
                        this.videoUrl = item.videoMp4.orEmpty()
                    })
                }

                if (adapterData.isNotEmpty()) {
                    it.fixedGridLayout(3)
                    it.adapter = MyMaterialsReportListImageAdapter(adapterData).apply {
                        // The URL list is mapped from every entry, including the video entry whose
                        // imageUrl is empty, so the tapped position indexes the same list the
                        // browser receives. For example, with two images and a video, tapping the
                        // second image sends index 1 over three URLs.
                        onPictureClicked = { position ->
                            Router.with(context)
                                .host("base")
                                .path("PictureBrowsingActivity")
                                .putString(
                                    "PictureBrowsingActivity.imageJson",
                                    PictureBrowsingEntity.fromUrlList(adapterData.map { it.imageUrl }).toJson()
                                )
                                .putInt("PictureBrowsingActivity.imageIndex", position)
                                .forward()
                        }
                    }
                } else {
                    it.disappear()
                }
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvReason)?.let {
            // The reason appears only for accepted ("4") or rejected ("5") reports that carry one.
            // The text is still set while the view is hidden.
            if (!item.reason.isNullOrEmpty() && (item.status == "4" || item.status == "5")) {
                it.show()
            } else {
                it.disappear()
            }
            // The combination of the reason label and the reason is colored with the app theme
            // color from index 0 to the length of the first part the callback receives.
            it.text =
                (it.string(R.string.news_materials_report_reason) * item.reason.orEmpty()).spannableString { spannable, s ->
                    spannable.color(0, s[0].length, it.color(com.teltavia.basecomponent.R.color.app_theme_color))
                }
        }
    }

}
