/*
 * Binds radio entries to the auto-scroll item layout by loading each entry's icon into the banner
 * image, with the radio drawable shown while loading and on error. The safe cast means a layout
 * without an ImageView under that id binds nothing.
 */
package com.teltavia.radiotvcomponent.radio

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.load
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.entity.RadioDataBean

class RadioAotuScrollRcAdapter :
    BaseRcAdapter<RadioDataBean.DataListBean.RadioBean, BaseViewHolder>(R.layout.auto_scroll_rc_item_layout) {
    override fun convert(helper: BaseViewHolder, item: RadioDataBean.DataListBean.RadioBean) {
        (helper.getViewOrNull<View>(R.id.banner_img) as? ImageView)
            ?.load(item.icon) {
                placeholder = R.drawable.radio
                error = R.drawable.radio
            }
    }
}
