/*
 * Callback contract for reacting to a click on a news entity.
 */
package com.teltavia.newscomponent.interface_

import com.teltavia.basecomponent.entity.http.NormalNewsEntity

interface NewsAutoRollingListener {
    fun onItemClickListener(data: NormalNewsEntity)
}
