/*
 * Describes one magazine detail, its listed issues and its open-data links, with non-null
 * defaults.
 */
package com.obbero.zijingcommentary.entity

class MagazineDetailEntity {

    var selfMainColumnId : String = ""
    var title : String = ""
    /**
     * Starts as an empty mutable list and is never null, so callers can append to it directly.
     */
    var infoedClassifyNews : MutableList<MagazineSupportEntity> = arrayListOf()
    var year : String = ""
    var subscribe : Boolean = false
    var amount : Int = 0
    var listImgUrl : String = ""
    var targetId : String = ""
    var sourceUrl : String = ""
    var goodsKey : String = ""
    var openData: MagazineOpenDataEntity = MagazineOpenDataEntity()

}
