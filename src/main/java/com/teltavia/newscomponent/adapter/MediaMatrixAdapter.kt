/*
 * Binds each NewsEntity row as a titled section that holds a nested ImgTextRcAdapter list and an
 * expand arrow. For the "全媒体" row, the nested entries come from the getAllMediaList network call.
 * For any other row, they are built from child column records that are read from the local
 * database by the row's columnsId. A weak map from each inner adapter to the row it currently
 * shows lets the asynchronous network result check that a recycled view still shows a "全媒体" row
 * before filling it. Clicks on inner entries open a web page or the generator fragment activity,
 * and the arrow toggles the inner adapter's show-more flag.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity
import kotlinx.coroutines.launch
import java.util.WeakHashMap

class MediaMatrixAdapter(layoutResId: Int = R.layout.rc_item_media_matrix_layout,
                         data: MutableList<NewsEntity> = ArrayList()) :
    BaseRcAdapter<NewsEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        holder.getViewOrNull<XHLTextView>(R.id.tvZhuanti)?.text = item.title
        val columnInfoManager = XHLDb.columnInfo()
        // A null columnsId is looked up as an empty parent id. This list is also captured by the
        // click handler and counted to decide the arrow's visibility.
        val columnInfoDbList = columnInfoManager.getListByParentId(item.columnsId ?: "")
        val recyclerView = holder.getViewOrNull<XHLRecycleview>(R.id.recyclerView)
        val ivArrow = holder.getViewOrNull<XHLImageView>(R.id.iv_arrow)
        if (recyclerView != null) {
            // The inner adapter is built only once per recycled view; later binds replace its
            // data and click handler.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ImgTextRcAdapter<NewsEntity>(R.layout.item_menu_rc_layout)
            }
            run {
                val imgTextRcAdapter = recyclerView.adapter as ImgTextRcAdapter<NewsEntity>
                // Records which row this inner adapter now serves, so that a late network response
                // for an earlier row can be recognised and dropped.
                boundItems[imgTextRcAdapter] = item
                // The handler is reassigned on every bind so that it captures this bind's item and
                // columnInfoDbList rather than those of a row shown earlier in the same view.
                imgTextRcAdapter.onClick = {
                    if (it is NewsEntity) {
                        if (item.title == "全媒体") {
                            topActivity().startWebActivity(NewsEntity.of {
                                url = it.url
                                name = it.title
                                // When Configs.isNeedReadWebTitle is true, the title stays unset
                                // and webTitleAllowed keeps its default, leaving the page's own
                                // title in use.
                                if (!Configs.isNeedReadWebTitle) {
                                    title = it.title
                                }
                            }, WebViewIntentParam.of {
                                hideTopBar = false
                                hideBottomBar = true
                                hideTopShareButton = true
                                hideBackButton = false
                                if (!Configs.isNeedReadWebTitle) {
                                    webTitleAllowed = false
                                }
                            })
                        } else {
                            // Maps the clicked entry back to its database record by matching the
                            // relateColumnId that was copied into columnsId when the entries were
                            // built.
                            val columnInfo = columnInfoDbList.first { columnInfo -> columnInfo.relateColumnId == it.columnsId }
                            GeneratorFragmentActivity.Companion.start(topActivity(), columnInfo)
                        }
                    }
                }
            }

            // Only the "全媒体" row is filled asynchronously. Every other row is filled at once from
            // the database list that was already loaded.
            if (item.title == "全媒体") {
                getAllMediaList(recyclerView.adapter as ImgTextRcAdapter<NewsEntity>, ivArrow)
            } else {
                // Each child record becomes an entry whose columnsId carries relateColumnId, which
                // the click handler later matches against.
                val columnInfoNewsEntityDbList = columnInfoDbList.map {
                    NewsEntity.of {
                        title = it.name
                        columnsId = it.relateColumnId
                        images = it.imageUrl3
                    }
                }
                (recyclerView.adapter as ImgTextRcAdapter<NewsEntity>).setNewInstance(
                    columnInfoNewsEntityDbList.toMutableList()
                )
            }
        }

        // The arrow is updated on every bind. A column with 12 children hides it
        // and one with 13 shows it. A "全媒体" item shows it until the network list is counted.
        if (ivArrow != null) {
            if (columnInfoDbList.size <= defaultShowNumber && item.title != "全媒体") {
                ivArrow.visibility = View.GONE
            } else {
                ivArrow.visibility = View.VISIBLE
            }
            (recyclerView?.adapter as ImgTextRcAdapter<NewsEntity>).setIsShowMoreData(false)
            ivArrow.setOnClickListener {
                // The tag holds the arrow's state string. A tag equal to hide_more switches to the
                // pull-up icon and show-more mode. Any other tag, including an unset one, switches
                // to the pull-down icon and the collapsed state.
                if (it.tag.toString() == topActivity().getString(R.string.hide_more)) {
                    ivArrow.setImageResource(R.drawable.icon_cloud_pullup)
                    it.tag = topActivity().getString(R.string.show_more)
                    (recyclerView?.adapter as ImgTextRcAdapter<NewsEntity>).setIsShowMoreData(true)
                } else {
                    ivArrow.setImageResource(R.drawable.icon_cloud_pulldown)
                    it.tag = topActivity().getString(R.string.hide_more)
                    (recyclerView?.adapter as ImgTextRcAdapter<NewsEntity>).setIsShowMoreData(false)
                }
            }
        }
    }

    /**
     * Runs the request in the top activity's lifecycle scope. Only success is handled; the error
     * and final callbacks do nothing.
     */
    private fun getAllMediaList(imgTextRcAdapter: ImgTextRcAdapter<NewsEntity>, ivArrow: XHLImageView?) {
        topActivity().runInLifecycleScope {
            it.launch {
                XHLNet.create(NewsRequest::class.java).getAllMediaList().onSuccessSimple {
                    // Ignores an empty list. It also ignores the result when the inner adapter has
                    // been rebound to a row with another title.
                    if (it.dataList.isNotEmpty() && boundItems[imgTextRcAdapter]?.title == "全媒体") {
                        val mediaMatrixEntityList = it.dataList.map { media ->
                            NewsEntity.of {
                                url = media.linkUrl
                                title = media.name
                                images = media.maxImageUrl
                            }
                        }
                        // The response can only hide an arrow that is already visible, never
                        // reveal a hidden one. For example, 12 media entries hide a visible arrow,
                        // while 13 keep it shown.
                        if (ivArrow!!.visibility == View.VISIBLE) {
                            if (it.dataList.size > defaultShowNumber) {
                                ivArrow.visibility = View.VISIBLE
                            } else {
                                ivArrow.visibility = View.GONE
                            }
                        }
                        // Replaces the inner list with the network entries. These entries carry
                        // url but no columnsId, so clicks on them take the web-page branch.
                        imgTextRcAdapter.setNewInstance(mediaMatrixEntityList.toMutableList())
                    }
                }.onError {
                }.onFinal {
                }
            }
        }
    }

    /**
     * 不展开全部，默认显示种类数
     */
    private val defaultShowNumber = 12

    /**
     * 每个内部列表当前绑定的条目
     */
    private val boundItems = WeakHashMap<ImgTextRcAdapter<NewsEntity>, NewsEntity>()
}
