/*
 * Picks the placeholder drawable for a child column's image load: three fixed column codes each
 * get their own governance icon, and every other code gets the base component's icon_default7x3.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.basecomponent.util.image.LoadOptions
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.governancecomponent.R

internal class ChildColumnIconPlaceholder(private val item: ColumnEntity, private val load: LoadOptions) :
    (String) -> Unit {
    override fun invoke(code: String) {
        // Each branch compares item.code, fixed at construction, not the string passed to invoke.
        when {
            "330.47003.343.47024" == item.code -> {
                load.placeholder = R.drawable.icon_gov_report
            }
            "330.47003.343.47025" == item.code -> {
                load.placeholder = R.drawable.icon_gov_baoguangtai
            }
            "330.47003.343.47026" == item.code -> {
                load.placeholder = R.drawable.icon_gov_bangbangbang
            }
            else -> {
                load.placeholder = com.teltavia.basecomponent.R.drawable.icon_default7x3
            }
        }
    }
}
