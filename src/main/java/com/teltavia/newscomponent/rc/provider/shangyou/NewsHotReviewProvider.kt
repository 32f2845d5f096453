/*
 * Binds a hot-review list item from a NewsSupportEntity whose newsData may be a single object or
 * an array, of which only the first element is used. convert runs the base binding first, reduces
 * either shape to one NormalNewsEntity, and hands it to updateItemData. updateItemData fills the
 * title, synopsis, column name, online time and view count. It shows each optional view only when
 * the entity's listConfigVo allows it. It also wires one click that opens the news page and
 * another that routes to the column's home screen.
 */
package com.teltavia.newscomponent.rc.provider.shangyou

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.Ext
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.cqnews.BaseComponentProvider
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import android.content.Intent

/**
 *@Desc 上游热评
 */
class NewsHotReviewProvider<T> : BaseComponentProvider<T>() {

    /**
     * Layout inflated for this item type; its ids (layoutItemContent, tvItemTitle,
     * tvReleaseUserName and so on) are the ones looked up in updateItemData.
     */
    override var customLayoutRes: Int = R.layout.news_component_rc_item_hot_review

    /**
     * Adapter view type that routes hot-review items to this provider.
     */
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.HOT_REVIEW

    override fun convert(helper: BaseViewHolder, item: T) {
        // The base binding runs before the entity-specific binding, so the values set below are
        // the ones left on the shared views.
        super.convert(helper, item)
        // Items that are not NewsSupportEntity get only the base binding.
        when (item) {
            is NewsSupportEntity -> {
                if (item.dataIsArray()) {
                    // Array data goes through a JSON round trip into a list, and only index 0 is
                    // bound. For example, three reviews in the array still show just the first
                    // one. An empty list binds nothing.
                    item.newsData?.toJson()?.let { jsonStr ->
                        val listEntity = Gson().fromJson<List<NewsSupportEntity>>(
                            jsonStr,
                            object : TypeToken<List<NewsSupportEntity>>() {}.type

                        )
                        if (listEntity.isNotEmpty()) {
                            updateItemData(
                                helper,
                                listEntity[0].newsData?.toJson()
                                    .toObject(NormalNewsEntity::class.java)
                            )
                        }
                    }
                } else if (item.dataIsObject()) {
                    // Object data is converted straight to NormalNewsEntity with the same JSON
                    // round trip.
                    updateItemData(
                        helper,
                        item.newsData?.toJson()
                            .toObject(NormalNewsEntity::class.java)
                    )
                }
            }
        }
    }


    private fun updateItemData(helper: BaseViewHolder, entity: NormalNewsEntity) {
        // The whole content area opens the article by copying the entity into a NewsEntity with
        // hlxNews set to "1" before the jump.
        helper.getViewOrNull<ConstraintLayout>(R.id.layoutItemContent)?.setOnClickListener {
            NewsJumpUtils.jumpToTargePage(
                entity.toJson().toObject(NewsEntity::class.java)
                    .apply { hlxNews = "1" }
            )
        }
        helper.getViewOrNull<TextView>(R.id.tvItemTitle)?.let {
            it.text = entity.title
        }

        helper.getViewOrNull<TextView>(R.id.tvItemSubTitle)?.let {
            it.text = entity.synopsis
        }
        // The column name is shown only if showColumn is true, mainColumnDataVo exists, and both
        // its id and a non-empty name are present; every other path hides and clears it. When
        // listConfigVo is null, none of these branches run, so the view keeps whatever state it
        // already had.
        helper.getViewOrNull<TextView>(R.id.tvReleaseUserName)?.let { tvReleaseUserName ->
            entity.listConfigVo?.let { listConfigVo ->
                if (listConfigVo.showColumn == true) {
                    if (entity.mainColumnDataVo == null) {
                        tvReleaseUserName.visibility = View.GONE
                        tvReleaseUserName.text = ""
                    } else {
                        entity.mainColumnDataVo?.let { mainColumnDataVo ->
                            if (mainColumnDataVo.selfChannelMainColumnId == null || mainColumnDataVo.selfChannelMainColumnName == null) {
                                tvReleaseUserName.visibility = View.GONE
                                tvReleaseUserName.text = ""
                            } else if (TextUtils.isEmpty(mainColumnDataVo.selfChannelMainColumnName)) {
                                tvReleaseUserName.visibility = View.GONE
                                tvReleaseUserName.text = ""
                            } else {
                                mainColumnDataVo.selfChannelMainColumnName?.let { releaseUserName ->
                                    tvReleaseUserName.text = releaseUserName
                                    tvReleaseUserName.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                } else {
                    tvReleaseUserName.visibility = View.GONE
                    tvReleaseUserName.text = ""
                }
            }
            // Tapping the column name does nothing without a non-empty column id, even while the
            // name is visible.
            tvReleaseUserName.setOnClickListener {
                if (entity.mainColumnDataVo == null || TextUtils.isEmpty(entity.mainColumnDataVo?.selfChannelMainColumnId)) {
                    return@setOnClickListener
                }

                // Opens the column home screen with a random request code, passing the column id,
                // or "" when it is null.
                Router.with(ActivityUtils.getTopActivity())
                    .host("base")
                    .path("base/columnHomeActivity")
                    .putString(
                        "columnId",
                        entity.mainColumnDataVo?.selfChannelMainColumnId.alternative("")
                    )
                    .requestCodeRandom()
                    .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                        // Called only when the result code matches -1, which is
                        // Activity.RESULT_OK. It reads the column id back from the returned intent
                        // and forwards it to openData as a "jumpColumn" request.
                        override fun onSuccess(result: RouterResult, intent: Intent) {
                            super.onSuccess(result, intent)
                            val data = Ext.ModuleConfig.OpenData()
                            data.openType = "jumpColumn"
                            data.columnId =
                                intent.getStringExtra("columnId")
                            openData(data)
                        }
                    }, -1)
            }
        }
        // Online time follows showOnlineTime. When listConfigVo is null, the view is left as it
        // was.
        helper.getViewOrNull<TextView>(R.id.tvReleaseTime)?.let { view ->
            entity.listConfigVo?.let { listConfigVo ->
                if (listConfigVo.showOnlineTime == true) {
                    view.text = entity.onlineTimeFormat
                    view.show()
                } else {
                    view.disappear()
                }
            }
        }


        helper.getViewOrNull<TextView>(R.id.tvPlNum)?.let { view ->
            entity.listConfigVo?.let { listConfigVo ->
                if (listConfigVo.showViewCount == true) {
                    // A missing count reads as "0". For example, viewCountFormat "1.2万" becomes
                    // "1.2万阅", and null becomes "0阅".
                    view.text = entity.dynamicData?.viewCountFormat.alternative("0").plus("阅")
                    view.show()
                    // The bottom include is made visible here when the count shows; the else
                    // branch leaves it unchanged.
                    helper.getViewOrNull<View>(R.id.newsItemBottomInclude)?.show()
                } else {
                    view.disappear()
                }
            }
        }
    }


}
