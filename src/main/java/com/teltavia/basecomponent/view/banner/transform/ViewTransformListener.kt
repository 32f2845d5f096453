package com.teltavia.basecomponent.view.banner.transform

/**
 * Implementations map an item's x position to scale and alpha; onFirstLayout supplies the
 * reference coordinates used by those lookups.
 */
interface ViewTransformListener {

    /**
     * @param startX 第一个显示的item的起始坐标
     * @param centerX 第一个显示的item的中心坐标
     * @param endX 第一个显示的item的终点坐标
     */
    fun onFirstLayout(startX: Int, centerX: Int, endX: Int)


    /**
     * @return 返回X、Y两个Float型的缩放比,
     * Return the current view display ratios (scaleX, scaleY).
     */
    fun getScale(x: Float, y: Float): Pair<Float, Float>


    /**
     * @return 返回一个Float型的透明度,
     * Return the current view display transparency, the Float type alpha.
     */
    fun getAlpha(x: Float, y: Float): Float

}
