/*
 * Extends SmartRefreshLayout so that each instance picks its header and footer from the global
 * Configs.smartFreshAnimType during construction. With 0 it uses LottieAnimHeader and
 * LottieAnimFooter built from raw resources given in XML attributes. With 1 it uses
 * XCQCustomClassicsHeader with a classic footer, and with 2 the library's classic header and
 * footer. Load more starts disabled and is switched on only when a load-more listener is set;
 * finishLoadState closes either the refresh or the load more, depending on the page and the data.
 */
package com.teltavia.basecomponent.view.reyclerview.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs

import kotlin.ReplaceWith

class XHLSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {

  private lateinit var mHeader: RefreshHeader
  private lateinit var mFooter: RefreshFooter

  /**
   * Raw resource ids for each animation state; initAnimView replaces these defaults with values
   * from XML attributes when present.
   */
  private var mHeadStatePullingDown = R.raw.smart_refresh_head_pulling_down

  private var mHeadStateLoading = R.raw.smart_refresh_loading

  private var mHeadStateComplete = R.raw.smart_refresh_head_complete

  private var mFootStatePullingUp = R.raw.smart_refresh_loading


  private var mFootStateLoading = R.raw.smart_refresh_loading


  private var mFootStateComplete = R.raw.smart_refresh_loading

  // 0动画  1 图文
  private var loadingType = 0

  init {
    init(context, attrs)
  }

  private fun init(context: Context, attr: AttributeSet?) {
    initAnimView(context, attr)
    // Load more stays off until setOnLoadMoreListener turns it on, so lists without a listener
    // cannot be pulled up to load.
    setEnableLoadMore(false)
  }

  private fun initAnimView(context: Context, attrs: AttributeSet?) {
    val ta = context.obtainStyledAttributes(attrs, R.styleable.XHLSmartRefreshLayout)
    mHeadStatePullingDown = ta.getResourceId(R.styleable.XHLSmartRefreshLayout_xhl_srl_headPullingDown, R.raw.smart_refresh_head_pulling_down)
    mHeadStateLoading = ta.getResourceId(R.styleable.XHLSmartRefreshLayout_xhl_srl_headLoading, R.raw.smart_refresh_loading)
    mHeadStateComplete = ta.getResourceId(R.styleable.XHLSmartRefreshLayout_xhl_srl_headComplete, R.raw.smart_refresh_head_complete)

    mFootStatePullingUp = ta.getResourceId(R.styleable.XHLSmartRefreshLayout_xhl_srl_footPullingUp, R.raw.smart_refresh_loading)
    mFootStateLoading = ta.getResourceId(R.styleable.XHLSmartRefreshLayout_xhl_srl_footLoading, R.raw.smart_refresh_loading)
    mFootStateComplete = ta.getResourceId(R.styleable.XHLSmartRefreshLayout_xhl_srl_footComplete, R.raw.smart_refresh_loading)
    ta.recycle()

    // The global setting always wins; if it equals 0, the default is kept, which gives the same
    // result.
    if (Configs.smartFreshAnimType != loadingType) {
      loadingType = Configs.smartFreshAnimType
    }
    // A value other than 0, 1 or 2 leaves the lateinit mHeader and mFooter unassigned, so
    // setRefreshHeader below throws UninitializedPropertyAccessException.
    when (loadingType) {
      0 -> {
        mHeader = LottieAnimHeader(context, mHeadStatePullingDown, mHeadStateLoading, mHeadStateComplete)
        mFooter = LottieAnimFooter(context, mFootStatePullingUp, mFootStateLoading)
      }

      1 -> {
        // The classic header gets full width and a height that follows its inflated layout.
        mHeader = XCQCustomClassicsHeader(context)
        (mHeader as XCQCustomClassicsHeader).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mFooter = ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.FixedBehind)
      }

      2 -> {
        mFooter = ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.FixedBehind)
        mHeader = ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.FixedBehind)
      }
    }
    setRefreshHeader(mHeader)
    setRefreshFooter(mFooter)
    // Rebound after release takes 200 ms, and bounce on over-scroll is turned off.
    setReboundDuration(200)
    setEnableOverScrollBounce(false)
  }

  override fun setOnLoadMoreListener(listener: OnLoadMoreListener?): RefreshLayout {
    // Registering a listener enables load more, undoing the default set in init.
    this.setEnableLoadMore(true)
    return super.setOnLoadMoreListener(listener)
  }

  /**
   * 列表加载完成
   */
  @Deprecated("Mr.Lin在上边打了个过期，我也不知道是为何", ReplaceWith("finishLoadMore()"))
  fun finishLoadMoreRefresh() {
    finishLoadMore()
  }

  /**
   * 关闭刷新或加载View
   * @param firstPage 是否是第一页
   * @param emptyData 是否没有更多数据
   */
  fun finishLoadState(firstPage: Boolean = false, emptyData: Boolean = false) {
    // firstPage is checked first: with firstPage=true and emptyData=true, only the refresh is
    // closed and the list is not marked as having no more data.
    if (firstPage) {
      finishRefresh()
    } else if (emptyData) {
      // The arguments are no delay, success, and no more data, so the footer shows that nothing
      // more can be loaded.
      finishLoadMore(0, true, true)// 标记没有更多数据
    } else {
      finishLoadMore()
    }
  }

}
