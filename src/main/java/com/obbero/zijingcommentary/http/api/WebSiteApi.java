/*
 * Declares the website-api read endpoints as a Retrofit interface: magazine trees, famous-artist
 * lists and details, poster generation, news search and published news lists. Several methods
 * decode a bare JSON array straight into a List, while search returns a paged
 * BaseListResponseResult. In search, the columnIds argument fills the {appIds} path segment and
 * the map adds the query parameters.
 */
package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.SearchInfo;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.magazine.MagazineResponse;
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;
import com.obbero.zijingcommentary.bean.special.PersonalFamousArtistInfo;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 需要请求Website-api数据的接口
 *
 */

public interface WebSiteApi {
    /**
     * 根据父ID获取专刊列表
     *
     * @param superId 父ID
     * @return 返回的树对象结果
     */
    @GET("website-api/magazine/{superId}/thumb/tree")
    Observable<MagazineResponse> getMagazineTree(@Path("superId") String superId);

    /**
     * 名家专栏-页面显示列表
     *
     * @param map 参数对象
     * @return 名家对象列表
     */
    @GET("website-api/famous_artist/home_list")
    Observable<List<FamousArtistHomeInfo>> getFamousArtistHomeList(@QueryMap Map<String, Object> map);

    /**
     * 名家专栏-个人介绍
     *
     * @param columnId 栏目ID
     * @return 名家对象
     */
    @GET("website-api/famous_artist/info")
    Observable<PersonalFamousArtistInfo> getFamousArtistInfo(@Query("columnId") String columnId);

    /**
     * 名家专栏-名家列表
     *
     * @param map 参数对象
     * @return 列表
     */
    @GET("website-api/famous_artist/page_list")
    Observable<List<FamousArtistRankInfo>> getFamousArtistPageList(@QueryMap Map<String, Object> map);

    /**
     * 名家专栏-新闻列表
     *
     * @param map 参数对象
     * @return 返回列表
     */
    @GET("website-api/famous_artist/news_list")
    Observable<List<SpecialMainInfo>> getFamousArtistNewList(@QueryMap Map<String, Object> map);

    /**
     * 返回名家排行信息列表
     *
     * @return 名家信息对象
     */
    @GET("website-api/famous_artist/rank_list")
    Observable<List<FamousArtistRankInfo>> getFamousArtistRankList();

    /**
     * 生成海报
     *
     * @param id 文章ID
     */
    @GET("website-api/poster/generate")
    Observable<Object> getPoster(@Query("articleId") String id);

    /**
     * 根据目录ID搜索新闻
     *
     * @param columnIds 目录ID
     * @param map       参数对象
     * @return 新闻列表
     */
    @GET("website-api/app/news/{appIds}/search")
    Observable<BaseListResponseResult<SearchInfo>> search(@Path("appIds") String columnIds, @QueryMap Map<String, Object> map);

    /**
     * Fetches the published news list for the app, decoded as a bare array of ColumnChildObject.
     * All parameters come from the caller's query map.
     */
    @GET("website-api/publish_news_list/app")
    Observable<List<ColumnChildObject>> getAppPublishNewsList(@QueryMap Map<String, Object> map);
}
