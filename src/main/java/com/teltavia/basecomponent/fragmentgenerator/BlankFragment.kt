/*
 * Fallback page that shows, in debug builds only, the template code it was created with.
 * newInstance stores the code in the arguments and onCreate reads it back.
 */
package com.teltavia.basecomponent.fragmentgenerator

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.view.universal.XHLTextView

class BlankFragment : BaseFragment() {

  var templateCode: String? = null

  override fun getLayoutId(): Int {
    return R.layout.fragment_blank_template_code_layout
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.apply {
      templateCode = getString("code") ?: ""
    }
  }

  override fun initViewInOnViewCreated(rootView: View) {
    super.initViewInOnViewCreated(rootView)
    if (AppUtils.isAppDebug()) {
      // A blank or missing code shows nothing, so newInstance() with its empty default leaves the
      // text view untouched.
      if (!templateCode.isNullOrBlank()) F<XHLTextView>(R.id.textView3)?.apply { setText("没有templatecode = ${templateCode} 的fragment") }
    }
  }

  companion object {
    fun newInstance(code: String = "") =
        BlankFragment().apply {
          arguments = Bundle().apply {
            putString("code", code)
          }
        }
  }

}
