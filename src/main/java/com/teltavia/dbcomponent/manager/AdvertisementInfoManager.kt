/*
 * Manages advertisement info rows as a plain multi-row table; list just returns the base class's
 * all, with no filtering or ordering added here.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.AdvertisementInfoEntity
import com.teltavia.dbcomponent.objectbox.ObjectBoxTableManager

//广告信息表管理类
class AdvertisementInfoManager : ObjectBoxTableManager<AdvertisementInfoEntity>() {

    override fun getEntityClass(): Class<AdvertisementInfoEntity> {
        return AdvertisementInfoEntity::class.java
    }


    val list
    get() = all

}
