/*
 * Immutable sign-in result: whether signed in, points earned, and the consecutive-day streak with
 * its points.
 */
package com.teltavia.usercomponent.ui.databean

data class SignInBean(
        //签到
        val sign: Boolean,
        //签到积分
        val signPoint: String,
        //连续签到天数
        val signContinuousDays: String,
        //连续签到积分
        val signContinuousPoint: String
)
