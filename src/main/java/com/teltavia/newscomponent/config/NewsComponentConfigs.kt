/*
 * Holds app-wide news display switches as mutable globals on one object. It also provides helpers
 * that turn list items into a NewsEntity, pick row layouts from list-view codes and open news
 * pages. getNewsEntity accepts a NewsSupportEntity, NewsEntity or NewsListEntity and normalises it
 * through JSON round trips with Gson and the toJson/toObject extensions. The background map is
 * shared state filled by configHlCoreNewsListSyncBg, and the NewsService is looked up lazily
 * through ServiceManager and cached in a private field.
 */
package com.teltavia.newscomponent.config

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.newscomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager

object NewsComponentConfigs {

    var IS_SHOW_TIME = false
    const val PUBLISH_STATUS_DRAFT = "0"
    const val PUBLISH_STATUS_WAIT_FOR_CHECK = "1"
    const val PUBLISH_STATUS_NO_PASS = "-1"
    const val PUBLISH_STATUS_PUBLISHED = "3"
    var SEARCH_IS_USER_INPUT_ENABLED = true
    var MAX_VIDEO_SECONDS = 10 * 1000
    var SHOW_RESPONSIBLE_CB = false
    var isShowPicNumUnderZero = false
    var wzNewsDefaultVideoCount = 3
    var ALL_MEDIA_HEADER_IMG = "http://imagecdn.news.example/images/12/img/all_media.png"
    var ALL_MEDIA_HEADER = false
    var isShowLiveStatusReturn: Boolean = false
    var NEWS_BASE_PROVIDER_NOTIFY_ALL: Boolean = false
    var isShowTopLeftLabel: Boolean = false
    /**
     * Keyed by the first element of each triple passed to configHlCoreNewsListSyncBg; each value
     * pairs that triple's Int and String.
     */
    val hlCoreNewsListSyncBgConfig = HashMap<String, Pair<Int, String>>()
    var ALL_MEDIA_FOOTER = false
    var isShowMall = true
    var listIsNeedDivider = true
    var convenientlyTakeIntegralEnabled = false
    var showComponentTitle: Boolean = false
    var tourismZhuantiLocationShow: Boolean = false
    var isShowDistanceOrPlace: String = "distance"
    var SPECIAL_SUBJECT_GRIDLAYOUT = false
    var SPECIAL_SUBJECT_GRIDLAYOUT_NUM = 3
    var autoPlayTvWithNewsFragment = false
    var TV_WITH_NEWS_FRAGMENT_FOOTER_ENABLE = false

    var IS_RELEASE_NEW_MODE = false
    var DRIVER_TOP_MARGIN = 24
    var IS_NEED_LIVING_STATUS = false
    var isHindTopAndBBottom: Boolean = false
    var ALLMEDIAFRAGMENT_NEWS_BOTTOM: Boolean = false

    /**
     * A repeated key overwrites the earlier entry, so ("a",1,"x") then ("a",2,"y") leaves "a"
     * mapped to (2,"y"). Calling it with no arguments changes nothing.
     */
    fun configHlCoreNewsListSyncBg(vararg pairs:Triple<String,Int,String>){
        pairs.forEach {
            hlCoreNewsListSyncBgConfig[it.first] = Pair(it.second,it.third)
        }
    }

    /**
     * Returns null for a null item or any other type. It also returns null when a support entity's
     * data is not an object or yields no entity.
     */
    fun <T> getNewsEntity(item: T): NewsEntity?{
        if(item == null){return null}
        if(item is NewsSupportEntity){
            if (item.dataIsObject()) {
                // A String payload is parsed as JSON directly; any other object is first
                // serialised to JSON, then read back as NormalNewsEntity so its image list can be
                // reached.
                val detailData = item.newsData
                val data = if (detailData == null) {
                    null
                } else {
                    GsonUtils.fromJson(
                        if (detailData is String) {
                            detailData
                        } else {
                            GsonUtils.toJson(detailData)
                        }, NormalNewsEntity::class.java
                    )
                }

                val newsData = item.newsData
                if (newsData != null) {
                    // A second conversion of the same payload builds the NewsEntity that is
                    // returned.
                    val entity = newsData.toJson()?.toObject(NewsEntity::class.java)
                    if (entity != null) {
                        // Without own images, take the detail's image urls joined by commas
                        if (TextUtils.isEmpty(entity.images) && data != null) {
                            // For example, ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg"; a null or
                            // empty list still sets images to an empty string.
                            var imgStr = ""
                            data.listImgUrl?.let {
                                it.forEach { it ->
                                    if (TextUtils.isEmpty(imgStr)) {
                                        imgStr = it
                                    } else {
                                        imgStr = "$imgStr,$it"
                                    }
                                }
                            }
                            entity.images = imgStr

                        }
                        return entity
                    }

                }
            }
        }
        else if(item is NewsEntity){
            return item
        }
        else if(item is NewsListEntity<*>){
            // Only the first element of the list is converted and later elements are ignored; a
            // null first element makes the method return null.
            if (!item.`object`.isNullOrEmpty()) {
                val newsObj = item.`object`!![0]
                var mInfo: NewsEntity? = null
                if (newsObj != null) {
                    mInfo = GsonUtils.fromJson(
                        if (newsObj is String) newsObj else GsonUtils.toJson(newsObj),
                        NewsEntity::class.java
                    )
                }
                if (mInfo != null) {
                    // Audio is turned on only when showAudio is exactly 1.
                    mInfo.isShowAudio = item.showAudio == 1
                    val listViewCode = mInfo.listViewCode
                    // The entity keeps its own non-blank listViewCode; otherwise the list's code
                    // is copied in, but only if that code is non-blank.
                    if (listViewCode == null || listViewCode.isBlank()) {
                        if (!item.listViewCode.isNullOrBlank()) {
                            mInfo.listViewCode = item.listViewCode
                        }
                    }
                }
                return mInfo
            }
        }
        return null
    }

    private var service : NewsService? = null

    /**
     * After a non-null lookup the result is cached, so ServiceManager is queried only once; a null
     * result is looked up again on the next call.
     */
    fun getNewsService():NewsService?{
        if(service == null){
            service = ServiceManager.get(NewsService::class.java)
        }
        return service
    }

    fun getShortCutDataFromDB(){

    }

    fun isNewsTypeOfLive(type:String?): Boolean {
        // The comparison is done on strings, so a null type returns false.
        return "23" == type
    }

    fun isNewsTypeOfVerticalVideoNews(type:String?): Boolean {
        // Returns true only when type equals "2" and the stored PRIVACY_ACCEPTED flag is set; a
        // missing flag counts as false.
        return "2" == type && XHLSPUtil.sp(Utils.getApp()).getBoolean("PRIVACY_ACCEPTED", false)
    }

    fun openNewsByComponent(newsInfoStr:String?) {
        // A null string, or a parse that yields null, skips navigation.
        newsInfoStr?.toObject(NewsEntity::class.java)?.let {
            NewsJumpUtils.jumpToTargePage(it)
        }
    }

    /**
     * Exact codes are matched first, so "CARD_VIDEO_PK" gets its own layout. Any other code
     * containing CARD_VIDEO, such as "CARD_VIDEO_X", gets the clone layout, and every remaining
     * code returns -1.
     */
    fun getLayoutResItemByLV(code:String?): Int {
        // A null or blank code shows a long toast and then throws NullPointerException, so callers
        // must always pass a code.
        if (code.isNullOrBlank()) {
            ToastUtils.showLong("code 不能为空")
            throw NullPointerException()
        }
        return when (code) {
            "CHASE_LIGHT"->R.layout.item_xhq_catch_light_style_no_height
            "MULTI_VERTICAL_VIDEO"-> R.layout.news_component_item_hl_video
            "YANG_YANG_KAN_KAN"->R.layout.item_xhq_catch_light_style_no_height
            "HORIZONTAL_SRCOLL_NEWS"-> R.layout.item_xhq_zhuanti_pure_graph
            "CARD_VIDEO_PK"->R.layout.news_component_item_card_video_paike
            "RECOMMEND_VIDEO_MORE"->R.layout.item_xhq_catch_light_style_no_height2
            "ZHUANTI_LIST@1" -> R.layout.item_zhuanti_list_sub_new
            "IMAGE_TEXT@1" -> R.layout.item_zhuanti_list_sub_new
            else -> {
                if (code.contains("CARD_VIDEO")) {
                    R.layout.card_list_video_clone_item_layout
                } else {
                    -1
                }
            }
        }
    }


    /**
     * Unlike getLayoutResItemByLV, this method accepts a null code and returns -1 for it.
     * "GRID_CARD_VIDEO_WITH_MORE" hits its exact case before the CARD_VIDEO fallback, which
     * returns the title-top layout.
     */
    fun getLayoutResByLV(code:String?): Int {
        return when(code){
            "VIDEO_ROOT_NEWS"->R.layout.provider_card_video_layout_with_title
            "GRID_CARD_VIDEO_WITH_MORE"->R.layout.provider_card_video_layout_with_title
            "SHORT_VIDEO@1" ->R.layout.provider_card_video_layout_with_title_two_item
            else->{
                if (code?.contains("CARD_VIDEO") == true) {
                    R.layout.provider_card_video_layout_with_title_top
                } else {
                    -1
                }
            }
        }
    }

    fun getItemProviderType(columnItem: String, data: NewsEntity, templetCode: String): Int {
        return 0
    }
}
