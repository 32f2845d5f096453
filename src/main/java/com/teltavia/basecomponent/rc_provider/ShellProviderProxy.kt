/*
 * Holds a replaceable hook that supplies the provider for news shell items.
 */
package com.teltavia.basecomponent.rc_provider

import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

object  ShellProviderProxy {

        //新闻模块
        object  NewsProxy{
            /**
             * Starts as null, so nothing is supplied until a function is assigned.
             */
            var getShellCustomProvider: ((XHLMultiRcItemEntity) -> XHLBaseItemProvider<XHLMultiRcItemEntity>)? = null

        }

}
