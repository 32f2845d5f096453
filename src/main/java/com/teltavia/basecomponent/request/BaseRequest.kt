/*
 * Declares the shared HTTP endpoints that Retrofit turns into calls. Each method maps to one
 * relative path resolved against the Retrofit instance's base URL and returns a Flow of
 * CustomResponse, so that instance needs a call adapter able to produce Flow. Most POSTs are
 * form-encoded and take either named @Field values or a map built by the caller through @FieldMap.
 * Defaults such as Configs.appId, XHLUserUtil.getToken() and XHLUserUtil.getSessionId() are
 * computed by Kotlin at each call, not once, so a token that changes after login is picked up by
 * the next request. The methods share no state and need no call order.
 */
package com.teltavia.basecomponent.request

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.ActivityAdEntity
import com.teltavia.basecomponent.entity.ConfigsBean
import com.teltavia.basecomponent.entity.component.ConveniencePackEntity
import com.teltavia.basecomponent.entity.http.FileUploadConfigEntity
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.InitStartEntity
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.entity.http.IntegralLevelEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.entity.http.SignEntity
import com.teltavia.basecomponent.entity.http.ThemeConfigEntity
import com.teltavia.basecomponent.entity.http.UserMediaStatusEntity
import com.teltavia.basecomponent.entity.http.WeatherEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *
 * 基础类库通用网络请求接口
 */
interface BaseRequest {

    /**
     * 初始化启动接口
     */
    @FormUrlEncoded
    @POST("initStart.html")
    fun initStart(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<InitStartEntity>>


    /**
     * 根据typeCode获取配置文本
     */
    @FormUrlEncoded
    @POST("getConfigTextByCode.html")
    fun getConfigTextByCode(@Field("typeCode") typeCode:String ="WZPHH_CHECKIN_HTML"):Flow<CustomResponse<ConfigsBean>>

    /**
     * 首页栏目和拉取xml的地址
     */
    @POST("getAppConfig.html")
    fun getAppConfig(): Flow<CustomResponse<String>>

    /**
     * 获取活动广告配置
     */
    @POST("app/getActivityAdImg.html")
    @FormUrlEncoded
    fun getActivityConfig(@Field("appId") appId: String = Configs.appId, @Field("token") typeCode:String = XHLUserUtil.getToken(), @Field("sessionId") sessionId: String = XHLUserUtil.getSessionId()): Flow<CustomResponse<ActivityAdEntity>>

    /**
     * 获取HL core主题接口
     */
    @GET("prop-data-detail/getDefaultDataByPropId")
    fun getThemeConfigs(@Query("propId") propId: String): Flow<CustomResponse<ThemeConfigEntity>>


    /**=========================首页终端==================================*/

    /**
     * 天气
     */
    @FormUrlEncoded
    @POST("weather.html")
    fun getWeather(@Field("appId") appid: String = Configs.appId): Flow<CustomResponse<WeatherEntity>>


    /**
     * 便民服务
     */
    @FormUrlEncoded
    @POST("convenience.html")
    fun getConveniences(@Field("appId") appid: String = Configs.appId): Flow<CustomResponse<ConveniencePackEntity?>>


    /*****新闻列表相关请求接口****/
    @FormUrlEncoded
    @POST("hlx/list/news2.html")
    fun getMixNewsList(@Field("columnsId") columnsId: String ="",
                       @Field("columnsIds") columnsIds: String?=null,
                       @Field("lastId") lastId: String = "",
                       @Field("code") code: String = "",
                       @Field("appId") appId: String = Configs.appId,
                       @Field("pageRow") pageRow: Int?=1,
                       @Field("contextType") contextType: String?=null,
                       @Field("statusLabel") statusLabel: String="",
                       @Field("parentId") parentId: String?=null): Flow<CustomResponse<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>

    /**
     * 刷新视频加载预加载
     */
    @FormUrlEncoded
    @POST("hlx/list/scrollVideo.html")
    fun getHlCoreScrollNews(@Field("direction") direction :String ,
                            @Field("lastProduceId") lastProduceId: String): Flow<CustomResponse<List<NewsEntity>?>>

    /*****详情请求相关接口****/
    /**
     * 获取点赞、访问量评论量
     */
    @POST("hlx/detail/count.html")
    @FormUrlEncoded
    fun getCount(@Field("sourceId") sourceId: String = "",
                 @Field("sourceType") sourceType: String = "",
                 @Field("infoClassifyId") infoClassifyId: String="",
                 @Field("onlineTime") onlineTime: String="",
                 @Field("produceId") produceId: String="",
                 @Field("columnsId") columnsId: String=""): Flow<CustomResponse<NewsEntity>>

    /**
     *  点赞
     */
    @FormUrlEncoded
    @POST("doPraise.html")
    fun doHLCorePraise(@Field("sourceId") sourceId: String,
                       @Field("sourceType") sourceType: String,
                       @Field("type") type: String,
                       @Field("canRepeat") canRepeat: String?=null,
                       @Field("infoClassifyId") infoClassifyId: String?=null,
                       @Field("produceId") produceId: String? = null,
                       @Field("title") title: String,
                       @Field("userId") userId: String,
                       @Field("v") v: String = "2"): Flow<CustomResponse<Any>>

    /**举报评论
     * @param params
     */
    @POST("commentReport.html")
    @FormUrlEncoded
    fun report(@FieldMap params: HashMap<String, Any?>): Flow<CustomResponse<Boolean>>

    /**
     * 阅读阅读量，免谈量增加
     */
    @FormUrlEncoded
    @POST("point/read/addPoint.html")
    fun increaseIntegral(@FieldMap params: HashMap<String, Any?>): Flow<CustomResponse<IntegralEntity>>

    /*****积分*****/

    /**
     * 获取积分和等级
     * @param params
     */
    @FormUrlEncoded
    @POST("point/myInfo.html")
    fun getIntegralAndLevel(@FieldMap params: HashMap<String, Any?>): Flow<CustomResponse<IntegralLevelEntity>>

    /****签到*****/

    /**
     * 签到
     * @param paramsMap
     */
    @FormUrlEncoded
    @POST("point/doSign.html")
    fun sign(@FieldMap paramsMap: HashMap<String, Any?>): Flow<CustomResponse<SignEntity>>

    /**签到信息
     * @param params
     */
    @FormUrlEncoded
    @POST("point/isSign.html")
    fun getSignInfo(@FieldMap params: HashMap<String, Any?>): Flow<CustomResponse<Boolean>>

    /****文件上传****/
    /**
     * 获取上传文件的相关信息
     * @param suffix 文件后缀名
     */
    @FormUrlEncoded
    @POST("common/alioss/getConfig.html")
    fun getFileUploadConfig(@Field("suffix") suffix: String): Flow<CustomResponse<FileUploadConfigEntity>>


    /****栏目订阅****/
    /**
     * 订阅栏目
     * @param params
     */

    @FormUrlEncoded
    @POST("qj/columns/follow.html")
    fun subscribeColumn(@FieldMap params: HashMap<String, Any?>): Flow<CustomResponse<String>>

    /**删除收藏列表
     * @param ids
     */
    @FormUrlEncoded
    @POST("my/removeFavorites.html")
    fun deleteCollections(@Field("ids", encoded = true) ids: String): Flow<CustomResponse<Boolean>>

    /**
     * Every entry of params becomes one form field, and its value is turned into text before
     * sending. This interface adds nothing to the map, so the caller must put in any appId, token
     * or session field the server needs. The reply is parsed into CustomResponse of
     * UserMediaStatusEntity. Like getIntegralAndLevel and sign, this relies on the caller building
     * a new HashMap for each call.
     */
    @FormUrlEncoded
    @POST("jiulongpo/media/findStatus.html")
    fun getUserMediaStatus(@FieldMap params: HashMap<String, Any?>): Flow<CustomResponse<UserMediaStatusEntity>>
    /**
     *  获取个人中心专员信息
     */
    @POST("wz/isCommitteemant.html")
    @FormUrlEncoded
    fun getCommissionerInfo(@Field("token") typeCode:String = XHLUserUtil.getToken()):Flow<CustomResponse<String>>
}
