/*
 * Binds a one-picture news row that always shows the image-count badge, unlike the big-picture
 * provider, which shows it only for news items with a nonzero count.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.show
import com.teltavia.newscomponent.R

class NewsBigPic4Provider <T>: NewsOnePicProvider<T>() {
    override val itemViewType: Int get() = ProviderItemTypeConfigs.NewsComponent.BIG_IMG_4

    override var customLayoutRes: Int = R.layout.news_rc_item_big_pic_4

    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
        // The text is the raw count with no suffix, unlike the "图" suffix in the big-picture
        // provider.
        helper.getViewOrNull<TextView>(R.id.img_num)?.text = "${item.multipleImgCount}"
        // Both badge views are shown for every item, after the parent binding has run.
        helper.getViewOrNull<View>(R.id.multpicture)?.show()
        helper.getViewOrNull<View>(R.id.img_num)?.show()
    }
}
