/*
 * Binds a topic list entry whose images appear as a horizontal strip in a nested list. The
 * comma-separated listImgUrl is split, copied and padded by consData to at least three entries,
 * and each convert call attaches a fresh image adapter built from that list. Spacing is added to
 * the nested list only while it has no decoration yet, so a reused item view does not gain another
 * decoration on every bind.
 */
package com.teltavia.circlecomponent.rcprovider

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass

class FriendCircleTopicListMultPicsProvider<T> : TopicListRcItemBaseProvider<T>() {

    // Fixed layout; assignments are ignored.
    override var customLayoutRes: Int
        get() = R.layout.friend_circle_topic_list_item_mult_pics_layout
        set(value) {}

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.FriendCircleComponent.TOPIC_LIST_MULT_PIC

    override fun convert(helper: BaseViewHolder, data: T) {
        super.convert(helper, data)
        if (data !is MomentsTopicDataClass.MomentsTopicDataListInfo)return
        helper.getView<XHLRecycleview>(R.id.picRc).let {
            // A null listImgUrl gives the adapter a null list. Otherwise "a,b" becomes
            // ["a","b",""], and the empty padding entries go through load with the same
            // placeholder and error drawable as real URLs.
            val imgAdapter = object : BaseRcAdapter<String, BaseViewHolder>(R.layout.friend_image_item_layout, consData(data.listImgUrl?.split(","))?.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.getView<ImageView>(R.id.ivFindImage).load(item
                    ) {
                        placeholder = com.teltavia.basecomponent.R.drawable.icon_default5x4
                        error = com.teltavia.basecomponent.R.drawable.icon_default5x4

                    }

                }
            }
            it.adapter = imgAdapter

            if (it.itemDecorationCount == 0) {
                val linearLayoutManagerItemDecoration = SpacesItemDecoration(context)
                linearLayoutManagerItemDecoration.setParam(R.color.transparent, SizeUtils.dp2px(8f))
                linearLayoutManagerItemDecoration.setNoShowDivider(0, 0)
                linearLayoutManagerItemDecoration.setOrientation(RecyclerView.HORIZONTAL)
                it.addItemDecoration(linearLayoutManagerItemDecoration)

            }
        }
    }


    /**
     * Returns null for null input, and otherwise a new mutable copy. Only a copy with fewer than
     * three entries is padded, so longer lists keep their size.
     */
    fun consData(list : List<String>?):List<String>?{
        if(list==null){
            return null
        }
        val mutableListOf = mutableListOf<String>()

        for (index in list){
            mutableListOf.add(index)
        }
        if(mutableListOf.size<3){
            AutoincrementData(mutableListOf)
        }
        return mutableListOf
    }

    // Pads the list with empty entries until it holds three items.
    fun AutoincrementData(list : MutableList<String>):MutableList<String>{
        list.add("")
        // Each call adds one blank before checking, and the recursion stops at three. An empty
        // listImgUrl splits to one empty string, so two more blanks are added, giving three.
        if(list.size< 3){
            AutoincrementData(list)
        }
        return list
    }
}
