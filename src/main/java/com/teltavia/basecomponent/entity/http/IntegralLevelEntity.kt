/*
 * Most fields are read-only, but userType is mutable and defaults to 1, and level, sign and
 * partyMemberStatus have no defaults, so every constructor call must pass them.
 */
package com.teltavia.basecomponent.entity.http

data class IntegralLevelEntity(
        val currentPoint: String? = "",
        val homeId: String? = "",
        val homeLogo: String? = "",
        val homeName: String? = "",
        val iconSmall: String? = "",
        val level: Int,
        val nextLevelPoint: Any,
        val nextLevelStr: Any,
        val sign: Boolean,
        var userType: Int? = 1,
        val partyMemberStatus: Boolean,
        val movieUrl: String? = ""
)
