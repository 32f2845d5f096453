/*
 * Binds one year of magazine issues per row: a year title, an annual subscribe button, and a
 * nested RecyclerView that lists that year's entries through MagazineListMonthlyItemAdapter.
 * Clicks are passed outward. News taps go to the constructor's onItemClick and the row button goes
 * to subscribeMagazineAnnual. Per-issue subscribe events from the inner adapter go to subscribe,
 * along with the owning AnnualEntity. The class also opts into BaseQuickAdapter's load-more
 * support.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.MagazineSupportEntity
import com.obbero.zijingcommentary.ui.magazine.entity.AnnualEntity
import com.obbero.zijingcommentary.widget.SpaceItemDecoration
import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class MagazineListMonthlyAdapter(
    layoutResId: Int = R.layout.adapter_item_magazine_list_monthly,
    infoList: MutableList<AnnualEntity> = mutableListOf(),
    private var onItemClick: ((NormalNewsEntity) -> Unit)? = null,
) :
    BaseQuickAdapter<AnnualEntity, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {

    var subscribeMagazineAnnual: ((AnnualEntity) -> Unit)? = null

    /**
     * Receives the row's year together with the support and news values passed up by the inner
     * adapter.
     */
    var subscribe: ((AnnualEntity, MagazineSupportEntity, NormalNewsEntity) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: AnnualEntity) {
        val title = holder.getViewOrNull<View>(R.id.magazineListMonthlyTitle) as? TextView
        // For example, year 2021 renders as "2021年".
        title?.text = "${item.year}年"

        // This local name shadows the subscribe property, which is why the callback below reaches
        // it through the qualified this@ reference.
        val subscribe = holder.getViewOrNull<View>(R.id.magazineListMonthlySubscribe) as? TextView
        subscribe?.apply {
            // The annual subscribe button is shown only when item.subscribe is true.
            visibility = if (item.subscribe) View.VISIBLE else View.GONE
            setOnClickListener {
                subscribeMagazineAnnual?.invoke(item)
            }
        }

        val recyclerView = holder.getViewOrNull<View>(R.id.magazineListMonthlyRecyclerView) as? RecyclerView
        recyclerView?.apply {
            val space = this@MagazineListMonthlyAdapter.context.resources.getDimensionPixelSize(R.dimen.dp_14)
            // Rows are recycled, so the check adds the spacing decoration once per RecyclerView;
            // without it, each rebind would stack another gap.
            if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(space))

            val horizontalPadding = this@MagazineListMonthlyAdapter.context.resources.getDimensionPixelSize(R.dimen.dp_10)
            // Sets dp_10 on the left and right, plus a bottom pad equal to the dp_14 item spacing.
            setPadding(horizontalPadding, 0, horizontalPadding, space)

            // This lazy is local, so each convert call builds a new inner adapter for the row.
            val itemAdapter: MagazineListMonthlyItemAdapter by lazy {
                MagazineListMonthlyItemAdapter(onItemClick = { news ->
                    onItemClick?.invoke(news)
                })
            }
            adapter = itemAdapter
            itemAdapter.setNewInstance(item.data)
            // The lambda captures this row's item, so the outer callback receives the year that
            // matches the tapped issue.
            itemAdapter.subscribe = { support, news ->
                this@MagazineListMonthlyAdapter.subscribe?.invoke(item, support, news)
            }
        }

    }

}
