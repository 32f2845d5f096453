/*
 * Shows magazine monthly rows as a cover image, a title and a subscribe button. Each row's
 * newsData can be a JSON string or an object, and either form is parsed into a NormalNewsEntity.
 * Tapping a row opens a web page when the row has a sourceUrl. Otherwise the tap passes the parsed
 * entity to onItemClick, and the subscribe button calls subscribe with the row and that entity.
 * Views are reset at the start of convert because holders are recycled.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.MagazineSupportEntity
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.webcomponent.extension.startWebActivity

class MagazineListMonthlyItemAdapter(
    layoutResId: Int = R.layout.adapter_item_magazine_list_monthly_item,
    infoList: MutableList<MagazineSupportEntity> = mutableListOf(),
    private var onItemClick: ((NormalNewsEntity) -> Unit)? = null
) :
    BaseQuickAdapter<MagazineSupportEntity, BaseViewHolder>(layoutResId, infoList) {

    var subscribe: ((MagazineSupportEntity, NormalNewsEntity) -> Unit)? = null
    /**
     * The cover is 40% of the screen width, so a 1080 px screen gives a 432 px wide image.
     */
    private val imageWidth = (ScreenUtils.getScreenWidth() * 0.4).toInt()
    /**
     * The height keeps a fixed ratio to the width: 432 * 1.3418 = 579.66, which toInt truncates to
     * 579 px.
     */
    private val imageHeight = (imageWidth * 1.3418).toInt()

    override fun convert(holder: BaseViewHolder, item: MagazineSupportEntity) {
        // This reset runs before any early return, so a recycled holder never shows the previous
        // row's title, button or click handler.
        holder.getViewOrNull<TextView>(R.id.magazineMonthlyItemName)?.text = ""
        holder.getViewOrNull<TextView>(R.id.magazineMonthlyItemSubscribe)?.visibility = View.GONE
        holder.itemView.setOnClickListener(null)
        // Rows whose data is not an object are left blank.
        if (!item.dataIsObject()) return
        val response = item.newsData ?: return
        // A string is used as it is, while any other object is first serialized by Gson, so both
        // forms are parsed the same way.
        val json = if (response is String) response else GsonUtils.toJson(response)
        // When parsing gives null, the row stays in its reset, unclickable state.
        val data = GsonUtils.fromJson(json, NormalNewsEntity::class.java) ?: return
        holder.getViewOrNull<ImageView>(R.id.magazineMonthlyItemImg)?.apply {
            updateLayoutParams {
                width = imageWidth
                height = imageHeight
            }
            // Only the first entry of listImgUrl is loaded, and the value is null when the list is
            // null or empty.
            load(data.listImgUrl?.getOrNull(0)) {
                placeholder = R.mipmap.ic_magazine_mouth_default_img
                error = R.mipmap.ic_magazine_mouth_default_img
            }
        }
        holder.getViewOrNull<TextView>(R.id.magazineMonthlyItemName)?.apply {
            // A null synopsis leaves the title text null.
            text = data.synopsis?.getMonthlyTitle()
        }
        holder.getViewOrNull<TextView>(R.id.magazineMonthlyItemSubscribe)?.apply {
            // The listener below is attached even when the button is hidden.
            visibility = if (item.subscribe) View.VISIBLE else View.GONE
            setOnClickListener {
                subscribe?.invoke(item, data)
            }
        }
        holder.itemView.setOnClickListener { view ->
            if (item.sourceUrl.isNotEmpty()) {
                // The JSON round-trip copies the NormalNewsEntity fields into a new NewsEntity.
                val entity = data.toJson().toObject(NewsEntity::class.java)
                // Inline jsonUrlData is preferred. If it is absent or fails to parse, the config
                // is fetched from jsonUrl through getRunBlocking on a background thread.
                Thread {
                    entity.globalConfig =
                        { entity.jsonUrlData?.toObject(AppGlobalConfig::class.java) }.catchWithDefaultValue(null)
                            ?: JumpJsonConfigUtils.instance
                            .getRunBlocking(
                                entity.jsonUrl,
                                AppGlobalConfig::class.java
                            )
                    // The config is resolved off the main thread, and post brings the activity
                    // launch back to the view's thread.
                    view.post {
                        // Both the page url and shareUrl come from openData.url, and they fall
                        // back to an empty string when the config or openData is missing.
                        entity.url = entity.globalConfig?.openData?.url ?: ""
                        entity.globalConfig?.shareData?.shareUrl = entity.globalConfig?.openData?.url ?: ""
                        context.startWebActivity(entity, WebViewIntentParam.of {
                            hideBottomBar = true
                            titleTop = data.title.alternative("")
                        })
                    }
                }.start()
            } else {
                // When no callback was given, the tap does nothing.
                onItemClick?.invoke(data)
            }
        }
    }

    /**
     * Uses the part after the first space as the title, if there is one
     */
    private fun String.getMonthlyTitle(): String {
        // Only the second space-separated piece is returned, so "Vol 12 Spring" yields "12" and
        // text without a space is returned unchanged.
        return if (!contains(" ")) this else {
            split(" ").getOrNull(1) ?: this
        }
    }
}
