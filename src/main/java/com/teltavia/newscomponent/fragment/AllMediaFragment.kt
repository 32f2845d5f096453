/*
 * Shows a refreshable list that combines a mixed news list for the column's related column with
 * the all-media list for the column's template, plus an optional footer linking to an activity and
 * a special-topic recommendation. Each refresh runs getList, which clears the adapter and starts
 * both requests; each callback sets its done flag and calls generateRc. Only when both flags are
 * set is the shared list handed to the adapter and the refresh indicators stopped. Footer data is
 * requested separately when the footer is added, and the footer click handlers check the flags
 * those requests set.
 */
package com.teltavia.newscomponent.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.base.XHLBaseItemProvider
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.runSuspend
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.fragmentgenerator.FragmentLayoutResConfig
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.rc_provider.NewsVerticalMultipleItemProvider
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.ActIndexEntity
import com.teltavia.newscomponent.entity.ZTRecommednEntity
import com.teltavia.newscomponent.rc.provider.AllMediaProvider
import com.teltavia.newscomponent.request.NewsRequest
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *查看所有频道的fragment
 */
class AllMediaFragment : BaseGenerateFragment() {
    /**
     * Set only after the activity-index request succeeds; until then, taps on the footer's
     * activity image do nothing.
     */
    var actHasData = false
    private lateinit var footerView: View
    /**
     * These two flags are reset at the start of every getList, and generateRc publishes nothing
     * until both are true again.
     */
    var request1Done = false
    var request2Done = false
    /**
     * Set only when the recommended list holds an IDX_NEWS_SPECIAL entry; until then, taps on the
     * special-topic image do nothing.
     */
    var ztHasData = false
    override var mCustomLayoutRes = R.layout.fragment_all_media_layout
    /**
     * Put in front of the column name to build the all-media provider's title in generateRc.
     */
    var showTitlePrefix = StringUtils.getString(R.string.all_media_title_prefix)
    private val mAdapter by lazy {
        AllProviderMultiRcAdapter<NewsListEntity<XHLMultiRcItemEntity>>().apply {
            // If a custom layout is registered under the related column id's string form, the
            // all-media provider uses it instead of its default layout.
            FragmentLayoutResConfig.providerLayoutMap[mColumnsInfo?.relateColumnId.toString()]?.let { (getItemProvider(ProviderItemTypeConfigs.NewsComponent.ALL_MEDIA) as XHLBaseItemProvider<NewsListEntity<XHLMultiRcItemEntity>>).customLayoutRes = it }
            // The LIST_NEWS code matches the listViewCode given to the mixed-news entry in
            // getList, so that entry renders with this provider.
            addItemProvider(NewsVerticalMultipleItemProvider(ProviderItemTypeConfigs.NewsComponent.VERTICAL_NEWS_LIST, "LIST_NEWS"))
        }
    }
    val request by lazy { XHLNet.create(NewsRequest::class.java) }
    val headerRequest by lazy { XHLNet.create(BaseRequest::class.java) }


    var mutableList = mutableListOf<XHLMultiRcItemEntity>()
    private var mHeaderImgClickable = true
    var actNewsEntity = ActIndexEntity()
    var ztNewsEntity = ZTRecommednEntity()


    /**
     * The delayed auto refresh triggers the refresh listener set in initViewInOnViewCreated, which
     * runs getList.
     */
    override fun loadData() {
        mainSwp?.autoRefresh(200)
    }


    private fun getList() {
        lifecycleScope.launch(Dispatchers.Main) {
            request1Done = false
            request2Done = false
            // Both callbacks append to this one list, and whichever finishes second publishes it.
            // For example, if all-media returns first, generateRc does nothing; when mixed news
            // returns, its entry is added and both are shown.
            val list = mutableListOf<NewsListEntity<XHLMultiRcItemEntity>>()
            (mainRc?.adapter as? BaseRcAdapter<*, *>)?.data?.clear()
            // With no related column id, the mixed-news request is skipped and counted as done at
            // once, so only the all-media response gates publishing.
            if (!mColumnsInfo?.relateColumnId.isNullOrBlank()) {
                headerRequest.getMixNewsList(mColumnsInfo?.relateColumnId.orEmpty()).onSuccessSimple { entity ->
                    runSuspend(context?.getImplActivity() as? FragmentActivity, dispather = Dispatchers.Main) {
                        request1Done = true
                        entity?.dataList?.forEach {
                            it.typeFromCode = true
                            // Items with no column id or name take the current column's values
                            // before configToChild passes settings down to their children.
                            it.columnId = it.columnId ?: mColumnsInfo?.relateColumnId
                            it.columnName = it.columnName ?: mColumnsInfo?.name
                            it.configToChild()
                            it.getChildDict(lifecycleScope)
                        }
                        // The whole mixed list is wrapped in a single LIST_NEWS entry, so it forms
                        // one block in the adapter.
                        val newsVerticalEntity = NewsListEntity<XHLMultiRcItemEntity>()
                        newsVerticalEntity.listViewCode = "LIST_NEWS"
                        newsVerticalEntity.typeFromCode = true
                        newsVerticalEntity.`object` = entity?.dataList

                        list.add(newsVerticalEntity)
                        generateRc(list)
                    }
                }.onErrorFull(false) { _, _, _ ->
                    request1Done = true
                }.onFinal {

                }
            }else{
                request1Done = true
            }
            request.getAllMediaList(mColumnsInfo?.templateCode).onSuccessSimple {
                request2Done = true
                // An empty response adds no entry, but generateRc still runs so the refresh can
                // finish.
                if (it.dataList.isNotEmpty()) {
                    val entity = NewsListEntity<XHLMultiRcItemEntity>()
                    entity.typeFromCode = true
                    entity.`object` = it.dataList.toMutableList()
                    entity.listViewCode = "ALL_MEDIA"
                    // When this flag is set, the all-media entry is always first, even if the
                    // mixed-news entry is already in the list. When it is not set, the order
                    // follows which response arrives first.
                    if (NewsComponentConfigs.ALLMEDIAFRAGMENT_NEWS_BOTTOM) {
                        list.add(0, entity)
                    } else {
                        list.add(entity)
                    }
                }
                generateRc(list)
            }.onError {
                request2Done = true
                generateRc(list)
            }.onFinal {

            }

        }
    }

    /**
     * Both indicators are finished because this one path ends a refresh and a load-more alike.
     */
    private fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    fun generateRc(tempData: MutableList<NewsListEntity<XHLMultiRcItemEntity>>) {
        if (request1Done && request2Done) {
            mAdapter.setNewInstance(tempData)
            responseEnd()
            // The title is set after the new data is applied, as prefix plus column name.
            mAdapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.ALL_MEDIA)?.let {
                (it as AllMediaProvider<NewsListEntity<XHLMultiRcItemEntity>>).titleStr = "${showTitlePrefix}${mColumnsInfo?.name}"
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        lifecycleScope.launch(Dispatchers.Main) {
            getList()
        }

    }

    /**
     * The adapter and refresh listener are attached here, so the refresh started by loadData
     * reaches onRefresh.
     */
    override fun initViewInOnViewCreated(rootView: View) {
        mainRc?.adapter = mAdapter
        mainSwp?.setOnRefreshListener(this)


        rootView.stringTag(R.id.tagAllMediaHeaderImgClickable) {
            // Kotlin's toBoolean gives true only for the text "true", ignoring case; any other tag
            // value turns clicks off.
            mHeaderImgClickable = this.toBoolean()
        }



        initAllMediaHeader(mutableList)
        // The footer's data requests start only inside addFooter, so they never run when this flag
        // is off.
        if (NewsComponentConfigs.ALL_MEDIA_FOOTER) addFooter()
    }

    private fun initAllMediaHeader(list: MutableList<XHLMultiRcItemEntity>) {
        if (NewsComponentConfigs.ALL_MEDIA_HEADER) {

        }
    }


    private fun addFooter() {
        // The root view supplies layout parameters without attaching the footer, which the adapter
        // adds as its footer view below.
        footerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_rc_footer_all_media, (getRootView() as ViewGroup?), false).apply {
            findViewById<View>(R.id.iv_act)?.setOnClickListener {
                // Opens the activity entry in the web screen with the top bar titled and both the
                // share button and bottom bar hidden.
                if (actHasData) this.startWebActivity(actNewsEntity, WebViewIntentParam.of {
                    hideTopBar = false
                    titleTop = actNewsEntity.title ?: ""
                    hideTopShareButton = true
                    hideBottomBar = true
                })
            }
            findViewById<View>(R.id.iv_act_more)?.setOnClickListener {
                // Opens the generic fragment activity with a column built on the spot for the
                // ACTIVITY_PLF template.
                Router.with().hostAndPath("base/fragment_generator_activity")
                    .putSerializable("columnInfo", ColumnEntity().apply {
                        templateCode = "ACTIVITY_PLF"
                        name = "活动"
                    }).forward()
            }
            findViewById<View>(R.id.iv_zt)?.setOnClickListener {
                // The recommended special-topic entity itself is passed as the column info.
                if (ztHasData) Router.with().hostAndPath("base/fragment_generator_activity")
                    .putSerializable("columnInfo", ztNewsEntity).forward()
            }
        }
        mAdapter.addFooterView(footerView)

        getActIndex()
        getRecommended()
    }

    private fun getActIndex() {
        lifecycleScope.launch {
            // The response id fills both id and informationId on the entity opened by the footer.
            request.getActIndex(Configs.appId).onSuccessSimple {
                actHasData = true
                actNewsEntity.id = it.id
                actNewsEntity.informationId = it.id
                actNewsEntity.images = it.imageUrl
                actNewsEntity.url = it.url
                actNewsEntity.sourceType = it.sourceType
                actNewsEntity.shareUrl = it.shareUrl
                actNewsEntity.synopsis = it.synopsis
                actNewsEntity.title = it.title
                actNewsEntity.detailViewType = it.detailViewType
            }.onError(false).onFinal {

            }
        }
    }

    private fun getRecommended() {
        lifecycleScope.launch {
            request.getRecommended(Configs.appId).onSuccessSimple {
                if (!it.dataList.isNullOrEmpty()) {
                    for (entity in it.dataList) {
                        // Only the first IDX_NEWS_SPECIAL entry is kept; the loop stops there.
                        if ("IDX_NEWS_SPECIAL" == entity.recommendCode) {
                            ztNewsEntity = entity
                            ztHasData = true
                            break
                        }
                    }
                }
            }.onError(false).onFinal {

            }
        }
    }
}
