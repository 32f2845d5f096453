/*
 * Hands the point value from a successful praise response to the activity's refreshZanStatus.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.dyvideobusiness.entity.DoPraiseResponseEntity

class PraiseSuccessHandler(private val activity: TikTokDetailActivity) : (DoPraiseResponseEntity) -> Unit {
    override fun invoke(it: DoPraiseResponseEntity) {
        activity.refreshZanStatus(it.point)
    }
}
