/*
 * Implements MallService, which picks list item providers by type code and loads the mall home
 * page into a multi-type adapter. The int overload of getItemProvider wraps each code in a bare
 * entity and then calls the entity overload, so both overloads use one mapping from type to
 * provider. requestAndLoadMain first registers providers for the requested types. It then requests
 * getMallMain inside a coroutine and builds items only for the requested types, always in the
 * order banner, category, shops. It inserts these items at the top of the adapter and runs the
 * caller's onFinal callback through onFinal.
 */
package com.teltavia.mallcomponent.service.impl

import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.rc_provider.BlankRcProvider
import com.teltavia.basecomponent.service.mall.MallService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.mallcomponent.config.MallConfig
import com.teltavia.mallcomponent.entity.MallBannerPackEntity
import com.teltavia.mallcomponent.entity.MallCategoryPackEntity
import com.teltavia.mallcomponent.request.MallRequest
import com.teltavia.mallcomponent.rc_provider.MallBannerItemProvider
import com.teltavia.mallcomponent.rc_provider.MallMainCategoryItemProvider
import com.teltavia.mallcomponent.rc_provider.MallMainShopItemProvider
import kotlinx.coroutines.launch

class MallServiceImpl : MallService {

    /**
     * Returns one provider per entity, in input order, so the output length matches the input.
     * Duplicates get separate instances. For example, types [MAIN_BANNER, an unknown code] give
     * [MallBannerItemProvider, BlankRcProvider].
     */
    override fun getItemProvider(vararg entities: XHLMultiRcItemEntity): List<XHLBaseItemProvider<XHLMultiRcItemEntity>> {
        val list = mutableListOf<XHLBaseItemProvider<XHLMultiRcItemEntity>>()
        entities.forEach {
            val baseProvider = when (it.rcItemType) {
                ProviderItemTypeConfigs.MallComponent.MAIN_BANNER -> //首页banner
                    MallBannerItemProvider()
                ProviderItemTypeConfigs.MallComponent.MAIN_CATEGORY -> //商品分类列表
                    MallMainCategoryItemProvider()
                ProviderItemTypeConfigs.MallComponent.MAIN_SHOP -> //商品数据
                    MallMainShopItemProvider()
                else -> BlankRcProvider()
            }
            list.add(baseProvider)
        }
        return list
    }

    /**
     * Only rcItemType is set on each new entity, because the mapping reads nothing else.
     */
    override fun getItemProvider(vararg types: Int): List<XHLBaseItemProvider<XHLMultiRcItemEntity>> {
        val list = mutableListOf<XHLMultiRcItemEntity>()
        types.forEach {
            val multiRcItemEntity = XHLMultiRcItemEntity()
            multiRcItemEntity.rcItemType = it
            list.add(multiRcItemEntity)
        }
        return getItemProvider(*list.toTypedArray())
    }

    override fun requestAndLoadMain(
        adapter: AllProviderMultiRcAdapter<XHLMultiRcItemEntity>,
        types: IntArray,
        onFinal: () -> Unit
    ) {
        // The providers are added before the request starts, so every item type is registered
        // before data arrives.
        getItemProvider(*types).forEach {
            adapter.addItemProvider(it)
        }
        // The request runs in a launched coroutine, so this method returns before any data is
        // loaded.
        runInLifecycleScopeTop {
            launch {
                //请求商城首页数据
                XHLNet.create(MallRequest::class.java)
                    .getMallMain(
                        paramMap(
                            "appId" to Configs.appId,
                            "sessionId" to XHLUserUtil.sessionId,
                            "token" to XHLUserUtil.token,
                            "shopId" to "",
                            "shopSortNo" to "",
                            "categoryId" to "",
                            "categoryType" to "",
                            "categorySortNo" to "",
                            "v" to 1
                        )
                    )
                    .onSuccessSimple { data ->
                        val mutableList = mutableListOf<XHLMultiRcItemEntity>()
                        //Banner
                        if (types.contains(ProviderItemTypeConfigs.MallComponent.MAIN_BANNER)) {
                            // mapTo only widens the element type. bannerDataList ends up holding
                            // the result of let, which is null only when recommendImgList is null.
                            // An empty list still adds a pack whose banner list is empty.
                            val bannerDataList = data.recommendImgList
                                ?.mapTo(mutableListOf<XHLMultiRcItemEntity>()) {
                                    it
                                }
                                ?.let {
                                    val packEntity = MallBannerPackEntity()
                                    packEntity.bannerDataList = it
                                    mutableList.add(packEntity)
                                }
                            // The placeholder banner appears only when the server sent no banner
                            // list and MallConfig enables it.
                            if (bannerDataList == null && MallConfig.BANNERPLACEHOLDERENABLED) {
                                //add banner占位图
                                mutableList.add(MallBannerPackEntity().also { it.placeholderEnabled = true })
                            }

                        }
                        //分类
                        if (types.contains(ProviderItemTypeConfigs.MallComponent.MAIN_CATEGORY)) {
                            // Categories work like banners but have no placeholder, so a null
                            // typeList adds nothing.
                            data.typeList
                                ?.mapTo(mutableListOf<XHLMultiRcItemEntity>()) {
                                    it
                                }
                                ?.let {
                                    val packEntity = MallCategoryPackEntity()
                                    packEntity.categoryDataList = it
                                    mutableList.add(packEntity)
                                }
                        }
                        //商品
                        if (types.contains(ProviderItemTypeConfigs.MallComponent.MAIN_SHOP)) {
                            data.shopList?.let { shopList ->
                                //处理多级分类商品数据
                                shopList.forEach {
                                    // Each item is flagged only when the server reports multiple
                                    // categories and there is more than one entry. With a single
                                    // entry the flag stays false, even when hasMultipleCategories
                                    // is true.
                                    it.hasMultipleCategories = data.hasMultipleCategories && shopList.size > 1
                                }
                                // Shop entries are added one by one rather than wrapped in a pack
                                // like banners and categories.
                                mutableList.addAll(shopList)
                            }
                        }
                        // Inserting at index 0 puts the new items ahead of anything already in the
                        // adapter. The order of the types argument does not affect their order.
                        adapter.addData(0,mutableList)
                    }.onError(false)
                    .onFinal(onFinal)
            }
        }

    }


}
