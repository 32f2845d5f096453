/*
 * Maps between actual view pixels and a virtual frame with an origin set by the subclass, in which
 * virtual Y increases upward.
 */
package com.teltavia.basecomponent.view.reyclerview.layoutmanager

abstract class VirtualCoordinateLayoutManager : XHLBaseLayoutManager() {

    abstract val originXInActualCoordinate:Int
    abstract val originYInActualCoordinate:Int

    fun Int.virtualX(): Int {
        return this - originXInActualCoordinate
    }

    fun Int.virtualY(): Int {
        //注意实际坐标顶部是向下递增的，这里需要换成网页的向上递增
        return originYInActualCoordinate - this
    }

    fun Int.actualX(): Int = this + originXInActualCoordinate

    /**
     * This is the inverse of virtualY: with origin Y 500, actual 400 gives virtual 100, and
     * virtual 100 maps back to 400.
     */
    fun Int.actualY(): Int = originYInActualCoordinate - this

}
