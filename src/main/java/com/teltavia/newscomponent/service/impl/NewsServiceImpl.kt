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
    override fun requestCommentSave(params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>> {
        return XHLNet.create(NewsRequest::class.java)
            .saveComment(params)
    }

    override fun requestPraise(params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>> {
        return XHLNet.create(NewsRequest::class.java)
            .praise(params)
    }

    override fun requestBusinessDetail(params: HashMap<String, Any>): Flow<CustomResponse<BusinessDetailEntity>> {
        return XHLNet.create(NewsRequest::class.java)
            .getBusinessDetail(params)
    }

    /**
     * Builds the default provider list from NEWS_ITEM_PROVIDER_ARR. Each configured type is
     * resolved through getProviderBySelf, so the shell override applies here too. The result has
     * one provider per array entry, in array order, and a repeated type yields a repeated
     * provider.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : XHLMultiRcItemEntity> getDefaultNewsProvider(): List<XHLBaseItemProvider<T>> {
        return ProviderItemTypeConfigs.NewsComponent.NEWS_ITEM_PROVIDER_ARR.map {
            // Each placeholder entity has only its item type and the type-from-code flag set;
            // every other field keeps the defaults of NewsEntity.of.
            NewsEntity.of {
                rcItemType = it
                typeFromCode = false
            }
        }.map {
            // Placeholders go through the same lookup as real entities, so a type with no branch
            // yields a BlankRcProvider in the default list.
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
        // The type is read once for the when below. The shell hook still receives the whole
        // entity, so it may decide on more than the type.
        val t = entity.rcItemType
        // 外壳自定义的Provider优先
        ShellProviderProxy.NewsProxy.run {
            (this.getShellCustomProvider?.invoke(entity) as XHLBaseItemProvider<T>?)?.let {
                return it
            }
        }
        // Every call constructs a new provider and nothing is cached, so two calls with the same
        // type return distinct objects.
        return when (t) {
            4096 -> {//没有图片
                NewsNoPicProvider<T>()
            }
            4113, 4114 -> {//宽图
                // The type is passed in, so both wide-image codes share one provider class.
                NewsWideBigImageProvider<T>(t)
            }
            4097 -> {
                NewsOnePicProvider<T>()
            }
            4098 -> {//一张大图
                NewsBigPicProvider<T>()
            }
            4099 -> {//三张图
                NewsThreePicProvider<T>()
            }
            4100 -> {
                NewsNarrowPicNoTitleProvider<T>()
            }
            4101 -> {
                NewsNarrowPicProvider<T>()
            }
            4102 -> {
                NewsMultOnlyImgProvider<T>()
            }
            4103 -> {
                NewsVideoItemProvider<T>()
            }
            548883 -> {
                NewsVideoInsideTitleProvider<T>()
            }
            4104 -> {
                NewsBigPicNoTitleProvider<T>()
            }
            4105 -> {//无描述的视频
                NewVideoNoTitleProvider<T>()
            }
            4192 -> {//四张图
                NewsBigPic4Provider<T>()
            }
            4193 -> {//五张图
                NewsBigPic5Provider<T>()
            }
            4194 -> {//专题和标签
                NewsSpecialTopicAndLabelProvider<T>()
            }
            4195 -> {//视频标题
                NewsVideoTitleSkipColumnProvider<T>()
            }
            4196 -> {//滚动的标题
                NewsTitleListRollProvider<T>()
            }
            4197 -> {//滚动的标题
                NewsRollListTitleProvider<T>()
            }
            4198 -> {
                NewsHeadLineRcProvider<T>()
            }
            4199 -> {
                ShortcutPicProvider<T>()
            }
            4200 -> {
                NewsNarrowLiveProvider<T>()
            }
            4201 -> {
                ShortcutCloneProvider<T>()
            }
            4208 -> {
                NewsTitleTopProvider<T>()
            }
            4209 -> {
                NewsFastWithViewPagerProvider<T>()
            }
            4210 -> {
                NewsTwoNoPicProvider<T>()
            }
            4211 -> {
                NewsNoPicQJProvider<T>()
            }
            12375 -> {
                NewsHotPostProvider<T>()
            }
            12374 -> {
                NewsGovernmentAccountProvider<T>()
            }
            4385 -> {
                NewsCardVideoRcProviderSPB<T>()
            }
            4386 -> {
                NewsCardVideoPKRcProvider<T>()
            }
            4148 -> {
                NewsBannerItemProvider<T>()
            }
            4136 -> {
                NewsRecommendHotProvider<T>()
            }
            4119 -> {
                ShortcutProvider<T>()
            }
            4353 -> {
                NewsShortcutProvider<T>()
            }
            4165 -> {
                ShortcutVPProvider<T>()
            }
            4176 -> {
                NewsZhuanTiItemProvider<T>()
            }
            4179 -> {
                TourismItemProvider<T>()
            }
            4166 -> {
                OfficalLeaderProvider<T>()
            }
            4 -> {
                XHLBanner2Provider<T>()
            }
            4177 -> {
                O2OShopItemProvider<T>()
            }
            4183 -> {
                NewsBigPic2Provider<T>()
            }
            4185 -> {
                NewsBigPic3Provider<T>()
            }
            4178 -> {
                NewsTwoPicProvider<T>()
            }
            4145 -> {
                NewsAutoPlayAudioNewsRcProvider<T>()
            }
            4146 -> {
                NewsCardVideoRcProvider<T>()
            }
            12390 -> {
                NewsZhuanTiSpecialProvider<T>()
            }
            4151 -> {
                NewsLiveProvider<T>()
            }
            // The type is passed in, so these five codes share one provider class.
            4115, 4129, 4132, 4137, 4150 ->
            NewsHorizontalZhuantiItemProvider<T>(t)
            4144 -> {
                AllMediaProvider<T>()
            }
            4147 -> {
                // This provider and the one for 4184 take the entity itself, so what they show
                // depends on that entity's data, not only on its type. When reached from
                // getDefaultNewsProvider, they receive a placeholder that carries only the type.
                NewsCardVideoRcProviderWithMore<T>(entity)
            }
            4184 -> {
                NewsCardVideoRcProviderWithMoreAndDynomic<T>(entity)
            }

            4170 -> {
                News24HoursItemProvider<T>()
            }
            4131 -> {
                NewsMorningProvider<T>()
            }
            4133 -> {
                NewsCarouselNormal6Provider<T>()
            }
            4134 -> {
                RecommendVideosMoreProvider<T>()
            }
            4168 -> {
                NewsVideoItemUserInteractionProvider<T>()
            }
            4169 -> {
                NewsVideoTitleInsideItemProvider<T>()
            }
            4161 -> {
                OnlyImgFullWidthProvider<T>()
            }
            4162 -> {
                OnlyImgFullWidthProviderWithExt<T>()
            }
            4171 -> {
                NewsImageSlideItemProvider<T>()
            }
            4172 -> {
                NewsImageTextItemProvider<T>()
            }
            4118 -> {
                NewsCarouselProvider<T>()
            }
            4149 -> {
                NewsFMProvider<T>()
            }
            4152 -> {
                NewsMarqueeProvider<T>()
            }
            4153 -> {
                NewsRecommendAppProvider<T>()
            }
            73729 -> {
                MingJiaRecommendNewsProvider<T>()
            }
            4117 -> {
                // The type is passed in, as with the other providers that take t.
                NewsBigShotOrLawProvider<T>(t)
            }
            4164 -> {
                RadioTvChannelItemProvider<T>()
            }
            548867 -> {
                MultifunctionalProvider<T>()
            }
            4121, 4128, 4160, 4181, 4182 -> {
                // A null list view code is passed as an empty string. The type is passed too, so
                // one provider class serves all five codes.
                NewsVerticalMultipleItemProvider<T>(t, entity.listViewCode.orEmpty())
            }
            4135 -> {
                NewsHLWSProvider<T>()
            }
            69633 -> {
                ShiJiaProvider<T>()
            }
            4352 -> {
                // Same provider class as 548865 below.
                NewsImportantCarouselProvider<T>()
            }
            548866 -> {
                NewsBannerProvider<T>()
            }
            548887 -> {
                MultifunctionalPageProvider<T>()
            }
            4130 -> {
                NewsFastItemProvider<T>()
            }
            548868 -> {
                NewsHorizontalScrollProvider<T>()
            }
            548870 -> {
                NewsListVerticalScrollProvider<T>()
            }
            548871 -> {//收听
                NewsRadioListenProvider<T>()
            }
            548872 -> {
                NewsNoImgProvider<T>()
            }
            548873 -> {
                NewsSingleImgLeftProvider<T>()
            }
            548880 -> {
                NewsSingleImgRightProvider<T>()
            }
            548881 -> {
                NewsMultiImgProvider<T>()
            }
            548882 -> {//带标题视频样式(播放器外)
                NewsVideoOutsideTitleProvider<T>()
            }
            548884 -> {
                NewsAutoImgProvider<T>()
            }


            548885 -> {
                NewsHistorianRecommendProvider<T>()
            }
            548886 -> {
                NewsHistorianIndependentProvider<T>()
            }
            548888 -> {
                NewsTabProvider<T>()
            }
            548889 -> {
                NewsHotReviewProvider<T>()
            }
            548896 -> {
                NewsSpecialTopicProvider<T>()
            }
            552962 -> {
                BauhiniaArticleRecommendProvider<T>()
            }
            552963 -> {
                BauhiniaUserRecommendProvider<T>()
            }
            // 548865 maps to the same provider class as 4352. Changing one branch without the
            // other makes the two types diverge.
            548865 -> {//重点轮播
                NewsImportantCarouselProvider<T>()
            }
            else -> {
                BlankRcProvider<T>()
            }
        }
    }
}
