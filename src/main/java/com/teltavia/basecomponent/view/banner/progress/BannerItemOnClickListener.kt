/*
 * Callback that receives the news entity of a clicked banner item.
 */
package com.teltavia.basecomponent.view.banner.progress

import com.teltavia.basecomponent.entity.http.NormalNewsEntity

interface BannerItemOnClickListener {
    fun onItemClick(newsEntity: NormalNewsEntity)
}
