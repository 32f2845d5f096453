/*
 * Binds saved items to rows of a load-more list and sends check and open taps back through the
 * CollectListener given at construction. Each bind reads the shared isEdit flag to decide whether
 * the check box shows and what a row tap does. Callbacks report the holder's position at tap time
 * rather than the item, so the listener resolves the item against the adapter's data itself.
 */
package com.obbero.zijingcommentary.ui.mine.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.bean.CollectInfo
import com.obbero.zijingcommentary.ui.mine.listener.CollectListener

/**
 * @path com.obbero.zijingcommentary.ui.mine.adapter.CollectAdapter
 */
class CollectAdapter(
    layoutResId: Int = R.layout.adapter_mine_collect_item,
    infoList: MutableList<CollectInfo> = mutableListOf(),
    private var listener: CollectListener
) :
    BaseQuickAdapter<CollectInfo, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {

        /**
         * Plain flag with no setter, so changing it does not redraw anything; rows show the new
         * mode only when convert runs again for them.
         */
        var isEdit = false
        override fun convert(holder: BaseViewHolder, item: CollectInfo) {
            val lineLayout = holder.getViewOrNull<FrameLayout>(R.id.collect_item_line_layout)
            // Invisible rather than gone, so the first row hides its divider but keeps its height.
            lineLayout?.isInvisible = holder.bindingAdapterPosition == 0

            val checkImage = holder.getViewOrNull<ImageView>(R.id.collect_item_check)
            checkImage?.apply {
                isGone = !isEdit
                setImageDrawable(getResDrawable(item.isChecked))
                setOnClickListener {
                    // The position is read when the tap happens, so a row that has moved since
                    // binding reports where it is now.
                    listener.checkCollectItem(holder.bindingAdapterPosition)
                }
            }

            val titleView = holder.getViewOrNull<TextView>(R.id.collect_item_title)
            val columnNameView = holder.getViewOrNull<TextView>(R.id.collect_item_column_name)
            val timeView = holder.getViewOrNull<TextView>(R.id.collect_item_time)
            // Title and time are only assigned when newsData is non-null.
            item.newsData?.let {
                titleView?.text = it.title
                timeView?.text = it.onlineTime
            }
            // Null or empty source falls back to the app name string.
            columnNameView?.text =
                if (TextUtils.isEmpty(item.source)) context.getString(R.string.app_name_prod) else item.source

            val rootLayout = holder.getViewOrNull<LinearLayout>(R.id.collect_item_root_layout)
            rootLayout?.setOnClickListener {
                if (isEdit) {
                    // In edit mode a row tap is routed through the check box, so both taps call
                    // checkCollectItem once; if the layout lacks the check view, the tap does
                    // nothing.
                    checkImage?.performClick()
                } else {
                    listener.clickCollectItem(holder.bindingAdapterPosition)
                }
            }
        }

        /**
         * Chooses the focused or normal check-box image from the item's checked state.
         */
        private fun getResDrawable(isChecked: Boolean): Drawable? {
            return if (isChecked) ResourcesCompat.getDrawable(
                context.resources,
                R.mipmap.ic_check_box_focused,
                null
            )
            else ResourcesCompat.getDrawable(context.resources, R.mipmap.ic_check_box_normal, null)
        }
    }
