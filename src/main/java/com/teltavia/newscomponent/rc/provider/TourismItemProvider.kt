/*
 * Binds one tourism entry into a row: cover image with a default 16:9 placeholder, type label,
 * name, and a line showing either distance or place as chosen by NewsComponentConfigs. Tapping the
 * row opens the entry in a web page. Items that are not TourismEntity are left to the base
 * provider.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.TourismEntity
import com.teltavia.webcomponent.extension.startWebActivity

class TourismItemProvider<T>:XHLBaseItemProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.TOURISM_ITEM
    override var customLayoutRes: Int = R.layout.tourism_item_layout


    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is TourismEntity) {
            helper.getViewOrNull<ImageView>(R.id.ivTourism)
                ?.load(item.imageUrl){
                    noImageModeEnabled = true
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default16x9
                    error = com.teltavia.basecomponent.R.drawable.icon_default16x9
                }
            helper.getViewOrNull<TextView>(R.id.tvLabel)?.apply {
                text = item.typeName?:""
            }
            helper.getViewOrNull<TextView>(R.id.tvTourismName)?.apply {
                text = item.name?:""
            }
            helper.getViewOrNull<TextView>(R.id.tvTourismDistance)?.apply {
                // The line is hidden only when the location flag is off and the type name differs
                // from the one fixed value. If isShowDistanceOrPlace is neither "distance" nor
                // "place", the text is not set, so it keeps what the recycled view last showed.
                if(!NewsComponentConfigs.tourismZhuantiLocationShow && item.typeName != "景点"){
                    visibility = View.GONE
                }else{
                    visibility = View.VISIBLE
                    if(NewsComponentConfigs.isShowDistanceOrPlace =="distance"){
                        text = item.distanceFormatted
                    }else if(NewsComponentConfigs.isShowDistanceOrPlace =="place"){
                        text = item.place
                    }
                }
            }

            helper.itemView.setOnClickListener {
                // These assignments change the item itself, so they stay after the page closes;
                // the later cast needs the TourismEntity to also be a NewsEntity.
                item.shareImgUrl = item.coverImg
                item.sourceId = item.id
                it.context.startWebActivity(
                    item as NewsEntity,
                    WebViewIntentParam.of {
                        bottomButtonUsable = 5
                        shareTypeCodeTop = 31
                    }
                )
            }
        }
    }
}
