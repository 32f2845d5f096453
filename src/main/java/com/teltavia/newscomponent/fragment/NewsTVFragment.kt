/*
 * Shows today's TV program schedule as a vertical timeline list and plays the live stream in an
 * embedded video view. When the view is created it registers the play button click and launches
 * two independent coroutine requests. One stores the stream address in m3u8Url; the other fills
 * programList, builds the adapter and scrolls to the airing program. Playback starts only when the
 * play button or a row's live icon is tapped. At that moment it reads m3u8Url, so a tap before
 * that request succeeds shows playGroup instead. onResume and onPause are forwarded to the video
 * view.
 */
package com.teltavia.newscomponent.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.videoview.XHLVideoView
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.TodayListDataEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
*   电视节目单和视频播放
*/
class NewsTVFragment : BaseFragment(), View.OnClickListener {

    /**
     * Each lazy lookup runs once on first access and keeps its result, so a value read while the
     * fragment has no view stays null afterwards.
     */
    private val noDataParentLayout by lazy { view?.findViewById<ConstraintLayout>(R.id.noDataParentLayout) }
    private val recyclerViewTV by lazy { view?.findViewById<RecyclerView>(R.id.recyclerViewTV) }
    private val playGroup by lazy { view?.findViewById<Group>(R.id.playGroup) }
    private val videoPlayer by lazy { view?.findViewById<XHLVideoView>(R.id.videoPlayer) }
    private var programAdapter: ProgramAdapter? = null
    /**
     * Backing list handed to ProgramAdapter; getProgramList only appends to it.
     */
    private var programList: MutableList<TodayListDataEntity> = mutableListOf()//节目列表
    /**
     * Stays empty until getVideoPlaying succeeds; getVideoUrlAndPlay treats empty as no stream
     * available.
     */
    private var m3u8Url = ""//播放地址

    private var linearLayoutManager: LinearLayoutManager? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_tv_list
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        rootView.onClick(R.id.play_tv, this)
        // The two requests are not ordered against each other, so the list can appear before or
        // after the stream address is known.
        getVideoPlaying()
        getProgramList()
    }

    //获取正在播放的视频地址
    private fun getVideoPlaying() {
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(NewsRequest::class.java)
                .getVideoPlaying(Configs.appId, "2")
                .onSuccessSimple {
                    // Only the first channel of the first data entry is used; if any level is null
                    // or empty, m3u8Url keeps its previous value.
                    it.dataList?.firstOrNull()?.radioOrTelevisions?.let { radioOrTelevision ->
                        radioOrTelevision.firstOrNull()?.let { channel ->
                            m3u8Url = channel.url.alternative("")
                        }
                    }
                }.onError().onFinal { }
        }
    }

    //获取今日节目单
    private fun getProgramList() {
        val userInfo = XHLUserUtil.getUserInfo()
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(NewsRequest::class.java)
                .getTodayList(Configs.appId, userInfo.token, userInfo.token)
                .onSuccessSimple {
                    // A non-empty schedule hides the no-data layout and builds the list; an empty
                    // one shows the no-data layout and leaves the list unset.
                    if (it.size > 0) {
                        noDataParentLayout?.isVisible = false
                        // The first row hides its upper connector and the last row its lower one,
                        // so the timeline line stops at both ends; a single program hides both.
                        it[0].topLineShow = false
                        it[it.size - 1].bottomLineShow = false
                        programList.addAll(it)
                        programAdapter =
                            ProgramAdapter(R.layout.item_layout_program, programList)
                        linearLayoutManager = LinearLayoutManager(requireActivity())
                        recyclerViewTV?.layoutManager = linearLayoutManager
                        recyclerViewTV?.adapter = programAdapter
                        // Scrolls to each program with status "1" in turn, so the last match wins.
                        // For statuses "0","1","0" it scrolls to index 1; with no match the list
                        // stays at the top.
                        programList.forEachIndexed { index, value ->
                            if (value.programStatus == "1") {
                                linearLayoutManager?.scrollToPosition(index)
                            }
                        }
                    } else {
                        noDataParentLayout?.isVisible = true
                    }
                }.onError().onFinal { }
        }
    }

    //节目表的adapter
    inner class ProgramAdapter(layoutResId: Int, data: MutableList<TodayListDataEntity>) :
        BaseQuickAdapter<TodayListDataEntity, BaseViewHolder>(layoutResId, data) {
        /**
         * Rows are recycled, so both branches set the typeface, status icon visibility, background
         * and dot, and no style from an earlier item carries over.
         */
        override fun convert(helper: BaseViewHolder, item: TodayListDataEntity) {
            val ivLivingStatues = helper.getView<ImageView>(R.id.ivLivingStatues)//状态图标
            val timeTv = helper.getView<TextView>(R.id.step_tv_time)//时间
            val textContent = helper.getView<TextView>(R.id.step_tv_des)//名称
            val tvTopLine = helper.getView<View>(R.id.tvTopLine)//竖线topLine
            val tvLine = helper.getView<View>(R.id.tvLine)//竖线bottomLine
            // INVISIBLE rather than GONE keeps the connector's space, so the dots stay aligned
            // across rows.
            if (item.topLineShow) tvTopLine.visibility = View.VISIBLE else tvTopLine.visibility =
                View.INVISIBLE
            if (item.bottomLineShow) tvLine.visibility = View.VISIBLE else tvLine.visibility =
                View.INVISIBLE
            val rlCenter = helper.getView<RelativeLayout>(R.id.rlCenter)//整段背景
            val ivDot = helper.getView<ImageView>(R.id.ivDot)//圆点
            helper.setText(R.id.step_tv_time, item.programStartTime)
            helper.setText(R.id.step_tv_des, item.programName)
            // Status "1" marks the airing program, which gets bold text, the live icon loaded
            // through Glide, a highlighted background and a tap that starts playback.
            if (item.programStatus == "1") {
                timeTv.typeface = Typeface.DEFAULT_BOLD
                textContent.typeface = Typeface.DEFAULT_BOLD
                ivLivingStatues.visibility = View.VISIBLE
                Glide.with(this@NewsTVFragment.requireActivity())
                    .load(R.drawable.icon_living_statues_living)
                    .into(ivLivingStatues)
                ivDot.load(R.drawable.icon_item_is_living)

                rlCenter.setBackgroundResource(R.drawable.shape_solid_f4f4f4_20)

                ivLivingStatues.setOnClickListener {
                    getVideoUrlAndPlay()
                }
            } else {
                timeTv.typeface = Typeface.SANS_SERIF
                textContent.typeface = Typeface.SANS_SERIF
                ivLivingStatues.visibility = View.GONE
                rlCenter.setBackgroundColor(
                    ContextCompat.getColor(
                        this@NewsTVFragment.requireActivity(),
                        com.teltavia.basecomponent.R.color.color_white
                    )
                )
                ivDot.load(R.drawable.icon_item_no_living)
            }
        }

    }

    //有播放地址时播放，否则显示播放入口
    fun getVideoUrlAndPlay() {
        // A known address hides the play entry group and starts the stream; an empty one shows the
        // group so the user can retry with the play button.
        if (m3u8Url.isNotEmpty()) {
            playGroup?.isVisible = false
            videoPlayer?.setVideoUrlHasCover(
                m3u8Url.alternative(""),
                true,
                requireActivity().getString(com.teltavia.basecomponent.R.drawable.icon_default4x3),
                ""
            )
            videoPlayer?.startPlay()
        } else {
            playGroup?.isVisible = true
        }
    }


    override fun onClick(view: View) {
        super.onClick(view)
        // Only the play button is handled here; other ids are left to the base class call above.
        when (view?.id) {
            R.id.play_tv -> {
                getVideoUrlAndPlay()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes and pauses playback together with the fragment so the stream does not keep
        // playing in the background.
        videoPlayer?.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer?.onVideoPause()
    }
}
