/*
 * Renders a recommendation card in a multi-item list. On each bind, convert attaches a nested
 * RecyclerView to a shared adapter and wires the apply, follow and more views to launch
 * activities. It also sets the apply label from login and account state. When the item is a
 * NewsSupportEntity whose data is an array, its newsData is turned into JSON, parsed into a list
 * of BauhiniaServiceEntity and handed to the nested adapter.
 */
package com.obbero.zijingcommentary.ui.bauhinia.provider

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.helper.BauhiniaAccountHelper
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaServiceMoreActivity
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaRecommendProviderAdapter
import com.obbero.zijingcommentary.ui.mine.activity.FollowActivity
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.util.XHLUserUtil

class BauhiniaRecommendProvider<T> : XHLBaseItemProvider<T>()  {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.BauhiniaComponent.NEWS_BAUHINIA_HOME_ZJH

    override var customLayoutRes: Int = R.layout.news_component_bauhinia_rc_item_recommend

    /**
     * Created once per provider and reused on every convert call, so all bound rows share one
     * adapter instance.
     */
    private val itemAdapter by lazy {
        BauhiniaRecommendProviderAdapter()
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        (helper.getViewOrNull(R.id.bauhinia_item_recommend_recycler_view) as? RecyclerView)?.adapter = itemAdapter

        (helper.getViewOrNull(R.id.bauhinia_item_recommend_apply_layout) as? RelativeLayout)?.setOnClickListener {
            BauhiniaMainActivity.launch(context)
        }

        (helper.getViewOrNull(R.id.bauhinia_item_recommend_apply) as? TextView)?.apply {
            // The label shows my_bauhinia only when the user is logged in and an account detail
            // exists; otherwise it shows bauhinia_apply.
            this@apply.text = if (XHLUserUtil.isLogin()) {
                if (BauhiniaAccountHelper.get().getAccountDetail() == null) context.getString(R.string.bauhinia_apply) else context.getString(R.string.my_bauhinia)
            } else {
                context.getString(R.string.bauhinia_apply)
            }
        }

        (helper.getViewOrNull(R.id.bauhinia_item_recommend_follow) as? TextView)?.setOnClickListener {
            FollowActivity.launch(context)
        }

        (helper.getViewOrNull(R.id.bauhinia_item_recommend_more) as? TextView)?.setOnClickListener {
            BauhiniaServiceMoreActivity.launch(context)
        }

        // Items that do not match leave the nested adapter's previous data untouched.
        if (item is NewsSupportEntity && item.dataIsArray()) {
            val resultData = item.newsData ?: return
            // Serialising and then parsing with a TypeToken turns the untyped newsData into a
            // typed list.
            val dataJson = resultData.toJson()
            val type = object : TypeToken<List<BauhiniaServiceEntity>>() {}.type
            Gson().fromJson<List<BauhiniaServiceEntity>>(dataJson,type)?.let {
                // An empty list clears the adapter by passing null rather than an empty mutable
                // list, and a null parse result changes nothing.
                if (it.isEmpty()) {
                    itemAdapter.setNewInstance(null)
                } else {
                    itemAdapter.setNewInstance(it.toMutableList())
                }
            }
        }
    }
}
