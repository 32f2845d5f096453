/*
 * Shows a pager of child column fragments for the parent column passed in the arguments, with a
 * header holding a concentration icon and a location label. onCreate reads the parent column from
 * the arguments. When the view is created, that column's children are loaded from the local
 * database and turned into pages. Two booleans keep exactly one header item selected, and each
 * header item moves the pager to page 0 or page 1. Tapping the already selected label opens a
 * district picker, whose result renames the label and is passed as JSON to every news-list child
 * page.
 */
package com.teltavia.newscomponent.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.fragmentgenerator.ColumnsFragmentGenerator
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.DistrictSelectionActivity
import com.teltavia.newscomponent.entity.AreaDataInfo
import com.teltavia.newscomponent.fragment.hlcore.BottomViewHLCoreNewsListFragment

class NewDistrictFragment: BaseFragment() {

    /**
     * Filled from the "columnInfo" argument in onCreate; while it is null no pages are built and
     * the pager gets no adapter.
     */
    var mColumnsInfo: ColumnInfoEntity? = null

    /**
     * Lazy, so childFragmentManager and lifecycle are read only after the fragment exists; it
     * starts empty and is given fragmentList when the view is created.
     */
    private  val viewPagerAdapter: SimpleFragmentPagerAdapter by lazy {
        SimpleFragmentPagerAdapter(childFragmentManager, lifecycle, mutableListOf<Fragment>())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_district
    }

    /**
     * Registered at the end of initViewInOnViewCreated; the label's click listener only launches
     * it on a later tap, after registration.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    /**
     * Paired with isDistrictChecked so that exactly one header item counts as selected; the
     * fragment starts on the concentration side, which is page 0.
     */
    private var isConcentrationChecked = true

    private var isDistrictChecked = false

    /**
     * Shared by the pager adapter and the picker callback, which searches it for news-list pages
     * to refresh.
     */
    private val fragmentList = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mColumnsInfo = getSerializable("columnInfo") as ColumnInfoEntity?
        }

    }
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        val newDistrictViewPager = rootView.findViewById<ViewPager2>(R.id.newDistrictViewPager)
        mColumnsInfo?.let{ columnsFather->
            val columnsListSon = XHLDb.columnInfo()
                .getListByParentId(columnsFather.id)
            // Cleared first so that a recreated view does not append the generated pages again
            // after those kept from an earlier view.
            fragmentList.clear()
            for(column in columnsListSon){
                // Columns for which the generator returns null get no page, so page indices count
                // only the generated fragments.
                ColumnsFragmentGenerator.get(column)?.let {
                    fragmentList.add(it)
                }
            }
            if(newDistrictViewPager!=null) {
                viewPagerAdapter.mFragmentList = fragmentList
                newDistrictViewPager.adapter = viewPagerAdapter

            }
        }
        val ivConcentration =
            rootView.findViewById<ImageView>(R.id.iv_concentration)
        val tvLocationName = rootView.findViewById<TextView>(R.id.tv_location_name)
        var areaChoiced = XHLSPUtil.spu().getString("AreaChoiced")
        // A missing or empty preference falls back to a fixed default area name, which is saved so
        // later reads return the same value.
        if(ObjectUtils.isEmpty(areaChoiced)) {
            areaChoiced="渝中"
            XHLSPUtil.spu().put("AreaChoiced", "渝中")
        }
        tvLocationName.text=areaChoiced
        ivConcentration?.setOnClickListener{
            // Acts only when switching over from the district side; tapping the icon while it is
            // already selected does nothing.
            if(!isConcentrationChecked){
                isConcentrationChecked = true
                isDistrictChecked = false
                ivConcentration.setImageResource(R.drawable.icon_concentration_checked)
                tvLocationName.setTextSize(13f)
                tvLocationName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvLocationName.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_location)
                    ,null, AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_down),null)
                newDistrictViewPager.setCurrentItem(0)
            }
        }
        (rootView.findViewById<View>(R.id.tv_location_name) as? TextView)?.setOnClickListener{
            // The first tap on the label selects it and moves to page 1; a second tap while it is
            // selected opens the district picker instead.
            if(isDistrictChecked){
                activityResult.launch(Intent(context, DistrictSelectionActivity::class.java))
            } else{
                isDistrictChecked = true
                isConcentrationChecked = false
                ivConcentration.setImageResource(R.drawable.icon_concentration_unchecked)
                tvLocationName.setTextSize(17f)
                tvLocationName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tvLocationName.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_location_red)
                    ,null, AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_down),null)
                newDistrictViewPager.setCurrentItem(1)
            }
        }
        // Runs only on RESULT_OK. For example, picking an area sets the label to that
        // AreaDataInfo's columnsName, and each BottomViewHLCoreNewsListFragment receives the whole
        // object as JSON with true as the second argument.
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                val data: AreaDataInfo = it.data?.getSerializableExtra("AREA_DATA_INFO") as AreaDataInfo
                tvLocationName.text = data.columnsName
                if(fragmentList.isNotEmpty()) {
                    for(fragment in fragmentList){
                        if(fragment is BottomViewHLCoreNewsListFragment){
                            fragment.refreshUI(data.toJson(),true)
                        }
                    }
                }
            }
        }

    }

}
