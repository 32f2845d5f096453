/*
 * Binds a news list item built around one large image. The item's ext JSON is parsed into a
 * NormalNews, which sets the image margins, corner radius, divider height and which bottom-row
 * views appear. The first image URL in newsData then gives a width-x-height hint that sizes the
 * image to the screen width. If the item's data is an object, a top layout is shown or hidden from
 * isBauhiniaService, and then the base provider binds the item. Styling writes the margins into
 * onePicImg's layout params before sizing reads marginStart and marginEnd, so the final width
 * depends on the styled margins, and swapping the two calls would change it.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.NormalNews
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.image.CircleImageView
import com.teltavia.newscomponent.R

class NewsAutoImgProvider<T> : NewsBaseNormalProvider<T>() {
    override val hideView: Int
        get() = View.GONE

    override var customLayoutRes = R.layout.news_component_rc_item_auto_img

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.CqnewsComponent.NEWS_AUTO_IMG

    /**
     * Order matters here: styling first, then sizing, then the top-layout toggle, and the base
     * provider's convert last, after all of this provider's own view changes.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        if (item is NewsSupportEntity) {
            item.ext?.apply {
                this.extJson?.let {
                    // A null parse result skips all styling, so margins, radius and bottom-row
                    // visibility keep their layout defaults or whatever a recycled holder last
                    // set.
                    val normalNews = it.toObject(NormalNews::class.java)
                    normalNews?.let { normal ->
                        helper.getViewOrNull<CircleImageView>(R.id.onePicImg)?.apply {
                            setImageStyle(this, normal)
                            setBottomStyle(helper, normal)
                        }
                    }

                }
            }
            //图片尺寸从newsData的图片地址中取
            item.newsData?.let {
                // newsData may already be a JSON string or an object. An object is serialized back
                // to JSON first so both cases parse the same way, and a null parse skips sizing.
                GsonUtils.fromJson(
                    it.let { obj->
                        if (obj is String) obj else GsonUtils.toJson(obj)
                    },
                    NormalNewsEntity::class.java
                )?.let { newsEntity ->
                    setImageSize(helper, newsEntity)
                }
            }
        }

        if (item is NewsSupportEntity) {
            // The top layout is only touched when the data is an object. Otherwise its visibility
            // stays as the recycled view left it.
            if (item.dataIsObject()) {
                val isBauhiniaService = if (item.isBauhiniaService) View.VISIBLE else View.GONE
                helper.getViewOrNull<ConstraintLayout>(R.id.bauhiniaTopLayout)?.apply {
                    visibility = isBauhiniaService
                }
            }
        }
        super.convert(helper, item)
    }


    /**
     * Only the first image URL is used, and with no URL the size is not changed. Example: screen
     * 1080 px, margins 36 + 36, URL ending "_wh1200x800.jpg" gives "1200x800", width 1008 and
     * height 1008 * 800 / 1200 = 672, with ratio "1008:672".
     */
    private fun setImageSize(helper: BaseViewHolder, newsEntity: NormalNewsEntity) {
        val view = helper.getViewOrNull<ImageView>(R.id.onePicImg)
        view?.apply {
            newsEntity.listImgUrl?.getOrNull(0)?.let { baseImgUrl ->
                //从图片地址的 _wh 或 ?wh= 参数中读取 宽x高,按屏幕可用宽度计算高度
                if (baseImgUrl.contains("_wh")) {
                    val imgWH = baseImgUrl.substringAfterLast("_wh").let { img ->
                        if (img.contains(".")) {
                            // Drops the file extension, so "1200x800.jpg" becomes "1200x800"
                            // before splitting.
                            img.substringBeforeLast(".")
                        } else img
                    }
                    if (imgWH.contains("x")) {
                        imgWH.split("x").apply {
                            // Parts past the second are ignored. A part that is not a whole number
                            // makes toInt throw.
                            if (size >= 2) {
                                // The cast needs onePicImg's parent to be a ConstraintLayout.
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                val newImgW = this[0].toInt()
                                val newImgH = this[1].toInt()
                                val parentMaxW = ScreenUtils.getScreenWidth() - (params.marginStart + params.marginEnd)
                                val parentMaxH = (parentMaxW * (newImgH.toFloat() / newImgW)).toInt()
                                params.dimensionRatio = "$parentMaxW:$parentMaxH"
                                params.width = parentMaxW
                                params.height = parentMaxH
                                layoutParams = params
                            }
                        }
                    }
                } else if (baseImgUrl.contains("?wh=")) {
                    // Everything after the last "?wh=" is taken with no extension stripping, e.g.
                    // "?wh=800x600" gives width 800 and height 600.
                    val imgWH = baseImgUrl.substringAfterLast("?wh=")
                    if (imgWH.contains("x")) {
                        imgWH.split("x").apply {
                            if (size >= 2) {
                                val params = layoutParams as ConstraintLayout.LayoutParams
                                val newImgW = this[0].toInt()
                                val newImgH = this[1].toInt()
                                val parentMaxW = ScreenUtils.getScreenWidth() - (params.marginStart + params.marginEnd)
                                val parentMaxH = (parentMaxW * (newImgH.toFloat() / newImgW)).toInt()
                                params.dimensionRatio = "$parentMaxW:$parentMaxH"
                                params.width = parentMaxW
                                params.height = parentMaxH
                                layoutParams = params
                            }
                        }
                    }
                } else {
                    //没有宽高参数时按 16:9 显示
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    val paramsW = ScreenUtils.getScreenWidth() - (params.marginStart + params.marginEnd)
                    // The factor 0.5625 is 9/16, e.g. an available width of 1008 gives height 567.
                    val paramsH = (paramsW * 0.5625).toInt()
                    params.dimensionRatio = "$paramsW:$paramsH"
                    params.width = paramsW
                    params.height = paramsH
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Each style field follows the same rule: null leaves that setting untouched, empty uses the
     * default, "0" means zero, and any other value is read as dp, e.g. "8" becomes dp2px(8f). The
     * margins collect in one params object that is written back once at the end.
     */
    private fun setImageStyle(imageView: CircleImageView, normalNews: NormalNews) {
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        normalNews.com_marginLeft?.apply {
//com_marginLeft    图片左边距离    int(dp)
//空  12
//0       0
//其它  数值
            if (TextUtils.isEmpty(this)) {
                params.marginStart = SizeUtils.dp2px(12f)
            } else if ("0" == this) {
                params.marginStart = 0
            } else {
                params.marginStart = SizeUtils.dp2px(toFloat())
            }
        }

        normalNews.com_marginTop?.apply {
//com_marginTop     图片上边距离    int(dp)
//空  10
//0       0
//其它  数值
            if (TextUtils.isEmpty(this)) {
                params.topMargin = SizeUtils.dp2px(10f)
            } else if ("0" == this) {
                params.topMargin = 0
            } else {
                params.topMargin = SizeUtils.dp2px(this.toFloat())
            }
        }

        normalNews.com_marginRight?.apply {
//com_marginRight     图片右边距离    int(dp)
//空  12
//0       0
//其它  数值
            if (TextUtils.isEmpty(this)) {
                params.marginEnd = SizeUtils.dp2px(12f)
            } else if ("0" == this) {
                params.marginEnd = 0
            } else {
                params.marginEnd = SizeUtils.dp2px(toFloat())
            }
        }

        normalNews.com_marginBottom?.apply {
//com_marginBottom    图片下边距离    int(dp)
//空  6
//0       0
//其它  数值
            if (TextUtils.isEmpty(this)) {
                params.bottomMargin = SizeUtils.dp2px(6f)
            } else if ("0" == this) {
                params.bottomMargin = 0
            } else {
                params.bottomMargin = SizeUtils.dp2px(toFloat())
            }
        }

        normalNews.com_imageRadius?.apply {
//com_imageRadius     图片圆角    int(dp)
//空  6
//0       0
//其它  数值
            if (TextUtils.isEmpty(this)) {
                imageView.setRadiusSize(SizeUtils.dp2px(6f).toFloat())
            } else if ("0" == this) {
                imageView.setRadiusSize(0f)
            } else {
                imageView.setRadiusSize(SizeUtils.dp2px(toFloat()).toFloat())
            }
            // Forces a redraw so the new corner radius shows without waiting for a layout pass.
            imageView.invalidate()
        }
        imageView.layoutParams = params
    }

    /**
     * The divider height field works like the image styles, except that an empty value leaves the
     * divider alone, "0" hides it, and a number sets its height in dp and shows it. bottomLeftShow
     * is matched by substring, e.g. "time,viewCount" shows onlineTimeTv and viewCountGroup and
     * hides infoLabelTv and liveGroup.
     */
    private fun setBottomStyle(helper: BaseViewHolder, normalNews: NormalNews) {
        normalNews.com_bottomLineViewHeight?.apply {
            helper.getViewOrNull<View>(R.id.divider)?.let input@{ divider ->

                if (TextUtils.isEmpty(this)) {
                    return@input
                } else if ("0" == this) {
                    divider.visibility = View.GONE
                } else {
                    val params = divider.layoutParams
                    params.height = SizeUtils.dp2px(toFloat())
                    divider.layoutParams = params
                    divider.visibility = View.VISIBLE
                }
            }
        }
        normalNews.bottomLeftShow?.apply bottomLeft@{
            // Whitespace-only counts as blank and hides every left-side view along with the whole
            // bottom include.
            if (this.trim().isNullOrEmpty()) {
                helper.getViewOrNull<TextView>(R.id.infoLabelTv)?.visibility = View.GONE
                helper.getViewOrNull<TextView>(R.id.onlineTimeTv)?.visibility = View.GONE
                helper.getViewOrNull<View>(R.id.liveGroup)?.visibility = View.GONE
                helper.getViewOrNull<View>(R.id.viewCountGroup)?.visibility = View.GONE
                helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.visibility = View.GONE
            } else {
                helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.visibility = View.VISIBLE
                helper.getViewOrNull<TextView>(R.id.infoLabelTv)?.apply { visibility = if (this@bottomLeft.contains("infoLabel")) View.VISIBLE else View.GONE }
                helper.getViewOrNull<TextView>(R.id.onlineTimeTv)?.apply { visibility = if (this@bottomLeft.contains("time")) View.VISIBLE else View.GONE }
                helper.getViewOrNull<View>(R.id.liveGroup)?.apply { visibility = if (this@bottomLeft.contains("live")) View.VISIBLE else View.GONE }
                helper.getViewOrNull<View>(R.id.viewCountGroup)?.apply { visibility = if (this@bottomLeft.contains("viewCount")) View.VISIBLE else View.GONE }
            }
        }

        normalNews.bottomRightShow?.apply bottomRight@{
            // A blank right side hides only the play view. A non-blank one re-shows the bottom
            // include, even if a blank left side just hid it.
            if (this.trim().isNullOrEmpty()) {
                helper.getViewOrNull<View>(R.id.playRadioView)?.visibility = View.GONE
            } else {
                helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.visibility = View.VISIBLE
                helper.getViewOrNull<View>(R.id.playRadioView)?.apply {
                    this.visibility = if (this@bottomRight.contains("playVoice")) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
