/*
 * Shows a swiping news banner with one thin progress bar per page that fills over time and then
 * moves the banner on. setBannerAdapter rebuilds the bars and resets the shared paging state.
 * initBanner then starts the timer runnable and wires the page, click and image callbacks into the
 * XBanner. The runnable and onPageSelected share tickCount, mPosition, lastPo and two flags: the
 * runnable clears isDeal before it moves the page, so the listener can tell its own moves from
 * user swipes, and a swipe clears isInitRunnable, which stops the timer from rescheduling.
 * Attaching the view to a window restarts the timer and detaching it cancels the timer.
 */
package com.teltavia.basecomponent.cq

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.stx.xhb.androidx.XBanner
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.service.shell.ShellService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLSPUtil
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.ArrayList

class ProgressBarBannerView @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet?) :
    LinearLayout(mContext, attrs) {


    /**
     * Counts 100 ms ticks on the current page; the runnable copies it into the current bar and
     * requests the next page once it passes MAX_POSITION, and onPageSelected resets it to 0.
     */
    private var  tickCount = 0

    /**
     * Holds the page selected before the latest onPageSelected call; it is compared with mPosition
     * to tell forward swipes, backward swipes and wraps between the ends.
     */
    private var lastPo = 0
    /**
     * Holds the index of the current page, and so of the bar the runnable fills; onPageSelected
     * sets it and setBannerAdapter resets it to 0.
     */
    private var mPosition = 0
    private lateinit var xBanner: XBanner

    /**
     * Holds one bar per banner item, in the same order as mProgressBarList.
     */
    private val llProgressBar : LinearLayout
    private val mProgressBarList = ArrayList<ProgressBar>()

    /**
     * Built on first use with the no-argument constructor, so it posts to the looper of the thread
     * that first touches it.
     */
    private val myHandler by lazy { Handler() }


    init {
        // Inflating with attachToRoot set to true makes this layout the parent, so both child
        // views can be looked up right away.
        LayoutInflater.from(mContext).inflate(R.layout.rc_item_home_page_top_child_banner, this, true)
        llProgressBar = findViewById(R.id.llProgressBar)
        xBanner = findViewById(R.id.xBanner)

    }

    /**
     * Resumes the timer only when bars exist and a swipe has not turned auto mode off; removing
     * pending callbacks first keeps a single chain of posts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mProgressBarList.size > 0 && isInitRunnable) {
            myHandler.removeCallbacks(runnable)
            myHandler.postDelayed(runnable, 100)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the pending tick so the timer stops while the view is off screen.
        myHandler.removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    /**
     * 循环滚动否
     */


    private var isInitRunnable: Boolean = true

    /**
     * 是否处理事件
     */
    private var isDeal: Boolean = true



    /**
     * Each run reposts itself 100 ms later only while isInitRunnable is true. Example: after a
     * page change resets the count, the 30th tick fills the bar, and the 31st tick, about 3.1 s
     * in, passes MAX_POSITION and requests the next page.
     */
    private val runnable = object :Runnable {

        override fun run() {
            synchronized(this@ProgressBarBannerView){
                if(isInitRunnable){
                    // The repost comes before any other work, so the early return below still
                    // leaves the next tick scheduled.
                    myHandler.postDelayed(this, 100)
                }
                tickCount++
                if(mProgressBarList.size == 0){
                    // With no bars there is nothing to fill; the count still grows on each tick.
                    return
                }
                // ProgressBar clamps values above its max, so ticks past MAX_POSITION show a full
                // bar, and the last-bar check below reads that clamped value.
                mProgressBarList.get(mPosition).progress = tickCount
                if(tickCount > MAX_POSITION) {
                    // 即将进行滚动
                    if(isInitRunnable) {
                        // Marks the coming page change as made by the timer, so onPageSelected
                        // only resets the count and skips its swipe handling.
                        isDeal = false
                        xBanner?.setBannerCurrentItem(mPosition + 1)
                    }
                    // When the last bar is full, auto mode returns to page 0 and empties every
                    // bar; otherwise the banner stays on the last page with every bar full, and
                    // auto mode is switched back on.
                    if (mPosition == mProgressBarList.size - 1 && mProgressBarList.get(mProgressBarList.size - 1).progress == MAX_POSITION) {
                        if (isInitRunnable) {
                            xBanner?.setBannerCurrentItem(0)
                            for (item in mProgressBarList) {
                                item.progress = START_POSITION
                            }
                        } else {
                            xBanner?.setBannerCurrentItem(mProgressBarList.size - 1)
                            for (item in mProgressBarList) {
                                item.progress = MAX_POSITION
                            }
                        }
                        isInitRunnable = true
                    }
                }
            }

        }

    }

    /**
     * 初始化列表数据
     * @param objectBeanList List<T>
     */
    fun setBannerAdapter(objectBeanList: List<NewsEntity>, isSHowMask : Boolean) {
        // Clears all bars, paging state and pending ticks, so a new list starts on page 0 with
        // empty bars; START_POSITION sits in the companion, so resetting it reaches every
        // instance.
        llProgressBar.removeAllViews()
        mProgressBarList.clear()
        mPosition = 0
        lastPo = 0
        isInitRunnable = true
        isDeal = true
        START_POSITION = 0
        myHandler.removeCallbacks(runnable)
        // With an empty list no bar is made and the width division below is never evaluated.
        for (i in objectBeanList.indices) {
            val progressBar = ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal)
            progressBar.progress = START_POSITION
            progressBar.max = MAX_POSITION
            progressBar.progressDrawable = resources.getDrawable(R.drawable.drawable_main_progressbar)
            progressBar.setPadding(6, 0, 6, 0)
            // Splits the screen width minus 24 dp among the bars, less 12 px per bar for the 6 px
            // side padding; the height is 4 px. Example: a 1080 px screen at density 3 with 4
            // items gives (1080 - 72 - 48) / 4 = 240 px.
            progressBar.layoutParams = LayoutParams((ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(24f)- objectBeanList.size * 12)/ objectBeanList.size, 4)
            llProgressBar.addView(progressBar)
            mProgressBarList.add(progressBar)
        }
        llProgressBar.gravity = Gravity.CENTER_HORIZONTAL
        initBanner(objectBeanList,isSHowMask)
    }


    /**
     * The callbacks capture objectBeanList, so every position they receive indexes this list.
     */
    private fun initBanner(objectBeanList: List<NewsEntity>, isSHowMask: Boolean) {

        myHandler.postDelayed(runnable, 0)
        xBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                // Every selection, whether from the timer or a swipe, records the move and
                // restarts the count for the new page.
                lastPo = mPosition
                mPosition = position
                tickCount = 0

                // A move made by the timer arrives with isDeal false; the flag is reset and the
                // bar states are left to the runnable.
                if (!isDeal) {
                    isDeal = true
                    return
                }
                //向前翻页
                if (mPosition < lastPo) {
                    // On a backward swipe, auto mode stops, the new page's bar shows full and the
                    // page left is emptied; for example, moving from page 2 to 1 fills bar 1 and
                    // empties bar 2.
                    isInitRunnable = false
                    mProgressBarList.get(mPosition).progress = MAX_POSITION
                    mProgressBarList.get(0).progressDrawable = resources.getDrawable(R.drawable.drawable_main_progressbar)
                    mProgressBarList.get(lastPo).progress = START_POSITION
                }

                if (lastPo == 0) {
                    // Matches only when the reported position equals the list size, one past the
                    // last index; in that case every bar is filled.
                    if (objectBeanList.size == mPosition) {
                        isInitRunnable = false
                        for (item in mProgressBarList) {
                            item.progress = MAX_POSITION
                        }
                    }
                }

                //从尾部回到头部
                if (mPosition == 0 && lastPo == objectBeanList.size - 1) {
                    // On a wrap from the last page to the first, bar 0 shows full with its
                    // drawable reset and all other bars are emptied, after the backward block has
                    // already handled the same move.
                    isInitRunnable = false
                    for (i in mProgressBarList.indices) {
                        if (i == 0) {
                            mProgressBarList.get(i).progress = MAX_POSITION
                            mProgressBarList.get(i).progressDrawable = resources.getDrawable(R.drawable.drawable_main_progressbar)
                        } else {
                            mProgressBarList.get(i).progress = START_POSITION
                        }
                    }
                }


                //向后翻页
                if (mPosition > lastPo) {
                    // On a forward swipe, the page left and the new page both show full; tickCount
                    // was just reset, so it becomes MAX_POSITION. Example: with 3 items, going
                    // from 0 to 1 fills bars 0 and 1 and leaves bar 2 empty.
                    isInitRunnable = false
                    mProgressBarList.get(lastPo).progress = MAX_POSITION
                    mProgressBarList.get(mPosition).progress = MAX_POSITION
                    if(tickCount == 0){
                        tickCount = MAX_POSITION
                    }

                }

                // Applies the same reset as the wrap above, for a previous position equal to the
                // list size.
                if (mPosition == 0 && lastPo == objectBeanList.size) {
                    isInitRunnable = false
                    for (i in mProgressBarList.indices) {
                        if (i == 0) {
                            mProgressBarList.get(i).progress = MAX_POSITION
                        } else {
                            mProgressBarList.get(i).progress = START_POSITION
                        }
                    }
                }

                // A jump from the first page straight to the last runs after the forward block and
                // leaves every bar full.
                if (mPosition == objectBeanList.size - 1 && lastPo == 0) {
                    isInitRunnable = false
                    for (item in mProgressBarList) {
                        item.progress = MAX_POSITION
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        xBanner.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // A Gson round trip yields a separate copy, so setting hlxNews leaves the listed
                // entity unchanged.
                val item = initChangeData(objectBeanList[position])
                item.hlxNews = "1"
                if (isSHowMask) {
                    if (objectBeanList.size < position) {
                        return
                    }
                    // With the mask, NewsJumpUtils gets the first try. When it reports false, the
                    // click opens the system browser if outerLinkOpenType is "1", ends without
                    // navigating if contextType is "5", and otherwise stores two preferences and
                    // opens the in-app web page.
                    val jumpResult = NewsJumpUtils.jumpToTargePage(item)!!
                    if (!jumpResult){

                        if (!TextUtils.isEmpty(item.outerLinkOpenType)&&item.outerLinkOpenType=="1"){
                            NewsJumpUtils.openSystemWeb(item.url)
                            return
                        }

                        val service = ServiceManager.get(ShellService::class.java)
                        if ("5" == item.contextType) {
                            GsonUtils.toJson(objectBeanList[position])
                            return
                        }
                        XHLSPUtil.spu().put("ischangereplycount", true)
                        XHLSPUtil.spu().put("listdatatypeindex", position)
                        ServiceManager.get(WebService::class.java)?.startWebActivity(
                            ActivityUtils.getTopActivity(),
                            item,
                            WebViewIntentParam())
                    }
                } else {
                    // Without the mask there is no browser or preference handling; a false result
                    // goes straight to the in-app web page.
                    val jumpResult = NewsJumpUtils.jumpToTargePage(item)!!
                    if(!jumpResult){
                        ServiceManager.get(WebService::class.java)?.startWebActivity(
                            ActivityUtils.getTopActivity(),
                            item,
                            WebViewIntentParam())
                    }
                }
            }
        })
        xBanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {

            }
        })
        xBanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(
                banner: XBanner,
                model: Any,
                view: View,
                position: Int
            ) {
                // Both layouts passed to setBannerData are expected to contain ivBanner and
                // tvBanner.
                val ivBanner = view.findViewById<ImageView>(R.id.ivBanner)
                val tvBanner = view.findViewById<TextView>(R.id.tvBanner)

                val item = objectBeanList[position]


                // images holds comma-separated URLs and only the first is shown; a null or empty
                // field passes null to load.
                val lodeUrl =
                    if (!TextUtils.isEmpty(objectBeanList[position].images)) {
                        objectBeanList[position].images!!.split(Regex(",")).toTypedArray()[0]
                    } else {
                        null
                    }
                ivBanner.load(lodeUrl) {
                    placeholder = R.drawable.icon_default4x3
                }
                tvBanner.text = item.title
            }

        })
        // Page dots are hidden, since the bars show the position; the layout is then chosen by the
        // mask flag.
        xBanner.setPointsIsVisible(false)
        if(isSHowMask){
            xBanner.setBannerData(R.layout.rc_layout_recommend_banner,objectBeanList)
        }else{
            xBanner.setBannerData(R.layout.rc_layout_no_mask_banner,objectBeanList)
        }
    }

    /**
     * 传递数据处理
     */
    private fun initChangeData(objectBeanList: NewsEntity): NewsEntity {
        // Copies the entity through JSON, so a click handler can change the copy without touching
        // the list.
        val toJson = GsonUtils.toJson(objectBeanList)
        return GsonUtils.fromJson(toJson, NewsEntity::class.java)
    }


    companion object {
        /**
         * Sets the ticks per page at 100 ms each, about 3 s, and also the max of every bar.
         */
        private const val MAX_POSITION = 30
        /**
         * Declared as a var in the companion, so it is shared by every instance; setBannerAdapter
         * sets it to 0.
         */
        private var START_POSITION = 0
    }
}
