/*
 * Returns the second comma-separated entry of infoLabels, so "a,b,c" gives "b".
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class InfoLabelLambda(private val newsEntity: NormalNewsEntity) : () -> String {

	/**
	 * Null infoLabels or no comma throws.
	 */
	override fun invoke(): String = newsEntity.infoLabels?.split(",")!!.get(1)

}
