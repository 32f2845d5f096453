/*
 * Acts as the native side of a ZiJingWebView page. Each @JavascriptInterface method takes a call
 * from page JavaScript, parses its JSON or plain arguments, and then does one of three things:
 * shows native UI (share dialog, alerts, toasts, image viewer), starts an activity, or runs a task
 * whose result goes back to the page by loading a "javascript:fn(arg)" URL. Image and video
 * uploads take two steps. appUpload or videoUpload stores the page's callback name in a field and
 * opens the picture selector; the host activity must then forward its result to onActivityResult,
 * which uploads the files and calls the stored callback. Several helpers act only when the context
 * is a particular activity subclass.
 */
package com.obbero.zijingcommentary.ui.web.script;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.bean.BrowserImageData;
import com.obbero.zijingcommentary.bean.BrowserImageInfo;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.bean.h5.H5TransmitParamInfo;
import com.obbero.zijingcommentary.bean.web.Html5ShareParam;
import com.obbero.zijingcommentary.bean.web.RedirectUrlInfo;
import com.obbero.zijingcommentary.bean.web.WebCallbackInfo;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineDetailActivity;
import com.obbero.zijingcommentary.ui.magazine.contsant.MagazineColumnConstant;
import com.obbero.zijingcommentary.ui.other.activity.BrowserImageActivity;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.activity.BrowseWebActivity;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.ui.web.helper.H5Helper;
import com.obbero.zijingcommentary.util.FileUtil;
import com.obbero.zijingcommentary.widget.ZiJingWebView;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;
import com.obbero.zijingcommentary.widget.share.ShareDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiJingScript {

    /**
     * Passed to every ShareDialog that share opens.
     */
    private final FacebookListener facebookListener;

    /**
     * Cast without a check to Activity in redirectUrl, appUpload, videoUpload and appCloseWeb, and
     * to BrowseWebActivity in share, so those calls need an Activity of that kind.
     */
    private final Context context;

    private final ZiJingWebView webView;

    /**
     * Name of the page function for the pending image batch. It is set by the public appUpload and
     * read only when the batch finishes, so a second appUpload call before then replaces it.
     */
    private String callbackFn = "";

    /**
     * Name of the page function for the pending video upload. It is set only after videoUpload
     * accepts the duration and read once the upload succeeds.
     */
    private String videoUploadCallback = "";

    /**
     * Results of the images uploaded so far in the current batch, in upload order. It is cleared
     * on an upload error and just before the page callback, so each batch starts empty.
     */
    private final List<UploadFileResult> fileResultList = new ArrayList<>();

    public ZiJingScript(Context context, ZiJingWebView webView, FacebookListener facebookListener) {
        this.context = context;
        this.webView = webView;
        this.facebookListener = facebookListener;
    }

    /**
     * When isRefresh is 0, the cached user info goes straight back to the page. Any other value
     * first runs autoLogin on BrowseWebActivity, and the lambda re-reads the user info afterwards
     * whatever the success flag says. With any other context and a non-zero isRefresh, the page is
     * never called back.
     */
    @JavascriptInterface
    public void appSessionToken(final String functionName, final int isRefresh) {
        // Read before the branch but used only when isRefresh is 0; the refresh path reads it
        // again after login.
        final String userInfo = H5Helper.getInstance().getUserInfo();
        if (isRefresh == 0) {
            callBackJsFunction(functionName, userInfo);
        } else {
            if (context instanceof BrowseWebActivity) {
                ((BrowseWebActivity) context).autoLogin(success -> callBackJsFunction(functionName, H5Helper.getInstance().getUserInfo()));
            }
        }
    }

    /**
     * 在主线程调用H5方法
     *
     * @param functionName  H5提供的方法
     * @param functionParam H5方法需要的参数
     */
    private void callBackJsFunction(@NonNull final String functionName, @NonNull final String functionParam) {
        // JavascriptInterface methods run on a WebView background thread, while WebView.loadUrl
        // must run on the main thread, so the value is emitted on io and observed on the main
        // thread.
        Observable.create(new Observable.OnSubscribe<WebCallbackInfo>() {
            @Override
            public void call(Subscriber<? super WebCallbackInfo> subscriber) {
                subscriber.onNext(new WebCallbackInfo(functionName, functionParam));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WebCallbackInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WebCallbackInfo info) {
                // The parameter is inserted as raw JavaScript source, so it must already be a
                // valid expression; for example, function "cb" with param {"a":1} loads
                // javascript:cb({"a":1});.
                String javaCallbackJs = "javascript:" + info.getFunctionName() + "(" + info.getFunctionParam() + ");";
                webView.loadUrl(javaCallbackJs);
            }
        });
    }

    /**
     * 网页分享，需要参数：json{title:系统,content:内容,url:链接地址,icon:图标地址}
     */
    @JavascriptInterface
    public void share(String param) {
        try {
            // Any parse failure or null field throws inside the try, so the stack trace is printed
            // and the page gets no feedback.
            Html5ShareParam shareParam = new Gson().fromJson(param, Html5ShareParam.class);
            WebInfo webInfo = new WebInfo();
            webInfo.setTitle(shareParam.getTitle());
            webInfo.setSummary(shareParam.getContent());
            webInfo.setShareImage(shareParam.getIcon());
            webInfo.setUrl(shareParam.getUrl());
            webInfo.setSystemShare(false);
            // A context other than BrowseWebActivity throws ClassCastException here, which the
            // catch below absorbs.
            new ShareDialog((BrowseWebActivity) context, webInfo).setFacebookListener(facebookListener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览图片,参数为图片列表json,index为下标值
     */
    @JavascriptInterface
    public void viewImageContent(String param, final int index) {
        try {
            // The TypeToken keeps the generic List<BrowserImageInfo> type, which a plain class
            // literal would lose. The index is passed through as given.
            List<BrowserImageInfo> list = new Gson().fromJson(param, new TypeToken<List<BrowserImageInfo>>() {
            }.getType());
            Intent intent = new Intent(context, BrowserImageActivity.class);
            // The start index and the whole list travel together in one BrowserImageData extra.
            BrowserImageData data = new BrowserImageData(index, list);
            intent.putExtra("intent_key_browser_image", data);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框提示
     */
    @JavascriptInterface
    public void appAlert(String param) {
        try {
            // If the dialog cannot be built or shown, the same text falls back to a toast.
            new PublicityDialog(context).setContent(param).show();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(param);
        }
    }

    /**
     * Toast提示
     */
    @JavascriptInterface
    public void appShowMessage(final String message) {
        // Like every toast here, it shows only when the context is a SupportActivity.
        showToast(message);

    }

    /**
     * Toast提示，毫秒时间
     */
    @JavascriptInterface
    public void appShowMessage(String message, final int time) {
        // The toast starts with LENGTH_SHORT and is cancelled after time milliseconds, so time can
        // only cut it short, not make it longer.
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        new Handler().postDelayed(toast::cancel, time);
    }


    /**
     * 带结果的确认框
     * {title:标题,msg:内容,callback:回调方法}
     */
    @JavascriptInterface
    public void appConfirm(String param) {
        try {
            // title, msg and callback are all required: getString throws JSONException for a
            // missing key, which is caught and leaves no dialog.
            JSONObject json = new JSONObject(param);
            String title = json.getString("title");
            // A blank or whitespace-only title is replaced with the prompt string resource.
            if (TextUtils.isEmpty(title.trim())) {
                title = context.getString(R.string.prompt);
            }
            String content = json.getString("msg");
            final String callbackFnComplete = json.getString("callback");
            // Cancel only closes the dialog; confirm calls the callback with the current user
            // info. With setCancelable(false) the dialog can be closed only by the buttons, and
            // the page is never told about a cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setNegativeButton(context.getString(R.string.cancel), null).setPositiveButton(context.getString(R.string.confirm), (dialog, which) -> callBackJsFunction(callbackFnComplete, H5Helper.getInstance().getUserInfo())).setCancelable(false);
            builder.create();
            builder.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重定向地址
     * 如果{type：:类型}为空，直接跳链接，内容为{url:内容}
     * 如果{type：:类型}不为空，则按类型区分，参照h5OpenMagazine函数
     */
    @JavascriptInterface
    public void redirectUrl(String param) {
        try {
            RedirectUrlInfo redirectInfo = new Gson().fromJson(param, RedirectUrlInfo.class);
            // An empty type opens the URL in the in-app browser. Any other type passes the whole
            // raw param to h5OpenMagazine, which parses it again as H5TransmitParamInfo.
            if (TextUtils.isEmpty(redirectInfo.getType())) {
                UrlType type = UrlType.NORMAL;
                if (redirectInfo.getUrl().startsWith("/website-api/publish_news_list")) {
                    type = UrlType.SERVER;
                }
                // Comments are turned off for pages opened this way.
                BrowseWebHelper.from(((Activity) context)).setUrl(redirectInfo.getUrl()).setUrlType(type).setComment(false).start();
            } else {
                h5OpenMagazine(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到应用内方法{type:类型,id:新闻id,url:网页地址}
     */
    @JavascriptInterface
    public void h5OpenMagazine(@NonNull String param) {
        try {
            H5TransmitParamInfo info = new Gson().fromJson(param, H5TransmitParamInfo.class);
            Intent intent = new Intent();
            String url;
            // MAGAZINE, FORUM and HEALTH each need a non-empty url and map to column positions 0,
            // 1 and 2. Any other type, or a missing url, falls through without doing anything.
            if ("MAGAZINE".equals(info.getType()) && notEmpty(info.getUrl())) {
                url = info.getUrl();
                // These statics are shared across the app, so the last h5OpenMagazine call decides
                // the column name and position any later reader sees. The position is also sent as
                // an intent extra.
                MagazineColumnConstant.columnName = context.getString(R.string.zi_jing_za_zhi);
                MagazineColumnConstant.columnPosition = 0;
                intent.setClass(context, MagazineDetailActivity.class);
                intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
                intent.putExtra("intent_key_url", url);
                context.startActivity(intent);
            } else if ("FORUM".equals(info.getType()) && notEmpty(info.getUrl())) {
                url = info.getUrl();
                MagazineColumnConstant.columnName = context.getString(R.string.zi_jing_lun_tan);
                MagazineColumnConstant.columnPosition = 1;
                intent.setClass(context, MagazineDetailActivity.class);
                intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
                intent.putExtra("intent_key_url", url);
                context.startActivity(intent);
            } else if ("HEALTH".equals(info.getType()) && notEmpty(info.getUrl())) {
                url = info.getUrl();
                MagazineColumnConstant.columnName = context.getString(R.string.zi_jing_yang_sheng);
                MagazineColumnConstant.columnPosition = 2;
                intent.setClass(context, MagazineDetailActivity.class);
                intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
                intent.putExtra("intent_key_url", url);
                context.startActivity(intent);
            } else if ("ZJH_HOME".equals(info.getType())) {
                // Commas are stripped from the id, so "12,345" becomes "12345"; a null id throws
                // and goes to the catch.
                String bauhiniaId = info.getId().replaceAll(",", "");
                intent.setClass(context, BauhiniaIndividualMainActivity.class);
                intent.putExtra("bauhiniaId", bauhiniaId);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtils.showShort("");
        }
    }

    /**
     * 获取当前位置
     */
    @JavascriptInterface
    public void getPosition(String functionName) {
        // Like getLatLong, fileUpload, weixinSessionToken, getTwoDimensionalCode, getAddress,
        // showNavigation and OpenSystemWeb, this ignores its argument, shows the developing string
        // as a toast, and never calls the page back.
        showToast(context.getString(R.string.developing));
    }

    /**
     * 获取当前位置的经纬度
     */
    @JavascriptInterface
    public void getLatLong(String functionName) {
        showToast(context.getString(R.string.developing));
    }


    /**
     * 选择图片并上传
     */
    @JavascriptInterface
    public void appUpload(int uploadNum, String function) {
        // The callback name is stored first because the picks arrive later through
        // onActivityResult. The gallery shows images only, in three columns, allows multiple
        // choice up to uploadNum, has no camera, and returns under JAVA_SCRIPT_APP_UPLOAD.
        callbackFn = function;
        // selectionMode 2: 多选
        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofImage()).imageSpanCount(3).selectionMode(2).maxSelectNum(uploadNum).isCamera(false).forResult(RequestCode.JAVA_SCRIPT_APP_UPLOAD);
    }

    /**
     * 上传视频
     */
    @JavascriptInterface
    public void videoUpload(String function, int time) {
        // time is in milliseconds and integer division turns it into whole seconds: 15500 gives
        // 15, and anything under 1000 gives 0, which is rejected with a toast before the callback
        // is stored.
        int videoTime = time / 1000;
        if (videoTime < 1) {
            showToast(context.getString(R.string.video_time_error));
            return;
        }
        // The picker allows a single video with recording capped at videoTime seconds and
        // selection at videoTime + 1, for example 15 and 16. It does no cropping and returns under
        // JAVA_SCRIPT_VIDEO_UPLOAD.
        videoUploadCallback = function;

        // selectionMode 1: 单选
        PictureSelector.create((Activity) context).openGallery(PictureMimeType.ofVideo())
                .imageSpanCount(3)
                .selectionMode(1)
                .isCamera(false)
                .enableCrop(false)
                .recordVideoSecond(videoTime)
                .videoMaxSecond(videoTime + 1)
                .cropCompressQuality(100)
                .forResult(RequestCode.JAVA_SCRIPT_VIDEO_UPLOAD);

    }

    /**
     * 上传文件
     */
    @JavascriptInterface
    public void fileUpload(String number, String function) {
        showToast(context.getString(R.string.developing));
    }

    /**
     * 微信访问令牌
     */
    @JavascriptInterface
    public void weixinSessionToken(String functionName) {
        showToast(context.getString(R.string.developing));
    }

    /**
     * 获取二维码
     */
    @JavascriptInterface
    public void getTwoDimensionalCode(String functionName) {
        showToast(context.getString(R.string.developing));
    }

    /**
     * 获取通讯录
     */
    @JavascriptInterface
    public void getAddress(String functionName) {
        showToast(context.getString(R.string.developing));
    }

    /**
     * 跳转地图
     */
    @JavascriptInterface
    public void showNavigation(String functionName){
        showToast(context.getString(R.string.developing));
    }

    @JavascriptInterface
    public void openSettingWifi() {
        // Opens the system Wi-Fi settings screen; the page is not called back.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void appCloseWeb() {
        ((Activity) context).finish();
    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void appCloseWeb(String message) {
        ((Activity) context).finish();
    }

    /**
     * 打开系统浏览器
     */
    @JavascriptInterface
    public void OpenSystemWeb() {
        showToast(context.getString(R.string.developing));
    }

    /**
     * The host activity must call this from its own onActivityResult, or no upload ever starts.
     * Results that are not RESULT_OK, such as a cancelled picker, are ignored, so the page
     * callback never fires for them.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.JAVA_SCRIPT_APP_UPLOAD:
                    if (PictureSelector.obtainMultipleResult(data) != null) {
                        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                        if (localMediaList == null || localMediaList.isEmpty()) {
                            return;
                        }
                        // Paths are collected in the order the picker returned them, which becomes
                        // the upload order and the order of URLs in the callback.
                        ArrayList<String> list = new ArrayList<>();
                        for (LocalMedia info : localMediaList) {
                            list.add(info.getPath());
                        }
                        // One loading dialog covers the whole batch; appUpload(list) hides it at
                        // the end of the batch or on the first error.
                        showLoading();
                        appUpload(list);
                    }
                    break;
                case RequestCode.JAVA_SCRIPT_VIDEO_UPLOAD:
                    if (PictureSelector.obtainMultipleResult(data) != null) {
                        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                        if (localMediaList != null && !localMediaList.isEmpty()) {
                            // Only the first item is used, since the video picker allows a single
                            // choice.
                            String url = localMediaList.get(0).getPath();
                            uploadVideoFile(url);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Uploads the files one at a time by recursion. Each success appends its result, removes the
     * head of the list and calls again; an empty list ends the batch. For example, [a, b] uploads
     * a, then b, and then calls the page with "urlA,urlB". The caller's list is changed in place.
     */
    private void appUpload(ArrayList<String> list) {
        if (list.size() > 0) {
            String imgUri = list.get(0);
            if (imgUri.startsWith("content://")) {
                imgUri = FileUtil.getFilePathByUri(context, Uri.parse(imgUri));
            }
            HuaLongXinFileApiSubscribe.getInstance().uploadFile(imgUri, new DefaultObserver<UploadFileResult>() {
                @Override
                protected void onSuccess(UploadFileResult uploadFileResult) {
                    fileResultList.add(uploadFileResult);
                    list.remove(0);
                    appUpload(list);
                }

                @Override
                protected void onError(int code, String msg) {
                    // The first failure drops the partial results, hides the loading dialog and
                    // shows the error. The remaining files are not uploaded and the page callback
                    // is not called.
                    fileResultList.clear();
                    hideLoading();
                    showToast(msg);
                }

                @Override
                protected void onFinish() {
                }
            });
        } else {
            // Reached only when every file in the batch has uploaded.
            hideLoading();
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    // Joins the stored URLs with commas, in upload order.
                    StringBuilder builder = new StringBuilder();
                    for (UploadFileResult info : fileResultList) {
                        if (TextUtils.isEmpty(builder.toString())) {
                            builder.append(info.getUrl());
                        } else {
                            builder.append(",").append(info.getUrl());
                        }
                    }
                    subscriber.onNext(builder.toString());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String s) {
                    // Cleared before the page is called so the next batch starts empty.
                    fileResultList.clear();
                    // The joined string is wrapped in single quotes as a JavaScript string
                    // literal, unlike callBackJsFunction, which inserts its parameter raw.
                    String javaCallbackJs = "javascript:" + callbackFn + "('" + s + "')";
                    webView.loadUrl(javaCallbackJs);
                }
            });
        }
    }


    /**
     * Does nothing unless the context is BrowseWebActivity.
     */
    private void showLoading() {
        if (context instanceof BrowseWebActivity) {
            ((BrowseWebActivity) context).showLoadDialog();
        }
    }

    /**
     * Does nothing unless the context is BrowseWebActivity.
     */
    private void hideLoading() {
        if (context instanceof BrowseWebActivity) {
            ((BrowseWebActivity) context).hideLoadDialog();
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideoFile(String uri) {
        // Shown before any work; onFinish below hides it.
        showLoading();
        if (uri.startsWith("content://")) {
            uri = FileUtil.getFilePathByUri(context, Uri.parse(uri));
        }
        HuaLongXinFileApiSubscribe.getInstance().uploadVideoFile(uri, new DefaultObserver<UploadFileResult>() {
            @Override
            protected void onSuccess(final UploadFileResult result) {
                // Sends the uploaded URL through RxJava so that loadUrl runs on the main thread.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(result.getUrl());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        // The URL is passed as a single-quoted string to the stored video
                        // callback.
                        String javaCallbackJs = "javascript:" + videoUploadCallback + "('" + s + "')";
                        webView.loadUrl(javaCallbackJs);
                    }
                });
            }

            @Override
            protected void onError(int code, String msg) {
                // On failure only a toast appears; the page callback is not called.
                showToast(msg);
            }

            @Override
            protected void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Messages are dropped silently when the context is not a SupportActivity.
     */
    private void showToast(String msg) {
        if (context instanceof SupportActivity) {
            ((SupportActivity) context).showToast(msg);
        }
    }

    /**
     * True for any non-null, non-empty string, including whitespace only.
     */
    private boolean notEmpty(String param) {
        return !TextUtils.isEmpty(param);
    }
}
