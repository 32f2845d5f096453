/*
 * Declares the account endpoints under security-ext as a Retrofit interface: verification codes,
 * login, profile, password, email and telephone changes, and account closing. Most writes send a
 * caller-built JSON RequestBody. PATCH is used for the three password calls and PUT for the
 * profile, email and telephone edits. Many methods return the raw ResponseBody and leave the
 * caller to read the reply. The login calls decode into OauthTokenInfo, and user lookups decode
 * into UserDetailInfo or UserInfoEntity. Each Observable sends its request when subscribed.
 */
package com.obbero.zijingcommentary.http.api;

import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.bean.mine.OauthTokenInfo;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HuaLongXinApi {
    /**
     * 发送邮箱验证码
     *
     * @param account 输入的账号
     */
    @GET("security-ext/register/mail_code")
    Observable<ResponseBody> sendEmailCode(@Query("account") String account);

    /**
     * 发送手机验证码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("security-ext/register/tel_code")
    Observable<ResponseBody> sendTelephoneCode(@Body RequestBody body);

    /**
     * 校验原有信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/frontuser/checkoldinfo")
    Observable<ResponseBody> checkOriginalInfo(@Body RequestBody body);

    /**
     * 注销账号
     *
     * @param body 验证码
     */
    @DELETE("security-ext/frontuser/close_account")
    Observable<ResponseBody> unregisterAccount(@Query("code") String body);

    /**
     * 更改电子邮箱
     *
     * @param body 输入完的电子邮箱
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/frontuser/email")
    Observable<ResponseBody> changeEmail(@Body RequestBody body);

    /**
     * 国家码列表
     */
    @GET("security-ext/login/country_code")
    Observable<List<AreaCodeInfo>> getCountryCodeList();

    /**
     * 更改手机号码
     *
     * @param body 输入完的手机号码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/frontuser/telephone")
    Observable<ResponseBody> changeTelephone(@Body RequestBody body);

    /**
     * 忘记密码
     *
     * @param body 以RequestBody形式上传的数据
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("security-ext/register/forget_password")
    Observable<Object> forgetPassword(@Body RequestBody body);

    /**
     * 修改名字头像
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/frontuser/name_avatar")
    Observable<Object> modifyNameAvatar(@Body RequestBody body);

    /**
     * 修改密码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PATCH("security-ext/frontuser/password")
    Observable<Object> modifyPassword(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("security-ext/frontuser/me")
    Observable<UserDetailInfo> getUserDetailInfo();

    /**
     * 登录请求
     *
     * @param map 登录接口上传信息
     * @return 接口返回对象
     */
    @POST("security-ext/oauth/token")
    Observable<OauthTokenInfo> oauthToken(@QueryMap Map<String, Object> map);

    /**
     * 获取用户基本信息
     *
     * @return 用户对象
     */
    @GET("security-ext/user/info")
    Observable<UserInfoEntity> getUserInfo();

    /**
     * 其他方式登录
     *
     * @param map 登录接口上传信息
     * @return 返回对象
     */
    @POST("security-ext/login/apple")
    Observable<OauthTokenInfo> otherLogin(@QueryMap Map<String, Object> map);

    /**
     * 第一次设置密码
     *
     * @param body 以RequestBody形式传输的数据
     * @return 接口返回的信息
     */
    @PATCH("security-ext/frontuser/first_set_password")
    Observable<ResponseBody> firstSetPassword(@Body RequestBody body);

    /**
     * 修改用户信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/frontuser")
    Observable<ResponseBody> modifyUserInfo(@Body RequestBody body);

    /**
     * 绑定手机
     *
     * @param body 以RequestBody形式上传的数据
     * @return 接口返回信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("security-ext/frontuser/bind_tel")
    Observable<ResponseBody> bindTelephone(@Body RequestBody body);
}
