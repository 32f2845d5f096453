/*
 * Holds a left button's default icon, selected icon and event; each defaults to null.
 */
package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

data class LeftButton(val defaultIcon: String? = null,
                      val event: String? = null,
                      val selectIcon: String? = null) : BaseEntity()
