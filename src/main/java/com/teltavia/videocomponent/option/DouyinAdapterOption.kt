/*
 * Holds display and gesture settings for a video list item: scroll and seek-bar switches, the
 * description line limit, small-video mode, progress drawables and the item layout resource. Each
 * value is a public @JvmField that can also be set through two setter families. Plain setX methods
 * return Unit. The chainable ones return this, so a caller can write
 * DouyinAdapterOption().setIsSmallVideo(true).setDesMaxLine(2). Both families write the same
 * fields, so whichever call runs last wins.
 */
package com.teltavia.videocomponent.option

import android.graphics.drawable.Drawable

import com.teltavia.videocomponent.R

/**
 * 功能描述： 抖音页面进行参数的配置
 */
class DouyinAdapterOption {
    //是否可以水平滚动
    @JvmField var isCanHorizonScroll = true
    /**
     * Defaults: scrolling both ways and seek-bar dragging are on, while head default click and
     * detail display are off.
     */
    @JvmField var isCanVerticalScroll = true
    @JvmField var isHeadCallDefaultClick = false
    @JvmField var showDetail = false
    @JvmField var isCanSeekbarScroll = true

    //   进度条的底部
    @JvmField var bottomShowProgressDrawable: Drawable? = null

    //   进度条开始
    @JvmField var bottomProgressDrawable: Drawable? = null

    /**
     * Null by default, like the two progress drawables above; nothing here builds a drawable, so
     * the caller must supply one.
     */
    @JvmField var setIndicatorDrawable: Drawable? = null

    //最大的描述长度
    @JvmField var maxDesLine = 3

    //是否是小视频
    @JvmField var isSmallVideo = false

    //滑动的是垂直视频的单独处理
    @JvmField var isScrollVerticalVideo = false

    //自定义抖音的item布局
    @JvmField var itemLayoutRes = R.layout.video_douyin_list_rc_item

    fun getItemLayoutRes(): Int {
        return itemLayoutRes
    }

    fun setItemLayoutRes(itemLayoutRes: Int) {
        this.itemLayoutRes = itemLayoutRes
    }

    fun isSmallVideo(): Boolean {
        return isSmallVideo
    }

    fun setSmallVideo(smallVideo: Boolean) {
        isSmallVideo = smallVideo
    }

    fun isScrollVerticalVideo(): Boolean {
        return isScrollVerticalVideo
    }

    fun setScrollVerticalVideo(scrollVerticalVideo: Boolean) {
        isScrollVerticalVideo = scrollVerticalVideo
    }

    fun getBottomShowProgressDrawable(): Drawable? {
        return bottomShowProgressDrawable
    }

    fun setBottomShowProgressDrawable(bottomShowProgressDrawable: Drawable?) {
        this.bottomShowProgressDrawable = bottomShowProgressDrawable
    }

    /**
     * Expression body; the return type is inferred as Drawable? from the field.
     */
    fun getSetIndicatorDrawable() = setIndicatorDrawable

    fun setSetIndicatorDrawable(setIndicatorDrawable: Drawable?) {
        this.setIndicatorDrawable = setIndicatorDrawable
    }

    fun getBottomProgressDrawable(): Drawable? {
        return bottomProgressDrawable
    }

    fun setBottomProgressDrawable(bottomProgressDrawable: Drawable?) {
        this.bottomProgressDrawable = bottomProgressDrawable
    }

    fun isCanSeekbarScroll(): Boolean {
        return isCanSeekbarScroll
    }

    fun setCanSeekbarScroll(canSeekbarScroll: Boolean) {
        isCanSeekbarScroll = canSeekbarScroll
    }

    fun getShowDetail(): Boolean {
        return showDetail
    }

    fun setShowDetail(showDetail: Boolean) {
        this.showDetail = showDetail
    }

    fun isCanHorizonScroll(): Boolean {
        return isCanHorizonScroll
    }

    fun setCanHorizonScroll(canHorizonScroll: Boolean) {
        isCanHorizonScroll = canHorizonScroll
    }


    fun isCanVerticalScroll(): Boolean {
        return isCanVerticalScroll
    }

    fun setCanVerticalScroll(canVerticalScroll: Boolean) {
        isCanVerticalScroll = canVerticalScroll
    }

    fun isHeadCallDefaultClick(): Boolean {
        return isHeadCallDefaultClick
    }

    fun setHeadCallDefaultClick(headCallDefaultClick: Boolean) {
        isHeadCallDefaultClick = headCallDefaultClick
    }

    fun getMaxDesLine(): Int {
        return maxDesLine
    }

    fun setMaxDesLine(maxDesLine: Int) {
        this.maxDesLine = maxDesLine
    }

    //设置是否允许横向滑动
    fun setHorizonScroll(isCanHorizonScroll: Boolean) = apply {
        // Chainable: apply returns this option after the write.
        this.isCanHorizonScroll = isCanHorizonScroll
    }


    //设置详情
    fun setIsShowDetail(isPk: Boolean) = apply {
        // Chainable form of setShowDetail. Kotlin forbids overloads that differ only in return
        // type, so it is named like setIsSmallVideo.
        this@DouyinAdapterOption.showDetail = isPk
    }

    //小视频参数
    fun setIsSmallVideo(isSmallVideo: Boolean) = apply {
        this.isSmallVideo = isSmallVideo
    }

    /**
     * Chainable twin of setHeadCallDefaultClick, writing the same field.
     */
    fun setIsHeadCallDefaultClick(b: Boolean) = apply {
        isHeadCallDefaultClick = b
    }

    //设置是否可以垂直滚动
    fun setVerticalScroll(isCanVerticalScroll: Boolean) = apply {
        this.isCanVerticalScroll = isCanVerticalScroll
    }


    //Seek 是否能滚动
    fun setSeekbarScroll(isCanSeekbarScroll: Boolean) = apply {
        this.isCanSeekbarScroll = isCanSeekbarScroll
    }

    //设置详情的描述最大行数,
    fun setDesMaxLine(line: Int) = apply {
        // Clamps non-positive counts to one line: 0 or -4 becomes 1, while 5 stays 5. By contrast,
        // setMaxDesLine stores any value unchanged.
        this.maxDesLine = if (line <= 0) 1 else line
    }

    //设置滚动垂直视频统一处理
    fun setIsScrollVerticalVideo(isScrollVerticalVideo: Boolean) = apply {
        // Chainable form of setScrollVerticalVideo, named apart for the same return-type reason.
        this.isScrollVerticalVideo = isScrollVerticalVideo
    }

    //设置是否接管抖音的的样式
    fun setCustomDYItemLayout(itemRes: Int) = apply {
        // Writes the same field as setItemLayoutRes, replacing the default
        // video_douyin_list_rc_item resource id.
        this.itemLayoutRes = itemRes
    }


    /**
     * Chainable twin of setSetIndicatorDrawable, writing the same field.
     */
    @Deprecated("设置有问题, 现在方法改成, 自定义一个drawable, 名字换成我项目中的进度条的drawble的名字")
    fun setIndicatorDrawable(setIndicatorDrawable: Drawable?): DouyinAdapterOption {
        this.setIndicatorDrawable = setIndicatorDrawable
        return this
    }

    /**
     * Named with _2 because setBottomProgressDrawable(Drawable?) already exists with a Unit
     * return, and Kotlin cannot overload on return type alone; it writes the same field.
     */
    @Deprecated("设置有问题, 现在方法改成, 自定义一个drawable, 名字换成我项目中的进度条的drawble的名字")
    fun setBottomProgressDrawable_2(bottomProgressDrawable: Drawable?): DouyinAdapterOption {
        this.bottomProgressDrawable = bottomProgressDrawable
        return this
    }


    /**
     * Same pattern as above, for the show-progress drawable.
     */
    @Deprecated("设置有问题, 现在方法改成, 自定义一个drawable, 名字换成我项目中的进度条的drawble的名字")
    fun setBottomShowProgressDrawable_2(showProgressDrawable: Drawable?): DouyinAdapterOption {
        this.bottomShowProgressDrawable = showProgressDrawable
        return this
    }
}
