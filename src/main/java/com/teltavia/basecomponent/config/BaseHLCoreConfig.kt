/*
 * Open base adding a save time and nullable share flag to BaseEntity.
 */
package com.teltavia.basecomponent.config

import androidx.annotation.Keep
import com.teltavia.basecomponent.base.BaseEntity

@Keep
open class BaseHLCoreConfig: BaseEntity(){
    var lastSaveMapTime: Long = 0
    var allowShare: Boolean? = false
}
