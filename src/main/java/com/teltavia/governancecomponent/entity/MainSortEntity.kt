/*
 * Mutable holder for one sort option's name, parameter string and drawable icon.
 */
package com.teltavia.governancecomponent.entity

import com.teltavia.governancecomponent.R

class MainSortEntity {
    var sortName = ""
    var sortParam = ""
    /**
     * Starts as the gov_main_sort_auto drawable until a caller assigns another one.
     */
    var sortIcon = R.drawable.gov_main_sort_auto
}
