/*
 * Handles the result of a routed location picker: on success it reads a Poi from the returned
 * intent and writes its name into the shop address field.
 */
package com.teltavia.newscomponent.fragment

import android.content.Intent
import android.os.Parcelable
import com.baidu.location.Poi
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class LocationPickedCallback(
    private val fragment: O2OShopPublishFragment
) : BiCallback.BiCallbackAdapter<Intent>() {
    override fun onSuccess(result: RouterResult, data: Intent) {
        super.onSuccess(result, data)
        // A missing extra, or an extra of another type, gives null and leaves the field unchanged.
        // A Poi with a null name clears the field.
        val info = data.getParcelableExtra<Parcelable>("locationInfoResult") as? Poi
        if (info != null) {
            fragment.etShopAddress.setText(info.name ?: "")
        }
    }
}
