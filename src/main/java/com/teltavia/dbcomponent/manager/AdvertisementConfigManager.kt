/*
 * Holds the advertisement config as a single row at id 1, cached in memory after the first read.
 * Reading uniqueEntity loads row 1 from the box, or builds a new entity with id 1 that is stored
 * only when save runs. Assigning it forces id 1, replaces the cache and writes at once.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.AdvertisementConfigEntity
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

//广告配置表管理类
class AdvertisementConfigManager:UniqueEntityTableManager<AdvertisementConfigEntity>() {

    private var configEntity:AdvertisementConfigEntity? = null

    override var uniqueEntity: AdvertisementConfigEntity
        get() {
        configEntity?:kotlin.run {
            configEntity = mBox.get(1)?:kotlin.run {
                AdvertisementConfigEntity().apply {
                    this.id = 1
                }
            }
        }
        return configEntity!!
        }
        set(entity) {
            // Forcing the id means any entity assigned here overwrites row 1 instead of adding a
            // row.
            entity.id = 1L
            configEntity = entity
            save()
        }

    override fun getEntityClass(): Class<AdvertisementConfigEntity> {
        return AdvertisementConfigEntity::class.java
    }

    override fun save() {
        mBox.put(unique)
    }

    fun imgVersion() = unique.imgVersion

    fun isExpired() = unique.isExpired

    fun isShowAdver() = unique.isShowAdver

}
