package com.obbero.zijingcommentary.ui.bauhinia.listener

/**
 * 数据认证展示view
 */
interface DataCertifyViewListener {
    // index点击位置，list图集数据源
    fun browseDataCertify(index: Int,list: List<String>)

    // fileCount是用来判断认证文件够不够
    fun addDataCertify(fileCount: Int = 0)
}
