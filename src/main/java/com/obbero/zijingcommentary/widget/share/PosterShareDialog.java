/*
 * Fetches a server-generated poster image for an article or home page, shows it in a full-screen
 * dialog, and lets the user save it or send it to one of five apps. The constructors build the
 * poster URL from the content type, the app language and an id. initView then loads that URL with
 * Glide and wires up the share grid and the download button. Both download and share pass a
 * storage-permission check, then saveImgToLocal downloads the file and saveToAlbum copies it into
 * MediaStore on Android Q+ or into a file under external storage, recording localUri and
 * absolutePath. Later shares reuse localUri, and dismiss deletes the saved copy unless the user
 * explicitly downloaded it, which isDeleteLocalImg tracks.
 */
package com.obbero.zijingcommentary.widget.share;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.base.dialog.BaseDialog;
import com.obbero.zijingcommentary.bean.share.ShareWayInfo;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.trilateral.SHARE_MEDIA;
import com.obbero.zijingcommentary.ui.web.activity.BrowseWebActivity;
import com.obbero.zijingcommentary.util.FileUtil;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.util.PlatformUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享 弹窗
 */

public class PosterShareDialog extends BaseDialog implements ShareDialogListener {
    /**
     * Share targets filled by init and handed to the adapter in initView; list order is the order
     * shown in the grid.
     */
    private final List<ShareWayInfo> wayInfoList = new ArrayList<>();
    /**
     * Poster endpoint chosen once by the constructor; the same URL is used both to display the
     * poster and to download it for saving.
     */
    final String imageUrl;
    final Activity activity;
    private final WebInfo webInfo;
    private ImageView ivImage;
    /**
     * Set when the display load finishes; startShare returns early while this is null, so share
     * taps before the poster appears do nothing.
     */
    private Bitmap srcBitmap;
    /**
     * URI of the saved copy, set by saveToAlbum only after the copy succeeds; getImageUrl reuses
     * it to skip a second download, and dismiss treats non-null as proof a copy exists.
     */
    private Uri localUri;
    /**
     * File path of the saved copy, used only by dismiss to delete it; on Q+ it is resolved from
     * the MediaStore URI through FileUtil.
     */
    private String absolutePath;

    /**
     * Article constructor: content type "ZJH" uses the zjh article-detail endpoint with newsId,
     * anything else uses the general endpoint with articleId. The language parameter is SIMPLIFIED
     * when checkLanguageIsChina is true, otherwise TRADITIONAL. Example: id "42", Chinese locale,
     * non-ZJH gives base + "/website-api/poster/generate?language=SIMPLIFIED&articleId=42".
     */
    public PosterShareDialog(@NonNull Activity activity, WebInfo webInfo) {
        super(activity);
        this.webInfo = webInfo;
        this.activity = activity;
        if ("ZJH".equals(webInfo.getContentType())) {
            String url = NetConfig.getHlxBaseUrl()
                    .concat("/website-api/zjh/poster/generate/article/detail");
            if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
                imageUrl = url
                        .concat("?language=SIMPLIFIED&newsId=")
                        .concat(webInfo.getId());
            } else {
                imageUrl = url
                        .concat("?language=TRADITIONAL&newsId=")
                        .concat(webInfo.getId());
            }
        } else {
            if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
                imageUrl = NetConfig.getHlxBaseUrl() + "/website-api/poster/generate?language=SIMPLIFIED&articleId=" + webInfo.getId();
            } else {
                imageUrl = NetConfig.getHlxBaseUrl() + "/website-api/poster/generate?language=TRADITIONAL&articleId=" + webInfo.getId();
            }

        }
    }


    /**
     * Home-info constructor; it builds a WebInfo holding only the id, because saveToAlbum names
     * the saved file from webInfo.getId().
     */
    public PosterShareDialog(@NonNull Activity activity, String id) {
        super(activity);
        webInfo = new WebInfo();
        webInfo.setId(id);
        this.activity = activity;
        if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
            imageUrl = NetConfig.getHlxBaseUrl()
                    + "/website-api/zjh/poster/generate/home/info?language=SIMPLIFIED&zjhId="
                    + webInfo.getId();
        } else {
            imageUrl = NetConfig.getHlxBaseUrl()
                    + "/website-api/zjh/poster/generate/home/info?language=TRADITIONAL&zjhId="
                    + webInfo.getId();
        }
    }


    /**
     * Registers the five share options; the SHARE_MEDIA value on each is what startShare
     * dispatches on.
     */
    @Override
    protected void init() {
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_wechat, context.getString(R.string.share_wechat), SHARE_MEDIA.WEIXIN));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_wechat_f, context.getString(R.string.share_wechat_f), SHARE_MEDIA.WEIXIN_CIRCLE));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_what_app, context.getString(R.string.share_what_app), SHARE_MEDIA.WHATSAPP));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_facebook, context.getString(R.string.share_facebook), SHARE_MEDIA.FACEBOOK));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_weibo, context.getString(R.string.share_weibo), SHARE_MEDIA.SINA));
    }

    @Override
    protected void initView() {
        RecyclerView rvRecyclerView = findViewById(R.id.share_dialog_recycler_view);
        // Five columns, matching the five options added in init, so they fill a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rvRecyclerView.setLayoutManager(layoutManager);
        PosterShareDialogAdapter dialogAdapter = new PosterShareDialogAdapter(wayInfoList, this);
        rvRecyclerView.setAdapter(dialogAdapter);
        ivImage = findViewById(R.id.poster_share_dialog_img);
        View share_dialog_cancel = findViewById(R.id.share_dialog_cancel);
        share_dialog_cancel.setOnClickListener(view -> dismiss());
        // The loading indicator is shown only when the host is BrowseWebActivity; it is hidden
        // again on load failure or when the bitmap arrives.
        if (activity instanceof BrowseWebActivity) {
            ((BrowseWebActivity) activity).showLoadDialog();
        }
        // Loads the poster as a Bitmap into a SimpleTarget; the request listener only reacts to
        // failure, and onResourceReady there just returns false so the target below receives the
        // bitmap.
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (activity instanceof BrowseWebActivity) {
                            BrowseWebActivity browseWebActivity = (BrowseWebActivity) activity;
                            browseWebActivity.showToast(browseWebActivity.getString(R.string.bauhinia_poster_fail));
                            browseWebActivity.hideLoadDialog();
                        }
                        // Returning false lets Glide continue its normal failure handling on the
                        // target instead of treating the failure as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // Keeping the bitmap is what unlocks startShare.
                        srcBitmap = resource;
                        ivImage.setImageBitmap(srcBitmap);
                        if (activity instanceof BrowseWebActivity) {
                            ((BrowseWebActivity) activity).hideLoadDialog();
                        }

                    }
                });

        // Download saves with isDeleteLocalImg false, which keeps the copy on dismiss and shows a
        // success toast; storage permission is requested first if it is missing, and denial only
        // shows a toast.
        findViewById(R.id.share_dialog_download)
                .setOnClickListener(v -> {
                    if (!PermissionUtils.isGranted(Manifest.permission_group.STORAGE)) {
                        PermissionUtils.permission(Manifest.permission_group.STORAGE)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        saveImgToLocal(activity, imageUrl, false, null);
                                    }

                                    @Override
                                    public void onDenied() {
                                        showToast(activity.getString(R.string.request_permission_denied));
                                    }
                                }).request();
                    } else {
                        saveImgToLocal(activity, imageUrl, false, null);
                    }
                });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.widget_dialog_poster_share;
    }

    @Override
    protected void initLayoutParams(WindowManager.LayoutParams lp) {
        super.initLayoutParams(lp);
        // Full width and height anchored to the bottom, so the dialog covers the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
    }


    /**
     * Adapter callback for a tapped share option; it applies the same storage-permission gate as
     * the download button before calling startShare.
     */
    @Override
    public void clickItem(ShareWayInfo info) {
        if (!PermissionUtils.isGranted(Manifest.permission_group.STORAGE)) {
            PermissionUtils.permission(Manifest.permission_group.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startShare(info);
                        }

                        @Override
                        public void onDenied() {
                            showToast(activity.getString(R.string.request_permission_denied));
                        }
                    }).request();
        } else {
            startShare(info);
        }
    }

    /**
     * Maps the chosen option to its share method; a SHARE_MEDIA value not listed here falls
     * through and nothing happens.
     */
    private void startShare(ShareWayInfo info) {
        if (srcBitmap == null) {
            return;
        }
        if (info.getShareMedia() == SHARE_MEDIA.WEIXIN) {
            shareWechatFriend();
        } else if (info.getShareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareWechatMoment();
        } else if (info.getShareMedia() == SHARE_MEDIA.WHATSAPP) {
            shareWhatsApp();
        } else if (info.getShareMedia() == SHARE_MEDIA.FACEBOOK) {
            shareFaceBook();
        } else if (info.getShareMedia() == SHARE_MEDIA.SINA) {
            shareSina();
        }
    }

    /**
     * Starts true and can only be switched to false by saveImgToLocal, never back, so once the
     * user downloads, the file survives dismiss even if shares follow.
     */
    private boolean isDeleteLocalImg = true;

    /**
     * Hands the listener an existing saved URI at once, otherwise downloads and saves first with
     * isDeleteLocalImg true; if the download or save fails the listener is never called and only a
     * toast appears.
     */
    private void getImageUrl(UrlListener listener) {
        if (localUri != null) {
            listener.getUrl(localUri);
        } else {
            saveImgToLocal(context, imageUrl, true, listener);
        }
    }


    /**
     * 使用系统 分享微信好友
     */
    public void shareWechatFriend() {
        // Checks that the WeChat package is installed before saving anything; otherwise only a
        // toast is shown.
        if (PlatformUtil.Companion.get().isInstallApp(context, "com.tencent.mm")) {
            getImageUrl(url -> {
                Log.e("url", url.toString());
                Intent wechatIntent = new Intent();
                // Targets WeChat's image-share activity directly and wraps the intent in a chooser
                // titled "Share".
                wechatIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                wechatIntent.setAction(Intent.ACTION_SEND);
                wechatIntent.putExtra(Intent.EXTRA_STREAM, url);
                wechatIntent.setType("image/*");
                wechatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(wechatIntent, "Share"));
            });
        } else {
            showToast(context.getString(R.string.not_installed_wechat));
        }
    }

    /**
     * 使用系统 分分享微信朋友圈
     */
    public void shareWechatMoment() {
        if (PlatformUtil.Companion.get().isInstallApp(context, "com.tencent.mm")) {
            getImageUrl(url -> {
                Log.e("url", url.toString());
                Intent wechatIntent = new Intent();
                // Targets WeChat's timeline-share activity; unlike the friend share it is started
                // without a chooser and without FLAG_ACTIVITY_NEW_TASK.
                wechatIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                wechatIntent.setAction(Intent.ACTION_SEND);
                wechatIntent.setType("image/*");
                wechatIntent.putExtra(Intent.EXTRA_STREAM, url);
                activity.startActivity(wechatIntent);
            });
        } else {
            showToast(context.getString(R.string.not_installed_wechat));
        }

    }

    /**
     * 使用系统 分享WhatsApp
     */
    public void shareWhatsApp() {
        if (PlatformUtil.Companion.get().isInstallApp(context, "com.whatsapp")) {
            getImageUrl(url -> {
                Log.e("url", url.toString());
                Intent wechatIntent = new Intent();
                wechatIntent.setAction(Intent.ACTION_SEND);
                wechatIntent.setType("image/*");
                wechatIntent.putExtra(Intent.EXTRA_STREAM, url);
                // setPackage restricts the ACTION_SEND intent to WhatsApp instead of offering
                // every app that accepts images.
                wechatIntent.setPackage("com.whatsapp");
                wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(wechatIntent);
            });
        } else {
            showToast(context.getString(R.string.not_installed_whatsapp));
        }
    }

    /**
     * 使用系统 分享facebook
     */
    public void shareFaceBook() {
        if (PlatformUtil.Companion.get().isInstallApp(context, "com.facebook.katana")) {
            getImageUrl(url -> {
                Log.e("url", url.toString());
                Intent wechatIntent = new Intent();
                wechatIntent.setAction(Intent.ACTION_SEND);
                wechatIntent.setType("image/*");
                wechatIntent.putExtra(Intent.EXTRA_STREAM, url);
                // Same pattern as WhatsApp, restricted to the Facebook package.
                wechatIntent.setPackage("com.facebook.katana");
                wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(wechatIntent);
            });
        } else {
            showToast(context.getString(R.string.not_installed_facebook));
        }
    }

    /**
     * Shares to Weibo using the same installed-check, save-then-send pattern as the other targets.
     */
    public void shareSina() {
        if (PlatformUtil.Companion.get().isInstallApp(context, "com.sina.weibo")) {
            getImageUrl(url -> {
                Log.e("url", url.toString());
                Intent wechatIntent = new Intent();
                wechatIntent.setAction(Intent.ACTION_SEND);
                wechatIntent.setType("image/*");
                wechatIntent.putExtra(Intent.EXTRA_STREAM, url);
                wechatIntent.setPackage("com.sina.weibo");
                wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(wechatIntent);
            });
        } else {
            showToast(context.getString(R.string.not_installed_weibo));
        }
    }


    @Override
    public void dismiss() {
        // Deletes the saved copy only when it was created for sharing (the flag is still true) and
        // a path was recorded.
        if (isDeleteLocalImg && localUri != null && !TextUtils.isEmpty(absolutePath)) {
            File file = new File(absolutePath);
            if (file.delete()) {
                LogUtils.d("图片已删除");
            } else {
                LogUtils.d("图片删除失败");
            }
        }
        super.dismiss();
    }

    /**
     * Routes back presses through dismiss so the saved-copy cleanup runs.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    final void saveImgToLocal(Context context, String url, boolean isDeleteLocalImg, UrlListener listener) {
        // Only moves the flag from true to false: a later share call (passing true) cannot undo an
        // earlier explicit download (passing false).
        if (this.isDeleteLocalImg) {
            this.isDeleteLocalImg = isDeleteLocalImg;
        }
        // downloadOnly fetches the URL into Glide's cache as a File, and preload starts it without
        // a view target; the cached file path is then handed to saveToAlbum.
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // On failure the listener is not called, so a pending share never opens.
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        saveToAlbum(context, resource.getAbsolutePath(), listener);
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Builds the target name from the id, e.g. id "42" gives "<external
     * storage>/zijing/download/42.jpg", creating the folder if needed and deleting an existing
     * file of that name first.
     */
    private void saveToAlbum(Context context, String path, UrlListener listener) {
        String fileDirPath = Environment.getExternalStorageDirectory() + "/zijing/download/";
        File fileDir = new File(fileDirPath);
        if (!fileDir.exists()) {
            boolean mkdirs = fileDir.mkdirs();
            if (mkdirs) {
                LogUtils.d("目录创建成功");
            } else {
                LogUtils.d("目录创建失败");
            }
        }
        File file = new File(fileDirPath, webInfo.getId() + ".jpg");
        if (file.exists()) {
            boolean delete = file.delete();
            if (delete) {
                LogUtils.d("文件存在删除成功");
            } else {
                LogUtils.d("文件存在删除失败");
            }
        }
        // On Q+ the image goes through MediaStore into DCIM, and the File object only supplies the
        // display name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Removes an existing DCIM entry with the same name first, so the insert below does
            // not add a second row for the same picture.
            Uri q = getFromPublic(context, Environment.DIRECTORY_DCIM, file.getName());
            if (q != null && !TextUtils.isEmpty(q.toString())) {
                //文件存在，删除掉。
                context.getContentResolver().delete(q, null, null);
            }
            String fileName = file.getName();
            ContentResolver resolver = context.getContentResolver();
            //创建ContentValues对象，准备插入数据
            ContentValues values = new ContentValues();
            //设置文件名
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            //设置文件类型
            values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(file));
            // The relative path puts the new image under the public DCIM folder.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If MediaStore refuses the row, the method stops with a toast and localUri keeps its
            // previous value.
            if (insert == null) {
                showToast("图片保存失败");
                return;
            }
            try {
                // Try-with-resources closes both streams even when the copy throws;
                // android.os.FileUtils.copy is available from API 29, which this branch
                // guarantees.
                try (OutputStream os = resolver.openOutputStream(insert);
                     FileInputStream fis = new FileInputStream(new File(path))) {
                    //复制文件
                    FileUtils.copy(fis, os);
                }

                // Recorded only after the copy completes, so a failed copy never leaves a URI that
                // points to an empty entry.
                localUri = insert;
                absolutePath = FileUtil.getFilePathByUri(context, insert);

                // The success toast appears only for an explicit download, not for a save made for
                // sharing.
                if (!isDeleteLocalImg) {
                    showToast("图片保存成功");
                }
                if (listener != null) {
                    listener.getUrl(localUri);
                }
            } catch (IOException e) {
                e.printStackTrace();
                showToast("图片保存失败");
            }
        } else {
            // Below Q: plain file copy, then a FileProvider URI so the receiving app can read the
            // file, plus a media-scanner broadcast so the picture shows up in the gallery.
            if (copy(path, file)) {
                absolutePath = file.getAbsolutePath();
                Uri uri = Uri.parse("file://" + file.getAbsolutePath());
                Log.e("file", uri.toString());
                localUri = FileProvider.getUriForFile(activity, "com.obbero.zijingcommentary.FileProvider", file);
                Log.e("localUri", localUri.toString());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                if (listener != null) {
                    listener.getUrl(localUri);
                }
                if (!isDeleteLocalImg) {
                    showToast("图片保存成功");
                }
            } else {
                showToast("图片保存失败");
            }
        }
    }

    /**
     * 返回当前系统图片的类型
     */
    public static String getMimeType(File file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());
    }


    /**
     * Copies the whole source file in one transferTo call and returns true only if no IOException
     * occurred; each stream and channel is closed in its own try, so one close failure does not
     * skip the rest.
     */
    private static boolean copy(String path, File dst) {
        //获得Channel
        FileChannel out = null;
        FileChannel in = null;
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        boolean isSuccess = false;

        try {
            inStream = new FileInputStream(path);
            outStream = new FileOutputStream(dst);
            in = inStream.getChannel();
            out = outStream.getChannel();
            //将输入的数据全部传递到输出中
            in.transferTo(0, in.size(), out);
            isSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }


    /**
     * Shows the toast only when the dialog's context is a SupportActivity; any other context shows
     * nothing.
     */
    final void showToast(String msg) {
        if (context instanceof SupportActivity) {
            ((SupportActivity) context).showToast(msg);
        }
    }

    /**
     * Callback that receives the saved image's shareable URI once it exists.
     */
    interface UrlListener {
        void getUrl(Uri url);
    }

    /**
     * Finds an image row by folder and display name. On Q+ it matches RELATIVE_PATH with a
     * trailing slash, e.g. "DCIM/" and "42.jpg"; below Q it matches the DATA column against
     * remotePath + name, e.g. "DCIM/42.jpg". It returns the URI of the first match, or null when
     * nothing matches or the query returns no cursor.
     */
    public Uri getFromPublic(Context context, String remotePath, String name) {
        if (!remotePath.endsWith("/")) remotePath += File.separator;
        String column;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            column = MediaStore.MediaColumns.RELATIVE_PATH;
        } else {
            column = MediaStore.MediaColumns.DATA;
            remotePath += name;
        }
        String where = column + "=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] whereArgs = {remotePath, name};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, where, whereArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The id is read from the first matching row, and the cursor is closed on both
            // branches before returning.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        } else {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
