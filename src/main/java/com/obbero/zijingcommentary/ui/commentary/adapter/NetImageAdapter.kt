/*
 * Shows a list of image addresses, loading each string into the iv_source view of its row through
 * ImageLoader.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.util.ImageLoader

class NetImageAdapter protected constructor() :
        BaseQuickAdapter<String, BaseViewHolder>(0) {
    override fun convert(helper: BaseViewHolder, item: String) {
        bindImage(helper, item)
    }

    protected fun bindImage(helper: BaseViewHolder?, item: String?) {
        ImageLoader.loadImage(helper?.getView<ImageView>(R.id.iv_source), item)
    }

}
