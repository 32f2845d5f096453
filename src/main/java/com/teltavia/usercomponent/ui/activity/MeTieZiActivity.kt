package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.fragmentgenerator.ChildLevelFragment
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.ui.fragment.MeTieZiFragment

/**
 * @desc: 我的帖子
 */
class MeTieZiActivity : BaseActivity() {

  private var fragment: ChildLevelFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.me_tiezi_activity)
    initFragment()
  }


  private fun initFragment() {
    val fmTransaction = supportFragmentManager.beginTransaction()
    fragment = fragment ?: supportFragmentManager.findFragmentById(R.id.linear_content) as? ChildLevelFragment
    // fragment is null on a first onCreate, so the fragment is added here. After recreation the
    // restored one is only shown, as it is if initFragment runs again.
    if (fragment == null) {
      fragment = MeTieZiFragment()
      fmTransaction.add(R.id.linear_content, fragment!!)
    }
    else {
      fmTransaction.show(fragment!!)
    }
    fmTransaction.commit()

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // This relies on initFragment having set fragment during onCreate.
    fragment!!.onActivityResult(requestCode, resultCode, data)
  }


}
