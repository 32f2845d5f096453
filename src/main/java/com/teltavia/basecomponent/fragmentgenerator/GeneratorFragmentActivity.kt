/*
 * Shows a single fragment picked from the ColumnInfoEntity in the "columnInfo" extra. mColumns
 * reads the entity, and currentFragment passes it, with the "bundle" extra, to
 * ColumnsFragmentGenerator.get. onCreate then sets the top bar title and places that fragment in
 * fragmentContainer. The companion start method builds the launching intent.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.entity.ColumnInfoEntity

/**
 * 如果应用需要动态从columnInfo获取fragment, 请继承这个类
 */
open class GeneratorFragmentActivity : BaseActivity() {

    /**
     * Null when the extra is absent. In debug builds a toast warns if the extra holds another
     * type, and the cast then throws.
     */
    val mColumns: ColumnInfoEntity? by lazy {
        if (intent.getSerializableExtra("columnInfo") == null) {
            return@lazy null
        } else {
            if (AppUtils.isAppDebug()) {
                if (!(intent.getSerializableExtra("columnInfo") is ColumnInfoEntity)) {
                    ToastUtils.showLong("传入的栏目对象是不是传入的壳子的, 要用组件的ColumnsInfo类哦")
                }
            }
            intent.getSerializableExtra("columnInfo") as ColumnInfoEntity
        }
    }

    val currentFragmentName by lazy {
        currentFragment?.javaClass?.simpleName
    }

    val currentFragment: Fragment? by lazy {
        val columns = mColumns
        if (columns == null) {
            null
        } else {
            ColumnsFragmentGenerator.get(columns, intent.getBundleExtra("bundle"))
        }
    }
    val topbar: XHLTopBar by lazy {
        findViewById<XHLTopBar>(R.id.topbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Builds the fragment, and mColumns with it, before super.onCreate runs.
        currentFragmentName//触发 fragment 的懒加载

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generator_fragment_layout)
        // Skipped on recreation, when the fragment manager restores the committed fragment itself.
        if (savedInstanceState == null) {
            mColumns?.let {
                topbar.titleText = it.relateColumnName.toString()
                currentFragment?.let {
                    // Copies every intent extra into the fragment's arguments; nothing is copied
                    // if the fragment has no arguments bundle.
                    it.arguments?.putAll(intent.extras)
                    it.userVisibleHint = true
                    supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.fragmentContainer, it)
                            ?.commit()
                }
            }
        }
    }

    companion object {

        fun start(context: Context, columns: ColumnInfoEntity, s: ((Intent) -> Unit)? = null) {
            val intent = Intent(context, GeneratorFragmentActivity::class.java)
            intent.putExtra("columnInfo", columns)
            // Runs after columnInfo is set, so the callback can add extras or overwrite it.
            s?.invoke(intent)
            context.startActivity(intent)
        }
    }
}
