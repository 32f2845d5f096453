/*
 * Shows a full-screen product dialog filled from a ShopDialogEntity passed as a serializable
 * argument. It shows the introduction, name and image, plus a close button.
 */
package com.teltavia.basecomponent.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.entity.component.ShopDialogEntity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.load

class ShopDialogFragment : BaseDialogFragment() {
    /**
     * Both dimensions use MATCH_PARENT, so the window covers the whole screen.
     */
    override fun getWindowLayoutSize(): Pair<Int, Int> =
        ViewGroup.LayoutParams.MATCH_PARENT to ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutId(): Int =
        R.layout.fragment_shop_dialog

    private lateinit var entity: ShopDialogEntity

    override fun initViewInOnCreateView(rootView: View) {
        // If the argument is missing or is not a ShopDialogEntity, the method returns before
        // filling any view or wiring the close button.
        entity = arguments?.getSerializable("ShopDialogFragment.shopInfo") as? ShopDialogEntity ?: return
        rootView.findViewById<TextView?>(R.id.tv_shop_introduce)?.text = entity.goodsIntroduce
        rootView.findViewById<TextView?>(R.id.tv_goods_name)?.text = entity.goodsName
        rootView.findViewById<ImageView?>(R.id.iv_goods_img)?.let { imageView ->
            entity.goodsImg.ifNotEmpty {
                imageView.load(it)
            }
        }
        rootView.findViewById<ImageView?>(R.id.iv_close)?.setOnClickListener { dismiss() }
    }

}
