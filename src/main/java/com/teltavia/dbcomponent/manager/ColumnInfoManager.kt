/*
 * Reads column-info rows, matching ids, names and parent ids as case-insensitive strings, and
 * drops any row whose publishTime is set but not yet reached. menuList lists the children of
 * parent "0". getSecondaryColumnList picks one of those by index and lists its children by that
 * entry's id. The lookups by id and by name expect at most one match.
 */
package com.teltavia.dbcomponent.manager

import android.text.TextUtils
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.entity.ColumnInfoEntity_
import com.teltavia.dbcomponent.objectbox.ObjectBoxTableManager
import io.objectbox.query.QueryBuilder
import java.text.SimpleDateFormat
import java.util.Locale

//栏目信息表管理类
class ColumnInfoManager : ObjectBoxTableManager<ColumnInfoEntity>(){

    val menuList:MutableList<ColumnInfoEntity>
    get (){
        // With one argument, Kotlin picks the single-parameter getListByParentId over the one with
        // a default, so this list does not filter on selected.
        return getListByParentId("0")
    }

    fun getSecondaryColumnList(primaryIndex: Int = 0): MutableList<ColumnInfoEntity> {
        val primaryList = menuList
        // An index outside the menu, such as 2 when menuList has two entries, returns an empty
        // list instead of throwing.
        return if (primaryIndex < 0 || primaryIndex >= primaryList.size) {
            mutableListOf()
        } else {
            getListByParentId(primaryList[primaryIndex].id.toString())
        }
    }

    fun getListByParentId(parentCode:String,selected:Boolean = true):MutableList<ColumnInfoEntity>{
        // Only rows whose selected equals the argument and whose parentId matches parentCode are
        // fetched; callers reach this overload only by passing selected explicitly.
        val list = mBox.query()
            .equal(ColumnInfoEntity_.selected,selected)
            .equal(ColumnInfoEntity_.parentId,parentCode,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
        val showList = mutableListOf<ColumnInfoEntity>()
        // 有发布时间的栏目只在发布时间到达后显示
        for (entity in list) {
            if (TextUtils.isEmpty(entity.publishTime)){
                showList.add(entity)
            }else{
                // A null or unparseable publishTime skips the entity instead of showing it. Times
                // are parsed with the pattern "yyyy-MM-dd HH:mm".
                val t = try {
                    // A new formatter is built for each row and parses in the device's default
                    // time zone; text with extra characters after a valid prefix still parses.
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(entity.publishTime ?: continue)?.time ?: continue
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                    continue
                }
                // The comparison is inclusive, so a row appears from the first millisecond of its
                // publish minute.
                if (System.currentTimeMillis()>= t) {
                    showList.add(entity)
                }
            }

        }
        return showList
    }

    /**
     * Compares the id property with parentId rendered as a string; findUnique returns null when
     * nothing matches and throws if several rows match.
     */
    fun getParent(obj:ColumnInfoEntity):ColumnInfoEntity?{
        return mBox.query()
            .equal(ColumnInfoEntity_.id,obj.parentId.toString(),QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()
    }

    fun getParent(parentId:String):ColumnInfoEntity? =
        mBox.query()
            .equal(ColumnInfoEntity_.id,parentId,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()

    fun getListByParentId(parentId:String):MutableList<ColumnInfoEntity>{
        val list = mBox.query().equal(ColumnInfoEntity_.parentId,parentId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
        val showList = mutableListOf<ColumnInfoEntity>()
        // 有发布时间的栏目只在发布时间到达后显示
        for (entity in list) {
            if (TextUtils.isEmpty(entity.publishTime)){
                showList.add(entity)
            }else{
                val t = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(entity.publishTime ?: continue)?.time ?: continue
                }catch (e:java.lang.Exception){
                    e.printStackTrace()
                    continue
                }
                if (System.currentTimeMillis()>= t) {
                    showList.add(entity)
                }
            }

        }
        return showList
    }

    fun getColumnByName(name:String):ColumnInfoEntity?{
        return mBox.query().equal(ColumnInfoEntity_.name,name,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()
    }

    fun getColumnById(id:String):ColumnInfoEntity?{
        return mBox.query().equal(ColumnInfoEntity_.id,id,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()
    }



    override fun getEntityClass(): Class<ColumnInfoEntity> = ColumnInfoEntity::class.java
}
