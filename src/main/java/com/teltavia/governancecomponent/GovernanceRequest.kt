/*
 * Declares the Retrofit POST endpoints behind the wz screens: lists, labels, regions, the user's
 * own items and comments, committee and face-to-face data, and the calls that ask, modify, score,
 * save, remind and add. Every method is declared to return a Flow of CustomResponse, and the paged
 * lists wrap a CustomListResponse inside it. Parameters arrive in three ways: single @Field
 * values, @FieldMap maps sent as form fields, and one @Path id in wzModify. Some calls share a URL
 * but parse the body differently: wz/list.html serves both getWZList and getWZBannerList, and
 * wz/score.html serves both wzScore and wzGrade.
 */
package com.teltavia.governancecomponent

import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.governancecomponent.entity.AreaEntity
import com.teltavia.governancecomponent.entity.CommentEntity
import com.teltavia.governancecomponent.entity.CommitteeEntity
import com.teltavia.governancecomponent.entity.FaceToFaceDetailsEntity
import com.teltavia.governancecomponent.entity.FaceToFaceEntity
import com.teltavia.governancecomponent.entity.GoveranceItemEntity
import com.teltavia.governancecomponent.entity.GovernanceListResponseEntity
import com.teltavia.governancecomponent.entity.LabelEntity
import com.teltavia.governancecomponent.entity.WZItemEntity
import com.teltavia.governancecomponent.entity.WzAddItem
import com.teltavia.governancecomponent.entity.WzSaveDataClass
import java.util.HashMap
import java.util.TreeMap
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface GovernanceRequest {

    //post 获取品味诉求列表 "wz/list.html"
    @FormUrlEncoded
    @POST("wz/list.html")
    fun getWZList(
        @FieldMap map: Map<String, String>
    ): Flow<CustomResponse<GovernanceListResponseEntity>>


    //post 获取品味诉求标签列表 "wz/labels.html"
    @FormUrlEncoded
    @POST("wz/labels.html")
    fun getWZLabelList(
        @FieldMap params: HashMap<String, Any> = HashMap()
    ): Flow<CustomResponse<List<LabelEntity>>>

    //post 品味诉求banner图
    @FormUrlEncoded
    @POST("wz/list.html")
    fun getWZBannerList(
        @FieldMap map: Map<String, String>
    ): Flow<CustomResponse<String>>

    //post 品味诉求区域列表"wz/region.html"
    @FormUrlEncoded
    @POST("wz/region.html")
    fun getWZAreaList(
        @Field("query") query: String = ""
    ): Flow<CustomResponse<List<AreaEntity>>>

    //post 删除我的诉求 "wz/del.html"
    @FormUrlEncoded
    @POST("wz/del.html")
    fun wzDelete(
        @Field("id") id: String
    ): Flow<CustomResponse<String>>


    //post 我添加的诉求列表 wz/myList.html
    @FormUrlEncoded
    @POST("wz/myList.html")
    fun getMyWZList(
        @Field("lastId") lastId: String = "",
        @Field("query") query: String = "",
        @Field("statusList") statusList: String = "",
        @Field("isCommitteeMember") isCommitteeMember: String = "",
    ): Flow<CustomResponse<CustomListResponse<WZItemEntity>>>

    //post 我的留言 "wz/myComments.html"
    @FormUrlEncoded
    @POST("wz/myComments.html")
    fun wzCommentList(
        @Field("type") type: String = "1",
        @Field("lastReplyId") lastReplyId: String = "",
    ): Flow<CustomResponse<CustomListResponse<CommentEntity>>>

    //post 删除我的留言 "my/removeComment.html"
    @FormUrlEncoded
    @POST("my/removeComment.html")
    fun delMyComment(
        @Field("replyId") replyId: String = "",
    ): Flow<CustomResponse<String>>

    //post 获取委员信息
    @FormUrlEncoded
    @POST("wz/committeeman/list.html")
    fun getCommissionerInfoList(
        @FieldMap paramsMap: TreeMap<String, String>,
    ): Flow<CustomResponse<List<CommitteeEntity>>>

    //post 获取面对面信息 "wz/obj.html"
    @FormUrlEncoded
    @POST("wz/obj.html")
    fun wzFaceToFace(
        @FieldMap paramsMap: TreeMap<String, String>,
    ): Flow<CustomResponse<List<FaceToFaceEntity>>>

    //post 面对面详情 "wz/objDetail.html"
    @FormUrlEncoded
    @POST("wz/objDetail.html")
    fun wzFaceToFaceDetails(
        @FieldMap paramsMap: TreeMap<String, String>,
    ): Flow<CustomResponse<FaceToFaceDetailsEntity>>

    //post 回复居民评论 "wz/ask.html"
    @FormUrlEncoded
    @POST("wz/ask.html")
    fun wzAsk(
        @Field("id") id: String,
        @Field("content") content: String,
        @Field("imgs") imgs: String
    ): Flow<CustomResponse<Any>>

    //post 修改诉求 "wz/modify/{id}.html"
    @POST("wz/modify/{id}.html")
    fun wzModify(
        @Path("id") id: String,
    ): Flow<CustomResponse<GoveranceItemEntity>>

    //post 对诉求进行评分 "wz/score.html"
    @FormUrlEncoded
    @POST("wz/score.html")
    fun wzScore(
        @Field("id") id: String,
        @Field("score") score: String
    ): Flow<CustomResponse<WzSaveDataClass>>

    // post 品味诉求信息保存 "wz/save.html"
    @FormUrlEncoded
    @POST("wz/save.html")
    fun wzSave(
        @FieldMap map: Map<String, String> = mapOf("v" to "1", "ip" to "")
    ): Flow<CustomResponse<WzSaveDataClass>>

    // post 再次提醒 "wz/saveSpecial.html"
    @FormUrlEncoded
    @POST("wz/saveSpecial.html")
    fun wzSaveSpecial(
        @FieldMap map: Map<String, String> = mapOf("v" to "1", "ip" to "")
    ): Flow<CustomResponse<WzSaveDataClass>>

    // post 提交诉求
    @FormUrlEncoded
    @POST("wz/add.html")
    fun wzAdd(
        @FieldMap params: HashMap<String, Any> = HashMap()
    ): Flow<CustomResponse<List<WzAddItem>>>

    // post 对诉求进行评分
    @FormUrlEncoded
    @POST("wz/score.html")
    fun wzGrade(
        @Field("score") score: String,
        @Field("id") id: String,
    ): Flow<CustomResponse<Any>>
}
