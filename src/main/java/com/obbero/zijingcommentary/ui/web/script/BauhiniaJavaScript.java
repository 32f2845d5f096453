/*
 * Bridges a WebView page to native services: the page calls nativeHandler with a JSON command
 * naming an operation and a JavaScript callback path, and the reply comes back by evaluating that
 * callback with a JSON-string argument. Token and profile requests are answered at once. Upload
 * requests go through a storage-permission check, then a media picker launched on the activity.
 * The activity must forward the picker result to onActivityResult, which starts a one-at-a-time
 * upload chain; its collected results go back to the page in a single call. The pending upload
 * request and the result list are instance state shared across those steps.
 */
package com.obbero.zijingcommentary.ui.web.script;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.ui.web.listener.JavaScriptCallback;
import com.obbero.zijingcommentary.ui.web.param.NativeCommonBean;
import com.obbero.zijingcommentary.ui.web.param.NativeParam;
import com.obbero.zijingcommentary.ui.web.param.UserProfiles;
import com.obbero.zijingcommentary.util.FileUtil;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Bauhinia js调用
 */
public class BauhiniaJavaScript {
    /**
     * Holds the results of the current upload batch in upload order; a new picker result clears
     * it, and files whose upload fails are left out.
     */
    private final List<UploadFileResult> fileResultList = new ArrayList<>();
    private final SupportActivity activity;
    private final WebView webView;

    /**
     * Holds the most recent useUpload request; its options choose the picker's media type and its
     * callback receives the batch results, so a later request replaces the target of an earlier
     * one still in progress.
     */
    private NativeParam param;
    /**
     * Receives form data from useScriptForm; it may stay null, in which case that data is dropped.
     */
    private JavaScriptCallback callback;

    public BauhiniaJavaScript(SupportActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void setCallback(JavaScriptCallback callback) {
        this.callback = callback;
    }

    /**
     * The WebView runs this from JavaScript off the UI thread, which is why replies go through
     * evaluateJavascript's runOnUiThread. Operations other than the four checked here are ignored
     * with no reply.
     */
    @JavascriptInterface
    public void nativeHandler(String jsonStr) {
        LogUtils.e(jsonStr);
        final NativeParam param = new Gson().fromJson(jsonStr, NativeParam.class);
        if ("useToken".equals(param.getOperate())) {
            // Strips a "bearer " prefix so the page gets the bare token, e.g. "bearer abc" becomes
            // "abc".
            String token = OauthTokenHelper.getInstance().getAccessToken().replace("bearer ", "");
            evaluateJavascript(param.getCallback(), token);
        } else if ("useProfile".equals(param.getOperate())) {
            // Builds the profile from the single locally stored user row; description, site and
            // elements are sent as empty values, and the account field reuses the name.
            UserInfoEntity userInfoEntity = UserInfoDML.getInstance().querySingleFieldEntity();
            UserProfiles userProfiles = new UserProfiles();
            userProfiles.setId(userInfoEntity.getId());
            userProfiles.setAccount(userInfoEntity.getName());
            userProfiles.setTelephone(userInfoEntity.getTelephone());
            userProfiles.setType(userInfoEntity.getStatus());
            userProfiles.setStatus(userInfoEntity.getStatus());
            userProfiles.setName(userInfoEntity.getName());
            userProfiles.setAvatar(userInfoEntity.getAvatar());
            userProfiles.setEmail(userInfoEntity.getEmail());
            userProfiles.setDescription("");
            userProfiles.setAccessToken(OauthTokenHelper.getInstance().getAccessToken().replace("bearer ", ""));
            userProfiles.setSite(new NativeCommonBean("", ""));
            userProfiles.setElements(new ArrayList<>());
            String json = new Gson().toJson(userProfiles);
            evaluateJavascript(param.getCallback(), json);
        } else if ("useUpload".equals(param.getOperate())) {
            // Without options there is nothing to select, so no reply is sent.
            if (param.getOptions() == null) return;
            // When the permission is granted from this request, useUpload checks it again, finds
            // it granted and opens the picker directly.
            if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                useUpload(param);
                            }

                            @Override
                            public void onDenied() {
                                activity.showToast(activity.getString(R.string.request_permission_denied));
                            }
                        }).request();
            } else {
                useUpload(param);
            }
        } else if ("useScriptForm".equals(param.getOperate())) {
            // Form data is forwarded only when it is non-empty and a callback is set; this
            // operation makes no JavaScript reply.
            if (param.getOptions() != null && !TextUtils.isEmpty(param.getOptions().getData())) {
                if (callback != null) callback.webFormCallBack(param.getOptions().getData());
            }
        }
    }

    /**
     * Only image, video and audio mimes open the picker; any other mime leaves the request stored
     * in param with nothing launched and no reply.
     */
    private void useUpload(NativeParam param) {
        this.param = param;
        if ("image".equals(param.getOptions().getMime())
                || "video".equals(param.getOptions().getMime())
                || "audio".equals(param.getOptions().getMime())) {
            if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                int limit = 1;
                                // The limit defaults to 1 when the page sends none; a limit of "3"
                                // opens a multi-select picker capped at 3.
                                if (!TextUtils.isEmpty(param.getOptions().getLimit()))
                                    limit = Integer.parseInt(param.getOptions().getLimit());
                                openImageSelector(limit);
                            }

                            @Override
                            public void onDenied() {
                                activity.showToast(activity.getString(R.string.request_permission_denied));
                            }
                        }).request();
            } else {
                // Same limit rule as in the permission callback: default 1, otherwise the parsed
                // number.
                int limit = 1;
                if (!TextUtils.isEmpty(param.getOptions().getLimit()))
                    limit = Integer.parseInt(param.getOptions().getLimit());
                openImageSelector(limit);
            }
        }
    }

    /**
     * Every media type uses the image request code, which onActivityResult accepts along with the
     * video and audio codes. Mode 1 is used for a limit below 2, e.g. limit 1 gives single choice
     * and limit 4 gives multiple choice of up to 4 items. The camera entry is hidden, so only
     * existing files can be picked.
     */
    private void openImageSelector(int limit) {
        // selection mode: 1 = single, 2 = multiple
        PictureSelector.create(activity)
                .openGallery("video".equals(param.getOptions().getMime()) ? PictureMimeType.ofVideo()
                        : "audio".equals(param.getOptions().getMime()) ? PictureMimeType.ofAudio()
                        : PictureMimeType.ofImage())
                .imageSpanCount(3)
                .maxSelectNum(limit)
                .selectionMode(limit < 2 ? 1 : 2)
                .isCamera(false)
                .forResult(RequestCode.BAUHINIA_UPLOAD_IMAGE);
    }

    /**
     * The data is JSON-encoded as a string literal, so even a JSON payload reaches the page as a
     * string it must parse itself. For callback "app.done" and data abc the script is
     * javascript:window["app"]["done"]("abc");.
     */
    private void evaluateJavascript(final String callback, final String data) {
        activity.runOnUiThread(() -> {
            String javaScript = String.format("javascript:%s(%s);", callbackExpression(callback), new Gson().toJson(data));
            LogUtils.e("javaScript:" + javaScript);
            webView.evaluateJavascript(javaScript, s -> LogUtils.e(String.format("nativeHandler_%s->", callback), s));
        });
    }

    /**
     * Turns a dotted callback name into bracket lookups starting from window. Each segment is
     * quoted by Gson, so quotes or other characters in the name stay inside string literals. A
     * null name becomes window["null"].
     */
    private static String callbackExpression(String callback) {
        Gson gson = new Gson();
        StringBuilder expression = new StringBuilder("window");
        for (String part : String.valueOf(callback).split("\\.")) {
            expression.append('[').append(gson.toJson(part)).append(']');
        }
        return expression.toString();
    }

    /**
     * 选择器返回
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed picks produce no reply to the page.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case RequestCode.BAUHINIA_UPLOAD_IMAGE:
            case RequestCode.BAUHINIA_UPLOAD_VIDEO:
            case RequestCode.BAUHINIA_UPLOAD_AUDIO:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    List<String> pathList = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        if (media.getPath().startsWith("content://")) {
                            pathList.add(FileUtil.getFilePathByUri(activity, Uri.parse(media.getPath())));
                        } else {
                            pathList.add(media.getPath());
                        }
                    }
                    // Clearing here keeps results of an earlier batch out of this batch's reply.
                    fileResultList.clear();
                    uploadFile(pathList);
                }
                break;
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(final List<String> pathList) {
        // Uploads the head of the list and removes it on success or error, then recurses from the
        // observer, so files go one at a time in selection order. With three paths where the
        // second fails, a toast shows its error and the page receives two results.
        if (pathList.size() > 0) {
            final String path = pathList.get(0);
            HuaLongXinFileApiSubscribe.getInstance().uploadFile(path, new DefaultObserver<UploadFileResult>() {

                @Override
                protected void onSuccess(UploadFileResult uploadFileResult) {
                    fileResultList.add(uploadFileResult);
                    pathList.remove(0);
                    uploadFile(pathList);
                }

                @Override
                protected void onError(int errorNo, String errorMsg) {
                    activity.showToast(errorMsg);
                    pathList.remove(0);
                    uploadFile(pathList);
                }

                @Override
                protected void onFinish() {

                }
            });
        } else {
            // An empty list ends the chain; the whole result list, possibly empty, goes as one
            // JSON array string to the stored request's callback.
            activity.runOnUiThread(() -> {
                String json = new Gson().toJson(fileResultList);
                evaluateJavascript(param.getCallback(), json);
            });
        }
    }
}
