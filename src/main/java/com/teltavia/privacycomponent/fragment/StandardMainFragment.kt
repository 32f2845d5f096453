/*
 * Main screen of standard mode, with a settings entry, an app logo, a search bar and a child news
 * list. The settings icon opens StandardSettingActivity for a result and finishes the host
 * activity only when RESULT_OK comes back. The search bar tries a shell route and falls back to a
 * news route when that routing reports an error. The news list fragment is created through
 * PrivacyReplaceMethodUtils with a column id from StandardColumnConfig and added into the list
 * container.
 */
package com.teltavia.privacycomponent.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.legalResourceId
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.privacycomponent.R
import com.teltavia.privacycomponent.config.StandardColumnConfig
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.CallbackAdapter

class StandardMainFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_standard_main

    override fun initViewInOnCreateView(rootView: View) {
        rootView.onClick(R.id.ivSetting) {
            Router.with(requireActivity())
                .host("privacy")
                .path("StandardSettingActivity")
                .requestCodeRandom()
                .forwardForIntentAndResultCodeMatch(object: BiCallback.BiCallbackAdapter<Intent>() {
                    override fun onSuccess(result: RouterResult, intent: Intent) {
                        super.onSuccess(result, intent)
                        requireActivity().finish()
                    }
                }, Activity.RESULT_OK)
        }
        rootView.findViewById<ImageView>(R.id.ivAppLogo)?.let {
            // A tag text other than "true", ignoring case, gives false and keeps the layout's own
            // image; with no tag, the decision comes from orTrue applied to null.
            val tagHintText = it.stringTag(R.id.tagPrivacyStandardMainTopLogoUseAppIcon)
            if (tagHintText?.toBoolean().orTrue()) {
                // The app icon id is loaded only if legalResourceId accepts it for this view.
                AppUtils.getAppIconId().takeIf { id -> it.legalResourceId(id) }?.let { id -> it.load(id) }
            }
        }
        rootView.onClick(R.id.vSearchBar) {
            Router.with(requireActivity())
                .host("shell")
                .path("NewsSearchInPrivacyActivity")
                .forward(object: CallbackAdapter() {
                    // Any routing error on the shell search page triggers the news search route
                    // instead.
                    override fun onError(errorResult: RouterErrorResult) {
                        super.onError(errorResult)
                        Router.with(requireActivity())
                            .host("news")
                            .path("news/searchnewswithighlightactivity")
                            .forward()
                    }
                })
        }
        loadNewsListFragment()
    }

    /**
     * 加载新闻列表
     */
    private fun loadNewsListFragment() {
        // The column id is stored under the key StandardNewsListFragment.columnId before
        // navigate() creates the fragment.
        PrivacyReplaceMethodUtils.with("StandardNewsListFragment")
            .putString("StandardNewsListFragment.columnId", StandardColumnConfig.getColumnId())
            .let {
                val vgContainerId = R.id.flListContainer
                val fragmentManager = childFragmentManager
                (it.navigate() as? BaseFragment)?.let {
                    fragmentManager
                        .beginTransaction()
                        .add(vgContainerId, it, "StandardNewsListFragment")
                        .commit()
                }
            }
    }

}
