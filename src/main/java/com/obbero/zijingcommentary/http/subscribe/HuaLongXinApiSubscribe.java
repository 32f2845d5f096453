package com.obbero.zijingcommentary.http.subscribe;

import android.text.TextUtils;

import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.bean.mine.OauthTokenInfo;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.http.api.HuaLongXinApi;
import com.obbero.zijingcommentary.http.base.Subscribe;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.retrofit.HuaLongXinApiRetrofit;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 功    能：华龙心用户相关接口
 */

public class HuaLongXinApiSubscribe extends Subscribe {
    /**
     * Built once in the constructor and shared by every request this singleton sends. Being final,
     * it never points at another proxy.
     */
    private final HuaLongXinApi api;

    /**
     * 构造方法（创建链接）
     **/
    private HuaLongXinApiSubscribe() {
        // Every request method goes through this proxy, so all calls here share the client setup
        // that HuaLongXinApiRetrofit provides.
        api = HuaLongXinApiRetrofit.getInstance().createApiRetrofit(HuaLongXinApi.class);
    }

    /**
     * HuaLongXinApiSubscribe单例（保证创建的实例只有一个）
     **/
    public static HuaLongXinApiSubscribe getInstance() {
        // The first call loads the holder class and builds the instance. Every later call returns
        // that same object.
        return SingletonSubscribeUtils.sInstance;
    }

    /**
     * Holder：解决同步的单例
     **/
    private static class SingletonSubscribeUtils {
        /**
         * The JVM initialises a class once and thread-safely, so no lock is needed. The instance
         * is created only when getInstance is first used.
         */
        private static final HuaLongXinApiSubscribe sInstance = new HuaLongXinApiSubscribe();
    }

    /**
     * 密码登录
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void oauthToken(Map<String, Object> params,
                           DefaultObserver<OauthTokenInfo> observer) {

        // Login takes a Map rather than a prebuilt RequestBody, as otherLogin does.
        subscribe(api.oauthToken(params), observer);
    }

    /**
     * 发送手机or邮箱验证码
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void sendTelephoneCode(RequestBody params,
                                  DefaultObserver<ResponseBody> observer) {

        subscribe(api.sendTelephoneCode(params), observer);
    }

    /**
     * 获取用户信息
     *
     * @param observer 观察者
     */
    public void getUserInfo(DefaultObserver<UserInfoEntity> observer) {

        // TextUtils.isEmpty is true for both null and "", so a missing token and a blank token are
        // handled the same way.
        if (TextUtils.isEmpty(OauthTokenHelper.getInstance().getAccessToken())) {

            // No request is sent. The observer gets an error with no message, on the calling
            // thread, before this method returns. A caller cannot use the message to tell this
            // case apart.
            observer.onError(new Throwable());
        } else {
            // Only getUserInfo checks the token first. getUserDetailInfo and the other methods
            // send their request whatever the token state.
            subscribe(api.getUserInfo(), observer);
        }
    }

    /**
     * 获取用户详细信息
     *
     * @param observer 观察者
     */
    public void getUserDetailInfo(
            DefaultObserver<UserDetailInfo> observer) {
        subscribe(api.getUserDetailInfo(), observer);
    }

    /**
     * 修改用户名或头像
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void modifyNameAvatar(RequestBody params,
                                 DefaultObserver<Object> observer) {

        subscribe(api.modifyNameAvatar(params), observer);
    }

    /**
     * 修改密码
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void modifyPassword(RequestBody params,
                               DefaultObserver<Object> observer) {

        subscribe(api.modifyPassword(params), observer);
    }

    /**
     * 获取国家区号列表
     *
     * @param observer 观察者
     */
    public void getCountryCodeList(
            DefaultObserver<List<AreaCodeInfo>> observer) {

        subscribe(api.getCountryCodeList(), observer);
    }

    /**
     * 忘记密码
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void forgetPassword(RequestBody params,
                               DefaultObserver<Object> observer) {

        subscribe(api.forgetPassword(params), observer);
    }

    /**
     * 发送email验证码
     *
     * @param emailAddress email地址
     * @param observer     观察者
     */
    public void sendEmailCode(final String emailAddress,
                              DefaultObserver<ResponseBody> observer) {

        subscribe(api.sendEmailCode(emailAddress), observer);
    }

    /**
     * 换绑email
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void changeEmail(RequestBody params,
                            DefaultObserver<ResponseBody> observer) {

        subscribe(api.changeEmail(params), observer);
    }

    /**
     * 检查原有信息是否正确
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void checkOriginalInfo(
            RequestBody params, DefaultObserver<ResponseBody> observer) {

        subscribe(api.checkOriginalInfo(params), observer);
    }

    /**
     * 换绑手机号码
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void changeTelephone(RequestBody params,
                                DefaultObserver<ResponseBody> observer) {

        subscribe(api.changeTelephone(params), observer);
    }

    /**
     * 第三方登陆
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void otherLogin(Map<String, Object> params,
                           DefaultObserver<OauthTokenInfo> observer) {

        subscribe(api.otherLogin(params), observer);
    }

    /**
     * 绑定手机号
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void bindTelephone(RequestBody params,
                              DefaultObserver<ResponseBody> observer) {

        subscribe(api.bindTelephone(params), observer);
    }

    /**
     * 第一次设置密码
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void firstSetPassword(
            RequestBody params, DefaultObserver<ResponseBody> observer) {

        subscribe(api.firstSetPassword(params), observer);
    }

    /**
     * 修改用户信息
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void modifyUserInfo(RequestBody params,
                               DefaultObserver<ResponseBody> observer) {

        subscribe(api.modifyUserInfo(params), observer);
    }

    /**
     * 注销账户
     *
     * @param params   请求参数
     * @param observer 观察者
     */
    public void unregisterAccount(String params,
                                  DefaultObserver<ResponseBody> observer) {

        // This is the only method here that hands the api a plain String rather than a body or
        // map.
        subscribe(api.unregisterAccount(params), observer);
    }
}
