/*
 * Base for fragments built from column data. onCreate reads the column and an optional layout id
 * from the arguments, and getLayoutId then picks the layout. The refresh and load-more hooks do
 * nothing here, so subclasses fill them in. The refresh layout and the list are found lazily in
 * the root view, so they must not be touched before the view exists.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

/**
 * 通过栏目管理后台动态生成的页面, 这里统一设置了栏目数据
 */
abstract class BaseGenerateFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {
  private lateinit var scrollListener: ScrollImgWithRV
  /**
   * 对应栏目数据
   */
  var mColumnsInfo: ColumnInfoEntity? = null

  open val mainSwp: XHLSmartRefreshLayout by lazy {
    getRootView().findViewById<XHLSmartRefreshLayout>(R.id.mainSwp)
  }

  open val mainRc: XHLRecycleview by lazy {
    getRootView().findViewById<XHLRecycleview>(R.id.mainRc)
  }

  var isMapLayoutFirst: Boolean = true

  var pageRow = 1

  open var mCustomLayoutRes = -1

  /**
   * When isMapLayoutFirst is true, a layout mapped to the column's parentId wins over the argument
   * layout. With no mColumnsInfo the lookup key is the string "null", and with no match the
   * previous value (default -1) stays.
   */
  override fun getLayoutId(): Int {
    mCustomLayoutRes = if (isMapLayoutFirst) {
      FragmentLayoutResConfig.layoutMap[mColumnsInfo?.parentId.toString()]
          ?: mCustomLayoutRes
    } else mCustomLayoutRes
    return mCustomLayoutRes
  }

  override fun getColumnInfo(): ColumnInfoEntity? {
    return mColumnsInfo
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {

  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
      mColumnsInfo = getSerializable("columnInfo") as ColumnInfoEntity?
      mCustomLayoutRes = getInt("customLayout", mCustomLayoutRes)
    }
  }


  /**
   * @param f 需要监听的rv
   * @param startY
   * @param targetImgView 需要做缩放的图片
   */
  protected fun addScrollingImg(f: RecyclerView?, startY: Int = 0, targetImgView: View) {
    val mRawY: Int = startY + getFragmentRawY()
    // The listener is built only once, so later calls reuse the first startY and target view.
    // Removing it before adding keeps one list from holding it twice.
    if (!::scrollListener.isInitialized) {
      scrollListener = ScrollImgWithRV(mRawY, targetImgView)
    }
    f?.removeOnScrollListener(scrollListener)
    f?.addOnScrollListener(scrollListener)
  }

  private fun getFragmentRawY(): Int {
    val location = intArrayOf(0, 0)
    getRootView().getLocationInWindow(location)
    return location[1]
  }
}
