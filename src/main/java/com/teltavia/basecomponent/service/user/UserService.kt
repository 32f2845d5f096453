/*
 * Declares follow queries and follow toggling for another user, profile lookup, and reporting of
 * view time for a source.
 */
package com.teltavia.basecomponent.service.user

import com.teltavia.dbcomponent.entity.UserEntity

interface UserService {
    /**
     * Results arrive through callbacks; the error callback gets no details about the failure.
     */
    fun isMyFollow(userId: String, successCallback: (isFollow: Any?) -> Unit, errorCallback: () -> Unit)

    fun doFollowOrNot(userId: String, type: String, successCallback: (result: Any?) -> Unit, errorCallback: () -> Unit)

    fun getOtherUsersInfo(userId: String, successCallback: (model: UserEntity) -> Unit, errorCallback: () -> Unit)

    fun addViewCount(sourceId: String, sourceType: String, enterTime: String, exitTime: String)

}
