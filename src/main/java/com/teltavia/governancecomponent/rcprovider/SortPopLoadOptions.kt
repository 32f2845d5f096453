/*
 * Image-load settings that keep the source size and use a sort drawable as placeholder.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.governancecomponent.R

internal object SortPopLoadOptions : (LoadOptions) -> Unit {

    override fun invoke(load: LoadOptions) {
        load.apply {
            originSize = true
            placeholder = R.drawable.gov_main_sort_auto
        }
    }
}
