/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname, gender,
 * password and telephone, and bind an email, Facebook or WeChat account. initData hides the layout
 * and asks the presenter for the detail record. getUserDetailInfo fills the rows from that record
 * and keeps it in detailInfo, which the click handlers read to build their intents. Child screens
 * report back through onActivityResult, which uploads a picked image, patches the password state
 * or reloads the record. WeChat binding chains a code request, a token request and a user-info
 * request before the presenter call, and lastActivityRefresh records changes so onBackPressed can
 * return RESULT_OK.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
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
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.bean.mine.UserDetailInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.http.listener.OkHttpListener;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.mvp.mine.presenter.ModifyUserInfoPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyUserInfoView;
import com.obbero.zijingcommentary.entity.WeChatTokenEntity;
import com.obbero.zijingcommentary.entity.WechatUserInfoEntity;
import com.obbero.zijingcommentary.trilateral.wechat.helper.WechatHelper;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @Describe: 修改用户基本信息
 */

public class ModifyUserInfoActivity extends BaseMvpActivity<ModifyUserInfoView, ModifyUserInfoPresenter>
    implements ModifyUserInfoView,
    View.OnClickListener,
    IWXAPIEventHandler {

  /**
   * Container for all profile rows; it stays hidden until a non-null record arrives, and is hidden
   * again on a failed load or a null record.
   */
  private LinearLayout userInfoLayout;

  private ImageView ivAvatar;                           //头像
  private TextView tvNickname;                          //昵称
  private TextView tvGender;                            //性别
  private TextView tvBindWechat;                        //绑定微信
  private TextView tvBindFacebook;                      //绑定Facebook
  private TextView tvBindEmail;                         //绑定邮箱
  private TextView tvModifyPassword;                    //修改密码
  private TextView tvModifyPasswordTitle;               //修改密码标题
  private TextView tvModifyTelephone;                   //修改电话

  private AreaPopupWindow genderWindow;
  /**
   * Gender option currently shown, taken from the loaded record or from the picker selection.
   */
  private AreaCodeInfo genderInfo;
  /**
   * Fixed gender options built in init; each option's country-code slot holds the sex value sent
   * to and compared with the server, and its description holds the shown label.
   */
  private final ArrayList<AreaCodeInfo> genderInfoList = new ArrayList<>();

  private CallbackManager callbackManager;
  private IWXAPI api;
  private BroadcastReceiver receiver;
  /**
   * Last record from getUserDetailInfo; the password, telephone and nickname branches of onClick
   * read it, so they rely on the load having finished.
   */
  private UserDetailInfo detailInfo;

  /**
   * Set after any change the calling screen should reflect; onBackPressed turns it into RESULT_OK.
   */
  private boolean lastActivityRefresh;

  @Override
  protected ModifyUserInfoPresenter createPresenter() {
    return new ModifyUserInfoPresenter(this);
  }

  @Override
  protected void init() {
    // Order matters: getUserDetailInfo falls back to index 0 when the record has no sex, so SECRET
    // must stay first.
    genderInfoList.add(new AreaCodeInfo("", "SECRET", getString(R.string.gender_secret)));
    genderInfoList.add(new AreaCodeInfo("", "MALE", getString(R.string.gender_male)));
    genderInfoList.add(new AreaCodeInfo("", "FEMALE", getString(R.string.gender_female)));

    // Shared by the Facebook callback registered in initWidget and by onActivityResult, which
    // forwards every result into it.
    callbackManager = CallbackManager.Factory.create();

    // Creates the WeChat API handle and installs a receiver that onDestroy removes.
    regToWx();
  }

  @Override
  protected void initWidget() {
    userInfoLayout = (LinearLayout) findViewById(R.id.modify_user_info_layout);
    ivAvatar = (ImageView) findViewById(R.id.modify_user_info_avatar);
    tvNickname = (TextView) findViewById(R.id.modify_user_info_nickname);
    tvGender = (TextView) findViewById(R.id.modify_user_info_gender);
    tvBindWechat = (TextView) findViewById(R.id.modify_user_info_bind_wechat);
    tvBindFacebook = (TextView) findViewById(R.id.modify_user_info_bind_facebook);
    tvBindEmail = (TextView) findViewById(R.id.modify_user_info_bind_email);
    tvModifyPassword = (TextView) findViewById(R.id.modify_user_info_modify_password);
    tvModifyPasswordTitle = (TextView) findViewById(R.id.modify_user_info_modify_password_title);
    tvModifyTelephone = (TextView) findViewById(R.id.modify_user_info_modify_telephone);

    ivAvatar.setOnClickListener(this);
    tvGender.setOnClickListener(this);
    tvNickname.setOnClickListener(this);
    tvBindEmail.setOnClickListener(this);

    findViewById(R.id.modify_user_info_modify_password_layout).setOnClickListener(this);   //修改密码
    findViewById(R.id.modify_user_info_modify_telephone_layout).setOnClickListener(this);  //修改电话

    tvBindFacebook.setOnClickListener(this);
    tvBindWechat.setOnClickListener(this);

    // Facebook login here only reads the account id and name for binding; cancel and error do
    // nothing, so the row keeps its old text.
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        // Reads the global current token and profile rather than the LoginResult; if either is
        // null the bind request is skipped without a message.
        boolean loginResultSuccess = AccessToken.getCurrentAccessToken() != null;
        Profile profile = Profile.getCurrentProfile();

        if (loginResultSuccess && profile != null) {
          Map<String, Object> params = new HashMap<>();
          params.put("facebookUid", AccessToken.getCurrentAccessToken().getUserId());
          params.put("facebookNickName", profile.getName());

          getPresenter().bindFacebook(params);
        }
      }

      @Override
      public void onCancel() {
      }

      @Override
      public void onError(FacebookException e) {
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();

    // Hidden while loading so old values are not shown; onActivityResult also calls initData to
    // reload after nickname, email or telephone changes.
    userInfoLayout.setVisibility(View.GONE);
    getPresenter().getUserDetailInfo();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_mine_modify_user_info;
  }

  @Override
  public void onClick(View view) {
    // Dispatches on view id; each branch opens a child screen for a result, shows the gender
    // picker or starts a third-party bind.
    if (view.getId() == R.id.modify_user_info_avatar) {                   //点击更换头像
      // The storage group permission is requested only when not yet granted; the gallery opens
      // from the grant callback or directly, and a denial only shows a toast.
      if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
        PermissionUtils.permission("android.permission-group.STORAGE")
            .callback(new PermissionUtils.SimpleCallback() {
              @Override
              public void onGranted() {
                openMatisse();
              }

              @Override
              public void onDenied() {
                showToast(getString(R.string.request_permission_denied));
              }
            })
            .request();
      } else {
        openMatisse();
      }


    } else if (view.getId() == R.id.modify_user_info_modify_password_layout) { //修改密码
      //首先检测是否有密码
      if (detailInfo.isHavePass()) {
        // With a password, the change screen starts with the literal request code 3, which
        // onActivityResult answers by returning login=true and closing this screen.
        startActivityForResult(mContext, ModifyPasswordActivity.class, 3);
      } else {
        // Without a password, the set-password screen needs both the telephone and the country
        // code; it closes itself if either extra is missing.
        Intent intent = new Intent(mContext, SetAccountPasswordActivity.class);
        intent.putExtra("intent_key_telephone", detailInfo.getTelephone());
        intent.putExtra("intent_key_country_code", detailInfo.getCountryCodeEnum());
        startActivityForResult(intent, RequestCode.SET_PASSWORD);
      }

    } else if (view.getId() == R.id.modify_user_info_modify_telephone_layout) {//修改电话
      // The validation screen gets the plain telephone, the masked telephone and the country code.
      Intent intent = new Intent(mContext, ModifyTelePhoneValidateActivity.class);
      intent.putExtra("intent_key_telephone", detailInfo.getTelephone());
      intent.putExtra("intent_key_encrypt_telephone", detailInfo.getEncryptTelephone());
      intent.putExtra("intent_key_country_code", detailInfo.getCountryCodeEnum());
      startActivityForResult(intent, RequestCode.MODIFY_TELEPHONE);

    } else if (view.getId() == R.id.modify_user_info_gender) {            //点击性别
      // The picker is built once and reused; its listener and options are set only on first
      // creation, while the title is set on every open.
      if (genderWindow == null) {
        genderWindow = new AreaPopupWindow(mContext);
        genderWindow.setFocusable(true);
        genderWindow.setOnOptionsSelectListener((options1Items, options1, options2, options3) -> {
          // Only the first column index is used; the label is updated before the server call, and
          // the modifyGander response handler does nothing further.
          genderInfo = options1Items.get(options1);

          tvGender.setText(genderInfo.getDescription());

          //修改性别
          Map<String, Object> params = new HashMap<>();
          // The sex value travels in the option's country-code slot, e.g. picking the second entry
          // sends sex=MALE.
          params.put("sex", genderInfo.getCountryCode());
          getPresenter().modifyGander(params);
        });
        genderWindow.setPicker(genderInfoList, true);
      }
      genderWindow.setTvTitle(getString(R.string.select_gender));
      genderWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    } else if (view.getId() == R.id.modify_user_info_nickname) {          //点击昵称
      Intent intent = new Intent(mContext, ModifyNicknameActivity.class);
      intent.putExtra("intent_key_nickname", detailInfo.getName());
      startActivityForResult(intent, RequestCode.MODIFY_NICKNAME);

    } else if (view.getId() == R.id.modify_user_info_bind_email) {        //绑定邮箱
      startActivityForResult(mContext, BindEmailActivity.class, RequestCode.BIND_EMAIL);

    } else if (view.getId() == R.id.modify_user_info_bind_facebook) {     //绑定Facebook
      // The Facebook login starts only after the record has loaded, and it asks for public_profile
      // alone.
      if (detailInfo != null) {
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
      }
    } else if (view.getId() == R.id.modify_user_info_bind_wechat) {       //绑定微信
      // Starts WeChat authorization; the result returns through onResp.
      getCode();
    }
  }

  private void openMatisse() {
    // Opens the gallery for images only, with the camera entry off and compression and free-style
    // crop on; the result returns to onActivityResult under RequestCode.IMAGE.
    PictureSelector.create(mContext)
        .openGallery(PictureMimeType.ofImage())
        .imageSpanCount(3)
        .selectionMode(1)
        .isCamera(false)
        .compress(true)
        .enableCrop(true)
        .freeStyleCropEnabled(true)
        .circleDimmedLayer(true)
        .isDragFrame(true)
        .forResult(RequestCode.IMAGE);
  }

  /********************************* 获取用户信息 *********************************/
  @Override
  public void getUserDetailInfo(UserDetailInfo info) {
    // A null record hides the whole layout instead of showing empty rows.
    if (info != null) {
      userInfoLayout.setVisibility(View.VISIBLE);

      detailInfo = info;

      //头像设置
      GlideUtils.getInstance().loadCircleAvatar(mContext, detailInfo.getThumbnailAvatar(), ivAvatar);
      tvNickname.setText(detailInfo.getName());

      //性别赋值
      if (notEmpty(detailInfo.getSex())) {
        // Finds the option whose code equals the server sex; if none matches, genderInfo and the
        // label keep their previous values.
        for (AreaCodeInfo sexInfo : genderInfoList) {
          if (TextUtils.equals(detailInfo.getSex(), sexInfo.getCountryCode())) {
            genderInfo = sexInfo;
            tvGender.setText(genderInfo.getDescription());
            break;
          }
        }
      } else {
        //没有返回性别，默认是保密
        genderInfo = genderInfoList.get(0);
        tvGender.setText(genderInfo.getDescription());
      }

      //微信
      if (info.isHaveWeChat()) {
        // Each binding row shows the bound nickname (or the masked email for the email row), and
        // otherwise the bind prompt.
        tvBindWechat.setText(info.getWechatNickName());
      } else {
        tvBindWechat.setText(getString(R.string.immediately_bind));
      }

      //facebook
      if (info.isHaveFacebook()) {
        tvBindFacebook.setText(info.getFacebookNickName());
      } else {
        tvBindFacebook.setText(getString(R.string.immediately_bind));
      }

      //邮箱
      if (info.isHaveEmail()) {
        tvBindEmail.setText(info.getEncryptEmail());
      } else {
        tvBindEmail.setText(getString(R.string.immediately_bind));
      }

      //是否有密码
      if (info.isHavePass()) {
        // Title and action both switch between modify and set wording, following the same flag the
        // password click branch uses to pick its screen.
        tvModifyPasswordTitle.setText(R.string.modify_password);
        tvModifyPassword.setText(R.string.immediately_modify);
      } else {
        tvModifyPasswordTitle.setText(R.string.setting_password);
        tvModifyPassword.setText(R.string.immediately_setting);
      }

      //手机号
      tvModifyTelephone.setText(info.getEncryptTelephone());

    } else {
      userInfoLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void getUserDetailInfoFail(int code, String message) {
    showToast(message);
    userInfoLayout.setVisibility(View.GONE);
  }

  @Override
  public void uploadFile(UploadFileResult result) {
    if (result != null) {
      // The new thumbnail is shown right away, before the server saves it; the request then stores
      // the full and thumbnail URLs as an AVATAR change.
      GlideUtils.getInstance().loadCircleAvatar(mContext, result.getThumbnailUrl(), ivAvatar);

      //修改头像
      Map<String, Object> params = new HashMap<>();
      params.put("userModifyType", "AVATAR");
      params.put("modifyAvatar", result.getUrl());
      params.put("modifyThumbnailAvatar", result.getThumbnailUrl());

      getPresenter().modifyAvatar(params);
    }
  }

  /********************************* 修改个人信息 *********************************/
  @Override
  public void modifyAvatar(Object response) {
    showToast(getString(R.string.mine_avatar_modify_success));
    // Marks the calling screen for a refresh on back.
    lastActivityRefresh = true;
  }

  @Override
  public void modifyNickname(Object response) {
    lastActivityRefresh = true;
  }

  /********************************* 绑定 *********************************/
  @Override
  public void modifyGander(ResponseBody response) {
  }

  @Override
  public void bindWechat(ResponseBody response) {
    // Binding reloads the whole record so the row shows the nickname the server now holds.
    getPresenter().getUserDetailInfo();
  }

  @Override
  public void bindFacebook(ResponseBody response) {
    getPresenter().getUserDetailInfo();
  }

  @Override
  public void requestFailed(int code, String message) {
    super.requestFailed(code, message);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Forwarded for every request code so a Facebook login result reaches the callback registered
    // in initWidget.
    callbackManager.onActivityResult(requestCode, resultCode, data);

    // Only successful results are handled; a cancelled child screen changes nothing here.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case RequestCode.IMAGE: {
          // Uses the first selection, and the cropped file when cropping produced a path, else the
          // original; uploadFile then saves the avatar.
          if (PictureSelector.obtainMultipleResult(data) != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList != null && !selectList.isEmpty()) {
              LocalMedia media = selectList.get(0);

              if (media.isCut()) {
                if (notEmpty(media.getCutPath())) {
                  getPresenter().uploadFile(media.getCutPath());
                } else {
                  getPresenter().uploadFile(media.getPath());
                }
              } else {
                getPresenter().uploadFile(media.getPath());
              }
            }
          }
          break;
        }

        // Code 3 comes from the change-password branch; it returns login=true and calls
        // super.onBackPressed, so this class's own back handling is skipped.
        case 3: {
          Intent intent = new Intent();
          intent.putExtra("login", true);
          setResult(RESULT_OK, intent);
          super.onBackPressed();
          break;
        }

        case RequestCode.SET_PASSWORD: {
          //刷新界面
          detailInfo.setHavePass(true);
          // Patched locally without a reload; the next password click now opens the
          // change-password screen.
          tvModifyPassword.setText(R.string.immediately_modify);
          break;
        }

        case RequestCode.MODIFY_NICKNAME:
        case RequestCode.BIND_EMAIL:
        case RequestCode.MODIFY_TELEPHONE: {
          //昵称、绑定邮箱、修改电话
          lastActivityRefresh = true;
          // Reload hides the layout and fetches the record again.
          initData();
          break;
        }
      }
    }
  }

  /********************************* 绑定微信 *********************************/
  private void regToWx() {
    // The true argument asks the SDK to check the app signature.
    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

    // 将该app注册到微信
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Registration runs each time WeChat broadcasts ACTION_REFRESH_WXAPP.
        api.registerApp("YOUR_WECHAT_APP_ID");
      }
    };
    registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
  }

  //微信登录
  private void getCode() {
    // Hands this activity to WechatHelper as the WeChat event handler, so onResp receives the auth
    // response.
    WechatHelper.getInstance().setHandler(this);

    SendAuth.Req req = new SendAuth.Req();
    //授权读取用户信息
    req.scope = "snsapi_userinfo";
    //自定义信息
    req.state = "wechat_sdk_zijing";
    //向微信发送请求(获取Code)
    api.sendReq(req);
  }

  @Override
  public void onResp(BaseResp baseResp) {
    // Only ERR_OK continues; cancel, denial and other errors end without any message.
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_OK: {
        //获取code，成功获取一次性凭证，进行第二次认证请求之后，获取用户信息
        String code = ((SendAuth.Resp) baseResp).code;
        // The one-time code is exchanged for a token, the token for user info, and the user info
        // is then sent to the presenter.
        getSuccessToken(code);
        break;
      }
      case BaseResp.ErrCode.ERR_USER_CANCEL:
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        break;
      default:
        break;
    }
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  /**
   * 进行一次认证请求，获取到微信用户的Token信息
   *
   * @param code 微信认证第一步，申请到的code
   */
  private void getSuccessToken(String code) {
    Map<String, Object> params = new HashMap<>();
    params.put("appid", "YOUR_WECHAT_APP_ID");
    params.put("secret", "YOUR_WECHAT_APP_SECRET");
    params.put("code", code);
    //固定参数authorization_code
    params.put("grant_type", "authorization_code");

    // Errors and finish are ignored, so a failed exchange leaves the screen unchanged.
    OkHttpUtils.getInstance().get("https://api.weixin.qq.com/sns/oauth2/access_token", params, new OkHttpListener() {
      @Override
      public void onSuccess(String content) {
        Gson gson = new Gson();
        WeChatTokenEntity response = gson.fromJson(content, WeChatTokenEntity.class);
        // The openid and access_token from the token response feed the user-info request.
        getWeChatUserInfo(response.getOpenid(), response.getAccess_token());
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
      }

      @Override
      public void onFinish() {
      }
    });
  }

  /**
   * 获取到微信用户信息
   */
  private void getWeChatUserInfo(String openId, String accessToken) {
    Map<String, Object> params = new HashMap<>();
    params.put("openid", openId);
    params.put("access_token", accessToken);

    OkHttpUtils.getInstance().get("https://api.weixin.qq.com/sns/userinfo", params, new OkHttpListener() {
      @Override
      public void onSuccess(String content) {
        Gson gson = new Gson();
        WechatUserInfoEntity response = gson.fromJson(content, WechatUserInfoEntity.class);
        Map<String, Object> params = new HashMap<>();
        // The bind uses the unionid, not the openid, together with the WeChat nickname.
        params.put("wechatUid", response.getUnionid());
        params.put("wechatNickName", response.getNickname());

        getPresenter().bindWechat(params);
      }

      @Override
      public void onError(int errorCode, String errorMsg) {
      }

      @Override
      public void onFinish() {
      }
    });
  }

  @Override
  public void onBackPressed() {
    // RESULT_OK is reported only when something changed, so the caller refreshes only then.
    if (lastActivityRefresh) {
      setResult(RESULT_OK);
    }

    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    // Guards the case where regToWx never ran and no receiver was registered.
    if (receiver != null) {
      unregisterReceiver(receiver);
    }
    super.onDestroy();
  }
}
