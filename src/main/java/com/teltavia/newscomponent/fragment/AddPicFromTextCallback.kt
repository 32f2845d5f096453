/*
 * Adds a picture whose address is the received string: the append sits between the fragment's
 * removeLastPic and addLastPic calls, and then the adapter gets the updated list.
 */
package com.teltavia.newscomponent.fragment

import com.teltavia.newscomponent.entity.PicEntity

class AddPicFromTextCallback(
    private val fragment: O2OShopPublishFragment,
    private val adapter: O2OShopPublishFragment.PicAdapter
) : Function1<String, Unit> {
    override fun invoke(address: String) {
        fragment.removeLastPic()
        fragment.picList.add(PicEntity("", address, ""))
        fragment.addLastPic()
        adapter.setList(fragment.picList)
    }
}
