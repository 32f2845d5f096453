/*
 * Lets the user pick one entry from a list of (value, label) pairs passed as the serializable
 * "data" extra. Each row shows its label, and tapping it returns the pair's value as the "result"
 * extra with RESULT_OK.
 */
package com.teltavia.newscomponent.activity

import android.os.Bundle
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseVBActivity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.databinding.ActivityShopChooseLayoutBinding

class ShopChooseActivity : BaseVBActivity<ActivityShopChooseLayoutBinding>() {


    /**
     * This is null when the extra is missing or is not an ArrayList, and the adapter then starts
     * with no items.
     */
    val datas by lazy {
        (if (intent == null) null else intent.getSerializableExtra("data")) as? ArrayList<Pair<String, String>>
    }


    val adapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.rc_item_shop_choose_layout, datas) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                holder.getViewOrNull<TextView>(R.id.tv)?.apply {
                    text = item.second
                }
                holder.itemView.setOnClickListener {
                    // The activity's own launching intent is reused as the result, so the original
                    // data list also goes back to the caller.
                    intent.putExtra("result", item.first)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.mainRc.adapter = adapter
    }

}
