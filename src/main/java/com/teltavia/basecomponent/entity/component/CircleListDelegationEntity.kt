/*
 * Plain holder of three nullable string identifiers, each starting as an empty string.
 */
package com.teltavia.basecomponent.entity.component

class CircleListDelegationEntity {
    var id: String? = ""
    var sourceType: String? = ""
    var informationId: String? = ""
}
