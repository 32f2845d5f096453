/*
 * Wraps WebSiteApi: each public method builds one Retrofit call from its arguments and passes it,
 * with the caller's observer, to the inherited subscribe. The proxy is made once from
 * HuaLongXinApiRetrofit, the same factory SimtraconverterSubscribe uses. The class is reached only
 * through its lazily created single instance. No method here checks its arguments, so maps and ids
 * reach the API exactly as given.
 */
package com.obbero.zijingcommentary.http.subscribe;

import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.SearchInfo;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.magazine.MagazineResponse;
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;
import com.obbero.zijingcommentary.bean.special.PersonalFamousArtistInfo;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.http.api.WebSiteApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinApiRetrofit;

import java.util.List;
import java.util.Map;

/**
 * 功    能：华龙心网站相关接口
 */

public class WebSiteApiSubscribe extends Subscribe {
    /**
     * Assigned once in the private constructor and shared by all requests made through this
     * instance.
     */
    private final WebSiteApi api;

    /**
     * 构造方法（创建链接）
     **/
    private WebSiteApiSubscribe() {
        api = HuaLongXinApiRetrofit.getInstance().createApiRetrofit(WebSiteApi.class);
    }

    /**
     * WebSiteApiSubscribe单例（保证创建的实例只有一个）
     **/
    public static WebSiteApiSubscribe getInstance() {
        // The first call triggers the holder's initialization, and later calls return the same
        // object.
        return SingletonSubscribe.sInstance;
    }

    /**
     * Holder：解决同步的单例
     **/
    private static class SingletonSubscribe {
        /**
         * The JVM runs class initialization only once, so this needs no synchronization.
         */
        private static final WebSiteApiSubscribe sInstance = new WebSiteApiSubscribe();
    }

    /**
     * 获取名家榜单单
     *
     * @param observer 观察者
     */
    public void getFamousArtistRankList(DefaultObserver<List<FamousArtistRankInfo>> observer) {

        // Takes no parameters, unlike getFamousArtistPageList, which returns the same element type
        // for a caller-supplied map.
        subscribe(api.getFamousArtistRankList(), observer);
    }

    /**
     * 获取名家榜单单（分页）
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void getFamousArtistPageList(Map<String, Object> params,
                                        DefaultObserver<List<FamousArtistRankInfo>> observer) {

        // The map is passed through unchanged, so any paging values must already be in it.
        subscribe(api.getFamousArtistPageList(params), observer);
    }

    /**
     * 获取名家看点列表
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void getFamousArtistNewList(Map<String, Object> params,
                                       DefaultObserver<List<SpecialMainInfo>> observer) {

        subscribe(api.getFamousArtistNewList(params), observer);
    }

    /**
     * 获取个人名家看点详情
     *
     * @param id       文章id
     * @param observer 观察者
     */
    public void getFamousArtistInfo(String id,
                                    DefaultObserver<PersonalFamousArtistInfo> observer) {

        subscribe(api.getFamousArtistInfo(id), observer);
    }

    /**
     * 获取名家看点作者列表
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void getFamousArtistHomeList(Map<String, Object> params,
                                        DefaultObserver<List<FamousArtistHomeInfo>> observer) {

        subscribe(api.getFamousArtistHomeList(params), observer);
    }

    /**
     * 获取APP推送消息列表
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void getAppPublishNewsList(Map<String, Object> params,
                                      DefaultObserver<List<ColumnChildObject>> observer) {

        subscribe(api.getAppPublishNewsList(params), observer);
    }

    /**
     * 查询海报信息
     *
     * @param posterId 海报id
     * @param observer 观察者
     */
    public void getPoster(final String posterId, DefaultObserver<Object> observer) {

        // The response is typed as Object, so callers must interpret its shape themselves.
        subscribe(api.getPoster(posterId), observer);
    }

    /**
     * 获取关键字搜索结果
     *
     * @param params   参数
     * @param observer 观察者
     */
    public void search(Map<String, Object> params,
                       DefaultObserver<BaseListResponseResult<SearchInfo>> observer) {

        // Unlike the other calls in this class, the literal "1521" is placed ahead of the caller's
        // map, the same literal SimtraconverterSubscribe sends.
        subscribe(api.search("1521", params), observer);
    }

    /**
     * 获取杂志目录
     *
     * @param id       杂志ID
     * @param observer 观察者
     */
    public void getMagazineTree(final String id, DefaultObserver<MagazineResponse> observer) {

        // The id is passed through as given, and an empty or null id is not rejected here.
        subscribe(api.getMagazineTree(id), observer);
    }
}
