/*
 * Shows a category pager inside one recycler row: each CategoryEntity in a
 * MallTabCategoryPackEntity becomes one goods-list page in a ViewPager2 and one matching tab in an
 * XHLTabLayout. convert builds the page fragments and stores them in mFragmentList. It attaches an
 * adapter only when hostFragmentGetter is set, so the getter must be assigned before the row
 * binds. A page-change callback keeps mCurrentPosition in step with the pager, and refreshPage and
 * loadPage pass the caller's completion callback to the page at that index. A global-layout
 * listener resizes the pager to the measured height of the page being shown.
 */
package com.teltavia.mallcomponent.rc_provider

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.mallcomponent.R
import com.teltavia.mallcomponent.entity.CategoryEntity
import com.teltavia.mallcomponent.entity.MallTabCategoryPackEntity
import com.teltavia.mallcomponent.ui.main.MallMainGoodsListFragment

class MallMainCategoryTabItemProvider : XHLBaseItemProvider<XHLMultiRcItemEntity>(){
    override val itemViewType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_TAB_CATEGORY
    override var customLayoutRes: Int = R.layout.mall_rc_item_main_category_tab_list
    /**
     * Page fragments from the latest bind with a non-empty category list; while this is null,
     * refreshPage and loadPage return at once.
     */
    private var mFragmentList : MutableList<Fragment>? = null
    /**
     * Written only by mPageChangeCallback and not reset when convert rebinds, which is why both
     * callers range-check it before indexing.
     */
    private var mCurrentPosition = 0

    private val mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mCurrentPosition = position
        }
    }

    /**
     * Kept so the next bind can remove this listener before adding its own; without that,
     * listeners would pile up and each would resize against an older fragment list.
     */
    private var mLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Returns the fragment that owns the pager adapter; when this is null, convert builds the
     * pages but sets no adapter.
     */
    var hostFragmentGetter : (() -> Fragment)? = null

    /**
     * Nothing is called when the index is out of range or the page is not a
     * MallMainGoodsListFragment, such as the plain Fragment fallback; in those cases
     * finishRefreshCallback never fires.
     */
    fun refreshPage(finishRefreshCallback: (Boolean, Boolean) -> Unit){
        if (mFragmentList == null) return
        mFragmentList
            ?.let {
                val itemCount = it.size
                // Example: if a bind with 4 categories left mCurrentPosition at 3 and a rebind
                // produced 3 pages, 3 < 3 fails and the call is skipped.
                if (mCurrentPosition >= 0 && mCurrentPosition < itemCount){
                    val currentFragment = it[mCurrentPosition]
                        as? MallMainGoodsListFragment
                    currentFragment
                        ?.refreshPage(finishRefreshCallback)
                }
            }
    }

    /**
     * Same lookup and guards as refreshPage, but it forwards to the page's loadPage.
     */
    fun loadPage(finishRefreshCallback: (Boolean, Boolean) -> Unit){
        if (mFragmentList == null) return
        mFragmentList
            ?.let {
                val itemCount = it.size
                if (mCurrentPosition >= 0 && mCurrentPosition < itemCount){
                    val currentFragment = it[mCurrentPosition]
                            as? MallMainGoodsListFragment
                    currentFragment
                        ?.loadPage(finishRefreshCallback)
                }
            }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: XHLMultiRcItemEntity
    ) {
        if (item is MallTabCategoryPackEntity){
            val list = item.categoryDataList
            helper.getViewOrNull<ViewPager2>(
                //抽屉栏视页
                R.id.vp2_mall_rc_item_main_category_tab_list_content
            )
                ?.let {
                    // A null or empty list hides the pager and leaves mFragmentList as the
                    // previous bind set it.
                    if (!list.isNullOrEmpty()) {
                        it.show()
                        val categoryFragmentList = mutableListOf<Fragment>()
                        // Entries that are not CategoryEntity are skipped; the tab list below uses
                        // the same filter, so tab i and page i refer to the same category.
                        list.forEach { categoryEntity ->
                            if (categoryEntity is CategoryEntity) {
                                // Creates the page through the named route and passes the category
                                // id; if the result is not a MallMainGoodsListFragment, a blank
                                // Fragment takes its place so later pages keep their indexes.
                                val fragment = PrivacyReplaceMethodUtils.with(
                                    "MallMainGoodsListFragment"
                                )
                                    .putString(
                                        "MallShopActivity.id",
                                        categoryEntity.id
                                    )
                                    .navigate() as? MallMainGoodsListFragment
                                    ?: Fragment()
                                categoryFragmentList += fragment
                            }
                        }
                        mFragmentList = categoryFragmentList
                        // Keeps every page alive around the current one, so a page's view still
                        // exists when the layout listener measures it after a tab switch.
                        it.offscreenPageLimit = categoryFragmentList.size
                        // Removing the callback first means repeated binds on the same pager leave
                        // exactly one registration.
                        it.unregisterOnPageChangeCallback(mPageChangeCallback)
                        it.registerOnPageChangeCallback(mPageChangeCallback)
                        (hostFragmentGetter?.invoke())
                            ?.let { hostFragment ->
                                it.adapter =
                                    SimpleFragmentPagerAdapter(
                                        hostFragment,
                                        categoryFragmentList
                                    )
                            }
                        // Drops the listener added by the previous bind of this row.
                        mLayoutListener?.let { old ->
                            it.viewTreeObserver.removeOnGlobalLayoutListener(old)
                        }
                        // Runs on every layout pass. The current page's view is null until its
                        // fragment creates one, and updatePagerHeightForChild then does nothing.
                        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                            val child = categoryFragmentList[it.currentItem].view
                            updatePagerHeightForChild(child, it)
                        }
                        mLayoutListener = layoutListener
                        it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    } else {
                        it.disappear()
                    }
                }
            //抽屉栏文字
            helper.getViewOrNull<XHLTabLayout>(R.id.tl_mall_rc_item_main_category_tab_list_tab)
                ?.let { tabLayout ->
                    if (list.isNullOrEmpty()) {
                        tabLayout.disappear()
                    } else {
                        tabLayout.show()
                        val categoryFragmentList = mutableListOf<XHLTabLayout.TabEntity>()
                        list.forEach { categoryEntity ->
                            if (categoryEntity is CategoryEntity) {
                                val fragment = XHLTabLayout.TabEntity(
                                    categoryEntity.name
                                )
                                categoryFragmentList += fragment
                            }
                        }

                        // Looks the pager up again by the same id so the tabs can switch it.
                        helper.getViewOrNull<ViewPager2>(R.id.vp2_mall_rc_item_main_category_tab_list_content)
                            ?.let {
                                tabLayout.setupWithViewPager2(it,categoryFragmentList)
                            }
                    }

                }

        }

    }

    // 按当前页内容的实际高度调整 ViewPager2 的高度
    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        // post queues the measurement on the UI thread instead of running it inside the layout
        // callback. Width is fixed to the page's width and height is unspecified, so
        // measuredHeight is the full content height.
        view?.post {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    view.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )

                pager.layoutParams
                    .let {
                        // Layout params are only reassigned when the height differs, because
                        // reassigning requests a new layout, which fires the listener again.
                        // Example: a page measuring 800 px in a 600 px pager sets 800; the next
                        // pass sees 800 == 800 and stops.
                        if (pager.layoutParams.height != view.measuredHeight) {
                            it.height = view.measuredHeight
                            pager.layoutParams = it
                        }
                    }
        }
    }
}
