/*
 * Implements the news service in two parts: three request methods that pass a caller's parameter
 * map to a network interface and return its response Flow, and a lookup that turns a list item's
 * type code into the item provider for that code. getDefaultNewsProvider drives the lookup over a
 * configured list of codes, wrapping each code in a placeholder entity and passing it through
 * getProviderBySelf. getProviderBySelf first asks the shell proxy's optional hook, then falls back
 * to a single when over type constants from several config groups, with a blank provider for
 * anything unmatched. The class holds no fields of its own; the only state a lookup reads is the
 * hook stored on ShellProviderProxy.NewsProxy, so installing or clearing that hook changes the
 * results of later lookups.
 */
package com.teltavia.newscomponent.service.impl

import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.rc_provider.BlankRcProvider
import com.teltavia.basecomponent.rc_provider.NewsVerticalMultipleItemProvider
import com.teltavia.basecomponent.rc_provider.ShellProviderProxy
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.newscomponent.NewsCardVideoRcProviderWithMoreAndDynomic
import com.teltavia.newscomponent.rc.provider.AllMediaProvider
import com.teltavia.newscomponent.rc.provider.MingJiaRecommendNewsProvider
import com.teltavia.newscomponent.rc.provider.NewVideoNoTitleProvider
import com.teltavia.newscomponent.rc.provider.News24HoursItemProvider
import com.teltavia.newscomponent.rc.provider.NewsAutoPlayAudioNewsRcProvider
import com.teltavia.newscomponent.rc.provider.NewsBannerItemProvider
import com.teltavia.newscomponent.rc.provider.NewsBigPic2Provider
import com.teltavia.newscomponent.rc.provider.NewsBigPic3Provider
import com.teltavia.newscomponent.rc.provider.NewsBigPic4Provider
import com.teltavia.newscomponent.rc.provider.NewsBigPic5Provider
import com.teltavia.newscomponent.rc.provider.NewsBigPicNoTitleProvider
import com.teltavia.newscomponent.rc.provider.NewsBigPicProvider
import com.teltavia.newscomponent.rc.provider.NewsBigShotOrLawProvider
import com.teltavia.newscomponent.rc.provider.NewsCardVideoPKRcProvider
import com.teltavia.newscomponent.rc.provider.NewsCardVideoRcProvider
import com.teltavia.newscomponent.rc.provider.NewsCardVideoRcProviderSPB
import com.teltavia.newscomponent.rc.provider.NewsCardVideoRcProviderWithMore
import com.teltavia.newscomponent.rc.provider.NewsCarouselNormal6Provider
import com.teltavia.newscomponent.rc.provider.NewsCarouselProvider
import com.teltavia.newscomponent.rc.provider.NewsFMProvider
import com.teltavia.newscomponent.rc.provider.NewsFastWithViewPagerProvider
import com.teltavia.newscomponent.rc.provider.NewsGovernmentAccountProvider
import com.teltavia.newscomponent.rc.provider.NewsHLWSProvider
import com.teltavia.newscomponent.rc.provider.NewsHeadLineRcProvider
import com.teltavia.newscomponent.rc.provider.NewsHorizontalZhuantiItemProvider
import com.teltavia.newscomponent.rc.provider.NewsHotPostProvider
import com.teltavia.newscomponent.rc.provider.NewsImageSlideItemProvider
import com.teltavia.newscomponent.rc.provider.NewsImageTextItemProvider
import com.teltavia.newscomponent.rc.provider.NewsLiveProvider
import com.teltavia.newscomponent.rc.provider.NewsMarqueeProvider
import com.teltavia.newscomponent.rc.provider.NewsMorningProvider
import com.teltavia.newscomponent.rc.provider.NewsMultOnlyImgProvider
import com.teltavia.newscomponent.rc.provider.NewsNarrowLiveProvider
import com.teltavia.newscomponent.rc.provider.NewsNarrowPicNoTitleProvider
import com.teltavia.newscomponent.rc.provider.NewsNarrowPicProvider
import com.teltavia.newscomponent.rc.provider.NewsNoPicProvider
import com.teltavia.newscomponent.rc.provider.NewsNoPicQJProvider
import com.teltavia.newscomponent.rc.provider.NewsOnePicProvider
import com.teltavia.newscomponent.rc.provider.NewsRecommendAppProvider
import com.teltavia.newscomponent.rc.provider.NewsRecommendHotProvider
import com.teltavia.newscomponent.rc.provider.NewsRollListTitleProvider
import com.teltavia.newscomponent.rc.provider.NewsShortcutProvider
import com.teltavia.newscomponent.rc.provider.NewsSpecialTopicAndLabelProvider
import com.teltavia.newscomponent.rc.provider.NewsThreePicProvider
import com.teltavia.newscomponent.rc.provider.NewsTitleListRollProvider
import com.teltavia.newscomponent.rc.provider.NewsTitleTopProvider
import com.teltavia.newscomponent.rc.provider.NewsTwoNoPicProvider
import com.teltavia.newscomponent.rc.provider.NewsTwoPicProvider
import com.teltavia.newscomponent.rc.provider.NewsVideoItemProvider
import com.teltavia.newscomponent.rc.provider.NewsVideoItemUserInteractionProvider
import com.teltavia.newscomponent.rc.provider.NewsVideoTitleInsideItemProvider
import com.teltavia.newscomponent.rc.provider.NewsVideoTitleSkipColumnProvider
import com.teltavia.newscomponent.rc.provider.NewsWideBigImageProvider
import com.teltavia.newscomponent.rc.provider.NewsZhuanTiItemProvider
import com.teltavia.newscomponent.rc.provider.NewsZhuanTiSpecialProvider
import com.teltavia.newscomponent.rc.provider.O2OShopItemProvider
import com.teltavia.newscomponent.rc.provider.OfficalLeaderProvider
import com.teltavia.newscomponent.rc.provider.OnlyImgFullWidthProvider
import com.teltavia.newscomponent.rc.provider.OnlyImgFullWidthProviderWithExt
import com.teltavia.newscomponent.rc.provider.RadioTvChannelItemProvider
import com.teltavia.newscomponent.rc.provider.RecommendVideosMoreProvider
import com.teltavia.newscomponent.rc.provider.ShortcutCloneProvider
import com.teltavia.newscomponent.rc.provider.ShortcutPicProvider
import com.teltavia.newscomponent.rc.provider.ShortcutProvider
import com.teltavia.newscomponent.rc.provider.ShortcutVPProvider
import com.teltavia.newscomponent.rc.provider.TourismItemProvider
import com.teltavia.newscomponent.rc.provider.XHLBanner2Provider
import com.teltavia.newscomponent.rc.provider.bauhinia.BauhiniaArticleRecommendProvider
import com.teltavia.newscomponent.rc.provider.bauhinia.BauhiniaUserRecommendProvider
import com.teltavia.newscomponent.rc.provider.cqnews.MultifunctionalPageProvider
import com.teltavia.newscomponent.rc.provider.cqnews.MultifunctionalProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsAutoImgProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsBannerProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsFastItemProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsHistorianIndependentProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsHistorianRecommendProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsHorizontalScrollProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsImportantCarouselProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsListVerticalScrollProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsMultiImgProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsNoImgProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsRadioListenProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsSingleImgLeftProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsSingleImgRightProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsVideoInsideTitleProvider
import com.teltavia.newscomponent.rc.provider.cqnews.NewsVideoOutsideTitleProvider
import com.teltavia.newscomponent.rc.provider.shangyou.NewsHotReviewProvider
import com.teltavia.newscomponent.rc.provider.shangyou.NewsSpecialTopicProvider
import com.teltavia.newscomponent.rc.provider.shangyou.NewsTabProvider
import com.teltavia.newscomponent.rc.provider.shijia.ShiJiaProvider
import com.teltavia.newscomponent.request.NewsRequest

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

/**
 * Each request method builds a NewsRequest from XHLNet on every call and forwards the params
 * map as given. getProviderBySelf is a fixed table from item type to provider, with a shell hook
 * that takes precedence.
 */
class NewsServiceImpl : NewsService {
    /**
     * Returns the Flow from NewsRequest.saveComment as is: no keys are added, checked or removed
     * here, so the caller must supply every field the endpoint expects. Nothing here catches a
     * failure, so an exception from XHLNet.create is thrown straight to the caller, and any error
     * inside the Flow is left to whoever collects it.
     */
    override fun requestCommentSave(params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>> {
        return XHLNet.create(NewsRequest::class.java)
            .saveComment(params)
    }

    /**
     * Same shape as requestCommentSave but calls praise. Both return
     * CustomResponse<IntegralEntity>, so one handler can process the result of either request.
     */
    override fun requestPraise(params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>> {
        return XHLNet.create(NewsRequest::class.java)
            .praise(params)
    }

    /**
     * The only request here whose response carries BusinessDetailEntity rather than
     * IntegralEntity. The params go to getBusinessDetail untouched.
     */
    override fun requestBusinessDetail(params: HashMap<String, Any>): Flow<CustomResponse<BusinessDetailEntity>> {
        return XHLNet.create(NewsRequest::class.java)
            .getBusinessDetail(params)
    }

    /**
     * Produces one provider per entry of NEWS_ITEM_PROVIDER_ARR, in the array's order, by running
     * each code through getProviderBySelf. The list length always equals the array length. A code
     * listed twice yields two separate provider objects from the built-in table, and a code the
     * table does not know yields a BlankRcProvider. Because the shell hook is also asked for each
     * placeholder, a shell override replaces the default provider in this list as well.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : XHLMultiRcItemEntity> getDefaultNewsProvider(): List<XHLBaseItemProvider<T>> {
        return ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR.map {
            // The placeholder exists only to carry a type code. No other field is set here, so a
            // provider that reads more of the entity sees only what NewsEntity.of leaves in it.
            NewsEntity.of {
                rcItemType = it
                // The lookup below does not read this flag. It reads only rcItemType and
                // listViewCode, and it hands the whole entity to the shell hook and to the two
                // card-video-with-more constructors.
                typeFromCode = false
            }
        }.map {
            // T is chosen by the caller of getDefaultNewsProvider and passed straight through.
            // Each element is whatever getProviderBySelf returns for that placeholder.
            getProviderBySelf<T>(it)
        }
    }

    /**
     * 获取RcItemType对应的ItemProvider
     * @param entity XHLMultiRcItemEntity
     * @return XHLBaseItemProvider<T>
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : XHLMultiRcItemEntity> getProviderBySelf(entity: XHLMultiRcItemEntity): XHLBaseItemProvider<T> {
        // The code is read once, before the hook runs. The branches below compare this copy, and
        // the providers that take a code receive it as t. For example, an entity with rcItemType
        // ONE_IMG and no shell override yields a new NewsOnePicProvider.
        val t = entity.rcItemType
        // 外壳自定义的Provider优先
        ShellProviderProxy.NewsProxy.run {
            (this.getShellCustomProvider?.invoke(entity) as XHLBaseItemProvider<T>?)?.let {
                // A non-null result from the hook ends the lookup, so the when below is never
                // reached for that entity. If getShellCustomProvider is null, or it returns null,
                // the ?. chain falls through to the built-in table. The cast checks only that the
                // object is an XHLBaseItemProvider, and an object of another class makes it throw.
                // T is erased at runtime and is not checked, which is what the unchecked-cast
                // suppression covers.
                return it
            }
        }
        // Kotlin tests these branches top to bottom and takes the first match. The constants come
        // from several config groups (NewsComponent, CqnewsComponent, BaseComponent,
        // MingJiaComponent, HISTORIANComponent, BauhiniaComponent), so if two of them share a
        // value, the later branch can never be reached. Every branch constructs a fresh provider,
        // so no two lookups through this table share an instance.
        return when (t) {
            ProviderItemTypeConfigs.NewsComponent.NO_IMG -> {//没有图片
                NewsNoPicProvider<T>()
            }
            // Both wide-image codes share one class. Passing t hands the provider the code that
            // actually matched, which is the only difference between the two cases here.
            ProviderItemTypeConfigs.NewsComponent.FLAT_BIG_IMG, ProviderItemTypeConfigs.NewsComponent.WIDE_BIG_IMG -> {//宽图
                NewsWideBigImageProvider<T>(t)
            }
            ProviderItemTypeConfigs.NewsComponent.ONE_IMG -> {
                NewsOnePicProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.BIG_IMG -> {//一张大图
                NewsBigPicProvider<T>()
            }
            // CqnewsComponent also has a NEWS_MULTI_IMG, mapped further down to
            // NewsMultiImgProvider. If the two constants ever hold the same value, this earlier
            // branch wins and NewsThreePicProvider is returned.
            ProviderItemTypeConfigs.NewsComponent.NEWS_MULTI_IMG -> {//三张图
                NewsThreePicProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.NARROW_IMG -> {
                NewsNarrowPicNoTitleProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.NARROW_IMG_TITLE -> {
                NewsNarrowPicProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.MULTI_IMG -> {
                NewsMultOnlyImgProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE -> {
                NewsVideoItemProvider<T>()
            }
            // A CqnewsComponent code placed among the NewsComponent ones. Position matters only if
            // its value equals a code matched earlier.
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_VIDEO_INSIDE_TITLE -> {
                NewsVideoInsideTitleProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.BIG_IMG_NO_TITLE -> {
                NewsBigPicNoTitleProvider<T>()
            }
            // PLAY_VIDEO and PLAY_VIDEO_TITLE are separate codes with separate providers, so the
            // two are not interchangeable when a layout code is chosen.
            ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO -> {//无描述的视频
                NewVideoNoTitleProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.BIG_IMG_4 -> {//四张图
                NewsBigPic4Provider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.BIG_IMG_5 -> {//五张图
                NewsBigPic5Provider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.NARROW_IMG1 -> {//专题和标签
                NewsSpecialTopicAndLabelProvider<T>()
            }
            // Matched by its literal value rather than a named constant, so changes to
            // ProviderItemTypeConfigs do not move this branch. A constant anywhere that equals
            // this value is caught by whichever branch comes first.
            4195 -> {//视频标题
                NewsVideoTitleSkipColumnProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.ROLL_LIST_TITLE -> {//滚动的标题
                NewsTitleListRollProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.ROLL_LIST_TITLE_1 -> {//滚动的标题
                NewsRollListTitleProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.VP_HEAD_LINE -> {
                NewsHeadLineRcProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.SHORTCUT_PIC -> {
                ShortcutPicProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS2 -> {
                NewsNarrowLiveProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.SHORTCUT_CLONE -> {
                ShortcutCloneProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.TITLE_TOP -> {
                NewsTitleTopProvider<T>()
            }
            // FAST_NEWS_CAROUSEL and the plain FAST_NEWS further down resolve to different
            // classes, NewsFastWithViewPagerProvider here and NewsFastItemProvider there.
            ProviderItemTypeConfigs.NewsComponent.FAST_NEWS_CAROUSEL -> {
                NewsFastWithViewPagerProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.LIST_RIGHT_1 -> {
                NewsTwoNoPicProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.NO_IMG_QJ -> {
                NewsNoPicQJProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.TYPE_HOT_POST -> {
                NewsHotPostProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.TYPE_GOVERNMENT_ACCOUNT -> {
                NewsGovernmentAccountProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.VIDEO_NEWS_SPB -> {
                NewsCardVideoRcProviderSPB<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.CARD_VIDEO_PK -> {
                NewsCardVideoPKRcProvider<T>()
            }
            // Not the same as CqnewsComponent.CAROUSEL further down, which maps to
            // NewsBannerProvider. The two carousel codes build different provider classes.
            ProviderItemTypeConfigs.NewsComponent.CAROUSEL_3 -> {
                NewsBannerItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.RECOMMEND_HOT_LIST -> {
                NewsRecommendHotProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.SHORTCUT -> {
                ShortcutProvider<T>()
            }
            // Three shortcut codes (SHORTCUT, SHORTCUT_CQNEWS, SHORTCUT_VP) each map to their own
            // class, alongside SHORTCUT_PIC and SHORTCUT_CLONE above.
            ProviderItemTypeConfigs.NewsComponent.SHORTCUT_CQNEWS -> {
                NewsShortcutProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.SHORTCUT_VP -> {
                ShortcutVPProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.ZHUANTI_ITEM -> {
                NewsZhuanTiItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.TOURISM_ITEM -> {
                TourismItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.LEADER_INFO -> {
                OfficalLeaderProvider<T>()
            }
            // The only BaseComponent code in this table. It still resolves to a provider from this
            // component's own package.
            ProviderItemTypeConfigs.BaseComponent.XHL_BANNER2 -> {
                XHLBanner2Provider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.O2O_SHOP_ITEM -> {
                O2OShopItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.BIG_IMG_2 -> {
                NewsBigPic2Provider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.BIG_IMG_3 -> {
                NewsBigPic3Provider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.TWO_IMG -> {
                NewsTwoPicProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.AUTO_PLAY_NEXT_AUDIO -> {
                NewsAutoPlayAudioNewsRcProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO -> {
                NewsCardVideoRcProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.TYPE_ZHUANTI_SPECIAL -> {
                NewsZhuanTiSpecialProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS -> {
                NewsLiveProvider<T>()
            }
            // Five codes share NewsHorizontalZhuantiItemProvider, and each receives t. For
            // example, a COUNTY_HEADLINE entity yields a provider built with COUNTY_HEADLINE's
            // value, and a CHASE_LIGHT entity yields one built with CHASE_LIGHT's value.
            ProviderItemTypeConfigs.NewsComponent.HOME_COLUMN_1, ProviderItemTypeConfigs.NewsComponent.COUNTY_HEADLINE,
            ProviderItemTypeConfigs.NewsComponent.CHASE_LIGHT, ProviderItemTypeConfigs.NewsComponent.YANG_YANG_KAN_KAN,
            ProviderItemTypeConfigs.NewsComponent.HORIZONTAL_SRCOLL_NEWS ->
            NewsHorizontalZhuantiItemProvider<T>(t)
            ProviderItemTypeConfigs.NewsComponent.ALL_MEDIA -> {
                AllMediaProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO_WITH_MORE -> {
                // One of only two branches that pass the whole entity to the constructor, so this
                // provider can see fields beyond the type code. When called from
                // getDefaultNewsProvider, it receives the placeholder built there.
                NewsCardVideoRcProviderWithMore<T>(entity)
            }
            ProviderItemTypeConfigs.NewsComponent.GRID_CARD_VIDEO_WITH_MORE2 -> {
                // Same entity hand-off as GRID_CARD_VIDEO_WITH_MORE, but with a different provider
                // class for the second code.
                NewsCardVideoRcProviderWithMoreAndDynomic<T>(entity)
            }

            ProviderItemTypeConfigs.NewsComponent.TWENTY_FOUR_HOURS -> {
                News24HoursItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.MORNING_NEWS -> {
                NewsMorningProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.CAROUSEL_6 -> {
                NewsCarouselNormal6Provider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.RECOMMEND_VIDEO_MORE -> {
                RecommendVideosMoreProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_USER_INTERACTION -> {
                NewsVideoItemUserInteractionProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_INSIDE -> {
                NewsVideoTitleInsideItemProvider<T>()
            }
            // ONLY_IMG and ONLY_IMG2 map to two separate full-width image classes, the second
            // being the WithExt variant.
            ProviderItemTypeConfigs.NewsComponent.ONLY_IMG -> {
                OnlyImgFullWidthProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.ONLY_IMG2 -> {
                OnlyImgFullWidthProviderWithExt<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.IMAGE_SLIDE -> {
                NewsImageSlideItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.IMAGE_TEXT -> {
                NewsImageTextItemProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.CAROUSEL_2 -> {
                NewsCarouselProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.FM -> {
                NewsFMProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING -> {
                NewsMarqueeProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.RECOMMAND_APPS -> {
                NewsRecommendAppProvider<T>()
            }
            // A MingJiaComponent code that resolves to a provider in this component's package.
            ProviderItemTypeConfigs.MingJiaComponent.MING_JIA -> {
                MingJiaRecommendNewsProvider<T>()
            }
            4117 -> {
                // A second literal code, also passed on as t, so the provider is constructed with
                // that same number.
                NewsBigShotOrLawProvider<T>(t)
            }
            ProviderItemTypeConfigs.NewsComponent.RADIO_TV_CHANNEL -> {
                RadioTvChannelItemProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.MULTIFUNCTIONAL_MENU_STYLE -> {
                MultifunctionalProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.LIST_BOTTOM, ProviderItemTypeConfigs.NewsComponent.LIST_RIGHT,
            ProviderItemTypeConfigs.NewsComponent.VERTICAL_NEWS_LIST,
            ProviderItemTypeConfigs.NewsComponent.LIST_TITLE_BOTTOM,
            ProviderItemTypeConfigs.NewsComponent.LIST_NEWS -> {
                // Five list codes share this class. t tells it which one matched, and listViewCode
                // is forwarded with null replaced through orEmpty, so the constructor never
                // receives null.
                NewsVerticalMultipleItemProvider<T>(t, entity.listViewCode.orEmpty())
            }
            ProviderItemTypeConfigs.NewsComponent.MULTI_VERTICAL_VIDEO -> {
                NewsHLWSProvider<T>()
            }
            // A HISTORIANComponent code mapped to ShiJiaProvider. The CqnewsComponent historian
            // codes further down use other classes.
            ProviderItemTypeConfigs.HISTORIANComponent.HISTORIAN -> {
                ShiJiaProvider<T>()
            }
            ProviderItemTypeConfigs.NewsComponent.NEWS_AND_CAROUSEL_HLX_MERGE -> {
                // NEWS_AND_CAROUSEL_HLX_MERGE and, near the end, MARQUEE_FINISH_ALLLINE_ROLL both
                // build NewsImportantCarouselProvider, so two distinct codes go through one class.
                NewsImportantCarouselProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.CAROUSEL -> {
                NewsBannerProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.MULTIFUNCTIONAL_MENU_PAGE_STYLE -> {
                MultifunctionalPageProvider<T>()
            }
            // A NewsComponent code resolved to the cqnews-package NewsFastItemProvider.
            ProviderItemTypeConfigs.NewsComponent.FAST_NEWS -> {
                NewsFastItemProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_LIST_HORIZONTAL_SCROLL -> {
                NewsHorizontalScrollProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_LIST_VERTICAL_SCROLL -> {
                NewsListVerticalScrollProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.RADIO_LISTEN_NEWS -> {//收听
                NewsRadioListenProvider<T>()
            }
            // Kept apart from NewsComponent.NO_IMG at the top, which builds NewsNoPicProvider. If
            // both constants held one value, the top branch would take it.
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_NO_IMG -> {
                NewsNoImgProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_ONE_IMG_LEFT -> {
                NewsSingleImgLeftProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_ONE_IMG_RIGHT -> {
                NewsSingleImgRightProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_MULTI_IMG -> {
                NewsMultiImgProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_VIDEO_OUTSIDE_TITLE -> {//带标题视频样式(播放器外)
                // Builds the outside-title video provider. The inside-title counterpart is matched
                // by NEWS_VIDEO_INSIDE_TITLE near the top of the table.
                NewsVideoOutsideTitleProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_AUTO_IMG -> {
                NewsAutoImgProvider<T>()
            }


            ProviderItemTypeConfigs.CqnewsComponent.NEWS_HISTORIAN_RECOMMEND -> {
                NewsHistorianRecommendProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_HISTORIAN_INDEPENDENT -> {
                NewsHistorianIndependentProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.TAB_STYLE_NEWS -> {
                // TAB_STYLE_NEWS, HOT_REVIEW and NEWS_SPECIAL_TOPIC_1 are CqnewsComponent codes
                // served by classes from the shangyou package.
                NewsTabProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.HOT_REVIEW -> {
                NewsHotReviewProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.NEWS_SPECIAL_TOPIC_1 -> {
                NewsSpecialTopicProvider<T>()
            }
            ProviderItemTypeConfigs.BauhiniaComponent.NEWS_RECOMMEND_ZJH_NEWS -> {
                // The two BauhiniaComponent codes map to the article recommend and user recommend
                // providers respectively.
                BauhiniaArticleRecommendProvider<T>()
            }
            ProviderItemTypeConfigs.BauhiniaComponent.NEWS_RECOMMEND_ZJH -> {
                BauhiniaUserRecommendProvider<T>()
            }
            ProviderItemTypeConfigs.CqnewsComponent.MARQUEE_FINISH_ALLLINE_ROLL -> {//重点轮播
                // The second code mapped to NewsImportantCarouselProvider. Had it been placed
                // above, the result would be the same, since both branches build the same class.
                NewsImportantCarouselProvider<T>()
            }
            else -> {
                // Fallback for any code not listed, including one the shell hook declined. The
                // function therefore never returns null or throws for an unknown type. From
                // getDefaultNewsProvider, an array entry missing here becomes a BlankRcProvider in
                // the list.
                BlankRcProvider<T>()
            }
        }
    }
}
