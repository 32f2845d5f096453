/*
 * Sets the default news item user avatar drawable as the placeholder on the given load options.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.image.LoadOptions

internal val SetMediaNewsAvatarAction = { load: LoadOptions ->
    load.placeholder = R.drawable.news_item_user_avatar_default
}
