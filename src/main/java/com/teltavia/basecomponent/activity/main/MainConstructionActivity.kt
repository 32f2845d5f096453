/*
 * Hosts the main screen, where a ViewPager2 of content fragments is driven by a bottom navigation
 * bar, and subclasses supply the pages and react to clicks through open hooks. onCreate builds the
 * fragment list first and then initView wires the pager and the bar. initView also picks either a
 * creator-based adapter or a fixed-list adapter, and on startup runs either an update check or an
 * advertising dialog request. Bar clicks pass through onBottomMenuClicked and
 * onBottomMenuPagePositionMapping before moving the pager, and each page selection is forwarded to
 * onContentPageSelected.
 */
package com.teltavia.basecomponent.activity.main

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.SimpleFragmentPager2Adapter
import com.teltavia.basecomponent.adapter.SimpleFragmentPagerAdapter
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.HomeActivitiesDialog
import com.teltavia.basecomponent.extension.grayOperate
import com.teltavia.basecomponent.extension.toIntOrDefault
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.fragmentgenerator.ChildLevelFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.service.push.PushService
import com.teltavia.basecomponent.service.update.UpdateService
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.dbcomponent.extension.upgradeInfo
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class MainConstructionActivity : BaseActivity() {
    /**
     * Filled once from createContentFragmentList; bar clicks only move the pager while this list
     * is non-empty, and doColumnJump looks up target fragments here.
     */
    private lateinit var mFragmentList: MutableList<Fragment>
    /**
     * The layout must contain vp2_activity_main_construction_content and themeHomeBottomParent,
     * because initView looks both up by id.
     */
    protected open val mainLayoutId = R.layout.activity_main_construction
    private lateinit var mVp2Content: ViewPager2
    private lateinit var mBnbNavigationBar: XHLBottomNavigationBar

    /**页面切换是否使用动画*/
    var isSmooth = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainLayoutId)
        // Must run before initView, which reads mFragmentList and would throw on an uninitialized
        // lateinit.
        initContentFragment()
        initView()
    }

    override fun onBackPressed() {
        // The first press shows a toast and starts a 2000 ms reset, so only a second press inside
        // that window reaches super.onBackPressed and exits.
        if (mBackKeyPressedTimes == 0) {
            toast(R.string.base_press_again_to_exit)
            mBackKeyPressedTimes++
            lifecycleScope.launch {
                delay(2000)
                mBackKeyPressedTimes = 0
            }
            return
        }
        super.onBackPressed()
    }

    private var mBackKeyPressedTimes = 0

    protected open fun createContentFragmentList(): List<Fragment> = emptyList()

    protected open fun getFragmentCreatorList(): List<() -> Fragment> = emptyList()

    open fun selectPage(position: Int) {
        // Calls made before initView has assigned the bar are silently ignored.
        if (::mBnbNavigationBar.isInitialized) {
            mBnbNavigationBar.selectPosition(position)
        }
    }

    fun selectPage(primaryColumnId: String) {
        if (::mBnbNavigationBar.isInitialized) {
            val columnInfoDao = XHLDb.columnInfo()
            val primaryColumnEntities = columnInfoDao.menuList
            // The position is the entry's index in menuList; when no entry matches, indexOfFirst
            // yields -1 and that value is passed on unchanged.
            val index =
                primaryColumnEntities.indexOfFirst { it.relateColumnId == primaryColumnId }
            selectPage(index)
        }
    }

    /**
     * Moves the pager directly, so onBottomMenuClicked and the position mapping are bypassed.
     */
    fun selectPageDirectly(position: Int, smoothScroll: Boolean = isSmooth) {
        if (::mVp2Content.isInitialized) {
            mVp2Content.setCurrentItem(position, smoothScroll)
        }
    }

    private fun initContentFragment() {
        mFragmentList = createContentFragmentList().toMutableList()
    }

    private fun initView() {
        mVp2Content = findViewById(R.id.vp2_activity_main_construction_content)
        mBnbNavigationBar = findViewById(R.id.themeHomeBottomParent)
        if (Configs.IS_SHOW_GRAY_PAGE_INDEX) mBnbNavigationBar.grayOperate()
        mBnbNavigationBar.centerMenuClickCallback = {
            onBottomCenterMenuButtonClicked()
        }
        // Swiping is disabled, so pages change only through the bar or these select methods.
        mVp2Content.isUserInputEnabled = false
        mVp2Content.registerOnPageChangeCallback(mOnPageChangedCallback)
        // The V2 path builds fragments from creator lambdas. The other path holds every fragment
        // alive, for example 4 fragments give an offscreenPageLimit of 4.
        if (useFragmentStateAdapterV2()) {
            getFragmentCreatorList().let {
                if (it.isNotEmpty()) {
                    val adapter = SimpleFragmentPager2Adapter(this) {
                        addCreators(it)
                    }
                    mVp2Content.adapter = adapter
                }
            }
        } else {
            if (mFragmentList.isNotEmpty()) {
                val adapter = SimpleFragmentPagerAdapter(this, mFragmentList)
                mVp2Content.offscreenPageLimit = mFragmentList.size
                mVp2Content.adapter = adapter
            }
        }
        // The returned flag goes back to the bar; true means a subclass handled the click and the
        // pager stays put.
        mBnbNavigationBar.onItemClick = { position ->
            val bottomMenuClickedIntercepted = onBottomMenuClicked(position)
            if (!bottomMenuClickedIntercepted && mFragmentList.isNotEmpty()) {
                // With the default identity mapping, menu position 2 selects page 2.
                mVp2Content.setCurrentItem(onBottomMenuPagePositionMapping(position), isSmooth)
            }

            bottomMenuClickedIntercepted
        }
        // 隐私权限弹窗
        ServiceManager.get<PushService>()?.showPushPrivacyDialogMain(this)

        // The update check and the advertising dialog never run in the same start.
        if (checkUpgrade()) {
            ServiceManager.get<UpdateService>()?.checkUpdate(this, false)
        } else {
            //广告弹窗
            lifecycleScope.launch {
                XHLNet.create(BaseRequest::class.java).getActivityConfig()
                    .onSuccess {
                        // The dialog is shown only for response code 0 with a non-empty image URL,
                        // which also makes the data!! on the next line non-null.
                        if (it.code == 0 && !it.data?.imageUrl.isNullOrEmpty()) {
                            val dialog = HomeActivitiesDialog(it.data!!)
                            dialog.show(supportFragmentManager, "")
                        }
                    }.onError()
                    .onFinal()
            }
        }

        // 空实现，子类可以选择重写此种风格的回调来调用
        onViewInitialized()
    }


    private fun checkUpgrade(): Boolean {
        val cacContentRsp = XHLDb.upgradeInfo().unique

        val minVersion = cacContentRsp.minVersion.toIntOrDefault()
        val version = cacContentRsp.vesionNo.toIntOrDefault()
        val curVersion = AppUtils.getAppVersionCode()

        // Either threshold is enough: with minVersion 5, vesionNo 7 and current version 6, 7 > 6
        // returns true.
        if (minVersion > curVersion || version > curVersion) {
            // 应用升级
            return true
        }
        return false
    }

    protected open fun onBottomCenterMenuButtonClicked() {}

    protected open fun onBottomMenuClicked(position: Int): Boolean = false

    protected open fun onBottomMenuPagePositionMapping(menuPosition: Int): Int = menuPosition

    protected open fun useFragmentStateAdapterV2() = false

    protected open fun onViewInitialized() {}

    protected open fun onContentPageSelected(position: Int) {}

    private val mOnPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Forwards every pager selection, whether it came from the bar, selectPageDirectly or
            // the adapter, to the subclass hook.
            this@MainConstructionActivity.onContentPageSelected(position)
        }
    }

    override fun onDestroy() {
        // Unregisters the callback so the pager no longer calls back into this activity after it
        // is destroyed.
        mVp2Content.unregisterOnPageChangeCallback(mOnPageChangedCallback)
        mFragmentList.clear()
        ServiceManager.get<WebService>()?.onComponentDestroy()
        super.onDestroy()
    }

    /**
     * The first level is a 1-based page number, so ["3","x"] selects page index 2 and hands ["x"]
     * to a ChildLevelFragment. It returns false for a null or empty list or an empty or
     * non-numeric first level.
     */
    fun doColumnJump(levels: List<String>?): Boolean {
        // Works on a copy so the caller's list is never modified by the removeAt below.
        val list = levels?.toMutableList() as? ArrayList<String>?
        val tempLevels = list?.clone() as? ArrayList<String>?
        if (tempLevels?.isNotEmpty() != true) return false
        val first = tempLevels[0]
        if (TextUtils.isEmpty(first)) return false
        // Converts the 1-based level to a 0-based index, so "1" becomes 0; a non-numeric value
        // returns false.
        val index = tempLevels.getOrNull(0)?.toIntOrNull()?.minus(1) ?: return false

        selectPage(index)
        // An index outside the list gives null, so the child jump is skipped, but true is still
        // returned.
        val targetfragment = mFragmentList.getOrNull(index)
        if (targetfragment is ChildLevelFragment) {
            // Drops the consumed level so the child fragment receives only the remaining levels.
            tempLevels.removeAt(0)
            targetfragment.doColumJump(tempLevels)
        }
        return true
    }
}
