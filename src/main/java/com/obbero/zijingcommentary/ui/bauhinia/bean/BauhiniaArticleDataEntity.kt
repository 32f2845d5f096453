/*
 * Holds a total count and an article list, both empty by default.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

class BauhiniaArticleDataEntity {
    var total: Int = 0
    var list: MutableList<BauhiniaArticleEntity> = mutableListOf()
}
