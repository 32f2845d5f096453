/*
 * Binds one news block whose data is an array: a header image, a title bar, a "more" footer, a
 * divider line and a nested vertical list of the block's items. Everything is driven by the item's
 * ext data. moduleConfig supplies the header image URL. extJson is parsed into a BottomConfig
 * whose string fields set visibility, sizes, margins and colour. Each view is changed only when
 * its config field is present, so a recycled holder keeps whatever an earlier bind set on the
 * others.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.BottomConfig
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.newscomponent.R
import java.lang.reflect.Type

/**
 * Runs the base binding first, then handles only NewsSupportEntity items whose data is an array.
 * Items of any other shape get the base binding alone.
 */
class NewsListVerticalScrollProvider<T> : BaseComponentProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.NEWS_LIST_VERTICAL_SCROLL
    override var customLayoutRes = R.layout.news_component_rc_item_horizontal_list_vertical_scroll
    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        if (item is NewsSupportEntity && item.dataIsArray()) {

            helper.getViewOrNull<ImageView>(R.id.headImg)?.run {
                // The URL lookup runs inside a lambda so that any exception while reading it
                // yields an empty string instead of failing the bind.
                val headImgUrl = { item.ext?.moduleConfig?.imgUrl.orEmpty() }.catchWithDefaultValue("")
                load(headImgUrl)
            }

            item.ext?.extJson?.let {itExtJson ->
                if(!TextUtils.isEmpty(itExtJson)){
                    // The whole extJson string is parsed once, and every config-driven view below
                    // reads from this single object.
                    val config = itExtJson.toObject<BottomConfig>()

                    // The title is hidden only when head_height is exactly "0". An empty or
                    // missing value, or any other number, leaves it visible.
                    helper.getViewOrNull<View>(R.id.newsBlockTitleView)?.let {itNewsBlockTitleView ->
                        itNewsBlockTitleView.visibility = if(TextUtils.isEmpty(config.head_height) || "0" != config.head_height) View.VISIBLE else View.GONE
                    }

                    // If bottom_height is null, this block is skipped and the footer keeps its
                    // previous visibility and layout.
                    helper.getViewOrNull<TextView>(R.id.tvBottomMore)?.let {tvBottomMore ->
                        config.bottom_height?.let {itTopicHeight ->
                            if(TextUtils.isEmpty(itTopicHeight)){
                                tvBottomMore.visibility = View.GONE
                            }else{
                                // An empty value was handled above. Here "0" hides the footer and
                                // any other text shows it, for example "40".
                                tvBottomMore.visibility = if("0" == config.bottom_height) View.GONE else View.VISIBLE
                            }

                            if(tvBottomMore.visibility == View.VISIBLE){
                                // bottom_height is read as dp, so "40" becomes 40 dp in pixels.
                                // Text that is not a number makes toFloat throw.
                                tvBottomMore.height = SizeUtils.dp2px(itTopicHeight.toFloat())
                                // The layout params are edited in place and reassigned at the end,
                                // so all four margins reach the view in one update.
                                val params = (tvBottomMore.layoutParams as ConstraintLayout.LayoutParams)

                                // bottom_marginLeft
                                config.bottom_marginLeft?.let { itBottom_marginLeft ->
                                    if(!TextUtils.isEmpty(itBottom_marginLeft)){
                                        if("0" == itBottom_marginLeft){
                                            // Both the start margin and the left margin are
                                            // written, so the result is the same whether the
                                            // layout resolves by direction or by absolute side.
                                            params.marginStart = 0
                                            params.leftMargin = 0
                                        }else{
                                            params.marginStart = SizeUtils.dp2px(itBottom_marginLeft.toFloat())
                                            params.leftMargin = SizeUtils.dp2px(itBottom_marginLeft.toFloat())
                                        }
                                    }
                                }
                                // bottom_marginTop
                                config.bottom_marginTop?.let { itBottom_marginTop ->
                                    if(!TextUtils.isEmpty(itBottom_marginTop)){
                                        if("0" == itBottom_marginTop){
                                            params.topMargin = 0
                                        }else{
                                            params.topMargin = SizeUtils.dp2px(itBottom_marginTop.toFloat())
                                        }
                                    }
                                }

                                // bottom_marginRight
                                config.bottom_marginRight?.let { itBottom_marginRight ->
                                    if(!TextUtils.isEmpty(itBottom_marginRight)){
                                        if("0" == itBottom_marginRight){
                                            params.marginEnd = 0
                                            params.rightMargin = 0
                                        }else{
                                            params.marginEnd = SizeUtils.dp2px(itBottom_marginRight.toFloat())
                                            params.rightMargin = SizeUtils.dp2px(itBottom_marginRight.toFloat())
                                        }
                                    }
                                }

                                // bottom_marginBottom
                                config.bottom_marginBottom?.let { itBottom_marginBottom ->
                                    if(!TextUtils.isEmpty(itBottom_marginBottom)){
                                        if("0" == itBottom_marginBottom){
                                            params.bottomMargin = 0
                                        }else{
                                            params.bottomMargin = SizeUtils.dp2px(itBottom_marginBottom.toFloat())
                                        }
                                    }
                                }


                                // Reassigning the params is what makes the view request a new
                                // layout with the changed margins.
                                tvBottomMore.layoutParams = params
                            }
                        }
                    }

                    // Unlike the footer, the divider's height and side margins are used as raw
                    // pixel counts with no dp conversion. For example, "10" means 10 px.
                    helper.getViewOrNull<View>(R.id.bottom_line)?.let { itBottomLine ->
                        if(!TextUtils.isEmpty(config.com_bottomLineViewHeight)){
                            // 底部是否显示5像素高 + 颜色分割线
                            itBottomLine.visibility = if("0" != config.com_bottomLineViewHeight) View.VISIBLE else View.GONE
                            val params = itBottomLine.layoutParams
                            params.height = config.com_bottomLineViewHeight?.toInt() ?: SizeUtils.dp2px(5f)
                            itBottomLine.layoutParams = params
                        }

                        //组件分割线颜色
                        if(!TextUtils.isEmpty(config.com_bottomLineViewColor)){
                            // Color.parseColor throws IllegalArgumentException for text it cannot
                            // parse, such as a colour name it does not know.
                            itBottomLine.setBackgroundColor(Color.parseColor(config.com_bottomLineViewColor))
                        }else{
                            itBottomLine.setBackgroundColor(Color.parseColor("#f8f8f8"))
                        }

                        // 底部线 左边距
                        if(!TextUtils.isEmpty(config.com_bottomLineViewLeftMargin)){
                            // Each divider margin is applied only when its own field is non-empty,
                            // so a missing field leaves the earlier margin in place.
                            val params = itBottomLine.layoutParams as ConstraintLayout.LayoutParams
                            params.marginStart = config.com_bottomLineViewLeftMargin?.toInt() ?: SizeUtils.dp2px(12f)
                            itBottomLine.layoutParams = params
                        }

                        if(!TextUtils.isEmpty(config.com_bottomLineViewRightMargin)){
                            val params = itBottomLine.layoutParams as ConstraintLayout.LayoutParams
                            params.marginEnd = config.com_bottomLineViewRightMargin?.toInt() ?: SizeUtils.dp2px(12f)
                            itBottomLine.layoutParams = params
                        }
                    }
                }
            }

            // A new adapter and LinearLayoutManager are attached on every bind, so the nested list
            // never keeps items from a previous bind of a recycled holder.
            helper.getViewOrNull<RecyclerView>(R.id.recyclerView)?.let { itRecyclerView ->
                item.newsData?.toJson()?.let { itJson ->
                    val adapter = AllProviderMultiRcAdapter<NewsSupportEntity>()
                    itRecyclerView.layoutManager = LinearLayoutManager(context)
                    itRecyclerView.adapter = adapter

                    itJson.run {
                        // A TypeToken is needed because a plain class literal loses the list's
                        // element type to erasure. Without it Gson would not build
                        // NewsSupportEntity elements.
                        val type: Type = object : TypeToken<MutableList<NewsSupportEntity>>() {}.type
                        // newsData is sent through JSON and read back, turning whatever form it
                        // holds into typed entities for the nested adapter.
                        val arrayList: MutableList<NewsSupportEntity>? = Gson().fromJson(itJson, type)
                        adapter.setNewInstance(arrayList)
                    }
                }
            }

        }
    }
}
