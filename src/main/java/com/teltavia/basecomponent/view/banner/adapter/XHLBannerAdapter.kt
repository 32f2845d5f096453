/*
 * Binds each banner item to an image and an HTML title in the given layout, item_xhl_banner by
 * default. onLoadData can override the title and image URL for any item.
 */
package com.teltavia.basecomponent.view.banner.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity
import com.teltavia.basecomponent.extension.controlTextSize
import com.teltavia.basecomponent.extension.load

class XHLBannerAdapter(
    data: MutableList<XHLMultiRcItemEntity>,
    @LayoutRes customLayout: Int = R.layout.item_xhl_banner
) : BaseRcAdapter<XHLMultiRcItemEntity, BaseViewHolder>(customLayout, data) {

    //自定义标题与图片
    var onLoadData: ((@ParameterName("entity") XHLMultiRcItemEntity) -> Pair<String?, String?>?)? =
        null

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(holder: BaseViewHolder, item: XHLMultiRcItemEntity) {
        // Only XHLBaseListEntity items are bound; for any other item type, the row's views are
        // left untouched.
        if(item is XHLBaseListEntity) {
            var itemTitle: String? = item.itemTitle
            // A null images field becomes an empty string before it reaches load.
            var images: String? = item.images ?: ""
            // If onLoadData returns a pair, first replaces the title and second replaces the
            // image, even when they are null; a null return keeps the entity's own values.
            onLoadData?.invoke(item)?.let {
                itemTitle = it.first
                images = it.second
            }
            // Views are looked up with getViewOrNull, so a custom layout can leave out the image
            // or the title.
            holder.getViewOrNull<ImageView>(R.id.iv_item_xhl_banner_image)?.load(images) {
                noImageModeEnabled = true
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                error = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
            holder.getViewOrNull<View>(R.id.tv_item_xhl_banner_title)?.let { title ->
                val titleTv = title as TextView
                // The title is parsed as HTML, and a null title shows as empty text.
                titleTv.text = Html.fromHtml(itemTitle ?: "")
                // Text size is adjusted only while Configs.isSupportZoom is on.
                if(Configs.isSupportZoom) {
                    titleTv.controlTextSize()
                }
            }
        }
    }
}
