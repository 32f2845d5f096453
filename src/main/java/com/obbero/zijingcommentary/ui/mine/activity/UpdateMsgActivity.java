/*
 * Profile-editing screen. initView asks the presenter for the user's data, and getUserInfoSuccess
 * fills the avatar, name, sex and binding rows. It also records whether an email is bound and the
 * password state, which later taps use. Name and sex changes update their label at once and send
 * updateUserInfo with only the changed position filled, and a confirmed update posts event 1004.
 * The avatar path runs: permission request, camera or gallery, system crop activity, file-path
 * lookup, upload, and finally an updateUserInfo carrying the uploaded image.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.mine.ImageBean;
import com.obbero.zijingcommentary.model.mine.UserBean;
import com.obbero.zijingcommentary.ui.mine.contract.UpdateMsgContract;
import com.obbero.zijingcommentary.ui.mine.model.EventModel;
import com.obbero.zijingcommentary.ui.mine.model.UpdateMsgModel;
import com.obbero.zijingcommentary.ui.mine.presenter.UpdateMsgPresenter;
import com.obbero.zijingcommentary.util.DialogUtils;
import com.obbero.zijingcommentary.util.FileUriUtils;
import com.obbero.zijingcommentary.util.ImageLoader;
import com.obbero.zijingcommentary.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 修改资料
 */
public class UpdateMsgActivity extends BaseActivity<UpdateMsgPresenter, UpdateMsgModel> implements UpdateMsgContract.View {

    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_email_binding)
    RelativeLayout rlEmailBinding;
    @BindView(R.id.rl_wechat_binding)
    RelativeLayout rlWechatBinding;
    @BindView(R.id.rl_facebook_binding)
    RelativeLayout rlFacebookBinding;
    @BindView(R.id.rl_update_psw)
    RelativeLayout rlUpdatePsw;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_email_binding)
    TextView tvEmailBinding;
    @BindView(R.id.tv_wechat_binding)
    TextView tvWechatBinding;
    @BindView(R.id.tv_facebook_binding)
    TextView tvFacebookBinding;
    @BindView(R.id.tv_update_psw)
    TextView tvUpdatePsw;
    @BindView(R.id.iv_email_binding)
    ImageView ivEmailBinding;
    @BindView(R.id.iv_wechat_binding)
    ImageView ivWechatBinding;
    @BindView(R.id.iv_facebook_binding)
    ImageView ivFacebookBinding;

    /**
     * Each dialog field is replaced every time its show method runs. The dismiss handlers act on
     * the field, so they close the most recently shown dialog.
     */
    private Dialog nameDialog, sexDialog, imageDialog;
    /**
     * True only after user info reports an email (isHaveEmail() == 1); while true, tapping the
     * email row does nothing.
     */
    private boolean emailBound;
    /**
     * Copied from isHavePass() and handed unchanged to UpdatePswActivity. It stays 0 until user
     * info has loaded.
     */
    private int passwordState;
    /**
     * Target file for the camera capture: set in openCamera and read back when the TAKE result
     * arrives.
     */
    private File imageFile;
    public static final String IMAGE_FILE_NAME = "zjsp_photo.png";

    /**
     * openGallery and openCamera pass the literal codes 0 and 1, which equal PICK and TAKE here.
     * onActivityResult dispatches on these constants, so each pair must stay equal.
     */
    public static final int INTENT_REQUEST_CODE_PICK = 0;
    public static final int INTENT_REQUEST_CODE_TAKE = 1;
    public static final int INTENT_REQUEST_CODE_CUTTING = 2;
    /**
     * Where the crop activity is asked to write its output. onActivityResult reads the result from
     * this URI rather than from the returned intent.
     */
    private Uri cropUri;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_msg;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter.getUserInfo();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_header, R.id.rl_name, R.id.rl_sex, R.id.rl_email_binding, R.id.rl_update_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header:
                // The chooser dialog opens only from onGranted, so nothing is shown until the
                // camera and both storage permissions are granted. The value 1 is the request code
                // for this permission request.
                PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showImageSelectDialog();
                    }
                });
                break;
            case R.id.rl_name:
                showNameDialog();
                break;
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_email_binding:
                // Once an email is bound, the row stays tappable but opens nothing.
                if (!emailBound)
                    startActivity(BindingEmailActivity.class);
                break;
            case R.id.rl_update_psw:
                // Passes whatever passwordState holds, which is still 0 if user info has not come
                // back yet.
                UpdatePswActivity.startUpdatePswActivity(this, passwordState);
                break;
        }
    }

    public void showImageSelectDialog() {
        //加载布局
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_choose_img, null);
        TextView camaer = (TextView) dialogView.findViewById(R.id.choose_by_camera);
        TextView local = (TextView) dialogView.findViewById(R.id.choose_by_local);
        TextView cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        //设置监听
        camaer.setOnClickListener(v -> openCamera(v));
        local.setOnClickListener(v -> openGallery(v));
        cancel.setOnClickListener(v -> cancelImageSelect(v));
        //加入布局中
        imageDialog = DialogUtils.createBottomDialog(this, dialogView);
        imageDialog.show();
    }

    private void openCamera(View v) {
        // imageFile is assigned before the resolveActivity check, so it is non-null afterwards
        // even when no camera app exists.
        imageFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles ACTION_IMAGE_CAPTURE, nothing starts and the dialog is simply closed.
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUriForFile(context, imageFile));
            startActivityForResult(intent, 1);
        }
        imageDialog.dismiss();
    }

    private void openGallery(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0);
        imageDialog.dismiss();
    }

    private void cancelImageSelect(View v) {
        imageDialog.dismiss();
    }

    public void showNameDialog() {
        //加载布局
        View dialogView = getLayoutInflater().inflate(R.layout.window_edit, null);
        EditText editText = (EditText) dialogView.findViewById(R.id.et_name);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        //设置监听
        tvCancel.setOnClickListener(v -> dismissNameDialog(v));
        tvSure.setOnClickListener(v -> saveName(editText, v));
        //加入布局中
        nameDialog = DialogUtils.createCenterDialog(this, dialogView);
        nameDialog.show();
    }

    private void dismissNameDialog(View v) {
        nameDialog.dismiss();
    }

    /**
     * A name that is empty after trimming only closes the dialog. Otherwise the label shows the
     * text as typed while the presenter gets the trimmed value: " ab " displays with its spaces
     * but sends "ab".
     */
    private void saveName(EditText editText, View v) {
        String name = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(editText.getText());
            presenter.updateUserInfo(name, "", "", "", "", "");
        }
        nameDialog.dismiss();
    }

    /**
     * Uses the same three-option layout as the settings text-size picker. The current choice is
     * highlighted by comparing tvSex's text with each option's displayed string.
     */
    public void showSexDialog() {
        //加载布局
        View dialogView = getLayoutInflater().inflate(R.layout.window_three_vertical, null);
        //初始化view
        TextView tvSecrecy = (TextView) dialogView.findViewById(R.id.tv_one);
        TextView tvMale = (TextView) dialogView.findViewById(R.id.tv_two);
        TextView tvFemale = (TextView) dialogView.findViewById(R.id.tv_three);
        tvSecrecy.setText(getResources().getString(R.string.secrecy));
        tvMale.setText(getResources().getString(R.string.male));
        tvFemale.setText(getResources().getString(R.string.women));
        if (tvSex.getText().equals(tvSecrecy.getText())) {
            tvSecrecy.setTextColor(getResources().getColor(R.color.color_0093dd));
        } else if (tvSex.getText().equals(tvMale.getText())) {
            tvMale.setTextColor(getResources().getColor(R.color.color_0093dd));
        } else if (tvSex.getText().equals(tvFemale.getText())) {
            tvFemale.setTextColor(getResources().getColor(R.color.color_0093dd));
        }
        //设置监听
        tvSecrecy.setOnClickListener(v -> selectSexSecrecy(tvSecrecy, v));
        tvMale.setOnClickListener(v -> selectSexMale(tvMale, v));
        tvFemale.setOnClickListener(v -> selectSexFemale(tvFemale, v));
        //加入布局中
        sexDialog = DialogUtils.createCenterDialog(this, dialogView);
        sexDialog.show();
    }

    /**
     * In all three sex handlers the choice is sent as the displayed, localized string in the
     * second argument, with the other five left empty.
     */
    private void selectSexSecrecy(TextView tvSecrecy, View v) {
        tvSex.setText(tvSecrecy.getText());
        presenter.updateUserInfo("", tvSecrecy.getText().toString(), "", "", "", "");
        sexDialog.dismiss();
    }

    private void selectSexMale(TextView tvMale, View v) {
        tvSex.setText(tvMale.getText());
        presenter.updateUserInfo("", tvMale.getText().toString(), "", "", "", "");
        sexDialog.dismiss();
    }

    private void selectSexFemale(TextView tvFemale, View v) {
        tvSex.setText(tvFemale.getText());
        presenter.updateUserInfo("", tvFemale.getText().toString(), "", "", "", "");
        sexDialog.dismiss();
    }

    /**
     * Fills the screen from the server record. The sex label is overwritten only when the returned
     * sex is non-empty, so an empty value keeps the layout's text. Each isHave* flag counts only
     * when it equals 1. A bound row hides its indicator icon with INVISIBLE, which keeps the row's
     * layout space.
     */
    @Override
    public void getUserInfoSuccess(UserBean respond) {
        ImageLoader.loadAvatar(ivHeader, respond.getHeadImg());
        tvName.setText(respond.getName());
        if (!respond.getSex().isEmpty())
            tvSex.setText(respond.getSex());
        if (respond.isHaveEmail() == 1) {
            emailBound = true;
            tvEmailBinding.setText(respond.getEmail());
            ivEmailBinding.setVisibility(View.INVISIBLE);
        }
        if (respond.isHaveFacebook() == 1) {
            ivFacebookBinding.setVisibility(View.INVISIBLE);
        }
        if (respond.isHaveWeChat() == 1) {
            ivWechatBinding.setVisibility(View.INVISIBLE);
        }
        passwordState = respond.isHavePass();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch checks only for returned data, not resultCode. The camera branch
        // needs RESULT_OK and a capture file. The crop branch needs returned data but reads the
        // image from cropUri.
        if (requestCode == INTENT_REQUEST_CODE_PICK && data != null) {
            //调用图片剪辑方法
            startPhotoZoom(data.getData());
        } else if (requestCode == INTENT_REQUEST_CODE_TAKE && resultCode == RESULT_OK && imageFile != null) {
            // The camera output reaches the cropper through the same FileUriUtils URI that was
            // given to the camera as EXTRA_OUTPUT.
            startPhotoZoom(FileUriUtils.getUriForFile(context, imageFile));
        } else if (requestCode == INTENT_REQUEST_CODE_CUTTING && data != null) {
            //剪辑后得到的图片地址
            String path = getRealFilePath(cropUri);
            List<String> filePathList = new ArrayList<>();
            filePathList.add(path);
            // The path is uploaded as a one-element list, and uploadImageSuccess continues the
            // flow once the presenter reports the upload.
            presenter.uploadImgs("1", filePathList);
        }
    }

    /**
     * 裁剪图片的方法
     *
     * @param uri 开始裁剪的uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks the system crop activity for a square 300 by 300 JPEG written to cropUri. The
        // result comes back to onActivityResult under INTENT_REQUEST_CODE_CUTTING.
        Intent splicingIntent = new Intent("com.android.camera.action.CROP");
        splicingIntent.setDataAndType(uri, "image/*");
        FileUriUtils.grantUriPermission(this, splicingIntent, uri, true);
        splicingIntent.putExtra("crop", "true");
        splicingIntent.putExtra("scale", "true");
        // 输出是X方向的比例
        splicingIntent.putExtra("aspectX", 1);
        // 输出是Y方向的比例
        splicingIntent.putExtra("aspectY", 1);
        // 输出X的像素
        splicingIntent.putExtra("outputX", 300);
        // 输出Y的像素
        splicingIntent.putExtra("outputY", 300);
        // The output path is the same on every call, so a new crop writes over the previous
        // small.jpg.
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        splicingIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        splicingIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(splicingIntent, INTENT_REQUEST_CODE_CUTTING);
    }

    /**
     * Maps a URI to a filesystem path. Null input returns null, and a missing or file scheme
     * returns the URI's path. A content URI is queried for the MediaStore DATA column, and any
     * other scheme returns null. A content query with no rows or no DATA column also yields null.
     */
    public String getRealFilePath(final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String img_path = null;
        if (scheme == null)
            img_path = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            img_path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        img_path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return img_path;
    }

    /**
     * Runs on the main thread. Only message type 1003 triggers a reload of user info; any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventModel model) {
        if (model.getMessageType() == 1003)
            presenter.getUserInfo();
    }

    @Override
    public void updateUserInfoSuccess() {
        // Every successful profile update, whether of name, sex or avatar, posts event 1004 on the
        // default bus.
        EventBus.getDefault().post(new BaseEvent(1004));
    }

    /**
     * The new avatar is shown from getImgUrl() at once. The profile update then sends getImgUrl2()
     * in the third argument, the position used for the image.
     */
    @Override
    public void uploadImageSuccess(ImageBean respond) {
        ImageLoader.loadAvatar(ivHeader, respond.getImgUrl());
        presenter.updateUserInfo("", "", respond.getImgUrl2(), "", "", "");
    }
}
