/*
 * Bottom sheet that shares a WebInfo page to WeChat chat, WeChat Moments, WhatsApp, an optional
 * poster entry, Facebook or Weibo. init fills the option list, and initView shows it in a
 * four-column grid whose rows call back into clickItem. Each tap first posts an analytics record,
 * then checks that the target app is installed and either builds that platform's message or shows
 * a not-installed toast. WeChat and Weibo may first load the share image with Glide, so their send
 * runs asynchronously once the bitmap arrives.
 */
package com.obbero.zijingcommentary.widget.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.share.model.ShareLinkContent;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.base.application.ZiJingApplication;
import com.obbero.zijingcommentary.base.dialog.BaseDialog;
import com.obbero.zijingcommentary.bean.share.ShareWayInfo;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.trilateral.SHARE_MEDIA;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.share.helper.Util;
import com.obbero.zijingcommentary.trilateral.wechat.helper.WechatHelper;
import com.obbero.zijingcommentary.util.PlatformUtil;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ShareDialog extends BaseDialog implements ShareDialogListener {
    /**
     * Kept as a SupportActivity, besides the base dialog's context, for showToast, startActivity,
     * the Weibo API and opening the poster dialog.
     */
    private final SupportActivity activity;
    /**
     * Filled once by init and passed by reference to the grid adapter, so its insertion order is
     * the on-screen order.
     */
    private final List<ShareWayInfo> wayInfoList = new ArrayList<>();
    private final WebInfo webInfo;
    /**
     * Optional and set through the chainable setFacebookListener; without it the Facebook option
     * does nothing after the install check.
     */
    private FacebookListener facebookListener;

    public ShareDialog(@NonNull SupportActivity context, WebInfo webInfo) {
        super(context);
        this.activity = context;
        this.webInfo = webInfo;
    }

    public ShareDialog setFacebookListener(FacebookListener listener) {
        this.facebookListener = listener;
        return this;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.widget_dialog_share;
    }

    @Override
    protected void init() {
        // There are five entries, or six when webInfo asks for system share; in four columns six
        // entries lay out as 4 + 2 and five as 4 + 1.
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_wechat
                , context.getString(R.string.share_wechat), SHARE_MEDIA.WEIXIN));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_wechat_f
                , context.getString(R.string.share_wechat_f), SHARE_MEDIA.WEIXIN_CIRCLE));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_what_app
                , context.getString(R.string.share_what_app), SHARE_MEDIA.WHATSAPP));
        // The poster entry is placed between WhatsApp and Facebook only when this flag is set.
        if (webInfo.isSystemShare()) {
            wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_bill
                    , context.getString(R.string.share_bill), SHARE_MEDIA.SYSTEM));
        }
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_facebook
                , context.getString(R.string.share_facebook), SHARE_MEDIA.FACEBOOK));
        wayInfoList.add(new ShareWayInfo(R.mipmap.ic_share_weibo
                , context.getString(R.string.share_weibo), SHARE_MEDIA.SINA));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.share_dialog_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new ShareDialogAdapter(wayInfoList, this));
        // Cancel only dismisses the dialog, with no share or analytics call.
        findViewById(R.id.share_dialog_cancel).setOnClickListener(v -> ShareDialog.this.dismiss());
    }

    @Override
    protected void initLayoutParams(WindowManager.LayoutParams params) {
        super.initLayoutParams(params);
        // Makes the dialog full screen width and anchors it to the bottom edge; these are set
        // after the base params so these two values win.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
    }

    @Override
    public void clickItem(ShareWayInfo info) {
        // Runs for every tap before the install check, so an attempt is recorded even when the app
        // turns out to be missing.
        buryingPointShare();
        if (info.getShareMedia() == SHARE_MEDIA.SYSTEM) {
            // The share sheet is dismissed before the poster dialog is shown, so it does not stay
            // underneath the poster.
            ShareDialog.this.dismiss();
            if (webInfo != null) {
                PosterShareDialog posterShareDialog = new PosterShareDialog(activity, webInfo);
                posterShareDialog.show();
            }
        } else if (info.getShareMedia() == SHARE_MEDIA.WEIXIN) {
            // Both WeChat options check the same package and differ only in the scene passed on:
            // chat session or Moments timeline.
            boolean installApp = PlatformUtil.Companion.get().isInstallApp(context, "com.tencent.mm");
            if (installApp) {
                shareWeChat(SendMessageToWX.Req.WXSceneSession);
            } else {
                showToast(context.getString(R.string.not_installed_wechat));
            }
        } else if (info.getShareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            boolean installApp = PlatformUtil.Companion.get().isInstallApp(context, "com.tencent.mm");
            if (installApp) {
                shareWeChat(SendMessageToWX.Req.WXSceneTimeline);
            } else {
                showToast(context.getString(R.string.not_installed_wechat));
            }
        } else if (info.getShareMedia() == SHARE_MEDIA.WHATSAPP) {
            boolean installApp = PlatformUtil.Companion.get().isInstallApp(context, "com.whatsapp");
            if (installApp) {
                shareWhatsApp();
            } else {
                showToast(context.getString(R.string.not_installed_whatsapp));
            }
        } else if (info.getShareMedia() == SHARE_MEDIA.FACEBOOK) {
            boolean installApp = PlatformUtil.Companion.get().isInstallApp(context, "com.facebook.katana");
            if (installApp) {
                shareFacebook();
            } else {
                showToast(context.getString(R.string.not_installed_facebook));
            }
        } else if (info.getShareMedia() == SHARE_MEDIA.SINA) {
            boolean installApp = PlatformUtil.Companion.get().isInstallApp(context, "com.sina.weibo");
            if (installApp) {
                shareSinaWb();
            } else {
                showToast(context.getString(R.string.not_installed_weibo));
            }
        }
    }

    private void showToast(String text) {
        activity.showToast(text);
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, giving "webpage" followed by the
        // millisecond count; a null type gives the bare count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareWeChat(final int scene) {
        // Without a share image, the app icon becomes the thumbnail and the send happens
        // synchronously.
        if (TextUtils.isEmpty(webInfo.getShareImage())) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app_icon);
            shareWeChat(scene, getWXThumb(thumb));
        } else {
            Glide.with(getContext())
                    .asBitmap()
                    .load(webInfo.getShareImage())
                    .into(new SimpleTarget<Bitmap>() {
                        // Sharing runs only when Glide delivers the bitmap; if the load fails this
                        // callback is not reached and nothing is sent.
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            shareWeChat(scene, getWXThumb(bitmap));
                        }
                    });
        }
    }

    /**
     * Builds a web-page message with the title, the getDesc text and the given thumbnail bytes,
     * then sends it through the shared WeChat API. When that API is null the request is dropped
     * silently, and the dialog stays open either way.
     */
    private void shareWeChat(final int scene, byte[] thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webInfo.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webInfo.getTitle();
        msg.description = getDesc();
        msg.thumbData = thumb;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        if (WechatHelper.getInstance().getApi() != null) {
            WechatHelper.getInstance().getApi().sendReq(req);
        }
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the shorter side becomes 96 pixels. For
     * example, 400x200 gives ratios 0.24 and 0.48, a scale of 0.48 and a 192x96 result. The
     * filtered bitmap is then turned into bytes by Util.
     */
    private static byte[] getWXThumb(Bitmap img) {
        int width = img.getWidth();
        int height = img.getHeight();
        int newWidth = 96;
        int newHeight = 96;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        float scale = Math.max(scaleWidth, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bmp = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return new Util().bmpToByteArray(bmp, true);
    }

    private void shareWhatsApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Sends only the page URL as plain text; setPackage limits the intent to WhatsApp so no
        // app chooser appears.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, webInfo.getUrl());
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.setPackage("com.whatsapp");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The dialog is dismissed right after the activity starts, unlike on the WeChat path.
        ShareDialog.this.dismiss();
    }

    private void shareFacebook() {
        if (facebookListener != null) {
            // Hands a link card with URL, title and getDesc text to the listener, which performs
            // the actual Facebook share.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(webInfo.getUrl()))
                    .setContentTitle(webInfo.getTitle())
                    .setContentDescription(getDesc())
                    .build();
            facebookListener.ShareLinkContent(linkContent);
        }
    }

    /**
     * Picks the first non-empty value of summary and then content, and falls back to the default
     * share text when both are empty or webInfo is null.
     */
    private String getDesc() {
        String desc;
        if (webInfo != null) {
            if (!TextUtils.isEmpty(webInfo.getSummary())) {
                desc = webInfo.getSummary();
            } else if (!TextUtils.isEmpty(webInfo.getContent())) {
                desc = webInfo.getContent();
            } else {
                desc = context.getString(R.string.default_share_desc);
            }
        } else {
            desc = context.getString(R.string.default_share_desc);
        }
        return desc;
    }

    private void shareSinaWb() {
        // Chooses the thumbnail the same way as WeChat, but also keeps the full bitmap for the
        // Weibo image object.
        if (TextUtils.isEmpty(webInfo.getShareImage())) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app_icon);
            shareSinaWb(getWXThumb(thumb), thumb);
        } else {
            Glide.with(getContext())
                    .asBitmap()
                    .load(webInfo.getShareImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                            shareSinaWb(getWXThumb(bitmap), bitmap);
                        }
                    });
        }
    }

    private void shareSinaWb(byte[] thumbData, Bitmap bitmap) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The Weibo text is the title wrapped in hashes followed by the description; title News
        // with summary Hello gives #News#Hello.
        String desc = String.format("#%s#%s", webInfo.getTitle(), getDesc());
        textObject.text = desc;
        message.textObject = textObject;
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        message.imageObject = imageObject;
        WebpageObject webpageObject = new WebpageObject();
        // Each web-page object gets a fresh random UUID as its identifier.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = webInfo.getTitle();
        webpageObject.description = getDesc();
        webpageObject.thumbData = thumbData;
        webpageObject.actionUrl = webInfo.getUrl();
        webpageObject.defaultText = webInfo.getTitle();
        message.mediaObject = webpageObject;
        // The message carries text, the full image and a web-page card, and the dialog closes once
        // it is handed to the Weibo API.
        ZiJingApplication.getWBApi().shareMessage(activity, message, true);
        dismiss();
    }

    private void buryingPointShare() {
        if (webInfo != null) {
            Map<String, Object> map = new HashMap<>();
            // The record holds an empty cid, the UUID from AppStateHelper as fp, the page id or an
            // empty string as nid, a fixed source and type, a millisecond timestamp and the page
            // URL.
            map.put("cid", "");
            map.put("fp", AppStateHelper.getInstance().getUUID());
            map.put("nid", !TextUtils.isEmpty(webInfo.getId()) ? webInfo.getId() : "");
            map.put("s", "APP");
            map.put("st", "1");
            map.put("tm", System.currentTimeMillis());
            map.put("u", webInfo.getUrl());
            // All callbacks are empty, so the result or error of this request is ignored and never
            // affects sharing.
            BauhiniaApiSubscribe.getInstance().buryingPointShare(getBody(map), new DefaultObserver<ResponseBody>() {
                @Override
                protected void onSuccess(ResponseBody body) {

                }

                @Override
                protected void onError(int code, String msg) {

                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }

    /**
     * Serialises the map with Gson and wraps it as a UTF-8 JSON request body.
     */
    protected RequestBody getBody(Map<String, Object> object) {
        String json = new Gson().toJson(object);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public void onResume() {

    }
}
