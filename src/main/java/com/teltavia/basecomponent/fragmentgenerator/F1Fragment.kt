/*
 * Hosts a ViewPager2 of child columns and decides, for the selected page, which floating extras to
 * show: the sign-in layer, the civilized-practice entry, the activity popup and the double-net
 * entrance. The page-change callback is registered when the view is created and unregistered in
 * onDestroyView; on each selection it records the position and resolves the sign column's index
 * from mChooseColumnsId. It then toggles the extras. EventBus events for sign success,
 * login/logout and sign prediction re-run the same checks on the UI thread, reading the recorded
 * position. onClick sends taps to web pages, the QR scanner, the channel manager, search or
 * sign-in.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.ChangeTextSizeEntity
import com.teltavia.basecomponent.entity.component.LoginEventEntity
import com.teltavia.basecomponent.entity.component.SignPredictionEventEntity
import com.teltavia.basecomponent.entity.component.SignSucceedEventEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.grayOperate
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.service.doublenet.DoubleNetService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.basecomponent.view.f1topview.F1TopView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.dbcomponent.extension.popDataInfo
import com.xiaojinzi.component.forwardForIntentAndResultCodeMatch
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.CallbackAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Column-level home fragment whose selected page, compared with showSignFragmentIndex, controls
 * all extra widgets; subclasses can override parentCode, mChooseColumnsId and the sign hooks.
 */
open class F1Fragment : ChildLevelFragment() {


    /**
     * Set once the user taps the popup's close button; showAct checks it, so the popup stays
     * hidden for the rest of this fragment instance.
     */
    private var isClosed = false


    //<editor-fold desc="对外可见">

    /**
     * 父栏目id code
     */
    open val parentCode: String? by lazy { mColumnsInfo?.relateColumnId }

    /**
     * 允许被配置的栏目,<br/>
     * 默认会展示签到功能, 需要指定选中这个[F1Fragment], 才会展示签到功能
     */
    var showSignFragmentIndex = -1
        get() {
            // Falls back lazily to focusIndex on first read. Example: focusIndex 2 sets field to 2
            // and mChooseColumnsId to mListColumns[2].relateColumnId, so later selections are
            // resolved by column id. If focusIndex is -1 the field stays -1 and the fallback runs
            // again on the next read.
            if (field == -1) {
                field = focusIndex
                if (focusIndex != -1) {
                    mChooseColumnsId =
                            mListColumns[field].relateColumnId.toString()
                }
            }
            return field
        }

    @Deprecated("这个方法默认被传入的选中fragment的索引替代了, 以后可以不设置")
    /**
     * 老版本的初始化让签到展示的栏目
     */
    open fun setFirstShowSign(columnsId: String) {
        // Only stores the id; because mChooseColumnsId is then non-empty, the next page selection
        // turns it into an index through columnsChangePosition.
        mChooseColumnsId = columnsId
    }

    open fun defaultShowSignFragmentColumns(): List<String> = arrayListOf()

    //</editor-fold>

    //<editor-fold desc="组件视图">

    internal val signUI: View? by lazy { getRootView().findViewById<View>(R.id.main_sign_layout) }
    internal val civilizedPractice: View? by lazy { getRootView().findViewById<View>(R.id.iv_civilized_practice) }
    private val ivAct: ImageView? by lazy { getRootView().findViewById<ImageView>(R.id.iv_act) }
    private val layerAct: View? by lazy { getRootView().findViewById<View>(R.id.layer_act) }
    private val ivActClose: View? by lazy { getRootView().findViewById<View>(R.id.iv_act_close) }

    /**
     * Lazy lookup that yields null when the layout lacks this id, which is why every use goes
     * through ?.
     */
    private val mIvDoubleNetEntrance: View? by lazy { getRootView().findViewById<View>(R.id.ivDoubleNet) }

    //</editor-fold>

    /**
     * 记录当前滑动的索引
     */
    internal var mF1RecordChoosePosition = -1

    /**
     * 切换到签到所在栏目 / 离开签到所在栏目时的回调
     */
    var selectedCallback = {}
    /**
     * Default to no-op lambdas; onPageSelected calls exactly one of them per selection.
     */
    var unSelectedCallback = {}

    /**
     * 持有ViewPage 滑动回调监听
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored first because the EventBus handlers and checkDoubleNetConfigs index
                // mListColumns with this position.
                mF1RecordChoosePosition = position

                /**
                 * 指定了签到栏目id时, 重新计算签到栏目的索引
                 */
                if (mChooseColumnsId.isNotEmpty()) {
                    // Looks the column up by id, so the sign index follows the column even if its
                    // position in mListColumns changes.
                    columnsChangePosition()
                }
                // The sign layer needs both the float to be available and the selected page to be
                // the sign column; any other case hides it.
                if (XHLUserUtil.signFloatAvailable() && showSignFragmentIndex == position)
                    signUI?.show()
                else
                    signUI?.disappear()
                if (showSignFragmentIndex == position) {
                    selectedCallback()
                    civilizedPractice?.show()
                    showAct()
                }
                else {
                    unSelectedCallback()
                    civilizedPractice?.disappear()
                    hideAct()
                }

                // Re-evaluated on every selection because the entrance is shown only on the sign
                // column.
                checkDoubleNetConfigs(position)
            }
        }
    }

    override var mCustomLayoutRes = R.layout.f1_fragment_layout

    open var mChooseColumnsId: String = ""


    /**
     * 切换position,调整签到是否显示
     */
    internal fun columnsChangePosition() {
        // Scans every column; return@forEachIndexed only moves on to the next element, so with
        // duplicate ids the last match wins, and with no match the index keeps its previous value.
        mListColumns.forEachIndexed { index, columnInfoEntity ->

            if (columnInfoEntity.relateColumnId == mChooseColumnsId) {
                showSignFragmentIndex = index
                return@forEachIndexed
            }
        }
    }

    //<editor-fold desc="活动弹窗">
    internal fun showAct() {
        // Shows the popup only when the stored popup image URL is non-empty, loading it with the
        // 4x3 default placeholder.
        if (isClosed) return
        XHLDb.popDataInfo().unique.popImgUrl.ifNotEmpty {
            ivAct?.load(it) {
                placeholder = R.drawable.icon_default4x3
            }
            layerAct?.show()
        }
    }

    internal fun hideAct() {
        // Copied to a local so the null check smart-casts; the isShown test skips hiding a layer
        // that is already hidden.
        val layerAct = layerAct
        if (layerAct != null && layerAct.isShown) {
            layerAct.disappear()
        }
    }
    //</editor-fold>

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // Every listed view uses this fragment as its listener; ids missing from the layout give
        // null and are skipped.
        listOf(
                R.id.idScanImageView,
                R.id.chooseColumnView,
                R.id.themeHomeSearchBgParent,
                R.id.iv_sign_in,
                R.id.layer_sign_in_close_trigger,
                R.id.iv_civilized_practice,
                R.id.ivDoubleNet,
                R.id.layer_act,
                R.id.iv_act_close).forEach { rootView.findViewById<View>(it)?.setOnClickListener(this) }
        // Paired with the unregister in onDestroyView so the lazy callback object is not left on
        // the pager.
        childLevelVp?.registerOnPageChangeCallback(pageChangeCallback)
        // Initial sign-layer state: the status callback hides the layer on true and shows it on
        // false; with the float unavailable it is simply hidden.
        if (XHLUserUtil.signFloatAvailable()) XHLUserUtil.getSignStatus { if (it) signUI?.disappear() else signUI?.show() }
        else signUI?.disappear()

        //把搜索列表的排列样式参数传给顶部视图
        view?.findViewById<F1TopView>(R.id.topView)?.setSearchSerializable(arguments?.getSerializable("search_activty_sort_arr"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childLevelVp?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun eventBusRegisterAutomatically(): Boolean = true

    /**
     * First menu entry from the database, or null when the menu list is empty.
     */
    override fun columnInfoWithin(): ColumnInfoEntity? {
        return XHLDb.columnInfo().menuList.getOrNull(0)
    }

    @Subscribe
    fun onBusEventReceived(eventEntity: Any) {
        // Switched to the UI thread because the views are touched and events may be posted from
        // other threads.
        runOnUiThread {
            when (eventEntity) {
                is SignSucceedEventEntity -> {
                    signUI?.disappear()
                    checkDoubleNetConfigs(mF1RecordChoosePosition)
                }
                is LoginEventEntity -> {
                    // On login, the sign status is fetched and the layer changes only if the
                    // recorded page is the sign column. Otherwise (logout), the layer follows
                    // signFloatAvailable on the sign column and is hidden elsewhere; with no
                    // recorded page (-1) it is left as is.
                    if (eventEntity.type == LoginEventEntity.Type.Login)
                        XHLUserUtil.getSignStatus {
                            // The -1 check must come first, or mListColumns[-1] would throw.
                            if (mF1RecordChoosePosition != -1 && mListColumns[mF1RecordChoosePosition].relateColumnId == mChooseColumnsId) {
                                if (it)
                                    signUI?.disappear()
                                else
                                    signUI?.show()
                            }
                        }
                    else {
                        if (mF1RecordChoosePosition != -1) {
                            if (mListColumns[mF1RecordChoosePosition].relateColumnId == mChooseColumnsId){
                                if(XHLUserUtil.signFloatAvailable()) signUI?.show() else signUI?.disappear()
                            }
                            else signUI?.disappear()
                        }
                    }
                    // The double-net entrance depends on login state, so it is rechecked after
                    // either branch.
                    checkDoubleNetConfigs(mF1RecordChoosePosition)
                }
                is SignPredictionEventEntity -> {
                    XHLUserUtil.getSignStatus {
                        if (mF1RecordChoosePosition != -1 && mListColumns[mF1RecordChoosePosition].relateColumnId == mChooseColumnsId) {
                            if (it)
                                signUI?.disappear()
                            else
                                signUI?.show()
                        }
                    }
                    checkDoubleNetConfigs(mF1RecordChoosePosition)
                }
            }
        }
    }

    internal fun checkDoubleNetConfigs(position: Int) {
        // If any of the three conditions fails, the entrance is hidden and the service is not
        // queried.
        if (!Configs.isOpenDoubleNet || !NetworkUtils.isConnected() || !XHLUserUtil.isLogin()) {
            mIvDoubleNetEntrance?.disappear()
            return
        }
        // The success callback compares the position captured at call time with the sign index and
        // shows the entrance only when they match and the status is true. The failure callback
        // hides it. If no service is registered, the entrance keeps its current state.
        ServiceManager.get(DoubleNetService::class.java)
                ?.getUserGridStatus(requireActivity(), {
                    if (showSignFragmentIndex == position && it) {
                        mIvDoubleNetEntrance?.show()
                    } else {
                        mIvDoubleNetEntrance?.disappear()
                    }
                }, {
                    mIvDoubleNetEntrance?.disappear()
                }, "INDEX_PAGE")
    }

    override fun onResume() {
        super.onResume()
        // Applies the gray filter to the whole root view when the flag is set.
        if (Configs.IS_SHOW_GRAY_PAGE_INDEX) {
            getRootView().grayOperate()
        }
        XHLThemeConfigUtil.changeView(getRootView(), R.id.childLevelTab)
        // The recorded size is updated even when zoom is unsupported, so a later change of
        // isSupportZoom alone posts nothing until TEXT_SIZE changes again.
        if (Configs.TEXT_SIZE != Configs.RECORD_TEXT_SIZE) {
            Configs.RECORD_TEXT_SIZE = Configs.TEXT_SIZE
            if (Configs.isSupportZoom) EventBus.getDefault().post(ChangeTextSizeEntity(true))
        }
    }

    override fun themeConfigEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_act_close -> {
                layerAct?.disappear()
                // Prevents showAct from bringing the popup back on later page selections.
                isClosed = true
            }
            // Opens the stored popup link with the share button and bottom bar hidden and an empty
            // title.
            R.id.layer_act -> ServiceManager.get(WebService::class.java)?.startWebActivity(requireContext(), NewsEntity.of { url = XHLDb.popDataInfo().unique.popLinkUrl }, WebViewIntentParam.of {
                hideTopBar = false
                titleTop = ""
                hideBackButton = false
                hideTopShareButton = true
                hideBottomBar = true
            })
            // Scanning starts only after camera permission is granted; the decoded text is read
            // from the result intent, and a missing extra becomes an empty string.
            R.id.idScanImageView -> XHLPermissionManager.request(PermissionType.Camera) {
                Router.with(this@F1Fragment)
                        .host("qr").path("CaptureActivity")
                        .requestCodeRandom()
                        .forwardForIntentAndResultCodeMatch {
                            val qrCodeStr: String =
                                    it.getStringExtra("CaptureActivity.qrDecoded")
                                            ?: ""
                            if (qrCodeStr.startsWith("http://") || qrCodeStr.startsWith("https://")) {
                                ServiceManager.get(WebService::class.java)?.startWebActivity(requireContext(), NewsEntity.of { url = qrCodeStr }, WebViewIntentParam.of {
                                    hideTopBar = false
                                    titleTop = "扫一扫"
                                    hideBackButton = false
                                    hideTopShareButton = true
                                    hideBottomBar = true
                                })
                            } else {
                                this@F1Fragment.toast(qrCodeStr)
                            }
                        }
            }
            // The editable-column count is parsed from a string resource; when the channel screen
            // returns a matching result, loadData reloads the columns.
            R.id.chooseColumnView -> {
                // 显示频道选择界面(频道管理)
                Router.with(this@F1Fragment)
                        .hostAndPath("base/channelactivity")
                        .putString("parentCode", parentCode)
                        .putInt("index", StringUtils.getString(R.string.default_cant_modify_column_count).toInt())
                        .requestCodeRandom()
                        .forwardForResultCodeMatch(object : CallbackAdapter() {
                            override fun onSuccess(result: RouterResult) {
                                super.onSuccess(result)
                                loadData()
                            }
                        })
            }
            R.id.themeHomeSearchBgParent -> {
                // Passes on the same search sort arguments that were handed to the top view.
                Router.with(requireActivity())
                        .host("news")
                        .path("news/searchnewswithighlightactivity")
                        .putSerializable("search_activty_sort_arr", arguments?.getSerializable("search_activty_sort_arr"))
                        .forward()
            }
            R.id.layer_sign_in_close_trigger -> {
                // Calls signClose and then hides the layer right away.
                XHLUserUtil.signClose()
                signUI?.disappear()
            }
            // As with the initial status check, true hides the layer and false keeps it visible.
            R.id.iv_sign_in -> XHLUserUtil.sign {
                if (it)
                    signUI?.disappear()
                else
                    signUI?.show()
            }
            // Opens the configured civilized-practice URL with the localized title and sharing
            // hidden.
            R.id.iv_civilized_practice -> ServiceManager.get(WebService::class.java)?.startWebActivity(requireContext(), NewsEntity.of { url = Configs.CIVILIZED_PRACTICE_URL }, WebViewIntentParam.of {
                hideTopBar = false
                titleTop = getString(R.string.base_civilized_practice_title)
                hideBackButton = false
                hideTopShareButton = true
                hideBottomBar = true
            })
            R.id.ivDoubleNet -> {
                // Opens the double-net posting screen with no extra parameters.
                Router.with(this).host("doublenet").path("doublenet/MessagePostPlatformActivity").forward()
            }
        }
    }
}
