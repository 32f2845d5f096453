/*
 * Stores the signed-in user's profile as a single UserEntity row with id 1, cached in userEntity
 * after the first read. Most properties write one field and call save() at once. userType,
 * mediaStatus, mediaUrl and mediaAuthUrl only change the cached entity and reach the box on the
 * next save(). Login state is derived from the token, and clearUserInfo resets identity fields so
 * login turns false.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.entity.type.UserMediaStatus
import com.teltavia.dbcomponent.entity.type.UserType
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

/**
 * 用户信息实体
 */
class UserManager : UniqueEntityTableManager<UserEntity>() {

    override fun getEntityClass(): Class<UserEntity> = UserEntity::class.java

    private lateinit var userEntity: UserEntity

    override var uniqueEntity: UserEntity
        get() {
            if (!::userEntity.isInitialized) {
                userEntity = mBox.get(1L) ?: UserEntity().apply {
                    id = 1L
                }
            }
            return userEntity
        }
        set(value) {
            value.id = 1L
            userEntity = value
            save()
        }

    /**
     * Puts userEntity directly; calling this before that lateinit field is set throws
     * UninitializedPropertyAccessException.
     */
    override fun save() {
        mBox.put(userEntity)
    }

    /**
     * Pass save = false to batch further changes and write them once later. Fields not listed
     * here, such as sessionId and register, keep their values, and clearing the token makes login
     * false.
     */
    fun clearUserInfo(save: Boolean = true) {
        unique.apply {
            nickname = ""
            token = ""
            telephone = ""
            email = ""
            avatar = ""
            gender = Gender.Secret
            userId = ""
            unionId = ""
            authenticated = false
            if (save) save()
        }
    }

    var userId: String
        get() = unique.userId
        set(value) {
            unique.userId = value
            save()
        }

    var sessionId: String
        get() = unique.sessionId
        set(value) {
            unique.sessionId = value
            save()
        }

    var token: String
        get() = unique.token
        set(value) {
            unique.token = value
            save()
        }

    var avatar: String
        get() = unique.avatar ?: ""
        set(value) {
            unique.avatar = value
            save()
        }

    var telephone: String
        get() = unique.telephone
        set(value) {
            unique.telephone = value
            save()
        }

    var register: Boolean
        get() = unique.register
        set(value) {
            unique.register = value
            save()
        }

    /**
     * Stored as a UserType; a null value reads as the default type's Int.
     */
    var userType: Int
        get() = unique.userType?.value ?: UserType.defaultType().value
        set(value) {
            unique.userType = UserType.fromInt(value)
        }

    val staff: Boolean
        get() = unique.userType == UserType.Staff

    var mediaStatus: Int
        get() = unique.mediaStatus?.value ?: UserMediaStatus.defaultType().value
        set(value) {
            unique.mediaStatus = UserMediaStatus.fromInt(value)
        }

    var mediaUrl: String
        get() = unique.mediaUrl
        set(value) {
            unique.mediaUrl = value
        }

    var mediaAuthUrl: String
        get() = unique.mediaAuthUrl
        set(value) {
            unique.mediaAuthUrl = value
        }

    /**
     * True once a non-empty token is stored, for example after token = "abc". clearUserInfo sets
     * the token to "" and so ends it.
     */
    val login: Boolean get() = unique.token.isNotEmpty()
}
