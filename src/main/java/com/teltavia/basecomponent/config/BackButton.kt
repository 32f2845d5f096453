/*
 * Holds an optional defaultIcon string for BackButton as a BaseEntity.
 */
package com.teltavia.basecomponent.config

import androidx.annotation.Keep
import com.teltavia.basecomponent.base.BaseEntity

@Keep
data class BackButton(
    val defaultIcon: String? = null)
    : BaseEntity()
