/*
 * Fills a news entity from a string map of jump-target fields. Any missing key yields an empty
 * string.
 */
package com.teltavia.webcomponent.core.js

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orElse

internal class JumpTargetNewsEntityAction(val map: HashMap<String, String>) : (NewsEntity) -> Unit {
    override fun invoke(newsEntity: NewsEntity) {
        newsEntity.title = map["name"].orEmpty()
        // The "image" value is combined with "images" through orElse.
        newsEntity.images = map["image"].orEmpty().orElse(map["images"].orEmpty())
        newsEntity.ext = map["ext"].orEmpty()
    }
}
