/*
 * Carries the remaining points as a list item; its rcItemType routes it to the main-page surplus
 * view type.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity

class MallSurplusEntity: XHLBaseListEntity() {

    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.MAIN_SURPLUS

    /**
     * surplus : 剩余积分
     */

    var surplus: String = ""

}
