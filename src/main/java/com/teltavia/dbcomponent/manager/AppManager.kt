/*
 * Keeps app settings as a single row at id 1, cached in appEntity. The row is loaded from the box
 * on first read, or created empty with id 1 if the box has none. Each property reads a field
 * through unique, and each setter changes that field and then calls save. Every assignment
 * therefore puts the whole row, so setting several properties costs one write each.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.AppEntity
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

//APP表管理类
class AppManager : UniqueEntityTableManager<AppEntity>() {

    private var appEntity:AppEntity? = null

    /**
     * After the first read, the cached entity is returned without querying the box again.
     */
    override var uniqueEntity: AppEntity
        get() {
        appEntity?:kotlin.run {
            appEntity = mBox.get(1)?:kotlin.run {
                AppEntity().apply {
                    this.id = 1
                }
            }
        }
        return appEntity!!
        }

        set(entity) {
        // Whatever id the caller's entity had is replaced by 1, so setting it always targets the
        // same row.
        entity.apply {
            id = 1L
        }
        appEntity = entity
        save()
    }

    override fun save(){
        mBox.put(unique)
    }

    fun versionCode() = unique.versionCode

    fun versionName() = unique.versionName

    var columnVersion:String
        get() = unique.columnVersion
        set(value){
            unique.columnVersion = value
            save()
        }

    var imageVersion:String
        get() = unique.imageVersion
        set(value) {
            unique.imageVersion = value
            save()
        }
    var loadImageUrl:String
        get() = unique.loadImageUrl
        set(value) {
            unique.loadImageUrl = value
            save()
        }

    var loadLinkUrl:String
        get() = unique.loadLinkUrl
        set(value) {
            unique.loadLinkUrl = value
            save()
        }

    var loadTime:Int
        get() = unique.loadTime
        set(value) {
            unique.loadTime = value
            save()
        }

    var loadImageUrlList:List<String?>?
        get() = unique.loadImageUrlList
        set(value) {
            unique.loadImageUrlList = value
            save()
        }

    var loadLinkUrlList:List<String?>?
        get() = unique.loadLinkUrlList
        set(value) {
            unique.loadLinkUrlList = value
            save()
        }

    var loadTimeList:List<String?>?
        get() = unique.loadTimeList
        set(value) {
            unique.loadTimeList = value
            save()
        }

    override fun getEntityClass(): Class<AppEntity> {
        return AppEntity::class.java
    }

}
