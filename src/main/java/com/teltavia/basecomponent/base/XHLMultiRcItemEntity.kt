/*
 * Holds a list row's view type together with its list codes, order, background and selection
 * fields. rcItemType is either a plain stored value or, when typeFromCode is true, recomputed on
 * every read from listViewCode through ProviderItemTypeConfigs. If listViewCode does not resolve,
 * codes built from its prefix before "@" and each listViewOrder entry are tried in turn, and 0 is
 * returned when none matches.
 */
package com.teltavia.basecomponent.base

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs

open class XHLMultiRcItemEntity : BaseEntity() {
    /**
     * The backing field is marked transient, so serializers that honour it skip it.
     */
    @Transient
    open var rcItemType: Int = 0
        get() {
            if (typeFromCode) {
                // Each read overwrites the stored value, so a value set earlier is lost while
                // typeFromCode is true.
                field = getFinalListViewCode(listViewCode)
            }
            return field
        }

    private var listViewCodePre: String? = null
        get() {
            // Caches the part before the first "@", e.g. "a@1" gives "a"; a null result is
            // recomputed on the next read.
            if (field.isNullOrEmpty()) {
                field = listViewCode?.split("@")?.get(0)
            }
            return field
        }

    //需要如果从 code里面找 历史存在
    @Transient
    open var typeFromCode = false

    var listViewCode: String? = ""
    var listViewOrder: String? = ""
    var backgroundImage: String? = ""
    var isSelected = false
    var id: String? = ""
        get() {
            val value = field
            // A value such as "12.0" is stored back as "12", so later reads return the trimmed id.
            if (value != null && value.endsWith(".0")) {
                field = value.substring(0, value.indexOf(".0"))
            }
            return field
        }

    //历史数据listviewCode
    var historyListViewCodeArr: ArrayList<String>? = null
        get() {
            // Ignores the backing field and builds a new list on each read; prefix "a" with order
            // "2,3" gives ["a@2","a@3"].
            val list = arrayListOf<String>()
            //listviewOrder
            listViewOrder?.split(",")?.forEach {
                list.add("$listViewCodePre@$it")
            }
            return list
        }


    //因为历史的存在 需要转换为最新的
    private fun getFinalListViewCode(listViewCode: String?): Int {
        if (listViewCode != null) {
            val providerType = with(ProviderItemTypeConfigs) { listViewCode.toProviderItemType() }
            // Int.MIN_VALUE means the code is unknown; the first history code that resolves wins.
            if (providerType != Int.MIN_VALUE) {
                return providerType
            } else {
                //换一个找,需要在历史listviewcodearr中找一个能找的type返回回去
                //列表数据历史
                //从listview order 查找，需要校验是否需要做 转换处理,需要遍历前缀checkCode看是否有历史兼容记录
                historyListViewCodeArr?.forEach {
                    val tempProviderType = with(ProviderItemTypeConfigs) { it.toProviderItemType() }
                    if (tempProviderType != Int.MIN_VALUE) return tempProviderType
                }
            }
        }
        return 0
    }
}
