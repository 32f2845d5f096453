/*
 * Shows a grid of square image cells built from a list of strings, where the entry equal to
 * "default" is an add tile with a local icon and any other entry is loaded as an image. Taps on a
 * cell's image or its delete icon report the item's current index to a
 * DataCertifyViewChildListener. Both setters return the adapter so they can be chained, and
 * setShowDelete hides the delete icon on every cell.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.ui.bauhinia.listener.DataCertifyViewChildListener
import com.teltavia.basecomponent.extension.load

class InfoDataCertifyAdapter @JvmOverloads constructor(
    layoutResId: Int = R.layout.widget_bauhinia_adapter_info_data_certify_list_item,
    infoList: MutableList<String> = mutableListOf()
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, infoList) {
    /** 回调监听 **/
    private var viewChildListener: DataCertifyViewChildListener? = null

    /** 默认标识 **/
    private val _Default = "default"

    /** 是否能够删除 True-能 False-不能 **/
    private var isShow = true

    /** 设置监听 **/
    fun setViewChildListener(viewChildListener: DataCertifyViewChildListener): InfoDataCertifyAdapter {
        this.viewChildListener = viewChildListener
        return this
    }

    /** 设置是否显示删除 **/
    fun setShowDelete(show: Boolean): InfoDataCertifyAdapter {
        isShow = show
        return this
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getViewOrNull<FrameLayout>(R.id.data_certify_input_item_layout)?.also {
            // Width and height are both 22% of screen width, truncated: a 1080 px screen gives
            // 237.6, so 237 px.
            val width = (ScreenUtils.getScreenWidth() * 0.22).toInt()
            val params = it.layoutParams
            params.width = width
            params.height = width
            it.layoutParams = params
        }

        holder.getViewOrNull<ImageView>(R.id.data_certify_input_item_image)?.also {
            if (_Default == item) {
                it.setImageResource(R.mipmap.ic_bauhinia_add_data_certify)
            } else {
                it.load(item)
            }

            it.setOnClickListener {
                // The index is looked up from the item at click time, so it stays correct after
                // earlier items are added or removed; with duplicate strings it is the first
                // match's index.
                viewChildListener?.addDataCertify(getItemPosition(item))
            }
        }

        holder.getViewOrNull<ImageView>(R.id.data_certify_input_item_delete)?.also {
            // Always hidden on the add tile, and hidden on every tile when isShow is false.
            it.visibility = if (_Default == item || !isShow) View.GONE else View.VISIBLE

            it.setOnClickListener { viewChildListener?.deleteDataCertify(getItemPosition(item)) }
        }
    }
}
