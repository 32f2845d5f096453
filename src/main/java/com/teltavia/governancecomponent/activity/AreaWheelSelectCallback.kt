/*
 * Handles a pick from the area wheel dialog. It stores the chosen index on the activity, puts that
 * area's name into the area option view and sets the selected-area colour, which it reads from the
 * dialog fragment.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.extension.color
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.customview.WheelAreaPickerDialogFragment

internal class AreaWheelSelectCallback(
        private val activity: PublishGovernanceActivity,
        private val showDialogFragment: WheelAreaPickerDialogFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.areaSelectIndex = position
        // position must be a valid index into areaDatas, or the lookup throws; the safe calls skip
        // both view updates when areaOptionTv is null.
        activity.areaOptionTv?.text = activity.areaDatas[position].name
        activity.areaOptionTv?.setTextColor(
                showDialogFragment.color(R.color.gov_publish_area_selected_color)
        )
    }
}
