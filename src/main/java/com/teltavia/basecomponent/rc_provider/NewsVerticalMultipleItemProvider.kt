/*
 * Renders a block of vertically stacked news items in a nested RecyclerView, filled either from
 * the outer item's object list or from a second request. convert marks each inner entity as
 * typeFromCode, creates the inner adapter only once and shares the outer adapter's view pool.
 * After that it refreshes the data only while the item's second flag is false. afterCommonRequest
 * parses the response with fastjson and takes the object list of the first returned entry. Unless
 * the block is hidden, it pushes that list into the inner adapter, creating the adapter if convert
 * never did.
 */
package com.teltavia.basecomponent.rc_provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.LayoutResConfigs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toMutableList
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview

/**
 * 纵向排列的多条新闻, 二次请求后填充内层列表
 */
open class NewsVerticalMultipleItemProvider<T :Any>(override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.VERTICAL_NEWS_LIST ,
                                                    var listViewCode: String = "LIST_RIGHT")
    : NewsItemBlock2rdRequestProvider<T>() {

    /**
     * The layout is picked once at construction from listViewCode; changing listViewCode
     * afterwards leaves it unchanged.
     */
    override var customLayoutRes: Int = LayoutResConfigs.getVerticalMultNewsLayoutByCode(listViewCode)


    /**
     * Subclasses may override this to supply another inner adapter; it is called on the first
     * convert and also when afterCommonRequest finds no adapter.
     */
    protected open fun getMainAdapter() : AllProviderMultiRcAdapter<XHLMultiRcItemEntity> {
        return AllProviderMultiRcAdapter()
    }



    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {

            if (!data.`object`.isNullOrEmpty()) {

                // If the layout has no recyclerView, nothing is bound.
                val recyclerView = helper.getViewOrNull<XHLRecycleview>(R.id.recyclerView)
                if (recyclerView != null) {
                    val objectList = data.`object`

                    //单个文章的横向排列 ,需要重新赋值  mult type , 不然 viewType避免不了
                    objectList?.map {

                        (it as? XHLMultiRcItemEntity)?.typeFromCode = true
                    }

                    //仅仅只需要初始化一次即可
                    if (recyclerView.adapter == null) {
                        val mainAdapter = getMainAdapter().apply {
                            //已经显示第一屏 就别在用 data 了
                            if (!data.second) {
                                // The as? cast yields null when object is not a MutableList, which
                                // leaves the inner adapter empty.
                                setNewInstance(data.`object` as? MutableList<XHLMultiRcItemEntity>)
                            } else {
                                // Here the inner list starts empty and waits for
                                // afterCommonRequest to fill it.
                                setNewInstance(null)
                            }
                        }
                        recyclerView.adapter = mainAdapter
                        //共用外层列表的缓存池
                        (getAdapter() as? AllProviderMultiRcAdapter<*>)?.let {
                            // The pool is shared only when the outer adapter is an
                            // AllProviderMultiRcAdapter; otherwise the inner list keeps its own
                            // pool.
                            recyclerView.setRecycledViewPool(it.mSharedPool)
                        }
                    } else if (!data.second) {
                        (recyclerView.adapter as? AllProviderMultiRcAdapter<XHLMultiRcItemEntity>)?.setNewInstance(data.`object` as? MutableList<XHLMultiRcItemEntity>)
                    }


                    //不需要获取焦点
                    recyclerView.isFocusableInTouchMode = false


                }
            }

        }



    }


    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {

        super.afterCommonRequest(helper, response, position)

        // A null or empty `data` yields an empty inner news list.
        val customResponse =
            (JSON.parseObject(response, object : TypeReference<CustomResponse<List<NewsListEntity<NewsListEntity<NewsEntity>>>>>() {}))

        val recyclerView = helper.getViewOrNull<XHLRecycleview>(R.id.recyclerView)
        if (recyclerView != null) {


        //最里层object
        val newsList = customResponse.data?.firstOrNull()?.`object`.orEmpty()

        // isGoneItemProvider is told whether the list is empty, and binding continues only when it
        // returns false.
        if (!isGoneItemProvider(helper, newsList.isEmpty())) {


            //使用 Gson 将 JSON 字符串解析为 NewsListEntity 对象
            val nnewsList = newsList.map {

               GsonUtils.fromJson<NewsListEntity<NewsEntity>>(
                    it.toJson(),
                    object : TypeToken<NewsListEntity<NewsEntity>>() {}.type
                )

            }

            //这里 是为了 横向的
            ((recyclerView.adapter ?: getMainAdapter().also { recyclerView.adapter = it }) as AllProviderMultiRcAdapter<NewsListEntity<NewsEntity>>).setNewInstance(
                newsList.map { it.apply { this.typeFromCode = true } }.toMutableList() as MutableList<NewsListEntity<NewsEntity>>
            )

            }
        }



    }

}
