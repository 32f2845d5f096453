/*
 * Shows a status page for the application state passed in as zjhListPageType, picking an icon, a
 * summary text and an action label, then sends the action's click to a matching screen. The
 * display and the click handler switch on the same three string values.
 */
package com.obbero.zijingcommentary.ui.bauhinia.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaModifyMyInformationActivity
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity
import com.teltavia.basecomponent.base.BaseFragment

/**
内容：紫荆花不可用页面
 */
class BauhiniaServiceException(private val zjhListPageType: String? = "", private val accountType: String? = "") : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_bauhinia_service_exception
    }

    /**
     * The view is looked up lazily on first use, so it must be read only after the root view
     * exists; the safe cast gives null if the id is missing or is not an ImageView, and the later
     * ?. calls then skip it.
     */
    private val ivIcon: ImageView? by lazy {
        getRootView().findViewById<View>(R.id.service_exception_icon) as? ImageView
    }
    private val tvSummary: TextView? by lazy {
        getRootView().findViewById<View>(R.id.service_exception_summary) as? TextView
    }
    private val tvOption: TextView? by lazy {
        getRootView().findViewById<View>(R.id.service_exception_option) as? TextView
    }

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)

        // Any other value, including the default empty string or null, leaves the views as the
        // layout defines them.
        when (zjhListPageType) {
            "REQUESTED_CHECK_PENDING" -> {
                ivIcon?.setImageResource(R.mipmap.ic_mine_bauhinia_audit)
                tvSummary?.text = getString(R.string.bauhinia_apply_audit)
                tvOption?.text = getString(R.string.my_information)
            }
            "NOT_APPLIED" -> {
                ivIcon?.setImageResource(R.mipmap.ic_mine_bauhinia_not_apply)
                tvSummary?.text = getString(R.string.bauhinia_apply_not)
                tvOption?.text = getString(R.string.bauhinia_apply)
            }
            "REQUESTED_REJECT" -> {
                ivIcon?.setImageResource(R.mipmap.ic_mine_bauhinia_reject)
                tvSummary?.text = getString(R.string.bauhinia_apply_reject)
                tvOption?.text = getString(R.string.my_information)
            }
        }

        // The click routing follows the branches above: pending review opens the information
        // screen and rejection opens the modify screen.
        tvOption?.setOnClickListener {
            when (zjhListPageType) {
                "REQUESTED_CHECK_PENDING" -> {
                    BauhiniaMyInformationActivity.launch(requireContext())
                }
                "NOT_APPLIED" -> {
                    // The apply flow starts only when the host is BauhiniaMainActivity; under any
                    // other host the click does nothing.
                    if (requireActivity() is BauhiniaMainActivity) {
                        (requireActivity() as BauhiniaMainActivity).startApplyWayActivity()
                    }
                }
                "REQUESTED_REJECT" -> {
                    BauhiniaModifyMyInformationActivity.launch(requireContext())
                }
            }
        }

    }

}
