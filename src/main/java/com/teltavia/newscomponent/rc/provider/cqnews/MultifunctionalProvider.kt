/*
 * Binds a news item whose data is an array into a single menu list. It parses the item's ext JSON
 * into ExtJson, uses com_bottomLineViewHeight to size or hide the bottom divider, and turns
 * newsData back into JSON to read it as a list of Multifunctional. The recycler view is laid out
 * as a grid or a horizontal line depending on showRow and showCol. It shows the first element's
 * entries, and a tap converts the entry through JSON into OpenData and passes it to the inherited
 * openData.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.ExtJson
import com.teltavia.basecomponent.entity.http.Multifunctional
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.MultifunctionalAdapter

/**
 * 多功能
 */
class MultifunctionalProvider<T> : BaseComponentProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.MULTIFUNCTIONAL_MENU_STYLE

    override var customLayoutRes: Int = R.layout.news_component_rc_item_multifunctional

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Other item types, or items whose data is not an array, keep only what the base convert
        // bound.
        if (item is NewsSupportEntity && item.dataIsArray()) {
            //装换格式
            val extJson = item.ext?.extJson.orEmpty()

            // Gson returns null for empty input, so extJsonBean can be null, and later uses check
            // for that.
            val extJsonBean = Gson().fromJson<ExtJson>(extJson, object : TypeToken<ExtJson?>() {}.type)

            val bottomLine = helper.getViewOrNull<View>(R.id.bottom_line)
            if (bottomLine != null && extJsonBean != null) {
                extJsonBean.com_bottomLineViewHeight?.let {
                    // Zero or a negative height hides the divider. A null height leaves it
                    // unchanged.
                    if (it <= 0) {
                        bottomLine.visibility = View.GONE
                    } else {
                        val layoutParams = bottomLine.layoutParams
                        // The height is in dp and is converted to pixels before it is set.
                        layoutParams.height = SizeUtils.dp2px(it.toFloat())
                        bottomLine.layoutParams = layoutParams
                        bottomLine.visibility = View.VISIBLE
                    }
                }
            }

            // newsData is serialized again so that Gson can map it to the typed list.
            item.newsData?.toJson()?.let { newsDataJson ->

                val multifunctionalBean = Gson().fromJson<List<Multifunctional>>(newsDataJson, object : TypeToken<List<Multifunctional>>() {}.type)
                /**列表**/
                helper.getViewOrNull<View>(R.id.recyclerView)?.let {
                    val recyclerView = it as? RecyclerView
                    if (recyclerView != null) {
                        //多列
                        val showRow = extJsonBean?.showRow ?: ""
                        // A grid is used only when showRow is above 1. A null, empty or
                        // non-numeric showCol gives 5 columns.
                        if (!showRow.isNullOrEmpty() && showRow.toInt() > 1) {
                            // For example, showRow "2" with showCol "4" gives a 4-column grid. A
                            // non-empty showRow that is not an integer makes toInt throw.
                            recyclerView.layoutManager = GridLayoutManager(context, extJsonBean?.showCol?.toIntOrNull() ?: 5)
                        } else {
                            // For example, showRow "1" gives a horizontal line and showCol is
                            // ignored.
                            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }

                        // Views are recycled and convert runs again, so the spacing decoration is
                        // added only once per recycler view.
                        if (recyclerView.itemDecorationCount == 0) {
                            val spacesItemDecoration = SpacesItemDecoration(context, 0)
                            spacesItemDecoration.setParam(com.teltavia.basecomponent.R.color.transparent, SizeUtils.dp2px(11f))
                            recyclerView.addItemDecoration(spacesItemDecoration)
                        }

                        // Returning false keeps the RecyclerView's own touch handling. ACTION_UP
                        // also fires a click on the view.
                        recyclerView.setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                v.performClick()
                            }
                            return@setOnTouchListener false
                        }

                        // Only the first element's list is shown. An empty newsData array shows
                        // no list.
                        if (multifunctionalBean.isEmpty()) {
                            // Clearing the adapter stops a recycled view from still showing an
                            // earlier item's entries.
                            recyclerView.adapter = null
                        } else {
                            recyclerView.adapter = MultifunctionalAdapter(list = multifunctionalBean[0].list, extJson = extJsonBean) { info ->
                                val openData: Ext.ModuleConfig.OpenData? = info.toJson().toObject(Ext.ModuleConfig.OpenData::class.java)
                                openData(openData!!)
                            }
                        }
                    }
                }
            }
        }
    }
}
