package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.AppEntity
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

//APP表管理类
class AppManager : UniqueEntityTableManager<AppEntity>() {

    private var appEntity:AppEntity? = null

    /**
     * Loads row 1 once and caches it. If row 1 is absent, a default entity with id 1 is used and
     * is only stored on the next save().
     */
    override fun getUniqueEntity(): AppEntity {
        appEntity?:kotlin.run {
            appEntity = getMBox().get(1)?:kotlin.run {
                AppEntity().apply {
                    this.id = 1
                }
            }
        }
        return appEntity!!
    }

    /**
     * Id 1 keeps this the single stored row, and the passed entity replaces the cache.
     */
    override fun setUniqueEntity(entity: AppEntity) {
        entity.apply {
            id = 1L
        }
        appEntity = entity
        save()
    }

    override fun save(){
        getMBox().put(getUnique())
    }

    fun versionCode() = getUnique().versionCode

    fun versionName() = getUnique().versionName

    /**
     * Every setter writes through: it changes the cached entity, then puts the whole row, so each
     * assignment costs one put().
     */
    var columnVersion:String
        get() = getUnique().columnVersion
        set(value){
            getUnique().columnVersion = value
            save()
        }

    var imageVersion:String
        get() = getUnique().imageVersion
        set(value) {
            getUnique().imageVersion = value
            save()
        }
    var loadImageUrl:String
        get() = getUnique().loadImageUrl
        set(value) {
            getUnique().loadImageUrl = value
            save()
        }

    var loadLinkUrl:String
        get() = getUnique().loadLinkUrl
        set(value) {
            getUnique().loadLinkUrl = value
            save()
        }

    var loadTime:Int
        get() = getUnique().loadTime
        set(value) {
            getUnique().loadTime = value
            save()
        }

    var loadImageUrlList:List<String>?
        get() = getUnique().loadImageUrlList
        set(value) {
            getUnique().loadImageUrlList = value
            save()
        }

    var loadLinkUrlList:List<String>?
        get() = getUnique().loadLinkUrlList
        set(value) {
            getUnique().loadLinkUrlList = value
            save()
        }

    var loadTimeList:List<String>?
        get() = getUnique().loadTimeList
        set(value) {
            getUnique().loadTimeList = value
            save()
        }

    override fun getEntityClass(): Class<AppEntity> {
        return AppEntity::class.java
    }

}
