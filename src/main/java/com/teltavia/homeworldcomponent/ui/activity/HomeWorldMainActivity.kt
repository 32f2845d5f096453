/*
 * Hosts the home-world news screen. On creation it sets Configs.homeEntered to true, wires the top
 * bar and two icon buttons, then requests the column layout from the server. The response's
 * columnsData becomes a ColumnInfoEntity that initFragment uses to place one news fragment into
 * fragmentContainer, and the response's columns list is stored in columns. onExit and onDestroy
 * reset homeEntered to false, so it is true only while this screen is open.
 */
package com.teltavia.homeworldcomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLUpdateUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.homeworldcomponent.R
import com.teltavia.homeworldcomponent.entity.HomeColumnsEntity
import com.teltavia.homeworldcomponent.http.Request
import com.xiaojinzi.component.impl.Router
import java.util.TreeMap
import kotlinx.coroutines.launch

/** 家园主页面 */
class HomeWorldMainActivity : BaseActivity() {

    /**
     * Fragment held in fragmentContainer, either reused from the fragment manager or newly added
     * by initFragment.
     */
    private var mFragment: Fragment? = null
    /**
     * Never null: taken from the response, falling back to an empty list when the response has
     * none.
     */
    var columns: List<HomeColumnsEntity.HomeWorldColumnsInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_world_activity_main)

        // Set before the request starts; the top-bar back, the system back and onDestroy all clear
        // it again.
        Configs.homeEntered = true
        initView()
        getHomeColumns()
    }

    override fun onBackPressed() {
        onExit()
        super.onBackPressed()
    }

    private fun onExit() {
        Configs.homeEntered = false
    }

    private fun initView() {
        findViewById<XHLTopBar>(R.id.xhlTopBar)?.apply {
            titleText = Configs.homeName
            // Clears the home flag when the top-bar back button is tapped.
            backClickCallback = {
                onExit()
                false
            }
        }
        onClick(R.id.iv_fragment_main_search) {
            Router.with(this).host("news").path("news/searchnewswithighlightactivity").forward()
        }
        onClick(R.id.iv_fragment_main_center) {
            startActivity(Intent(this, FamilyPersonalActivity::class.java))
        }
    }


    /** 根据栏目信息加载新闻 Fragment */
    private fun initFragment(columnsInfo: ColumnInfoEntity) {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than stacking a second one in the container.
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let {
            mFragment = it
            return
        }
        // The flag picks the route: the compose route gets only the column id as a string, while
        // the list route gets the whole ColumnInfoEntity as a serializable.
        if (Configs.cqnewsCompose) {
            (PrivacyReplaceMethodUtils.with("news/cqnewsFamily")
                .putString("id", columnsInfo.id)
                .navigate() as? BaseFragment)?.also {
                    // If navigate returns something that is not a BaseFragment, the safe cast
                    // gives null and nothing is added.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, it, "news/cqnewsFamily")
                        .commit()
                    mFragment = it
                }
        } else {
            (PrivacyReplaceMethodUtils.with("hlcore/newslistfragment")
                .putSerializable("columnInfo", columnsInfo)
                .navigate() as? BaseFragment)?.also {
                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.fragmentContainer,
                            it,
                            "hlcore/newslistfragment"
                        )
                        .commit()
                    mFragment = it
                }
        }
    }

    /** 获取栏目信息等 */
    private fun getHomeColumns() {

        // TreeMap iterates in sorted key order, so the entries come out as appId, appVersion,
        // columnsVersion, type, v.
        val data = TreeMap<String, Any>().apply {
            put("appId", Configs.appId)
            put("appVersion", XHLUpdateUtil.getSpVersionCode())
            put("type", 1)
            put("columnsVersion", 0)
            put("v", 1)
        }
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .homeColumnsInfo(data)
                .onSuccessSimple {
                    // 家园栏目信息
                    it.columnsData?.let { columnsData ->
                        initFragment(ColumnInfoEntity.of {
                            // The same column id and name fill both the own fields and the related
                            // fields.
                            id = columnsData.id
                            relateColumnId = columnsData.id
                            templateCode = columnsData.code
                            name = columnsData.name
                            relateColumnName = columnsData.name
                        })
                    }
                    // columns为底部tab信息
                    columns = it.columns ?: ArrayList()
                }
                .onError()
                .onFinal()
        }

    }

    override fun onDestroy() {
        // Covers finishing without the back button, where onExit is never called.
        Configs.homeEntered = false
        super.onDestroy()
    }
}
