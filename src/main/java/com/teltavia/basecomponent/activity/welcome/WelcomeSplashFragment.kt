/*
 * Shows a splash image whose image URL and link URL come from fragment arguments. Tapping the
 * image opens the link through WebService with a fixed page title.
 */
package com.teltavia.basecomponent.activity.welcome

import android.view.View
import android.widget.ImageView
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.service.web.WebService
import com.xiaojinzi.component.impl.service.ServiceManager

class WelcomeSplashFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_welcome_splash

    private var mSplashImageUrl = ""

    private var mSplashLinkUrl = ""

    private lateinit var mIvSplash: ImageView

    override fun initViewInOnCreateView(rootView: View) {
        // Both values are read once here and kept for the click listener below.
        mSplashImageUrl = arguments.string("WelcomeSplashFragment.imageUrl")
        mSplashLinkUrl = arguments.string("WelcomeSplashFragment.linkUrl")
        mIvSplash = rootView.findViewById(R.id.iv_fragment_welcome_splash)
        mIvSplash.load(mSplashImageUrl) {
            this.noImageModeEnabled = true
        }
        mIvSplash.setOnClickListener {
            // With an empty link the tap does nothing. A null from ServiceManager.get, meaning no
            // WebService is available, also skips the call.
            if (mSplashLinkUrl.isNotEmpty()) {
                ServiceManager.get(WebService::class.java)?.startWebActivity(
                    context = requireContext(),
                    url = mSplashLinkUrl,
                    title = getString(R.string.base_welcome_redirection_page_title)
                )
            }
        }
    }
}
