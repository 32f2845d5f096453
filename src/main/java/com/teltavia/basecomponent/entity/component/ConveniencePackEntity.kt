/*
 * Groups convenience entries under a type name and sort order as a core response of
 * ConvenienceEntity, tagged CONVENIENCE_PACK by default.
 */
package com.teltavia.basecomponent.entity.component

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity

data class ConveniencePackEntity(override var rcItemType: Int = ProviderItemTypeConfigs.Other.CONVENIENCE_PACK,
                                 var typeName: String = "",
                                 var sortOrder: String = ""
): HLCoreResponseEntity<ConvenienceEntity>()
