/*
 * Callbacks that add or delete a certification file at a position.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

/**
 * 添加，删除数据认证文件
 */
interface DataCertifyViewChildListener {
    fun addDataCertify(position: Int)
    fun deleteDataCertify(position: Int)
}
