/*
 * Binds a mall home-page row that shows a four-column category grid and, optionally, a promotional
 * banner fetched over the network. convert only acts on MallCategoryPackEntity rows. It fills the
 * nested RecyclerView with a new adapter and MallCategoryItemProvider on every bind, then calls
 * initOccupyNews. initOccupyNews either hides the banner container or launches a request whose
 * first result decides whether the banner is shown, loaded and made clickable. The row layout is
 * picked once, from MallConfigs.mainType, when the provider is constructed.
 */
package com.teltavia.mallcomponent.rc_provider

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.R as XHLResR
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.fixedGridLayout
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.removeAllItemDecorations
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSudokuItemDecoration
import com.teltavia.basetopcomponent.config.MallConfigs
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.config.MallConfig
import com.teltavia.mallcomponent.entity.CategoryEntity
import com.teltavia.mallcomponent.entity.MallCategoryPackEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class MallMainCategoryItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>() {

    /**
     * Evaluated at construction, so changing MallConfigs.mainType later does not switch the layout
     * of an existing provider.
     */
    override var customLayoutRes: Int =
        if (MallConfigs.mainType == 2) R.layout.mall_rc_item_main_category_list_v3 else R.layout.mall_rc_item_main_category_list

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.MallComponent.MAIN_CATEGORY

    override fun convert(helper: BaseViewHolder, item: XHLMultiRcItemEntity) {
        // Any other entity type leaves the holder's views as they were.
        if (item is MallCategoryPackEntity) {
            val categoryDataList = item.categoryDataList
            // If the layout has no such view, the grid is skipped but the banner is still
            // initialised below.
            helper.getViewOrNull<RecyclerView>(R.id.rv_mall_rc_item_main_category)?.also { rv: RecyclerView ->
                // 没有数据
                if (categoryDataList.isNullOrEmpty()) {
                    rv.disappear()
                } else {
                    rv.show()
                    // 固定4列
                    rv.fixedGridLayout(4)
                    // Clearing old decorations first keeps a recycled holder from stacking one
                    // more GridSudokuItemDecoration on each rebind.
                    rv.removeAllItemDecorations()
                    rv.addItemDecoration(GridSudokuItemDecoration())
                    // A fresh adapter and provider are built per bind, so the click lambda
                    // captures this row's own categoryDataList.
                    val categoryAdapter = AllProviderMultiRcAdapter<XHLMultiRcItemEntity>(false)
                    val categoryProvider = MallCategoryItemProvider().also {
                        // Sends the full list as JSON, not the truncated one, so the category list
                        // screen receives every category.
                        it.onMoreCategoryClicked = {
                            Router.with(it.context)
                                .host("mall")
                                .path("MallCategoryListActivity")
                                .putString("MallCategoryListActivity.allCategoryList", categoryDataList.toJson())
                                .forward()
                        }
                    }
                    categoryAdapter.addItemProvider(categoryProvider)
                    if (MallConfig.SHOW_ALL_MAIN_CATEGORY_LIST) {
                        categoryAdapter.setNewInstance(categoryDataList as MutableList<XHLMultiRcItemEntity>?)
                    } else {
                        // Example: with 10 categories, items 0 to 6 are shown and the eighth cell
                        // is the "more" entry using the 10th category's image. With exactly 8, the
                        // first 7 show plus "more" with the 8th's image. With 7 or fewer, all show
                        // unchanged.
                        if (categoryDataList.size >= 8) {
                            val arrayListOf: ArrayList<XHLMultiRcItemEntity?> = arrayListOf()
                            arrayListOf.addAll(categoryDataList.take(7))
                            arrayListOf.add(CategoryEntity.moreCategory().also {
                                it.imageUrl = (categoryDataList.last() as? CategoryEntity)?.imageUrl.orEmpty()
                            })
                            categoryAdapter.setNewInstance(arrayListOf as MutableList<XHLMultiRcItemEntity>?)
                        } else {
                            categoryAdapter.setNewInstance(categoryDataList as MutableList<XHLMultiRcItemEntity>?)
                        }
                    }

                    rv.adapter = categoryAdapter
                }
            }
            initOccupyNews(helper)
        }
    }

    private fun initOccupyNews(helper: BaseViewHolder) {
        // The safe cast gives null if the view is missing or is not a ConstraintLayout; every
        // visibility change below is then skipped.
        val llSpace: ConstraintLayout? = helper.getViewOrNull<View>(R.id.llNewsSpace) as? ConstraintLayout
        if (MallConfig.isAddNews) {
            val ivActivityImg: ImageView? = helper.getViewOrNull<View>(R.id.ivActivityImg) as? ImageView
            // The request runs in the scope supplied for this context, not in the holder's
            // lifetime.
            context.runInLifecycleScope {
                it.launch {
                    XHLNet.create(BaseRequest::class.java).getMixNewsList("44066", "", "", "", Configs.appId, 1, "").onSuccessSimple { data: HLCoreResponseEntity<NewsListEntity<NewsEntity>>? ->
                        data?.dataList?.onEach {
                            // Each entity configures its children first; the child dictionary is
                            // then loaded in the host activity's lifecycleScope, and that load is
                            // skipped if the context does not resolve to an AppCompatActivity.
                            it.configToChild()
                            // 绑定到Activity的生命周期
                            (context.getImplActivity() as? AppCompatActivity)?.also { act ->
                                act.lifecycleScope.also { coroutineScope ->
                                    it.getChildDict(coroutineScope)
                                }
                            }
                        }
                        // 广告位设置
                        data?.dataList?.also { dataList ->
                            if (dataList.size > 0) {
                                // Only the first entity's first object element feeds the banner;
                                // if that element is absent, the container's visibility is left
                                // untouched rather than hidden.
                                dataList[0].`object`?.also {
                                    it.firstOrNull()?.apply {
                                        llSpace?.visibility = View.VISIBLE
                                        // images holds comma-separated URLs and only the first one
                                        // is loaded.
                                        images?.split(",")?.also { list ->
                                            list.also {
                                                ivActivityImg?.let {
                                                    XHLImageUtil.load(it, list[0]) {
                                                        // The same drawable serves as placeholder and error
                                                        // image.
                                                        this.error = XHLResR.drawable.icon_default5x4
                                                        this.placeholder = XHLResR.drawable.icon_default5x4
                                                    }
                                                    // 点击事件
                                                    it.setOnClickListener {
                                                        // this is the news element from the apply block, so
                                                        // the tapped banner opens that element with default
                                                        // web view parameters.
                                                        context.startWebActivity(this, WebViewIntentParam())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An empty result list hides the banner container.
                                llSpace?.visibility = View.GONE
                            }
                        }
                    }.onError {
                    }.onFinal()
                }
            }
        } else {
            // With news disabled no request is made and the container is simply hidden.
            llSpace?.apply {
                visibility = View.GONE
            }
        }
    }
}
