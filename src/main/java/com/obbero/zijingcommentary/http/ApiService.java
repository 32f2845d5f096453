package com.obbero.zijingcommentary.http;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.model.login.LoginBean;
import com.obbero.zijingcommentary.model.login.PreferencesBean;
import com.obbero.zijingcommentary.model.login.ProtocolBean;
import com.obbero.zijingcommentary.model.mine.AttentionBean;
import com.obbero.zijingcommentary.model.mine.HistoryRecordBean;
import com.obbero.zijingcommentary.model.mine.ImageBean;
import com.obbero.zijingcommentary.model.mine.MQuestionBean;
import com.obbero.zijingcommentary.model.mine.UserBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The ZiJing gateway's endpoints that the contract-MVP models call (RetrofitClient builds it).
 */
public interface ApiService {

   @FormUrlEncoded
   @POST("user/loginCode")
   Observable<BaseResponse<LoginBean>> loginCode(@Field("email") String email, @Field("code") String code);

   @FormUrlEncoded
   @POST("user/loginPwd")
   Observable<BaseResponse<LoginBean>> loginPwd(@Field("email") String email, @Field("password") String password);

   /** type: "0" sign-in, "1" password retrieval. */
   @FormUrlEncoded
   @POST("user/getCode")
   Observable<BaseResponse<Object>> getCode(@Field("email") String email, @Field("type") String type);

   @FormUrlEncoded
   @POST("user/thirdLogin")
   Observable<BaseResponse<LoginBean>> thirdLogin(@FieldMap Map<String, Object> map);

   @FormUrlEncoded
   @POST("user/retrievePassWord")
   Observable<BaseResponse<Object>> retrievePassWord(@Field("email") String email, @Field("code") String code);

   @FormUrlEncoded
   @POST("user/insertUserPass")
   Observable<BaseResponse<Object>> insertUserPass(@Field("email") String email, @Field("code") String code, @Field("password") String password);

   @GET("user/userLikeList")
   Observable<BaseResponse<List<PreferencesBean>>> getUserLikeList();

   @FormUrlEncoded
   @POST("user/updateUserInfo")
   Observable<BaseResponse<Object>> updateUserInfo(@Field("name") String name, @Field("sex") String sex, @Field("headImg") String headImg,
                                                   @Field("wechatUid") String wechatUid, @Field("userLike") String userLike, @Field("facebookUid") String facebookUid);

   /** type: "1" the user agreement. */
   @GET("user/queryProtocol")
   Observable<BaseResponse<ProtocolBean>> queryProtocol(@Query("type") String type);

   /** type: the "ishavepass" extra of UpdatePswActivity (0: the account has no password yet). */
   @FormUrlEncoded
   @POST("user/updateUserPass")
   Observable<BaseResponse<Object>> updateUserPass(@Field("pass") String pass, @Field("newPass") String newPass,
                                                   @Field("newPassword") String newPassword, @Field("type") String type);

   @GET("user/feedbackType")
   Observable<BaseResponse<List<PreferencesBean>>> getFeedbackType();

   @FormUrlEncoded
   @POST("user/feedback")
   Observable<BaseResponse<Object>> feedback(@Field("feedbackType") String feedbackType, @Field("problem") String problem,
                                             @Field("contactWay") String contactWay);

   @GET("user/myFocus")
   Observable<BaseResponse<List<AttentionBean>>> getMyFocus(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

   /** focus: 1 follow, 0 unfollow. */
   @FormUrlEncoded
   @POST("user/focusCelebrity")
   Observable<BaseResponse<Object>> userFocusCelebrity(@Field("celebrityId") int celebrityId, @Field("focus") int focus);

   @GET("user/historyRecord")
   Observable<BaseResponse<List<HistoryRecordBean>>> getHistoryRecord(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

   @GET("user/myQuestion")
   Observable<BaseResponse<List<MQuestionBean>>> getMyQuestion(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

   /** Deletes the listed records; type: 1 reading history, 0 the user's questions. */
   @FormUrlEncoded
   @POST("user/batchCompile")
   Observable<BaseResponse<Object>> batchCompile(@Field("ids") String ids, @Field("type") int type);

   @GET("user/userInfo")
   Observable<BaseResponse<UserBean>> getUserInfo();

   @Multipart
   @POST("file/uploadImgs")
   Observable<BaseResponse<ImageBean>> uploadImgs(@Part("type") String type, @Part("module") String module, @Part List<MultipartBody.Part> files);
}
