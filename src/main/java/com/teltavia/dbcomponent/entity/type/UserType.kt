/*
 * Two user kinds with integer codes 0 and 1; fromInt reads any other number as Consumer.
 */
package com.teltavia.dbcomponent.entity.type

sealed class UserType(var value: Int) {

	object Staff : UserType(0)			//工作人员
	object Consumer : UserType(1)	//消费者

	companion object {

		@JvmStatic
		fun defaultType(): UserType = Consumer

		@JvmStatic
		fun fromInt(value: Int): UserType = when (value) {
			Staff.value -> Staff
			Consumer.value -> Consumer
			else -> defaultType()
		}
	}
}
