/*
 * Binds a recommended-questions section from a NewsListEntity. It sets a header title and image,
 * fills a nested list through GovernanceRecommendRcItemAdapter from the entity's object list, and
 * gives the More link a route to the news list screen with the column name and id. A section whose
 * list is null or empty is removed from its parent adapter after a delay. Any other data type gets
 * only the base binding.
 */
package com.teltavia.governancecomponent.rcprovider

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.governancecomponent.R
import com.xiaojinzi.component.impl.Router

/**
 * @Package       com.teltavia.governancecomponent.rcprovider
 * @ClassName:    GovernanceRecommendRcProvider
 */
class GovernanceRecommendRcProvider<T> : XHLBaseItemProvider<T>() {

    /**
     * The setter ignores every write, so this provider always uses the same layout.
     */
    override var customLayoutRes: Int
        get() = R.layout.governance_recommend_rc_provider_layout
        set(value) {}

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data is NewsListEntity<*>) {
            helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)?.apply {
                // The safe cast hands the adapter null when object is not a MutableList, and a new
                // adapter is built on every bind.
                adapter = GovernanceRecommendRcItemAdapter(data.`object` as? MutableList<T>)
            }
            helper.getViewOrNull<TextView>(R.id.headTitleTv)?.apply {
                this.text = data.columnName
            }
            helper.getViewOrNull<ImageView>(R.id.headImg)?.apply {
                // The URL is formed by appending "3.png" to columnImage. For example, "col_"
                // becomes "col_3.png". The placeholder and the error image use the same drawable.
                this.load("${data.columnImage}3.png") {
                    placeholder = R.drawable.icon_zhuanti_column_left_pic
                    error = R.drawable.icon_zhuanti_column_left_pic
                }
            }
            helper.getViewOrNull<TextView>(R.id.tvMore)?.apply {
                setOnClickListener {
                    val newsListEntity =
                        data as NewsListEntity<NewsEntity>
                    // The route starts from the provider's context rather than the view's, and
                    // requestCodeRandom assigns the request code.
                    Router.with(this@GovernanceRecommendRcProvider.context)
                        .host("news")
                        .path("newslistactivity")
                        .putString("TITLE", newsListEntity.columnName)
                        .putString("DATA", newsListEntity.columnId)
                        .requestCodeRandom()
                        .forward()
                }
            }
            // An empty section removes itself 500 ms after binding rather than during the bind.
            // The bound item is removed when the delayed call runs, and runCatching swallows a failed
            // removal.
            if (data.`object`.isNullOrEmpty()) {
                helper.itemView.postDelayed({
                    kotlin.runCatching { getAdapter()?.remove(data) }
                }, 500)
            }
        }
    }
}
