/*
 * Group row in a tree RecyclerView, backed by one WzNewsTreeEntity. It shows the entry's date and
 * builds its child rows from the entry's videoList. It also keeps the header's background colour
 * and its two arrows in step with data.expanded. A click toggles the group: the view is drawn for
 * the new state before the flag is flipped, so both agree afterwards.
 */
package com.teltavia.newscomponent.entity

import android.view.View
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.factory.ItemHelperFactory
import com.baozi.treerecyclerview.item.TreeItem
import com.baozi.treerecyclerview.item.TreeItemGroup
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.newscomponent.R

/**
 * 资讯（按时间线分组的外层）的分组实体
 */
class WzNewsGroupEntity : TreeItemGroup<WzNewsTreeEntity>() {

    override fun getLayoutId(): Int = R.layout.item_wz_news_group

    /**
     * Each element of data.videoList becomes a child item, and this group is passed as their
     * parent.
     */
    override fun initChild(data: WzNewsTreeEntity): List<TreeItem<Any>> {
        return ItemHelperFactory.createItems(data.videoList, this)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder) {
        viewHolder.setText(R.id.tvGroupDate, data.date ?: "")

        // 根据折叠状态，设置背景，以及切换箭头的显示状态
        setupViewByExpandState(viewHolder, data.expanded)
    }

    /**
     * Order matters here: super.onClick runs first, then the view is set for the inverted flag,
     * and the flag is flipped last.
     */
    override fun onClick(viewHolder: ViewHolder) {
        super.onClick(viewHolder)

        // 根据折叠状态，设置背景，以及切换箭头的显示状态
        setupViewByExpandState(viewHolder, !data.expanded)
        data.expanded = !data.expanded // 注意，onClick()方法被调用的时候，data.expanded还未发生改变
    }

    /**
     * 根据折叠状态，设置背景，以及切换箭头的显示状态
     */
    private fun setupViewByExpandState(viewHolder: ViewHolder, expanded: Boolean) {
        // An expanded group gets the expanded background and only the up arrow. A folded group
        // gets the fold background and only the down arrow.
        viewHolder.getView(R.id.vGroupBg).setBackgroundColor(
            topActivity().color(if (expanded) R.color.news_wz_news_group_bg_expanded else R.color.news_wz_news_group_bg_fold)
        )
        viewHolder.getView(R.id.ivArrowUp).setVisibility(if (expanded) View.VISIBLE else View.GONE)
        viewHolder.getView(R.id.ivArrowDown).setVisibility(if (expanded) View.GONE else View.VISIBLE)
    }

    /**
     * 是否可以折叠
     */
    override fun isCanExpand(): Boolean {
        // Always true, so every group can be folded or unfolded.
        return true
    }
}
