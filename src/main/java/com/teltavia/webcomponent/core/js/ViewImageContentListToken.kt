package com.teltavia.webcomponent.core.js

import com.google.gson.reflect.TypeToken
import com.teltavia.webcomponent.entity.ViewImageContentEntity

/**
 * Gives Gson the full generic type List<ViewImageContentEntity>, which a plain class literal would
 * lose to erasure.
 */
class ViewImageContentListToken : TypeToken<List<ViewImageContentEntity>>()
