/*
 * Binds a news item whose row shows one wide image sized to the picture's aspect ratio. The work
 * runs in a coroutine on the main dispatcher after the base binding. It enables the row only when
 * a link is present, cancels any image request left on the reused view, and reads optional margins
 * encoded after "hlw=" in the image string. It then starts a new Glide bitmap load. The current
 * request is kept as a view tag under the image's id, and each load callback checks that tag
 * before touching the view, so a result for an item the row no longer shows is dropped.
 */
package com.teltavia.newscomponent.rc.provider

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.newscomponent.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsWideBigImageProvider<T>(override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.WIDE_BIG_IMG) : NewsBaseProvider<T>() {

    /**
     * Layout inflated for this row; it must contain the RelativeLayout rl_big_image, while the
     * image view wide_big_image is looked up as optional.
     */
    override var customLayoutRes: Int = R.layout.rc_item_wide_big_image

    override fun baseConvert(helper: BaseViewHolder, data: NewsEntity) {
        super.baseConvert(helper, data)

        rcScope?.launch(Dispatchers.Main) {
            val openData = data.globalConfig?.openData
            // The url field wins; h5Url is used only when url is null or empty, and a row with
            // neither is disabled.
            var url = if (!TextUtils.isEmpty(openData?.url)) openData?.url else openData?.h5Url
            helper.itemView.isEnabled = !TextUtils.isEmpty(url)

            val bannerIv = helper.getViewOrNull<ImageView>(R.id.wide_big_image)
            bannerIv?.let {
                // Cancels the request a previous bind stored in the tag, then blanks the image so
                // a recycled row shows no stale picture while the new one loads.
                Glide.with(helper.itemView).clear(it.getTag(R.id.wide_big_image) as? Target<*>)
                it.setTag(R.id.wide_big_image, null)
                it.setImageDrawable(null)
            }

            var mt = 0
            var mb = 0
            var ml = 0
            var mr = 0
            //图片地址中 hlw= 之后携带的边距参数，如 mt_10-mb_5
            if (data.images?.contains("hlw=").orFalse()) {
                val hlw = data.images?.indexOf("hlw=")
                // For "x.jpg?hlw=mt_10-mb_5" this yields "mt_10-mb_5", split on "-" into "mt_10"
                // and "mb_5", giving mt=10 and mb=5 with ml and mr left at 0.
                val str = data.images?.substring(hlw!! + 4, data.images!!.length)
                val array = str?.split("-")!!
                array.forEach {
                    val strings = it.split("_")
                    // Pairs with no value after "_" are skipped, and keys other than mt, mb, ml
                    // and mr are ignored. Only a value's leading digits are read.
                    if (strings.size > 1 && !strings[1].isBlank()) {
                        // For example, "mr_12px" sets mr to 12.
                        val value = strings[1].takeWhile { c -> c.isDigit() }.toIntOrDefault()
                        when (strings[0]) {
                            "mt" -> mt = value
                            "mb" -> mb = value
                            "ml" -> ml = value
                            "mr" -> mr = value
                        }
                    }
                }
            }
            // Parsed values are dp and are applied as margins of the image container; without
            // "hlw=" all four are 0, so a reused row drops an earlier item's margins.
            val bigImageLayout = helper.getView<RelativeLayout>(R.id.rl_big_image)
            (bigImageLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = mt.dp()
            (bigImageLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = mb.dp()
            (bigImageLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart = ml.dp()
            (bigImageLayout.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = mr.dp()

            try {
                // With a comma the string is treated as a list and only its first entry is loaded;
                // otherwise the whole string is used as one image address.
                if (data.images?.indexOf(",") != -1) {
                    val list = data.images?.split(",") ?: emptyList()
                    if (list.isNotEmpty()) {
                        Glide.with(helper.itemView)
                            .asBitmap()
                            .load(list[0])
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Returning false lets Glide handle the failure as usual; the
                                    // image stays blank from the clear above.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean,
                                ): Boolean {
                                    // Aspect ratio as width over height, e.g. a 1200x600 bitmap
                                    // gives 2.0.
                                    val scale: Float = (resource?.width ?: 0).toFloat() / (resource?.height ?: 0)
                                    bannerIv?.post {
                                        // The tag holds the latest request's target; if the row
                                        // was rebound since, the tag differs and this result is
                                        // discarded.
                                        if (bannerIv.getTag(R.id.wide_big_image) !== target) return@post
                                        // Height follows the ratio: a 720 px wide view with scale
                                        // 2.0 gets height 360.
                                        val margin = bannerIv.width / scale
                                        val param = bannerIv.layoutParams
                                        if (param != null) {
                                            param.height = margin.toInt()

                                        }
                                        bannerIv.setImageBitmap(resource)
                                    }
                                    return false
                                }
                            }
                            )
                            .submit().also { bannerIv?.setTag(R.id.wide_big_image, it) }
                    } else {
                        bannerIv?.load(com.teltavia.basecomponent.R.drawable.icon_default2x1)
                    }
                } else {
                    // into() starts the load and returns the SimpleTarget, which is stored in the
                    // tag for the same clearing and staleness check.
                    Glide.with(helper.itemView)
                        .asBitmap()
                        .load(data.images)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val scale: Float = resource.width / resource.height.toFloat()
                                bannerIv?.post {
                                    // Here the target is the SimpleTarget itself, compared with
                                    // the tag set when the load started.
                                    if (bannerIv.getTag(R.id.wide_big_image) !== this) return@post
                                    val margin = bannerIv.width / scale
                                    val param = bannerIv.layoutParams
                                    if (param != null) {
                                        param.height = margin.toInt()
                                    }
                                    // Setting layoutParams again makes the view lay out with the
                                    // new height.
                                    bannerIv.layoutParams = param
                                    bannerIv.setImageBitmap(resource)
                                }

                            }
                        }).also { bannerIv?.setTag(R.id.wide_big_image, it) }
                }
            } catch (e: Exception) {
                // Exceptions thrown while starting either request are printed and swallowed,
                // leaving the image blank.
                e.printStackTrace()
            }

        }


    }

}
