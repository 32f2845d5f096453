/*
 * Fragment that lists one radio category from a serialized bean passed in its arguments.
 * newInstance packs the bean and layout options, onCreate unpacks them, and
 * initViewInOnViewCreated builds a RadioItemRcAdapter over that category's list. It then either
 * computes a fixed item width for XML-configured lists or picks a linear or three-column grid
 * layout manager. Item clicks are reported to the host only as a position, through
 * itemClickLitener.
 */
package com.teltavia.radiotvcomponent.radio

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.entity.RadioDataBean

class RadioDetailRcFragment : BaseFragment(),
    OnItemClickListener {

    private var mData: RadioDataBean.DataListBean? = null
    private var mTitle: String? = null
    /**
     * Starts empty so the adapter still has a list when no bean was passed.
     */
    private var mRadioData: MutableList<RadioDataBean.DataListBean.RadioBean> = ArrayList()
    private var mRc: RecyclerView? = null
    private var isDivider = false

    /**
     * 0 gives a vertical linear list and any other value a three-column grid, used only when the
     * layout is not configured in XML.
     */
    private var mLayoutDirection = 0
    /**
     * Host callback that receives the clicked adapter position.
     */
    var itemClickLitener: ((pos: Int) -> Unit)? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments; newInstance always sets them.
        val bundle = requireArguments()
        mLayoutDirection = bundle.getInt("layoutDirection", 0)
        isDivider = bundle.getBoolean("isDivider", false)
        mData = bundle.getSerializable("data") as RadioDataBean.DataListBean?
        if (mData != null) {
            this.mTitle = mData!!.categoryData.categoryName
            // The adapter is later built from this list, so the bean's list is the one shown.
            this.mRadioData = mData!!.dataList
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.radio_detail_rc_fragment_layout
    }

    override fun initViewInOnViewCreated(rootView: View) {
        mRc = requireView().findViewById(R.id.radioItemRc)
        adapter = RadioItemRcAdapter(R.layout.item_radio_layout, mRadioData)
        // A root view tagged with the layout_by_xml string means the layout manager comes from
        // XML, so only the item width is derived here.
        if (requireView().tag?.toString() == StringUtils.getString(com.teltavia.basecomponent.R.string.layout_by_xml)) {
            //在 xml 布局写定的
            var eachItemWidth = 0
            var itemCountInVisual = 1
            var totalSpace = 0
            if (mRc is XHLRecycleview) {
                // Only the first SpacesItemDecoration counts, and its spacing is added once per
                // side.
                for (i in 0 until mRc!!.itemDecorationCount) {
                    val decoration: RecyclerView.ItemDecoration? =
                        mRc!!.getItemDecorationAt(i)
                    if (decoration is SpacesItemDecoration) {
                        val spacesItemDecoration = decoration
                        val spacing: Int = spacesItemDecoration.mDividerSpacing
                        totalSpace += spacing * 2
                        break
                    }
                }
                // A plain RecyclerView skips this block, so itemCountInVisual stays 1 and each
                // item takes the full remaining width.
                itemCountInVisual = (mRc as XHLRecycleview?)!!.getItemCountInVisual()
            }
            // -1 leaves the width unset. Example: screen 1080, no margins, padding 16 and 16,
            // spacing 8 giving totalSpace 16, and 3 visible items give (1080-16-16-16)/3 = 344
            // using integer division.
            if (itemCountInVisual != -1) {
                eachItemWidth = (ScreenUtils.getAppScreenWidth()
                        - (mRc!!.layoutParams
                    ?.run { if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(this) else 0 }
                    ?: 0) - (mRc!!.layoutParams?.run {
                    if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(
                        this
                    ) else 0
                }
                    ?: 0) - mRc!!.paddingStart - mRc!!.paddingEnd - totalSpace) / itemCountInVisual
                adapter!!.setEachItemWidth(eachItemWidth)
            }
        } else {
            val manager =
                if (mLayoutDirection == 0) LinearLayoutManager(context) else GridLayoutManager(
                    context,
                    3
                )
            mRc?.layoutManager = manager
        }
        mRc?.adapter = adapter
        // The fragment handles clicks itself and forwards them in onItemClick.
        adapter!!.setOnItemClickListener(this)
    }


    /**
     * Null until initViewInOnViewCreated runs; only this class assigns it.
     */
    var adapter: RadioItemRcAdapter? = null
        private set

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        itemClickLitener?.invoke(position)
    }

    /**
     * Nothing to fetch, because all data arrives through the arguments.
     */
    override fun loadData() {}
    companion object {
        /**
         * JvmOverloads lets Java callers omit isDivider.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            radioData: RadioDataBean.DataListBean,
            layoutDirection: Int,
            isDivider: Boolean = false
        ): RadioDetailRcFragment {
            val bundle = Bundle()
            val fragment = RadioDetailRcFragment()
            fragment.arguments = bundle
            bundle.putBoolean("isDivider", isDivider)
            bundle.putSerializable("data", radioData)
            bundle.putInt("layoutDirection", layoutDirection)
            fragment.arguments = bundle
            return fragment
        }
    }
}
