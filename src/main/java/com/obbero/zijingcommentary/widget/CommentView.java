/*
 * Runs the comment bar under a web page: a toolbar with like, add-to-desk and share buttons, and
 * an input panel where a text comment with an optional image is written and sent. setWebInfo
 * stores the page and, for a logged-in user, asks the server whether the page is already on the
 * desk so the collect icon matches. Every button goes through onClick. Picking an image starts the
 * picture selector for a result, so the host activity must pass its onActivityResult here; the
 * uploaded file is kept in fileResult until comment() sends it. The host should also call onResume
 * so an open share dialog is told. Most actions need the context to be a BrowseWebActivity.
 */
package com.obbero.zijingcommentary.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.bean.mine.FollowStateInfo;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.ui.web.activity.BrowseWebActivity;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;
import com.obbero.zijingcommentary.widget.share.ShareDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// 评论控件
public class CommentView extends RelativeLayout implements View.OnClickListener {

    /**
     * Source of the page id sent with every like, collect and comment request; set through
     * setWebInfo before any button is used.
     */
    private WebInfo webInfo; // 网页详情
    /**
     * Built on the first share click and reused after that.
     */
    private ShareDialog shareDialog; // 分享弹窗
    /**
     * Read only when the share dialog is first built, so it must be set before the first share
     * click.
     */
    private FacebookListener facebookListener; // 脸书的监听

    private LinearLayout toolbarLayout; // 工具栏布局
    private ImageView ivAppreciate; // 点赞/取消点赞控件
    private ImageView ivCollect; // 添加到书桌/从书桌中移除控件
    /**
     * Toggled only by a successful like or unlike request; decides which of the two requests the
     * like button sends.
     */
    private boolean isAppreciate; // 是否点过赞
    /**
     * Set from the server's follow state and from successful add or remove requests; decides
     * whether the collect button adds or removes.
     */
    private boolean isCollect; // 是否在书桌里
    /**
     * Text of the last count worked out locally after a like or unlike.
     */
    private String appreciateCount; // 赞个数
    private TextView tvAppreciateCount; // 点赞数量

    private FrameLayout inputLayout; // 输入布局
    private ImageView ivImage; // 要上传的图片
    private ImageView ivImageDelete;
    /**
     * Null means no image is attached; comment() then sends an empty fileUrl.
     */
    private UploadFileResult fileResult; // 上传文件后返回的数据
    private EditText etContent; // 评论内容

    public CommentView(Context context) {
        super(context);
        init();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setFacebookListener(FacebookListener listener) {
        facebookListener = listener;
    }

    public void setWebInfo(WebInfo webInfo) {
        this.webInfo = webInfo;
        // The page is stored even when its id is empty, but no follow state is fetched then.
        if (TextUtils.isEmpty(webInfo.getId())) return;
        if (AccountUtils.isLogin()) {
            CommentApiSubscribe.getInstance().getFollowState(webInfo.getId(), new DefaultObserver<FollowStateInfo>() {
                @Override
                protected void onSuccess(FollowStateInfo stateInfo) {
                    // Keeps the flag and the icon in step with the server, so the next collect
                    // click sends the matching request.
                    isCollect = stateInfo.isFlag();
                    if (ivCollect == null) return;
                    if (isCollect) {
                        ivCollect.setImageResource(R.mipmap.ic_comment_collect_focused);
                    } else {
                        ivCollect.setImageResource(R.mipmap.ic_comment_collect);
                    }
                }

                @Override
                protected void onError(int code, String msg) {
                    showToast(msg);
                }

                @Override
                protected void onFinish() {
                }
            });
        }
    }

    private void init() {
        // Inflates into this view itself, so every findViewById below searches the inflated
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_comment_view, this);

        ivAppreciate = findViewById(R.id.comment_appreciate);
        ivCollect = findViewById(R.id.comment_collect);
        toolbarLayout = findViewById(R.id.comment_view_toolbar_layout);
        inputLayout = findViewById(R.id.comment_view_input_layout);
        etContent = findViewById(R.id.comment_input_content);
        tvAppreciateCount = findViewById(R.id.comment_appreciate_count);
        ivImage = findViewById(R.id.comment_image);
        ivImageDelete = findViewById(R.id.comment_image_delete);

        findViewById(R.id.comment_input).setOnClickListener(this); // 评论
        findViewById(R.id.comment_cancel).setOnClickListener(this); // 取消评论
        findViewById(R.id.comment_appreciate).setOnClickListener(this); // 点赞和取消点赞
        ivCollect.setOnClickListener(this); // 是否添加到书桌
        ivImage.setOnClickListener(this); // 选择或修改图片
        ivImageDelete.setOnClickListener(this); // 删除图片
        findViewById(R.id.comment_share).setOnClickListener(this); // 分享
        findViewById(R.id.comment_confirm).setOnClickListener(this); // 评论提交
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment_share) { // 分享
            // Built lazily: the listener passed in is the one set at this moment, and a later
            // setFacebookListener call does not reach an existing dialog.
            if (shareDialog == null) {
                shareDialog = new ShareDialog((BrowseWebActivity) getContext(), webInfo).setFacebookListener(facebookListener);
            }
            shareDialog.show();
        } else if (v.getId() == R.id.comment_image) { // 选择或修改图片
            // Hides the keyboard first so it does not cover the picker or the permission prompt.
            KeyboardUtils.hideSoftInput(v);
            // The picker opens only once storage permission is held, either right away or after a
            // granted request; a refusal shows a toast and opens nothing.
            if (!PermissionUtils.isGranted(Manifest.permission_group.STORAGE)) { // 请求存储权限
                PermissionUtils.permission(Manifest.permission_group.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        openMatisse();
                    }

                    @Override
                    public void onDenied() {
                        showToast(getContext().getString(R.string.request_permission_denied));
                    }
                }).request();
            } else {
                openMatisse();
            }
        } else if (v.getId() == R.id.comment_image_delete) {
            // Removal happens only after the user confirms; clearing fileResult means the next
            // comment is sent without an image.
            new PublicityDialog(getContext()).setContent(getContext().getString(R.string.delete_picture)).setListener(() -> {
                ivImage.setImageResource(0);
                ivImageDelete.setVisibility(GONE);
                fileResult = null;
            }).show();
        } else {
            // The remaining buttons are handled only when the host is a BrowseWebActivity, and
            // only inside the callback that its autoLogin reports to; with any other host they do
            // nothing.
            if (getContext() instanceof BrowseWebActivity) {
                ((BrowseWebActivity) getContext()).autoLogin(isLogin -> {
                    if (isLogin) {
                        setWebInfo(webInfo);
                    } else {
                        if (v.getId() == R.id.comment_input) { // 评论
                            inputLayout.setVisibility(VISIBLE);
                            toolbarLayout.setVisibility(GONE);
                            KeyboardUtils.showSoftInput(etContent);
                        } else if (v.getId() == R.id.comment_cancel) { // 取消评论
                            KeyboardUtils.hideSoftInput(v);
                            inputLayout.setVisibility(GONE);
                            toolbarLayout.setVisibility(VISIBLE);
                        } else if (v.getId() == R.id.comment_appreciate) { // 点赞和取消点赞
                            if (isAppreciate) {
                                cancelPraise();
                            } else {
                                praiseNews();
                            }
                        } else if (v.getId() == R.id.comment_collect) { // 是否添加到书桌
                            if (isCollect) {
                                cancelFollow();
                            } else {
                                follow();
                            }
                        } else if (v.getId() == R.id.comment_confirm) { // 评论提交
                            comment();
                        }
                    }
                });
            }
        }
    }

    // 评论提交
    private void comment() {
        // Trimmed first, so a comment of only spaces counts as empty and shows a prompt instead of
        // being sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getContext().getString(R.string.input_think_speak));
        } else {
            // Sent as a JSON object through getBody, for example
            // {"content":"hi","fileUrl":"","replyId":"","sourceId":"<page id>"} when no image is
            // attached.
            Map<String, Object> map = new HashMap<>();
            map.put("content", content);
            map.put("fileUrl", fileResult == null ? "" : fileResult.getUrl());
            map.put("replyId", "");
            map.put("sourceId", webInfo.getId());
            CommentApiSubscribe.getInstance().commentNews(getBody(map), new DefaultObserver<BaseResponse<Object>>() {
                @Override
                protected void onSuccess(BaseResponse<Object> baseResponse) {
                    // A sent image is cleared so it is not attached to the next comment.
                    if (fileResult != null) {
                        ivImage.setImageResource(0);
                        ivImageDelete.setVisibility(GONE);
                        fileResult = null;
                    }
                    // The server's message is shown when it has one; otherwise a local success
                    // text is used.
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        showToast(baseResponse.getMessage());
                    } else {
                        showToast(getContext().getString(R.string.comment_success));
                    }
                    // Closes the input panel and shows the toolbar again, the same way as the
                    // cancel button.
                    KeyboardUtils.hideSoftInput(etContent);
                    inputLayout.setVisibility(GONE);
                    toolbarLayout.setVisibility(VISIBLE);
                }

                @Override
                protected void onError(int code, String msg) {
                    showToast(msg);
                }

                @Override
                protected void onFinish() {
                }
            });
        }
    }

    // 添加到书桌
    private void follow() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", webInfo.getId());
        // Uses the same type string that cancelFollow sends, so an add and a remove act on the
        // same kind of entry.
        map.put("followType", "COLLECTION");
        CommentApiSubscribe.getInstance().follow(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Flag and icon change only after the server accepts, so a failed request leaves
                // the button as it was.
                isCollect = true;
                ivCollect.setImageResource(R.mipmap.ic_comment_collect_focused);
                showToast(getContext().getString(R.string.collect_success));
            }

            @Override
            protected void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    // 点赞
    private void praiseNews() {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", webInfo.getId());
        CommentApiSubscribe.getInstance().praiseNews(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                showToast(getContext().getString(R.string.praise_success));
                isAppreciate = true;
                // Counts on from the shown count, where no count shown is 0. If it is not a number,
                // the exception is caught and only the flag and icon change. Example: "4" becomes
                // "5". A result of "0" hides the counter.
                try {
                    String shownCount = tvAppreciateCount.getText().toString();
                    int count = TextUtils.isEmpty(shownCount) ? 0 : Integer.parseInt(shownCount);
                    appreciateCount = String.valueOf(++count);
                    tvAppreciateCount.setVisibility("0".equals(appreciateCount) ? GONE : VISIBLE);
                    tvAppreciateCount.setText(String.format("%s", appreciateCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivAppreciate.setImageResource(R.mipmap.ic_comment_appreciate_focused);
            }

            @Override
            protected void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    // 取消点赞
    private void cancelPraise() {
        CommentApiSubscribe.getInstance().cancelPraise(webInfo.getId(), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                showToast(getContext().getString(R.string.praise_cancel));
                isAppreciate = false;
                // Counts down from the shown count. Example: "3" becomes "2", and "1" becomes "0",
                // which hides the counter. Text that is not a number is caught and only the flag
                // and icon change.
                try {
                    String shownCount = tvAppreciateCount.getText().toString();
                    int count = TextUtils.isEmpty(shownCount) ? 0 : Integer.parseInt(shownCount);
                    appreciateCount = String.valueOf(--count);
                    tvAppreciateCount.setVisibility("0".equals(appreciateCount) ? GONE : VISIBLE);
                    tvAppreciateCount.setText(String.format("%s", appreciateCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivAppreciate.setImageResource(R.mipmap.ic_comment_appreciate);
            }

            @Override
            protected void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    // 获取request body
    private RequestBody getBody(Map<String, Object> map) {
        // Serialises the map with Gson and sends it as a UTF-8 JSON body; every POST in this class
        // builds its body here.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    // 从书桌中移除
    private void cancelFollow() {
        CommentApiSubscribe.getInstance().cancelFollow(webInfo.getId(), "COLLECTION", new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                isCollect = false;
                ivCollect.setImageResource(R.mipmap.ic_comment_collect);
                showToast(getContext().getString(R.string.collect_cancel));
            }

            @Override
            protected void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void openMatisse() {
        // Opens the gallery for one image, with no camera and no cropping. The result comes back
        // to the activity under RequestCode.IMAGE, so the activity must pass it to
        // onActivityResult here.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .forResult(RequestCode.IMAGE);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.IMAGE) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result == null) return;
                // Only the first item is used, which matches the single-selection mode set in
                // openMatisse.
                if (!result.isEmpty()) {
                    LocalMedia localMedia = result.get(0);
                    // A non-empty crop path is preferred; cropping is off in openMatisse, so the
                    // original path is the usual case.
                    if (localMedia.isCut()) {
                        if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                            uploadFile(localMedia.getCutPath());
                        } else {
                            uploadFile(localMedia.getPath());
                        }
                    } else {
                        uploadFile(localMedia.getPath());
                    }
                }
            }
        }
    }

    // 上传图片
    private void uploadFile(String path) {
        // Uploads only with a BrowseWebActivity host, whose loading dialog is shown here and
        // hidden in onFinish.
        if (getContext() instanceof BrowseWebActivity) {
            BrowseWebActivity activity = (BrowseWebActivity) getContext();
            activity.showLoadDialog();
            HuaLongXinFileApiSubscribe.getInstance().uploadFile(path, new DefaultObserver<UploadFileResult>() {
                @Override
                protected void onSuccess(UploadFileResult fileResult) {
                    // Stores the server result, whose URL is later sent as fileUrl, and shows the
                    // uploaded image from that URL rather than from the local file.
                    CommentView.this.fileResult = fileResult;
                    GlideUtils.getInstance().loadImage(getContext(), fileResult.getUrl(), ivImage);
                    ivImageDelete.setVisibility(VISIBLE);
                }

                @Override
                protected void onError(int code, String msg) {
                    // The host activity handles the failure; the previous fileResult, if any, is
                    // kept.
                    activity.requestFailed(code, msg);
                }

                @Override
                protected void onFinish() {
                    activity.hideLoadDialog();
                }
            });
        }
    }

    public void onResume() {
        // Forwarded only while the dialog is showing.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.onResume();
        }
    }

    private void showToast(String msg) {
        // Messages are dropped when the host is not a BrowseWebActivity.
        if (getContext() instanceof BrowseWebActivity) {
            ((BrowseWebActivity) getContext()).showToast(msg);
        }
    }
}
