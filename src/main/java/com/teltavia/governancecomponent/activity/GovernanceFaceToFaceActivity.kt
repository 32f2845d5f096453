/*
 * Shows a two-tab screen with two header labels above a ViewPager2. The pager holds one
 * GovernanceFaceToFaceOfficeFragment per position. currentChoosePosition keeps the underline
 * views, label colors and pager page in step. It is called at start, by either label's click and
 * by the pager's page-change callback, so taps and swipes update the header the same way.
 */
package com.teltavia.governancecomponent.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.entity.FaceToFaceEntity
import com.teltavia.governancecomponent.fragment.GovernanceFaceToFaceOfficeFragment

class GovernanceFaceToFaceActivity : BaseActivity() {

    private var mTitleData: MutableList<FaceToFaceEntity> = mutableListOf()
    private val tvLeader: XHLTextView by lazy { findViewById<XHLTextView>(R.id.governance_facetoface_tv_office) }
    private val tvDepartment: XHLTextView by lazy { findViewById<XHLTextView>(R.id.governance_facetoface_tv_county) }
    private val viewPager2: ViewPager2 by lazy { findViewById<ViewPager2>(R.id.viewPager2) }
    private lateinit var viewPager2Adapter: ViewPager2Adapter
    private val lineLeft: View by lazy { findViewById<View>(R.id.line_left) }
    private val lineRight: View by lazy { findViewById<View>(R.id.line_right) }
    private var leaderData: MutableList<FaceToFaceEntity.ObjListEntity> = mutableListOf()
    private var departmentData: MutableList<FaceToFaceEntity.ObjListEntity> = mutableListOf()
    /**
     * The adapter reads only the size of this list, so the number of entries decides how many
     * pages exist; the values themselves are not read.
     */
    private var fragmentList :MutableList<Int> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_governance_face_to_face)
        viewPager2Adapter = ViewPager2Adapter(this)
        // getItemCount reads fragmentList directly, so the page count follows the list's size when
        // the pager asks for it, not at the moment of this assignment.
        viewPager2.adapter = viewPager2Adapter
        fragmentList.add(0)
        fragmentList.add(1)
        // Selects the first tab before any listener is attached, so the screen opens on position 0
        // with its header styled.
        currentChoosePosition(0)
        tvLeader.setOnClickListener {
            currentChoosePosition(0)
        }
        tvDepartment.setOnClickListener {
            currentChoosePosition(1)
        }
        // Swipes send the new page through the same method as label taps, so the underline and
        // colors follow the visible page.
        viewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentChoosePosition(position)
            }
        })
    }

    private fun currentChoosePosition(position: Int) {
        // Any position other than 0 or 1 changes nothing.
        when (position) {
            0 -> {
                lineLeft.visibility = View.VISIBLE
                lineRight.visibility = View.INVISIBLE
                tvLeader.setTextColor(ContextCompat.getColor(this, R.color.app_theme_color))
                tvDepartment.setTextColor(ContextCompat.getColor(this, R.color.all_c6))
                viewPager2.currentItem = 0
            }
            1 -> {
                lineLeft.visibility = View.INVISIBLE
                lineRight.visibility = View.VISIBLE
                tvLeader.setTextColor(ContextCompat.getColor(this, R.color.all_c6))
                tvDepartment.setTextColor(ContextCompat.getColor(this, R.color.app_theme_color))
                viewPager2.currentItem = 1
            }
        }
    }

    /**
     * The adapter is an inner class so it can read the activity's fragmentList.
     */
    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
           return fragmentList.size
        }
        override fun createFragment(position: Int): Fragment {
            // Each page gets a new fragment built with its position index.
            return GovernanceFaceToFaceOfficeFragment(position)
        }
    }
}
