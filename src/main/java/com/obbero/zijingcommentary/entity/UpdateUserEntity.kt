/*
 * Parameters for updating user info; type defaults to -1 and the strings default to empty.
 */
package com.obbero.zijingcommentary.entity

/**
 *
 * @description 修改用户信息
 */

class UpdateUserEntity {
	var type = -1
	var avatar = ""
	var nickName = ""
	var sex = ""
}
