/*
 * Shows a paged list of audio news items under a banner header, and keeps each row's highlight in
 * step with a shared global radio controller. Pull-to-refresh clears the three paging cursors,
 * while load-more keeps them. Both then call getData, which requests a page, fills the banner from
 * carousel entries, replaces or appends list rows and saves the last row's id, online time and
 * sort number as the next cursor. Play, pause and completion callbacks registered in initView set
 * the selected flag of the row at the controller's current index, and onDestroy removes them
 * again.
 */
package com.teltavia.newscomponent.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.stx.xhb.androidx.XBanner
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioController
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsFMListFragment : BaseGenerateFragment(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Used as the label of each radio callback pair below.
     */
    val CALL_BACK_TAG = javaClass.simpleName

    override var mCustomLayoutRes: Int = R.layout.fragment_news_component_fm_list_layout

    /**
     * Inflated without a parent, and only once per fragment instance on first access.
     */
    val headView: View? by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.news_component_fm_header_layout, null)
    }

    val xBanner: XBanner? by lazy {
        headView?.findViewById(R.id.xBanner)
    }

    val adapter: AllProviderMultiRcAdapter<NewsEntity> by lazy {
        AllProviderMultiRcAdapter()
    }

    /**
     * Holds the carousel entries currently shown in the banner. The banner click compares this
     * list with the controller's radioData and then hands it to the controller as the playlist.
     */
    val xBannerData = mutableListOf<NewsEntity>()

    /**
     * Paging cursors taken from the last row of the previous page. A blank lastId marks a
     * first-page request, which makes getData replace the list instead of appending to it.
     */
    var lastId: String? = ""
    var lastOnlineTime: String? = ""
    var lastSortNo: String? = ""

    /**
     * Highlights the current row only when the controller's playlist looks like this list: same
     * size and same first id. For example, if the banner is playing 3 carousel items and the list
     * has 20 rows, the sizes differ and nothing is highlighted.
     */
    var playCallback: Pair<String, () -> Unit>? = CALL_BACK_TAG to {
        XHLGlobalRadioController.get()?.run {
            if (radioData?.size == adapter.data.size && radioData?.firstOrNull()?.id == adapter.data.firstOrNull()?.id){
                notifyItem(currentIndex, true)
            }
        }
    }

    /**
     * Unlike playCallback, pause and completion clear the flag without checking which playlist is
     * active.
     */
    var pauseCallback: Pair<String, () -> Unit>? = CALL_BACK_TAG to {
        XHLGlobalRadioController.get()?.run {
            notifyItem(currentIndex, false)
        }
    }

    var playOverCallback: Pair<String, () -> Unit>? = CALL_BACK_TAG to {
        XHLGlobalRadioController.get()?.run {
            notifyItem(currentIndex, false)
        }
    }

    /**
     * The !! calls hold because the callbacks are set to null only in onDestroy.
     */
    fun initView() {
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        initBanner()

        headView?.findViewById<View>(R.id.playAllLayer)?.setOnClickListener(this)
        headView?.let {
            adapter.addHeaderView(it)
        }

        mainRc?.adapter = adapter

        XHLGlobalRadioController.get()?.onCompleteList?.add(playOverCallback!!)
        XHLGlobalRadioController.get()?.onPlayList?.add(playCallback!!)
        XHLGlobalRadioController.get()?.onPauseList?.add(pauseCallback!!)
    }

    private fun initBanner() {
        // Rejects items without an audio URL. Otherwise it makes the banner list the controller's
        // playlist, restarts playback only when the index or the list changed, and then opens the
        // play detail page in every case.
        xBanner?.setOnItemClickListener { banner, model, view, position ->
            val nep = model as NewsEntity
            if (nep.audioUrl.isNullOrBlank()) {
                ToastUtils.showLong("播放失败, 请刷新试试")
                return@setOnItemClickListener
            }
            // This is computed before radioData is reassigned, because after the assignment the
            // two would always compare equal.
            var changeData =
                XHLGlobalRadioController.get()?.radioData != xBannerData
            XHLGlobalRadioController.get()?.radioData = xBannerData
            if (XHLGlobalRadioController.get()?.currentIndex != position || changeData){
                XHLGlobalRadioController.get()?.play(position, true)
            }
            Router.with(requireContext()).host("base")
                .path("base/fragment_generator_activity")
                .putSerializable("columnInfo", ColumnEntity().apply {
                    templateCode = "radiotv/radioforplaydetailfragment"
                })
                .forward()
        }

        xBanner?.loadImage { banner, model, view, position ->
            (view?.findViewById<ImageView>(com.teltavia.basecomponent.R.id.bannerImg))?.load((model as NewsEntity).images)
            (view?.findViewById<TextView>(com.teltavia.basecomponent.R.id.bannerTitleTv))?.text = (model as NewsEntity).title

        }
    }

    override fun loadData() {
        // Starts the refresh animation after a 200 ms delay, which leads to onRefresh and so to a
        // first-page request.
        mainSwp?.autoRefresh(200)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 下拉重刷电台数据
        lastId = ""
        lastOnlineTime = ""
        lastSortNo = ""
        getData()

    }

    @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 上滑加载新数据
        getData()
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    @SuppressLint("CheckResult")
    private fun getData() {

        lifecycleScope.launch(Dispatchers.Main) {

            requireActivity().showLoadingDialog()

            val params = HashMap<String, Any>()

            // Null cursors are sent as empty strings.
            params["lastId"] = this@NewsFMListFragment.lastId ?: ""
            params["isCarousel"] = true

            // Falls back to a fixed column id when no column info is set.
            params["columnId"] = mColumnsInfo?.relateColumnId ?: "38014"
            params["v"] = "4"
            params["lastSortNo"] = lastSortNo ?: ""
            params["lastOnlineTime"] = lastOnlineTime ?: ""

            val res = XHLNet.create(NewsRequest::class.java)
                .getNewsList(params)
                .onSuccessSimple {
                    // An empty carousel hides the banner only if nothing has been shown yet. A
                    // later page without carousels keeps the existing banner.
                    if (it.carousels.isNullOrEmpty()) {
                        if (xBannerData.isEmpty()){
                            xBanner?.visibility = View.GONE
                        }
                    }else {
                        xBanner?.visibility = View.VISIBLE
                        xBannerData.clear()
                        xBannerData.addAll(it.carousels!!)
                        xBanner?.setBannerData(
                            com.teltavia.basecomponent.R.layout.base_component_xbanner_style1_layout,
                            it.carousels!!
                        )
                    }

                    var list =
                        resetAudioUrl(it.news)
                    // The map is used only for its side effects: each row is tagged with the item
                    // type the adapter lays out.
                    list.map {
                        it.typeFromCode = false
                        it.rcItemType = ProviderItemTypeConfigs.NewsComponent.AUTO_PLAY_NEXT_AUDIO
                    }

                    // lastId is still blank only when onRefresh has just cleared it, so the whole
                    // list is replaced.
                    if (lastId.isNullOrBlank()) {
                        adapter.setNewInstance(list.toMutableList())
                    } else {
                        adapter.addData(list)
                    }
                    // Replaced or appended rows carry no selection. If something is playing, rows
                    // whose id matches the controller's current item are marked selected again.
                    XHLGlobalRadioController.get()?.run {
                        if (currentIndex != -1 && isPlayingNow()) {
                            // 重置是否播放中状态
                            adapter.data.filter {
                                it.id == getCurentItem()?.id
                            }.map {
                                it.isSelected = true
                            }
                        }
                    }
                    // An empty page leaves the cursors unchanged, so the next load-more sends the
                    // same request.
                    list.lastOrNull()?.let {
                        this@NewsFMListFragment.lastId = it?.id
                        this@NewsFMListFragment.lastOnlineTime = it?.onlineTime
                        this@NewsFMListFragment.lastSortNo = it?.sortNo
                    }
                }
                .onError()
            // responseEnd closes the loading dialog and ends whichever indicator is running,
            // refresh or load-more.
            res.onFinal {
                responseEnd()
            }
        }
    }

    /**
     * Builds a new list of the non-null items; a null input gives an empty list. Items whose
     * contextTypeOld is "4" get audioUrl copied from contentUrl. The result of mapNotNull is
     * discarded, because the rows are added through apply's receiver.
     */
    fun resetAudioUrl(list: List<NewsEntity>?): List<NewsEntity> {
        return mutableListOf<NewsEntity>().apply {
            list?.mapNotNull { news ->
                news ?: return@mapNotNull null
                if ("4" == news.contextTypeOld) {
                    news.audioUrl = news.contentUrl
                }
                add(news)
            }
        }
    }

    private fun responseEnd() {
        requireActivity().dismissLoadingDialog()
        mainSwp?.finishLoadMore()
        mainSwp?.finishRefresh()
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            // "Play all" hands the whole adapter list to the controller. It restarts from index 0
            // unless index 0 is already playing, and then highlights row 0 at once.
            R.id.playAllLayer -> {
                XHLGlobalRadioController.get()?.let {
                    it.radioData = adapter.data
                    if (it.currentIndex != 0 || !it.isPlayingNow()){
                        it.play(0, true)
                    }
                }
                notifyItem(0, true)
            }
        }

    }

    /**
     * index is a data index, and -1 (nothing playing) is ignored. The header count is added to get
     * the adapter position: index 2 with one header refreshes position 3.
     */
    fun notifyItem(index: Int, isSelected: Boolean) {
        if (index != -1) {
            adapter.data.getOrNull(index)?.let {
                it.isSelected = isSelected
            }
            adapter?.notifyItemChanged(
                index + adapter.headerLayoutCount
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each callback is removed with its index and then set to null, so the controller no
        // longer holds lambdas that capture this fragment.
        XHLGlobalRadioController.get()?.run {
            removeListener(0, pauseCallback)
            pauseCallback = null
            removeListener(1, playCallback)
            playCallback = null
            removeListener(2, playOverCallback)
            playOverCallback = null

        }
    }
}
