/*
 * Holds a process-wide map of page theme hosts and passes a theme change to each of them. The
 * current theme is not kept here but derived from the stored night mode flag. Callers keep the key
 * that addThemeHost returns and use it to remove the host later.
 */
package com.teltavia.basecomponent.view.theme

import com.teltavia.basecomponent.extension.renameKeyIfExist
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.setting

/**
 * 主机管理器 , 单实例
 */
object XHLThemeManager {


    /**
     * 主机容器
     */
    private val mThemeHostMap: HashMap<String, IPageTheme?> = hashMapOf()


    /**
     * 设置当前主题
     */
    var currentTheme: ThemeType
        get() = if (XHLDb.setting().nightModeOn) ThemeType.Dark else ThemeType.Standard
        set(value) {
            // Only Dark turns night mode on, so setting Custom or MultiImg reads back as Standard.
            XHLDb.setting().nightModeOn = value == ThemeType.Dark
        }

    /**
     * 添加主题主机
     *
     * @param host
     * @return 添加成功后的键值
     */
    fun addThemeHost(host: IPageTheme): String {
        var key = host::class.qualifiedName ?: "Page"
        key = mThemeHostMap.renameKeyIfExist(key)
        mThemeHostMap[key] = host
        return key
    }

    /**
     * 移除主机
     *
     * @param name
     */
    fun removeThemeHost(name: String) {
        mThemeHostMap.remove(name)
    }

    /**
     * 主题发生更改
     *
     * @param type 主题类型
     */
    fun notifyThemeChanged(type: ThemeType) {

        val list = ArrayList<String>()

        // Null hosts are removed after the loop, because removing from a HashMap inside forEach
        // would throw ConcurrentModificationException.
        mThemeHostMap.forEach { entry ->
            entry.value?.run{
                this.changeTheme(type)
            } ?: list.add(entry.key)
        }

        // 补漏机制
        if (list.isNotEmpty()) {
            list.forEach { key ->
                mThemeHostMap.remove(key)
            }
        }

    }


}
