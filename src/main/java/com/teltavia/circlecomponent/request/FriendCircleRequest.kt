package com.teltavia.circlecomponent.request

import com.teltavia.basecomponent.entity.component.CommentsDatasInfo
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.circlecomponent.bean.CommentSaveDataClass
import com.teltavia.circlecomponent.bean.FriendCircleListResponseBean
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass
import com.teltavia.circlecomponent.bean.PostReviewDataClass
import com.teltavia.circlecomponent.bean.UserInfoEntity
import com.teltavia.circlecomponent.circlesimilar.CircleSimilarFragment
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 朋友圈页的接口
 */
interface FriendCircleRequest {
    // 动态列表相关接口
    @POST("moments/getMoments.html")
    @FormUrlEncoded
    fun getRadioTvData(
        @Field("lastId") lastId: String? = "", @Field("userId") userId: String? = "",
        @Field("topicId") topicId: String? = "", @Field("lastBusinessValue") lastBusinessValue: String? = "",
        @Field("lastReplyCountValue") lastReplyCountValue: String? = "", @Field("listType") listType: String? = "",
        @Field("search") search: String? = "", @Field("categoryCode") categoryCode: String? = "",
        @Field("isPrivate") isPrivate: String? = "", @Field("reportCode") reportCode: String? = "",
        @Field("order") order: String? = "", @Field("pageName") pageName: String? = ""):
            Flow<CustomResponse<FriendCircleListResponseBean>>

    /*
    打卡列表的query
*/
    @POST("checkpoint/dakaList.html")
    @FormUrlEncoded
    fun getCheckList(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<List<MomentsParamsDataLisInfo>>>


    // 动态详情
    @POST("moments/getMomentsDetail.html")
    @FormUrlEncoded
    fun getFriendCircleNewsDetail(
        @Field("id") id: String = "",
        @Field("userId") userId: String = ""
    ): Flow<CustomResponse<MomentsParamsDataLisInfo>>

    /* 删除一个朋友圈条目
     */
    @POST("moments/delMomentsInfo.html")
    @FormUrlEncoded
    fun delFriendCircleItem(
        @Field("id") id: String = ""
    ): Flow<CustomResponse<Any>>

    /**
    点赞的query
     */
    @POST("doPraise.html")
    @FormUrlEncoded
    fun doPraise(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<CommentSaveDataClass>>

    /*
    取消点赞的query
     */
    @POST("cancelPraise.html")
    @FormUrlEncoded
    fun doCancelPraise(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<CommentSaveDataClass>>

    // 关注/取消关注的query
    @POST("doUndoFollow.html")
    @FormUrlEncoded
    fun doFollow(
        @Field("userId") userId: String,
        @Field("type") type: String
    ): Flow<CustomResponse<Any>>

    /**
     * 获取用户信息
     */
    @POST("achieveUser.html")
    @FormUrlEncoded
    fun getUserInfo(@Field("userId") userId: String): Flow<CustomResponse<UserInfoEntity>>

    // 好友圈的提交评论的query
    @POST("commentSave.html")
    @FormUrlEncoded
    fun submitComment(
        @FieldMap map: HashMap<String, Any> = HashMap()
    ): Flow<CustomResponse<CommentSaveDataClass>>

    /*
    删除打卡的query
     */
    @POST("checkpoint/deleteDaka.html")
    @FormUrlEncoded
    fun deleteCheck(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<Any>>

    /*
    获取打卡详情的query
     */
    @POST("checkpoint/dakaDetail.html")
    @FormUrlEncoded
    fun getCheckDetail(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<MomentsParamsDataLisInfo>>

    /**
     * 查询话题列表
     */
    @POST("moments/getMomentsTopic.html")
    @FormUrlEncoded
    fun getTopicData(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<MomentsTopicDataClass.DataInfo>>

    // 话题分类
    @POST("moments/topicInfoTypes.html")
    @FormUrlEncoded
    fun getTopicCategory(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<CustomListResponse<Map<String, String>>>>

    // 话题详情
    @POST("moments/getMomentsTopicDetail.html")
    @FormUrlEncoded
    fun getTopicDetail(
        @Field("id") id: String = ""
    ): Flow<CustomResponse<MomentsTopicDataClass.MomentsTopicDataListInfo>>

    // 用户是否已认证
    @POST("user/isAuthenticatedV2.html")
    @FormUrlEncoded
    fun isAuthenticatedV2(@Field("userId") userId: String): Flow<CustomResponse<Any>>

    /*
    发布朋友圈动态
     */
    @POST("moments/sendMomentsInfo.html")
    @FormUrlEncoded
    fun saveFriendTiezi(
        @FieldMap map: HashMap<String, Any> = HashMap()
    ): Flow<CustomResponse<CommentSaveDataClass>>


    /**
     * 获取评论列表
     */
    @POST("comments.html")
    @FormUrlEncoded
    fun getTieZiComments(
        @Field("sourceId") sourceId: String = "",
        @Field("sourceType") sourceType: String = "",
        @Field("lastReplyId") lastReplyId: String = ""
    ): Flow<CustomResponse<CustomListResponse<CommentsDatasInfo>>>

    /**
     * 获取个人中心的背景图片
     */
    @POST("moments/selectUserCover.html")
    @FormUrlEncoded
    fun getZoneCoverImg(@Field("userId") userId: String = ""):
            Flow<CustomResponse<String>>

    /**
     * 判断发帖的前提
     */
    @POST("moments/getPostReviewType.html")
    fun getPostReviewType():
            Flow<CustomResponse<PostReviewDataClass>>

    /**
     * 设置空间壁纸
     */
    @FormUrlEncoded
    @POST("moments/addUserCover.html")
    fun uploadZoneCover(@Field("imgUrl") imgUrl: String): Flow<CustomResponse<String>>

    /**发布视频
     */
    @FormUrlEncoded
    @POST("video/saveVideoInfo.html")
    fun publishVideo(
        @Field("title") title: String = "",
        @Field("videoImg") videoImg: String = "",
        @Field("videoUrl") videoUrl: String = "",
    ): Flow<CustomResponse<Any>>


    /**
     * 分享详情
     * sourceId : 类型id比如:视频id
     * columnsType : 领域类型
     * sourceType : 类型
     */
    @POST("getNewBusinessDetail.html")
    @FormUrlEncoded
    fun getFriendCircleShareDetail(
        @Field("sourceId") sourceId: String,
        @Field("columnsType") columnsType: String,
        @Field("sourceType") sourceType: String
    ): Flow<CustomResponse<BusinessDetailEntity>>

    /**
     * 查询热门论坛
     * 回调返回值 FriendCircleListResponseBean
     */
    @POST("moments/getHotForum.html")
    @FormUrlEncoded
    fun getHotForum(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<FriendCircleListResponseBean>>


    /**
     * 我的关注 接口
     */
    @POST("moments/myFollowMoments.html")
    @FormUrlEncoded
    fun getMyFollowMoments(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<FriendCircleListResponseBean>>


    /**
     * 获取相似达人
     */
    @POST("getRecommendFollow.html")
    @FormUrlEncoded
    fun getRecommendFollow(@FieldMap map: HashMap<String, Any> = HashMap()): Flow<CustomResponse<HLCoreResponseEntity<CircleSimilarFragment.RecommendData>>>


    /**
     * 我的关注的达人
     */
    @POST("getMyFollows.html")
    @FormUrlEncoded
    fun getMyFollows(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<HLCoreResponseEntity<CircleSimilarFragment.RecommendData>>>


}
