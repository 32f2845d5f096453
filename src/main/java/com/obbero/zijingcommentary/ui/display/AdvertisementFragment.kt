package com.obbero.zijingcommentary.ui.display

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.helper.AdvertisementHelper
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.dbcomponent.entity.AdvertisementInfoEntity
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 *
 * @Description:     图片广告页
 */
class AdvertisementFragment(private var entity: AdvertisementInfoEntity = AdvertisementInfoEntity()) : BaseFragment() {

    init {
        // Kept in the arguments, so a page that the fragment manager re-creates (with the empty
        // default) shows the same picture and opens the same link.
        arguments = bundleOf("entity" to entity, "WelcomeSplashFragment.imageUrl" to entity.imageUrl)
    }

    private lateinit var mIvSplash: ImageView

    private var mSplashImageUrl = ""
    private var mSplashLinkUrl = ""

    override fun getLayoutId() = R.layout.advertisement_fragment

    override fun initViewInOnCreateView(rootView: View) {

        // The image URL and the entity (the tap target and title) come from the fragment arguments.
        entity = arguments?.getSerializable("entity") as? AdvertisementInfoEntity ?: entity
        mSplashImageUrl = arguments.string("WelcomeSplashFragment.imageUrl")
        mSplashLinkUrl = arguments.string("WelcomeSplashFragment.linkUrl")

        mIvSplash = rootView.findViewById(R.id.iv_splash)

        mIvSplash.load(mSplashImageUrl) {
            noImageModeEnabled = true
        }
        mIvSplash.setOnClickListener {
            val linkUrl = entity.linkUrl
            // A tap on an entity with no link does nothing, and no click-through is reported.
            if (!linkUrl.isNullOrEmpty()) {
                // The web page opens from the callback passed to clickThroughRate, and a null
                // sourceId is sent as an empty string.
                AdvertisementHelper.get().clickThroughRate(entity.sourceId ?: "") {
                    // If no WebService is registered, nothing opens. A null shareTitle falls back
                    // to the redirection page title.
                    ServiceManager.get(WebService::class.java)
                        ?.startWebActivity(
                            requireContext(), entity.linkUrl ?: "", entity.shareTitle
                                ?: getString(R.string.base_welcome_redirection_page_title), backToMain = true
                        )
                }
            }
        }
    }
}
