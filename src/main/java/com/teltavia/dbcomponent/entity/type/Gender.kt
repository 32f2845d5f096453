/*
 * A fixed set of genders with integer codes; fromInt maps a code back and reads any other number
 * as Secret.
 */
package com.teltavia.dbcomponent.entity.type

sealed class Gender(var value: Int) {

	object Secret : Gender(0)
	object Male : Gender(1)
	object Female : Gender(2)

	companion object {

		@JvmStatic
		fun fromInt(value: Int): Gender = when (value) {
			Secret.value -> Secret
			Male.value -> Male
			Female.value -> Female
			else -> Secret
		}
	}
}
