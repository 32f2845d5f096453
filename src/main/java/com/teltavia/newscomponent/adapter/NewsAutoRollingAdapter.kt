/*
 * Binds news entities into an endlessly repeating list. getItemCount reports Int.MAX_VALUE
 * whenever data exists, and getItem and getItemViewType wrap the position by modulo so that any
 * position maps back to a real entry. The image size is fixed on the first convert call, from
 * configWidth/configHeight or from a size that getImageConfig parses out of that item's first
 * image URL. That size is then applied to every bound item. Each item also shows a video duration,
 * an image count or no label, and passes image taps to the listener.
 */
package com.teltavia.newscomponent.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.interface_.NewsAutoRollingListener

class NewsAutoRollingAdapter(
    layoutResId: Int = R.layout.news_component_adapter_auto_rolling_item,
    entityList: List<NormalNewsEntity>,
    private val listener: NewsAutoRollingListener,
    var configWidth: Int? = null,
    var configHeight: Int? = null
) : BaseQuickAdapter<NormalNewsEntity, BaseViewHolder>(layoutResId, entityList.toMutableList()) {


    private var entityList = entityList
    /**
     * -999 marks the size as not yet computed; the first convert call replaces both values.
     */
    private var rootItemWidth = -999
    private var rootItemHeight = -999

    override fun getItem(position: Int): NormalNewsEntity {
        // Wraps the large adapter position into the data, e.g. with 5 items position 12 returns
        // data[2].
        return data[position % data.size]
    }

    override fun getItemViewType(position: Int): Int {
        // Header count plus data size, raised to at least 1 so the modulo below never divides by
        // zero, e.g. no headers and 3 items maps position 7 to position 1.
        val size = (headerLayoutCount + data.size).run {
            if (this <= 0) {
                1
            } else {
                this
            }
        }
        return super.getItemViewType(position % size)
    }

    override fun convert(holder: BaseViewHolder, item: NormalNewsEntity) {
        // Item size is computed once from the first bound item and reused for all items
        if (rootItemWidth == -999) {
            val listImgUrl = item.listImgUrl
            val imageConfig = getImageConfig(listImgUrl?.getOrNull(0))
            rootItemWidth = this.configWidth ?: imageConfig[0]
            // With no configHeight, the parsed ratio is scaled to configWidth, e.g. parsed 609x342
            // with configWidth 300 gives 168. With neither value set, the parsed pixel size is
            // used as is.
            rootItemHeight = this.configHeight
                    ?: (if (this.configWidth != null) (imageConfig[1].toFloat() / imageConfig[0]) * this.configWidth!! else imageConfig[1]).toInt()
        }

        holder.getViewOrNull<TextView>(R.id.tvItemImgNumber)?.run {
            val duration = item.video?.videoDurationDesc
            val imgCount = item.contentImgCount
            // A video duration other than "00:00" takes priority over the image count.
            if (duration != null && duration != "00:00") {
                text = duration
                visibility = View.VISIBLE
            } else if (imgCount == null || TextUtils.isEmpty(imgCount) || TextUtils.equals(
                    "0",
                    imgCount
                )
            ) {
                // A null, empty or "0" count hides the label.
                visibility = View.GONE
            } else {
                // The count gets a suffix, so "3" becomes "3图".
                text = imgCount + "图"
                visibility = View.VISIBLE
            }
        }

        holder.getViewOrNull<ImageView>(R.id.adapter_auto_rolling_item_image)?.run {
            // Writes into the existing layout params so every item uses the size computed from the
            // first item.
            layoutParams = layoutParams.apply {
                width = rootItemWidth
                height = rootItemHeight
            }
            load(item.listImgUrl?.getOrNull(0)) {
                this.noImageModeEnabled = true
                this.placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                this.error = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
            // The listener sits on the image, so only taps on the image reach onItemClickListener.
            setOnClickListener {
                listener.onItemClickListener(item)
            }
        }
    }

    /**
     * Returns [width, height] in px, using the "WxH" size encoded in the image URL
     * ("_wh" suffix or "?wh=" query), or a 16:9 ratio when none is present.
     */
    private fun getImageConfig(imageUrl: String?): List<Int> {
        val result = mutableListOf<Int>()
        if (!TextUtils.isEmpty(imageUrl) && imageUrl != null) {
            if (imageUrl.contains("_wh")) {
                // The text after the last "_wh" has its extension removed and is split on "x",
                // e.g. "a_wh1280x720.jpg" gives 1280 and 720. Only the h/w ratio is kept, since
                // the width is always dp2px(203f).
                imageUrl.substringAfterLast("_wh")
                    .run {
                        if (contains(".")) {
                            substringBeforeLast(".")
                        } else {
                            this
                        }
                    }
                    .run {
                        if (contains("x")) {
                            split("x")
                        } else {
                            null
                        }
                    }
                    ?.run {
                        if (this.size >= 2) {
                            // A non-numeric part leaves only this run block, so control falls
                            // through to the 16:9 result.
                            val w = this[0].toIntOrNull() ?: return@run
                            val h = this[1].toIntOrNull() ?: return@run
                            result.add(SizeUtils.dp2px(203f))
                            result.add((SizeUtils.dp2px(203f) * (h.toFloat() / w)).toInt())
                            return result
                        }
                    }
            } else if (imageUrl.contains("?wh=")) {
                // Everything after "?wh=" is split on "x". Any trailing parameter stays attached
                // to the height, and toIntOrNull then fails, which leads to the default.
                imageUrl.substringAfterLast("?wh=")
                    .run {
                        if (contains("x")) {
                            split("x")
                        } else {
                            null
                        }
                    }
                    ?.run {
                        if (this.size >= 2) {
                            val w = this[0].toIntOrNull() ?: return@run
                            val h = this[1].toIntOrNull() ?: return@run
                            result.add(SizeUtils.dp2px(203f))
                            result.add((SizeUtils.dp2px(203f) * (h.toFloat() / w)).toInt())
                            return result
                        }
                    }
            }
        }

        // Reached when the URL is null or empty, has no size marker, or has a size that does not
        // parse.
        result.add(SizeUtils.dp2px(203f))
        result.add((SizeUtils.dp2px(203f) * (9.0f / 16.0f)).toInt())
        return result
    }

    // Effectively endless list; positions wrap around the data
    override fun getItemCount(): Int {
        // Returning 0 for empty data keeps getItem's modulo from running with a zero size.
        return if (data.isEmpty()) 0 else Int.MAX_VALUE
    }
}
