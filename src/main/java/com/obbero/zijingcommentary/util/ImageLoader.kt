/*
 * Loads images into views through Glide; every public entry funnels into one private method with a
 * preset set of request options. Several entries are aliases with identical options: load,
 * loadImage and loadImg, and likewise loadHeadImage and loadAvatar.
 */
package com.obbero.zijingcommentary.util

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obbero.zijingcommentary.R

/**
 * Glide loading for the contract-MVP screens: plain images, images with a placeholder, rounded
 * corners (radius in dp) and round avatars. A null view loads nothing.
 */
object ImageLoader {

    @JvmStatic
    fun load(view: ImageView?, model: Any?) = into(view, model, RequestOptions())

    @JvmStatic
    fun loadImage(view: ImageView?, model: Any?) = into(view, model, RequestOptions())

    /**
     * Despite its name, this overload rounds the corners, exactly like loadRoundedImage.
     */
    @JvmStatic
    fun loadImage(view: ImageView?, model: Any?, radius: Int) = loadRoundedImage(view, model, radius)

    @JvmStatic
    fun loadImg(view: ImageView?, model: Any?) = into(view, model, RequestOptions())

    /**
     * The same shape drawable stands in while loading and when loading fails.
     */
    @JvmStatic
    fun loadImgWithPlaceHolder(view: ImageView?, model: Any?) = into(view, model,
            RequestOptions().placeholder(R.drawable.shape_bg_f5_radius_8).error(R.drawable.shape_bg_f5_radius_8))

    /**
     * The radius is given in dp and converted to pixels for the screen density. CenterCrop runs
     * first, so the corners are rounded on the cropped image.
     */
    @JvmStatic
    fun loadRoundedImage(view: ImageView?, model: Any?, radius: Int) = into(view, model,
            RequestOptions().transform(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(radius.toFloat()))))

    @JvmStatic
    fun loadHeadImage(view: ImageView?, model: Any?) = loadAvatar(view, model)

    @JvmStatic
    fun loadAvatar(view: ImageView?, model: Any?) = into(view, model, RequestOptions.circleCropTransform())

    /**
     * Crops the image to a circle; the oval placeholder matches the shape both while loading and
     * when loading fails.
     */
    @JvmStatic
    fun loadAvatarWithPlaceHolder(view: ImageView?, model: Any?) = into(view, model,
            RequestOptions.circleCropTransform().placeholder(R.drawable.shape_bg_f5_oval_60).error(R.drawable.shape_bg_f5_oval_60))

    /**
     * Glide.with(view) ties the request to the view's lifecycle, and a later load into the same
     * view replaces the earlier request. A null model is passed on to Glide unchanged.
     */
    private fun into(view: ImageView?, model: Any?, options: RequestOptions) {
        if (view == null) {
            return
        }
        Glide.with(view).load(model).apply(options).into(view)
    }
}
