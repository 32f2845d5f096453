package com.obbero.zijingcommentary.ui.magazine.entity

import com.obbero.zijingcommentary.entity.MagazineSupportEntity

/**
 *描述： 年刊信息
 */
data class AnnualEntity(
    var year: String = "",
    /** 栏目ID*/
    var columnId: String = "",
    var amount: Double = 0.0,
    var subscribe: Boolean = false,
    var goodsKey: String = "",
    var data: MutableList<MagazineSupportEntity> = ArrayList()
)
