/*
 * A fixed set of media authorization states with integer codes -1 to 2, which fromInt maps back to
 * objects.
 */
package com.teltavia.dbcomponent.entity.type

sealed class UserMediaStatus(var value: Int) {

	object Unauthorized : UserMediaStatus(-1)
	object Authorising : UserMediaStatus(0)
	object Authorized : UserMediaStatus(1)
	object Rejected : UserMediaStatus(2)

	companion object {

		@JvmStatic
		fun defaultType(): UserMediaStatus = Unauthorized

		@JvmStatic
		fun fromInt(value: Int): UserMediaStatus = when (value) {
			Unauthorized.value -> Unauthorized
			Authorising.value -> Authorising
			Authorized.value -> Authorized
			Rejected.value -> Rejected
			else -> defaultType()
		}
	}
}
