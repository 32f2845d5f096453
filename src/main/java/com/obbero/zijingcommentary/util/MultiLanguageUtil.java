/*
 * Keeps the app's language choice in the "app_info" preferences under "language" and turns it into
 * a Locale: follow-system reads the device's top locale, traditional Chinese is fixed, and any
 * other value yields simplified Chinese. setConfiguration applies that Locale to a Context,
 * checkLanguageIsChina answers from the same stored value, and updateLanguage saves a new value
 * off the main thread, then restarts the UI from SplashActivity. The stored value is read only
 * when setConfiguration builds a context, so a change shows only in contexts created after it.
 */
package com.obbero.zijingcommentary.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.AppManager;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.config.ConstantGlobal;
import com.obbero.zijingcommentary.ui.SplashActivity;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc : 多语言关联的工具类
 *
 */
public class MultiLanguageUtil {

  /**
   * 单例
   */
  private static class Singleton {
    /**
     * Holder idiom: the instance is built on the first getInstance() call, and class
     * initialisation makes that thread-safe.
     */
    private static final MultiLanguageUtil sInstance = new MultiLanguageUtil();
  }

  private MultiLanguageUtil() {
  }

  public static MultiLanguageUtil getInstance() {
    return Singleton.sInstance;
  }

  /**
   * 获取 Context 对象，并保留其原有的配置信息
   */
  public Context setConfiguration(Context context) {
    // 设置当前应用程序的语种
    Locale trueLocale = getLanguageLocale();
    // 获取应用程序资源对象
    Resources resources = context.getResources();
    // 获取当前手机的配置信息对象
    Configuration config = resources.getConfiguration();
    // 替换成需要传送的语种
    config.setLocale(trueLocale);
    // 把配置的语种信息添加到 Context 对象中，并返回 Context 对象
    return context.createConfigurationContext(config);
  }

  /**
   * 根据当前手机的状态，获取应用程序的语种信息对象
   * <p>切换语言的这个功能，最好用SharedPreferences 进行存储。</p>
   */
  private Locale getLanguageLocale() {

    // 0 跟随系统, 1 繁体中文, 其他 简体中文
    int languageType = SPUtils.getInstance("app_info").getInt("language", ConstantGlobal.LANGUAGE_FOLLOW_SYSTEM);

    Locale sysLocale;
    // Example: a stored follow-system value on a device set to en-US yields en_US; an unrecognised
    // stored value falls to the default branch and yields zh_CN.
    switch (languageType) {
      case ConstantGlobal.LANGUAGE_FOLLOW_SYSTEM:
        sysLocale = getSysLocale();
        break;
      case ConstantGlobal.LANGUAGE_CHINESE_TRADITIONAL:
        sysLocale = Locale.TRADITIONAL_CHINESE;
        break;
      default:
        sysLocale = Locale.SIMPLIFIED_CHINESE;
        break;
    }
    return sysLocale;
  }

  /**
   * 获取系统的locale
   */
  private Locale getSysLocale() {
    Locale locale ;
    // LocaleList exists from API 24, where its first entry is the user's top preferred language;
    // older releases expose only a single default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = LocaleList.getDefault().get(0);
    } else {
      locale = Locale.getDefault();
    }
    return locale;
  }

  /**
   * 检查是否是中文
   */
  public boolean checkLanguageIsChina() {
    int languageType = SPUtils.getInstance("app_info").getInt("language", ConstantGlobal.LANGUAGE_FOLLOW_SYSTEM);

    Boolean isCh;
    // Any stored value other than the simplified or traditional constant, follow-system included,
    // is judged by the device country: zh-CN gives true, zh-TW or en-US gives false.
    switch (languageType) {
      case ConstantGlobal.LANGUAGE_CHINESE_SIMPLIFIED:
        isCh = true;
        break;
      case ConstantGlobal.LANGUAGE_CHINESE_TRADITIONAL:
        isCh = false;
        break;
      default:
        isCh = TextUtils.equals("CN", getSysLocale().getCountry());
        break;
    }

    return isCh;
  }

  /**
   * 更新语言设置
   * @param languageType 0 跟随系统, 1 繁体中文, 2 简体中文
   */
  public void updateLanguage(final Context mContext, final int languageType) {

    // Saving runs on an I/O thread and the UI work on the main thread; onError is empty, so if the
    // save throws, no toast, token upload or restart happens.
    Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
      // 保存设置的语言
      SPUtils.getInstance("app_info").put("language", languageType);
      // 发送事件
      subscriber.onNext(languageType);

    }).subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Integer>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(Integer integer) {

            // The toast is shown only when the passed Context is a SupportActivity; other contexts
            // restart without it.
            if (mContext instanceof SupportActivity) {
              ((SupportActivity) mContext).showToast(mContext.getString(R.string.language_switch_hint));
            }

            // 多语言切换后，需要重启应用程序
            DeviceUtils deviceUtils = new DeviceUtils();
            deviceUtils.uploadTPushToken();

            // Splash is started before the others are finished and is the one class spared, so the
            // UI is rebuilt from it with the newly saved language.
            mContext.startActivity(new Intent(mContext, SplashActivity.class));
            // 关闭所有的 Activity
            AppManager.getAppManager().finishActivityExceptAssign(SplashActivity.class);
          }
        });



  }
}
