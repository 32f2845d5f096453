/*
 * Tracks sign-in records: one open record per userId, plus a closed record found by the closed
 * flag alone. updateSignRecord either refreshes updateTime on the matching record or creates a new
 * one.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.SignEntity
import com.teltavia.dbcomponent.entity.SignEntity_
import com.teltavia.dbcomponent.objectbox.ObjectBoxTableManager
import io.objectbox.query.QueryBuilder

/**
 * 记录用户的签到和签到关闭状态，按 userId 查询
 */
class SignManager : ObjectBoxTableManager<SignEntity>() {
    override fun getEntityClass(): Class<SignEntity> = SignEntity::class.java

    fun getSignRecord(userId: String): SignEntity? {
        return mBox.query()
            .equal(SignEntity_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(SignEntity_.closed, false)
            .build().findUnique()
    }

    /**
     * Ignores userId, so any single closed record matches. With closed = true, updateSignRecord
     * reuses that record for every user, keeping at most one.
     */
    fun getSignClosedRecord(): SignEntity? {
        return mBox.query()
            .equal(SignEntity_.closed, true)
            .build().findUnique()
    }

    fun updateSignRecord(userId: String, closed: Boolean = false) {
        val item = if (closed) getSignClosedRecord() else getSignRecord(userId)
        item?.apply {
            updateTime = System.currentTimeMillis()
            add(this)
        } ?: run {
            add(SignEntity.of {
                this.userId = userId
                this.closed = closed
                this.updateTime = System.currentTimeMillis()
            })
        }
    }
}
