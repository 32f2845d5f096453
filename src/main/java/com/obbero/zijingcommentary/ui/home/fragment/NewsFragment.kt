/*
 * Extends F1Fragment with handling for the search bar and the column-edit buttons. Editing columns
 * opens a routed channel screen and reloads data when a matching result comes back; the search bar
 * opens the search activity, and other clicks go to the base handler.
 */
package com.obbero.zijingcommentary.ui.home.fragment

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.ui.home.activity.NewSearchActivity
import com.teltavia.basecomponent.fragmentgenerator.F1Fragment
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class NewsFragment:F1Fragment() {
    override fun getLayoutId(): Int {
        return R.layout.f1_fragment_layout
    }
    private val topView:View? by lazy {
         getRootView().findViewById<View>(R.id.top_view)
    }
    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        // The fragment itself is the listener, so taps on the search area arrive in onClick below.
        rootView.findViewById<View>(R.id.themeHomeSearchBgParentLayout)?.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        if (v == null) return
        when (v.id) {
            R.id.chooseColumnView, R.id.themeColAddImg -> {
                // The parent code is the current column's id as text, or "null" when no column
                // info is set; the index is parsed from a string resource and throws
                // NumberFormatException if that text is not a whole number.
                Router.with(v.context)
                    .hostAndPath("news/channelActivity")
                    .putString("parentCode", mColumnsInfo?.id.toString())
                    .putInt("index", StringUtils.getString(R.string.default_cant_modify_column_count).toInt())
                    .requestCodeRandom()
                    .forwardForResultCodeMatch(object : CallbackAdapter() {
                        // Runs only when the returned request code matches the random one sent,
                        // then reloads so edited columns show.
                        override fun onSuccess(result: RouterResult) {
                            super.onSuccess(result)
                            loadData()
                        }
                    })
            }
            R.id.themeHomeSearchBgParentLayout->{
                NewSearchActivity.launch(requireContext())
            }
            else -> super.onClick(v)
        }
    }

}
