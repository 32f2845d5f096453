package com.obbero.zijingcommentary.http;

import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.model.login.LoginBean;
import com.obbero.zijingcommentary.model.login.PreferencesBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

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
}
