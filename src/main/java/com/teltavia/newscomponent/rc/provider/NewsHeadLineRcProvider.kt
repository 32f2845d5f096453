/*
 * Shows a news block as a paged headline carousel that turns its own pages. Once the base
 * provider's afterCommonRequest has run, the response is parsed on the main dispatcher. The first
 * block's stories are split into pairs, and each pair becomes a VPHeadLineFragment bound through a
 * SimpleFragmentPagerAdapter. A runnable posted on mHandler moves to the next page every 5
 * seconds. A page-change callback and a touch listener share itemPosition and the mHandler queue
 * with that runnable, so any page change restarts or cancels the timer.
 */
package com.teltavia.newscomponent.rc.provider

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.fragment.VPHeadLineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NewsHeadLineRcProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.VP_HEAD_LINE


    override var customLayoutRes: Int = R.layout.news_vp_head_line



    /**
     * mCurPosX holds the last x seen during a move, and mPosX holds the gesture's start x, where
     * -1f means no start has been recorded yet.
     */
    var mCurPosX = 0f
    /**
     * Running page counter that grows with no upper bound as the timer advances, and is reduced
     * modulo the page count only when passed to setCurrentItem. For example, with 3 pages a
     * counter of 7 shows page 1.
     */
    internal var itemPosition = 0
    internal var mStopRunnable = false
    /**
     * Every timer post and cancel goes through this one handler, so
     * removeCallbacksAndMessages(null) drops any pending advance, including one left over from an
     * earlier binding.
     */
    internal val mHandler = Handler()
    var mPosX = -1f

    override fun afterCommonRequest(helper: BaseViewHolder, response: String, position: Int) {
        super.afterCommonRequest(helper, response, position)
        // Runs on the main dispatcher because it touches views, and when rcScope is null nothing
        // runs at all.
        rcScope?.launch(Dispatchers.Main) {
            val body = JSON.parseObject(
                response,
                object : TypeReference<CustomResponse<List<NewsListEntity<NewsEntity>>>>() {})

            val headLineViewPager: ViewPager2? =
                helper.getViewOrNull(R.id.xhlViewPager)
            val headLineIndicator: StrokeIndicatorView? =
                helper.getViewOrNull(R.id.viewPagerIndicator)

            headLineViewPager?.run {
                val arrayList: java.util.ArrayList<VPHeadLineFragment> = ArrayList()
                val newList = java.util.ArrayList<NewsEntity>()
                body?.data?.getOrNull(0)?.getChildDict(rcScope!!)
                body?.data?.getOrNull(0)?.configToChild()
                // Only the first entry of data is shown, and a null body, an empty data list or a
                // null story list all leave newList empty.
                newList.addAll(
                    body?.data?.getOrNull(0)?.`object` ?: emptyList()
                )
                val childDataList = newList
                // The block title is hidden when there are no stories and shown otherwise.
                if (childDataList.size == 0) {
                    helper.getViewOrNull<View>(R.id.newsBlockTitleView)?.visibility = View.GONE
                } else {
                    helper.getViewOrNull<View>(R.id.newsBlockTitleView)?.visibility = View.VISIBLE
                }
                // Groups the stories two to a page, so 5 stories give 3 pages holding 2, 2 and 1.
                val headLineNewsList = childDataList.chunked(2)
                var index = 0
                val size = headLineNewsList.size
                // Page i is added at index i, so the fragment order matches the chunk order.
                while (index < size) {
                    arrayList.add(
                        index,
                        VPHeadLineFragment.newInstance(index, headLineNewsList[index] as ArrayList<NewsEntity>)
                    )
                    index++
                }
                headLineIndicator?.setItemCount(headLineNewsList.size)
                // Each new binding starts again at the first page, and the indicator is set to
                // match.
                itemPosition = 0
                headLineIndicator?.setSelectedIndex(itemPosition)
                // Keeps every page fragment alive instead of recreating it when it scrolls away. The
                // pager takes no limit below 1, so a response without stories leaves it as it is.
                if (arrayList.size > 0) {
                    setOffscreenPageLimit(arrayList.size)
                }
                val adapter = SimpleFragmentPagerAdapter(
                    ActivityUtils.getTopActivity() as FragmentActivity,
                    arrayList
                )

                setAdapter(adapter)
                // Clears any advance still pending from a previous response before the new
                // schedule is set up.
                mHandler.removeCallbacksAndMessages(null)

                // Advances to the next page every 5 seconds
                val runnable = object : Runnable {
                    override fun run() {
                        // The cycle ends once the screen that owns rcScope is destroyed, so the
                        // pager and its screen are let go.
                        if (rcScope?.isActive == false) return
                        try {
                            // The counter is bumped and the next run is posted before the page
                            // moves, so the cycle keeps going even if setCurrentItem throws,
                            // because the exception is only printed.
                            itemPosition++
                            mHandler.postDelayed(this, 5 * 1000L)
                            if (!mStopRunnable) {
                                setCurrentItem(
                                    itemPosition % arrayList.size,
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // With one page nothing rotates, and with no pages the modulo in the runnable
                // would have nothing to divide by, so the timer is started only for two or more
                // pages.
                if (arrayList.size > 1) {
                    mHandler.postDelayed(runnable, 5 * 1000L)
                }

                // Fires for timed, swiped and programmatic page changes alike. It syncs
                // itemPosition to the real page, which folds the counter back into range, and
                // restarts the 5-second countdown from the moment of selection.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        headLineIndicator?.setSelectedIndex(position)
                        itemPosition = position
                        //人为滚动之后暂停滚动执行
                        mStopRunnable = true
                        //关掉原有的计时器
                        mHandler.removeCallbacksAndMessages(null)
                        //重新开启计时器
                        mHandler.postDelayed(runnable, 5 * 1000L)
                        mStopRunnable = false
                    }
                })
//                获取touch事件，判断touch事件的横向方向
                setOnTouchListener { v, event ->
                    when (event.action) {
                        // Records where the gesture starts.
                        MotionEvent.ACTION_DOWN -> {
                            mPosX = event.x;
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // If the down event was not seen here, the first move is used as the
                            // starting point.
                            if (mPosX == -1f) {
                                mPosX = event.x;
                            }
                            mCurPosX = event.x;
                            return@setOnTouchListener true
                        }

                        MotionEvent.ACTION_UP -> {
                            // A finger movement of more than 25 pixels to the right goes back one
                            // page, wrapping from the first page to the last. For example, with 3
                            // pages, position 0 becomes -1 and then 2.
                            if (mCurPosX - mPosX > 0
                                && Math.abs(mCurPosX - mPosX) > 25
                            ) {
                                itemPosition--
                                if (itemPosition < 0) {
                                    itemPosition = arrayList.size - 1
                                }
                                // The pending advance is cancelled here, and onPageSelected posts
                                // a fresh one when the page actually changes.
                                mHandler.removeCallbacksAndMessages(null)
                                setCurrentItem(
                                    itemPosition % arrayList.size,
                                    true
                                )

                                mPosX = -1f;
                                mCurPosX = 0f;
                                return@setOnTouchListener true
                            } else if (mCurPosX - mPosX < 0
                                && Math.abs(mCurPosX - mPosX) > 25
                            ) {
                                // A movement of more than 25 pixels to the left goes forward, and
                                // the modulo wraps the last page to the first. For example, with 3
                                // pages, 2 becomes 3 and 3 % 3 gives 0.
                                itemPosition++
                                mHandler.removeCallbacksAndMessages(null)
                                setCurrentItem(
                                    itemPosition % arrayList.size,
                                    true
                                )
                                mPosX = -1f;
                                mCurPosX = 0f;
                                return@setOnTouchListener true
                            }
                            // A shorter movement changes no page: the positions are reset and the
                            // event is left unconsumed.
                            mPosX = -1f;
                            mCurPosX = 0f

                        }
                    }
                    return@setOnTouchListener false
                }
            }
        }

    }

}
