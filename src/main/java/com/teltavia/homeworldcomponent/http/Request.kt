/*
 * Declares a Retrofit call that posts the TreeMap's entries as form fields, in sorted key order,
 * and returns the family column data as a Flow of wrapped responses.
 */
package com.teltavia.homeworldcomponent.http

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.homeworldcomponent.entity.HomeColumnsEntity
import kotlinx.coroutines.flow.Flow
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.TreeMap

interface Request {

    /**
     * 家庭栏目数据
     */
    @FormUrlEncoded
    @POST("hlome/getColumns.html")
    fun homeColumnsInfo(@FieldMap paramsMap: TreeMap<String, Any>): Flow<CustomResponse<HomeColumnsEntity>>

}
