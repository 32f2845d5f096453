/*
 * Binds shortcut buttons from MultifunctionalInfo items. Each cell is sized to a fraction of the
 * screen width, and the icon and title are optionally restyled from an ExtJson config. Tapping a
 * row hands its item to itemClickFun.
 */
package com.teltavia.newscomponent.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.ExtJson
import com.teltavia.basecomponent.entity.http.MultifunctionalInfo
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

/**
 * 展示多功能快捷按钮
 */
class MultifunctionalAdapter(
    layoutResId: Int = R.layout.adapter_shortcut_item,
    list: List<MultifunctionalInfo>, private val extJson: ExtJson? = null,
    private val itemClickFun:(MultifunctionalInfo)->Unit={}
):
    BaseQuickAdapter<MultifunctionalInfo, BaseViewHolder>(layoutResId,list.toMutableList()){

    override fun convert(holder: BaseViewHolder, item: MultifunctionalInfo) {
         val multifunctional=item
        //设置可见按钮个数 默认5.6个
        (holder.getViewOrNull<View>(R.id.rootLayout) as? ConstraintLayout)?.apply {
            // Cell width is the screen width divided by showCol×1.12, or by 5.6 when showCol is
            // null or empty. For example, a 1080 px screen gives 192 px per cell by default, or
            // 1080/4.48 ≈ 241 px when showCol is "4".
            layoutParams=layoutParams.apply {
                val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                //指定列数时需要*1.12
                width =(screenWidth/((extJson?.showCol?.takeIf { it.isNotEmpty() }?.toInt()?.times(1.12f)?:5.6f))).toInt()
            }
        }
        (holder.getViewOrNull<View>(R.id.iv_shortcut_icon) as? ImageView)?.apply {
            this.load(multifunctional.buttonUrl.orEmpty()){
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default
            }
        }
        val tvTitle = (holder.getViewOrNull<View>(R.id.iv_shortcut_title) as? TextView)?.apply {
            this.text=multifunctional.buttonName.orEmpty()
        }
        extJson?.let { json ->
            json.onlyImage?.let {
                // Only the exact string "true" hides the title, and any other non-null value shows
                // it.
                if ("true"==it) tvTitle?.visibility=View.GONE else tvTitle?.visibility=View.VISIBLE
            }
            (holder.getViewOrNull<View>(R.id.iv_shortcut_icon) as? ImageView)?.apply {
                // Height and margin are read as dp values and converted to px, and the margin
                // falls back to 12 dp. leftMargin is given the same value as marginStart so the
                // start and left margins agree.
                if (!json.itemImageHeight.isNullOrEmpty()) {//设置图片大小
                    val iconLp= this.layoutParams as ConstraintLayout.LayoutParams
                    iconLp.height =SizeUtils.dp2px(json.itemImageHeight!!.toFloat())
                    iconLp.marginStart=
                        if(!json.itemMargin.isNullOrEmpty())SizeUtils.dp2px(json.itemMargin!!.toFloat()) else SizeUtils.dp2px(
                        12f)
                    iconLp.leftMargin=iconLp.marginStart
                    layoutParams=iconLp
                }
            }
        }
        // The listener captures this bind's item, so rebinding a recycled holder replaces it with
        // the new item.
        holder.itemView.setOnClickListener {
            it.let {
                itemClickFun.invoke(multifunctional)
            }
        }
    }
}
