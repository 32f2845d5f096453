/*
 * Extends the base news item with magazine purchase and link fields.
 */
package com.obbero.zijingcommentary.entity

import com.teltavia.basecomponent.entity.http.NewsSupportEntity

class MagazineSupportEntity : NewsSupportEntity(){
    /**
     * A Double here, unlike the Int amount in MagazineDetailEntity.
     */
    var amount :Double = 0.0
    var subscribe : Boolean = false
    var goodsKey :String = ""
    var openData: MagazineOpenDataEntity = MagazineOpenDataEntity()
    var sourceUrl : String = ""
}
