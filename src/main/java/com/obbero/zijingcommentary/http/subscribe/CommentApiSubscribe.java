/*
 * Wraps the CommentApi endpoints in one singleton. Each method gets an Observable from the api
 * proxy and passes it, with the caller's DefaultObserver, to the inherited subscribe, so responses
 * arrive through onSuccess, onError(code, message) and onFinish. Arguments reach CommentApi
 * unchanged. The proxy, built from HuaLongXinApiRetrofit when the singleton first loads, is the
 * only state.
 */
package com.obbero.zijingcommentary.http.subscribe;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.CollectInfo;
import com.obbero.zijingcommentary.bean.mine.FollowInfo;
import com.obbero.zijingcommentary.bean.mine.FollowStateInfo;
import com.obbero.zijingcommentary.bean.mine.HistoryPushInfo;
import com.obbero.zijingcommentary.bean.mine.HistoryRecordInfo;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;
import com.obbero.zijingcommentary.bean.web.PraiseCountInfo;
import com.obbero.zijingcommentary.http.api.CommentApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinApiRetrofit;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 功    能：评论操作订阅类
 */

public class CommentApiSubscribe extends Subscribe {

    /**
     * Created during singleton construction, so the first getInstance call should follow
     * RetrofitHelper.initRetrofit.
     */
    private final CommentApi api = HuaLongXinApiRetrofit.getInstance().createApiRetrofit(CommentApi.class);

    private CommentApiSubscribe() {

    }

    public static CommentApiSubscribe getInstance() {
        return SingletonSubscribe.sInstance;
    }

    /**
     * Loaded on the first getInstance call, which gives lazy, single construction.
     */
    private static class SingletonSubscribe {
        private static final CommentApiSubscribe sInstance = new CommentApiSubscribe();
    }

    // 查询关注列表
    public void getMyFollowList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<FollowInfo>> defaultObserver) {
        // The map goes to CommentApi unchanged; results are list wrappers of FollowInfo.
        Observable<BaseListResponseResult<FollowInfo>> observable = api.getMyFollowList(map);
        subscribe(observable, defaultObserver);
    }

    // 查询收藏列表
    public void getMyCollectList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<CollectInfo>> defaultObserver) {
        // Same map pass-through, with CollectInfo list items.
        Observable<BaseListResponseResult<CollectInfo>> observable = api.getMyCollectList(map);
        subscribe(observable, defaultObserver);
    }

    // 关注
    public void follow(RequestBody body, DefaultObserver<Object> defaultObserver) {
        // The caller builds the RequestBody; the result is untyped.
        Observable<Object> observable = api.follow(body);
        subscribe(observable, defaultObserver);

    }

    // 取消关注
    public void cancelFollow(String followType, String appId, DefaultObserver<Object> defaultObserver) {
        // Unlike follow, cancelling takes the follow type and appId as separate strings rather
        // than a body.
        Observable<Object> observable = api.cancelFollow(followType, appId);
        subscribe(observable, defaultObserver);
    }

    /**
     * 获取个人和荫米空间的关注/收藏状态
     */
    public void getFollowState(String appId, DefaultObserver<FollowStateInfo> defaultObserver) {
        // getFollowState and hasPraise both deliver FollowStateInfo, so one observer type fits
        // either call.
        Observable<FollowStateInfo> observable = api.getFollowState(appId);
        subscribe(observable, defaultObserver);
    }

    // 获取点赞情况
    public void hasPraise(String appId, DefaultObserver<FollowStateInfo> defaultObserver) {
        Observable<FollowStateInfo> observable = api.hasPraise(appId);
        subscribe(observable, defaultObserver);
    }

    // 获取个人浏览记录
    public void getBrowseRecordList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<HistoryRecordInfo>> defaultObserver) {
        // History list items are HistoryRecordInfo; deleteHistoryRecords below takes record ids.
        Observable<BaseListResponseResult<HistoryRecordInfo>> observable = api.getBrowseRecordList(map);
        subscribe(observable, defaultObserver);
    }

    // 根据appId 获取点赞数details
    public void getPriaseCountById(String appId, DefaultObserver<PraiseCountInfo> defaultObserver) {
        // Returns a bare PraiseCountInfo for the given appId, not a wrapper.
        Observable<PraiseCountInfo> observable = api.getPriaseCountById(appId);
        subscribe(observable, defaultObserver);
    }

    // 资讯点赞
    public void praiseNews(RequestBody body, DefaultObserver<Object> defaultObserver) {
        // Liking sends a caller-built body, while cancelPraise needs only the appId.
        Observable<Object> observable = api.praiseNews(body);
        subscribe(observable, defaultObserver);
    }

    // 取消点赞
    public void cancelPraise(String appId, DefaultObserver<Object> defaultObserver) {
        Observable<Object> observable = api.cancelPraise(appId);
        subscribe(observable, defaultObserver);
    }

    // 资讯评论
    public void commentNews(RequestBody body, DefaultObserver<BaseResponse<Object>> defaultObserver) {
        // Unlike the other write calls, the comment result is wrapped in BaseResponse of Object.
        Observable<BaseResponse<Object>> observable = api.commentNews(body);
        subscribe(observable, defaultObserver);
    }

    // 我的消息列表
    public void getMyMessageList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<MyMessageInfo>> defaultObserver) {
        Observable<BaseListResponseResult<MyMessageInfo>> observable = api.getMyMessageList(map);
        subscribe(observable, defaultObserver);

    }

    // 历史推送列表
    public void getHistoryPushList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<HistoryPushInfo>> defaultObserver) {
        // Map pass-through with HistoryPushInfo list items.
        Observable<BaseListResponseResult<HistoryPushInfo>> observable = api.getHistoryPushList(map);
        subscribe(observable, defaultObserver);
    }

    // 清除浏览记录
    public void deleteHistoryRecords(String recordIds, DefaultObserver<Object> defaultObserver) {
        // All ids travel in the one recordIds string, passed unchanged.
        Observable<Object> observable = api.deleteHistoryRecords(recordIds);
        subscribe(observable, defaultObserver);
    }
}
