/*
 * Shows a horizontal row of government account entries inside a multi-type news list. convert
 * prepares the row's RecyclerView with a horizontal layout, a one-time spacing decoration and a
 * ZhuanTiItemAdapter, and stores the list's listViewCode in the view tag. When a recycled row is
 * bound to a different code, the adapter is replaced. afterCommonRequest later parses the block's
 * JSON response on rcScope and either hides the row or fills that adapter with the first list's
 * entries, head title and head image. It casts the adapter to ZhuanTiItemAdapter, so convert must
 * already have run on the same holder.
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
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.adapter.ZhuanTiItemAdapter
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 政务号横向列表
 */
class NewsGovernmentAccountProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.TYPE_GOVERNMENT_ACCOUNT

    /**
     * Holds the id of the first list from the latest response, or stays empty until a response
     * arrives.
     */
    var columnId: String=""

    // 布局固定，忽略外部设置
    override var customLayoutRes: Int
        get() = R.layout.rc_item_horizontal_zhuanti
        set(value) {}

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
            // A fresh horizontal layout manager is set on every bind, replacing whatever the
            // recycled view had.
            recyclerView.layoutManager = LinearLayoutManager(helper.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Views are recycled, so the decoration is added only once; otherwise each bind would
            // stack another gap.
            if(recyclerView.itemDecorationCount==0){
                val spaceItemDecoration = SpacesItemDecoration(helper.itemView.context, 0)
                // Items are separated by a transparent 11dp gap.
                spaceItemDecoration.setParam(com.teltavia.basecomponent.R.color.transparent, SizeUtils.dp2px(11f))
                recyclerView.addItemDecoration(spaceItemDecoration)
            }
            if(recyclerView.adapter==null){
                // The tag records which listViewCode this adapter was built for, and the branch
                // below compares against it.
                recyclerView.tag = data.listViewCode
                // Tapping an entry opens the generic fragment page with a NEWS_NORMAL column built
                // from the entry's media name and id, using empty strings when media is null.
                recyclerView.adapter = ZhuanTiItemAdapter(R.layout.item_home_government_affairs, null,columnsId=data.columnId,itemClickFun = {
                    val columnEntity = ColumnInfoEntity.of {
                        templateCode="NEWS_NORMAL"
                        this.relateColumnName = it.media?.name.orEmpty()
                        this.relateColumnId = it.media?.id.orEmpty()
                        this.id = it.media?.id.orEmpty()
                    }
                    Router.with().hostAndPath("base/fragment_generator_activity")
                        .putSerializable("columnInfo", columnEntity)
                        .forward()
                })
                // The "more" view is shown only when the adapter is first created. It opens the
                // government account list with a fixed column name and id.
                helper.getViewOrNull<TextView>(com.teltavia.basecomponent.R.id.tvMoreCustomized)?.show()
                helper.getViewOrNull<TextView>(com.teltavia.basecomponent.R.id.tvMoreCustomized)?.setOnClickListener {
                    Router.with(context).hostAndPath("news/activityGovernmentAccount")
                        .putString("EXTRA_COLUMN_NAME", "政务号")
                        .putString("EXTRA_COLUMN_ID", "3421")
                        .forward()
                }
            }else if(!TextUtils.isEmpty(recyclerView.tag.toString())&&recyclerView.tag.toString()!=data.listViewCode.toString()){
                // A row rebound to a different listViewCode gets a new adapter whose parent "more"
                // action forwards to a click on tvMore.
                recyclerView.tag = data.listViewCode
                recyclerView.adapter = ZhuanTiItemAdapter(R.layout.item_home_government_affairs, null,columnsId=data.columnId,parentMoreClickFun = {helper.getViewOrNull<View>(R.id.tvMore)?.callOnClick() },id=data.id.orEmpty())
            }
        }

    }

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // View updates run on the main dispatcher. Nothing runs if rcScope is null.
        rcScope?.launch(Dispatchers.Main) {
            val fromJson = JSON.parseObject<CustomResponse<List<NewsListEntity<NewsEntity>>>>(response, object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})
            // Null or empty data hides the provider like an empty first list.
            val data = fromJson?.data.orEmpty()
            // Only the first list in the response is used here and below.
            data.getOrNull(0)?.configToChild()
            rcScope?.let { scope ->
                data.getOrNull(0)?.getChildDict(scope)
            }
            // The provider is told whether the first list's object is null or empty. When it
            // returns true, the adapter is left untouched.
            if (isGoneItemProvider(helper, data.getOrNull(0)?.`object`.isNullOrEmpty())) {
                return@launch
            }
            (helper.getView<RecyclerView>(R.id.recyclerView).adapter as ZhuanTiItemAdapter)?.let { adapter ->
                columnId= data.getOrNull(0)?.id.orEmpty()
                // The head title is copied from the header TextView, or is empty when that view is
                // absent.
                adapter.headTitle = (helper.getViewOrNull<TextView>(R.id.headTitleTv)?.text).orEmpty()
                // Any exception while reading the first list's target image URL yields an empty
                // string.
                adapter.headImgUrl = {
                    fromJson.data?.getOrNull(0)?.target?.imageUrl.orEmpty()
                }.catchWithDefaultValue("")
                // data[0] is reached only after isGoneItemProvider returned false for that list.
                adapter.setNewInstance(data[0].`object`?.toMutableList())
            }
        }
    }


}
