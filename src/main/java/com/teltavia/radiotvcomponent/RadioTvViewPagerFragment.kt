/*
 * Hosts a ViewPager2 of radio, TV and channel pages, built from a column list passed in the
 * arguments, and binds an XHLTabLayout with one title per page. onCreate reads the columns before
 * any view exists. initViewInOnViewCreated then turns each column into a page via a
 * PrivacyReplaceMethodUtils route, fills the fragments list and hands it to the lazily created
 * adapter. loadData does nothing here.
 */
package com.teltavia.radiotvcomponent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTabLayout
import com.teltavia.dbcomponent.entity.ColumnEntity

class RadioTvViewPagerFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_radio_tv_vp_layout
    }

    /**
     * Looked up once on first access through getRootView; the value is null if the layout lacks
     * the id.
     */
    private val mainVp: ViewPager2? by lazy { getRootView().findViewById(R.id.mainVp) }
    private val mainTab: XHLTabLayout? by lazy { getRootView().findViewById(R.id.mainTab) }

    override fun loadData() {
    }

    var columnsInfo: List<ColumnEntity> = arrayListOf()

    override fun initViewInOnViewCreated(rootView: View) {
        val titleList = arrayListOf<String>()
        // Clearing first stops pages from doubling when the view is created again on the same
        // fragment instance.
        fragments.clear()
        columnsInfo.forEach {
            // Only tv, radio and radiotvchannel produce a page, and only when navigate returns a
            // fragment. A title is added only together with its page.
            when (it.templateCode) {
                "tv" -> {
                    PrivacyReplaceMethodUtils.with("radiotv/tvfragment").navigate()?.let { fragment -> fragments.add(fragment); titleList.add(it.name) }
                }
                "radio" -> {
                    PrivacyReplaceMethodUtils.with("radiotv/radiofragment").navigate()?.let { fragment -> fragments.add(fragment); titleList.add(it.name) }
                }
                "radiotvchannel" -> {
                    PrivacyReplaceMethodUtils.with("news/channelfragment").navigate()?.let { fragment -> fragments.add(fragment); titleList.add(it.name) }
                }
            }
        }
        vpAdapter.mFragmentList = fragments
        mainVp?.adapter = vpAdapter
        // Tabs are bound only when the pager exists; titleList follows the order of fragments, so
        // tab i names page i.
        mainVp?.let { mainTab?.setupWithViewPager2OnTitleList(it, titleList) }
    }

    //适配器
    val vpAdapter: SimpleFragmentPagerAdapter by lazy {
        // The adapter is given childFragmentManager and this fragment's lifecycle and starts
        // empty; initViewInOnViewCreated supplies the page list.
        SimpleFragmentPagerAdapter(
            childFragmentManager, lifecycle, arrayListOf()
        )
    }
    val fragments = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one used by whoever builds the arguments; without arguments
            // columnsInfo stays empty and the pager gets no pages.
            columnsInfo = it.getSerializable("radiotvradiotvvpfragmentcolumnlistkey") as MutableList<ColumnEntity>
        }
    }
}
