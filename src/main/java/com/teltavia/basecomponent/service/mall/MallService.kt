package com.teltavia.basecomponent.service.mall

import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

/**
 * 商城服务
 **/
interface MallService {

    /* 网络请求, 并处理数据*/
    fun requestAndLoadMain(
        adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>,
        types: IntArray,
        onFinal: () -> Unit = {}
    )

    /**
     * 获取页面模块数据
     */
    fun getItemProvider(vararg types: Int): List<XHLBaseItemProvider<XHLMultiRcItemEntity>>

    /**
     * 获取页面模块
     */
    fun getItemProvider(vararg entities: XHLMultiRcItemEntity): List<XHLBaseItemProvider<XHLMultiRcItemEntity>>

}
