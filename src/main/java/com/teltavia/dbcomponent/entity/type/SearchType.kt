/*
 * A fixed set of search categories with integer codes 0 to 3, which fromInt maps back to objects.
 */
package com.teltavia.dbcomponent.entity.type

sealed class SearchType(var value: Int) {

	object News : SearchType(0)
	object Circle : SearchType(1)
	object Mall : SearchType(2)
	object Governance : SearchType(3)	//政务号

	companion object {

		@JvmStatic
		fun defaultOption(): SearchType = News

		@JvmStatic
		fun fromInt(value: Int): SearchType = when (value) {
			News.value -> News
			Circle.value -> Circle
			Mall.value -> Mall
			Governance.value -> Governance
			else -> defaultOption()
		}
	}
}
