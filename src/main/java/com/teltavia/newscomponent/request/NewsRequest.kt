/*
 * Declares a Retrofit service interface: Retrofit builds the implementation, and each method maps
 * to one endpoint path resolved against the base URL configured on that Retrofit instance. Most
 * methods are form-encoded POSTs that send named @Field arguments or a caller-built @FieldMap as
 * the body; the few @GET methods send @Query or @QueryMap values in the URL instead. Every method
 * returns a Flow of CustomResponse wrapping the decoded payload, so the Retrofit instance needs a
 * call adapter that can produce Flow. Several endpoints are declared more than once with different
 * result types, such as doPraise.html, commentSave.html, getBusinessDetail.html and
 * getRecommedAppsAll.html. The interface holds no state, and paged lists follow one pattern: the
 * caller passes an id from the previous page, such as lastId, to get the next one.
 */
package com.teltavia.newscomponent.request

import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.entity.http.OriginalNewsListEntity
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.newscomponent.entity.ActEntity
import com.teltavia.newscomponent.entity.ActIndexEntity
import com.teltavia.newscomponent.entity.AreaDataInfo
import com.teltavia.newscomponent.entity.ConvenientlyTakeEntity
import com.teltavia.newscomponent.entity.HotlineEntity
import com.teltavia.newscomponent.entity.HotlineV2Entity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJNewsEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendMoreCategoryEntity
import com.teltavia.newscomponent.entity.MediaEntity
import com.teltavia.newscomponent.entity.MyMaterialsReportEntity
import com.teltavia.newscomponent.entity.NewsDataByTimeEntity
import com.teltavia.newscomponent.entity.O2OShopEntity
import com.teltavia.newscomponent.entity.O2OShopPublishInfoEntity
import com.teltavia.newscomponent.entity.O2OShopPublishInfoReponseInfoEntity
import com.teltavia.newscomponent.entity.RadioTvClassEntity
import com.teltavia.newscomponent.entity.ShopConfigEntity
import com.teltavia.newscomponent.entity.TodayListDataEntity
import com.teltavia.newscomponent.entity.TourismEntity
import com.teltavia.newscomponent.entity.WzNewsEntity
import com.teltavia.newscomponent.entity.ZTRecommednEntity

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 备注：新闻中心接口
 *
 */
interface NewsRequest {
    //region ------------------本地接口--------------

    /**
     * 分页获取新闻网所有栏目信息(包括直播和重点关注)
     */
    @FormUrlEncoded
    @POST("info/news.html")
    fun getNewsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<OriginalNewsListEntity>>

    /**
     * 分页获取新闻网所有栏目信息
     */
    @FormUrlEncoded
    @POST("info/liveNews.html")
    fun getLiveNewsList(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<OriginalNewsListEntity>>

    /**
     * 获取标签新闻列表
     * @param label         标签名称(全地址)
     * @param lastId        上次查询结果中最后一条的id
     */
    @FormUrlEncoded
    @POST("hlx/list/label.html")
    fun getLabelNews(
        @Field("label") label: String,
        @Field("lastId") lastId: String
    ): Flow<CustomResponse<List<NewsEntity>>>

    /**
     * 点赞
     *
     */
    @FormUrlEncoded
    @POST("doPraise.html")
    fun praise(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>>

    /**
     * 搜索新闻
     */
    @FormUrlEncoded
    @POST("info/search2.html")
    fun getSearchNewsList(
        @Field("title") title: String,
        @Field("lastId") lastId: String,
        @Field("sortord") sortord: String
    ): Flow<CustomResponse<CustomListResponse<NewsEntity>>>

    /**
     * 按时间获取新闻数据
     */
    @FormUrlEncoded
    @POST("newsTime/getNewsDataByTime.html")
    fun getNewsDataByTime(@FieldMap map: Map<String, String>): Flow<CustomResponse<List<NewsDataByTimeEntity>>>

    @FormUrlEncoded
    @POST("newsTime/getNewsData.html")
    fun newsTimeGetNewsData(@FieldMap map: Map<String, String>): Flow<CustomResponse<CustomListResponse<NewsEntity>>>

    /**
     * 时间轴新闻列表
     */
    @FormUrlEncoded
    @POST("TimeAxisNews.html")
    fun getWzNewsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<WzNewsEntity>>>

    /**
     * 今日节目单
     */
    @FormUrlEncoded
    @POST("program/todaylist.html")
    fun getTodayList(
        @Field("appId") appId: String,
        @Field("token") token: String,
        @Field("sessionId") sessionId: String
    ): Flow<CustomResponse<List<TodayListDataEntity>>>
    //endregion ------------------本地接口--------------


    //region ------------------好老乡接口--------------

    /**
     * 快捷办理系列接口
     */
    @FormUrlEncoded
    @POST("getBusinessDetail.html")
    fun getBusinessDetail(
        @Field("type") type: String,
        @Field("sourceId") sourceId: String,
        @Field("sourceType") sourceType: String
    ): Flow<CustomResponse<BusinessDetailEntity>>

    /**
     * 快捷办理系列接口
     */
    @FormUrlEncoded
    @POST("getBusinessDetail.html")
    fun getBusinessDetail(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<BusinessDetailEntity>>

    /**
     * 发热门线
     */
    @FormUrlEncoded
    @POST("hotline.html")
    fun hotline(
        @FieldMap params: HashMap<String, Any>
    ): Flow<CustomResponse<CustomListResponse<HotlineEntity>>>

    /**
     * 发热门线
     */
    @FormUrlEncoded
    @POST("hotlineV2.html")
    fun getHotlineV2(
        @FieldMap params: HashMap<String, Any>
    ): Flow<CustomResponse<CustomListResponse<HotlineV2Entity>>>


    /**
     * Sends one form field, v, which is "1" when a Kotlin caller leaves it out; a caller-supplied
     * value replaces it entirely. getRecommendAppsCq posts to the same path with the same field,
     * and the two differ only in how the list elements are decoded. Here each element is mapped by
     * the converter onto AreaDataInfo, so a field missing from that class is dropped. Use the
     * other method when all of the raw JSON is needed.
     */
    @FormUrlEncoded
    @POST("getRecommedAppsAll.html")
    fun getRecommendAppAll(
        @Field("v") v: String = "1"
    ): Flow<CustomResponse<CustomListResponse<AreaDataInfo>>>

    /**
     * Same request as getRecommendAppAll: the same path, and the same v field with the same
     * default of "1". Each list element is returned as a Gson JsonObject instead of a typed
     * entity, so the caller reads keys by name and must handle a missing key or an unexpected
     * value type itself. Changing the path or the v value here without changing getRecommendAppAll
     * makes the two methods hit different data.
     */
    @FormUrlEncoded
    @POST("getRecommedAppsAll.html")
    fun getRecommendAppsCq(
        @Field("v") v: String = "1"
    ): Flow<CustomResponse<CustomListResponse<JsonObject>>>

    /**
     * 搜索新闻
     */
    @FormUrlEncoded
    @POST("info/search/hlx.html")
    fun getSearchNewsListHLX(
        @Field("title") title: String = "",
        @Field("lastId") lastId: String? = null,
        @Field("sortord") sortord: String = "",
        @Field("appId") appId: String = Configs.appId,
        @Field("pageRow") pageRow: String? = null
    ): Flow<CustomResponse<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>


    //endregion ------------------好老乡接口--------------


    //region ------------------快捷办理接口--------------

    /**
     * 获取发布信息所需的字典
     *
     * @param shopTypeId    商家类型id
     */
    @FormUrlEncoded
    @POST("shopAdd.html")
    fun showAddDict(@Field("shopTypeId") shopTypeId: String): Flow<CustomResponse<O2OShopPublishInfoReponseInfoEntity<O2OShopPublishInfoEntity>>>

    /**
     * 发布信息
     *
     * @param map
     */
    @FormUrlEncoded
    @POST("shopSave.html")
    fun publishShopInfo(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<Any>>

    /**
     * 分页获取商家信息
     *
     * @param params(map)
     */
    @FormUrlEncoded
    @POST("shop/list.html")
    fun getShopList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<NewsListEntity<O2OShopEntity>>>>

    /**
     * 获取商家信息
     */
    @FormUrlEncoded
    @POST("shopInfo.html")
    fun getO2OShops(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<HLCoreResponseEntity<O2OShopEntity>>>


    /**
     * 点赞商店、商家点赞
     *
     * @param map         uuid：商家id；type：0：赞  1：踩
     */
    @FormUrlEncoded
    @POST("doPraise.html")
    fun doThumbsUp(@FieldMap map: MutableMap<String, Any>): Flow<CustomResponse<IntegralEntity>>

    /**
     * 获取中筛选项的配置信息
     *
     * @param appColumnsId
     */
    @FormUrlEncoded
    @POST("shopConfig.html")
    fun getO2OShopConfig(@Field("appColumnsId") appColumnsId: String = ""): Flow<CustomResponse<ShopConfigEntity>>

    /**
     * 获取中区域信息
     *
     * @param appColumnsId
     */
    @FormUrlEncoded
    @POST("shopRegion.html")
    fun getArea(@Field("appColumnsId") appColumnsId: String? = null
    ): Flow<CustomResponse<HLCoreResponseEntity<LinkedTreeMap<String, String>>>>


    /**
     * 获取中商家分类目
     *
     * @param appColumnsId
     */
    @FormUrlEncoded
    @POST("shopCategory.html")
    fun getCategory(@Field("appColumnsId") appColumnsId: String? = null
    ): Flow<CustomResponse<HLCoreResponseEntity<LinkedTreeMap<String, String>>>>

    //endregion ------------------快捷办理接口--------------


    //region ------------------区县文广新接口--------------
    /**
     * 查询电台\电视台
     */
    @FormUrlEncoded
    @POST("info/getRadioOrTelevisionCategoryList.html")
    fun getVideoPlaying(
        @Field("appId") appId: String,
        @Field("type") type: String,
    ): Flow<CustomResponse<RadioTvClassEntity>>

    /**
     * 获取点赞 评论 , 举报等配置信息
     */
    @FormUrlEncoded
    @POST("getReplyCount.html")
    fun getReplyCount(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Int>>

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("comments.html")
    fun getNewsCommentList(@FieldMap param: HashMap<String, Any>): Flow<CustomResponse<NewsCommentEntity>>

    /**
     * 提交评论
     *
     * @param sourceId 被评论的资讯主键
     * @param sourceType             1 资讯；2 商家或商店；3 服务
     * @param columnsType             （新添加的）
     * @param place
     * @param lng
     * @param lat
     * @param replyId
     * @param passiveReplyName
     * @param passiveReplyId
     * @param content
     * @param isAnonymous
     * @param img
     * @param v
     */
    @FormUrlEncoded
    @POST("commentSave.html")
    fun submitComment(
        @Field("sourceId") sourceId: String = "",
        @Field("sourceType") sourceType: String = "",
        @Field("columnsType") columnsType: String = "",
        @Field("place") place: String = "",
        @Field("lng") lng: String = "",
        @Field("lat") lat: String = "",
        @Field("replyId") replyId: String = "",
        @Field("passiveReplyName") passiveReplyName: String = "",
        @Field("passiveReplyId") passiveReplyId: String = "",
        @Field("content") content: String = "",
        @Field("isAnonymous") isAnonymous: String = "",
        @Field("img") img: String = "",
        @Field("v") v: String = "1",
    ): Flow<CustomResponse<IntegralEntity>>

    /**
     * 搜索库接口
     */
    @GET("convenience/search.html")
    fun searchConveniences(
        @Query("keyword") keyword: String = "",
    ): Flow<CustomResponse<List<JsonObject>>>

    /**
     * 推荐应用列表
     */
    @GET("convenience/recommend/list.html")
    fun getRecommendApps(
    ): Flow<CustomResponse<List<JsonObject>>>

    /**
     * 分页获取新闻信息
     * @param param: status 状态(0和全部传空)  4:已直播 （该字段已失效，可不传）
     */
    @FormUrlEncoded
    @POST("newsV2.html")
    fun getCQNewsList(@FieldMap param: Map<String, Any>): Flow<CustomResponse<OriginalNewsListEntity>>


    /**
     * 分页获取橙色新闻信息
     */
    @FormUrlEncoded
    @POST("info/newsWanJu.html")
    fun getOrangeVideList(
        @Field("columnId") columnId: String = "",
        @Field("v") v: String = "4",
        @Field("lastId") lastId: String = ""
    ): Flow<CustomResponse<List<NewsListEntity<NewsEntity>>>>
    //endregion ------------------区县文广新接口--------------


    //region ------------------重庆接口--------------
    /**
     * 清晨开号的最新资讯
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("kzmj/columnInfos.html")
    fun getKaiZhouNumNewsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJNewsEntity>>>

    /**
     * 推荐给你
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("kzmj/recommend.html")
    fun getKaiZhouNumRecommend(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJRecommendEntity>>>

    /**
     * 推荐给你的更多
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("kzmj/list.html")
    fun getKaiZhouNumMoreList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJRecommendEntity>>>

    /**
     * 我关注的开号
     * @param params appColumnsId: 栏目ID
     */
    @GET("kzmj/mySubscribeList.html")
    fun getKaiZhouNumRecommendMine(@QueryMap params: HashMap<String, Any>): Flow<CustomResponse<List<KaiZhouNumAndMJRecommendEntity>>>

    /**
     * 推荐的包括我关注的更多分类
     * @param params appColumnsId: 栏目ID
     *               lastAppId：上次查询最后一个的appId         首次执行传null
     *               lastSortNo： 上次查询最后一个的排序号     首次执行传null
     */
    @FormUrlEncoded
    @POST("kzmj/category.html")
    fun getKaiZhouNumRecommendMoreCategoryList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<KaiZhouNumAndMJRecommendMoreCategoryEntity>>>

    /**
     * 推荐的开号详情
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("kzmj/detail.html")
    fun getKaiZhouNumRecommendDetail(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<KaiZhouNumAndMJRecommendEntity>>

    /**
     * 推荐的开号详情的新闻分页  pageSize = 15  lastId = "" 可传
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("kzmj/detailInfos.html")
    fun getKaiZhouNumRecommendDetailNewsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJNewsEntity>>>

    /**
     * 关注/取消关注
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("kzmj/subscribe.html")
    fun kaiZhouNumFocusOrNot(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Any>>


    /**
     * 晚报/夜话列表
     * @param infoClassifyId: 栏目ID
     * @param themeId：1晚报，2 夜话
     * @param lastId：lastId：上次查询最后一条资讯的ID    首次执行传null
     */
    @FormUrlEncoded
    @POST("info/getSpecialSubList.html")
    fun specialNews(
        @Field("infoClassifyId") infoClassifyId: String,
        @Field("lastId") lastId: String,
        @Field("lastSortNo") lastSortNo: String,
        @Field("lastOnlineTime") lastOnlineTime: String,
        @Field("themeId") themeId: String
    ): Flow<CustomResponse<HLCoreResponseEntity<NewsEntity>>>
    //endregion ------------------重庆接口--------------


    //region ------------------明镜接面--------------
    /**
     * 获取报料配置
     * @param appid：默认当前appId
     */
    @FormUrlEncoded
    @POST("explosion/config.html")
    fun explosionConfig(@Field("appId") appid: String = Configs.appId
    ): Flow<CustomResponse<String>>

    /**
     * 分页获取资讯类型及关注量
     * @param appid：默认空
     */
    @FormUrlEncoded
    @POST("actTypes.html")
    fun getActType(
        @Field("appId") appid: String = ""
    ): Flow<CustomResponse<CustomListResponse<Map<String, String>>>>

    /**
     * 明镜获取资讯封面(左侧分页数据)
     * @param appId：默认空
     */
    @FormUrlEncoded
    @POST("actIndex.html")
    fun getActIndex(
        @Field("appId") appId: String = "",
    ): Flow<CustomResponse<ActIndexEntity>>

    /**
     * 获取推荐
     * @param appId：默认空
     */
    @FormUrlEncoded
    @POST("getRecommended.html")
    fun getRecommended(
        @Field("appId") appId: String = "",
    ): Flow<CustomResponse<CustomListResponse<ZTRecommednEntity>>>

    /**
     * 注意 对应的是开号的资讯实体 明镜的实体是act开头的类名，结构是一样的
     * 明镜获取资讯内容(右侧)
     * @param params lastId：{appId:12432,sortNo:2},首次执行无传
     *               type：类型,全部：传null
     *               pageRow：15
     */
    @FormUrlEncoded
    @POST("actList.html")
    fun getActList(@FieldMap params: HashMap<String, Any>
    ): Flow<CustomResponse<CustomListResponse<ActEntity>>>


    /**
     * 旌旗上的报料我消息
     * @param lastId：首次查询为null
     * @param token:必传
     */
    @FormUrlEncoded
    @POST("/explosion/mylist.html")
    fun getMyMaterialsReportList(
        @Field("lastId") lastId: String,
        @Field("token") token: String,
    ): Flow<CustomResponse<List<MyMaterialsReportEntity>>>

    /**
     * 报料我的保存接口
     */
    @FormUrlEncoded
    @POST("/explosion/save.html")
    fun saveMaterialsReport(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Any>>


    /**
     * 随手拍点赞
     */
    @FormUrlEncoded
    @POST("doPraise.html")
    fun praiseConvenientlyTake(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Boolean>>

    /**
     * 保存评论
     */
    @FormUrlEncoded
    @POST("commentSave.html")
    fun saveComment(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>>


    //endregion ------------------明镜接面--------------

    //region ------------------我的便民信息
    @FormUrlEncoded
    @POST("shootInfo.html")
    fun getConvenientlyTakeList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<ConvenientlyTakeEntity>>>

    /**
     * Belongs to a group of three calls on shootInfo endpoints, with getConvenientlyTakeList for
     * reading and saveConvenientlyTake for writing. The keys of the map become form field names,
     * and its values of type Any are turned into strings by Retrofit's string conversion, so an
     * Int 5 is sent as "5". The payload is decoded as a Boolean, unlike the list and save calls,
     * so callers read the outcome from that flag inside CustomResponse.
     */
    @FormUrlEncoded
    @POST("shootInfoRemove.html")
    fun deleteMineConvenientlyTake(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Boolean>>


    /**
     * Sends the caller-built map as the form body to the save endpoint of the shootInfo group,
     * with values stringified as in the delete call. The payload is decoded as IntegralEntity, the
     * same type returned by praise, doThumbsUp, submitComment and saveComment, so code that
     * handles the result of those calls can handle this one too. Because every field comes from
     * the map, a missing required key only shows up in the server's response, not at compile time.
     */
    @FormUrlEncoded
    @POST("shootInfoSave.html")
    fun saveConvenientlyTake(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<IntegralEntity>>

    @FormUrlEncoded
    @POST("jiulongpo/deleteInfo.html")
    fun deleteJlpMediaNews(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Int>>


    /**
     * 视焦关注\取消关注
     *
     * @param infoId：栏目id
     * @param status：1   关注0 取消
     * @param type：1 获取全部  0 我关注的
     */
    @FormUrlEncoded
    @POST("sj/follow.html")
    fun shiJiaFollow(
        @Field("infoId") infoId: String,
        @Field("status") status: String,
        @Field("type") type: String = "1"
    ): Flow<CustomResponse<Any>>


    /**
     * 获取全市媒体
     */
    @FormUrlEncoded
    @POST("getAllMedia.html")
    fun getAllMediaList(@Field("categoryCode") categoryCode: String? = null): Flow<CustomResponse<CustomListResponse<MediaEntity>>>
    //endregion ------------------我的便民信息

    /**
     * 获取旅游区域
     */
    @FormUrlEncoded
    @POST("tourismRegion.html ")
    fun getTourismArea(
        @Field("appId") appId: String? = null
    ): Flow<CustomResponse<HLCoreResponseEntity<LinkedTreeMap<String, String>>>>

    /**
     * 获取精标
     */
    @FormUrlEncoded
    @POST("hlx/list/news/basic.html")
    fun getStandardNewsList(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>

    /**
     * 获取旅游信息列表
     */
    @FormUrlEncoded
    @POST("tourismInfoList.html")
    fun getTourismInfoList(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<HLCoreResponseEntity<TourismEntity>>>

//region------------------------------------最新接口--------------------------------------------

    /**
     * 媒体更多关注
     */
    @FormUrlEncoded
    @POST("mj/my.html")
    fun getMJMineRecommend(
        @FieldMap params: HashMap<String, Any>
    ): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJRecommendEntity>>>


    /**
     * 媒体的更多分类
     * @param params appColumnsId: 栏目ID
     *               lastAppId：上次查询最后一个的appId         首次执行传null
     *               lastSortNo： 上次查询最后一个的排序号     首次执行传null
     */
    @FormUrlEncoded
    @POST("mj/category.html")
    fun getMJRecommendMoreCategoryList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<KaiZhouNumAndMJRecommendMoreCategoryEntity>>>

    /**
     * 订阅
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("mj/subscribe.html")
    fun MJFocus(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Boolean>>

    /**
     * 取消订阅
     */
    @FormUrlEncoded
    @POST("mj/unsubscribe.html")
    fun MJFocusNot(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Boolean>>

    /**
     * 推荐的更多
     * @param params appColumnsId: 栏目ID
     *               上次查询最后一个的appIds    首次获取传null
     */
    @FormUrlEncoded
    @POST("mj/list.html")
    fun getMJMoreList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJRecommendEntity>>>

    /**
     * 媒体推荐
     * @param params appColumnsId: 栏目ID
     *               pageRow：我关注的 + pageRow    首次获取传null
     *               percent： 推荐的占比      首次执行传null
     *               showMore： 是否显示更多     首次执行传null
     */
    @FormUrlEncoded
    @POST("mj/recommend.html")
    fun getMJRecommend(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJRecommendEntity>>>

    /**
     * 媒体详情新闻列表
     * @param params appId: 栏目ID
     *               pageSize：默认15     首次获取传null
     *               lastId： 上次查询最后一个的es id     首次执行传null
     */
    @FormUrlEncoded
    @POST("mj/detailInfos.html")
    fun getMJRecommendDetailNewsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJNewsEntity>>>


    /**
     * 媒体的更多栏目，随机推荐
     * @param params appId: 栏目ID
     */
    @FormUrlEncoded
    @POST("mj/random.html")
    fun getMJRecommendChange(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJRecommendEntity>>>

    /**
     * 媒体的详情
     * @param params appId: 栏目ID（传递字符串使用英文逗号分割）
     */
    @FormUrlEncoded
    @POST("mj/detail.html")
    fun getMJRecommendDetail(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<KaiZhouNumAndMJRecommendEntity>>


    /**
     * 媒体的新闻：清晨开号的最新资讯
     * @param params appColumnsId: 栏目ID
     */
    @FormUrlEncoded
    @POST("mj/columnInfos.html")
    fun getMJNewsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<CustomListResponse<KaiZhouNumAndMJNewsEntity>>>

//endregion----------------------------------------最新接口------------------------------------------

}
