/*
 * Committee record with an optional nickname and id.
 */
package com.teltavia.governancecomponent.entity

data class CommitteeEntity(
    val nickname: String? = null,
    val id: String? = null
) {
    /**
     * Declared in the body, so data-class equality, copy and toString ignore it.
     */
    var isSelected: Boolean = false
}
