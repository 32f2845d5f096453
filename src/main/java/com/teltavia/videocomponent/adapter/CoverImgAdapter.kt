/*
 * Shows a strip of cover bitmaps from picDataList in a RecyclerView, each item drawing its bean's
 * currentBitmap and reporting taps to listener with the item's position. The background of each
 * item is the focus drawable when the bean's isSelected is true and the blur drawable otherwise,
 * so changing the selection needs a rebind to show. The context is taken from the parent when the
 * first holder is created and is reused while binding.
 */
package com.teltavia.videocomponent.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.entity.CoverImgBean

/**
 * @Description: 用于显示底部图片集合的适配器
 */
class CoverImgAdapter(videoUrl: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null // 上下文
    var lastFocus = -1
    var videoUrl = videoUrl
    var listener: CoverImgItemClickListener? = null

    var picDataList: List<CoverImgBean>? =
        ArrayList<CoverImgBean>()

    interface CoverImgItemClickListener {
        fun onCoverItemClick(position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is filled only once, here; onBindViewHolder reads it with !!, so binding
        // relies on at least one holder having been created first.
        if (context == null) context = viewGroup.context
        val view = LayoutInflater.from(context).inflate(R.layout.cover_img_rc_item_layout, null)
        return CoverImgViewHolder(view)
    }

    override fun getItemCount(): Int {
        if (picDataList == null) return 0
        // Returns 0 for both a null list and an empty list, otherwise the list size.
        if (picDataList!!.size > 0) return picDataList!!.size
        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CoverImgViewHolder
        val res = holder.img.getResources()
        val bitmap = picDataList!!.get(position).currentBitmap
        // The bitmap is wrapped once and used as the load target, placeholder and error drawable,
        // so the item shows that bitmap whether the load succeeds, is pending or fails.
        val imageDrawable = BitmapDrawable(res, bitmap)
        holder.img.load(imageDrawable) {
            placeholderDrawable = imageDrawable
            errorDrawable = imageDrawable
        }
        viewHolder.itemView.setOnClickListener {
            // The listener gets the position captured when this item was bound, not one looked up
            // at click time.
            listener?.onCoverItemClick(position)
        }
        //判断当前item是否处于选中状态
        if (picDataList!!.get(position).isSelected) {
            viewHolder.itemView.setBackground(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.bg_focus
                )
            )
        } else {
            viewHolder.itemView.setBackground(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.bg_blur
                )
            )
        }
    }

    inner class CoverImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img: ImageView = itemView.findViewById(R.id.coverImg)
        fun showPreView(
            url: String?,
            position: Long,
            pic: ImageView?
        ) {
            if (pic != null) {
                // Only delegates to XHLImageUtil when pic is non-null; a null url or position is
                // passed through unchanged.
                XHLImageUtil.showPositionPic(pic, url, position)
            }
        }
    }
}
