/*
 * Builds the main screen's five tabs from the column menu stored in the database and handles
 * leaving the app. Each of the first four tabs gets the menu entry at its own position as a
 * serialized argument, and falls back to a blank fragment when the menu is too short; the fifth
 * tab takes no column. The global radio controller is started when the activity is created and
 * stopped on exit. Back presses are counted so that only a second press within two seconds closes
 * the activities and ends the process.
 */
package com.obbero.zijingcommentary

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaFragment
import com.obbero.zijingcommentary.ui.home.fragment.NewsFragment
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineFragment
import com.obbero.zijingcommentary.ui.mine.fragment.MineFragment
import com.obbero.zijingcommentary.ui.video.fragment.VideoFragment
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.teltavia.basecomponent.activity.main.MainConstructionActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2
import kotlin.system.exitProcess
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : MainConstructionActivity() {

    init {
        // Set in the initializer so the value is already in place when the base class's onCreate
        // runs.
        isSmooth = false
    }

    override val mainLayoutId = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XHLGlobalRadioControllerV2.start(this)
    }

    /**
     * 0 means no recent back press; 1 means a press happened within the last two seconds.
     */
    private var mBackKeyPressedTimes = 0

    /**
     * Read from the database on first access only, so all four tab getters share one list.
     */
    private val menuList by lazy { XHLDb.columnInfo().menuList }

    // Argument key under which each tab fragment receives its column
    private val columnInfo = "columnInfo"

    /**
     * Order matters: tab positions 0 to 3 take menu entries 0 to 3, and MineFragment always comes
     * last.
     */
    override fun createContentFragmentList(): MutableList<Fragment> {
        val list = mutableListOf<Fragment>()
        list.add(getNewsFragment())
        list.add(getVideoFragment())
        list.add(getBauhiniaFragment())
        list.add(getMagazineFragment())
        list.add(MineFragment())
        return list
    }

    private fun getNewsFragment() = if (menuList.isNotEmpty()) {
        NewsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(columnInfo, menuList[0])
            }
        }
    } else {
        BlankFragment()
    }

    /**
     * Example: with a two-entry menu, the news and video tabs get entries 0 and 1, while the
     * Bauhinia and magazine tabs become blank fragments.
     */
    private fun getVideoFragment() =  if (menuList.isNotEmpty() && menuList.size > 1) {
        VideoFragment().apply {
            arguments = Bundle().apply {
                putSerializable(columnInfo, menuList[1])
            }
        }
    } else {
        BlankFragment()
    }

    private fun getBauhiniaFragment() = if (menuList.isNotEmpty() && menuList.size > 2) {
        BauhiniaFragment().apply {
            arguments = Bundle().apply {
                putSerializable(columnInfo, menuList[2])
            }
        }
    } else {
        BlankFragment()
    }

    private fun getMagazineFragment() =
        if (menuList.isNotEmpty() && menuList.size > 3) {
             MagazineFragment().apply { arguments = Bundle().apply {
                 putSerializable(columnInfo, menuList[3])
             } }
        } else {
            BlankFragment()
        }

    // A second back press within two seconds exits the app
    override fun onBackPressed() {
        if (mBackKeyPressedTimes == 0) {
            toast(R.string.base_press_again_to_exit)
            mBackKeyPressedTimes = 1
            // The reset runs in lifecycleScope, so it is cancelled along with the activity's
            // lifecycle.
            lifecycleScope.launch {
                delay(2000)
                mBackKeyPressedTimes = 0
            }
        } else {
            appExit(this)
        }
    }

    /**
     * Stops the radio, finishes activities through both helpers, restarts the package and ends the
     * process with status 0; if any step throws, the trace is printed and the app keeps running.
     */
    private fun appExit(context: Context) {
        try {
            XHLGlobalRadioControllerV2.stop(this)
            ActivityManagerUtil.get().finishAllActivity()
            ActivityUtils.finishAllActivities()
            val activityMgr =
                context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            exitProcess(0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
