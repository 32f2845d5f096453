/*
 * Declares the Retrofit call that fetches the column list from index.json and delivers it as an
 * RxJava Observable of ColumnResponse.
 */
package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.home.ColumnResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

// 获取栏目列表接口
public interface ZiJingNewsApi {

    @GET("index.json")
    Observable<ColumnResponse> getColumnList(@Query("currentTimeMillis") String currentTimeMillis);

}
