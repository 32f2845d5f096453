/*
 * Declares the user module's HTTP endpoints for Retrofit. Each endpoint is a form-encoded POST
 * relative to the base URL, except getMessageBox, which is a GET with query parameters. Every
 * method returns a Flow of CustomResponse around its typed payload, so Retrofit needs a call
 * adapter for Flow to build them. Arguments come either as single @Field values, some defaulting
 * to Configs.appId, or as whole maps through @FieldMap, where each entry becomes one form field. A
 * null map, or a null value inside a map, makes Retrofit reject the call. A few paths are shared
 * by two methods with different payload types.
 */
package com.teltavia.usercomponent.http

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.HLCoreResponseEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.usercomponent.ui.databean.AuthenticatedResponseBean
import com.teltavia.usercomponent.ui.databean.BindInfoBean
import com.teltavia.usercomponent.ui.databean.FavoritesShoppingDataClass
import com.teltavia.usercomponent.ui.databean.FeedBackResultBean
import com.teltavia.usercomponent.ui.databean.InviteCodeBean
import com.teltavia.usercomponent.ui.databean.MessageNotificationBean
import com.teltavia.usercomponent.ui.databean.MyBreakNewsEntity
import com.teltavia.usercomponent.ui.databean.NationBean
import com.teltavia.usercomponent.ui.databean.SendShareLogBean
import com.teltavia.usercomponent.ui.databean.SignInBean
import com.teltavia.usercomponent.ui.databean.TieZiNumInfo
import com.teltavia.usercomponent.ui.databean.UndoneTaskMessageEntity
import com.teltavia.usercomponent.ui.databean.UserCommentBean
import com.teltavia.usercomponent.ui.databean.UserFocusBean
import com.teltavia.usercomponent.ui.databean.UserMessageBean
import com.teltavia.usercomponent.ui.databean.UserPraiseBean
import com.teltavia.usercomponent.ui.databean.VolunteerConfigEntity

import java.util.TreeMap

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface Request {

    //获取收藏信息列表
    @FormUrlEncoded
    @POST("hlx/list/favorites2.html")
    fun myCollects(
        @Field("contextType") contextType: String? = null,
        @Field("lastId") lastId: String,
        @Field("pageRow") pageRow: Int = 1,
        @Field("appId") appId: String = Configs.appId
    ): Flow<CustomResponse<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>

    // 删除收藏
    @FormUrlEncoded
    @POST("my/removeFavorites.html")
    fun deleteMyCollection(@Field("ids") ids: String, @Field("appId") appId: String): Flow<CustomResponse<Any>>

    /**
     * 分享日志
     * @param paramsMap 参数集合 包含appId,projectId,userId
     * */
    @FormUrlEncoded
    @POST("shareLog.html")
    fun sendShareLog(@FieldMap paramsMap: MutableMap<String, Any>): Flow<CustomResponse<SendShareLogBean>>

    /**
     * 点赞
     *  @param paramsMap contextId appId contextType praiseType
     * */
    @FormUrlEncoded
    @POST("doUndoFollow.html")
    fun actionAbout(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Any>>

    // 是否已关注
    @FormUrlEncoded
    @POST("isMyFollow.html")
    fun isMyFollow(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Any>>

    // 我的关注列表
    @FormUrlEncoded
    @POST("getMyFollows.html")
    fun initUserFocusList(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<UserFocusBean>>

    /**
     * 获取问政评论列表
     *  isDesc
     *  commentId
     * */
    @FormUrlEncoded
    @POST("my/comments.html")
    fun sendAndReceiveComment(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<UserCommentBean>>

    //http 获取验证码
    @FormUrlEncoded
    @POST("getCaptcha.html")
    fun getCaptcha(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    // 修改昵称
    @FormUrlEncoded
    @POST("my/modifyNickname.html")
    fun uploadNickname(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<String>>

    // 修改头像
    @FormUrlEncoded
    @POST("my/modifyHead.html")
    fun uploadAvatar(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<String>>

    // 修改性别
    @FormUrlEncoded
    @POST("my/modifyGender.html")
    fun changeGender(@FieldMap paramsMap: TreeMap<String, Any>?): Flow<CustomResponse<String>>

    // 修改 邮箱
    @FormUrlEncoded
    @POST("my/modifyEmail.html")
    fun changeEmail(@FieldMap paramsMap: TreeMap<String, Any>?): Flow<CustomResponse<String>>

    // 验证 手机号
    @FormUrlEncoded
    @POST("changePhone1.html")
    fun checkPhone(@FieldMap paramsMap: TreeMap<String, Any>?): Flow<CustomResponse<String>>

    // 登出
    @FormUrlEncoded
    @POST("logout.html")
    fun loginOut(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    // 上传 新手机号
    @FormUrlEncoded
    @POST("changePhone2.html")
    fun uploadNewPhone(@FieldMap paramsMap: TreeMap<String, Any>?): Flow<CustomResponse<String>>

    /**
     * 初始化 邀请码
     * @param paramsMap userId
     * */
    @FormUrlEncoded
    @POST("my/ic.html")
    fun initInviteCode(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<InviteCodeBean>>

    // 输入邀请码
    @FormUrlEncoded
    @POST("my/sic.html")
    fun sendInviteCode(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Boolean>>

    // 意见反馈
    @FormUrlEncoded
    @POST("saveFeedBack.html")
    fun submitFeedback(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    // 意见反馈获取未读条数
    @FormUrlEncoded
    @POST("my/unreadCount.html")
    fun getUnReadFeedbackCount(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Int>>

    // 首页  消息数目获取
    /**
     * @param paramsMap params
     * focused:false // 不传不改变当前消息的读取状态(已读或未读)
     * type:1  type  1,评论 2，用户消息    3,关注消息
     * */
    @FormUrlEncoded
    @POST("getUserMessageNumber.html")
    fun getUnReadMessageDots(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Int>>

    // 点赞已读记录
    @FormUrlEncoded
    @POST("getUnreadPraiseCount.html")
    fun getUnReadPraiseDots(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    // 评论未读
    @FormUrlEncoded
    @POST("getUnreadReplyCount.html")
    fun getUnReadReplyDots(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Int>>

    // 首页    第二个页面  消息列表
    @FormUrlEncoded
    @POST("getUserMessage.html")
    fun getUserMessage(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<List<UserMessageBean>>>

    // 删除消息
    @FormUrlEncoded
    @POST("deleteUserMessage.html")
    fun deleteMessage(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<String>>

    // 消息详情 已读
    @FormUrlEncoded
    @POST("updateUserMessage.html")
    fun hasReadMessage(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    //点赞列表
    @FormUrlEncoded
    @POST("praises.html")
    fun getUserPraiseList(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<UserPraiseBean>>


    // 删除问政评
    @FormUrlEncoded
    @POST("my/removeComment.html")
    fun deleteUserComment(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<List<String>>>


    // 收藏商品列表
    @FormUrlEncoded
    @POST("favoritesShopping.html")
    fun requestShopCollectList(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<FavoritesShoppingDataClass>>

    // 删除收藏的商品
    @FormUrlEncoded
    @POST("my/removeFavorites.html")
    fun deleteShopCollectGood(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<Boolean>>

    // 收藏某个商品
    @FormUrlEncoded
    @POST("collect.html")
    fun collectShopOrNot(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<Boolean>>

    // 修改购物车
    @FormUrlEncoded
    @POST("shopping/cartModify.html")
    fun shoppingCartModify(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<String>>


    // 注销账号
    @FormUrlEncoded
    @POST("closeAccount.html")
    fun writeOffAccount(@FieldMap paramsMap: TreeMap<String, Any>?): Flow<CustomResponse<String>>

    // 改密码
    @FormUrlEncoded
    @POST("updatePwd.html")
    fun changePassword(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    // 获取个人上报 信息来源
    @FormUrlEncoded
    @POST("basic/getBasicDataByType.html")
    fun nationList(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<NationBean>>

    /**
     * 提交意见列表数据
     * @param paramsMap params
     * */
    @FormUrlEncoded
    @POST("listFeedBack.html")
    fun getFeedbackDataList(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<FeedBackResultBean>>

    // 绑定接口
    @FormUrlEncoded
    @POST("getabs.html")
    fun geTabs(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<BindInfoBean>>

    // 绑定OA、释放OA接口
    /**
     * @param paramsMap userId、oaId、token、timeStamp、needValidate、bindOrUn[02]
     * bindOrUn=0时是绑定  bindOrUn=1时是解绑
     * */
    @FormUrlEncoded
    @POST("bindoa.html")
    fun bindThirdAccount(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Boolean>>

    //绑定小程序接口
    /**
     * @param paramsMap userId、phone、mpId、
     * */
    @FormUrlEncoded
    @POST("bindmp.html")
    fun getBindMp(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Boolean>>

    //解绑接口
    /**
     * @param paramsMap userId、phone、oaId、
     * */
    @FormUrlEncoded
    @POST("unboa.html")
    fun unBindThirdAccount(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Boolean>>

    // 提交用户绑定管理员信息
    @FormUrlEncoded
    @POST("userOrAdmin/userBindAdmin.html")
    fun submitInfo(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Any>>


    //获取认证状态
    @FormUrlEncoded
    @POST("user/isAuthenticatedV2.html")
    fun getAuthStatus(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<Int>>

    //获取津心办服务菜单数据
    @FormUrlEncoded
    @POST("getBusinessDetail.html")
    fun getBusinessDetail(@FieldMap paramsMap: TreeMap<String, String>?): Flow<CustomResponse<BusinessDetailEntity>>

    //保存个人认真信息接口
    @FormUrlEncoded
    @POST("user/gov/save.html")
    fun uploadAuthDetailsInfo(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<String>>

    //获取认证详细信息接口
    @FormUrlEncoded
    @POST("user/gov/get.html")
    fun getAuthDetailsInfo(@FieldMap paramsMap: Map<String, Any>?): Flow<CustomResponse<AuthenticatedResponseBean>>

    //获取未读消息
    @FormUrlEncoded
    @POST("message/notification/getCount.html")
    fun unReadMessageCount(@Field("appId")appid:String = Configs.appId): Flow<CustomResponse<List<MutableMap<String, String>>>>

    //获取消息列表
    @FormUrlEncoded
    @POST("message/notification/getMessageList.html")
    fun messageNofitication(@Field("type")type:String = "1",@Field("lastId")lastId:String = ""): Flow<CustomResponse<CustomListResponse<MessageNotificationBean>>>

    //获取消息详情
    @FormUrlEncoded
    @POST("message/notification/getMessageDetail.html")
    fun messageDetail(@Field("messageId")messageId:String = ""): Flow<CustomResponse<MessageNotificationBean>>

    //全部标为已读
    @FormUrlEncoded
    @POST("message/notification/updateStatus.html")
    fun clearAllMsg(@Field("type")type:String): Flow<CustomResponse<Any>>

    //浏览历史
    @FormUrlEncoded
    @POST("hlx/list/viewHistory.html")
    fun viewHistory(@Field("appId")appid:String = Configs.appId): Flow<CustomResponse<List<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>>

    //推送历史
    @FormUrlEncoded
    @POST("hlx/list/pushHistory.html")
    fun pushHistory(@Field("appId")appid:String = Configs.appId): Flow<CustomResponse<List<HLCoreResponseEntity<NewsListEntity<NewsEntity>>>>>

    //虚拟人接口 -> 属于另一个模块
    @GET("wan/messageList.html")
    fun getMessageBox(@Query("lastId") lastId:String, @Query("title") title:String, @Query("type") type:String) :  Flow<CustomResponse<List<NewsEntity>>>

    /**
     * 获取对方用户信息
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("achieveUser.html")
    fun getOtherUserInfo(@Field("userId") userId:String): Flow<CustomResponse<UserEntity>>

    /**
     * 获取用户消息数目
     * @param paramsMap userId
     * */
    @FormUrlEncoded
    @POST("getUserMessageNumber.html")
    fun getUserMessageNum(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<Int>>

    /**
     * 获取成就数量
     * @param paramsMap userId appId
     * */
    @FormUrlEncoded
    @POST("moments/getAchieveCount.html")
    fun getAchieveCount(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<TieZiNumInfo>>

    /**
     * 活动签到
     * @param paramsMap userId id identifier
     * “event”-活动,“action”-行动,“message”-消息,“post”-话题
     * */
    @FormUrlEncoded
    @POST("point/doSign.html")
    fun signIn(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<SignInBean>>

    /**
     * 增加点击播放量
     * @param paramsMap contextId contextType 循环不做区分 定位中
     * */
    @FormUrlEncoded
    @POST("user/visit/businessLog.html")
    fun addViewCount(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<Any>>

    /**
     * 获取未完成任务提醒
     * @param paramsMap  userId district
     * */
    @FormUrlEncoded
    @POST("point/task/message.html")
    fun getUndoneTaskNotification(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<UndoneTaskMessageEntity>>

    /**
     *get  我的爆料列表数据
     * @param map
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("userDisclose/list.html")
    fun getMyBreakNewsList(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<MutableList<MyBreakNewsEntity>>>


    /**
     *save  我的爆料保存
     * @param map
     */
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("userDisclose/add.html")
    fun saveMyBreakNews(@FieldMap map: HashMap<String, Any>): Flow<CustomResponse<Any>>

    /**
     * 老人志愿者
     * @param paramsMap params
     * */
    @FormUrlEncoded
    @POST("s/volu/user/queryAuthStatus.html")
    fun getVolunteerConfig(@FieldMap paramsMap: Map<String, Any>): Flow<CustomResponse<VolunteerConfigEntity>>

}
