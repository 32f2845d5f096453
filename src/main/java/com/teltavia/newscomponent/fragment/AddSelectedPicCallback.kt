/*
 * Appends a picture whose address is the path given at construction and ignores the string passed
 * to invoke. It does not refresh the adapter, so the caller must do that.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.newscomponent.entity.PicEntity

class AddSelectedPicCallback(
    private val fragment: O2OShopPublishFragment,
    private val selectPath: String
) : Function1<String, Unit> {
    override fun invoke(src: String) {
        val publishPicEntity = PicEntity().apply { picAddress = selectPath }
        fragment.picList.add(publishPicEntity)
    }
}
