/*
 * Shows a row of shortcut entries as a horizontally paged grid, and fills it from the row's own
 * network response. convert works out the grid size for the row, first from a "count,rows" text
 * tag on the pager and then from the item's listViewCode. It creates the pager adapter and
 * indicator once and stores the page size on the pager under R.id.vp. afterCommonRequest later
 * turns the JSON response into NewsEntity items, cuts them into pages of that size and hands them
 * to the adapter. The row must have been bound by convert first, because afterCommonRequest casts
 * the existing adapter.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ShortCutVPAdapter

open class ShortcutVPProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    var isHandlerItemClick = false // 是否处理item点击事件，默认不处理，自行处理

    /**
     * 每行的个数
     */
    var eachLineCount = 5

    /**
     * 总共行数
     */
    var lineCount = 1

    override var customLayoutRes: Int = R.layout.shortcut_vp_layout


    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.SHORTCUT_VP

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsListEntity<*>) {
            // The row's own grid starts from the provider's counts. Other rows of this provider
            // bind in between, so the counts are kept on the row's pager, not in the provider.
            var eachLineCount = this.eachLineCount
            var lineCount = this.lineCount
            helper.getViewOrNull<ViewPager2>(R.id.vp)?.let {
                // A plain tag such as "4,2" gives 4 per row and 2 rows; a part that is missing or
                // cannot be read keeps the count it started from.
                it.tag?.apply {
                    val splitStr = it.tag.toString().split(",")
                    eachLineCount = { splitStr[0].toIntOrDefault(eachLineCount) }.catchWithDefaultValue(eachLineCount)
                    lineCount = { splitStr[1].toIntOrDefault(lineCount) }.catchWithDefaultValue(lineCount)
                }
                // 解析标识符，列表css样式
                runCatching {
                    // For a code starting with VARIABLE_MENU or VARIABLE_STREET, the text after
                    // "@" is split on "_": first the count per row, then the row count, and a
                    // fourth field of "1" shows the indicator. A suffix "4_2_x_1" gives 4 per row,
                    // 2 rows and a visible indicator. Any exception (null code, too few fields,
                    // non-number) is swallowed by runCatching, keeping whatever was assigned
                    // before it was thrown.
                    val configData = item.listViewCode?.split("@")!!
                    val configShowStyleValue = configData[1].split("_")
                    if (item.listViewCode?.startsWith("VARIABLE_MENU").orFalse() || item.listViewCode?.startsWith("VARIABLE_STREET").orFalse()) {
                        eachLineCount = configShowStyleValue[0].toInt()
                        lineCount = configShowStyleValue[1].toInt()
                        if (configShowStyleValue[3] == "1") {
                            helper.getViewOrNull<View>(R.id.indicatorView)?.show()
                        } else {
                            helper.getViewOrNull<View>(R.id.indicatorView)?.disappear()
                        }
                    }
                }
                // The adapter is built only once per ViewPager2. Later changes to
                // isHandlerItemClick do not reach an adapter that already exists; the row's count
                // per row is given to it on every bind.
                if (it.adapter == null) {
                    it.adapter = getShortCutVpAdapter()
                    helper.getViewOrNull<StrokeIndicatorView>(R.id.indicatorView)?.setupWithViewPager2(it)
                }
                (it.adapter as ShortCutVPAdapter<*>).eachLineCount = eachLineCount
                // This keyed tag is separate from the plain tag read above; a 4x2 grid stores 8,
                // which afterCommonRequest reads back as the page size.
                it.setTag(R.id.vp, eachLineCount * lineCount)
            }
        }
    }

    /**
     * The provider's count and click flag are only starting values; convert overwrites the count
     * per row on every bind.
     */
    protected open fun getShortCutVpAdapter(): ShortCutVPAdapter<List<NewsEntity>?> {
        return ShortCutVPAdapter<List<NewsEntity>?>().apply {
            this.eachLineCount = this@ShortcutVPProvider.eachLineCount
            this.isHandlerItemClick = this@ShortcutVPProvider.isHandlerItemClick
        }
    }


    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // Only the `object` list of the first data entry is used, each element being a map of
        // field names to values.
        val reference = object : TypeReference<CustomResponse<List<NewsListEntity<HashMap<String, Any?>>?>?>?>() {}
        val configEntity = JSON.parseObject(response, reference)
        if (configEntity?.data?.isNotEmpty().orFalse()) {
            val data = configEntity?.data?.getOrNull(0)?.`object` ?: arrayListOf()
            val itemData: MutableList<NewsEntity> = mutableListOf()
            data.forEach { t ->
                run {
                    // Each map gives title from "name", images from "image" with "images" passed
                    // to orElse, and ext from "ext"; missing keys become empty text, and a value
                    // that is not a String throws at the cast.
                    itemData.add(NewsEntity.of {
                        title = (t["name"] ?: "") as String
                        images = ((t["image"]
                            ?: "") as String).orElse((t["images"] ?: "") as String)
                        ext = (t["ext"] ?: "") as String
                    })
                }
            }

            // Page size is eachLineCount * lineCount of this row's grid, kept on its pager when it
            // was bound, and a size of 0 throws ArithmeticException.
            // With a 5x1 grid, 12 items give totalPage 3: two full pages here, plus a third of 2
            // items below. 10 items also give totalPage 3, but only the two full pages are added.
            val pageSize = helper.getViewOrNull<ViewPager2>(R.id.vp)?.getTag(R.id.vp) as? Int ?: (eachLineCount * lineCount)
            val totalPage = (itemData.size / pageSize) + 1 // 总页数
            val shortCutVPDataList: MutableList<List<NewsEntity>?> = mutableListOf()
            repeat(totalPage - 1) {
                val sublist = itemData.subList(it * pageSize, (it + 1) * pageSize).toMutableList()
                shortCutVPDataList.add(sublist)
            }
            // 最后不满一页的数据补全
            val moreDataCount = itemData.size % pageSize
            if (moreDataCount != 0) {
                val sublist = itemData.subList(itemData.size - moreDataCount, itemData.size).toMutableList()
                shortCutVPDataList.add(sublist)
            } else { // 是否满了一页或一屏，要显示 小红点
                if (totalPage <= 2) {
                    helper.getViewOrNull<View>(R.id.indicatorView)?.disappear()
                } else {
                    helper.getViewOrNull<View>(R.id.indicatorView)?.show()
                }
            }

            helper.getViewOrNull<ViewPager2>(R.id.vp)?.let {
                // With no items the adapter keeps its earlier pages.
                if (shortCutVPDataList.size > 0) {
                    // Setting the limit to the page count keeps every page attached.
                    it.offscreenPageLimit = shortCutVPDataList.size
                    (it.adapter as ShortCutVPAdapter<List<NewsEntity>?>).setNewInstance(shortCutVPDataList)
                }
            }

        }
    }
}
