/*
 * Compares the server's newest version with a fixed build number and, when it is newer, shows a
 * VersionUpgradeDialog with this object as its listener. updateVersionAffair receives the download
 * URL and fetches the APK into a fixed external-storage file while a non-cancelable progress
 * dialog shows the percentage. After a successful download, update() installs it only if its
 * package name and signatures match the running app, using a FileProvider URI on newer Android and
 * opening the unknown-sources setting when install permission is missing. The version check sets
 * versionInfo and mustUpgrade, and a failed download reuses them.
 */
package com.obbero.zijingcommentary.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.UpgradeVersionInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.SimtraconverterSubscribe;
import com.obbero.zijingcommentary.ui.mine.listener.VersionUpgradeListener;
import com.obbero.zijingcommentary.widget.dialog.VersionUpgradeDialog;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * app启动版本检测并进行升级
 *
 */

public class VersionUpgradeUtils implements VersionUpgradeListener {

  /**
   * Both downFile and update build the path from this name, so the download and the install always
   * refer to the same file.
   */
  private final String AppName = "zijing.apk";
  private final Activity activity;

  /**
   * Stays false until a successful check finds a newer version; read by isMustUpgrade and by the
   * download error handler.
   */
  private boolean mustUpgrade = false;
  private UpgradeVersionInfo versionInfo;

  /**
   * Created in downFile and used by the download callbacks; null before the first download starts.
   */
  private ProgressDialog pBar;
  private TextView textView;
  private ProgressBar pb;

  public VersionUpgradeUtils(@NonNull Activity activity){
    this.activity = activity;
  }

  public boolean isMustUpgrade() {
    return mustUpgrade;
  }


  /**
   * 获取服务器最新APP 版本信息
   */
  public void getServerConfig () {
    // Stores the response and checks it; versionInfo stays null until a call succeeds, and errors
    // leave it unchanged.
    SimtraconverterSubscribe.getInstance().getUpgradeVersion(new DefaultObserver<UpgradeVersionInfo>() {
      @Override
      protected void onSuccess(UpgradeVersionInfo response) {


        versionInfo = response;
        // checkUpgrade dereferences versionInfo, so it must run only after this assignment.
        checkUpgrade();

      }

      @Override
      protected void onError(int code, String error) {
      }

      @Override
      protected void onFinish() {
      }
    });
  }

  /**
   * 检测是否需要升级
   */
  private void checkUpgrade () {

    // 当前应用的版本号
    int currentVersionCode = 2107;

    // Example: server current 2110 with minimum 2108 shows a forced dialog because 2108 > 2107;
    // minimum 2100 makes it optional; current 2107 or lower shows nothing and leaves mustUpgrade
    // as it was. Non-numeric strings make parseInt throw.
    if (Integer.parseInt(versionInfo.getCurrentVersionCode()) > currentVersionCode) {

      int latestVersion = Integer.parseInt(versionInfo.getCurrentVersionCode());
      mustUpgrade = (Integer.parseInt(versionInfo.getMinVersionCode()) > currentVersionCode);

      if (latestVersion > currentVersionCode) {
        new VersionUpgradeDialog(activity)
            .setMustUpgrade(mustUpgrade)
            .setVersionInfo(versionInfo)
            .setListener(this)
            .show();
      }
    }
  }

  /**
   * 监听 下载apk事件
   */
  @Override
  public void updateVersionAffair(String url) {
    downFile(url);
  }

  private void downFile(String url) {

    // Not cancelable, so the user cannot dismiss it while the download runs; onFinished closes it.
    pBar = new ProgressDialog(activity, R.style.dialogUpdateProgress);

    pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    pBar.setTitle("");
    pBar.setMessage("请");
    pBar.setProgress(0);
    pBar.setCancelable(false);
    pBar.show();

    // Swaps in a custom layout; textView and pb are looked up in it, so those lookups must come
    // after this call.
    pBar.setContentView(R.layout.dialog_update_popup_download);
    pBar.findViewById(R.id.ll_update_view_parent).setBackgroundColor(0x08999999);
    textView = (TextView) pBar.findViewById(R.id.tv_process_num);
    pb = (ProgressBar) pBar.findViewById(R.id.pb_update_view);
    pb.setProgress(0);

    File file = new File(Environment.getExternalStorageDirectory(), AppName);
    RequestParams params = new RequestParams(url);
    //是否支持断点下载
    params.setAutoResume(true);
    //是否自动命名
    params.setAutoRename(false);
    //超时
    params.setConnectTimeout(60 * 1000);
    //使用默认的主机名校验
    params.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
    //保存的路径
    params.setSaveFilePath(file.getPath());
    //设置下载请求优先级
    params.setExecutor(new PriorityExecutor(true));
    //取消重复下载
    params.setCancelFast(true);

    //文件下载
    x.http().get(params, new Callback.ProgressCallback<File>() {
      @Override
      public void onCancelled(CancelledException arg0) {
      }

      @Override
      public void onError(Throwable arg0, boolean arg1) {
        Toast.makeText(activity, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
        // On a forced upgrade a failed download reopens the upgrade dialog so the user can retry;
        // an optional upgrade only shows the toast.
        if (mustUpgrade) {
          checkUpgrade();
        }
      }

      @Override
      public void onFinished() {
        // Runs after success and failure alike, closing the progress dialog.
        pBar.cancel();
      }

      @Override
      public void onLoading(final long total, final long current, boolean isUploading) {

        // Sizes are cast to int for the progress views, while the percent is computed in long:
        // current 5000000 of total 20000000 gives 500000000 / 20000000 = 25, shown as "25%" in
        // grey; from 50 up the text turns white.
        pBar.setMax((int) total);
        pBar.setProgress((int) current);
        pb.setMax((int) total);
        pb.setProgress((int) current);

        // The percent is computed on an I/O thread and the label is updated on the main thread.
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
          subscriber.onNext((int) ((current * 100) / total));
        }).subscribeOn(Schedulers.io())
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
                textView.setTextColor(integer > 49 ? Color.WHITE : activity.getResources().getColor(R.color.c99));
                textView.setText(MessageFormat.format("{0}%", integer));
              }
            });
      }

      @Override
      public void onStarted() {

      }

      @Override
      public void onSuccess(File arg0) {

        // Hops through an I/O thread back to the main thread before closing the dialog and
        // starting installation.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {

          subscriber.onNext(true);

        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Boolean>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }

              @Override
              public void onNext(Boolean aBoolean) {
                pBar.cancel();
                update();
              }
            });

      }

      @Override
      public void onWaiting() {

      }
    });
  }

  /**
   * 下载完成后自动安装apk 方法
   */
  public void update() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    File file = new File(Environment.getExternalStorageDirectory(), AppName);
    // A file whose package name or signatures differ from the installed app is deleted and nothing
    // is installed, with no message to the user.
    if (!isSignedLikeInstalledApp(file)) {
      file.delete();
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

      Uri uri = FileProvider.getUriForFile(activity, "com.obbero.zijingcommentary.FileProvider", file);
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(uri, "application/vnd.android.package-archive");

      //判读版本是否是O
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        //安装应用的权限
        boolean haveInstallPermission = false;
        haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
        // Without install permission the user is sent to the unknown-sources settings screen and
        // this call ends; the install is not retried here.
        if (!haveInstallPermission) {
          startSettingActivity();
          return;
        }
      }
    } else {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    }

    activity.startActivity(intent);
  }

  /**
   * 检查安装包的包名与签名是否与当前应用一致
   */
  private boolean isSignedLikeInstalledApp(File file) {
    PackageManager pm = activity.getPackageManager();
    // Null when the file cannot be parsed as a package, such as a partial or missing download.
    PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
    if (archiveInfo == null || archiveInfo.signatures == null
        || !activity.getPackageName().equals(archiveInfo.packageName)) {
      return false;
    }
    try {
      PackageInfo installedInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
      // Arrays.equals compares the signature arrays element by element and in order, so the APK
      // must carry exactly the installed app's signatures.
      return installedInfo.signatures != null && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @TargetApi(Build.VERSION_CODES.O)
  private void startSettingActivity() {

    Uri packageURI = Uri.parse("package:" + activity.getPackageName());

    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
    activity.startActivityForResult(intent, RequestCode.UNKNOWN_APP_SOURCES);
  }

  /**
   * Dismissing the dialog leaves mustUpgrade and versionInfo as they are; nothing else happens
   * here.
   */
  @Override
  public void cancel() {



  }
}
