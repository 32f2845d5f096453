/*
 * Binds each media entry to a row that shows its name and image, and gives the row a click handler
 * that routes by the entry's type string. Type "1" opens a link, first through the news jump
 * helper and then, if that does not succeed, in the web activity. Type "2" forwards to the
 * fragment generator activity with a column built from the entry, and type "3" moves the main
 * activity to a home page column. Type "4" opens a native template. Any other type, including
 * null, makes the click do nothing.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.OpenData
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.fragmentgenerator.ChildLevelFragment
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.column
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.MediaEntity
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router

/**
 * The default argument lets the adapter be created with an empty mutable list before any data
 * arrives.
 */
class MediaRcItemAdapter(data: MutableList<MediaEntity> = mutableListOf()) :
    BaseRcAdapter<MediaEntity, BaseViewHolder>( R.layout.item_all_media_rc_item_layout,data) {
    override fun convert(holder: BaseViewHolder, item: MediaEntity) {
        holder.getViewOrNull<XHLTextView>(R.id.mediaTv)?.text = item.name
        // The same drawable is set for loading and for error, so a missing or broken maxImageUrl
        // still shows the default media icon.
        holder.getViewOrNull<ImageView>(R.id.mediaImg)?.load(item.maxImageUrl){
            placeholder = R.drawable.icon_allmedia_placeholder
            error = R.drawable.icon_allmedia_placeholder
        }
        holder.itemView.setOnClickListener {

            /*
                           按 type 区分点击行为：
                           1.链接  2.频道  3.主页栏目  4.原生模板
                        */

            when(item.type){
                "1" -> {
                    // 链接，先尝试按新闻跳转，失败时用网页打开
                    val result = NewsJumpUtils.jumpToTargePage(
                        NewsEntity.of {
                            url = item.linkUrl
                            name = item.name
                        }
                    ).orFalse()
                    // Only when the jump helper's result, passed through orFalse, is not true does
                    // the link open in the web activity, with a second NewsEntity built from the
                    // same url and name.
                    if (!result) {
                        holder.itemView.context.startWebActivity(
                            NewsEntity.of {
                                url = item.linkUrl
                                name = item.name
                            },WebViewIntentParam.of {
                              // The web page keeps its top bar and back button, and hides the
                              // bottom bar and the share button.
                              hideTopBar = false
                                hideBottomBar = true
                                hideTopShareButton = true
                                hideBackButton = false
                            }
                        )
                    }
                }
                "2" -> {
                    //  频道直接跳转当前模板的频道生成
                    Router.with(holder.itemView.context)
                        .hostAndPath("base/fragment_generator_activity")
                        .putSerializable(
                            "columnInfo", ColumnInfoEntity.of {
                                // templetCode is passed through alternative with "NEWS_NOMAR" as
                                // the other value, and a null columnsId or name becomes an empty
                                // string.
                                templateCode = item.templetCode.alternative("NEWS_NOMAR")
                                relateColumnId = item.columnsId.orEmpty()
                                relateColumnName = item.name.orEmpty()
                            }
                        )
                        .forward()
                }
                "3" -> {
                    // 主页栏目
                    val implActivity = holder.itemView.context.getImplActivity()
                    // The handler acts only when the context resolves to the main construction
                    // activity; for any other host this type does nothing.
                    if (implActivity != null && implActivity is MainConstructionActivity) {
                        // An index of "0" jumps by column id through doColumnJump instead of
                        // selecting a page by number.
                        if (item.topColumnsIndex == "0") {
                            AppGlobalConfig().apply {
                                // A new AppGlobalConfig is built here only to hold OpenData, so
                                // that getJumpColumnLevel can derive the level for columnsId.
                                openData = OpenData(item.columnsId, "jumpColumn")
                            }.let {
                                implActivity.doColumnJump(it.openData?.getJumpColumnLevel())
                            }
                        } else {
                            item.topColumnsIndex.ifNotEmpty { s ->
                                try {
                                    implActivity.selectPage(s.toInt())
                                    // 找到对应子栏目
                                    val column = implActivity.supportFragmentManager.fragments[s.toInt() + 1]
                                    if (column is ChildLevelFragment) {
                                        column.focusChildColumnByColumnId(item.columnsId.orEmpty())
                                    }
                                } catch (e: Exception) {
                                    // A non-numeric index or too few fragments throws here and is
                                    // only printed; a page already selected stays selected.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                "4" -> {
                    // 一次点击跳转对应的原生模板
                    NewsJumpUtils.jumpToTargePage(
                        NewsEntity.of {
                            ext = AppGlobalConfig().apply {
                                openData = OpenData().apply {
                                    tempName = item.name
                                    // tempCode is set only when columnsId is non-null. It passes
                                    // templetCode through alternative, with the column's stored
                                    // template code from the local database, or
                                    // "no_template_code", as the other value.
                                    this.columnsId = item.columnsId?.also {
                                        tempCode = item.templetCode.alternative(
                                            XHLDb.column().getColumnById(it)?.templateCode
                                                ?: "no_template_code"
                                        )
                                    }
                                }
                                openType = "openNative"
                            }
                        }
                    )
                }
            }
        }
    }

}
