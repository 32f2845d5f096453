/*
 * Gson type token that keeps the List<WzAddItem> element type, which erasure would otherwise lose
 * during deserialization.
 */
package com.teltavia.governancecomponent.activity

import com.google.gson.reflect.TypeToken
import com.teltavia.governancecomponent.entity.WzAddItem

class WzAddItemListType : TypeToken<List<WzAddItem>>()
