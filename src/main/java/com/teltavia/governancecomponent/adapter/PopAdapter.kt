/*
 * Generic popup list adapter that renders three item kinds: MainSortEntity with an icon and name,
 * Pair showing its second value, and AreaEntity with a name and an optional intro view. The
 * selected row is held in lastIndex, which is set on each item click. Its setter notifies both the
 * old and the new row, so convert recolors them.
 */
package com.teltavia.governancecomponent.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.teltavia.governancecomponent.customview.WZReleaseDiaog
import com.teltavia.governancecomponent.entity.AreaEntity
import com.teltavia.governancecomponent.entity.MainSortEntity

class PopAdapter<T>(@LayoutRes layout: Int = R.layout.rc_item_publish_governance_pop, data: MutableList<T>) :
    BaseRcAdapter<T, BaseViewHolder>(layout, data) {

    /**
     * 设置最后选择的索引
     */
    var lastIndex: Int = -1
        set(value) {
            // Redraws the previously selected row so its text goes back to black. The value -1
            // means no selection and is skipped. For example, going from 2 to 5 notifies rows 2
            // and 5.
            if (field != -1) {
                notifyItemChanged(field)
            }
            field = value
            if (value != -1) {
                notifyItemChanged(value)
            }
        }

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.getView<TextView>(R.id.popRcItemTv)?.run {
            // The check uses layoutPosition, so the highlight follows the row's current place in
            // the list.
            if (lastIndex == helper.layoutPosition) {
                setTextColor(ColorUtils.getColor(R.color.gov_publish_area_selected_color))
            } else {
                setTextColor(Color.parseColor("#000000"))
            }
        }
        // Items of any other type get only the text color set above. No text or image is bound for
        // them.
        when (item) {
            is MainSortEntity -> {
                helper.getViewOrNull<ImageView>(R.id.popRcItemImg)?.run {
                    show()
                    load(item.sortIcon)
                }
                helper.setText(R.id.popRcItemTv, item.sortName)
            }
            is Pair<*, *> -> {
                (helper.getViewOrNull<View>(R.id.popRcItemImg) as? ImageView)?.run {
                    disappear()
                }
                // The value goes through toString, so a null second shows the text "null".
                helper.setText(R.id.popRcItemTv, item.second.toString())
            }
            is AreaEntity -> {
                (helper.getViewOrNull<View>(R.id.popRcItemImg) as? ImageView)?.run {
                    disappear()
                }
                helper.setText(R.id.popRcItemTv, item.name)
                // The intro view is handled only when this flag is set. Otherwise its visibility
                // stays as the layout defines it.
                if (GovernanceComponentConfigs.IS_NEW_PUBLISH_GOV) {
                    //新的发布政务
                    (helper.getViewOrNull<View>(R.id.tv_briefintroduction) as? TextView)?.run {
                        //如果有简介内容，显示，否则隐藏
                        visibility = if (ObjectUtils.isNotEmpty(item.remark)) View.VISIBLE else View.GONE
                        // A tap opens a dialog over the top activity, with remark as its body and
                        // the area name as its title, then shows its close and title views.
                        setOnClickListener {
                            //展示弹框提示
                            WZReleaseDiaog(topActivity(), "", item.remark!!).run {
                                setTitle(item.name)
                                showViews(iv_close.orEmpty(), tv_title.orEmpty())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
        // The selection moves after the base click handling, which highlights the tapped row.
        lastIndex = position
    }

}
