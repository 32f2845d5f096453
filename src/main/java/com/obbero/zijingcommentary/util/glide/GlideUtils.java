/*
 * Wraps Glide image loading into an ImageView for a fixed set of looks: plain, circle-cropped,
 * rounded-corner and bordered. Each method builds a RequestOptions chain and starts a request
 * through Glide.with(context), which ties the load to that context's lifecycle. The circle and
 * rounded looks share private option builders. One instance, created lazily by a holder class,
 * serves all callers.
 */
package com.obbero.zijingcommentary.util.glide;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obbero.zijingcommentary.R;

/**
 * 类名描述: Glide工具类
 */
public class GlideUtils {
    /**
     * The holder class is initialised on the first call, so the instance is created then and the
     * JVM's class initialisation guards it across threads.
     */
    public static GlideUtils getInstance() {
        return SingletonGlideUtils.sInstance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        // The same drawable is used while loading and after a failed load, so the view never shows
        // an empty slot in either case.
        RequestOptions requestOptions = new RequestOptions().error(placeholder).placeholder(placeholder);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Default look for circular images: the oval shape drawable fills the view during loading and
     * on error.
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getCircleCropTransform())
                .error(R.drawable.shape_bg_f5_oval_60)
                .placeholder(R.drawable.shape_bg_f5_oval_60);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public void loadCircleImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getCircleCropTransform())
                .error(placeholder)
                .placeholder(placeholder);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆图设置
     */
    private RequestOptions getCircleCropTransform() {
        // ALL keeps both the fetched data and the cropped result on disk, and
        // skipMemoryCache(false) keeps the memory cache on, so a repeated URL loads without a
        // network fetch.
        return RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getRoundedCorners())
                .error(R.drawable.shape_bg_f5_radius_8)
                .placeholder(R.drawable.shape_bg_f5_radius_8);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public void loadRoundedImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getRoundedCorners())
                .error(placeholder)
                .placeholder(placeholder);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Corner radius is passed by the caller; the border transform receives the context, the value
     * 2 and a colour parsed from an ARGB hex string.
     */
    public void loadRoundedImageWhiteEdging(Context context, String url, int radius, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getRoundedCorners(radius))
                .error(R.drawable.shape_bg_f8_radius_8)
                .placeholder(R.drawable.shape_bg_f8_radius_8)
                .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#CCFFFFFF")));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Same options as the URL overload, but the model is a drawable resource id, so no network or
     * disk fetch takes place.
     */
    public void loadRoundedImageWhiteEdging(Context context, @DrawableRes int resId, int radius, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getRoundedCorners(radius))
                .error(R.drawable.shape_bg_f8_radius_8)
                .placeholder(R.drawable.shape_bg_f8_radius_8)
                .transform(new GlideCircleWithBorder(context, 2, Color.parseColor("#CCFFFFFF")));
        Glide.with(context).load(resId).apply(requestOptions).into(imageView);
    }

    /**
     * 加载圆角设置
     */
    private RequestOptions getRoundedCorners() {
        // Fixed radius of 20 pixels for the overloads that take no radius; RoundedCorners works in
        // pixels, not dp.
        return RequestOptions.bitmapTransform(new RoundedCorners(20));
    }

    /**
     * 加载圆角设置
     */
    private RequestOptions getRoundedCorners(int radius) {
        return RequestOptions.bitmapTransform(new RoundedCorners(radius));
    }

    public void loadCircleAvatar(Context context, String avatar, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .apply(getCircleCropTransform())
                .error(R.mipmap.ic_app_icon_locus)
                .placeholder(R.mipmap.ic_app_icon_locus);

        // A null or empty avatar loads the app icon directly, so the view shows the icon rather
        // than Glide's handling of a missing model.
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(R.mipmap.ic_app_icon_locus).apply(requestOptions).into(imageView);
        } else {
            Glide.with(context).load(avatar).apply(requestOptions).into(imageView);
        }
    }

    private static class SingletonGlideUtils {
        private static final GlideUtils sInstance = new GlideUtils();
    }
}
