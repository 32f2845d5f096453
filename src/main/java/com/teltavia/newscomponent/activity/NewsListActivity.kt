/*
 * Hosts one news list fragment for a column whose id and title arrive as intent extras written by
 * start. initControl sets the title bar, gets the fragment registered at the news list route with
 * the column id, and adds it to the content frame. Saved fragment state is removed both when
 * saving and when recreating, so a recreated activity builds a fresh fragment instead of restoring
 * the old one. Activity results with RESULT_OK are forwarded to that fragment.
 */
package com.teltavia.newscomponent.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.newscomponent.R

class NewsListActivity : BaseActivity() {

    val titleBar by lazy { findViewById<XHLTopBar>(R.id.topbar) }

    // 移除保存的fragment状态，避免重建时恢复fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because that call is where fragments saved under
        // this key would otherwise be restored next to the new one added by initControl.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY)
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_list)
        initControl()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY)
        }
    }

    companion object {
        /**
         * Bundle key under which the support FragmentManager keeps its saved fragments; removing
         * it discards them.
         */
        private const val BUNDLE_FRAGMENTS_KEY = "android:support:fragments"

        /**
         * 启动时传入[columnsInfoId]准备加载栏目信息
         * @param mcontext [android.content.Context]
         * @param columnsInfoId [String]
         */
        fun start(mcontext: Context, columnsInfoId: String?, title: String?) {
            val intent = Intent(mcontext, NewsListActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(DATA, columnsInfoId)
            }
            mcontext.startActivity(intent)
        }

        const val DATA = "DATA"
        const val TITLE = "TITLE"
    }

    private var columnsInfoId: String? = null
    private var fManager: FragmentManager? = null
    private var transaction: FragmentTransaction? = null

    //用来接收返回的
    private var mFragment: Fragment? = null

    private fun initControl() {
        titleBar?.titleText = intent.getStringExtra(TITLE) ?: ""
        columnsInfoId = intent.getStringExtra(DATA)

        fManager = supportFragmentManager
        if (fManager != null) {
            transaction = fManager!!.beginTransaction()
            // Without a column id no fragment is created, and the content frame stays empty.
            if (columnsInfoId != null) {
                mFragment = PrivacyReplaceMethodUtils.with("news/newslistfragment")
                    .putString("id", columnsInfoId)
                    .navigate()
            } else {
                LogUtils.e("columnsInfoId为null")
            }
            val fragment = mFragment
            if (fragment != null) {
                transaction!!.add(R.id.fl_content, fragment)
                transaction!!.commit()
                fragment.userVisibleHint = true
            }
        }
    }


    /**
     * fragment.startActivityForResult调用时候，响应此方法
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are not passed on to the fragment.
        if (resultCode == Activity.RESULT_OK) {
            if (mFragment != null) {
                mFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Always true, so onCreate and onSaveInstanceState both always remove the saved fragment
     * state.
     */
    protected fun clearFragmentsTag(): Boolean {
        return true
    }
}
