/*
 * Declares the Bauhinia HTTP endpoints as a Retrofit service. Retrofit builds the implementation,
 * resolves each relative path against its base URL, and returns an RxJava Observable that sends
 * the request when subscribed, once per subscription. Paged lists come back as
 * BaseListResponseResult, single objects as BaseResponse or BaseResultResponse, and several writes
 * as Observable<Object>. @QueryMap entries become query parameters, @Path values fill the braces
 * in the path, and @Body sends the caller's prebuilt RequestBody. On write calls, the JSON
 * @Headers fix Content-Type and Accept.
 */
package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.BaseResultResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleDetail;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaBasicInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainFollowInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainResp;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaUserStateInfo;
import com.obbero.zijingcommentary.bean.bauhinia.IndividualDetail;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths fall under website/zjh, security-ext/zjh, security-ext/zjhArticle and, for the share
 * point, statistics. All of them resolve against the same Retrofit base URL.
 */
public interface BauhiniaApi {
    /**
     * 获取Bauhinia版面列表
     */
    @GET("website/zjh/index")
    Observable<BaseListResponseResult<BauhiniaMainResp>> getBauhiniaHomepageList(@QueryMap Map<String,Object> map);

    /**
     * 获取Bauhinia版面列表-系统推荐
     */
    @GET("website/zjh/app/api/index")
    Observable<BaseListResponseResult<BauhiniaMainResp>> getRecommendBauhiniaArticleList(@QueryMap Map<String,Object> map);

    /**
     * 获取Bauhinia服务列表
     */
    @GET("security-ext/zjh/account/follow/all")
    Observable<BaseListResponseResult<BauhiniaMainFollowInfo>> getBauhiniaServiceList();

    /**
     * Searches Bauhinia entries. The caller supplies every query parameter in the map, and the
     * results come back as a paged BauhiniaInfo list.
     */
    @GET("security-ext/zjh/search")
    Observable<BaseListResponseResult<BauhiniaInfo>> searchBauhinia(@QueryMap Map<String,Object> map);

    /**
     * Bauhinia平台-获取基本信息
     */
    @GET("security-ext/zjh/info/basic")
    Observable<BaseResponse<BauhiniaBasicInfo>> getBauhiniaMyBasicInfo();

    /**
     * Bauhinia平台-获取我的平台信息
     */
    @GET("security-ext/zjh/personal/profile")
    Observable<BaseResponse<BauhiniaMyInformationResult>> getBauhiniaMyProfile();

    /**
     * 获取Bauhinia用户当前身份
     */
    @GET("security-ext/zjh/user/current/status")
    Observable<BaseResponse<BauhiniaUserStateInfo>> getBauhiniaUserStatus();

    /**
     * Bauhinia平台-上传Tpush token
     */
    @PUT("security-ext/zjh/token/android")
    Observable<Object> uploadTPushToken(@Body RequestBody body);

    /**
     * Bauhinia平台-验证邀请码
     */
    @GET("security-ext/zjh/check/invitation")
    Observable<Object> checkInvitationCode(@Query("invitationCode") String invitationCode);

    /**
     * “创建新稿”，获取稿件草稿
     */
    @GET("security-ext/zjhArticle/api/draft")
    Observable<BaseResultResponse<String>> getNewlyDraftArticle();

    /**
     * 内容编辑-新建稿件
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("security-ext/zjhArticle/api/create")
    Observable<BaseResultResponse<String>> createBauhiniaArticle(@Body RequestBody body);

    /**
     * 多媒体编辑-更新稿件
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/zjhArticle/api/{id}/update")
    Observable<BaseResultResponse<String>> updateBauhiniaArticle(@Path("id") String id,@Body RequestBody body);

    /**
     * 删除稿件（放入回收站）
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("security-ext/zjhArticle/api/recycle")
    Observable<Object> deleteArticle(@Body RequestBody body);

    /**
     * 获取稿件详情
     */
    @GET("security-ext/zjhArticle/api/detail/{newsId}")
    Observable<BaseResultResponse<BauhiniaArticleDetail>> getBauhiniaArticleDetail(@Path("newsId") String id);

    /**
     * 提交稿件审核
     */
    @POST("security-ext/zjhArticle/api/{id}/audits")
    Observable<Object> auditBauhiniaArticle(@Path("id") String id);

    /**
     * 确认置顶
     */
    @PUT("security-ext/zjhArticle/api/top/{id}")
    Observable<Object> confirmTopArticle(@Path("id") String id);

    /**
     * 取消置顶
     */
    @PUT("security-ext/zjhArticle/api/top/cancel/{id}")
    Observable<Object> cancelTopArticle(@Path("id") String id);

    /**
     * Reports a share event to the statistics path as JSON. It returns the raw ResponseBody, so
     * any reply content is for the caller to read.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("statistics/point/se")
    Observable<ResponseBody> buryingPointShare(@Body RequestBody body);

    /**
     * Sends a JSON body to security-ext/zjh/entry/platform with PUT. Only the HTTP method
     * separates it from entryBauhiniaPlatform, which uses the same path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/zjh/entry/platform")
    Observable<Object> modifyBauhiniaPlatformInfo(@Body RequestBody body);

    /**
     * The POST counterpart of modifyBauhiniaPlatformInfo on the same path; the two requests differ
     * by method alone.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("security-ext/zjh/entry/platform")
    Observable<Object> entryBauhiniaPlatform(@Body RequestBody body);

    /**
     * 个人中心-文章列表-搜索
     */
    @GET("security-ext/zjhArticle/api/index/query")
    Observable<BaseListResponseResult<BauhiniaIndividualArticleInfo>> searchBauhiniaHomeArticle(@QueryMap Map<String, Object> map);

    /**
     * 修改基本信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/zjh/info/basic")
    Observable<Object> modifyBauhiniaMyBasic(@Body RequestBody body);

    /**
     * 个人中心-头部信息
     */
    @GET("security-ext/zjh/home/detail/{id}")
    Observable<BaseResponse<IndividualDetail>> getIndividualMainDetail(@Path("id") String id);

    /**
     * 他的稿件列表
     */
    @GET("security-ext/zjh/home/articlePage")
    Observable<BaseListResponseResult<BauhiniaIndividualArticleInfo>> getBauhiniaManuscriptList(@QueryMap Map<String, Object> map);

    /**
     * 个人中心-获取我的稿件
     */
    @GET("security-ext/zjhArticle/api/query")
    Observable<BaseListResponseResult<BauhiniaIndividualArticleInfo>> getBauhiniaMyArticle(@QueryMap Map<String, Object> map);
}
