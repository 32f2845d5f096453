/*
 * Hosts one news-list fragment inside fl_content, configured from the launching intent.
 * initControl copies the TITLE, DATA and TEMP_CODE extras into a ColumnInfoEntity, obtains a
 * fragment from the "hlcore/newslistfragment" route with that entity under "columnInfo", and adds
 * it. The activity never lets the fragment manager restore saved fragments: both onCreate and
 * onSaveInstanceState strip the saved fragment state, so each creation builds a new fragment.
 * Successful activity results are passed on to that fragment.
 */
package com.teltavia.newscomponent.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.newscomponent.R

class HLCoreNewsListActivity : BaseActivity() {
    private var mFragment: Fragment? = null
    private var columnsInfo: ColumnInfoEntity? = null
    private val TITLE = "TITLE"
    private val DATA = "DATA"
    private val TEMP_CODE = "TEMP_CODE"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved fragment state is removed before super.onCreate, where the fragment manager
        // would restore it. Without this, a recreated activity would get the restored fragment
        // plus the one initControl adds to fl_content.
        if (savedInstanceState != null && clearFragmentsTag()) {
            // 系统杀死 Activity 重建场景：移除缓存 Fragment，fragment 将被重新创建。
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)
        initControl()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Also removed when saving, so the saved bundle never carries fragment state.
        if (clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    private val BUNDLE_FRAGMENTS_KEY = "android:support:fragments"

    /**
     * Returns true unconditionally, so both removals of the saved fragment state run whenever they
     * are reached.
     */
    private fun clearFragmentsTag(): Boolean {
        return true;
    }

    private fun initControl() {
        columnsInfo = ColumnInfoEntity()
        // Each extra is copied only when non-empty; otherwise the entity keeps whatever default
        // ColumnInfoEntity gives that field.
        if (!TextUtils.isEmpty(intent.getStringExtra(TITLE))) {
            columnsInfo?.name = (intent.getStringExtra(TITLE) ?: "")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(DATA))) {
            columnsInfo?.relateColumnId = { intent.getStringExtra(DATA)!! }.catchWithDefaultValue("")
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(TEMP_CODE))) {
            columnsInfo?.templateCode = (intent.getStringExtra(TEMP_CODE) ?: "")
        }

        val fragmentManager = supportFragmentManager
        if (fragmentManager != null) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            if (fragmentTransaction != null) {
                // The fragment is built only when relateColumnId is non-null. Otherwise an error
                // is logged, mFragment stays null and nothing is added to the container.
                mFragment =
                    if (columnsInfo?.relateColumnId != null) {
                        PrivacyReplaceMethodUtils.with("hlcore/newslistfragment")
                            .putSerializable("columnInfo", columnsInfo)
                            .navigate()
                    } else {
                        LogUtils.e("columnsInfoId为null，hmp！！！！！！！！！！！")
                        null
                    };
                if (mFragment != null) {
                    fragmentTransaction.add(R.id.fl_content, mFragment!!)
                    fragmentTransaction.commit()
                    mFragment!!.setUserVisibleHint(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach the child fragment; any other result code is dropped here.
        if (resultCode == RESULT_OK) {
            // 将requestCode和resultCode以及data转发给子Fragment
            if (mFragment != null && mFragment != null) {
                mFragment!!.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
