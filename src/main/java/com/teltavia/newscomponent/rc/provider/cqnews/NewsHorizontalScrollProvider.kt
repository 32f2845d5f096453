/*
 * Binds a horizontally scrolling strip of news cards for a list-type NewsSupportEntity. The nested
 * news data goes through a JSON round trip into NormalNewsEntity items, and the optional extJson
 * settings are parsed into six display flags. The autoScroll flag then picks one of two adapters:
 * NewsAutoRollingAdapter, which rolls on its own, or NewsHorizontalScrollAdapter, which is static.
 * Recycled holders reuse the same RecyclerView, so every bind resets the layout manager, adapter
 * and rolling state, while the spacing decoration is added only once.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.HorizontalScrollExtConfig
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.NewsAutoRollingAdapter
import com.teltavia.newscomponent.adapter.NewsHorizontalScrollAdapter
import com.teltavia.newscomponent.interface_.NewsAutoRollingListener
import com.teltavia.newscomponent.view.RollingRecyclerView

//hlx热点滚动展示
class NewsHorizontalScrollProvider<T> : BaseComponentProvider<T>() {

    override var customLayoutRes: Int = R.layout.news_component_rc_item_horizontal_scroll
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.NEWS_LIST_HORIZONTAL_SCROLL

    /**
     * Only NewsSupportEntity items whose data is an array are bound; any other item keeps just
     * what super.convert set up.
     */
    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsSupportEntity) {
            // Loading of the header icon is wrapped by catchWithDefaultValue, so a failure while
            // reading ext or moduleConfig falls back to an empty URL instead of throwing.
            if (item.dataIsArray()) {
                //顶部标题栏左边图标
                (helper.getViewOrNull<View>(R.id.headImg) as? ImageView)?.load(
                    { item.ext?.moduleConfig?.imgUrl.orEmpty() }.catchWithDefaultValue("")
                )
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                val gridLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.layoutManager = gridLayoutManager
                // A recycled holder already carries the decoration, so adding it again would stack
                // the 11dp gaps on every bind.
                if (recyclerView.itemDecorationCount == 0) {
                    val spacesItemDecoration = SpacesItemDecoration(context, 0).apply {
                        setParam(
                            com.teltavia.basecomponent.R.color.transparent,
                            SizeUtils.dp2px(11f)
                        )
                    }
                    recyclerView.addItemDecoration(spacesItemDecoration)
                }
                // newsData has no fixed type, so it is serialized and reparsed to get a typed list
                // of NewsSupportEntity.
                item.newsData?.toJson()?.let { listJson ->
                    val listType = object : TypeToken<List<NewsSupportEntity>>() {}.type
                    val list = Gson().fromJson<List<NewsSupportEntity>>(listJson, listType)
                    val list2 = ArrayList<NormalNewsEntity>()
                    list.forEach loop@{
                        // Only elements whose data is an object become cards; other elements are
                        // dropped. A String payload is parsed as is, and any other payload is
                        // serialized first. For example, 5 elements with 2 non-object ones give 3
                        // cards.
                        if (it.dataIsObject()) {
                            val newsData = it.newsData
                            val newsDataStr =
                                if (newsData is String) newsData else GsonUtils.toJson(newsData)
                            list2.add(
                                GsonUtils.fromJson(newsDataStr, NormalNewsEntity::class.java)
                            )
                        }
                    }

                    // The tag lets other code find this strip by its list view code.
                    recyclerView.tag = item.listViewCode

                    val extJson = item.ext?.extJson
                    val extJsonObj = if (!extJson.isNullOrEmpty()) {
                        extJson.toObject(HorizontalScrollExtConfig::class.java)
                    } else {
                        null
                    }

                    // Each flag is a val assigned in exactly one of the two branches below, which
                    // keeps every flag definitely assigned.
                    val autoScroll: Boolean
                    val onlyImage: Boolean
                    val itemWidth: Int?
                    val itemHeight: Int?
                    val isInsideTitle: Boolean
                    val showPlayer: Boolean
                    if (extJsonObj != null) extJsonObj.let {
                        autoScroll =
                            if (!TextUtils.isEmpty(it.autoScroll)) it.autoScroll.alternative("") == "1" else false
                        onlyImage =
                            if (!TextUtils.isEmpty(it.onlyImage)) it.onlyImage == "true" else false
                        // 不大于3时按屏幕宽度的倍数计算，否则按像素值
                        itemWidth = if (it.itemWidth.isNullOrEmpty().not()) {
                            // A value of 3 or less is a multiple of the screen width, and a larger
                            // value is pixels. On a 1080px-wide screen, "0.4" gives 432 and "3"
                            // gives 3240, while "300" gives 300px.
                            if ((it.itemWidth?.toFloat() ?: 0f) <= 3f) {
                                (it.itemWidth?.toFloat()!! * ScreenUtils.getScreenWidth().toFloat()).toInt()
                            } else {
                                it.itemWidth?.toFloat()?.toInt()
                            }
                        } else {
                            null
                        }
                        itemHeight =
                            if (it.itemHeight.isNullOrEmpty().not()) (it.itemHeight?.toInt() ?: -2).let { itemHeight ->
                                if (itemHeight > 0) itemHeight else -2
                            } else {
                                null
                            }
                        isInsideTitle = if (it.titlePosition.isNullOrEmpty()) {
                            false
                        } else {
                            // The match is case-sensitive, so only "inside" puts the title inside
                            // the card.
                            it.titlePosition.equals("inside")
                        }
                        showPlayer = if (it.showPlayBtn.isNullOrEmpty().not()) {
                            it.showPlayBtn == "true"
                        } else {
                            false
                        }
                    } else kotlin.run {
                        autoScroll = false
                        onlyImage = false
                        itemWidth = null
                        itemHeight = null
                        isInsideTitle = false
                        showPlayer = false
                    }

                    if (autoScroll) {
                        recyclerView.adapter =
                            NewsAutoRollingAdapter(entityList = list2, listener = object : NewsAutoRollingListener {
                                override fun onItemClickListener(data: NormalNewsEntity) {
                                    // The clicked NormalNewsEntity is converted into a NewsEntity
                                    // by a JSON round trip and marked as hot news before jumpEvent
                                    // handles it.
                                    val entity = data.toJson().toObject(NewsEntity::class.java)
                                    entity.hlxNews = "1"
                                    jumpEvent(entity)
                                }
                            }, configWidth = itemWidth, configHeight = itemHeight)
                        // Rolling starts only with more than 3 cards, so 4 cards roll and 3 stay
                        // still. A recycled view with fewer cards is stopped explicitly.
                        if (list2.size > 3 && recyclerView is RollingRecyclerView) {
                            recyclerView.start()
                        } else if (recyclerView is RollingRecyclerView) {
                            recyclerView.stop()
                        }
                    } else {
                        recyclerView.adapter = NewsHorizontalScrollAdapter(
                            headImgUrl = null,
                            moreClick = {
                                helper.getViewOrNull<View>(R.id.tvMore)?.callOnClick()
                            },
                            onlyImage = onlyImage,
                            itemWidth = itemWidth,
                            itemHeight = itemHeight,
                            isInsideTitle = isInsideTitle,
                            showPlayBtn = showPlayer
                        )
                        (recyclerView.adapter as NewsHorizontalScrollAdapter).apply {
                            if (recyclerView is RollingRecyclerView) {
                                // A rolling view from an earlier auto-scroll bind is stopped,
                                // because this static adapter must not keep rolling.
                                recyclerView.stop()
                            }
                            headImgUrl = { item.ext?.moduleConfig?.imgUrl.orEmpty() }.catchWithDefaultValue("")
                            setNewInstance(list2)
                        }
                    }
                }
            }
        }
    }

    private fun configTitlePosition(componentJson: String): Boolean {
        return true
    }

    private fun showPlayer(componentJson: String): Boolean {
        return false
    }

}
