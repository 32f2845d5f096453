/*
 * Shows the hot-post block as a horizontal list whose items arrive through a follow-up request.
 * convert runs on every bind and creates an empty ZhuanTiItemAdapter, recording the entry's
 * listViewCode in the RecyclerView tag. afterCommonRequest parses the response on the main
 * dispatcher. Unless the provider is hidden, it fills that adapter with the head title, image URL
 * and items, so convert must already have installed the adapter.
 */
package com.teltavia.newscomponent.rc.provider

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ZhuanTiItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * desc: 热帖
 */
class NewsHotPostProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.TYPE_HOT_POST

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            val rv = helper.getView<RecyclerView>(R.id.recyclerView)
            rv.layoutManager = LinearLayoutManager(helper.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Binds repeat on recycled views, so the decoration is added only when none exists;
            // otherwise the gaps would grow with each rebind.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(SpacesItemDecoration(helper.itemView.context, 0).apply {
                    // Transparent spacing of 11dp between the horizontal items.
                    setParam(com.teltavia.basecomponent.R.color.transparent, SizeUtils.dp2px(11f))
                })
            }
            if (rv.adapter == null) {
                rv.tag = data.listViewCode
                // The adapter starts with null data; afterCommonRequest supplies the items later.
                // Its "more" callback clicks the row's tvMore view, if there is one.
                rv.adapter = ZhuanTiItemAdapter(
                        R.layout.item_home_hot_post,
                        null,
                        columnsId = data.columnId,
                        parentMoreClickFun = { helper.getViewOrNull<View>(R.id.tvMore)?.callOnClick() },
                        id = data.id.orEmpty()
                )
            } else {
                // rebuild the adapter only when the bound list view code has changed
                if (!TextUtils.isEmpty(rv.tag.toString()) && (rv.tag.toString() != data.listViewCode.toString())) {
                    rv.tag = data.listViewCode
                    rv.adapter = ZhuanTiItemAdapter(
                            R.layout.item_home_hot_post,
                            null,
                            columnsId = data.columnId,
                            parentMoreClickFun = { helper.getViewOrNull<View>(R.id.tvMore)?.callOnClick() },
                            id = data.id.orEmpty()
                    )
                }
            }
        }
    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        rcScope?.launch(Dispatchers.Main) {
            // The response holds a list, and only its first entry (index 0) is used below.
            val configEntityRes: CustomResponse<List<NewsListEntity<NewsEntity>>> = JSON.parseObject(response, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
            configEntityRes.data?.getOrNull(0)?.configToChild()
            // This runs after configToChild on the same first entry and is given the provider's
            // coroutine scope.
            configEntityRes.data?.getOrNull(0)?.getChildDict(rcScope!!)

            // The emptiness of the first entry's object list is passed in; the adapter is filled
            // only when isGoneItemProvider returns false.
            if (!isGoneItemProvider(helper, configEntityRes.data?.getOrNull(0)?.`object`.isNullOrEmpty())) {
                // The cast requires the adapter that convert created, so this path depends on a
                // prior bind of the same holder.
                val rc = helper.getView<RecyclerView>(R.id.recyclerView)
                (rc.adapter as ZhuanTiItemAdapter).let { adapter ->
                    adapter.headTitle = helper.getViewOrNull<TextView>(R.id.headTitleTv)?.text.orEmpty()

                    // headImgUrl is a lambda wrapped by catchWithDefaultValue, with an empty
                    // string as the fallback.
                    adapter.headImgUrl = {
                        configEntityRes.data?.getOrNull(0)?.target?.imageUrl.orEmpty()
                    }.catchWithDefaultValue("")

                    // setNewInstance replaces the adapter's items with a mutable copy of the first
                    // entry's object list.
                    adapter.setNewInstance(configEntityRes.data!![0].`object`?.toMutableList())
                }
            }
        }
    }

    /**
     * The setter ignores assigned values, so the layout is always rc_item_hot_post.
     */
    override var customLayoutRes: Int
        get() = R.layout.rc_item_hot_post
        set(value) {}
}
