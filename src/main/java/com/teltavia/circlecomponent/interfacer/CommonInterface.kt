package com.teltavia.circlecomponent.interfacer

/**
 * 通用接口
 */
interface CommonInterface<in T> {


    /**
     * 回调
     */
    fun callback(v:T)


}
