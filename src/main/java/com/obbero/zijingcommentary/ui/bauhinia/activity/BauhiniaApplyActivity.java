/*
 * Collects a Bauhinia entry application, for an individual or an institution, across three input
 * views, then validates them, uploads their files and sends one request map to the presenter. The
 * basic view is always used. The institution view is used only when the intent asks for an
 * institution application. The operator view stays hidden until the presenter accepts an
 * invitation code through checkInvitationCode, and from then on it is included in validation,
 * upload and the request. Image picks that the views ask for pass through a storage permission
 * check and the gallery picker, and they come back in onActivityResult keyed by request code.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity;

import android.content.Intent;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.PermissionUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.BrowserImageData;
import com.obbero.zijingcommentary.bean.BrowserImageInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.ui.bauhinia.bean.EssentialInfo;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaInstitutionInfo;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaOperatorInfo;
import com.obbero.zijingcommentary.config.WebConfig;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.mvp.bauhinia.presenter.BauhiniaApplyPresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaApplyView;
import com.obbero.zijingcommentary.ui.other.activity.BrowserImageActivity;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.obbero.zijingcommentary.widget.exhibition.listener.EssentialInfoViewListener;
import com.obbero.zijingcommentary.widget.exhibition.listener.InstitutionInfoViewListener;
import com.obbero.zijingcommentary.widget.exhibition.listener.OperatorInfoViewListener;
import com.obbero.zijingcommentary.widget.input.combo.InputEssentialInfoView;
import com.obbero.zijingcommentary.widget.input.combo.InputInstitutionInfoView;
import com.obbero.zijingcommentary.widget.input.combo.InputOperatorInfoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 紫荆花申请界面
 */
public class BauhiniaApplyActivity
        extends BaseMvpActivity<BauhiniaApplyView, BauhiniaApplyPresenter>
        implements BauhiniaApplyView {

    //申请方式----true.机构  false.个人
    private boolean applyWay;
    //邀请码
    private String invitationCode;
    //整体布局滑动控件
    private NestedScrollView scrollView;
    //整体布局滑动控件的Y坐标
    private int nestedScrollViewTop;
    //基础信息输入
    private InputEssentialInfoView basicView;
    //机构信息输入
    private InputInstitutionInfoView institutionView;
    //运营人信息输入
    private InputOperatorInfoView operatorView;
    //阅读协议
    private CheckBox cbAgreement;

    /**
     * Starts as "" rather than null, so the notEmpty check in initWidget sees an empty code when
     * the intent carries none.
     */
    public BauhiniaApplyActivity() {
        this.invitationCode = "";
    }

    @Override
    protected BauhiniaApplyPresenter createPresenter() {
        return new BauhiniaApplyPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bauhinia_apply;
    }

    @Override
    protected void init() {
        // A missing extra falls back to false, which means an individual application.
        this.applyWay = this.getIntent()
                .getBooleanExtra("bauhinia_apply_way", false);
        // The field is replaced only when the extra exists and is non-empty, so it keeps its ""
        // default otherwise.
        if (this.getIntent()
                .hasExtra("intent_key_id") && notEmpty(
                this.getIntent()
                        .getStringExtra("intent_key_id"))) {
            this.invitationCode = this.getIntent()
                    .getStringExtra("intent_key_id");
        }
    }

    @Override
    protected void initWidget() {
        ((TopBarView) this.findViewById(R.id.bauhinia_apply_top_bar)).getTvTitle()
                .setText(this.applyWay ? R.string.bauhinia_apply_institution : R.string.bauhinia_apply_individual);

        //滑动父布局
        this.scrollView = this.findViewById(R.id.bauhinia_apply_scroll);
        //基础信息输入
        this.basicView = this.findViewById(R.id.bauhinia_apply_basic);
        //机构信息输入
        this.institutionView = this.findViewById(R.id.bauhinia_apply_institution);
        //运营人信息输入
        this.operatorView = this.findViewById(R.id.bauhinia_apply_operator);

        //基础信息输入相关监听
        this.basicView.setInfoViewListener(this.essentialInfoViewListener);
        //机构信息输入相关监听
        this.institutionView.setEssentialInfoViewListener(this.institutionInfoViewListener);
        //运营人信息输入相关监听
        this.operatorView.setOperatorInfoViewListener(this.operatorInfoViewListener);

        // The operator section always starts hidden. The checkInvitationCode callback is the only
        // place that shows it, so an unverified code never adds operator fields.
        this.institutionView.setVisibility(this.applyWay ? View.VISIBLE : View.GONE);
        this.operatorView.setVisibility(View.GONE);

        //阅读协议
        this.cbAgreement = this.findViewById(R.id.bauhinia_apply_agreement);

        //提交
        this.findViewById(R.id.bauhinia_apply_submit)
                .setOnClickListener(v -> this.onClickSubmit());

        //点击非输入区域,取消输入邀请码的焦点
        this.findViewById(R.id.bauhinia_apply_scroll_layout)
                .setOnClickListener(v -> this.basicView.clearInvitationCodeFocus());

        //输入邀请码失去焦点时
        this.basicView.addOnFocusChangeListener(invitationCode -> {
            // A blank code is not sent to the presenter. An operator section that is already
            // visible stays visible.
            if (notEmpty(invitationCode)) {
                this.getPresenter()
                        .checkInvitationCode(invitationCode);
            }
        });

        //查看紫荆花协议
        this.findViewById(R.id.bauhinia_apply_protocol)
                .setOnClickListener(v -> BrowseWebHelper.from(this.mContext)
                        .setTitle(this.getString(R.string.setting_bauhinia_protocol))
                        .setUrl(WebConfig.get().bauhiniaProtocol())
                        .denyShare()
                        .start());

        // An invitation code passed in the intent is written into the field and checked straight
        // away. This runs after the views are bound, because the callback reads operatorView.
        if (this.notEmpty(this.invitationCode)) {
            this.basicView.setInvitationCode(this.invitationCode);
            this.getPresenter()
                    .checkInvitationCode(this.invitationCode);
        }
    }

    /**
     * 提交
     */
    private void onClickSubmit() {
        //基础信息是否填写完整
        if (!this.basicView.checkMustData()) {
            // Sections are checked in page order: basic, then institution if it applies, then
            // operator if visible, then the agreement. The first failing section's screen Y is
            // handed to scrollByDistance and submission stops, so later sections are not checked
            // until earlier ones pass.
            final int[] location = new int[2];
            this.basicView.getLocationOnScreen(location);
            this.scrollByDistance(location[1]);
            return;
        }

        // The institution section is checked only for institution applications, because it is
        // hidden otherwise.
        if (this.applyWay && !this.institutionView.checkMustData()) {
            final int[] location = new int[2];
            this.institutionView.getLocationOnScreen(location);
            this.scrollByDistance(location[1]);
            return;
        }

        // Visibility here means the presenter has accepted an invitation code.
        if (this.operatorView.getVisibility() == View.VISIBLE && !this.operatorView.checkMustData()) {
            final int[] location = new int[2];
            this.operatorView.getLocationOnScreen(location);
            this.scrollByDistance(location[1]);
            return;
        }

        //是否阅读协议
        if (!this.cbAgreement.isChecked()) {
            // An unchecked agreement shows a toast and scrolls to the checkbox.
            this.showToast(this.getString(R.string.check_agreement_protocol));
            final int[] location = new int[2];
            this.cbAgreement.getLocationOnScreen(location);
            this.scrollByDistance(location[1]);
            return;
        }

        // Uploads run one after another through callbacks: basic files, then institution files if
        // applying as an institution, then the operator ID card if that section is visible, and
        // finally request(). The detail label of the loading dialog is changed as each stage
        // starts.
        this.showLoadDialog(this.getString(R.string.bauhinia_base_info));
        //上传基础文件
        this.basicView.uploadBasicFile(() -> {
            if (this.applyWay) {
                this.dialog.updateDetailLabel(this.getString(R.string.bauhinia_apply_institution_info));
                //上传机构文件
                this.institutionView.uploadInstitutionFile(() -> {
                    if (this.operatorView.getVisibility() == View.VISIBLE) {
                        this.operatorView.uploadIdCard(() -> this.request());
                    } else {
                        this.request();
                    }
                });
            } else {
                if (this.operatorView.getVisibility() == View.VISIBLE) {
                    this.dialog.updateDetailLabel(this.getString(R.string.bauhinia_operator_info));
                    this.operatorView.uploadIdCard(() -> this.request());
                } else {
                    this.request();
                }
            }
        });
    }

    private void request() {
        // Clears the stage label before the request is sent, since all uploads are done by now.
        this.dialog.updateDetailLabel("");
        final EssentialInfo essentialInfo = this.basicView.getEssentialInfo();

        final Map<String, Object> map = new HashMap<>();
        //个性化账号
        map.put("personalizedAccount", essentialInfo.getAccountName());
        // The account type follows applyWay: "MECHANISM" for an institution and "PERSONAL" for an
        // individual.
        map.put("accountType", this.applyWay ? "MECHANISM" : "PERSONAL");
        //昵称
        map.put("accountName", essentialInfo.getName());
        //账号简介
        map.put("introduceInfo", essentialInfo.getRecommend());
        //头像
        map.put("headPicture", essentialInfo.getAvatar());
        //账号认证简介
        map.put("authenticationInfo", essentialInfo.getIdentificationInfo());
        //履历
        map.put("resumeInfo", essentialInfo.getAntecedents());
        //资质证明图
        map.put("certificationMaterialPictures", essentialInfo.getDataCertify());
        //邀请码
        map.put("invitationCode", essentialInfo.getInvitationCode());

        // Institution keys are added only for institution applications, so an individual request
        // has no organization fields.
        if (this.applyWay) {
            final BauhiniaInstitutionInfo institutionInfo = this.institutionView.getInstitutionInfo();
            //机构名称
            map.put("organizationName", institutionInfo.getName());
            //机构代码
            map.put("organizationCode", institutionInfo.getCode());
            //法定代表人
            map.put("legalRepresentative", institutionInfo.getRepresentative());
            //营业执照
            map.put("businessLicensePicture", institutionInfo.getBusinessLicence());
            //授权协议
            map.put("protocolPicture", institutionInfo.getProtocol());
        }

        // Operator keys are present only after a successful invitation code check, because the
        // same visibility test gates them.
        if (this.operatorView.getVisibility() == View.VISIBLE) {
            final BauhiniaOperatorInfo operatorInfo = this.operatorView.getOperatorInfo();
            //姓名
            map.put("identityCardName", operatorInfo.getIdCardName());
            //身份证号码
            map.put("identityCardCode", operatorInfo.getIdCardNumber());
            //身份证
            map.put("identityCardPictures", operatorInfo.getIdCard());
            //电话
            map.put("contactNumber", operatorInfo.getTelephone());
            //邮箱
            map.put("email", operatorInfo.getEmail());
        }

        // The presenter answers through entryBauhiniaPlatform when the request succeeds.
        this.getPresenter()
                .entryBauhiniaPlatform(map);
    }

    /**
     * 滚动到指定坐标处
     *
     * @param verticalDistance 滚动到的Y坐标
     */
    public void scrollByDistance(final int verticalDistance) {
        // Measures the scroll view's top on screen once and caches it, using 0 to mean "not
        // measured yet". For example, a target at screen Y 900 with the scroll view top at 200
        // gives 700, so the content moves up by 700 px and the target lands at the top of the
        // scroll view.
        if (this.nestedScrollViewTop == 0) {
            final int[] location = new int[2];
            this.scrollView.getLocationOnScreen(location);
            this.nestedScrollViewTop = location[1];
        }
        final int result = verticalDistance - this.nestedScrollViewTop;

        // The same offset is passed to both fling and smoothScrollBy.
        this.scrollView.fling(result);
        this.scrollView.smoothScrollBy(0, result);
    }

    private void applyGalleryPermission(final int maxSelectNum, final int requestCode) {
        // If the storage group is already granted, the gallery opens at once. Otherwise the
        // gallery opens only after the user grants it, and a denial shows a toast.
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // 图片选择
                            BauhiniaApplyActivity.this.openGallery(maxSelectNum, requestCode);
                        }

                        @Override
                        public void onDenied() {
                            BauhiniaApplyActivity.this.showToast(BauhiniaApplyActivity.this.getString(R.string.request_permission_denied));
                        }
                    })
                    .request();
        } else {
            // 图片选择
            BauhiniaApplyActivity.this.openGallery(maxSelectNum, requestCode);
        }
    }

    private void openGallery(final int maxSelectNum, final int requestCode) {
        // Shows an image-only picker in a 3-column grid with the camera turned off. The selection
        // is returned to onActivityResult under requestCode.
        PictureSelector.create(this.mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .maxSelectNum(maxSelectNum)
                //1.单选  2.多选
                .selectionMode(maxSelectNum < 2 ? 1 : 2)
                .isCamera(false)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not OK, such as a cancelled picker, are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Each request code sends the picked paths to the view that asked for them. Single-image
        // targets take only the first item, while qualification proofs and the business licence
        // receive every path.
        switch (requestCode) {
            //头像
            case RequestCode.IMAGE:
                // A null or empty selection list changes nothing.
                if (PictureSelector.obtainMultipleResult(data) != null) {
                    final List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && !list.isEmpty()) {
                        this.basicView.loadAvatar(list.get(0)
                                .getPath());
                    }
                }
                break;

            //资质证明
            case RequestCode.IMAGE_DATA_CERTIFY:
                if (PictureSelector.obtainMultipleResult(data) != null) {
                    final List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && !list.isEmpty()) {
                        final List<String> imageList = new ArrayList<>();
                        for (final LocalMedia localMedia : list) {
                            imageList.add(localMedia.getPath());
                        }
                        this.basicView.loadDataCertify(imageList);
                    }
                }
                break;

            //营业执照
            case RequestCode.INSTITUTION_BUSINESS_LICENCE_IMAGE:
                if (PictureSelector.obtainMultipleResult(data) != null) {
                    final List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && !list.isEmpty()) {
                        final List<String> imageList = new ArrayList<>();
                        for (final LocalMedia localMedia : list) {
                            imageList.add(localMedia.getPath());
                        }
                        this.institutionView.loadSingleDataCertifyList(imageList);
                    }
                }
                break;

            //授权协议
            case RequestCode.INSTITUTION_PROTOCOL_IMAGE:
                if (PictureSelector.obtainMultipleResult(data) != null) {
                    final List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && !list.isEmpty()) {
                        this.institutionView.loadProtocol(list.get(0)
                                .getPath());
                    }
                }
                break;

            //运营人头像
            case RequestCode.OPERATOR_AVATAR_IMAGE:
                if (PictureSelector.obtainMultipleResult(data) != null) {
                    final List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && !list.isEmpty()) {
                        this.operatorView.loadAvatarImage(list.get(0)
                                .getPath());
                    }
                }
                break;

            //徽标
            case RequestCode.OPERATOR_EMBLEM_IMAGE:
                if (PictureSelector.obtainMultipleResult(data) != null) {
                    final List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && !list.isEmpty()) {
                        this.operatorView.loadEmblemImage(list.get(0)
                                .getPath());
                    }
                }
                break;
        }
    }

    //基础信息输入相关监听
    private final EssentialInfoViewListener essentialInfoViewListener = new EssentialInfoViewListener() {

        //点击头像
        @Override
        public void clickAvatar() {
            // The avatar is a single image.
            BauhiniaApplyActivity.this.applyGalleryPermission(1, RequestCode.IMAGE);
        }

        //浏览图片
        @Override
        public void browseImage(final int pager, final List<String> imageList) {
            //跳转浏览图片界面
            final List<BrowserImageInfo> list = new ArrayList<>();
            // Each path is wrapped for the image browser, and pager is passed along with the list,
            // as the starting page.
            for (final String path : imageList) {
                list.add(new BrowserImageInfo(path));
            }
            final Intent intent = new Intent(BauhiniaApplyActivity.this.mContext, BrowserImageActivity.class);
            intent.putExtra("intent_key_browser_image", new BrowserImageData(pager, list));
            BauhiniaApplyActivity.this.startActivity(intent);
        }

        //点击资质证明
        @Override
        public void clickDataCertify() {
            //最多可选图片数量
            final int maxSelectNum = 9 - BauhiniaApplyActivity.this.basicView.getDataCertifyCount();
            BauhiniaApplyActivity.this.applyGalleryPermission(maxSelectNum, RequestCode.IMAGE_DATA_CERTIFY);
        }
    };

    //机构信息输入相关监听
    private final InstitutionInfoViewListener institutionInfoViewListener = new InstitutionInfoViewListener() {
        //点击营业执照
        @Override
        public void onClickBusinessLicence() {
            // The licence is picked as one image, but onActivityResult passes it on as a list.
            BauhiniaApplyActivity.this.applyGalleryPermission(1, RequestCode.INSTITUTION_BUSINESS_LICENCE_IMAGE);
        }

        //点击授权协议
        @Override
        public void onClickProtocol() {
            // The authorization protocol is a single image.
            BauhiniaApplyActivity.this.applyGalleryPermission(1, RequestCode.INSTITUTION_PROTOCOL_IMAGE);
        }

        //浏览图片
        @Override
        public void browseImage(final int pager, final List<String> imageList) {
            //跳转浏览图片界面
            final List<BrowserImageInfo> list = new ArrayList<>();
            for (final String path : imageList) {
                list.add(new BrowserImageInfo(path));
            }
            final Intent intent = new Intent(BauhiniaApplyActivity.this.mContext, BrowserImageActivity.class);
            intent.putExtra("intent_key_browser_image", new BrowserImageData(pager, list));
            BauhiniaApplyActivity.this.startActivity(intent);
        }
    };

    //运营人信息输入相关监听
    private final OperatorInfoViewListener operatorInfoViewListener = new OperatorInfoViewListener() {

        //点击头像图片
        @Override
        public void onClickAvatarImage() {
            // The operator avatar is a single image.
            BauhiniaApplyActivity.this.applyGalleryPermission(1, RequestCode.OPERATOR_AVATAR_IMAGE);
        }

        //点击徽标图片
        @Override
        public void onClickEmblemImage() {
            // The operator emblem is a single image.
            BauhiniaApplyActivity.this.applyGalleryPermission(1, RequestCode.OPERATOR_EMBLEM_IMAGE);
        }

        //浏览证件照图
        @Override
        public void browseImage(final int type, final List<String> imageList) {
            // Builds the same browser intent as the other listeners, with type in the first
            // position of BrowserImageData.
            final List<BrowserImageInfo> list = new ArrayList<>();
            for (final String path : imageList) {
                list.add(new BrowserImageInfo(path));
            }
            final Intent intent = new Intent(BauhiniaApplyActivity.this.mContext, BrowserImageActivity.class);
            intent.putExtra("intent_key_browser_image", new BrowserImageData(type, list));
            BauhiniaApplyActivity.this.startActivity(intent);
        }
    };

    /**
     * 申请入驻紫荆花平台
     *
     * @param in Object
     */
    @Override
    public void entryBauhiniaPlatform(final Object in) {
        // Called after a successful submission. It reports RESULT_OK to the caller and closes this
        // screen.
        this.setResult(RESULT_OK);
        this.onBackPressed();
    }

    /**
     * 检查邀请码
     *
     * @param in Object
     */
    @Override
    public void checkInvitationCode(final Object in) {
        // Called when the presenter accepts the invitation code. It reveals the operator section
        // and pre-fills its telephone from the locally stored user record.
        this.operatorView.setVisibility(View.VISIBLE);
        this.operatorView.setTelephone(UserInfoDML.getInstance()
                .querySingleFieldEntity()
                .getTelephone());
    }

}
