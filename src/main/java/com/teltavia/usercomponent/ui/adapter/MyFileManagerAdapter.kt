/*
 * Shows a caller-supplied list of MyFileDataClass entries, each with an icon chosen from the file
 * name, the name itself and a selection marker. Each new view holder registers ivSelect as a child
 * click view, so taps on the marker can reach the adapter's child click listener rather than only
 * the item click.
 */
package com.teltavia.usercomponent.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible

import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.load
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.databean.MyFileDataClass
import com.teltavia.webcomponent.util.FileSystemOpenHelper

class MyFileManagerAdapter(layoutId: Int, datas: MutableList<MyFileDataClass>?) :
    BaseQuickAdapter<MyFileDataClass, BaseViewHolder>(layoutId, datas) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        addChildClickViewIds(R.id.ivSelect)
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: MyFileDataClass) {
        val fileName = FileUtils.getFileName(item?.filePath)
        val resource = FileSystemOpenHelper.getFileDrawableFromFileName(fileName)

        // The marker is visible only when isShowSelect is set, and its image follows isSelect, so
        // flipping these flags and rebinding moves the list between plain and selecting states.
        helper.getView<View>(R.id.ivSelect).isVisible = item != null && item.isShowSelect
        if (item?.isSelect == true) {
            helper.getView<ImageView>(R.id.ivSelect).load(R.drawable.icon_selected)
        } else {
            helper.getView<ImageView>(R.id.ivSelect).load(R.drawable.icon_unselected)
        }
        helper.getView<ImageView>(R.id.ivLogo).load(resource)

        helper.setText(R.id.tvFileName, fileName)


    }


}
