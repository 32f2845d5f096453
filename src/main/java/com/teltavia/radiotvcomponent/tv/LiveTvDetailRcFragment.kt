/*
 * Shows one category of live TV entries in a RecyclerView and forwards item taps to a callback the
 * caller supplies. newInstance packs the category bean, a layout direction code and a divider flag
 * into the fragment arguments, and onCreate unpacks them into the title and the entry list.
 * initView runs from the base class's view-created hook and builds the RadioItemRcAdapter over
 * that list. When the layout is configured in XML it sets a width for each item; otherwise it
 * chooses a layout manager from the direction code. Taps reach onItemClick and go on to the lambda
 * set through setItemClickLitener.
 */
package com.teltavia.radiotvcomponent.tv

import android.os.Bundle
import android.view.View
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.SpacesItemDecoration
import com.teltavia.radiotvcomponent.R
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import com.teltavia.radiotvcomponent.radio.RadioItemRcAdapter

/**
 * Description: 直播电台
 */
class LiveTvDetailRcFragment : BaseFragment(), OnItemClickListener {

    /**
     * The default is a no-op, so taps are ignored until setItemClickLitener is called.
     */
    private var itemClickLitener: (Int) -> Unit = {}

    var adapter: RadioItemRcAdapter? = null
        private set
    private var mTitle: String? = null
    private var mData: RadioDataBean.DataListBean? = null
    /**
     * Starts empty so the adapter always has a list, and onCreate swaps in the bean's own list
     * reference rather than a copy.
     */
    private var mLiveTvData: MutableList<RadioDataBean.DataListBean.RadioBean> = arrayListOf()
    private var mRc: RecyclerView? = null
    private var isDivider = false
    /**
     * Direction codes: 0 gives a vertical list, 2 a horizontal list, and any other value a
     * three-column grid, as chosen in initView.
     */
    private var mLayoutDirection = 0//默认竖向列表

    fun setItemClickLitener(itemClickLitener: (Int) -> Unit) {
        this.itemClickLitener = itemClickLitener
    }

    override fun getLayoutId(): Int {
        return R.layout.radio_detail_rc_fragment_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        mLayoutDirection = bundle.getInt("layoutDirection", 0)
        isDivider = bundle.getBoolean("isDivider", false)
        // When no bean was passed, the title stays null and the list stays empty.
        mData = bundle.getSerializable("data") as RadioDataBean.DataListBean?
        mData?.let{
            mTitle = it.categoryData.categoryName
            mLiveTvData = it.dataList
        }
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()

    }

    protected fun initView() {
        // Needs the fragment's view to exist already, so this must run after the view has been
        // created.
        mRc = requireView().findViewById(R.id.radioItemRc)
        adapter = RadioItemRcAdapter(R.layout.item_live_tv_layout, mLiveTvData)
        //如果在要求在布局文件中配置布局
        if (requireView().tag != null &&
            requireView().tag.toString() == StringUtils.getString(com.teltavia.basecomponent.R.string.layout_by_xml)) {
            //计算每个item的宽度
            var itemCountOfVisual = 1 //默认是整屏显示一个item
            // Holds twice the SpacesItemDecoration spacing and is counted into the width
            // subtracted from the screen.
            var divideSpacing = 0
            //如果是XHLRecycleview使用getItemCountInVisual
            if (mRc is XHLRecycleview) {
                // Only the first SpacesItemDecoration found is used.
                for (i in 0 until mRc!!.itemDecorationCount) {
                    val itemDecor = mRc!!.getItemDecorationAt(i)
                    if (itemDecor is SpacesItemDecoration) {
                        divideSpacing = (itemDecor as SpacesItemDecoration).mDividerSpacing * 2
                        break
                    }
                }
                // If this returns -1, no width is set and items keep the size from their own
                // layout.
                itemCountOfVisual = (mRc as XHLRecycleview).getItemCountInVisual()
            }
            if (itemCountOfVisual != -1) {
                //计算每个item的宽度 = （屏幕总宽度-recycleview的左右间距）/itemCountOfVisual
                val spacingTotalWidth =
                    mRc!!.marginStart + mRc!!.marginEnd +
                        mRc!!.paddingStart + mRc!!.paddingEnd + divideSpacing
                // This uses integer division. For example, a 1080 px screen with margins and
                // padding summing to 40 and a spacing of 10 (doubled to 20), showing 3 items,
                // gives (1080 - 60) / 3 = 340 px per item.
                val itemWidth = (ScreenUtils.getAppScreenWidth() - spacingTotalWidth) / itemCountOfVisual

                adapter!!.setEachItemWidth(itemWidth)
            }
        } else { //如果没有在布局文件中配置布局 0、竖向 2、横向 其他、网格
            val layoutManager: RecyclerView.LayoutManager =
                if (mLayoutDirection == 0) {
                    if (isDivider) {
                        mRc?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    }
                    LinearLayoutManager(context)
                } else if (mLayoutDirection == 2) {
                    if (isDivider) {
                        mRc?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
                    }
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    if (isDivider) {
                        mRc?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
                        mRc?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    }
                    // The span count is fixed at 3 for every direction code other than 0 and 2.
                    GridLayoutManager(context, 3)
                }
            mRc?.layoutManager = layoutManager
        }
        // The adapter is attached in both branches, but the XML branch sets no layout manager
        // here.
        mRc?.adapter = adapter
        //设置adapter的事件监听
        adapter!!.setOnItemClickListener(this)
    }

    override fun loadData() {

    }

    /**
     * position is the adapter position of the tapped entry and is passed to the callback
     * unchanged.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogUtils.i("onItemClick: ")
        itemClickLitener(position)
    }

    companion object {

        /**
         * 创建带数据的Fragment
         * @param radioData  tv数据
         */
        @JvmOverloads
        fun newInstance(radioData: RadioDataBean.DataListBean?, layoutDirection: Int, isDivider: Boolean = false): LiveTvDetailRcFragment {
            val bundle = Bundle()
            val fragment = LiveTvDetailRcFragment()
            fragment.arguments = bundle
            // These keys must match the ones read back in onCreate.
            bundle.putSerializable("data", radioData)
            bundle.putBoolean("isDivider", isDivider)
            bundle.putInt("layoutDirection", layoutDirection)
            fragment.arguments = bundle
            return fragment
        }
    }
}
