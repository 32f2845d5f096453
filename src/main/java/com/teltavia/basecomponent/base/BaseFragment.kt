/*
 * Provides a base Fragment that inflates its root view once and reuses it when the view is
 * recreated, loads data once on first visibility, and wires theme, EventBus, click and status-bar
 * hooks. onCreateView picks up a click redirect helper from arguments, optionally registers with
 * EventBus, and builds the root view from a layout id, an argument-supplied layout or a
 * view-binding hook. It also registers the page as a theme host. onViewCreated runs subclass setup
 * and reads class names and id lists from root view tags to attach a redirect helper, a logic
 * extension and click listeners. Visibility callbacks funnel into prepareFetchData and
 * fragmentHidden, which post ON_RESUME and ON_PAUSE events on the default EventBus.
 */
package com.teltavia.basecomponent.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.boolean
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.extension.getDeclaredClassFromLayout
import com.teltavia.basecomponent.extension.idResId
import com.teltavia.basecomponent.extension.integer
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.view.statusbar.ImmersiveStatusBarHelper
import com.teltavia.basecomponent.view.theme.IPageTheme
import com.teltavia.basecomponent.view.theme.ThemeType
import com.teltavia.basecomponent.view.theme.XHLThemeManager
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.basecomponent.util.theme.XHLThemeConfigUtil
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * UI基类
 */
abstract class BaseFragment : Fragment(), IPageTheme, View.OnClickListener {

	/**
	 * mRootView is lateinit, so calling this before onCreateView has built the view throws.
	 */
	fun getRootView(): View = mRootView

	//页面可见状态
	var isVisibleToUser: Boolean = false
		protected set

	/**
	 * Invoked at the end of onViewCreated, only on the pass that runs the first-time setup.
	 */
	var afterViewCreate: (() -> Unit)? = (null)

	/**
	 * Fragment的跳转事件重定向帮助类
	 */
	var clickRedirectHelper: ClickRedirectHelper? = null

	private var mFragmentTopBarStatusBarHeightAdded = false

	private var mFragmentTopViewStatusBarHeightAdded = false

	private var mStatusBarHeightAdded = false

	/**
	 * 沉侵式通知栏帮助类
	 */
	private var mStatusBarHelper: ImmersiveStatusBarHelper? = null

	private var mXHLTopBar: XHLTopBar? = null

	/**
	 * 视图是否已经初始化
	 */
	protected var isViewInitiated = false
	/**
	 * 数据是否被初始化
	 */
	protected var isDataInitiated = false

	private var mThemePageName = ""

	override val themePageName: String
		get() = mThemePageName

	private var mUuid = ""

	fun getUuid():String{
		return mUuid
	}

	private lateinit var mRootView: View

	/**
	 * 创建UUID：类名 + 当前时间戳
	 */
	private fun createUUID(){
		// Result is the qualified class name, or "BaseFragment" for a class without one, followed
		// directly by the millisecond timestamp with no separator, e.g. "a.b.MyFragment" plus 1234
		// gives "a.b.MyFragment1234".
		mUuid = this::class.qualifiedName.alternative("BaseFragment") + System.currentTimeMillis()
	}

	/**
	 * 是否主要使用viewBinding
	 */
	open val isVB = false

	/**
	 * view是否自动适配系统窗口
	 */
	protected open fun viewFitsSystemWindowAutomatically() = arguments.boolean("immersiveStatusBarEnabled",true)

	/**
	 * 是否自动注册EventBus
	 */
	protected open fun eventBusRegisterAutomatically() = Configs.isSupportZoom

	/**
	 * 交给点击事件重定向帮助类处理，没有帮助类时返回false
	 */
	protected open fun dispatchClickEvent(id: Int) = clickRedirectHelper?.dispatchClickEvent(this,id).orFalse()

	//页面返回处理
	open fun onBackProcess(): Boolean {
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		createUUID()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		(arguments?.getSerializable("Fragment.ClickRedirectHelper") as? ClickRedirectHelper)?.also {
			this.clickRedirectHelper = it
		}

		if (eventBusRegisterAutomatically() && !EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}

		beforeInflate()

		// isViewInitiated is true only between onActivityCreated and onDestroy, so this branch
		// covers a live instance whose view is being created again.
		if (isViewInitiated) {
			//很多时候，导致需要重新 onCreateView，是因为在另外的组里面把 这个fragment给 remove了，但是由于 这个fragment 自己本身并没有被销毁，于是我们在这直接拿出来用就行
			if (::mRootView.isInitialized) {
				(mRootView.parent as? ViewGroup)?.removeView(mRootView)
			}
		}

		// Inflation, theme-host registration and initViewInOnCreateView run only the first time;
		// later passes return the same view object.
		if (!::mRootView.isInitialized) {
			mThemePageName = XHLThemeManager.addThemeHost(this)
			mRootView = if (!isVB) {
				inflater.inflate(getViewLayoutResId(), container, false)
			} else {
				// With isVB true, vb must return a view, otherwise the non-null assertion throws.
				vb(container)!!
			}

			initViewInOnCreateView(mRootView)
			changeTheme(XHLThemeManager.currentTheme)
		}

		(mRootView.parent as? ViewGroup)?.removeView(mRootView)

		if (themeConfigEnabled()) {
			// Re-applies the theme configuration each time the view lifecycle reaches STARTED, and
			// stops when the view is destroyed.
			viewLifecycleOwner.lifecycleScope.launch {
				viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
					with(XHLThemeConfigUtil) { this@BaseFragment.changeTheme() }
				}
			}
		}
		return mRootView
	}

	/**
	 * 支持通过fragment arguments 传递customFragmentLayoutRes作为Fragment的布局
	 */
	@LayoutRes
	private fun getViewLayoutResId() : Int{
		// When the argument is absent the default 0 is passed to legalResourceId; only an id it
		// accepts overrides getLayoutId.
		val customFragmentId = arguments.integer("customFragmentLayoutRes", 0)
		return if (legalResourceId(customFragmentId)) customFragmentId else getLayoutId()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		//因为view可能是复用的
		if (!isViewInitiated || !::mRootView.isInitialized) {
			initViewInOnViewCreated(mRootView)
			findAndSetupClickRedirectHelper()
			findAndSetupLogicalExtension()
			findXHLTopBarAndDisappear()
			setCustomViewClickEvent()
			afterViewCreate?.invoke()
		}
	}

	open fun beforeInflate() {
	}

	/**
	 * 初始化view
	 */
	//这里可以不写成 抽象方法，不同的页面，统一写成 抽象方法真的有必要吗
	open fun initViewInOnCreateView(rootView:View) {
	}

	/**
	 * 初始化view
	 */
	//这里可以不写成 抽象方法，不同的页面，统一写成 抽象方法真的有必要吗
	open fun initViewInOnViewCreated(rootView:View) {
	}

	@LayoutRes
	abstract fun getLayoutId(): Int

	//加载数据
	open fun loadData() {
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		isViewInitiated = true
		// Outside ViewPager2 mode, the first fetch is tried here; it still needs isVisibleToUser
		// to be true already, for example from setUserVisibleHint.
		if (!isViewPager2) prepareFetchData()
	}

	override fun onPause() {
		super.onPause()
		isVisibleToUser = false
		fragmentHidden()
	}

	override fun onResume() {
		super.onResume()
		isVisibleToUser = true
		// In ViewPager2 mode the fetch waits until the page is resumed, which ViewPager2 does only
		// for the current page.
		if (isViewPager2) prepareFetchData()
	}

	/**
	 * 是否需要设置vp2 Fragment可见性
	 */
	var isViewPager2 = true

	/**
	 * Loads only when visible, the view is initialised, and data has not been loaded yet unless
	 * forceUpdate is true. For example, a second onResume does nothing, while
	 * onHiddenChanged(false) passes true and reloads.
	 */
	fun prepareFetchData(forceUpdate: Boolean = false) {
		if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
			loadData()
			// Announces the page becoming active to every EventBus subscriber, after loadData has
			// been called.
			EventBus.getDefault().post(Lifecycle.Event.ON_RESUME)
			isDataInitiated = true
		}
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Showing a hidden fragment always forces a reload; hiding it posts the pause event
		// through fragmentHidden.
		isVisibleToUser = !hidden
		if (!hidden) {
			prepareFetchData(true)
		} else {
			fragmentHidden()
		}
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		this.isVisibleToUser = isVisibleToUser
		if (isVisibleToUser) {
			prepareFetchData()
		} else {
			fragmentHidden()
		}
	}

	/**
	 * 当Fragment不可见时，即调用，子类可重写该方法
	 */
	open fun fragmentHidden() {
		if (isNeedViewPause)
			EventBus.getDefault().post(Lifecycle.Event.ON_PAUSE)
	}

	var isNeedViewPause = true

	override fun onDestroy() {
		// Unregisters only when registration is automatic; a subclass that registers itself must
		// also unregister itself.
		if (eventBusRegisterAutomatically()) {
			EventBus.getDefault().unregister(this)
		}
		XHLThemeManager.removeThemeHost(mThemePageName)
		super.onDestroy()
		// Flags are cleared after super.onDestroy so that a reused instance goes through
		// first-time view setup and loading again.
		isDataInitiated = false
		isVisibleToUser = false
		isViewInitiated = false
	}

	protected open fun themeConfigEnabled():Boolean{
		return false
	}

	override fun notifyThemeChanged(type: ThemeType) {
		// Waits until the fragment is RESUMED, applies the theme once, then cancels the outer
		// coroutine so that later resumes do not apply it again.
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.RESUMED) {
				changeTheme(type)
				this@launch.cancel()
			}
		}
	}

	override fun changeTheme(type: ThemeType) {

	}

	fun showProgress(message: String = "") {
		(context as? Activity)?.let {
			it.showLoadingDialog(message)
		}
	}

	fun dismissProgress() {
		(context as? Activity)?.let {
			it.dismissLoadingDialog()
		}
	}

	protected open fun vb(container: ViewGroup?):View?{
		return null
	}

	/**
	 * EventBus 订阅方法
	 */
	@Subscribe
	fun onEventBus(eventEntity:Any){

	}

	override fun onClick(v: View) {

	}

	internal open fun getColumnInfo():ColumnInfoEntity?{
		return null
	}

	fun C(vararg view: View?) {
		// Null entries are skipped; every non-null view gets this fragment as its click listener.
		for (item in view) {
			item?.setOnClickListener(this)
		}
	}

	fun C(@IdRes vararg view : Int){
		view.forEach {
			// Uses the fragment's current view, so it does nothing before onCreateView has
			// returned or after the view is gone.
			this.view?.onClick(it,this)
		}
	}

	/**
	 * 根据id查找view
	 */
	fun <T : View> F(@IdRes id : Int) = view?.findViewById<T?>(id)

	private fun findAndSetupClickRedirectHelper(){
		// The class named in the root view tag is instantiated through its empty constructor and
		// only kept if it is a ClickRedirectHelper; otherwise an error is logged.
		getDeclaredClassFromLayout(
			R.id.tagBaseFragmentClickRedirectHelperClass,
			"尝试为类(${this::class.qualifiedName}) 设置的Fragment点击事件重定向类不存在，请检查类名是否正确（$tag）",
			"尝试为类(${this::class.qualifiedName}) 设置的Fragment点击事件重定向类没有空构造器，请修正（$tag）"
		) {
			if(it is ClickRedirectHelper){
				this.clickRedirectHelper = it
			}else {
				LogUtils.e("尝试为类(${this::class.qualifiedName}) 设置的Fragment点击事件重定向类不是${ClickRedirectHelper::class.qualifiedName}的子类，请修正（$tag）")
			}
		}
	}

	private fun findAndSetupLogicalExtension(){
		getDeclaredClassFromLayout(
			R.id.tagBaseCustomFragmentLogicalExtensionClass,
			"尝试为类(${this::class.qualifiedName}) 设置的Fragment逻辑扩展类不存在，请检查类名是否正确（$tag）",
			"尝试为类(${this::class.qualifiedName}) 设置的Fragment逻辑扩展类没有空构造器，请修正（$tag）"
		) {
			if(it is IFragmentLogicalExtension){
				// The extension receives this fragment once, during the first-time setup in
				// onViewCreated.
				it.onInvoked(this@BaseFragment)
			}else {
				LogUtils.e("尝试为类(${this::class.qualifiedName}) 设置的Fragment逻辑扩展类不是${IFragmentLogicalExtension::class.qualifiedName}的子类，请修正（$tag）")
			}
		}
	}

	private fun setCustomViewClickEvent() {
		// The tag holds comma-separated id names, e.g. "btnOk,btnCancel", each resolved to an id
		// through the top activity; names whose view is not found are skipped.
		val ids = mRootView.stringTag(R.id.tagBaseCustomClickViewId).orEmpty()
		if(ids.isNotEmpty()){
			ids.split(",").forEach {
				mRootView.findViewById<View>(topActivity().idResId(it))?.setOnClickListener(this)
			}
		}
	}

	/**
	 * Needs mRootView to be built. The lambda is passed to the helper so that it can read the
	 * current viewFitsSystemWindowAutomatically value.
	 */
	internal fun addStatusBarHeightAutomatically(callback: (Boolean) -> Unit){
		mStatusBarHelper = ImmersiveStatusBarHelper.setup(
			this,
			mRootView,
			callback
		) {
			viewFitsSystemWindowAutomatically()
		}
	}

	protected fun revokeImmersiveStatusBarFitAction(revoke:Boolean,statusBarColorWhite:Boolean){
		mStatusBarHelper?.revokeStatusBarFitAction(revoke,statusBarColorWhite)
	}

	/**
	 * Depth-first search that returns the first XHLTopBar found in child order and stops at the
	 * first match.
	 */
	private fun findTopBar(view:View): XHLTopBar? {
		return when (view) {
			is XHLTopBar -> {
				view
			}
			is ViewGroup -> {
				var topBar:XHLTopBar? = null
				for (child in view.children) {
					topBar = findTopBar(child)
					if(topBar != null) break
				}
				topBar
			}
			else -> {
				null
			}
		}
	}

	private fun findXHLTopBarAndDisappear(){
		val topBar = findTopBar(getRootView())
		// The top bar is hidden only when the "hideTopBar" argument is true; by default it stays
		// visible.
		if(topBar != null && arguments.boolean("hideTopBar", false)) topBar.disappear()
	}
}
