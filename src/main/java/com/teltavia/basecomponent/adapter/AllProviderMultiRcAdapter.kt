/*
 * Builds a multi-type RecyclerView adapter that registers item providers on demand, keyed by each
 * entity's rcItemType. Providers come from three routes: the news service's default set when
 * constructed with DEFAULT_NEWS, the specifics array wrapped into bare entities at construction,
 * and the data itself after every setData, setNewInstance or addData overload while providerByData
 * is true. The last two routes both go through addProviderByRcType. That method builds a banner or
 * divider provider locally, or asks a component service found through ServiceManager to build one.
 * After a data-driven scan, setCustomProvider pushes layout overrides from customLayoutResList
 * onto the registered providers, so it has to run after registration.
 */
package com.teltavia.basecomponent.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLBaseProviderMultiAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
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
     * A fresh pool is created for each adapter instance, and as a public var callers can read or
     * replace it.
     */
    var mSharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Runs once at construction, before any data is set: the news service's defaults are
     * registered first, then one provider per entry in specifics.
     */
    init {
        // Only DEFAULT_NEWS triggers default registration; OTHER or a null argument skips this
        // block.
        if (defaultProvider == Component.DEFAULT_NEWS) {
            // If NewsService is not registered, the lookup yields null and nothing is added; each
            // provider returned is cast to BaseItemProvider<T> before registration.
            ServiceManager[NewsService::class.java]?.getDefaultNewsProvider<T>()?.forEach {
                val provider: BaseItemProvider<T> = it as BaseItemProvider<T>
                addItemProvider(provider)
            }
        }
        if (specifics != null) {
            // Each Int becomes a bare XHLMultiRcItemEntity with only rcItemType set here, so
            // branches that read listViewCode get nothing assigned by this code; for example,
            // arrayOf(ProviderItemTypeConfigs.BaseComponent.DIVIDER_PROVIDER) registers a
            // DividerProvider before any data arrives.
            addProviderByRcType(specifics.map {
                XHLMultiRcItemEntity().apply {
                    rcItemType = it
                }
            })
        }
    }

    /**
     * Returns the entity's rcItemType as the view type, which is the value providers are matched
     * against; with three items, position 2 returns data[2].rcItemType while position 5 falls back
     * to 0.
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

    /**
     * Chooses the constructor's default provider set; only DEFAULT_NEWS has an effect in the init
     * block.
     */
    enum class Component {
        DEFAULT_NEWS, OTHER
    }

    /**
     * Each data-changing override lets the base class update the list first, then rescans the
     * whole list so that types brought in by the new items get providers and custom layouts.
     */
    override fun setData(index: Int, data: T) {
        super.setData(index, data)
        addProviderByData()
    }

    /**
     * A null or empty new list adds no providers, because addProviderByData does nothing when data
     * is empty.
     */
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
     * Each pair is (item type, layout resource). The layout is written to the provider registered
     * for that type when it is an XHLBaseItemProvider; unknown types and other provider classes
     * are passed over by the safe cast.
     */
    private fun setCustomProvider(pairs: List<Pair<Int, Int>>) {
        pairs.forEach { (first, second) ->
            (getItemProvider(first) as? XHLBaseItemProvider<*>)?.customLayoutRes = second

        }
    }

    /**
     * Scans the full data list rather than only the added items, so the work grows with list size;
     * types already in addTypeList are skipped inside addProviderByRcType.
     */
    private fun addProviderByData() {
        if (data.isNotEmpty()) {
            // With providerByData false, data changes never register providers, so only those from
            // the constructor or from direct addProviderByRcType calls exist.
            if (providerByData) {
                addProviderByRcType(data)
                // Runs after registration so providers created by this scan also receive their
                // custom layout; the overrides are reapplied to earlier providers as well.
                setCustomProvider(customLayoutResList)
            }
        }
    }

    /**
     * Public entry that maps each entity's rcItemType to a provider and registers it, so callers
     * can also pre-register types before data arrives. Branches are tested top to bottom and the
     * first match wins, so a type listed in an earlier group never reaches the computed banner
     * branch further down.
     */
    fun addProviderByRcType(data: List<XHLMultiRcItemEntity>) {
        data.forEach {
            // A type already present in addTypeList is skipped without building a provider.
            if (!addTypeList.contains(it.rcItemType)) {
                if (it is XHLMultiRcItemEntity) {
                    when (it.rcItemType) {
                        // The banner provider is built from this particular item's listViewCode,
                        // not from any shared setting.
                        ProviderItemTypeConfigs.NewsComponent.CAROUSEL_1 -> {//直接banner
                            addItemProvider(XHLBannerProvider(it.listViewCode))
                        }
                        // Every type in this group, including the bare values 4195 and 4117, is
                        // built by NewsService, which receives the whole entity through
                        // getProviderBySelf.
                        ProviderItemTypeConfigs.BaseComponent.XHL_BANNER2,
                        ProviderItemTypeConfigs.NewsComponent.NO_IMG, ProviderItemTypeConfigs.NewsComponent.ONE_IMG,
                        ProviderItemTypeConfigs.NewsComponent.BIG_IMG,
                        ProviderItemTypeConfigs.NewsComponent.NEWS_MULTI_IMG,
                        ProviderItemTypeConfigs.NewsComponent.NARROW_IMG,
                        ProviderItemTypeConfigs.NewsComponent.NARROW_IMG_TITLE,
                        ProviderItemTypeConfigs.NewsComponent.MULTI_IMG,
                        ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE,
                        ProviderItemTypeConfigs.NewsComponent.BIG_IMG_NO_TITLE,
                        ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO,
                        ProviderItemTypeConfigs.NewsComponent.BIG_IMG_4,
                        ProviderItemTypeConfigs.NewsComponent.BIG_IMG_5,
                        ProviderItemTypeConfigs.NewsComponent.NARROW_IMG1, 4195,
                        ProviderItemTypeConfigs.NewsComponent.ROLL_LIST_TITLE,
                        ProviderItemTypeConfigs.NewsComponent.ROLL_LIST_TITLE_1,
                        ProviderItemTypeConfigs.NewsComponent.VP_HEAD_LINE,
                        ProviderItemTypeConfigs.NewsComponent.SHORTCUT_PIC,
                        ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS2,
                        ProviderItemTypeConfigs.NewsComponent.SHORTCUT_CLONE,
                        ProviderItemTypeConfigs.NewsComponent.TITLE_TOP,
                        ProviderItemTypeConfigs.NewsComponent.FAST_NEWS_CAROUSEL,
                        ProviderItemTypeConfigs.NewsComponent.LIST_RIGHT_1,
                        ProviderItemTypeConfigs.NewsComponent.NO_IMG_QJ,
                        ProviderItemTypeConfigs.NewsComponent.NEWS_AND_CAROUSEL_HLX_MERGE,
                        ProviderItemTypeConfigs.NewsComponent.SHORTCUT_CQNEWS,
                        ProviderItemTypeConfigs.NewsComponent.VIDEO_NEWS_SPB,
                        ProviderItemTypeConfigs.NewsComponent.CARD_VIDEO_PK,
                        ProviderItemTypeConfigs.NewsComponent.TYPE_GOVERNMENT_ACCOUNT,
                        ProviderItemTypeConfigs.NewsComponent.TYPE_HOT_POST,
                        ProviderItemTypeConfigs.NewsComponent.TYPE_ZHUANTI_SPECIAL,
                        ProviderItemTypeConfigs.HISTORIANComponent.HISTORIAN, ProviderItemTypeConfigs.MingJiaComponent.MING_JIA,
                        ProviderItemTypeConfigs.CqnewsComponent.MARQUEE_FINISH_ALLLINE_ROLL,
                        ProviderItemTypeConfigs.CqnewsComponent.CAROUSEL,
                        ProviderItemTypeConfigs.CqnewsComponent.MULTIFUNCTIONAL_MENU_STYLE,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_LIST_HORIZONTAL_SCROLL,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_LIST_VERTICAL_SCROLL,
                        ProviderItemTypeConfigs.CqnewsComponent.RADIO_LISTEN_NEWS,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_NO_IMG,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_ONE_IMG_LEFT,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_ONE_IMG_RIGHT,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_MULTI_IMG,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_VIDEO_OUTSIDE_TITLE,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_VIDEO_INSIDE_TITLE,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_AUTO_IMG,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_HISTORIAN_RECOMMEND,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_HISTORIAN_INDEPENDENT,
                        ProviderItemTypeConfigs.CqnewsComponent.MULTIFUNCTIONAL_MENU_PAGE_STYLE,
                        ProviderItemTypeConfigs.CqnewsComponent.TAB_STYLE_NEWS,
                        ProviderItemTypeConfigs.CqnewsComponent.HOT_REVIEW,
                        ProviderItemTypeConfigs.CqnewsComponent.NEWS_SPECIAL_TOPIC_1,
                        ProviderItemTypeConfigs.BauhiniaComponent.ZJ_ONLINE_JOURNAL,
                        ProviderItemTypeConfigs.BauhiniaComponent.NEWS_RECOMMEND_ZJH_NEWS,
                        ProviderItemTypeConfigs.BauhiniaComponent.NEWS_RECOMMEND_ZJH,
                        ProviderItemTypeConfigs.BauhiniaComponent.NEWS_BAUHINIA_HOME_ZJH,
                        ProviderItemTypeConfigs.NewsComponent.GRAVITY_CAROUSEL,
                        ProviderItemTypeConfigs.NewsComponent.FLAT_BIG_IMG,
                        ProviderItemTypeConfigs.NewsComponent.WIDE_BIG_IMG,
                        ProviderItemTypeConfigs.NewsComponent.HOME_COLUMN_1,
                        ProviderItemTypeConfigs.NewsComponent.VERTICAL_LIST_IMG, 4117,
                        ProviderItemTypeConfigs.NewsComponent.CAROUSEL_2,
                        ProviderItemTypeConfigs.NewsComponent.SHORTCUT,
                        ProviderItemTypeConfigs.NewsComponent.LIST_BOTTOM,
                        ProviderItemTypeConfigs.NewsComponent.LIST_RIGHT,
                        ProviderItemTypeConfigs.NewsComponent.COUNTY_HEADLINE,
                        ProviderItemTypeConfigs.NewsComponent.FAST_NEWS,
                        ProviderItemTypeConfigs.NewsComponent.MORNING_NEWS,
                        ProviderItemTypeConfigs.NewsComponent.CHASE_LIGHT,
                        ProviderItemTypeConfigs.NewsComponent.CAROUSEL_6,
                        ProviderItemTypeConfigs.NewsComponent.RECOMMEND_VIDEO_MORE,
                        ProviderItemTypeConfigs.NewsComponent.MULTI_VERTICAL_VIDEO,
                        ProviderItemTypeConfigs.NewsComponent.RECOMMEND_HOT_LIST,
                        ProviderItemTypeConfigs.NewsComponent.YANG_YANG_KAN_KAN,
                        ProviderItemTypeConfigs.NewsComponent.ALL_MEDIA,
                        ProviderItemTypeConfigs.NewsComponent.AUTO_PLAY_NEXT_AUDIO,
                        ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO,
                        ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO_WITH_MORE,
                        ProviderItemTypeConfigs.NewsComponent.CAROUSEL_3,
                        ProviderItemTypeConfigs.NewsComponent.HORIZONTAL_SRCOLL_NEWS,
                        ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS,
                        ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING,
                        ProviderItemTypeConfigs.NewsComponent.VERTICAL_NEWS_LIST,
                        ProviderItemTypeConfigs.NewsComponent.ONLY_IMG, ProviderItemTypeConfigs.NewsComponent.ONLY_IMG2,
                        ProviderItemTypeConfigs.NewsComponent.RADIO_TV_CHANNEL,
                        ProviderItemTypeConfigs.NewsComponent.SHORTCUT_VP,
                        ProviderItemTypeConfigs.NewsComponent.LEADER_INFO,
                        ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_USER_INTERACTION,
                        ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_INSIDE,
                        ProviderItemTypeConfigs.NewsComponent.TWENTY_FOUR_HOURS,
                        ProviderItemTypeConfigs.NewsComponent.IMAGE_SLIDE,
                        ProviderItemTypeConfigs.NewsComponent.IMAGE_TEXT,
                        ProviderItemTypeConfigs.NewsComponent.ZHUANTI_ITEM,
                        ProviderItemTypeConfigs.NewsComponent.O2O_SHOP_ITEM,
                        ProviderItemTypeConfigs.NewsComponent.TWO_IMG,
                        ProviderItemTypeConfigs.NewsComponent.TOURISM_ITEM,
                        ProviderItemTypeConfigs.NewsComponent.LIST_TITLE_BOTTOM,
                        ProviderItemTypeConfigs.NewsComponent.LIST_NEWS,
                        ProviderItemTypeConfigs.NewsComponent.BIG_IMG_2,
                        ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO_WITH_MORE2,
                        ProviderItemTypeConfigs.NewsComponent.BIG_IMG_3 ->
                    {
                            // The let block returns the Unit from addItemProvider, so the elvis
                            // branch runs only when NewsService is absent, and in that case the
                            // type gets no provider.
                            ServiceManager[NewsService::class.java]?.let { newsService ->
                                addItemProvider(newsService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                            } ?: addBlank()
                        }
                        // The governance types and the Cqnews GOV_RECOMMEND value are built by
                        // GovernanceComponentService from the whole entity; if that service is
                        // absent, no provider is registered.
                        ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_ARTICLE,
                        ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS,
                        ProviderItemTypeConfigs.GovernanceComponent.GOV_RECOMMEND,
                        ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS_EXTRA,
                        ProviderItemTypeConfigs.CqnewsComponent.GOV_RECOMMEND ->{//自治的
                        ServiceManager[GovernanceComponentService::class.java]?.let { governanceService ->
                            addItemProvider(governanceService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                        } ?: addBlank()
                    }
                        // This branch is not a constant: the call is evaluated only after every
                        // group above has failed to match, and it computes a banner type from the
                        // item's listViewCode, using the fixed code when listViewCode is null. A
                        // matching item gets an XHLBannerProvider with its own listViewCode.
                        Configs.getXHLBannerFinalRcItemTypeByLv(
                            it.listViewCode ?: "CAROUSEL_LIST@1"
                        ) -> {//普通
                            addItemProvider(XHLBannerProvider(it.listViewCode))
                        }
                        // Divider rows need no component service and are built locally.
                        ProviderItemTypeConfigs.BaseComponent.DIVIDER_PROVIDER -> {
                            addItemProvider(DividerProvider())
                        }
                        // Friend-circle items are built by FriendCircleComponentService under the
                        // same null-service rule as the news branch.
                        ProviderItemTypeConfigs.FriendCircleComponent.CIRCLE_DEFAULT -> {
                            ServiceManager[FriendCircleComponentService::class.java]?.let { newsService ->
                                addItemProvider(newsService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                            } ?: addBlank()
                        }
                        // Each PHH type here is built by PHHComponentService from the whole
                        // entity; no provider is registered when that service is absent.
                        ProviderItemTypeConfigs.PHHComponent.ITEM_MAIN_LIST,
                        ProviderItemTypeConfigs.PHHComponent.ITEM_RECOMMEND_DEPARTMENT,
                        ProviderItemTypeConfigs.PHHComponent.ITEM_RECOMMEND_DEPARTMENT_RC_ITEM,
                        ProviderItemTypeConfigs.PHHComponent.ITEM_PHH_RC_ITEM,
                        ProviderItemTypeConfigs.PHHComponent.ITEM_PHH_DETAIL_HEADER_ITEM,
                        ProviderItemTypeConfigs.PHHComponent.WZ_PHH_AND_FIND,
                        ProviderItemTypeConfigs.PHHComponent.WS_PHH_RECOMMEND,-> {
                            ServiceManager[PHHComponentService::class.java]?.let { governanceService ->
                                addItemProvider(governanceService.getProviderBySelf<T>(it) as BaseItemProvider<T>)
                            } ?: addBlank()
                        }
                        else -> {
                            // Any type not matched above gets no provider from this method.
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
