/*
 * Renders a block whose inner RecyclerView lists special-subject entries, either as a grid or as a
 * horizontal strip depending on a global config flag. convert sets the layout manager, adds a
 * single spacing decoration and creates a ZhuanTiItemAdapter whose item layout depends on the
 * block's listViewCode. That adapter is rebuilt only when the code changes. afterCommonRequest
 * parses the fetched JSON on the main dispatcher and passes the first entry's emptiness to
 * isGoneItemProvider. When that returns false, it fills the adapter from that first entry, so
 * convert must already have bound the same holder.
 */
package com.teltavia.newscomponent.rc.provider

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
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
import com.teltavia.newscomponent.config.NewsComponentConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class NewsHorizontalZhuantiItemProvider<T>(override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.HORIZONTAL_SRCOLL_NEWS) :
    NewsItemBlock2rdRequestProvider<T>(){
    override var customLayoutRes: Int=R.layout.rc_item_horizontal_zhuanti

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        if (item is NewsListEntity<*>) {
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            // The layout manager is replaced on every bind, even when the existing adapter is
            // kept.
            if (NewsComponentConfigs.SPECIAL_SUBJECT_GRIDLAYOUT){
                recyclerView.layoutManager = GridLayoutManager(helper.itemView.context,NewsComponentConfigs.SPECIAL_SUBJECT_GRIDLAYOUT_NUM)
            }else{
                recyclerView.layoutManager = LinearLayoutManager(helper.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Recycled holders are rebound repeatedly, so the count check stops an extra 11dp
            // transparent spacer being stacked on each bind.
            if (recyclerView.itemDecorationCount == 0) {
                val value =
                    SpacesItemDecoration(helper.itemView.context, 0)
                value.setParam(
                    com.teltavia.basecomponent.R.color.transparent,
                    SizeUtils.dp2px(11f)
                )
                recyclerView.addItemDecoration(value)
            }
            if (recyclerView.adapter == null) {
                // The tag records which listViewCode the adapter's item layout was built for, so
                // later binds can compare against it.
                recyclerView.tag = item.listViewCode
                val layoutResId = NewsComponentConfigs.getLayoutResItemByLV(item.listViewCode)
                // A lookup result of -1 means no layout is mapped for this code, so the fixed
                // default item layout is used.
                val iteLayoutRes =  if (layoutResId==-1) R.layout.item_xhq_catch_light_style_no_height else layoutResId
                recyclerView.adapter =
                    ZhuanTiItemAdapter(iteLayoutRes, null, columnsId = item.columnId
                    ,parentMoreClickFun = { helper.getViewOrNull<View>(R.id.tvMore)?.callOnClick() })
            } else {
                // If a recycled holder last showed code 3 and now binds code 5, the tags differ
                // and a new adapter is built. A matching code keeps the current adapter and its
                // data.
                if (!TextUtils.isEmpty(recyclerView.tag.toString())) {
                    if (recyclerView.tag.toString() != item.listViewCode.toString()) {
                        recyclerView.tag = item.listViewCode
                        val layoutResId = NewsComponentConfigs.getLayoutResItemByLV(item.listViewCode)
                        val iteLayoutRes =  if (layoutResId==-1)  R.layout.item_xhq_catch_light_style_no_height else layoutResId
                        recyclerView.adapter =
                            ZhuanTiItemAdapter(iteLayoutRes, null
                                ,columnsId = item.columnId
                                ,parentMoreClickFun = { helper.getViewOrNull<View>(R.id.tvMore)?.callOnClick() })
                    }
                }
            }
        }




    }

    override fun afterCommonRequest(holder: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(holder, response, position)
        rcScope?.launch(Dispatchers.Main) {
            // 根据 Json 字符串反序列化
            val customResponse =
                JSON.parseObject<CustomResponse<List<NewsListEntity<NewsEntity>>>>(response,
                    object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
            // Both calls run on the first entry before the emptiness check below.
            customResponse.data?.getOrNull(0)?.configToChild()
            customResponse.data?.getOrNull(0)?.getChildDict(rcScope!!)
            if (!isGoneItemProvider(holder, customResponse.data?.getOrNull(0)?.`object`.isNullOrEmpty())) {

                // This cast relies on convert having installed a ZhuanTiItemAdapter on this
                // holder.
                val lestRvAdapter = holder.getView<RecyclerView>(R.id.recyclerView).adapter as ZhuanTiItemAdapter
                // The header title is copied from whatever text the title view currently shows, or
                // empty when that view is absent.
                lestRvAdapter.headTitle = holder.getViewOrNull<TextView>(R.id.headTitleTv)?.text.orEmpty()
                // Any exception while reading the target image URL is turned into an empty string.
                lestRvAdapter.headImgUrl = {
                    customResponse.data?.getOrNull(0)?.target?.imageUrl.orEmpty()
                }.catchWithDefaultValue("")
                // setNewInstance replaces the adapter's whole list with a mutable copy of the
                // first entry's objects.
                lestRvAdapter.setNewInstance(customResponse.data!![0].`object`?.toMutableList())

            }
        }

    }

}
