/*
 * Runs the sign-in screen, offering SMS-code login, password login, Facebook login and WeChat
 * login, and form logins are only submitted once the protocol checkbox is ticked. Form input is
 * checked and packed into request maps for LoginPresenter, and the LoginView callbacks oauthToken,
 * otherLogin, sendTelephoneCode and getUserDetailInfo handle the replies. A token from any route
 * is stored with OauthTokenHelper. Form logins then close the screen with RESULT_OK, while
 * third-party logins first load the user's details and may open BindTelephoneActivity. WeChat
 * authorization goes through the IWXAPI created in init, and its code is traded with the WeChat
 * web API for a token and a profile before the third-party login request is sent.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.ColorInt;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.bean.mine.OauthTokenInfo;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.config.WebConfig;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.mvp.mine.presenter.LoginPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.LoginView;
import com.obbero.zijingcommentary.entity.WeChatTokenEntity;
import com.obbero.zijingcommentary.entity.WechatUserInfoEntity;
import com.obbero.zijingcommentary.trilateral.wechat.helper.WechatHelper;
import com.obbero.zijingcommentary.ui.mine.listener.OnTextViewClickListener;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.DeviceUtils;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.obbero.zijingcommentary.widget.ProtocolClickSpan;
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description: 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, View.OnClickListener, IWXAPIEventHandler {
    /**
     * Compiled in init from string resources and used by updateMenuView to find the three link
     * keywords in the protocol text; being static, each new instance compiles them again.
     */
    private static Pattern protocolPattern, copyrightPattern, secretPattern;
    private AreaPopupWindow areaWindow;
    /**
     * Chooses which form the submit button sends; it starts true and only updateMenuView changes
     * it.
     */
    private boolean isSmsModel = true;
    /**
     * Tracks whether the password field currently shows plain text; the eye icon flips it.
     */
    private boolean isShowPassword = false;
    /**
     * Country codes offered in the area picker, filled in init; codeInfo holds the current choice
     * and starts as the first entry.
     */
    private ArrayList<AreaCodeInfo> codeList = new ArrayList<>();
    private AreaCodeInfo codeInfo;
    /**
     * Countdown on the send-code button, kept so that a new send or onDestroy can cancel the
     * running one.
     */
    private SmsCountDownTimerUtils timerUtils;

    /**
     * Colors for the selected and unselected login tab; the focused color also paints the protocol
     * links.
     */
    @ColorInt
    private int menuFocusedColor, menuNormalColor;
    private TextView tvMenuSms, tvMenuPassword, tvProtocol, tvArea, tvSendSmsCode;
    private LinearLayout smsLayout, passwordLayout;
    private EditText etSmsTelephone, etSmsCode, etPwdAccount, etPwdPassword;
    private ImageView ivShowPwd;
    private CheckBox cbProtocol;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_login;
    }

    /**
     * Facebook callback manager; onActivityResult forwards results to it so that the callback
     * registered in initWidget fires.
     */
    private CallbackManager callbackManager;

    @Override
    protected void init() {
        callbackManager = CallbackManager.Factory.create();
        protocolPattern = Pattern.compile(getString(R.string.user_protocol_mark));
        copyrightPattern = Pattern.compile(getString(R.string.copyright_info_mark));
        secretPattern = Pattern.compile(getString(R.string.secret_policy_mark));
        menuFocusedColor = getResources().getColor(R.color.c477bff);
        menuNormalColor = getResources().getColor(R.color.c99);
        // The picker shows these four entries in list order, and index 0 becomes the default
        // codeInfo, so reordering them changes the default region.
        codeList.add(new AreaCodeInfo("", "HONGKONG", getString(R.string.country_code_hong_kong)));
        codeList.add(new AreaCodeInfo("", "CHINA", getString(R.string.country_code_china)));
        codeList.add(new AreaCodeInfo("", "MACAO", getString(R.string.country_code_macao)));
        codeList.add(new AreaCodeInfo("", "TAIWAN", getString(R.string.country_code_tai_wan)));
        codeInfo = codeList.get(0);

        // Creates the WeChat api object here so it already exists when a WeChat click calls
        // getCode.
        regToWx();
    }

    @Override
    protected void initWidget() {
        tvMenuSms = (TextView) findViewById(R.id.login_menu_sms_login);
        tvMenuPassword = (TextView) findViewById(R.id.login_menu_password_login);
        tvProtocol = (TextView) findViewById(R.id.login_protocol);
        smsLayout = (LinearLayout) findViewById(R.id.login_sms_login_layout);
        passwordLayout = (LinearLayout) findViewById(R.id.login_password_login_layout);
        tvArea = (TextView) findViewById(R.id.login_sms_login_area);
        ivShowPwd = (ImageView) findViewById(R.id.login_pwd_password_show);
        etSmsTelephone = (EditText) findViewById(R.id.login_sms_telephone);
        etSmsCode = (EditText) findViewById(R.id.login_sms_code);
        tvSendSmsCode = (TextView) findViewById(R.id.login_send_sms_code);
        cbProtocol = (CheckBox) findViewById(R.id.login_check_protocol);
        etPwdAccount = (EditText) findViewById(R.id.login_pwd_account);
        etPwdPassword = (EditText) findViewById(R.id.login_pwd_password);
        Button btnSubmit = (Button) findViewById(R.id.login_submit);
        tvMenuSms.setOnClickListener(this);
        tvMenuPassword.setOnClickListener(this);
        tvSendSmsCode.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        findViewById(R.id.login_forget_password).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        findViewById(R.id.login_facebook).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        ivShowPwd.setOnClickListener(this);

        // Facebook login result handling. A success reaches the server only when both the current
        // access token and the current profile are non-null; otherwise the success is only logged.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e("facebook", "onSuccess");
                Log.e("facebook", loginResult.getAccessToken().toString());
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null;
                Profile profile = Profile.getCurrentProfile();
                if (isLoggedIn && profile != null) {
                    // Asks for a 150 by 150 picture URI, which is sent as both the avatar and the
                    // thumbnail.
                    String imageUrl = profile.getProfilePictureUri(150, 150).toString();
                    Log.e("facebook", "昵称" + profile.getName());
                    Log.e("facebook", "头像" + imageUrl);
                    Log.e("facebook", "UserId" + AccessToken.getCurrentAccessToken().getUserId());

                    // Third-party login request, with uid as the Facebook user id and thirdType
                    // naming the provider; otherLogin handles the reply.
                    Map<String, Object> map = new HashMap<>();
                    map.put("appId", "1521");
                    map.put("client_id", "zjsp_app");
                    map.put("client_secret", "YOUR_CLIENT_SECRET");
                    map.put("thirdType", "FACEBOOK");
                    map.put("uid", AccessToken.getCurrentAccessToken().getUserId());
                    map.put("avatar", imageUrl);
                    map.put("name", profile.getName());
                    map.put("thumbnailAvatar", imageUrl);
                    getPresenter().otherLogin(map);
                }
            }

            @Override
            public void onCancel() {
                Log.e("facebook", "onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e("facebook", "onError");
            }
        });
    }

    @Override
    protected void initData() {
        // The simulated click runs through onClick to updateMenuView(true), which shows the SMS
        // form and builds the clickable protocol text; without it the text would have no links.
        tvMenuSms.performClick();
    }

    /**
     * 设置关键字点击事件
     *
     * @param tv
     * @param spanableInfo
     * @param sub
     * @param clickableSpan
     */
    public void setKeywordClickable(TextView tv, SpannableString spanableInfo, Pattern sub, ClickableSpan clickableSpan) {
        // 正则表达式匹配需要显示特殊颜色的部分
        Matcher matcher = sub.matcher(spanableInfo.toString());
        // Walks every match of the pattern. start comes from indexOf on the matched text and end
        // is start plus its length, so a 4-character keyword found at index 10 gets a span over 10
        // to 14.
        while (matcher.find()) {
            // 获取需要被匹配的完整字符串
            String keyWord = matcher.group();
            // Empty matches are skipped, so a pattern that can match nothing adds no zero-length
            // span.
            if (!"".equals(keyWord)) {
                // 获取头部索引位置
                int start = spanableInfo.toString().indexOf(keyWord);
                // 获取尾部索引位置
                int end = start + keyWord.length();
                // 设置点击事件
                setClickTextView(tv, spanableInfo, start, end, clickableSpan);
            }
        }
    }

    /**
     * 设置关键字点击事件
     *
     * @param tv
     * @param spanableInfo
     * @param start
     * @param end
     * @param clickableSpan
     */
    public void setClickTextView(TextView tv, SpannableString spanableInfo, int start, int end, ClickableSpan clickableSpan) {

        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is typed at its edges. setText
        // runs again after each span so the view shows every span added so far, and
        // LinkMovementMethod is what lets the spans receive taps.
        spanableInfo.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanableInfo);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击事件
     *
     * @param view 点击View
     */
    @Override
    public void onClick(View view) {
        // Routes each click by view id: the two tabs switch mode, tapping the protocol text
        // toggles the checkbox, and the remaining ids start their own flows.
        if (view.getId() == R.id.login_menu_sms_login) {
            // 短信登录
            updateMenuView(true);
        } else if (view.getId() == R.id.login_menu_password_login) {
            // 密码登录
            updateMenuView(false);
        } else if (view.getId() == R.id.login_protocol) {
            // 协议选择
            cbProtocol.setChecked(!cbProtocol.isChecked());
        } else if (view.getId() == R.id.login_forget_password) {
            // 忘记密码
            startActivity(mContext, ForgetPasswordActivity.class);
        } else if (view.getId() == R.id.login_send_sms_code) {
            //发送验证码
            sendSmsCode();
        } else if (view.getId() == R.id.login_submit) {
            // Submitting requires the agreement checkbox; isSmsModel then picks either the
            // SMS-code request or the password request.
            if (!cbProtocol.isChecked()) {
                showToast(getString(R.string.read_and_agree_procotol));
            } else {
                if (isSmsModel) {
                    smsLogin();
                } else {
                    pwdLogin();
                }
            }
        } else if (view.getId() == R.id.login_sms_login_area) {
            // 区号
            if (areaWindow == null) {
                // The popup is built on the first tap and reused afterwards. Its listener takes
                // entry options1 from the list, stores it as codeInfo and shows its description in
                // tvArea.
                areaWindow = new AreaPopupWindow(mContext);
                areaWindow.setFocusable(true);
                areaWindow.setOnOptionsSelectListener((list, options1, options2, options3) -> {
                    codeInfo = list.get(options1);
                    tvArea.setText(codeInfo.getDescription());
                });
                areaWindow.setPicker(codeList, true);
            }
            areaWindow.setTvTitle("");
            areaWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (view.getId() == R.id.login_pwd_password_show) {
            // 密码显示、隐藏
            if (isShowPassword) {
                isShowPassword = false;
                ivShowPwd.setImageResource(R.mipmap.ic_login_password_show);
                // Hiding the password restores a text-password type, and showing it uses the
                // visible-password variation.
                etPwdPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isShowPassword = true;
                ivShowPwd.setImageResource(R.mipmap.ic_login_password_hide);
                etPwdPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text before the keyboard is hidden.
            etPwdPassword.setSelection(getEtValve(etPwdPassword).length());
            KeyboardUtils.hideSoftInput(etPwdPassword);
        } else if (view.getId() == R.id.login_facebook) {
            // Starts Facebook login asking only for public_profile; the result returns through
            // onActivityResult and callbackManager to the callback set in initWidget.
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        } else if (view.getId() == R.id.login_wechat) {
            // Starts the WeChat authorization flow that ends in onResp.
            getCode();
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Only the phone number is required. The request carries the selected country code and the
        // REGISTER code type, and on success sendTelephoneCode starts the countdown.
        String phone = getEtValve(etSmsTelephone);
        if (isEmpty(phone)) {
            showToast(getString(R.string.input_phone_number));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "1521");
            map.put("countryCodeEnum", codeInfo.getCountryCode());
            map.put("smsCodeEnum", "REGISTER");
            map.put("telephone", phone);
            getPresenter().sendTelephoneCode(map);
        }
    }

    /**
     * 短信登录
     */
    private void smsLogin() {
        // Checks the phone and then the code, showing a toast only for the first empty field, and
        // sends a mobile_code grant with the selected country code.
        String phone = getEtValve(etSmsTelephone);
        String code = getEtValve(etSmsCode);
        if (isEmpty(phone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (isEmpty(code)) {
            showToast(getString(R.string.input_verify_code));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "1521");
            map.put("client_id", "zjsp_app");
            map.put("client_secret", "YOUR_CLIENT_SECRET");
            map.put("grant_type", "mobile_code");
            map.put("code", code);
            map.put("countryCode", codeInfo.getCountryCode());
            map.put("mobile", phone);
            getPresenter().oauthToken(map);
        }
    }

    /**
     * 密码登录
     */
    private void pwdLogin() {
        // Checks the account and then the password in that order, and sends a password grant; no
        // country code is sent in this mode.
        String account = getEtValve(etPwdAccount);
        String password = getEtValve(etPwdPassword);
        if (isEmpty(account)) {
            showToast(getString(R.string.input_telephone_or_email));
        } else if (isEmpty(password)) {
            showToast(getString(R.string.input_password));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "1521");
            map.put("client_id", "zjsp_app");
            map.put("client_secret", "YOUR_CLIENT_SECRET");
            map.put("grant_type", "password");
            map.put("username", account);
            map.put("password", password);
            getPresenter().oauthToken(map);
        }
    }

    /**
     * 切换登录模式
     *
     * @param isSmsModel 是否是短信模式
     */
    private void updateMenuView(boolean isSmsModel) {
        // Stores the mode, swaps the tab colors and shows only the matching form.
        this.isSmsModel = isSmsModel;
        tvMenuSms.setTextColor(isSmsModel ? menuFocusedColor : menuNormalColor);
        tvMenuPassword.setTextColor(isSmsModel ? menuNormalColor : menuFocusedColor);
        smsLayout.setVisibility(isSmsModel ? View.VISIBLE : View.GONE);
        passwordLayout.setVisibility(isSmsModel ? View.GONE : View.VISIBLE);

        // Resetting the text from a fresh string resource drops the spans of the previous mode.
        // The three setKeywordClickable calls below share one SpannableString, so their spans add
        // up on it.
        tvProtocol.setText(getString(isSmsModel ? R.string.fast_login_protocol : R.string.login_protocol));
        SpannableString spanableInfo = new SpannableString(tvProtocol.getText());
        setKeywordClickable(tvProtocol, spanableInfo, protocolPattern, new ProtocolClickSpan(new OnTextViewClickListener() {
            @Override
            public void clickTextView() {
                // Each link opens its page in the in-app browser with sharing denied; setStyle
                // paints it in the focused color without an underline.
                BrowseWebHelper.from(mContext).setTitle(getString(R.string.user_protocol)).setUrl(WebConfig.getUserProtocol()).denyShare().start();
            }

            @Override
            public void setStyle(TextPaint ds) {
                ds.setColor(menuFocusedColor);
                ds.setUnderlineText(false);
            }
        }));
        setKeywordClickable(tvProtocol, spanableInfo, copyrightPattern, new ProtocolClickSpan(new OnTextViewClickListener() {
            @Override
            public void clickTextView() {
                BrowseWebHelper.from(mContext).setTitle(getString(R.string.copyright_information)).setUrl(WebConfig.getCopyrightInformation()).denyShare().start();
            }

            @Override
            public void setStyle(TextPaint ds) {
                ds.setColor(menuFocusedColor);
                ds.setUnderlineText(false);
            }
        }));
        // Privacy policy link, built the same way.
        setKeywordClickable(tvProtocol, spanableInfo, secretPattern, new ProtocolClickSpan(new OnTextViewClickListener() {
            @Override
            public void clickTextView() {
                BrowseWebHelper.from(mContext).setTitle(getString(R.string.privacy_policy)).setUrl(WebConfig.getPrivacyPolicy()).denyShare().start();
            }

            @Override
            public void setStyle(TextPaint ds) {
                ds.setColor(menuFocusedColor);
                ds.setUnderlineText(false);
            }
        }));
    }

    /**
     * 发送短信验证码回调
     *
     * @param entity api信息
     */
    @Override
    public void sendTelephoneCode(Object entity) {
        // Cancels any running countdown before starting a new one, so two timers never drive
        // tvSendSmsCode at once.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendSmsCode);
        timerUtils.start();
    }

    /**
     * 登录
     *
     * @param entity token信息
     */
    @Override
    public void oauthToken(OauthTokenInfo entity) {
        // Saves the token, uploads the push token and closes with RESULT_OK; a null entity leaves
        // the screen open.
        if (entity != null) {
            OauthTokenHelper.getInstance().insertTokenInfo(entity.getAccess_token(), entity.getRefresh_token(), entity.getToken_type());
            new DeviceUtils().uploadTPushToken();
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void otherLogin(OauthTokenInfo entity) {
        // The token is saved before the user-detail request is sent, and the reply to that request
        // decides whether phone binding is needed.
        if (entity != null) {
            OauthTokenHelper.getInstance().insertTokenInfo(entity.getAccess_token(), entity.getRefresh_token(), entity.getToken_type());
            getPresenter().getUserDetailInfo();
        }
    }

    @Override
    public void getUserDetailInfo(UserDetailInfo entity) {
        // A user who already has a phone number is done. Otherwise BindTelephoneActivity opens and
        // onActivityResult handles its result.
        if (entity.isHavePhoneNum()) {
            setResult(RESULT_OK);
            onBackPressed();
        } else {
            startActivityForResult(mContext, BindTelephoneActivity.class, RequestCode.BIND_TELEPHONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and unregisters the receiver that regToWx registered.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Facebook callback manager so that the LoginManager callback
        // runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // For BIND_TELEPHONE, success closes the screen with RESULT_OK. Any other result clears
        // the token stored by otherLogin, so a third-party login without a bound phone does not
        // stay signed in.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.BIND_TELEPHONE) {
                setResult(RESULT_OK);
                onBackPressed();
            }
        } else {
            if (requestCode == RequestCode.BIND_TELEPHONE) {
                OauthTokenHelper.getInstance().clearTokenInfo();
            }
        }
    }

    private IWXAPI api;
    private BroadcastReceiver receiver;


    private void regToWx() {
        // Creates the WeChat api object. The receiver registers the app id again whenever the
        // refresh broadcast arrives, and onDestroy unregisters it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void getCode() {
        // Registers this activity as the handler with WechatHelper, then asks for the
        // snsapi_userinfo scope with a fixed state value.
        WechatHelper.getInstance().setHandler(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_zijing";
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("wechat", baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 0 表示授权成功
        if (baseResp.errCode == 0) {
            // errCode 0 means authorization succeeded; only then is the response cast to
            // SendAuth.Resp and its code exchanged, and any other code is only logged.
            String code = ((SendAuth.Resp) baseResp).code;
            getSuccessToken(code);
        }
        Log.d("wechat", baseResp.toString());
    }

    private void getSuccessToken(String code) {
        // Trades the authorization code for an openid and an access token at the WeChat OAuth
        // endpoint, and on success chains to getWeChatUserInfo. onError and onFinish take no
        // action, so a failed exchange leaves the screen as it is.
        Map<String, Object> map = new HashMap<>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("secret", "YOUR_WECHAT_APP_SECRET");
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        OkHttpUtils.getInstance().get("https://api.weixin.qq.com/sns/oauth2/access_token", map, new OkHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Parses the token reply with Gson and passes its openid and access token on to
                // the profile request.
                WeChatTokenEntity wechatToken = new Gson().fromJson(response, WeChatTokenEntity.class);
                getWeChatUserInfo(wechatToken.getOpenid(), wechatToken.getAccess_token());
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getWeChatUserInfo(String openid, String token) {
        // Fetches the WeChat profile with the openid and token, then sends it to otherLogin as the
        // Facebook path does.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("access_token", token);
        OkHttpUtils.getInstance().get("https://api.weixin.qq.com/sns/userinfo", map, new OkHttpListener() {
            @Override
            public void onSuccess(String response) {
                WechatUserInfoEntity wechatUserInfo = new Gson().fromJson(response, WechatUserInfoEntity.class);
                Map<String, Object> map = new HashMap<>();
                map.put("appId", "1521");
                map.put("client_id", "zjsp_app");
                map.put("client_secret", "YOUR_CLIENT_SECRET");
                map.put("thirdType", "WECHAT");
                // unionid becomes the uid, and headimgurl fills both avatar fields.
                map.put("uid", wechatUserInfo.getUnionid());
                map.put("avatar", wechatUserInfo.getHeadimgurl());
                map.put("name", wechatUserInfo.getNickname());
                map.put("thumbnailAvatar", wechatUserInfo.getHeadimgurl());
                getPresenter().otherLogin(map);
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
