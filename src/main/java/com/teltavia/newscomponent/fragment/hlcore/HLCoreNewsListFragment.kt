/*
 * Shows a paged news list for one column with pull-to-refresh and load-more. onRefresh resets the
 * paging state, getDataList runs the request from getRequestMethod, and the results are filtered
 * and then either replace or extend the adapter's data. The last item's id is stored in lastId as
 * the cursor for the next page. The same screen can show an optional sign-in banner driven by
 * clicks, resume and bus events, and a themed background image that scrolls with the list.
 * Font-size changes found on resume or sent as events trigger a refresh.
 */
package com.teltavia.newscomponent.fragment.hlcore

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.ChangeTextSizeEntity
import com.teltavia.basecomponent.entity.component.LoginEventEntity
import com.teltavia.basecomponent.entity.component.SignSucceedEventEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.stringValueByMemberName
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.CqLivingNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.request.CQLivingApi
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.dbcomponent.manager.SettingManager
import com.teltavia.dbcomponent.entity.type.WebFontSize
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.rc.provider.NewsMarqueeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Pull-to-refresh comes from the swipe layout (OnRefreshListener), while paging comes from the
 * adapter's load-more module (OnLoadMoreListener).
 */
open class HLCoreNewsListFragment : BaseGenerateFragment(), OnLoadMoreListener, OnRefreshListener {

    open var mType = ""

    override var mCustomLayoutRes =  com.teltavia.basecomponent.R.layout.news_list_fragment_swp_rc_layout

    /**
     * Passed to onError in getDataList, so subclasses can turn off toasts for request failures.
     */
    private var isShowToast: Boolean = true

    open fun isShowToast(): Boolean = isShowToast

    open fun setShowToast(showToast: Boolean) {
        isShowToast = showToast
    }

    //这里加载更多数据的时候用
    var lastId = ""

    /**
     * Settings are cached on the first resume, and the font size seen then becomes the baseline
     * that later resumes compare against.
     */
    var shellSetting: SettingManager? = null
    private var shownFontSize: WebFontSize? = null

    /**
     * Resolved on first read from the "id" argument, falling back to Configs.appId. If the result
     * is empty, the lookup runs again on every access.
     */
    var appId: String = ""
        get() {
            if (field.isEmpty()) field = arguments?.getString("id", Configs.appId) ?: Configs.appId
            return field
        }

    val isShowSign: Boolean by lazy {
        arguments?.getBoolean("is_show_sign_ui", false) ?: false
    }

    /**
     * Registers this fragment as the load-more listener. A subclass that overrides this property
     * must do that itself, or onLoadMore is never called.
     */
    open val adapter: AllProviderMultiRcAdapter<NewsSupportEntity> by lazy {
        AllProviderMultiRcAdapter<NewsSupportEntity>(
            false,
            AllProviderMultiRcAdapter.Component.DEFAULT_NEWS
        )
            .apply { loadMoreModule.setOnLoadMoreListener(this@HLCoreNewsListFragment) }
    }

    /**
     * Lazy and nullable: every use goes through a safe call, so a layout without this view just
     * skips the background logic.
     */
    private val mSyncScrollBgImage by lazy {
        getRootView().findViewById<ImageView>(R.id.ivListSyncScrollBgImage)
    }

    internal val signUI: View? by lazy { F<View>(R.id.main_sign_layout) }

    protected val request: CQLivingApi by lazy { CqLivingNet.create(CQLivingApi::class.java) }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view?.id) {
            R.id.iv_sign_in -> {
                // The sign button does nothing unless the sign UI was enabled through arguments.
                // The sign callback's result decides whether the banner stays visible.
                if (isShowSign) {
                    XHLUserUtil.sign { isSigned ->
                        if (isSigned) {
                            signUI?.disappear()
                        } else {
                            signUI?.show()
                        }
                    }
                }
            }

            // Closing hides the banner without checking isShowSign.
            R.id.layer_sign_in_close_trigger -> {
                XHLUserUtil.signClose()
                signUI?.disappear()
            }
        }
    }

    open fun initView() {
        // Load-more is turned off on the swipe layout because paging is handled by the adapter's
        // load-more module. The swipe layout only handles refresh.
        mainSwp?.setEnableLoadMore(false)
        mainSwp?.setOnRefreshListener(this)
        mainRc?.apply {
            try {
                setItemViewCacheSize(20)
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                adapter = this@HLCoreNewsListFragment.adapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        loadListSyncBg()

        C(
            R.id.iv_sign_in,
            R.id.layer_sign_in_close_trigger
        )

        // The block restarts each time the view reaches RESUMED and is cancelled when it drops
        // below that state. On the first pass the stored and current font sizes are equal, so
        // nothing reloads. If the user changes the size elsewhere and comes back, the values
        // differ and loadData refreshes the list.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if(shellSetting == null)shellSetting = XHLDb.setting()
                if(shownFontSize == null)shownFontSize = shellSetting?.fontSize
                shellSetting?.run {
                    if(this@run.fontSize != shownFontSize){
                        shownFontSize = fontSize
                        loadData()
                    }
                }

                // The sign status is checked again on every resume. When the floating sign entry
                // is unavailable, the banner is hidden even if the user has not signed.
                if (isShowSign) {
                    if (XHLUserUtil.signFloatAvailable()) {
                        XHLUserUtil.getSignStatus { isSigned ->
                            if (isSigned) {
                                signUI?.disappear()
                            } else {
                                signUI?.show()
                            }
                        }
                    } else {
                        signUI?.disappear()
                    }
                }
            }
        }
    }

    /**
     * 加载列表的同步背景图
     */
    private fun loadListSyncBg() {
        // Two configuration sources. The compose theme matches against mColumnsInfo.id, while the
        // other branch uses relateColumnId as the map key.
        if (Configs.cqnewsCompose) {
            val themeConfigEntity = XHLThemeConfigUtil.themeConfigEntity

            // Both the image URL and the scope must be non-empty, or the image is hidden.
            if (TextUtils.isEmpty(themeConfigEntity.themeTopGradualBgImgTriplex)) {
                mSyncScrollBgImage?.disappear()
                return
            }

            if (TextUtils.isEmpty(themeConfigEntity.themeTopGradualBgImgScope)) {
                mSyncScrollBgImage?.disappear()
                return
            }

            // The scope is either a comma-separated list of column ids or a single id. For
            // example, a scope of "12,34" with column id "34" shows the image. return@forEach only
            // ends the current iteration, but containsThis can only go from false to true.
            if (themeConfigEntity.themeTopGradualBgImgScope.contains(",")) {
                var containsThis = false
                themeConfigEntity.themeTopGradualBgImgScope.split(",").forEach { columnId ->
                    if (columnId == mColumnsInfo?.id) {
                        containsThis = true
                        return@forEach
                    }
                }

                if (containsThis) {
                    mSyncScrollBgImage?.show()
                    mSyncScrollBgImage?.load(themeConfigEntity.themeTopGradualBgImgTriplex)
                    addScrollingImg(mainRc, Configs.isTopMargin, mSyncScrollBgImage)
                } else {
                    mSyncScrollBgImage?.disappear()
                }
            } else {
                if (themeConfigEntity.themeTopGradualBgImgScope == mColumnsInfo?.id) {
                    mSyncScrollBgImage?.show()
                    mSyncScrollBgImage?.load(themeConfigEntity.themeTopGradualBgImgTriplex)
                    addScrollingImg(mainRc, Configs.isTopMargin, mSyncScrollBgImage)
                } else {
                    mSyncScrollBgImage?.disappear()
                }
            }
        } else {
            if (NewsComponentConfigs.hlCoreNewsListSyncBgConfig.isNotEmpty()) {
                val configMap = NewsComponentConfigs.hlCoreNewsListSyncBgConfig
                // A null relateColumnId becomes an empty key, so such columns only match an entry
                // stored under an empty string.
                val bgUrlPair = configMap[(mColumnsInfo?.relateColumnId).orEmpty()]

                if (bgUrlPair == null) {
                    mSyncScrollBgImage?.disappear()
                } else {
                    mSyncScrollBgImage?.show()
                    // first is a URL loaded right away. second is handed to
                    // stringValueByMemberName on the theme config, and a non-empty result is
                    // loaded over it with the default as placeholder.
                    val default = bgUrlPair.first
                    val bgUrl = bgUrlPair.second
                    mSyncScrollBgImage?.load(default)
                    if (bgUrl.isNotEmpty()) {
                        XHLThemeConfigUtil.themeConfigEntity.stringValueByMemberName(bgUrl)
                            .run {
                                if (isNotEmpty()) {
                                    mSyncScrollBgImage?.load(this) { placeholder = default }
                                }
                            }
                    }
                    addScrollingImg(mainRc, Configs.isTopMargin, mSyncScrollBgImage)
                }
            } else {
                mSyncScrollBgImage?.disappear()
            }
        }
    }

    @Subscribe
    open fun onBusEventReceived(eventEntity: Any) {
        if (!isShowSign) {
            return
        }
        when (eventEntity) {
            is SignSucceedEventEntity -> {
                signUI?.disappear()
            }

            is LoginEventEntity -> {
                if (eventEntity.type == LoginEventEntity.Type.Login) {
                    XHLUserUtil.getSignStatus { isSigned ->
                        if (isSigned) {
                            signUI?.disappear()
                        } else {
                            signUI?.show()
                        }
                    }
                } else {
                    signUI?.show()
                }
            }
        }
    }

    /**
     * autoRefresh(200) starts the refresh animation after a 200 ms delay. That calls onRefresh,
     * which does the actual fetch.
     */
    override fun loadData() {
        super.loadData()
        mainSwp?.autoRefresh(200)
    }

    override fun initViewInOnViewCreated(rootView: View) {
        initView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 with an empty cursor makes getDataList replace the adapter data
        // instead of appending to it.
        pageRow = 1
        lastId = ""
        // 4152: item type of the marquee provider
        val provider = (adapter.getItemProvider(ProviderItemTypeConfigs.NewsComponent.IMPORTANT_NEWS_RUNNING) as? NewsMarqueeProvider<NewsSupportEntity>)
        // The marquee provider is flagged so that its content is reloaded along with the list.
        provider?.forceToRefresh = true
        getDataList()
    }

    /**
     * Subclasses override this to change the endpoint. isTopMargin is sent as true whenever the
     * app language is not Chinese.
     */
    open fun getRequestMethod(): Flow<CustomResponse<List<NewsSupportEntity>>> {
        return request.getNewsList(
            appId,
            mColumnsInfo?.relateColumnId,
            lastId = lastId,
            templateCode = mColumnsInfo?.templateCode,
            isTopMargin = !MultiLanguageUtil.get().checkLanguageIsChina()
        )
    }

    open fun getDataList() {
        // Entries with a null listViewCode are removed before dealSpecialData runs. If
        // response.data is null, neither block runs, and only onFinal settles the UI.
        lifecycleScope.launch(Dispatchers.Main) {
            getRequestMethod()
                .onSuccess { response ->
                    response.data?.toMutableList()?.let { received ->
                        received.removeIf { entity -> entity.listViewCode == null }
                        dealSpecialData(received)
                    }?.let {
                        // On page 1 an empty result clears the adapter. On later pages the results
                        // are appended.
                        if (pageRow == 1) {
                            if (it.isNotEmpty()) {
                                adapter.setNewInstance(it.toMutableList())
                            } else {
                                adapter.setNewInstance(null)
                            }
                        } else {
                            adapter.addData(it)
                        }

                        // An empty page ends load-more. Otherwise the page counter advances, for
                        // example from 1 to 2 after a first page of ten items.
                        if (it.isEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        } else {
                            ++pageRow
                            // The cursor comes from the unfiltered response, so it is still the id
                            // of the last item the server sent, even if that item was removed.
                            lastId = response.data?.lastOrNull()?.id ?: lastId
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
                .onError(isShowToast(), { adapter.loadMoreModule.loadMoreComplete() })
                .onFinal {
                    // Runs after success and after failure, so the swipe layout's refresh and
                    // load-more indicators are always stopped.
                    responseEnd()
                }
        }
    }

    open fun responseEnd() {
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /**
     * Hook for subclasses to reshape each page. Its result is what reaches the adapter.
     */
    protected open fun dealSpecialData(data: List<NewsSupportEntity>): List<NewsSupportEntity> = data

    override fun onLoadMore() {
        getDataList()
    }

    override fun onResume() {
        super.onResume()
        // Both values are global, so the first fragment to resume after a change records it. Other
        // list fragments then see no difference through this check.
        if (Configs.TEXT_SIZE != Configs.RECORD_TEXT_SIZE) {
            Configs.RECORD_TEXT_SIZE = Configs.TEXT_SIZE
            if (Configs.isSupportZoom) {
                mainSwp?.autoRefresh()
            }
        }
    }

    /**
     * 刷新文字大小
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTextSizeRefresh(textSize: ChangeTextSizeEntity) {
        // A refresh happens only if the event asks for one and zoom is supported.
        if (textSize.isNeedRefresh && Configs.isSupportZoom) {
            mainSwp?.autoRefresh()
        }
    }
}
