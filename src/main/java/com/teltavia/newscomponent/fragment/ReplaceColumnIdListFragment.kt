/*
 * Extends HLCoreNewsListFragment with a helper that reads the targetCode string from the column's
 * configJson.
 */
package com.teltavia.newscomponent.fragment

import com.google.gson.JsonObject
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment

/**
 * @Description: 在已有的类HLCoreNewsListFragment 基础上扩展实现,从接口获取跳转文稿类型
 */
class ReplaceColumnIdListFragment:HLCoreNewsListFragment() {

    /**
     * A null config or a missing targetCode ends as an empty string through orEmpty;
     * catchWithDefaultValue is given "" as its default.
     */
    private fun getColumnsIds(): String {
        return { mColumnsInfo?.configJson?.let {
            it.toObject(JsonObject::class.java)?.getAsJsonPrimitive("targetCode")?.asString
        } }.catchWithDefaultValue("").orEmpty()
    }
}
