/*
 * Reads column rows linked by parentCode and by parentId, matching strings case-insensitively.
 * menuList holds the selected rows under parent code "0", ordered by sortId.
 * getSecondaryColumnList picks one of those by index and lists its selected children by that
 * entry's code.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.ColumnEntity
import com.teltavia.dbcomponent.entity.ColumnEntity_
import com.teltavia.dbcomponent.objectbox.ObjectBoxTableManager
import io.objectbox.query.QueryBuilder

//栏目表管理类
class ColumnManager : ObjectBoxTableManager<ColumnEntity>(){

    val menuList:MutableList<ColumnEntity>
    get (){
        return getListByParentCode("0")
    }

    fun getSecondaryColumnList(primaryIndex: Int = 0): MutableList<ColumnEntity> {
        val primaryList = menuList
        return if (primaryIndex < 0 || primaryIndex >= primaryList.size) {
            mutableListOf()
        } else {
            getListByParentCode(primaryList[primaryIndex].code)
        }
    }

    fun getParent(obj:ColumnEntity):ColumnEntity?{
        // The parent is the row whose columnId equals this row's parentId, so this lookup uses
        // columnId, not parentCode.
        return mBox.query()
            .equal(ColumnEntity_.columnId,obj.parentId,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()
    }

    fun getListByParentCode(parentCode:String,selected:Boolean = true):MutableList<ColumnEntity>{
        val list = mBox.query().equal(ColumnEntity_.selected,selected)
            .equal(ColumnEntity_.parentCode,parentCode,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(ColumnEntity_.sortId)
            .build().find()
        return list
    }

    fun getListByParentId(parentId:String):MutableList<ColumnEntity>{
        // Unlike getListByParentCode, this neither filters on selected nor sorts, so the order is
        // whatever the query returns.
        val list = mBox.query().equal(ColumnEntity_.parentId,parentId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()
        return list
    }

    fun getColumnByName(name:String):ColumnEntity?{
        return mBox.query().equal(ColumnEntity_.name,name,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()
    }

    fun getColumnById(id:String):ColumnEntity?{
        // Looks up by columnId; findUnique throws if more than one row carries the same columnId.
        return mBox.query().equal(ColumnEntity_.columnId,id,QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findUnique()
    }



    override fun getEntityClass(): Class<ColumnEntity> = ColumnEntity::class.java
}
