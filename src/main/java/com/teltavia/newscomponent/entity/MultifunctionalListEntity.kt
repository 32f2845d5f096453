/*
 * Wraps a nullable mutable list of MultifunctionalInfo, null when none is given.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.MultifunctionalInfo

class MultifunctionalListEntity(var list: MutableList<MultifunctionalInfo>? = null)
