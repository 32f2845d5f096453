/*
 * Three font sizes with codes 1 to 3; fromInt reads any other number, including 0, as Medium.
 */
package com.teltavia.dbcomponent.entity.type

sealed class WebFontSize(var value: Int) {

	object Small : WebFontSize(1)
	object Medium : WebFontSize(2)
	object Big : WebFontSize(3)

	companion object {

		/**
		 * Medium is the fallback for both fromInt and the converter's null handling.
		 */
		@JvmStatic
		fun defaultOption(): WebFontSize = Medium

		@JvmStatic
		fun fromInt(value: Int): WebFontSize = when (value) {
			Small.value -> Small
			Medium.value -> Medium
			Big.value -> Big
			else -> defaultOption()
		}
	}
}
