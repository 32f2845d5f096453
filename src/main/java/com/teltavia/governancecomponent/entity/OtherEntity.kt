/*
 * Data holder for two mutable counters, newReplyCnt and newAddCnt, both starting at zero.
 */
package com.teltavia.governancecomponent.entity

data class OtherEntity(
    var newReplyCnt: Int = 0,
    var newAddCnt: Int = 0,
)
