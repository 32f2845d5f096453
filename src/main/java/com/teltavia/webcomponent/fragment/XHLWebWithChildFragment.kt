/*
 * Extends XHLWebFragment with its own layout. After the base view setup, it lists child columns
 * from the local database whose parent id is the relateColumnId of the "columnInfo" argument. Each
 * row shows an image and, on click, opens that column through the router.
 */
package com.teltavia.webcomponent.fragment

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.webcomponent.R
import com.xiaojinzi.component.impl.Router

class XHLWebWithChildFragment : XHLWebFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_xhl_web_with_child

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        (arguments?.getSerializable("columnInfo") as? ColumnInfoEntity)?.relateColumnId.ifNotEmpty { relateColumnId ->
            with(XHLDb.columnInfo().getListByParentId(relateColumnId)) {
                // The adapter is set only for a non-empty list. A missing rc_child_column view is
                // skipped through the safe call.
                if (!isNullOrEmpty()) {
                    // this@with is the child column list read from the database, used as the
                    // adapter's data.
                    rootView.findViewById<RecyclerView>(R.id.rc_child_column)?.adapter = object : BaseQuickAdapter<ColumnInfoEntity, BaseViewHolder>(R.layout.rc_item_web_with_child, this@with) {

                        override fun convert(holder: BaseViewHolder, item: ColumnInfoEntity) {
                            // Rows whose layout lacks the iv view are left unbound.
                            val imageView = holder.getViewOrNull<ImageView>(R.id.iv) ?: return
                            // The image URL is imageUrl3, or its orEmpty result, with "3.png"
                            // appended. The placeholder drawable is set in load's configuration
                            // block.
                            imageView.load(item.imageUrl3.orEmpty() + "3.png") { placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3 }
                            imageView.setOnClickListener {
                                // The clicked column is passed under the same "columnInfo" key
                                // this fragment reads, so the opened screen receives that row's
                                // entity.
                                Router.with(imageView.context)
                                    .hostAndPath("base/fragment_generator_activity")
                                    .putSerializable("columnInfo", item)
                                    .forward()
                            }
                        }
                    }
                }
            }
        }
    }
}
