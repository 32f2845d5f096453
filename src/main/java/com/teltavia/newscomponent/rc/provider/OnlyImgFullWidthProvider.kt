/*
 * Binds a news item as one full-width image whose margins come from an "hlw=" parameter in its
 * image address. After the parent binding, a null or blank address hides the image. Otherwise the
 * text after "hlw=" is split into "key_value" nodes on "-". The "ml" value sets the start and end
 * margins and "mt" sets the top and bottom margins, both in dp, and then the address is loaded
 * with a default placeholder. A click that jumps to the item's global config is set only when
 * "hlw=" is present and a config exists.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.R

/**
 * 满宽单图，边距由图片地址中的 hlw= 参数决定
 * */
class OnlyImgFullWidthProvider<T> : NewsNarrowPicProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.ONLY_IMG

    override var customLayoutRes: Int = R.layout.liangjiangping_full_layout

    override fun baseConvert(helper: BaseViewHolder, data: NewsEntity) {
        super.baseConvert(helper, data)
        val iv = helper.getViewOrNull<ImageView>(R.id.onePicImg)
        data.images?.let { images ->
            if (images.isBlank()){
                iv?.disappear()
                return
            }

            // Holders are reused, so a click listener from an earlier bind is removed before any
            // new one is set.
            iv?.setOnClickListener(null)
            iv?.isClickable = false
            // A key that is absent, or an address without "hlw=", leaves its margin at 0.
            var marginLeft = 0
            var marginTop = 0
            if (images.contains("hlw=")){
                //256_192  hlw=ml_50-mt_2-pl_10-pt_10
                //我们现在需要的是  hlw=ml_10-mt_10  mt 代表上下边距 ml代表左右边距
                val startIndex = images.indexOf("hlw=")
                val endIndex = images.length
                // Everything after "hlw=" to the end of the address is read, so
                // "a.jpg?hlw=ml_10-mt_5" gives nodes "ml_10" and "mt_5", which set marginLeft to
                // 10 and marginTop to 5.
                val marginStr = images.substring(startIndex+"hlw=".length, endIndex)
                val marginNodes = marginStr.split("-")
                for (node in marginNodes){
                    val key = node.split("_")

                    // Nodes without "_" or with a blank value are skipped; only a value's leading
                    // digits are read, so "10,http://..." gives 10 and a value without them gives 0.
                    if (key.size > 1 && key[1].isNotBlank()){
                        val value = key[1].takeWhile { c -> c.isDigit() }.toIntOrDefault()
                        // Keys other than "ml" and "mt" are ignored. For a repeated key, the last
                        // node wins.
                        when(key[0]){
                            "ml" ->{
                                marginLeft = value
                            }
                            "mt" ->{
                                marginTop = value
                            }
                        }
                    }
                }

                data.globalConfig?.let { config ->
                    iv?.setOnClickListener {
                        NewsJumpUtils.jumpToTargePage(config)
                    }
                }

            }

            iv?.apply {
                // The cast requires the image's parent to give MarginLayoutParams; any other type
                // throws ClassCastException here.
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // Margins are written on every bind, including 0, so a reused view never keeps the
                // margins of an earlier item.
                layoutParams.topMargin = marginTop.dp()
                layoutParams.bottomMargin = marginTop.dp()
                layoutParams.marginStart = marginLeft.dp()
                layoutParams.marginEnd = marginLeft.dp()
            }

            iv?.show()
            iv?.let { it.load(images) {
                    noImageModeEnabled = true
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default
                }
            }
        } ?: kotlin.run {
            // A null image field hides the view in the same way as a blank address does.
            iv?.disappear()
        }
    }

}
