/*
 * Declares the comment-service endpoints (comments, praise, browse history, pushes, follows and
 * messages) as a Retrofit interface whose Observable methods issue the request on subscription.
 * getMyCollectList and getMyFollowList call the same path, comment/follow/followPage, and differ
 * only in the element type the response is decoded into, so the query map decides which kind of
 * record is listed. Praise checks and follow checks both decode into FollowStateInfo.
 */
package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.CollectInfo;
import com.obbero.zijingcommentary.bean.mine.FollowInfo;
import com.obbero.zijingcommentary.bean.mine.FollowStateInfo;
import com.obbero.zijingcommentary.bean.mine.HistoryPushInfo;
import com.obbero.zijingcommentary.bean.mine.HistoryRecordInfo;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;
import com.obbero.zijingcommentary.bean.web.PraiseCountInfo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 评论相关的接口
 *
 */
public interface CommentApi {

    /**
     * 提交评论
     *
     * @param body 提交请求参数对象的JSON对象
     * @return 接口返回的数据
     */
    @POST("comment/comment")
    Observable<BaseResponse<Object>> commentNews(@Body RequestBody body);

    /**
     * 获取浏览记录列表
     *
     * @param map 请求参数对象
     * @return 浏览记录列表
     */
    @GET("comment/statistics/getBrowseRecords")
    Observable<BaseListResponseResult<HistoryRecordInfo>> getBrowseRecordList(@QueryMap Map<String, Object> map);

    /**
     * 根据ID获取点赞量
     *
     * @param sourceId 查询的ID
     * @return 点赞统计对象
     */
    @POST("comment/statistics/app/getPriaseCount/{sourceId}")
    Observable<PraiseCountInfo> getPriaseCountById(@Path("sourceId") String sourceId);

    /**
     * 点赞
     *
     * @param body 请求参数对象
     */
    @POST("comment/statistics/praiseRecord")
    Observable<Object> praiseNews(@Body RequestBody body);

    /**
     * 判断是否已点赞
     *
     * @param sourceId 作品ID
     * @return 点赞的状态
     */
    @GET("comment/statistics/hasPraise/{sourceId}")
    Observable<FollowStateInfo> hasPraise(@Path("sourceId") String sourceId);

    /**
     * 取消点赞
     *
     * @param srcId 取消点赞对象的ID
     * @return 是否成功
     */
    @DELETE("comment/statistics/cancelPraise/{sourceId}")
    Observable<Object> cancelPraise(@Path("sourceId") String srcId);

    /**
     * 获取历史推送列表
     *
     * @param map 请求参数对象
     * @return 历史推送列表
     */
    @GET("comment/comment/history_push")
    Observable<BaseListResponseResult<HistoryPushInfo>> getHistoryPushList(@QueryMap Map<String, Object> map);

    /**
     * 获取我的收藏信息列表
     *
     * @param map 请求参数对象
     * @return 收藏列表
     */
    @GET("comment/follow/followPage")
    Observable<BaseListResponseResult<CollectInfo>> getMyCollectList(@QueryMap Map<String, Object> map);

    /**
     * 删除浏览记录（ID之间用逗号分隔）
     *
     * @param id 被删除的ID
     * @return 接口返回的结果
     */
    @DELETE("comment/statistics/deleteBrowseRecords/{ids}")
    Observable<Object> deleteHistoryRecords(@Path("ids") String id);

    /**
     * Removes the follow records named by the ids path segment, with followType sent as a query
     * parameter alongside it.
     */
    @DELETE("comment/follow/cancelCollection/{ids}")
    Observable<Object> cancelFollow(@Path("ids") String id, @Query("followType") String type);

    /**
     * Reads the follow state for one target id, decoded into the same FollowStateInfo that
     * hasPraise returns.
     */
    @GET("comment/follow/{tid}")
    Observable<FollowStateInfo> getFollowState(@Path("tid") String id);

    @POST("comment/follow")
    Observable<Object> follow(@Body RequestBody body);

    /**
     * 获取我的关注列表
     *
     * @param map 查询对象
     * @return 关注列表
     */
    @GET("comment/follow/followPage")
    Observable<BaseListResponseResult<FollowInfo>> getMyFollowList(@QueryMap Map<String, Object> map);

    /**
     * 获取我的消息列表
     *
     * @param map 查询对象
     * @return 消息列表
     */
    @GET("comment/comment/messageNotify")
    Observable<BaseListResponseResult<MyMessageInfo>> getMyMessageList(@QueryMap Map<String, Object> map);
}
