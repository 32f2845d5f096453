/*
 * NewsEntity is a news or list item that is read from JSON by both fastjson and Gson, which is why
 * several fields accept alternate key names. Many getters work out the shown value when read and
 * write it back into the backing field, so the order of reads affects what the fields hold. For HL
 * core news (see isHLCoreNews), title, url, sourceType, contentUrl and the share data come from an
 * AppGlobalConfig. That config is resolved lazily from ext, jsonUrlData or jsonUrl and cached in
 * globalConfig; columnsConfig is cached the same way. toShareDialogBean builds share dialog data
 * from that config, or asks NewsService for it when the item is not core news.
 */
package com.teltavia.basecomponent.entity.http

import com.alibaba.fastjson.annotation.JSONField
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.stx.xhb.androidx.entity.BaseBannerInfo
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.config.OpenData
import com.teltavia.basecomponent.entity.component.ColumnsConfig
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.orTrue
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.service.news.NewsService
import com.teltavia.basecomponent.util.JumpJsonConfigUtils
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("JoinDeclarationAndAssignment")
open class NewsEntity : XHLBaseListEntity(), BaseBannerInfo {
    /**
     * Both deserializers accept either "userId" or "appUserId" as the key.
     */
    @JSONField(
        name = "userId",
        alternateNames = ["appUserId"]
    )
    @SerializedName(
        value = "userId",
        alternate = ["appUserId"]
    )
    val userId: String? = null

    @JSONField(
        name = "isPraised",
        alternateNames = ["isPraise"]
    )
    @SerializedName(
        value = "isPraised",
        alternate = ["isPraise"]
    )
    /**
     * The getter combines the stored value and thumbsUpState with a bitwise or: stored 0 and
     * thumbsUpState 1 read as 1, and 1 with 2 reads as 3. A deserializer that writes the field
     * directly leaves thumbsUpState at 0, so the getter then returns the field alone.
     */
    var isPraised = 0
        /**
         * Without JvmName, Kotlin would name the Java accessors isPraised()/setPraised(). These
         * names give getIsPraised/setIsPraised, which bean-style mappers match to the "isPraised"
         * key.
         */
        @JvmName("getIsPraised")
        get() = field or thumbsUpState
        @JvmName("setIsPraised")
        set(praised) {
            field = praised
            thumbsUpState = praised
        }

    /**
     * Changed only by the isPraised setter, which keeps it equal to the last value set.
     */
    private var thumbsUpState = 0

    /**
     * JSON "isShowReplyCount" fills isShowComment.
     */
    @JSONField(
        name = "isShowReplyCount"
    )
    @SerializedName(
        value = "isShowReplyCount"
    )
    var isShowComment = 0

    var detailViewType: String? = ""

    var commentType: String? = ""

    // 消息类型（消息盒子：1 系统通知，2 互动消息）
    var type: String? = ""

    var jsonUrl: String? = ""

    var hlxNews: String? = "0"

    var infoSource: String? = "0"

    var createTime: String? = ""

    var ipLocal: String? = ""

    var detail: String? = ""

    /**
     * For ordinary news the raw value wins and onlineTimeFormat is only the fallback when it is
     * empty; for core news the preference is reversed. Example: field "2h ago" and
     * onlineTimeFormat "" give "2h ago" in both cases, because the core branch falls back to the
     * field when onlineTimeFormat is empty.
     */
    var onlineDate: String? = ""
        /**
         * 获取最终显示在界面上的发布时间
         *
         * @return 最终显示给用户时间的字符串
         */
        get() = if (!isHLCoreNews) {
            if (field.isNullOrEmpty()) onlineTimeFormat else field
        } else {
            if (ObjectUtils.isEmpty(onlineTimeFormat)) field else onlineTimeFormat
        }

    var onlineTimeFormat: String? = ""

    /** The raw online time and sort number: the paging cursor of the lists. */
    var onlineTime: String? = ""

    var sortNo: String? = ""

    var coverImg: String? = ""

    var videoDurationFormat: String? = ""

    var detailShowViewCount: String? = ""

    var detailTitle: String? = ""

    var followStatus: String? = ""

    var replyCount: String? = ""

    var synopsis: String? = ""
        /**
         * 用作显示给用户的简介
         *
         * @return [.synopsis] || [.videoDesc]
         */
        get() = if (field.isNullOrEmpty()) videoDesc else field

    var shareUrlQQ: String? = ""

    var shareUrlQzone: String? = ""

    var shareUrlWx: String? = ""

    var shareUrlWxMoments: String? = ""

    var shareUrlWeibo: String? = ""

    var videoDesc: String? = ""
    var videoM3u8Url: String? = ""
    override var typeFromCode = true

    var informationId: String? = ""

    var urlData: String? = null

    /**
     * Gson honours this only when it is built with excludeFieldsWithoutExposeAnnotation; fromPush
     * is then neither read nor written.
     */
    @Expose(deserialize = false, serialize = false)
    var fromPush = false

    var isCommunity = false

    var mainColumnDataVo: MainColumnData? = null

    var media: MediaNewsEntity? = null

    var outerLinkOpenType: String? = null

    var topDataNum = 0

    /**
     * Recomputed on every read from Configs and stored back, so any value assigned to it is
     * overwritten. It is true when columnsId is non-blank and listed in
     * Configs.canScrollInTikTokPageColumns, or when Configs.canScrollInTikTokAllColumns is set for
     * every column.
     */
    var isCanScrollInTiktokPage = false
        get() {
            var isInTikTokColumn = Configs.canScrollInTikTokPageColumns.contains(columnsId)
                    && Configs.canScrollInTikTokPageColumns.isEmpty().not()
                    && columnsId.isNullOrBlank().not()
            isInTikTokColumn = isInTikTokColumn or Configs.canScrollInTikTokAllColumns
            return isInTikTokColumn.apply { field = this }
        }

    var isZjhNews = false

    var isVideoPlay = false

    var appIcon: String? = ""

    @JSONField(
        name = "nickname",
        alternateNames = ["nickName"]
    )
    @SerializedName(
        value = "nickname",
        alternate = ["nickName"]
    )
    var nickname: String? = ""

    var userAvatar: String? = ""

    var momentsTopicIds: String? = ""

    var momentsTopicNames: String? = ""

    var momentsCreateTime: String? = ""

    var momentsUserId: String? = ""

    var momentsTime: String? = ""

    var momentsImg: String? = ""

    var momentsImgDesc: String? = ""

    var jsonUrlData: String? = null
    /**
     * A non-null cached value is returned at once. A null result is not cached, so each read
     * retries all three sources.
     */
    var globalConfig: AppGlobalConfig? = null
        /**
         * 全局配置信息，依次从 ext、jsonUrlData、jsonUrl 中解析
         */
        get() {
            if (field != null) {
                return field
            }
            // A String ext is parsed as it is; any other object is first turned into JSON by Gson
            // and then parsed into AppGlobalConfig.
            val ext = this.ext
            if (ext != null) {
                field = GsonUtils.fromJson(
                    (if (ext !is String) GsonUtils.toJson(ext) else ext),
                    AppGlobalConfig::class.java
                )
            }
            // A config parsed from jsonUrlData replaces the one from ext and is returned directly;
            // parse failures are caught and give null.
            if (jsonUrlData.isNullOrBlank().not()) {
                val config: AppGlobalConfig? = { jsonUrlData.toObject(AppGlobalConfig::class.java) }.catchWithDefaultValue(null)
                if (config != null) {
                    field = config
                    return field
                }
            }
            // Runs only when jsonUrlData gave nothing. A config loaded from jsonUrl replaces the
            // ext result, while a null result keeps it.
            val config = JumpJsonConfigUtils.instance.get2<AppGlobalConfig>(jsonUrl)
            if (config != null) {
                field = config
            }
            return field
        }

    var isCollected: String? = ""
    val dataList: List<NewsEntity>? = null

    var ext: Any? = null

    var isShowAudio = false

    var userImg: String? = ""

    /**
     * For core news, the stored value is first overwritten from the config's sourceType, with the
     * current value as the orElse fallback. A value ending in ".0" is then cut at its first ".0"
     * and stored back, so "3.0" becomes "3".
     */
    var sourceType: String? = ""
        get() {
            if (isHLCoreNews) field = globalConfig?.sourceType.orElse(field)
            return field?.takeIf { it.endsWith(".0") }
                ?.run {
                    val indexOf = indexOf(".0")
                    field = substring(0, indexOf)
                    return field
                } ?: field
        }

    @JSONField(
        name = "isTop",
        alternateNames = ["isSetTop"]
    )
    @SerializedName(
        value = "isTop",
        alternate = ["isSetTop"]
    )
    var isTop: String? = ""

    var hlxUrl: String? = ""

    var infoContributor: String? = ""

    var authName: String? = ""

    var authAvatar: String? = ""

    var authTag: String? = ""

    var userFollowStatus: String = ""

    var editUrl: String? = ""

    var listViewType: String? = ""

    var favoriteId: String? = ""

    var infoClassifyId: String? = ""

    var name: String? = ""

    var labelStr: String? = ""

    var content: String? = ""

    /**
     * Same ".0" trimming as sourceType: "1.0" is stored and returned as "1"; other values pass
     * through unchanged.
     */
    var isFollow: String? = ""
        get() {
            return field?.takeIf {
                it.endsWith(".0")
            }?.run {
                val indexOf = indexOf(".0")
                field = substring(0, indexOf)
                return field
            } ?: field
        }

    var videoImg: String? = ""

    var publisherName: String? = ""

    var publisherHeadImgUrl: String? = ""

    /**
     * Fills publisherHeadImgUrl from the first non-empty of userImg, appIcon and
     * Configs.shareImageUrl. The fallback is written into the field, so later direct reads of
     * publisherHeadImgUrl see it too.
     */
    val headInCardVideo: String?
        get() {
            if (publisherHeadImgUrl.isNullOrEmpty()) publisherHeadImgUrl = userImg
            if (publisherHeadImgUrl.isNullOrEmpty()) publisherHeadImgUrl = appIcon
            if (publisherHeadImgUrl.isNullOrEmpty()) publisherHeadImgUrl = Configs.shareImageUrl
            return publisherHeadImgUrl
        }

    /**
     * An empty publisherName is overwritten with nickname, which persists.
     */
    val publishNameInCardVideo: String?
        get() {
            if (publisherName.isNullOrEmpty()) publisherName = nickname
            return publisherName
        }

    /**
     * For core news the config's openData url replaces the stored value, falling back to the
     * current value or "".
     */
    var url: String? = ""
        get() {
            if (isHLCoreNews) field = globalConfig?.openData?.url.orElse(field ?: "")
            return field
        }

    @JSONField(
        name = "statusLabel",
        alternateNames = ["liveStatusLabel"]
    )
    @SerializedName(
        value = "statusLabel",
        alternate = ["liveStatusLabel"]
    )
    var statusLabel: String? = ""

    var liveBeginTime: String? = ""

    var liveDuration: String? = ""

    var verticalUrl: String? = ""
    var columnsId: String? = ""

    /**
     * 栏目配置信息
     */
    var columnsConfig: ColumnsConfig? = null
        get() {
            if (field == null) {
                var str:String? = null
                if (!columnsUrl.isNullOrBlank()){
                    str = columnsUrl
                }
                else if (!globalConfig?.appColumnConfigUrl.isNullOrBlank()){
                    str = globalConfig!!.appColumnConfigUrl
                }
                str?.run {
                    field = JumpJsonConfigUtils.instance.get2<ColumnsConfig>(this)
                }
            }
            return field
        }

    var lineNumber: String? = ""

    var columnNumber: String? = ""

    /**
     * Private mirror of praiseCountStr, filled only by that setter.
     */
    private var praiseCount: String? = ""

    @JSONField(
        name = "praiseCountStr",
        alternateNames = ["showPraiseCount"]
    )
    @SerializedName(
        value = "praiseCountStr",
        alternate = ["showPraiseCount"]
    )
    /**
     * The setter ignores null or empty input, so an empty value from JSON never clears an earlier
     * count. The getter copies praiseCount into an empty field before returning it.
     */
    var praiseCountStr: String? = null
        get() {
            if (ObjectUtils.isEmpty(field)) {
                field = praiseCount
            }
            return field
        }
        set(str) {
            if (ObjectUtils.isNotEmpty(str)) {
                field = str
                praiseCount = str
            }
        }

    var showReplyCount: String? = ""

    var collectCount: String? = ""

    /**
     * For core news an empty title is filled from the config's configTop title and kept.
     */
    var title: String? = ""
        get() {
            if (ObjectUtils.isEmpty(field) && isHLCoreNews) {
                field = globalConfig?.configTop?.title
            }
            return field
        }

    var videoFormat: String? = ""

    var multipleImgCount: String? = ""

    var imgUrl: String? = ""

    /**
     * An empty value is first replaced by videoUrl; for core news the config's videoUrl then takes
     * priority, with the current value as fallback.
     */
    var contentUrl: String? = ""
        get() {
            if (ObjectUtils.isEmpty(field)) {
                field = videoUrl
            }
            if (isHLCoreNews) field = globalConfig?.videoUrl.orElse(field)

            return field
        }

    var videoUrl: String? = ""

    var audioUrl: String? = ""
        get() {
            if (Configs.appId == "18" && contextTypeOld == "4") {
                field = contentUrl
            }
            return field
        }

    var status: String? = ""

    var statusName: String? = ""

    @JSONField(
        name = "infoLabel",
        alternateNames = ["infoLabels"]
    )
    @SerializedName(
        value = "infoLabel",
        alternate = ["infoLabels"]
    )
    /**
     * Accepts either "infoLabel" or "infoLabels"; the value may hold several labels separated by
     * commas.
     */
    var infoLabel: String? = ""

    /** The first of the comma-separated labels, as the list's text label shows it. */
    fun infoLabelText(): String = infoLabel.orEmpty().split(",").first()

    /** The label text shown beside an image label. */
    fun infoLabelImageText(): String = infoLabelText()

    var infoImage: String? = ""

    var showViewCount: String? = ""

    var showOnlineTime: String? = ""

    var showLabel: String? = ""

    var showVoicePlayButton: String? = ""

    var columnsUrl: String? = ""

    var liveStatus: String? = ""

    var liveType: String? = ""

    @Deprecated(
        "不要直接用这个字段",
        replaceWith = ReplaceWith("getViewCountStr(),setViewCountStr()")
    )
    var viewCountFormat: String? = ""

    @Deprecated(
        "不要直接用这个字段",
        replaceWith = ReplaceWith("getViewCountStr(),setViewCountStr()")
    )
    var viewCount: String? = ""
    /**
     * Reads viewCountFormat, then viewCount, then "0": format "" with count "12" gives "12". The
     * setter writes only viewCountFormat, and a null argument stores "0".
     */
    var viewCountStr: String?
        get() {
            return if (viewCountFormat.isNullOrBlank()
                    .not()
            ) viewCountFormat!! else if (viewCount.isNullOrBlank().not()) viewCount!! else "0"
        }
        set(str) {
            viewCountFormat = str ?: "0"
        }

    /**
     * True when detailViewType is "1", unless contextType is "3".
     */
    val isMultiImg: Boolean
        get() = contextType != "3" && detailViewType == "1"

    var contextType: String? = ""

    val contextTypeOld = "0"

    /**
     * A null param is replaced by a new WebViewIntentParam through one recursive call. The title
     * bar text comes from title, and each hide flag is the negation of the matching
     * configTop/configBottom show flag. A missing config counts as shown, so nothing is hidden;
     * showTop false gives hideTopBar true.
     */
    fun getWebParamBySelf(param: WebViewIntentParam? = null): WebViewIntentParam {
        param?.apply {
            webTitleAllowed = false
            titleTop = title ?: ""
            hideTopBar = !globalConfig?.configTop?.showTop.orTrue()
            hideTopShareButton = !globalConfig?.configTop?.showRightButton.orTrue()
            hideBackButton = !globalConfig?.configTop?.showLeftButton.orTrue()
            hideBottomBar = !globalConfig?.configBottom?.showBottom.orTrue()
            return this
        } ?: run {
            return getWebParamBySelf(WebViewIntentParam())
        }
    }

    /**
     * Needs hlxNews "1", and then either a jsonUrlData that parses into AppGlobalConfig or a
     * non-blank jsonUrl. It is recomputed on every read, so each of the many getters that check it
     * parses jsonUrlData again.
     */
    val isHLCoreNews: Boolean
        get() = if ("1" == hlxNews) {
            val config = { jsonUrlData.toObject(AppGlobalConfig::class.java) }.catchWithDefaultValue(null)
            if (config != null) true
            else jsonUrl.isNullOrBlank().not()
        } else false

    /**
     * Type 0 checks replying (commenting) and type 1 checks sharing; any other type returns false.
     * A column config that forbids the action vetoes it; otherwise the global config decides, and
     * true is the default when either is missing. A toast appears only on denial when isShowToast
     * is true.
     */
    open fun checkAllowBehavior(type: Int, isShowToast: Boolean = true): Boolean {
        val result: Boolean
        return when (type) {
            0 -> {
                result = if (columnsConfig?.allowReplay == false) false
                else globalConfig?.configBottom?.replayConfig?.allowReplay ?: true
                if (!result && isShowToast) ToastUtils.showLong(R.string.not_allow_to_comment)
                result
            }
            1 -> {
                result = if (columnsConfig?.allowShare == false) false
                else globalConfig?.allowShare ?: true
                if (!result && isShowToast) ToastUtils.showLong(R.string.not_allow_to_share)
                result
            }
            else -> false
        }
    }

    /**
     * 转换成分享弹窗数据，非 HLCore 新闻需调用接口获取分享信息
     */
    suspend fun toShareDialogBean(lifecycleCoroutineScope: CoroutineScope? = null): ShareDialogEntity {
        // Both parameter objects are created first so that every path below can fill them in.
        val shareDialogBean = ShareDialogEntity()
        shareDialogBean.shareParams = ShareDialogEntity.ShareParams()
        shareDialogBean.otherParams = ShareDialogEntity.OtherParams()

        // Core news needs no request. Each share URL prefers the config's shareData shareUrl over
        // the entity's platform-specific URL, and the image always comes from
        // Configs.shareImageUrl.
        if (isHLCoreNews) {
            val shareParams = shareDialogBean.shareParams
            if (shareParams != null) {
                shareParams.shareUrl = globalConfig?.shareData?.shareUrl.orElse(shareUrl)
                shareParams.shareTitle = globalConfig?.shareData?.shareTitle.orElse(shareTitle)
                shareParams.shareDescription = globalConfig?.shareData?.shareDescription.orElse(shareContent.orElse(AppUtils.getAppName() + "客户端"))
                shareParams.shareUrlWXMoments = globalConfig?.shareData?.shareUrl.orElse(shareUrlWxMoments)
                shareParams.shareUrlQQ = globalConfig?.shareData?.shareUrl.orElse(shareUrlQQ)
                shareParams.shareUrlQZone = globalConfig?.shareData?.shareUrl.orElse(shareUrlQzone)
                shareParams.shareUrlWeibo = globalConfig?.shareData?.shareUrl.orElse(shareUrlWeibo)
                shareParams.shareImageUrl = Configs.shareImageUrl
            }
            val otherParams = shareDialogBean.otherParams
            if (otherParams != null) {
                otherParams.globalConfig = globalConfig
                // The entity's sourceId comes first, then the config id, then "".
                otherParams.sourceId = sourceId.orElse(otherParams.globalConfig?.id ?: "")
                otherParams.sourceType = sourceType ?: ""
                otherParams.hlxUrl = hlxUrl
                otherParams.jsonUrl = jsonUrl
                otherParams.infoClassifyId = infoClassifyId ?: ""
                otherParams.columnsConfig = columnsConfig
            }
            return shareDialogBean
        }

        // The coroutine resumes with the fetched share data on success, or with the bare bean
        // once the request ends without it.
        return suspendCoroutine {
            // Guards against a second resume, which a Continuation rejects with
            // IllegalStateException. Success resumes with the fetched data; otherwise the check
            // after the call chain resumes with the bare bean. A missing NewsService resumes at
            // once.
            var resumed = false
            (lifecycleCoroutineScope ?: CoroutineScope(Dispatchers.Main)).launch(Dispatchers.Main){
                // The request is keyed by id, or by informationId as the alternative, together
                // with sourceType.
                ServiceManager.get(NewsService::class.java)?.requestBusinessDetail(
                    paramMap(
                        "sourceId" to id.alternative(informationId),
                        "sourceType" to sourceType
                    )
                )?.onSuccessSimple { data ->
                    shareDialogBean.shareParams = ShareDialogEntity.ShareParams(
                        data.shareUrl,
                        data.shareTitle,
                        data.shareDescription,
                        data.shareImgUrl,
                        data.shareUrlQQ,
                        data.shareUrlQzone,
                        data.shareUrlWx,
                        data.shareUrlWxMoments,
                        data.shareUrlWeibo
                    )
                    shareDialogBean.otherParams?.sourceId = id.alternative(informationId)
                    shareDialogBean.otherParams?.sourceType = sourceType ?: ""
                    // Kotlin's toBoolean is true only for "true", ignoring case, so "1" counts as
                    // false; a missing allowShare counts as true.
                    shareDialogBean.otherParams?.shareEnabled = data.allowShare?.toBoolean().orTrue()
                    shareDialogBean.otherParams?.collected = data.isCollected?.toBoolean().orFalse()
                    resumed = true
                    it.resume(shareDialogBean)
                }?.onError()?.onFinal()
                if (!resumed) it.resume(shareDialogBean)
            }
        }
    }

    /**
     * 没有全局配置时，创建一个只允许分享的默认配置
     */
    fun isOnlyShowSocialPlatform() {
        // Reading globalConfig runs the full resolution first, so this default is created only
        // when ext, jsonUrlData and jsonUrl all yield nothing.
        if (globalConfig == null) {
            globalConfig = AppGlobalConfig().apply {
                shareType = 1
                allowShare = true
            }
        }
    }

    /**
     * Mutates and returns this entity rather than a copy. The image is columnImageUrl plus
     * "3.png", and the built config is stored in ext as JSON, with openType "openWeb" for the
     * NOMAL_LINK template and "openNative" otherwise. A globalConfig that was already resolved and
     * cached is not re-read from the new ext.
     */
    fun getEntityByColumn(it: ColumnEntity): NewsEntity {
        return this.apply {
            name = it.name
            setImages(it.columnImageUrl + "3.png")
            AppGlobalConfig().apply {
                openData = OpenData().apply {
                    url = it.columnUrl
                    columnsId = it.columnId
                    tempCode = it.templateCode
                    tempName = it.name
                }
                openType =
                    if (it.templateCode == "NOMAL_LINK") "openWeb" else "openNative"
            }.run {
                this@NewsEntity.ext = toJson()
            }
        }
    }

    override fun getXBannerTitle(): String = title ?: ""

    /**
     * Returns the first entry of imagesArr; exceptions thrown while reading it are caught and give
     * "".
     */
    override fun getXBannerUrl(): Any = { imagesArr?.getOrNull(0) }.catchWithDefaultValue("")!!

    override fun getItemTitle(): String = title ?: ""

    companion object {
        /**
         * Sets only url; for core news the url getter may still replace it.
         */
        @JvmStatic
        fun fromUrl(url: String) : NewsEntity {
            return of { this.url = url }
        }

        /**
         * Creates an empty entity and applies the given block to it, as in of { title = "x" }.
         */
        @JvmStatic
        fun of(operation: NewsEntity.() -> Unit): NewsEntity = NewsEntity().apply { operation() }

    }

}
