/*
 * Binds a shortcut block whose entries come from a second request. For NewsListEntity items,
 * convert starts a coroutine on the provider's scope that enqueues an ExtraDataRequest for the
 * item's id. The callback parses the body and hands the first list's entries to the ShortcutView.
 * Items of other types, and providers without a scope, bind only the base layout.
 */
package com.teltavia.newscomponent.rc.provider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.request.ExtraDataRequest
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.view.ShortcutView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 标签
 */
class NewsShortcutProvider<T> : XHLBaseItemProvider<T>() {
    override var customLayoutRes = R.layout.news_component_rc_item_shortcut
    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.SHORTCUT_CQNEWS

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // Looked up here so the asynchronous callback can fill it later.
        val shortcutView = helper.getView<ShortcutView>(R.id.shortcut_view)
        if (item is NewsListEntity<*>) {
            //二次请求

            rcScope?.run {
                launch(Dispatchers.Main) {
                    // The item's id is sent as a one-element list, with a null id sent as an empty
                    // string, together with the item's secondRequestLastId.
                    XHLNet.create(ExtraDataRequest::class.java)
                        .reqeustExtra(arrayListOf(item.id.orEmpty()), item.secondRequestLastId)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                // A missing body becomes an empty string before parsing, and the
                                // TypeReference keeps the nested generic types so entries come
                                // back as NewsEntity.
                                var newsListEntity =
                                    JSON.parseObject<CustomResponse<MutableList<NewsListEntity<NewsEntity>?>?>>(
                                        response.body()?.string().orEmpty(),
                                        object :
                                            TypeReference<CustomResponse<MutableList<NewsListEntity<NewsEntity>?>?>?>() {})
                                // The return in the elvis exits onResponse itself, not just the
                                // let block.
                                newsListEntity?.let {
                                    // Null or empty data, or a null first entry or object list,
                                    // leaves the view as it was.
                                    shortcutView.setAdapter(it.data?.getOrNull(0)?.`object` ?: return)
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            }

                        })

                }
            }
        }


    }

}
