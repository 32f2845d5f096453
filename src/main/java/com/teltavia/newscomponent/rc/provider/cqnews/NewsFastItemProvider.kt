/*
 * Binds the fast-news card for an item whose payload is an array. It loads the module icon and the
 * "more" image from ext.moduleConfig and sends taps on either one to clickMore with the same ext.
 * It then turns newsData into a list of NewsSupportEntity, keeps the object-shaped entries as
 * NormalNewsEntity, and hands them to the GalleryInformationView, which starts flipping. A tap on
 * a gallery item goes to jumpEvent as a NewsEntity.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.view.GalleryInformationView

class NewsFastItemProvider<T> : BaseComponentProvider<T>() {



    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.FAST_NEWS

    override var customLayoutRes: Int = R.layout.rc_item_fast_news

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        // Items that are not NewsSupportEntity are skipped, so the recycled view keeps whatever it
        // showed before.
        val tempData = item as? NewsSupportEntity ?: return

        // Only array-shaped payloads are handled, because newsData is parsed as a list further
        // down.
        if (!tempData.dataIsArray()) return

        // 左侧图标
        tempData.ext?.moduleConfig?.imgUrl?.let {
            // With an empty URL the layout's own image stays; otherwise icon_today_hot serves as
            // both placeholder and error image.
            if (!TextUtils.isEmpty(it)) {
                helper.getViewOrNull<ImageView>(R.id.textView)?.also {  itemImgView->
                    itemImgView.load(it) {
                        placeholder = R.drawable.icon_today_hot
                        error = R.drawable.icon_today_hot
                    }
                }
            }
        }

        // 更多按钮
        tempData.ext?.moduleConfig?.also {data ->
            helper.getViewOrNull<ImageView>(R.id.ivMore)?.also {  imageView->
                imageView.visibility = if (data.hiddenMore  == true) View.INVISIBLE else View.VISIBLE
                // An empty moreImg leaves the layout's default arrow in place.
                if (!TextUtils.isEmpty(data.moreImg)) {
                    imageView.load(data.moreImg) {
                        placeholder = R.drawable.icon_today_hot_right
                    }
                }

                // The more button and the left icon pass the same ext to clickMore, so both taps
                // lead to the same destination.
                imageView.setOnClickListener {
                    clickMore(tempData.ext)
                }
            }

            // 图标点击跳转
            helper.getViewOrNull<ImageView>(R.id.textView)?.run {
                setOnClickListener {
                    clickMore(tempData.ext)
                }
            }
        }

        val itemData = tempData.newsData ?: return

        // Serializing and parsing again converts the untyped newsData into typed NewsSupportEntity
        // entries.
        val newsJson = itemData.toJson() ?: return

        val twoTypeToken = object : TypeToken<List<NewsSupportEntity>>() {}.type

        val entitys = Gson().fromJson<List<NewsSupportEntity>>(newsJson, twoTypeToken)

        val newsEntitys = arrayListOf<NormalNewsEntity>()

        // Entries whose data is not an object are dropped; for example, three entries where one
        // holds an array give two gallery items.
        entitys.forEach {
            if (it.dataIsObject()){
                val newsData = it.newsData
                newsData.let {
                    // String data is parsed as JSON directly, and any other value is serialized
                    // first.
                    newsEntitys.add(GsonUtils.fromJson(if (it is String) it else GsonUtils.toJson(it), NormalNewsEntity::class.java))
                }
            }
        }

        helper.getViewOrNull<GalleryInformationView>(R.id.fragment_information_view)?.run {
            addInformation(newsEntitys)
            startFlipping()
            setonGalleryInformationItemClick() {
                // The clicked item is copied into a NewsEntity through JSON and marked hlxNews "1"
                // before jumpEvent handles it.
                val newsEntity = it.toJson().toObject(NewsEntity::class.java)
                newsEntity.hlxNews = "1"
                jumpEvent(newsEntity)
            }
        }
    }
}
