/*
 * Shows a horizontally scrolling row of shortcut items, each with an image and a name. setAdapter
 * must be called after construction: it attaches a horizontal layout manager and an adapter over
 * the given entities. Each item is sized as a fraction of the screen width. Tapping an item parses
 * the item's ext JSON into a ShortcutConfig, and its openType picks the action: open an in-app web
 * page, jump to a column in the main activity, open a native page, or open the system browser.
 */
package com.teltavia.newscomponent.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.config.OpenData
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.entity.ShortcutConfig
import com.teltavia.webcomponent.extension.startWebActivity

/**
 * Takes an AttributeSet in its only constructor, so it is built by inflating it from a layout.
 */
class ShortcutView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Stays null until setAdapter runs, and is replaced on every later call.
     */
    private var adapter: ShortcutAdapter? = null
    private lateinit var recyclerView: RecyclerView

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view; the lookup on
        // the next line depends on that.
        LayoutInflater.from(context).inflate(R.layout.widget_shortcut_recycler, this, true)
        recyclerView = findViewById(R.id.shortcut_recycler_view)
    }

    /**
     * 设置控件
     */
    fun setAdapter(entityList: List<NewsEntity>) {
        // Each call creates a fresh layout manager and adapter, so calling again replaces the
        // whole list rather than adding to it.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        adapter = ShortcutAdapter(R.layout.widget_shortcut_item, entityList)
        recyclerView.adapter = adapter
    }

    /**
     * 适配器
     */
    inner class ShortcutAdapter(layoutResId: Int, data: List<NewsEntity>) :
        BaseQuickAdapter<NewsEntity, BaseViewHolder>(layoutResId, data.toMutableList()) {
        override fun convert(helper: BaseViewHolder, item: NewsEntity) {
            // Sizes each item so about five and a third fit across the screen; for a 1080 px wide
            // screen, 1080 / 5.3 ≈ 203.8, truncated to 203 px.
            val width = context.resources.displayMetrics.widthPixels / 5.3f
            val params = ViewGroup.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            helper.itemView.layoutParams = params
            helper.getView<ImageView>(com.teltavia.newscomponent.R.id.menuImg).load(item.images)
            helper.getView<TextView>(com.teltavia.newscomponent.R.id.menuTv).text = item.name
            helper.itemView.setOnClickListener {
                // Only a non-empty String ext is handled; a null ext or an ext of another type
                // makes the tap do nothing.
                if (!TextUtils.isEmpty(item.ext as? String)) {
                    // Malformed JSON yields null here, and the tap is then ignored.
                    val config: ShortcutConfig = runCatching {
                        Gson().fromJson(
                            item.ext as? String,
                            ShortcutConfig::class.java
                        )
                    }.getOrNull() ?: return@setOnClickListener
                    // Any openType not matched below falls through with no action.
                    when (config.openType) {
                        "openWeb" -> {
                            var param: WebViewIntentParam
                            // With configTop, the top bar and back button follow its inverted show
                            // flags and the share button is always hidden. Without it, the top bar
                            // shows, the back button is hidden, and sharing is enabled only for
                            // item types "4" or "2".
                            param = if (config.configTop != null) {
                                WebViewIntentParam.emptyPage {
                                    hideTopBar = !config.configTop?.showTop!!
                                    hideBackButton = !config.configTop?.showLeftButton!!
                                    hideBottomBar = true
                                    hideTopShareButton = true
                                    titleTop = " "
                                }
                            } else {
                                WebViewIntentParam.emptyPage {
                                    hideTopBar = false
                                    hideBackButton = true
                                    hideBottomBar = true
                                    titleTop = " "
                                    if (item.type.toString() == "4" || item.type.toString() == "2") {
                                        hideTopShareButton = false
                                    }
                                }
                            }
                            // Writes the configured URL into the entity itself before passing it
                            // on, so the item in the adapter's list keeps the new url.
                            item.url = config.openData?.url
                            // Any exception thrown while starting the web page is swallowed.
                            runCatching { context.startWebActivity(item, param) }
                        }
                        "jumpColumn" -> {
                            // Without openData there is nothing to jump to, so the tap ends here.
                            val openData = config.openData ?: return@setOnClickListener
                            val data = OpenData()
                            data.columnsId = openData.columnId
                            data.tempCode = openData.tempCode
                            data.tempName = openData.tempName
                            data.jumpColumn = openData.jumpColumn
                            // Uses the first MainConstructionActivity found among the live
                            // activities; if none is open, the jump is skipped.
                            val list = ActivityUtils.getActivityList()
                            for (activity: Activity in list) {
                                if (activity is MainConstructionActivity) {
                                    activity.doColumnJump(data.getJumpColumnLevel())
                                    break
                                }
                            }
                        }
                        "openNative" ->
                            NewsJumpUtils.jumpToNative(item)
                        "openSystemWeb" -> {
                            // The URL may be null when openData or its url is missing.
                            NewsJumpUtils.openSystemWeb(config.openData?.url)
                        }
                    }
                }
            }
        }
    }
}
