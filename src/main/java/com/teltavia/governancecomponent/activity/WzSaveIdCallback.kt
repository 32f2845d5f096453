/*
 * Stores the object id in the request map under "wzObjId", replacing any earlier value.
 */
package com.teltavia.governancecomponent.activity

internal class WzSaveIdCallback(
        private val map: MutableMap<String, String>
) : (String) -> Unit {

    override fun invoke(objectId: String) {
        map["wzObjId"] = objectId
    }
}
