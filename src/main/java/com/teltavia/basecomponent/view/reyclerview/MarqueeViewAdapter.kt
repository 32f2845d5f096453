package com.teltavia.basecomponent.view.reyclerview

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.universal.MarqueeView

/**
 * Scrolling marquee is also used for rolling news. The adapter between the recyclerview and the list data.
 */
class MarqueeViewAdapter(
    layoutResId: Int = R.layout.item_marquee_view,
    data: MutableList<List<NewsEntity>>? = null,
    //Left picture
    private val leftIcon:String? = ""
) :
    BaseQuickAdapter<List<NewsEntity>, BaseViewHolder>(layoutResId, data){

    var autoStart=true//Auto scroll
    var isForceRefresh=false//Force the next flip
    //Click event
    var itemClick:(NewsEntity)->Unit={}
    override fun convert(holder: BaseViewHolder, item: List<NewsEntity>) {
        // When a flip finishes, the entry at holder.layoutPosition is marked 1. That position must
        // be below the size given to setRecordListSize, and the list must be an
        // AutoMarqueeRecycleView. Otherwise the exception is caught and printed.
        val tvMarqueeView=holder.getView<MarqueeView>(R.id.tvMarqueeView)
        //The control flipping status is in View.
        tvMarqueeView.setTextRecordStateInterface { _, _ ->
            try {


                (recyclerView as AutoMarqueeRecycleView)
                    //Current banner position is changed to collapse from normal
                    .flipStatus.set(holder.layoutPosition, 1)
                //Scroll banner when flipping is all over
                if (autoStart)
                    (recyclerView as AutoMarqueeRecycleView).doAllFlip(isForceRefresh)
                // The force flag is used up by the first completion, even when autoStart is false.
                isForceRefresh=false
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        //Select leader icon
        val pointImageView:ImageView?=holder.getViewOrNull<View>(R.id.pointView) as? ImageView
        pointImageView?.apply {
            // A null or empty leftIcon shows the built-in arrow. Otherwise the arrow is the
            // placeholder and error image while the icon loads.
            if(!TextUtils.isEmpty(leftIcon)){
                this.load(leftIcon){
                    this.placeholder = R.drawable.ic_item_marquee_view_arrow
                    this.error = R.drawable.ic_item_marquee_view_arrow
                }
            }else{
                this.setImageResource(R.drawable.ic_item_marquee_view_arrow)
            }
        }
        val icons=item.map { newsEntity ->  newsEntity.title }
        tvMarqueeView.apply {
            setContent(icons as ArrayList<String>,true)
            setItemClick {
                // The click value is used as an index into item, so it must be a position in the
                // titles list.
                itemClick(item[it as Int])
            }
        }

    }
}
