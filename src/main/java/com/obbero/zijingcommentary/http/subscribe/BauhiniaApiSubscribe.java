/*
 * Wraps the BauhiniaApi endpoints in one singleton. Each method asks the shared api proxy for a
 * Retrofit Observable and hands it, with the caller's DefaultObserver, to the subscribe method
 * inherited from Subscribe. The observer's type parameter matches the observable's, so a caller
 * receives a list wrapper, a single-result wrapper, raw ResponseBody or untyped Object. The proxy
 * is the only state and is shared by every call.
 */
package com.obbero.zijingcommentary.http.subscribe;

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
import com.obbero.zijingcommentary.http.api.BauhiniaApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinApiRetrofit;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 荫米空间
 */

public class BauhiniaApiSubscribe extends Subscribe {

    /**
     * Built once when the holder class first loads, from HuaLongXinApiRetrofit.
     * RetrofitHelper.initRetrofit is expected to have run before the first getInstance call.
     */
    private final BauhiniaApi api = HuaLongXinApiRetrofit.getInstance().createApiRetrofit(BauhiniaApi.class);

    private BauhiniaApiSubscribe() {

    }

    /**
     * Construction waits for the first call, and class initialization gives a single instance
     * across threads.
     */
    public static BauhiniaApiSubscribe getInstance() {
        return SingletonSubscribe.sInstance;
    }

    /**
     * Map entries pass to BauhiniaApi unchanged; the result is a list wrapper of BauhiniaInfo.
     */
    public void searchBauhinia(Map<String, Object> map, DefaultObserver<BaseListResponseResult<BauhiniaInfo>> defaultObserver) {
        Observable<BaseListResponseResult<BauhiniaInfo>> observable = api.searchBauhinia(map);
        subscribe(observable, defaultObserver);
    }

    /**
     * The id goes to the api as given; the result wraps one IndividualDetail.
     */
    public void getIndividualMainDetail(String id, DefaultObserver<BaseResponse<IndividualDetail>> defaultObserver) {
        Observable<BaseResponse<IndividualDetail>> observable = api.getIndividualMainDetail(id);
        subscribe(observable, defaultObserver);
    }

    /**
     * Same map pass-through, yielding BauhiniaIndividualArticleInfo items, the type also used by
     * getBauhiniaMyArticle and searchBauhiniaHomeArticle.
     */
    public void getBauhiniaManuscriptList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>> defaultObserver) {
        Observable<BaseListResponseResult<BauhiniaIndividualArticleInfo>> observable = api.getBauhiniaManuscriptList(map);
        subscribe(observable, defaultObserver);
    }

    /**
     * Items share the BauhiniaMainResp type with getRecommendBauhiniaArticleList, so one observer
     * type fits both.
     */
    public void getBauhiniaHomepageList(Map<String, Object> map, DefaultObserver<BaseListResponseResult<BauhiniaMainResp>> defaultObserver) {
        Observable<BaseListResponseResult<BauhiniaMainResp>> observable = api.getBauhiniaHomepageList(map);
        subscribe(observable, defaultObserver);
    }

    /**
     * The only list call here that sends no parameter map.
     */
    public void getBauhiniaServiceList(DefaultObserver<BaseListResponseResult<BauhiniaMainFollowInfo>> defaultObserver) {
        Observable<BaseListResponseResult<BauhiniaMainFollowInfo>> observable = api.getBauhiniaServiceList();
        subscribe(observable, defaultObserver);
    }

    public void getRecommendBauhiniaArticleList(@QueryMap Map<String, Object> map, DefaultObserver<BaseListResponseResult<BauhiniaMainResp>> defaultObserver) {
        Observable<BaseListResponseResult<BauhiniaMainResp>> observable = api.getRecommendBauhiniaArticleList(map);
        subscribe(observable, defaultObserver);
    }

    // 查询米空间申请状态
    public void getBauhiniaUserStatus(DefaultObserver<BaseResponse<BauhiniaUserStateInfo>> defaultObserver) {
        // Sends no parameters from here; the result wraps a BauhiniaUserStateInfo.
        Observable<BaseResponse<BauhiniaUserStateInfo>> observable = api.getBauhiniaUserStatus();
        subscribe(observable, defaultObserver);
    }

    // 查询米空间文章列表
    public void getBauhiniaMyArticle(Map<String, Object> map, DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>> defaultObserver) {
        // Same map pass-through as the manuscript list, with the same item type.
        Observable<BaseListResponseResult<BauhiniaIndividualArticleInfo>> observable = api.getBauhiniaMyArticle(map);
        subscribe(observable, defaultObserver);
    }

    // 查询米空间用户信息
    public void getBauhiniaMyProfile(DefaultObserver<BaseResponse<BauhiniaMyInformationResult>> defaultObserver) {
        Observable<BaseResponse<BauhiniaMyInformationResult>> observable = api.getBauhiniaMyProfile();
        subscribe(observable, defaultObserver);
    }

    // 查询米空间基本信息
    public void getBauhiniaMyBasicInfo(DefaultObserver<BaseResponse<BauhiniaBasicInfo>> defaultObserver) {
        Observable<BaseResponse<BauhiniaBasicInfo>> observable = api.getBauhiniaMyBasicInfo();
        subscribe(observable, defaultObserver);
    }

    // 米空间基本信息修改
    public void modifyBauhiniaMyBasic(RequestBody body, DefaultObserver<Object> defaultObserver) {
        // Write calls like this take a RequestBody the caller has already built, content type
        // included, and report through an untyped Object observer.
        Observable<Object> observable = api.modifyBauhiniaMyBasic(body);
        subscribe(observable, defaultObserver);
    }

    // 入驻荫米空间
    public void entryBauhiniaPlatform(RequestBody body, DefaultObserver<Object> defaultObserver) {
        Observable<Object> observable = api.entryBauhiniaPlatform(body);
        subscribe(observable, defaultObserver);
    }

    // 搜索首页的荫米空间文章
    public void searchBauhiniaHomeArticle(Map<String, Object> map, DefaultObserver<BaseListResponseResult<BauhiniaIndividualArticleInfo>> defaultObserver) {
        Observable<BaseListResponseResult<BauhiniaIndividualArticleInfo>> observable = api.searchBauhiniaHomeArticle(map);
        subscribe(observable, defaultObserver);
    }

    // 修改米空间详细信息
    public void modifyBauhiniaPlatformInfo(RequestBody body, DefaultObserver<Object> defaultObserver) {
        Observable<Object> observable = api.modifyBauhiniaPlatformInfo(body);
        subscribe(observable, defaultObserver);
    }

    // app申请用户邀请码校验接口
    public void checkInvitationCode(String code, DefaultObserver<Object> defaultObserver) {
        Observable<Object> observable = api.checkInvitationCode(code);
        subscribe(observable, defaultObserver);
    }

    // 文章置顶
    public void confirmTopArticle(String id, DefaultObserver<Object> defaultObserver) {
        // Takes only the article id; cancelTopArticle below has the same shape.
        Observable<Object> observable = api.confirmTopArticle(id);
        subscribe(observable, defaultObserver);
    }

    // 取消文章置顶
    public void cancelTopArticle(String id, DefaultObserver<Object> defaultObserver) {
        Observable<Object> observable = api.cancelTopArticle(id);
        subscribe(observable, defaultObserver);
    }

    // 删除文章
    public void deleteArticle(RequestBody body, DefaultObserver<Object> defaultObserver) {
        // Deletion takes a RequestBody rather than an id, unlike the top and untop calls.
        Observable<Object> observable = api.deleteArticle(body);
        subscribe(observable, defaultObserver);
    }

    // 保存/发布文章
    public void createBauhiniaArticle(RequestBody body, DefaultObserver<BaseResultResponse<String>> defaultObserver) {
        // Returns a BaseResultResponse of String, the same wrapper as updateBauhiniaArticle and
        // getNewlyDraftArticle.
        Observable<BaseResultResponse<String>> observable = api.createBauhiniaArticle(body);
        subscribe(observable, defaultObserver);
    }

    // 编辑审核通过文章
    public void auditBauhiniaArticle(String id, DefaultObserver<Object> defaultObserver) {
        Observable<Object> observable = api.auditBauhiniaArticle(id);
        subscribe(observable, defaultObserver);
    }

    // 编辑草稿箱
    public void updateBauhiniaArticle(String id, RequestBody body, DefaultObserver<BaseResultResponse<String>> defaultObserver) {
        // Passes the article id and the new content body together, both unchanged.
        Observable<BaseResultResponse<String>> observable = api.updateBauhiniaArticle(id, body);
        subscribe(observable, defaultObserver);
    }

    // 查找最新草稿箱
    public void getNewlyDraftArticle(DefaultObserver<BaseResultResponse<String>> defaultObserver) {
        // No parameters; the result is a String inside BaseResultResponse.
        Observable<BaseResultResponse<String>> observable = api.getNewlyDraftArticle();
        subscribe(observable, defaultObserver);
    }

    // 上传tpush的token
    public void uploadTPushToken(RequestBody body, DefaultObserver<Object> defaultObserver) {
        // The caller builds the token body; the result is untyped.
        Observable<Object> observable = api.uploadTPushToken(body);
        subscribe(observable, defaultObserver);
    }

    // 根据文章id获取文章详细
    public void getBauhiniaArticleDetail(String id, DefaultObserver<BaseResultResponse<BauhiniaArticleDetail>> defaultObserver) {
        // The detail comes wrapped in BaseResultResponse, unlike the BaseResponse used by
        // getIndividualMainDetail.
        Observable<BaseResultResponse<BauhiniaArticleDetail>> observable = api.getBauhiniaArticleDetail(id);
        subscribe(observable, defaultObserver);
    }

    // 行为埋点------------------分享统计
    public void buryingPointShare(RequestBody body, DefaultObserver<ResponseBody> defaultObserver) {
        // ResponseBody is handled by Retrofit's built-in converter before any added factory, so
        // the observer gets the unparsed body.
        Observable<ResponseBody> observable = api.buryingPointShare(body);
        subscribe(observable, defaultObserver);
    }

    /**
     * Holder for the lazily created singleton returned by getInstance.
     */
    private static class SingletonSubscribe {
        private static final BauhiniaApiSubscribe sInstance = new BauhiniaApiSubscribe();
    }
}
