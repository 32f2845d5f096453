/*
 * Follow callback: it sets the entity's main column to followed when that column data exists, then
 * has the provider show followed in this row.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class SetBauhiniaFollow(
	private val newsEntity: NormalNewsEntity,
	private val provider: NewsBaseNormalProvider<*>,
	private val helper: BaseViewHolder
) : () -> Unit {

	override fun invoke() {
		newsEntity.mainColumnDataVo?.setFollow(true)
		provider.setBauhiniaFollowStatus(helper, true)
	}

}
