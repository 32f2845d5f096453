/*
 * Shows a swipeable set of guide images with a row of dot indicators and leads on to MainActivity
 * from the last image. initData builds one dot per image, initListener attaches the pager adapter
 * and a listener that moves the selected dot and watches scroll states, and the adapter creates
 * each page on demand. The dots are kept in the same order as the pages, which lets page positions
 * index into mPointViews directly.
 */
package com.obbero.zijingcommentary.ui.login.activity

import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.obbero.zijingcommentary.MainActivity
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel
import android.widget.LinearLayout

class GuidePageActivity : BaseActivity<BasePresenter<*, *>, IModel>() {

    private val ll_points by lazy { findViewById<LinearLayout>(R.id.ll_points) }
    private val vp_content by lazy { findViewById<ViewPager>(R.id.vp_content) }

    /**
     * Page order and page count both come from this array; the adapter and the dot row each take
     * one entry per image.
     */
    private val guideImages = intArrayOf(R.drawable.ic_guide_one, R.drawable.ic_guide_two,
            R.drawable.ic_guide_three)

    private val mPointViews by lazy {
        mutableListOf<ImageView>()
    }
    /**
     * Dragging adds 1 and settling adds 2, so a drag that stops without moving to another page
     * reaches idle at 1, while one that settles reaches idle at 3; idle always resets it to 0.
     */
    private var pageFlag: Int = 0
    override fun getLayoutResId(): Int = R.layout.activity_guidepage

    override fun getBundleExtras(extras: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {
        guideImages.indices.forEach { _ ->
            val point = ImageView(context)
            point.setPadding(ConvertUtils.dp2px(5f), 0, ConvertUtils.dp2px(5f), 0)
            // Only the first dot is added while the list is empty, so it alone starts selected,
            // matching page 0.
            when (mPointViews.isEmpty()) {
                true -> point.setImageResource(R.drawable.ic_point_selected)
                false -> point.setImageResource(R.drawable.ic_point_normal)
            }
            mPointViews.add(point)
            ll_points.addView(point)
        }
    }

    override fun initListener() {
        vp_content.adapter = GuidePagerAdapter()

        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // A drag on the last page that does not settle onto another page opens the main screen
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE ->{
                        if (vp_content.currentItem == vp_content.adapter!!.count - 1 && pageFlag == 1) {
                            startActivity(MainActivity::class.java)
                        }
                        pageFlag = 0
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> pageFlag++
                    ViewPager.SCROLL_STATE_SETTLING -> pageFlag += 2
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // This relies on dot index and page position lining up as built in initData.
                mPointViews.forEachIndexed { index, point ->
                    point.setImageResource(if (index == position) R.drawable.ic_point_selected else R.drawable.ic_point_normal)
                }
            }
        })
    }

    private inner class GuidePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = guideImages.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            // Both -1 values are MATCH_PARENT, and FIT_XY stretches the image to fill the page
            // regardless of its aspect ratio.
            imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(guideImages[position])
            container.addView(imageView)
            // Tapping the final image is the other way out of the guide besides the drag at the
            // end.
            if (position == guideImages.size - 1) {
                imageView.setOnClickListener { startActivity(MainActivity::class.java) }
            }
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * instantiateItem returns the view itself as the page key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    }
}
