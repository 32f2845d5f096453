/*
 * Shows a magazine page whose tabs and pages come from the child columns of mColumnsInfo, read
 * from the database. The same column list feeds both the tab titles and the pager adapter, so tab
 * i and page i come from the same column. initViewInOnViewCreated wires the title image, adapter,
 * tab mediator and search button once the root view exists, and it is where the lazy views and
 * lists are first read.
 */
package com.obbero.zijingcommentary.ui.magazine.fragment

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.ui.home.activity.NewSearchActivity
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazinePagerAdapter
import com.obbero.zijingcommentary.widget.tab.TabLayoutViewPager2Mediator
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo

/**
 * <b>@description</b><br>
 * 期刊主页
 */
class MagazineFragment : BaseGenerateFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_main_magazine

    private val dslTabLayout by lazy { getRootView().findViewById<View>(R.id.tabLayout) as? TabLayout }

    private val viewPager2 by lazy { getRootView().findViewById<View>(R.id.viewPager) as? ViewPager2 }

    /** The pager of the magazine columns (the old main screen jumps to a child column with it). */
    fun getViewPager(): ViewPager2? = viewPager2

    /**
     * Falls back to an empty mutable list when mColumnsInfo is null, so menuList and the adapter
     * then both get no columns.
     */
    private val mListColumns: MutableList<ColumnInfoEntity> by lazy {
        mColumnsInfo
            ?.let { XHLDb.columnInfo().getListByParentId(it.id, true) }
            ?: mutableListOf()
    }

    /**
     * Holds one title per column, in the same order as mListColumns, because the mediator pairs
     * titles with pages by position.
     */
    private val menuList: List<String> by lazy {
        mutableListOf<String>().apply {
            mListColumns.forEach { columnInfo ->
                add(columnInfo.name.alternative(""))
            }
        }
    }

    private val adapter by lazy { MagazinePagerAdapter(this, mListColumns) }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        (rootView.findViewById<View>(R.id.top_bar_title) as? ImageView)?.apply {
            // When checkLanguageIsChina is true the image is ic_magazine_top_title; any other
            // language gets the _complex variant.
            setImageResource(
                if (MultiLanguageUtil.get().checkLanguageIsChina()) {
                    R.mipmap.ic_magazine_top_title
                } else {
                    R.mipmap.ic_magazine_top_title_complex
                }
            )
        }
        // Both lookups use safe casts, so if either view is missing or of another type, adapter
        // setup and tab linking are skipped.
        dslTabLayout?.let { tabLayout ->
            viewPager2?.let { viewPager ->
                //适配器
                if (viewPager.adapter == null) {
                    viewPager.adapter = adapter
                }
                //关联
                TabLayoutViewPager2Mediator(tabLayout, viewPager, menuList).attach()
            }
        }
        rootView.onClick(R.id.magazine_search_layout) {
            NewSearchActivity.launch(requireActivity())
        }
    }

}
