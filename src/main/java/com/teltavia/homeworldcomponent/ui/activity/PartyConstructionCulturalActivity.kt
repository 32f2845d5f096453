/*
 * Shows a news list for one column passed in the columnInfo intent extra. initView titles the top
 * bar with the column's name and wires the search and personal-center icons, and loadData adds the
 * list fragment into fragmentContainer. The fragment is added only on first creation, because
 * after recreation the fragment manager restores it.
 */
package com.teltavia.homeworldcomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.homeworldcomponent.R
import com.xiaojinzi.component.impl.Router

class PartyConstructionCulturalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_construction_cultural)
        initView()
        if (savedInstanceState == null) loadData()
    }

    private fun initView() {
        findViewById<XHLTopBar>(R.id.xhlTopBar)?.apply {
            titleText =
                (intent?.getSerializableExtra("columnInfo") as? ColumnEntity)?.name.orEmpty()
        }
        onClick(R.id.iv_fragment_main_search) {
            Router.with(this).host("news").path("news/searchnewswithighlightactivity").forward()
        }
        onClick(R.id.iv_fragment_main_center) {
            startActivity(Intent(this, FamilyPersonalActivity::class.java))
        }
    }

    private fun loadData() {

        (PrivacyReplaceMethodUtils.with("hlcore/newslistfragment")
            .putSerializable(
                "columnInfo",
                ColumnEntity().apply {
                    // Only columnId is copied into a fresh ColumnEntity, so the extra's name and
                    // other fields are not passed to the fragment. A missing extra, or one that is
                    // not a ColumnEntity, falls back through orEmpty.
                    this.columnId =
                        (intent?.getSerializableExtra("columnInfo") as? ColumnEntity)?.columnId.orEmpty()
                }
            )
            .navigate() as? BaseFragment)?.also {
                // Tagged with the route string; nothing is added when navigate does not return a
                // BaseFragment.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragmentContainer,
                        it,
                        "hlcore/newslistfragment"
                    )
                    .commit()
            }

    }
}
