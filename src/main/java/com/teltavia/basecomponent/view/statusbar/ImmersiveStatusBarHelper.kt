/*
 * Fits a Fragment's or Activity's root view under a see-through status bar and picks light or dark
 * status-bar icons for it. A setup factory builds the helper, attaches a lifecycle observer and
 * runs the fitting once. The fitting adds status-bar height to views named in the root's tags, or
 * lets a fitting XHLTopBar at the top of the screen take it, or pads the root view. It then picks
 * the icon mode from a background color or palette. mHeightInfo records how height was added so
 * removeHeight can undo it, and mStatusBarLightMode holds the last mode so onResume can apply it
 * again.
 */
package com.teltavia.basecomponent.view.statusbar

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.palette.graphics.Palette
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.addStatusBarHeightMargin as addViewStatusBarHeightMargin
import com.teltavia.basecomponent.extension.addStatusBarHeightPadding
import com.teltavia.basecomponent.extension.backgroundPalette
import com.teltavia.basecomponent.extension.changeAlpha
import com.teltavia.basecomponent.extension.idResId
import com.teltavia.basecomponent.extension.isAtTopOfScreen
import com.teltavia.basecomponent.extension.isLightColor
import com.teltavia.basecomponent.extension.isSystemNightModeOn
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.localVisibleRect
import com.teltavia.basecomponent.extension.offsetSelf
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.or
import com.teltavia.basecomponent.extension.removeStatusBarHeightPadding
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.statusBarPalette
import com.teltavia.basecomponent.extension.toBooleanOrDefault
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.extension.topActivitySecured
import com.teltavia.basecomponent.extension.useDarkForegroundColor
import com.teltavia.basecomponent.util.android.SimpleFragmentLifecycleCallbacks
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * Instances come only from the two setup factories, so each helper is bound to exactly one host
 * kind for its whole life.
 */
class ImmersiveStatusBarHelper private constructor() {
    /**
     * Host and root are held weakly, so every use goes through get() and quietly does nothing once
     * the referent has been collected.
     */
    private var mActivityRef: WeakReference<FragmentActivity>? = null
    private var mFragmentRef: WeakReference<Fragment>? = null
    private var mRootViewRef: WeakReference<View>? = null
    /**
     * Selects which lifecycle the observer detaches from, whether the fragment callback fires,
     * whether child fragments are watched, and whether icon changes are gated on the root being on
     * screen.
     */
    private var mHostIsFragment = false

    /**
     * 沉浸式状态栏是否开启
     */
    var immersiveStatusBarEnabled: (() -> Boolean)? = null

    /**
     * 子 Fragment 是否启用沉浸式状态栏
     */
    var childrenFragmentImmersiveStatusBarEnabled: (() -> Boolean)? = null

    /**
     * 是否已添加高度
     */
    private var mHeightAdded = false

    /**
     * 状态栏是否浅色模式
     */
    private var mStatusBarLightMode = false

    /**
     * 控制是否恢复浅色模式状态
     */
    private var mRevertEnabled = true

    /**
     * 高度相关信息
     */
    private val mHeightInfo = HeightInfo()


    /**
     * 自定义需要添加高度的 View 的集合
     */
    private val mCustomHeightViewList = mutableListOf<View>()

    /**
     * 通过 "," 分隔（任意多个）, 通过其对应的 id 可设置 CustomAdditionalHeightView
     * 该 View 会适应状态栏高度并且该高度并不会影响到其他 FitView 的尺寸，
     * 例如：某 View 的高度原为 A，且是 FitView 的一部分，要求该 View 需要适应状态栏，则
     * 该 View 的计算规则：View 新高度 = A - 状态栏高度，
     * RootView 总高度 = A - 状态栏高度 + 状态栏高度 = A。
     */
    private val mCustomAdditionalHeightViewList = mutableListOf<View>()

    /**
     * 是否禁止添加高度
     */
    private var mAddHeightForbidden = false

    /**
     * 生命周期观察者
     */
    private val mLifecycleObserver = object : DefaultLifecycleObserver {
        // On each resume the recorded icon mode is applied again with revert = true, so a fragment
        // one screen width away (a pager neighbour) may still push it to the window.
        override fun onResume(owner: LifecycleOwner) {
            if (mHostIsFragment) {
                mFragmentRef?.get()?.run {
                    LogUtils.iTag("iKun", "Fragment(${(this as? BaseFragment)?.getUuid()}) onResume")
                }
            }
            // Skipped while no height is recorded (type None, also after removeHeight) or after
            // revokeStatusBarFitAction has cleared mRevertEnabled.
            if (mHeightInfo.heightType != HeightType.None && mRevertEnabled) {
                revertStatusBarLightModeStatus()
            }
        }

        // Detaches from the same owner it was attached to in setup, chosen by mHostIsFragment.
        override fun onDestroy(owner: LifecycleOwner) {
            if (mHostIsFragment) {
                mFragmentRef?.get()?.lifecycle?.removeObserver(this)
            } else {
                mActivityRef?.get()?.lifecycle?.removeObserver(this)
            }
        }
    }

    companion object {
        /**
         * Fragment host: fragmentAddedCallback later receives whether height was added. It may
         * arrive only after the next layout, and it never fires when fitting is disabled at setup.
         */
        @JvmStatic
        fun setup(
            fragment: Fragment,
            rootView: View,
            fragmentAddedCallback: (Boolean) -> Unit,
            immersiveStatusBarEnabled: () -> Boolean,
        ): ImmersiveStatusBarHelper {
            return ImmersiveStatusBarHelper().apply {
                mHostIsFragment = true
                this.immersiveStatusBarEnabled = immersiveStatusBarEnabled
                mFragmentRef = WeakReference(fragment)
                // The observer is attached before fitting runs, so a later onResume sees whatever
                // heightType the fitting records.
                fragment.lifecycle.addObserver(mLifecycleObserver)
                addStatusBarHeightMargin(rootView, fragment.childFragmentManager, fragmentAddedCallback)
            }
        }

        /**
         * Activity host: besides fitting its own root, it watches direct child fragments so they
         * can fit themselves.
         */
        @JvmStatic
        fun setup(
            activity: FragmentActivity,
            rootView: View,
            immersiveStatusBarEnabled: () -> Boolean,
            childrenFragmentImmersiveStatusBarEnabled: () -> Boolean
        ): ImmersiveStatusBarHelper {
            return ImmersiveStatusBarHelper().apply {
                mHostIsFragment = false
                this.immersiveStatusBarEnabled = immersiveStatusBarEnabled
                this.childrenFragmentImmersiveStatusBarEnabled = childrenFragmentImmersiveStatusBarEnabled
                mActivityRef = WeakReference(activity)
                activity.lifecycle.addObserver(mLifecycleObserver)
                addStatusBarHeightMargin(rootView, activity.supportFragmentManager)
            }
        }
    }

    /**
     * Order matters: the forbidden flag and the additional-height views are read first, then the
     * tagged margin and padding views. Only if none of these resolved and adding is not forbidden
     * does it look for a top bar, and only then fall back to root padding. mHeightAdded keeps a
     * second call from adding height twice.
     */
    private fun addStatusBarHeightMargin(
        rootView: View,
        fragmentManager: FragmentManager? = null,
        fragmentAddedCallback: (Boolean) -> Unit = {}
    ) {
        // A null enabled lambda counts as enabled.
        if (!mHeightAdded && immersiveStatusBarEnabled?.invoke().orTrue()) {
            rootView.run {
                mRootViewRef = WeakReference(rootView)
                getAddHeightForbidden(this)
                setCustomAdditionalHeightView(this)
                // True only when at least one tagged margin or padding id resolved to a view.
                mHeightAdded = addHeightForCustomViews(this)
                if (mHeightAdded || mAddHeightForbidden) {
                    setStatusBarLightModeByCustomBgView(this)
                    setStatusBarLightModeByMultipleCustomBgView(this)
                    // Height handled by tagged views (or deliberately skipped) is reported to the
                    // fragment as added.
                    if (mHostIsFragment) fragmentAddedCallback(true)
                } else {
                    findTopBarAndDeliver(this) {
                        mHeightAdded = it
                        // Runs when there is no opted-in top bar, when it is not at the top of the
                        // screen, or when it is not visible.
                        if (!mHeightAdded) mHeightAdded = addHeightPadding(this)
                        if (mHostIsFragment) fragmentAddedCallback(mHeightAdded)
                    }
                }
            }
        }
        // registerFragmentLifecycleCallbacks with recursive = false only sees fragments managed
        // directly by this manager, not grandchildren.
        if (!mHostIsFragment && childrenFragmentImmersiveStatusBarEnabled?.invoke().orTrue()) {
            fragmentManager?.run {
                registerFragmentLifecycleCallbacks(object : SimpleFragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(
                        fm: FragmentManager,
                        f: Fragment,
                        v: View,
                        savedInstanceState: Bundle?
                    ) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                        // The undo covers only TopBar and Padding height; CustomView margins and
                        // paddings on the activity stay.
                        if (f is BaseFragment) f.addStatusBarHeightAutomatically { added ->
                            // 子 Fragment 已自行适配状态栏时，移除宿主的适配高度
                            if (added) removeHeight()
                        }
                    }
                }, false)
            }
        }
    }

    /**
     * 获取是否禁止添加状态栏高度
     */
    private fun getAddHeightForbidden(rootView: View) {
        // The tag is read as a boolean with false as the default, so a missing tag leaves adding
        // allowed.
        rootView
            .stringTag(R.id.tagBaseViewStatusBarHeightForbidden)
            .orEmpty()
            .toBooleanOrDefault(false)
            .let { mAddHeightForbidden = it }
    }

    /**
     * 适配自定义的 View
     */
    private fun addHeightForCustomViews(rootView: View): Boolean {
        // Tags hold comma-separated id names, e.g. "title,banner", each resolved through idResId
        // against the top activity. Names that match no view under the root are skipped.
        var viewIdString = ""
        var addHeight = false
        // Once views have been collected, a later call adds nothing and returns false.
        if (mCustomHeightViewList.isEmpty()) {
            // 处理 MarginView
            viewIdString = rootView
                .stringTag(R.id.tagBaseViewStatusBarHeightMarginViewIds)
                .orEmpty()
            if (viewIdString.isNotEmpty()) {
                viewIdString.split(",").forEach {
                    rootView.findViewById<View>(topActivity().idResId(it))?.run {
                        // CustomView height is never removed by removeHeight.
                        mHeightInfo.heightType = HeightType.CustomView
                        addViewStatusBarHeightMargin()
                        mCustomHeightViewList.add(this)
                        addHeight = true
                    }
                }
            }
            // 处理 PaddingView
            viewIdString = rootView
                .stringTag(R.id.tagBaseViewStatusBarHeightPaddingViewIds)
                .orEmpty()
            if (viewIdString.isNotEmpty()) {
                viewIdString.split(",").forEach {
                    rootView.findViewById<View>(topActivity().idResId(it))?.run {
                        mHeightInfo.heightType = HeightType.CustomView
                        addStatusBarHeightPadding()
                        mCustomHeightViewList.add(this)
                        addHeight = true
                    }
                }
            }
        }
        return addHeight
    }

    /**
     * 设置状态栏颜色模式，当有特殊背景如背景色或背景图时
     */
    private fun setStatusBarLightModeByCustomBgView(rootView: View) {
        // The view's own background decides the mode. If that yields nothing, light mode is used
        // unless the system is in night mode; a missing top activity counts as day.
        rootView
            .stringTag(R.id.tagBaseViewStatusBarColorBgViewId)
            .orEmpty()
            .let {
                if (it.isNotEmpty()) {
                    val viewId = rootView.idResId(it)
                    if (rootView.legalResourceId(viewId)) {
                        rootView.findViewById<View>(viewId)?.run {
                            if (!setStatusBarLightModeByViewBg(this)) {
                                setStatusBarLightMode(!topActivitySecured()?.isSystemNightModeOn().orFalse())
                            }
                        }
                    }
                }
            }
    }

    /**
     * 设置状态栏颜色模式，当有特殊背景如背景色或背景图时, 多个 View
     */
    private fun setStatusBarLightModeByMultipleCustomBgView(rootView: View) {
        // Each resolved view sets the mode in tag order. For views decided at once, a later id
        // overwrites an earlier one.
        rootView
            .stringTag(R.id.tagBaseViewStatusBarColorBgMultipleViewIds)
            .orEmpty()
            .let {
                if (it.isNotEmpty()) {
                    val viewIdArray = it.split(",")
                    viewIdArray.forEach { id ->
                        val viewId = rootView.idResId(id)
                        if (rootView.legalResourceId(viewId)) {
                            rootView.findViewById<View>(viewId)?.run {
                                if (!setStatusBarLightModeByViewBg(this)) {
                                    setStatusBarLightMode(!topActivitySecured()?.isSystemNightModeOn().orFalse())
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * 通过 View 背景色设置状态栏颜色模式
     */
    private fun setStatusBarLightModeByViewBg(view: View): Boolean {
        // Image views always report success, so the night-mode fallback is never used for them.
        // With a drawable the palette is read now; without one, a callback re-reads it whenever
        // the image changes, but only while the view's context is the current top activity.
        if (view is XHLImageView) {
            // XHLImageView 直接在设置图片时通过调色盘提取颜色设置状态栏模式
            if (view.drawable != null) {
                // 设置图片后设置状态栏颜色
                view.statusBarPalette {
                    setStatusBarColorByPalette(it)
                }
            } else {
                // 背景图变更时实时处理状态栏颜色
                view.invalidateCallback = {
                    if (it.context == topActivitySecured() && it.context != null) {
                        it.statusBarPalette {
                            setStatusBarColorByPalette(it)
                        }
                    }
                }
            }
        } else {
            // View 先设置状态栏颜色
            return setStatusBarColorByBg(view)
        }
        return true
    }

    /**
     * The callback gets true only when an opted-in, visible XHLTopBar at the top of the screen
     * takes the height. A bar not yet laid out is checked once after its next layout, since its
     * position is unknown before that.
     */
    private fun findTopBarAndDeliver(rootView: View, callback: (Boolean) -> Unit) {
        val topBar = findTopBarRecursively(rootView)
        if (topBar != null && topBar.fitsImmersiveStatusBar) {
            if (topBar.atTopOfScreen()) {
                callback(tellTopBarToProcess(topBar))
            } else {
                // A bar that is already laid out but not at the top is rejected at once.
                if (!ViewCompat.isLaidOut(topBar) || topBar.isLayoutRequested) {
                    topBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the check runs on one layout only.
                            v.removeOnLayoutChangeListener(this)
                            if (topBar.atTopOfScreen()) {
                                callback(tellTopBarToProcess(topBar))
                            } else {
                                callback(false)
                            }
                        }
                    })
                } else {
                    if (topBar.atTopOfScreen()) {
                        callback(tellTopBarToProcess(topBar))
                    } else {
                        callback(false)
                    }
                }
            }
        } else {
            callback(false)
        }
    }

    /**
     * Icon requests from the bar are routed through this helper so they are recorded and can be
     * applied again. Visibility changes move the height between the bar and the root padding.
     * INVISIBLE is ignored. It returns true only when the bar is visible now, but a hidden bar
     * keeps its callbacks.
     */
    private fun tellTopBarToProcess(topBar: XHLTopBar): Boolean {
        mHeightInfo.topBar = topBar
        topBar.setStatusBarLightMode = {
            setStatusBarLightMode(it)
        }
        topBar.visibilityChangedCallback = {
            when (it) {
                View.VISIBLE -> {
                    // Clears any root padding added while the bar was GONE, then gives the height
                    // back to the stored bar.
                    removeHeight()
                    addHeightByTopBar()
                }
                View.GONE ->
                    mRootViewRef?.get()?.run {
                        // 需要重新添加 Padding，因为非 topbar 的部分没有处理沉浸式状态栏的适配
                        // 且前一个 topbar 的添加方式是 Margin，无需重新添加 Margin
                        addStatusBarHeightPadding()
                        // Recording Padding lets a later VISIBLE remove this padding again.
                        mHeightInfo.heightType = HeightType.Padding
                    }
            }
        }
        if (topBar.visibility == View.VISIBLE) {
            addHeightByTopBar(topBar)
            return true
        }
        return false
    }

    /**
     * 为非 TopBar 类型的 RootView 设置适配
     */
    private fun addHeightPadding(rootView: View): Boolean {
        // A fragment root is padded only when it sits at the top of the screen; an activity root
        // is always padded.
        if (rootView.atTopOfScreen() || !mHostIsFragment) {
            rootView.addStatusBarHeightPadding()
            setStatusBarColorByRootViewBg(rootView)
            mHeightInfo.heightType = HeightType.Padding
            return true
        }
        return false
    }

    /**
     * 处理非 TopBar 类型的 RootView 状态栏颜色，该方法仅在通过 setPadding 设置状态栏高度时调用
     * 状态栏不透明时，系统会处理颜色，状态栏透明时，需要自己处理
     */
    private fun setStatusBarColorByRootViewBg(rootView: View) {
        // The first call climbs from the root through its parents and its result is discarded. The
        // second descends into children, which count only if at the top of the screen. Example: a
        // root without background holding a white ScrollView at the top is decided by the
        // ScrollView. If neither finds anything, activities fall back to the night-mode rule.
        setStatusBarColorByViewBg(rootView, false)
        if (!setStatusBarColorByViewBg(rootView) && !mHostIsFragment) {
            // 当前 RootView 没有背景色，且是 Activity，设置当前使用的夜间模式
            setStatusBarLightMode(!topActivitySecured()?.isSystemNightModeOn().orFalse())
        }
    }

    /**
     * 通过 View 背景色估算状态栏颜色模式
     */
    private fun setStatusBarColorByViewBg(view: View, ascend: Boolean = true): Boolean {
        if (view.background != null) {
            /**
             * 此时如果通过状态栏背景的颜色设置颜色需要注意一点，假设 RootView 背景色是橘黄色
             * 但是顶部有一个 ScrollView 背景是白色的，它的子 View 的最上面是橘黄色的一个 View
             * 如果此处不做处理，那么 ScrollView 背景为白时，状态栏颜色就是浅色
             * 这个逻辑就是避免这种判断
             */
            if (!ascend || view.atTopOfScreen()) {
                // A plain color is judged at once; any other drawable is judged asynchronously
                // from its palette.
                if (view.background is ColorDrawable) {
                    setStatusBarLightMode((view.background as ColorDrawable).color.changeAlpha(255).isLightColor())
                } else {
                    view.backgroundPalette {
                        setStatusBarColorByPalette(this)
                    }
                }
                // Success is reported as soon as a background is accepted, even if the palette
                // result comes later.
                return true
            }
        } else {
            // 当前 view 没有背景色
            return if (ascend) {
                // Depth-first over children in order; the first child that succeeds ends the
                // search.
                if (view is ViewGroup) {
                    // 当前 View 是 ViewGroup，依次在子 View 中查找
                    kotlin.run breaking@{
                        view.children.forEach {
                            if (setStatusBarColorByViewBg(it, true)) return@breaking true
                        }
                        false
                    }
                } else {
                    false
                }
            } else {
                // Climbs until a parent has a background; with ascend = false that parent is
                // accepted without the top-of-screen check. It returns false at the top of the
                // view tree.
                if (view.parent is View) {
                    setStatusBarColorByViewBg(view.parent as View, false)
                } else {
                    false
                }
            }
        }
        // Reached when a background exists but the view is not at the top while descending; its
        // children are not searched then.
        return false
    }

    /**
     * 根据 TopBar 设置状态栏模式
     */
    private fun addHeightByTopBar(topBar: XHLTopBar? = null) {
        // With a bar: enables the bar's own fitting and records TopBar. Without one: reuses the
        // stored bar, or does nothing if none is stored.
        if (topBar != null) {
            topBar.immersiveStatusBarEnabled = true
            mHeightInfo.heightType = HeightType.TopBar
            mHeightInfo.viewId = topBar.id
        } else {
            mHeightInfo.topBar?.run {
                addHeightByTopBar(this)
            }
        }
    }

    /**
     * Only TopBar and Padding are undone and reset to None, which also stops onResume from
     * applying the mode again.
     */
    private fun removeHeight() {
        when (mHeightInfo.heightType) {
            HeightType.TopBar -> {
                mHeightInfo.topBar?.immersiveStatusBarEnabled = false
                mHeightInfo.heightType = HeightType.None
            }
            HeightType.Padding -> {
                mRootViewRef?.get()?.removeStatusBarHeightPadding()
                mHeightInfo.heightType = HeightType.None
            }
            HeightType.CustomView -> {
                // CustomView 的高度不在此处移除
            }
            HeightType.None -> {
            }
        }
    }

    /**
     * 通过 "," 分隔（任意多个）, 通过其对应的 id 可设置 CustomAdditionalHeightView
     * 该 View 会适应状态栏高度并且该高度并不会影响到其他 FitView 的尺寸，
     * 例如：某 View 的高度原为 A，且是 FitView 的一部分，要求该 View 需要适应状态栏，则
     * 该 View 的计算规则：View 新高度 = A - 状态栏高度，这里会将该 View 的高度固定
     * RootView 总高度 = A - 状态栏高度 + 状态栏高度 = A。
     */
    private fun setCustomAdditionalHeightView(rootView: View) {
        // Each tagged view's fixed height shrinks by the status-bar height so the root keeps its
        // total. E.g. a 200 px view with a 60 px bar becomes 140 px. The change is posted 20 ms
        // after layout, so height is read from a measured view.
        if (mCustomAdditionalHeightViewList.isEmpty()) {
            rootView
                .stringTag(R.id.tagBaseViewStatusBarHeightAdditionalHeightViewIds)
                .orEmpty()
                .let {
                    if (it.isNotEmpty()) {
                        val viewIdArray = it.split(",")
                        viewIdArray.forEach { id ->
                            rootView.findViewById<View>(topActivity().idResId(id))?.run {
                                // An already laid-out view is resized directly; otherwise the
                                // resize waits for its next layout, once.
                                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                                    postDelayed({
                                        layoutParams = layoutParams.apply {
                                            height = this@run.height - BarUtils.getStatusBarHeight()
                                        }
                                    }, 20)
                                } else {
                                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                        override fun onLayoutChange(
                                            v: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                                        ) {
                                            v.removeOnLayoutChangeListener(this)
                                            v.postDelayed({
                                                v.layoutParams = v.layoutParams.apply {
                                                    height = v.height - BarUtils.getStatusBarHeight()
                                                }
                                            }, 20)
                                        }
                                    })
                                }
                                // Views are listed whether or not the resize has run yet, and a
                                // non-empty list blocks any later rescan.
                                mCustomAdditionalHeightViewList.add(this)
                            }
                        }
                    }
                }
        }
    }

    /**
     * 处理状态栏的颜色
     */
    private fun setStatusBarColorByBg(view: View): Boolean {
        // For a plain color this uses useDarkForegroundColor, whereas setStatusBarColorByViewBg
        // uses isLightColor.
        if (view.background == null) {
            return false
        }
        if (view.background is ColorDrawable) {
            setStatusBarLightMode((view.background as ColorDrawable).color.changeAlpha(255).useDarkForegroundColor())
        } else {
            view.backgroundPalette {
                setStatusBarColorByPalette(this)
            }
        }
        return true
    }

    /**
     * A null palette is judged as Color.BLACK, and so is a palette without a dominant color.
     */
    private fun setStatusBarColorByPalette(palette: Palette?) {
        setStatusBarLightMode(palette?.run {
            getDominantColor(Color.BLACK).changeAlpha(255)
        }.or(Color.BLACK).isLightColor())
    }

    /**
     * 设置图标颜色
     */
    private fun setStatusBarLightMode(lightMode: Boolean) {
        setStatusBarLightMode(lightMode, false)
    }

    /**
     * Activity hosts apply at once when a top activity exists. A fragment applies only when its
     * root's visible rect lies within the screen width, or, when reverting, when shifting the rect
     * one screen width left or right does. Example: screen 1080, rect 1080..2160; shifted by -1080
     * it gives 0..1080, so it applies. The mode is recorded either way.
     */
    private fun setStatusBarLightMode(lightMode: Boolean, revert: Boolean) {
        LogUtils.iTag("iKun", "设置状态栏颜色模式：$lightMode")
        if (mHostIsFragment) {
            // Without a root view an empty rect is used, which counts as on screen.
            val rect: Rect = mRootViewRef?.get()?.localVisibleRect() ?: Rect()
            var postEnabled = false
            if (!fragmentVisibleOnScreen(rect)) {
                // 如果当前 Fragment 现在不位于当前屏幕内，说明将要被滑向，
                // 这时判断其左右两个位置是否在当前屏幕内，如果有则执行操作。
                // 当前位置不在屏幕内，左右两个位置在，这种情况可能会存在多次调用（此时以最后调用为准），但没有太大影响。
                if (revert) {
                    postEnabled = fragmentVisibleOnScreen(Rect(rect).offsetSelf(-ScreenUtils.getAppScreenWidth(), 0))
                            || fragmentVisibleOnScreen(Rect(rect).offsetSelf(ScreenUtils.getAppScreenWidth(), 0))
                }
            } else {
                // 当前位置就在屏幕内，直接执行操作。
                postEnabled = true
            }

            if (postEnabled) {
                topActivitySecured()?.let { BarUtils.setStatusBarLightMode(it, lightMode) }
            }
            mStatusBarLightMode = lightMode
        } else {
            topActivitySecured()?.let { BarUtils.setStatusBarLightMode(it, lightMode) }
            mStatusBarLightMode = lightMode
        }
    }

    /**
     * Applies the recorded mode with the one-screen-width allowance described above.
     */
    private fun revertStatusBarLightModeStatus() {
        LogUtils.iTag("iKun", "恢复到当前记录的状态栏颜色模式：$mStatusBarLightMode")
        setStatusBarLightMode(mStatusBarLightMode, true)
    }

    /**
     * 判断 Fragment 的 View 是否位于当前屏幕内
     */
    private fun fragmentVisibleOnScreen(view: View): Boolean {
        val rect = view.localVisibleRect()
        return rect.left >= 0 && rect.right <= ScreenUtils.getAppScreenWidth()
    }

    /**
     * 判断 Fragment 的可见区域是否位于当前屏幕内
     */
    private fun fragmentVisibleOnScreen(rect: Rect): Boolean {
        // Only horizontal extent is compared; vertical position does not matter.
        return rect.left >= 0 && rect.right <= ScreenUtils.getAppScreenWidth()
    }

    /**
     * 判断 Fragment 的可见区域是否位于当前屏幕内，且宽度不为 0
     */
    private fun fragmentVisibleOnScreenWithSizeCheck(rect: Rect): Boolean {
        // Also rejects a rect of zero width.
        return rect.left >= 0 && rect.right <= ScreenUtils.getAppScreenWidth() && rect.width() != 0
    }

    /**
     * The root itself counts; otherwise the first XHLTopBar found depth-first in child order is
     * returned.
     */
    private fun findTopBarRecursively(view: View): XHLTopBar? {
        when (view) {
            is XHLTopBar -> return view
            is ViewGroup -> {
                view.children.forEach {
                    findTopBarRecursively(it)?.let { result ->
                        return result
                    }
                }
            }
        }
        return null
    }

    private fun View.atTopOfScreen(): Boolean {
        // A view of zero size, such as one not yet measured, never counts as at the top.
        return (width != 0 || height != 0) && isAtTopOfScreen()
    }

    /**
     * 判断是否适配，适配的话就移除
     *
     * @param statusBarColorWhite 是否为浅色模式
     */
    fun revokeStatusBarFitAction(revoke: Boolean, statusBarColorWhite: Boolean) {
        // With revoke, enabled fitting and added height, it removes TopBar or Padding height and
        // leaves full screen on the top activity. The icon mode is set either way. If this helper
        // added no height, a fragment forwards the request to its BaseActivity; activity hosts
        // have no fragment reference.
        LogUtils.iTag("iKun", "撤销适配, revoke: $revoke, statusBarColorWhite: $statusBarColorWhite")
        if (revoke) {
            if (immersiveStatusBarEnabled?.invoke().orTrue() && mHeightAdded) {
                removeHeight()
                ScreenUtils.setNonFullScreen(topActivity())
            }
        }
        setStatusBarLightMode(!statusBarColorWhite)
        if (!mHeightAdded) {
            (mFragmentRef?.get()?.activity as? BaseActivity)?.revokeImmersiveStatusBarFitAction(
                    revoke,
                    statusBarColorWhite
            )
        }
        // From here on onResume no longer applies the mode again; nothing in this class sets the
        // flag back.
        mRevertEnabled = false
    }

    /**
     * 高度相关信息
     */
    private data class HeightInfo(
            var viewId: Int = -1,
            var heightType: HeightType = HeightType.None,
            var topBar: XHLTopBar? = null
    )

    /**
     * 高度类型
     */
    private sealed class HeightType {
        /**
         * 未设置
         */
        object None : HeightType()

        /**
         * 通过自定义的方式
         */
        object CustomView : HeightType()

        /**
         * 通过 [XHLTopBar] 设置的高度
         */
        object TopBar : HeightType()

        /**
         * 通过 [com.teltavia.basecomponent.extension.addStatusBarHeightPadding] 设置的高度，
         * 即通过 [View.setPadding] 功能设置的高度，需要为背景设置背景色
         */
        object Padding : HeightType()
    }

}
