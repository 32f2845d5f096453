/*
 * Serializable pair linking an integer item type to an integer layout value.
 */
package com.teltavia.basecomponent.entity

import java.io.Serializable

data class ProviderLayoutEntity(
    var itemType: Int,
    var itemLayout: Int
) : Serializable
