/*
 * Binds news-list items that carry a column target into a recycler row: it fills the header title
 * or image from the item, then may fire a second request and rebind the header and the "more"
 * buttons from that reply. convert tags the row's view with the bound item, so a late reply can
 * check that the view still shows that item before touching it. afterCommonRequest sits between
 * the reply and headerConfig, and subclasses can override it, or onClickMore, to change what
 * happens. Items with no content are removed from the adapter after a delay, and headerConfig
 * shrinks the header area or the whole row when the reply has nothing to show.
 */
package com.teltavia.basecomponent.rc_provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderBundleConfigs
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.basecomponent.extension.hide
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.fragmentgenerator.FragmentLayoutResConfig
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.request.ExtraDataRequest
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.extension.column
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 发送二次请求的产品类
 * 专栏的产品类可以直接继承该类
 * 在使用普通的布局中支持其他类型数据的产品类可以继承该类
 */
abstract class NewsItemBlock2rdRequestProvider<T> : XHLBaseItemProvider<T>() {

    var secondRequestWithLastId: Boolean = false //是否用上次的id进行第二次请求

    // 点击更多,用column直接跳转fragment生成器中对应的专栏列表
    open var onClickMore: (ColumnEntity) -> Unit = { column ->
        if (!column.name.isNullOrEmpty() && !column.columnId.isNullOrEmpty()) {
            // Navigation happens only when the column has both a name and an id; otherwise the
            // click does nothing, and subclasses can replace this lambda to route elsewhere.
            Router.with(context)
                .hostAndPath("base/fragment_generator_activity")
                .putSerializable("columnInfo", column)
                .forward()
        }
    }

    //构建
    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        // The second-request callback compares this tag by identity; if the view has been recycled
        // and rebound to another item, the reply is dropped instead of drawing on the wrong row.
        helper.itemView.setTag(R.id.parent_provider, item)
        //加载各个布局的头部信息
        if (item is NewsListEntity<*>) {
            val implActivity = helper.itemView.context.getImplActivity()
            if (implActivity is AppCompatActivity) {
                // configToChild is dispatched to the main thread to run after convert returns, is
                // tied to the activity's lifecycle, and runs only when the host activity is an
                // AppCompatActivity.
                implActivity.lifecycleScope.launch(Dispatchers.Main) {
                    item.configToChild()
                }
            }
            // The first header comes from the item's own target: a title when there is no image
            // URL, otherwise the image with a placeholder. headerConfig may overwrite it later.
            if (item.target?.imageUrl.isNullOrEmpty()) {
                helper.getViewOrNull<TextView>(R.id.headTitleTv)?.apply {
                    text = item.target?.name ?: ""
                    show()
                }
            } else {
                helper.getViewOrNull<ImageView>(R.id.headImg)?.load(item.target?.imageUrl) {
                    placeholder = R.drawable.icon_zhuanti_column_left_pic
                }
                helper.getViewOrNull<TextView>(R.id.headTitleTv)?.disappear()
            }
            // Click listeners for these views are attached only in headerConfig, so they react
            // only after a second request succeeds.
            helper.getViewOrNull<View>(R.id.tvMore)?.isClickable = true
            helper.getViewOrNull<View>(R.id.tvMoreBottom)?.isClickable = true

            //为空时将对应的provider移除
            if (item.`object`.isNullOrEmpty()) {
                // The item's position is looked up only when the delayed task runs, 500 ms later, so
                // it reflects any adapter changes in between. runCatching keeps a stale or
                // out-of-range position from crashing.
                helper.itemView.postDelayed({
                    runCatching {
                        getAdapter()?.let { adapter ->
                            val index = adapter.data.indexOfFirst { it === item }
                            // The lookup is by identity, so only this exact instance is removed;
                            // an index of -1 means it was already removed or replaced, and nothing
                            // happens.
                            if (index >= 0) adapter.remove(index)
                        }
                    }
                }, 500)
            }

            // The position is captured at bind time and handed to afterCommonRequest when the
            // reply arrives, so it can be stale if the adapter changed in between.
            val xhlPosition = helper.getXHLPosition(this@NewsItemBlock2rdRequestProvider)

            // No request is sent when the item does not ask for one or when rcScope is null.
            if (item.second) {
                //二次请求
                rcScope?.launch(Dispatchers.Main) {
                    // The request carries a one-element id list (an empty id when the item has
                    // none) plus the item's secondRequestLastId.
                    XHLNet.create(ExtraDataRequest::class.java)
                        .reqeustExtra(
                            arrayListOf(item.id ?: ""),
                            item.secondRequestLastId
                        ).enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                // A missing body, as on a non-2xx response, becomes an empty
                                // string and is ignored on the next line.
                                val body = response.body()?.string() ?: ""
                                if (helper.itemView.getTag(R.id.parent_provider) !== item || body.isEmpty()) return
                                afterCommonRequest(
                                    helper,
                                    body,
                                    xhlPosition
                                )
                            }

                            // Failures are ignored, so the row keeps the header drawn in convert.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            }

                        })
                }
            }
        }
    }

    /**
     * 二次请求返回后调用
     */
    open fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        // The default only redraws the header; overrides get the raw JSON and the bind-time
        // position.
        headerConfig(response, helper)
    }

    /**
     * 加载头部
     */
    fun headerConfig(
        response: String,
        helper: BaseViewHolder
    ) {
        // Only the first entry's target and content are used. A null parse result leaves the row
        // unchanged.
        val customResponse = JSON.parseObject(
            response,
            object :
                TypeReference<CustomResponse<List<NewsListEntity<HashMap<String, Any>>>>>() {})
            ?: return
        customResponse.data?.getOrNull(0)?.target?.apply target@{
            helper.getViewOrNull<View>(R.id.tvMoreBottom)?.apply {
                if (!moreName.isNullOrEmpty() && this is TextView) {
                    text = moreName
                }
                // Without globalConfig, the column is looked up in the local database by target
                // id, and the click does nothing if none is found. Otherwise the jump uses
                // globalConfig and a bundle keyed by the runtime class's simple name, so each
                // subclass gets its own bundle. This listener is set even when hiddenMore is true.
                setOnClickListener {
                    if (globalConfig == null) {
                        onClickMore(XHLDb.column().getColumnById(this@target.id ?: "")
                            ?: return@setOnClickListener)
                    } else {
                        NewsJumpUtils.jumpToTargePage(
                            globalConfig!!,
                            ProviderBundleConfigs.getBundle(this@NewsItemBlock2rdRequestProvider::class.java.simpleName)
                        )
                    }
                }
            }
            helper.getViewOrNull<View>(R.id.tvMore)?.apply {
                // With hiddenMore set, no listener is attached to this button.
                if (hiddenMore) {
                    disappear()
                } else {
                    if (!moreName.isNullOrEmpty() && this is TextView) {
                        text = moreName
                    }
                    show()
                    setOnClickListener {
                        if (globalConfig == null) {
                            onClickMore(XHLDb.column().getColumnById(this@target.id ?: "")
                                ?: return@setOnClickListener)
                        } else {
                            NewsJumpUtils.jumpToTargePage(
                                globalConfig!!,
                                ProviderBundleConfigs.getBundle(this@NewsItemBlock2rdRequestProvider::class.java.simpleName)
                            )
                        }
                    }
                }
            }

            //头部标题或图片
            if (imageUrl.isNullOrEmpty()) {
                helper.getViewOrNull<TextView>(R.id.headTitleTv)?.apply {
                    text = name ?: ""
                    show()
                }
            } else {
                // Unlike convert, the image here is loaded without a placeholder.
                helper.getViewOrNull<TextView>(R.id.headTitleTv)?.hide()
                helper.getViewOrNull<ImageView>(R.id.headImg)?.load(imageUrl)
            }

            //头部内容都为空时隐藏顶部区域
            helper.getViewOrNull<View>(R.id.view_top_special)?.apply {
                // When all four header fields are empty, the height is zeroed as well as the view
                // hidden, so the area takes no space.
                if (imageUrl.isNullOrEmpty() && name.isNullOrEmpty() &&
                    moreName.isNullOrEmpty() && moreImg.isNullOrEmpty()
                ) {
                    val layoutParams = layoutParams
                    layoutParams.height = 0
                    setLayoutParams(layoutParams)
                    hide()
                } else {
                    //修改当前栏上边部分占的高度
                    val layoutParams = layoutParams
                    // The reset to WRAP_CONTENT undoes a zero height left on a recycled view by an
                    // earlier binding.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The height map is keyed by the first entry's id. For example, an id mapped
                    // to 120 gives a height of 120, while an id with no entry gets -2, which is
                    // the value of WRAP_CONTENT.
                    if (FragmentLayoutResConfig.providerLayoutTopHeightMap.isNotEmpty()) {
                        customResponse.data?.getOrNull(0)?.id.ifNotEmpty {
                            layoutParams.height =
                                FragmentLayoutResConfig.providerLayoutTopHeightMap[it] ?: -2
                        }
                    }
                    setLayoutParams(layoutParams)
                    show()
                }
            }
        }

        //判断是否有内容,没有内容则消失掉
        if ((customResponse.data?.getOrNull(0)?.`object` as? MutableList<*>).isNullOrEmpty()) {
            // Content counts as present only when the first entry's object is a non-empty mutable
            // list; anything else, including a missing entry, collapses the row to height zero.
            // The else branch restores WRAP_CONTENT so that a recycled row does not keep that zero
            // height.
            helper.getViewOrNull<View>(R.id.parent_provider)?.apply {
                val layoutParams = layoutParams
                layoutParams.height = 0
                setLayoutParams(layoutParams)
            }
        } else {
            helper.getViewOrNull<View>(R.id.parent_provider)?.apply {
                val layoutParams = layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
            }
        }
    }
}
