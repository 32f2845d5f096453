/*
 * Keeps upgrade information as a single UpgradeInfoEntity row with id 1. The getter loads it from
 * the box on first use, or builds an unsaved one with that id, and caches it in configEntity. The
 * setter pins the id to 1, replaces the cache and saves, overwriting the same row.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.UpgradeInfoEntity
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

/**
 * 更新信息实体
 */
class UpgradeInfoManager : UniqueEntityTableManager<UpgradeInfoEntity>() {

    override fun getEntityClass(): Class<UpgradeInfoEntity> = UpgradeInfoEntity::class.java

    private lateinit var configEntity: UpgradeInfoEntity

    override var uniqueEntity: UpgradeInfoEntity
        get() {
            if (!::configEntity.isInitialized) {
                configEntity = mBox.get(1L) ?: UpgradeInfoEntity().apply {
                    id = 1L
                }
            }
            return configEntity
        }
        set(value) {
            value.id = 1L
            configEntity = value
            save()
        }

    override fun save() {
        mBox.put(unique)
    }
}
