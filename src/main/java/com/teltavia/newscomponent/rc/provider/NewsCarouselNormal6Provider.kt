/*
 * Binds a carousel list item: the payload of a NewsListEntity is read as a list of NewsEntity and,
 * on the main dispatcher of rcScope, configToChild runs before a non-empty list is handed to the
 * ImageCycleView together with one shared click and image listener. On click, entries flagged
 * isHLCoreNews get an AppGlobalConfig parsed from jsonUrlData, or fetched by jsonUrl when parsing
 * yields null. That config is attached and NewsJumpUtils tries a native jump. Entries that are not
 * core news, or whose jump does not return true, open in a web activity.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.banner.ImageCycleView
import com.teltavia.newscomponent.R
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *@Description: 普通轮播
 */
class NewsCarouselNormal6Provider<T> : XHLBaseItemProvider<T>() {
    private var cycleView: ImageCycleView? = null
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.CAROUSEL_6

    override var customLayoutRes: Int = R.layout.provider_news_carousel_normal_6

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        cycleView = helper.getView(R.id.provider_news_carousel_normal_view)
        // The coroutine captures this local copy, so it updates the view from this bind even if a
        // later convert reassigns cycleView.
        val rowCycleView = cycleView

        if (data is NewsListEntity<*>) {
            // as? yields null when the payload is not a List, and the element type is not checked
            // at runtime.
            var entityList:List<NewsEntity>?=(data.`object` as? List<NewsEntity>)
            // With a null rcScope nothing is launched, so the view keeps its previous images.
            rcScope?.launch(Dispatchers.Main) {
                data.configToChild()
                // A null or empty list skips setImageResources rather than clearing the view.
                if ((entityList?.size ?: 0) > 0) {
                    rowCycleView?.setImageResources(entityList, mAdCycleViewListener,  "number")
                }
            }
        }
    }

    private val mAdCycleViewListener = object : ImageCycleView.ImageCycleViewListener {


        // Every click from every bound item goes through this one listener object.
        override fun onImageClick(entity: NewsEntity?, position: Int, imageView: View?) {
            rcScope?.launch(Dispatchers.Main) {
                entity?.let {
                    var globalConfig: AppGlobalConfig? = null
                    // Entries that are not core news skip config handling and go straight to the
                    // web activity below.
                    if (it.isHLCoreNews) {
                        //解析渠理详情信息
                        globalConfig = {
                            it.jsonUrlData.toObject(AppGlobalConfig::class.java)
                        }.catchWithDefaultValue(null)
                        //解析失败则根据jsonUrl获取
                        if (globalConfig == null) {
                            globalConfig = JumpJsonConfigUtils.instance
                                .get(it.jsonUrl, AppGlobalConfig::class.java) as AppGlobalConfig
                        }
                        //跳转对应详情
                        it.globalConfig = globalConfig
                        // Only a true result ends here; false or null fall through to the web
                        // activity.
                        if (NewsJumpUtils.jumpToTargePage(it.toJson()) == true) {
                            return@let
                        }
                    }
                    context.startWebActivity(
                        it,
                        WebViewIntentParam()
                    )
                }
            }
        }


        override fun displayImage(imageURL: String?, imageView: ImageView) {
            imageView.load(imageURL)
        }
    }

}
