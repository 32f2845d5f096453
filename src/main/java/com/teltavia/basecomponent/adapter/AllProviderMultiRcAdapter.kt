package com.teltavia.basecomponent.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLBaseProviderMultiAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.rc_provider.DividerProvider
import com.teltavia.basecomponent.rc_provider.XHLBannerProvider
import com.teltavia.basecomponent.service.circle.FriendCircleComponentService
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.service.phh.PHHComponentService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 二次封装
 * 1.Provider 动态添加
 * 2.默认 News 的 Provider 优化
 */
open class AllProviderMultiRcAdapter<T : XHLMultiRcItemEntity>(
    var providerByData: Boolean = true,
    defaultProvider: Component? = null,
    specifics: Array<Int>? = null
) : XHLBaseProviderMultiAdapter<T>() {

    /**
     * One recycled-view pool per adapter, exposed so it can be replaced or handed to other lists.
     */
    var mSharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * DEFAULT_NEWS preloads every provider the news service offers. Each entry in specifics is
     * wrapped in a bare entity so its type gets a provider before any data arrives.
     */
    init {
        if (defaultProvider == Component.DEFAULT_NEWS) {
            ServiceManager[NewsService::class.java]?.getDefaultNewsProvider<T>()?.forEach {
                val provider: BaseItemProvider<T> = it as BaseItemProvider<T>
                addItemProvider(provider)
            }
        }
        if (specifics != null) {
            addProviderByRcType(specifics.map {
                XHLMultiRcItemEntity().apply {
                    rcItemType = it
                }
            })
        }
    }

    /**
     * Falls back to type 0 when position is past the end of data.
     */
    override fun getItemType(data: List<T>, position: Int): Int {
        if (data.size > position) {
            val it = data[position]
            if (it is XHLMultiRcItemEntity) {
                return it.rcItemType
            }
        }
        return 0
    }

    enum class Component {
        DEFAULT_NEWS, OTHER
    }

    /**
     * Each data mutation calls super first, so the new items are already in data when their types
     * are scanned for providers.
     */
    override fun setData(index: Int, data: T) {
        super.setData(index, data)
        addProviderByData()
    }

    override fun setNewInstance(list: MutableList<T>?) {
        super.setNewInstance(list)
        addProviderByData()

    }

    override fun addData(data: T) {
        super.addData(data)
        addProviderByData()

    }

    override fun addData(newData: Collection<T>) {
        super.addData(newData)
        addProviderByData()

    }

    override fun addData(position: Int, data: T) {
        super.addData(position, data)
        addProviderByData()

    }

    override fun addData(position: Int, newData: Collection<T>) {
        super.addData(position, newData)
        addProviderByData()
    }

    /**
     * Each pair is (item type, layout res). Types without a provider, or whose provider is not an
     * XHLBaseItemProvider, are skipped.
     */
    private fun setCustomProvider(pairs: List<Pair<Int, Int>>) {
        pairs.forEach { (first, second) ->
            (getItemProvider(first) as? XHLBaseItemProvider<*>)?.customLayoutRes = second

        }
    }

    /**
     * Does nothing on empty data or when providerByData is false. In that case providers come only
     * from the constructor or explicit addProviderByRcType calls.
     */
    private fun addProviderByData() {
        if (data.isNotEmpty()) {
            if (providerByData) {
                addProviderByRcType(data)
                setCustomProvider(customLayoutResList)
            }
        }
    }

    /**
     * Types already in addTypeList are skipped. Branches are tried top to bottom, so the first
     * matching branch picks the provider.
     */
    fun addProviderByRcType(data: List<XHLMultiRcItemEntity>) {
        data.forEach {
            if (!addTypeList.contains(it.rcItemType)) {
                if (it is XHLMultiRcItemEntity) {
                    when (it.rcItemType) {
                        4120 -> {//直接banner
                            addItemProvider(XHLBannerProvider(it.listViewCode))
                        }
                        4,
                        4096, 4097, 4098, 4099, 4100, 4101, 4102, 4103, 4104, 4105,
                        4192, 4193, 4194, 4195, 4196, 4197, 4198, 4199, 4200, 4201,
                        4208, 4209, 4210, 4211,
                        4352, 4353, 4385, 4386,
                        12374, 12375, 12390,
                        69633, 73729,
                        548865, 548866, 548867, 548868,
                        548870, 548871, 548872, 548873,
                        548880, 548881, 548882, 548883, 548884, 548885, 548886, 548887, 548888, 548889,
                        548896,
                        552961, 552962, 552963, 552964,
                        4112, 4113, 4114, 4115, 4116, 4117, 4118, 4119, 4121,
                        4128, 4129, 4130, 4131, 4132, 4133, 4134, 4135, 4136, 4137,
                        4144, 4145, 4146, 4147, 4148,
                        4150, 4151, 4152,
                        4160, 4161, 4162,
                        4164, 4165, 4166,
                        4168, 4169, 4170, 4171, 4172,
                        4176, 4177, 4178, 4179,
                        4181, 4182, 4183, 4184, 4185 ->
                    {
                            // If the owning component service is not registered, no provider is
                            // added for this type.
                            ServiceManager[NewsService::class.java]?.let { newsService ->
                                addItemProvider(newsService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                            } ?: addBlank()
                        }
                        8193, 8194, 8201, 8208, 548869 ->{//自治的
                        ServiceManager[GovernanceComponentService::class.java]?.let { governanceService ->
                            addItemProvider(governanceService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                        } ?: addBlank()
                    }
                        // Computed per item from listViewCode, defaulting to "CAROUSEL_LIST@1"
                        // when it is null. It only applies if none of the fixed types above
                        // matched.
                        Configs.getXHLBannerFinalRcItemTypeByLv(
                            it.listViewCode ?: "CAROUSEL_LIST@1"
                        ) -> {//普通
                            addItemProvider(XHLBannerProvider(it.listViewCode))
                        }
                        5 -> {
                            addItemProvider(DividerProvider())
                        }
                        12289 -> {
                            ServiceManager[FriendCircleComponentService::class.java]?.let { newsService ->
                                addItemProvider(newsService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                            } ?: addBlank()
                        }
                        16385,
                        16386,
                        16387,
                        16388,
                        16389,
                        16390,
                        16392,-> {
                            ServiceManager[PHHComponentService::class.java]?.let { governanceService ->
                                addItemProvider(governanceService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                            } ?: addBlank()
                        }
                        else -> {
                            // Unlisted types get no provider.
                            addBlank()

                        }


                    }
                } else {
                    addBlank()
                }
            }
        }
    }

    // 空白占位，当前不添加任何 provider
    private fun addBlank() {
    }

}
