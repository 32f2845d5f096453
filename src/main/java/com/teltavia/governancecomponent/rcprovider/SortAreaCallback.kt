/*
 * Handles the result of the sort and area picker route. On success it copies sortCode and areaCode
 * from the returned intent into the provider, and a missing extra becomes an empty string. It then
 * sets the colour of the status and area label and tints its icon: the unselected colour when both
 * codes are empty, the selected colour when either is set. Last, it reruns the provider's fragment
 * search with the new status and region codes. Only success is overridden, so any other outcome
 * keeps the adapter's behaviour.
 */
package com.teltavia.governancecomponent.rcprovider

import android.content.Intent
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.governancecomponent.R
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

internal class SortAreaCallback(private val provider: MainGovernanceHeaderProvider, private val view: View) :
    BiCallback.BiCallbackAdapter<Intent>() {

    override fun onSuccess(result: RouterResult, data: Intent) {

        data.let {
            provider.statusCode = it.getStringExtra("sortCode").orEmpty()
            provider.areaCode = it.getStringExtra("areaCode").orEmpty()

            // For example, an empty sortCode with a non-empty areaCode takes the selected branch.
            if (provider.statusCode.isEmpty() && provider.areaCode.isEmpty()) {
                provider.tvStatusAndArea?.setTextColor(view.context.resources.getColor(R.color.gov_header_status_and_area_color_unselected))
                // The icon is only updated when the resource loads, and the label colour is set
                // either way.
                var drawable = view.context.resources.getDrawable(R.drawable.icon_gov_header_status_and_area)
                if (drawable != null) {
                    DrawableCompat.setTint(
                        drawable,
                        view.context.resources.getColor(R.color.gov_header_status_and_area_color_unselected)
                    )
                    provider.ivStatusAndArea?.setImageDrawable(drawable)
                }
            } else {
                provider.tvStatusAndArea?.setTextColor(view.context.resources.getColor(R.color.gov_header_status_and_area_color_selected))
                var drawable = view.context.resources.getDrawable(R.drawable.icon_gov_header_status_and_area)
                if (drawable != null) {
                    DrawableCompat.setTint(
                        drawable,
                        view.context.resources.getColor(R.color.gov_header_status_and_area_color_selected)
                    )
                    provider.ivStatusAndArea?.setImageDrawable(drawable)
                }
            }
            // The search runs in both branches, so clearing both filters also refreshes the
            // results.
            provider.doFragmentSearch(provider.statusCode, regionCode = provider.areaCode)
        }
    }

}
