/*
 * Shows the thumbnails of one report's attachments and handles taps on them. An item counts as an
 * image when imageUrl is set and otherwise as a video. Videos get a play button and open
 * FullVideoActivity directly. Image taps are passed to onPictureClicked, which the owning list
 * adapter assigns.
 */
package com.teltavia.newscomponent.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity
import com.teltavia.newscomponent.R

class MyMaterialsReportListImageAdapter(data: MutableList<ItemViewModel>) :
    BaseRcAdapter<MyMaterialsReportListImageAdapter.ItemViewModel, BaseViewHolder>(
        R.layout.item_my_materials_report_list_image, data
    ) {
    //点击图片时回调，参数为图片位置
    var onPictureClicked: ((Int) -> Unit)? = null

    /**
     * Holds one attachment URL. If both are set, the thumbnail uses imageUrl but a tap plays the
     * video. If both are empty, only the placeholder shows and a tap does nothing.
     */
    class ItemViewModel {
        var imageUrl: String = ""
        var videoUrl: String = ""
    }

    override fun convert(holder: BaseViewHolder, item: ItemViewModel) {
        holder.getViewOrNull<ImageView>(R.id.ivImage)?.apply {
            when {
                item.imageUrl.isNotEmpty() -> {
                    load(item.imageUrl) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default1x1
                    }
                }

                item.videoUrl.isNotEmpty() -> {
                    load(item.videoUrl) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default1x1
                    }
                }

                else -> {
                    load(com.teltavia.basecomponent.R.drawable.icon_default1x1)
                }
            }
        }
        // Visibility is set in both cases because recycled rows would otherwise keep a previous
        // video's play button.
        holder.getViewOrNull<ImageView>(R.id.ivPlayBtn).let {
            if (item.videoUrl.isNotEmpty()) {
                it?.show()
            } else {
                it?.disappear()
            }
        }
        holder.itemView.setOnClickListener {
            if (item.videoUrl.isNotEmpty()) {
                it.startActivity(intent {
                    setClass(it.context, FullVideoActivity::class.java)
                    putExtra("videoUrl", item.videoUrl)
                })
            } else if (item.imageUrl.isNotEmpty()) {
                // ItemViewModel does not override equals, so indexOf finds this exact instance and
                // returns its position, for example 1 for the second entry.
                onPictureClicked?.invoke(data.indexOf(item))
            }

        }


    }
}
