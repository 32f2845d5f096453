/*
 * Renders a carousel banner inside a list item, fed either by the bound item's own child list in
 * convert or by a follow-up request's JSON in afterCommonRequest. Both paths read a force-loop
 * flag from a view tag and pad the list with processForceLoop so it can fill the banner's visible
 * slots. They then hide or show the banner and either build an XHLBannerAdapter or push the new
 * data into the existing one. Clicks go to a routed detail page when videoFormat is "2"; otherwise
 * NewsJumpUtils is tried, with WebService opening a web page as the fallback.
 */
package com.teltavia.basecomponent.rc_provider

import android.view.View
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.LayoutResConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.toBooleanOrDefault
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.banner.XHLBannerView
import com.teltavia.basecomponent.view.banner.adapter.XHLBannerAdapter
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.ranges.coerceAtMost

/**
 * 轮播图item
 *
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class XHLBannerProvider<T>(var listViewCode: String?) : NewsItemBlock2rdRequestProvider<T>() {
    /**
     * Both entries are read: index 0 becomes the item layout in init and index 1 is the page
     * layout handed to XHLBannerAdapter, so the array for any listViewCode needs at least two
     * entries.
     */
    private val layoutArr: Array<Int> by lazy {
        LayoutResConfigs.getBannerLayoutByListViewCode(listViewCode)
    }
    /**
     * Assigned exactly once, in init, from the normalised listViewCode.
     */
    override val itemViewType: Int

    //初始化的时候的默认布局由 listViewCode 决定
    override var customLayoutRes: Int = 0

    init {
        // A null listViewCode and "BANNER_STANDARD_MODE" both resolve to "CAROUSEL_LIST@1", while
        // any other code is passed through unchanged, so "CAROUSEL_LIST@1" and
        // "BANNER_STANDARD_MODE" share one view type.
        itemViewType = Configs.getXHLBannerFinalRcItemTypeByLv(
            if (listViewCode == "BANNER_STANDARD_MODE") "CAROUSEL_LIST@1" else (listViewCode
                ?: "CAROUSEL_LIST@1")
        )
        // Reading index 0 here forces the lazy layoutArr to load during construction rather than
        // on first bind.
        customLayoutRes = layoutArr[0]
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Only NewsListEntity items are drawn as banners; any other item gets nothing beyond the
        // superclass binding.
        if (item is NewsListEntity<*>) {
            // The flag comes from a string tag on the item view, with "true" supplied as the
            // fallback at both conversion steps, so looping is on unless the tag says otherwise.
            val bd =
                helper.itemView.stringTag(R.id.tagBaseXHLBannerForceLoopEnabled).alternative("true")
                    .toBooleanOrDefault(true)
            // The background image view is optional, so layouts without ivBannerBG skip both steps
            // below.
            val specialBGList = helper.getViewOrNull<ImageView>(R.id.ivBannerBG)
            // The disk cache is disabled for this image, so each bind loads it again.
            specialBGList?.load(item.backgroundImage) { diskCacheDisabled = true }
            // The background stays hidden when backgroundImage is null or empty.
            specialBGList?.visibility =
                if (item.backgroundImage?.isNotEmpty().orFalse()) View.VISIBLE else View.GONE

            val banner = helper.getViewOrNull<XHLBannerView>(R.id.banner)
            if (banner != null) {
                // The child list is cast unchecked from the entity's object field; a null or empty
                // list hides the whole banner.
                val finalList = item.`object` as MutableList<XHLMultiRcItemEntity>?
                if (finalList == null || finalList.isEmpty()) {
                    banner.disappear()
                } else {
                    // The padded list, not finalList, is what the adapter shows and what click
                    // positions index into.
                    val readPrepareList = finalList.processForceLoop(bd, banner.getPredictVisibleItemCount())
                    banner.show()
                    when {
                        // The first bind creates the adapter; later binds of a recycled holder
                        // reuse it through the else branch.
                        banner.adapter == null -> {
                            banner.adapter =
                                XHLBannerAdapter(
                                    readPrepareList,
                                    layoutArr[1]
                                ).apply {
                                    // Each page gets a title and image pair taken from NewsEntity,
                                    // with nulls turned into empty strings; other entity types
                                    // yield null.
                                    onLoadData = onLoadData@{
                                        if (it is NewsEntity) {
                                            return@onLoadData ((it.title
                                                ?: "") to (it.images ?: ""))
                                        }
                                        null
                                    }
                                    // The position is looked up in readPrepareList, the padded
                                    // list, so a click on a repeated page resolves to the repeated
                                    // entity.
                                    setOnItemClickListener { adapter, view, position ->
                                        val rawItem = readPrepareList[position]
                                        if (rawItem is NewsEntity) {
                                            goDYDetail(rawItem) {
                                                if (!NewsJumpUtils.jumpToTargePage(rawItem)
                                                        .orFalse()
                                                ) {
                                                    // The web page opens only when jumpToTargePage
                                                    // returns false or null, and only if a WebService
                                                    // implementation is registered.
                                                    ServiceManager.get(WebService::class.java)
                                                        ?.startWebActivity(
                                                            helper.itemView.context,
                                                            rawItem,
                                                            rawItem.getWebParamBySelf()
                                                        )
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                        else -> {
                            (banner.adapter as XHLBannerAdapter).apply {
                                // The data is swapped first and the listener is then registered
                                // again, because the old listener holds the previous
                                // readPrepareList and would look up positions in stale data.
                                setNewInstance(readPrepareList)
                                setOnItemClickListener { adapter, view, position ->
                                    val rawItem = readPrepareList[position]
                                    if (rawItem is NewsEntity) {
                                        goDYDetail(rawItem) {
                                            if (!NewsJumpUtils.jumpToTargePage(rawItem)
                                                    .orFalse()
                                            ) {
                                                ServiceManager.get(WebService::class.java)
                                                    ?.startWebActivity(
                                                        helper.itemView.context,
                                                        rawItem,
                                                        rawItem.getWebParamBySelf()
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after the superclass has handled the secondary request, then rebuilds the banner from
     * the JSON response using the same steps as convert.
     */
    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // The response is parsed as a wrapper around a list of NewsListEntity; a null parse result
        // leaves the banner untouched.
        val data = JSON.parseObject(response, object :
            TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
        if (data != null) {
            val bd =
                helper.itemView.stringTag(R.id.tagBaseXHLBannerForceLoopEnabled).alternative("true")
                    .toBooleanOrDefault(true)
            val banner = helper.getViewOrNull<XHLBannerView>(R.id.banner)
            if (banner != null) {
                // Only the first list entry is used, and its child list becomes the banner
                // content.
                val first = data.data?.firstOrNull()
                // configToChild and, when rcScope is set, getChildDict run before the object field
                // is read, so their effect on the entity is in place before the children are cast.
                first?.configToChild()
                this.rcScope?.let { first?.getChildDict(it) }
                val finalList = first?.`object` as MutableList<XHLMultiRcItemEntity>?
                if (finalList == null || finalList.isEmpty()) {
                    banner.disappear()
                } else {
                    val readPrepareList = finalList.processForceLoop(bd, banner.getPredictVisibleItemCount())
                    banner.show()
                    when {
                        banner.adapter == null -> {
                            banner.adapter =
                                XHLBannerAdapter(readPrepareList, layoutArr[1]).apply {
                                    onLoadData = onLoadData@{
                                        if (it is NewsEntity) {
                                            return@onLoadData ((it.title
                                                ?: "") to (it.images ?: ""))
                                        }
                                        null
                                    }
                                    setOnItemClickListener { adapter, view, position ->
                                        val rawItem = readPrepareList[position]
                                        if (rawItem is NewsEntity) {
                                            goDYDetail(rawItem) {
                                                if (!NewsJumpUtils.jumpToTargePage(rawItem)
                                                        .orFalse()
                                                ) {
                                                    ServiceManager.get(WebService::class.java)
                                                        ?.startWebActivity(
                                                            helper.itemView.context,
                                                            rawItem,
                                                            rawItem.getWebParamBySelf()
                                                        )
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                        else -> {
                            (banner.adapter as XHLBannerAdapter).apply {
                                // As in convert, the listener is replaced so that it indexes this
                                // response's padded list.
                                setNewInstance(readPrepareList)
                                setOnItemClickListener { adapter, view, position ->
                                    val rawItem = readPrepareList[position]
                                    if (rawItem is NewsEntity) {
                                        goDYDetail(rawItem) {
                                            if (!NewsJumpUtils.jumpToTargePage(rawItem)
                                                    .orFalse()
                                            ) {
                                                ServiceManager.get(WebService::class.java)
                                                    ?.startWebActivity(
                                                        helper.itemView.context,
                                                        rawItem,
                                                        rawItem.getWebParamBySelf()
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     *
     *  读取轮播图数据 实现  无线轮播 处理
     */
    private fun MutableList<XHLMultiRcItemEntity>.processForceLoop(
        forceLoop: Boolean,
        visibleCount: Int
    ): MutableList<XHLMultiRcItemEntity> {
        // Both callers pass only non-empty lists, which keeps the take-based loop below growing on
        // every pass.
        return when {
            // Padding happens only when looping is enabled and the banner would show more items
            // than exist; otherwise the same list instance is returned unchanged.
            forceLoop && visibleCount > this.size -> {
                val result = mutableListOf<XHLMultiRcItemEntity>()
                result.addAll(this)
                // 补足到大于可见数量的最小偶数
                val target = visibleCount + (2 - visibleCount % 2)
                var count = this.size
                // The loop appends copies of the list from the front until target is reached. For
                // example, 2 items with target 6 grow 2 to 4 to 6, and 4 items with target 6 take
                // 2 more to reach exactly 6.
                while (target - count > 0) {
                    result.addAll(this.take((target - count).coerceAtMost(this.size)))
                    count = result.size
                }
                result
            }
            else -> {
                this
            }
        }
    }

    /**
     * Entities whose videoFormat is "2" go to a routed detail page; every other entity runs
     * oldCallback, which the click listeners use for the normal jump and web fallback.
     */
    private fun goDYDetail(
        currentRcItemEntity: NewsEntity,
        oldCallback: () -> Unit = {}
    ) {
        // A null videoFormat counts as an empty string and so falls through to the callback.
        when (currentRcItemEntity.videoFormat ?: "") {
            "2" -> {
                // Navigation starts from the current top activity, and the entity travels as a
                // Serializable extra under the key "NewsEntity".
                Router.with(ActivityUtils.getTopActivity()).hostAndPath("dy/dyvideodetail")
                    .putSerializable("NewsEntity", currentRcItemEntity).forward()
            }
            else -> {
                oldCallback()
            }
        }
    }
}
