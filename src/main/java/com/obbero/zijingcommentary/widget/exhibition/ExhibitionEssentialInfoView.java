/*
 * A LinearLayout shows a person's profile as it was originally and as it was edited, side by side,
 * from one BauhiniaMyInformationResult. The constructor inflates the layout and wires its views
 * and click handlers first. updateView then stores the result and fills the original fields. It
 * reveals an edited row only when the edited value is non-empty and differs from the original.
 * Tapping either avatar or any certification picture opens BrowserImageActivity. The avatar
 * handlers read the stored result at tap time, so they do nothing until updateView has run.
 */
package com.obbero.zijingcommentary.widget.exhibition;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.BrowserImageData;
import com.obbero.zijingcommentary.bean.BrowserImageInfo;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.ui.other.activity.BrowserImageActivity;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.input.InfoDataCertifyAdapter;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewChildListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description 展览详情也 个人资料View
 */

public class ExhibitionEssentialInfoView extends LinearLayout {

    /**
     * Original and edited values are held in pairs of views: the old* views take the original
     * value, and the matching new* view shows the edit.
     */
    private TextView oldAccountName;
    private TextView newAccountName;
    private TextView oldName;
    private TextView newName;
    private TextView oldIntroduce;
    private TextView newIntroduce;

    private ImageView oldHeadImage;

    /**
     * Shown together with newHeadImage, only when an edited avatar is present.
     */
    private TextView headImageChange;
    private ImageView newHeadImage;

    private TextView oldAuthentication;
    private TextView newAuthentication;

    private TextView antecedents;
    private TextView newAntecedents;

    /**
     * Backs dataCertifyAdapter, which holds this same list, so the list is changed in place and
     * the adapter notified rather than being replaced.
     */
    private final List<String> dataCertifyList = new ArrayList<>();
    private InfoDataCertifyAdapter dataCertifyAdapter;

    private LinearLayout newDataCertifyLayout;

    /**
     * Backs newDataCertifyAdapter in the same way. It is filled only when the edited certification
     * pictures are shown.
     */
    private final List<String> newDataCertifyList = new ArrayList<>();
    private InfoDataCertifyAdapter newDataCertifyAdapter;

    private TextView invitationCode;

    /**
     * Stays null until updateView is first called, which is why both avatar click handlers check
     * it.
     */
    private BauhiniaMyInformationResult result;

    /**
     * The layout must be inflated before initWidget, because every findViewById there looks up a
     * child of that layout.
     */
    public ExhibitionEssentialInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_exhibition_essential_info, this);
        initWidget();
    }

    private void initWidget() {
        oldAccountName = (TextView) findViewById(R.id.exhibition_essential_info_old_account_name);
        newAccountName = (TextView) findViewById(R.id.exhibition_essential_info_new_account_name);

        oldName = (TextView) findViewById(R.id.exhibition_essential_info_old_name);
        newName = (TextView) findViewById(R.id.exhibition_essential_info_new_name);

        oldIntroduce = (TextView) findViewById(R.id.exhibition_essential_info_old_introduce);
        newIntroduce = (TextView) findViewById(R.id.exhibition_essential_info_new_introduce);

        oldHeadImage = (ImageView) findViewById(R.id.exhibition_essential_info_old_head_image);
        newHeadImage = (ImageView) findViewById(R.id.exhibition_essential_info_new_head_image);
        headImageChange = (TextView) findViewById(R.id.exhibition_essential_info_head_image_change);

        oldAuthentication = (TextView) findViewById(R.id.exhibition_essential_info_old_authentication);
        newAuthentication = (TextView) findViewById(R.id.exhibition_essential_info_new_authentication);

        antecedents = (TextView) findViewById(R.id.exhibition_essential_info_antecedents);
        newAntecedents = (TextView) findViewById(R.id.exhibition_essential_info_new_antecedents);

        RecyclerView dataCertify = (RecyclerView) findViewById(R.id.exhibition_essential_info_data_certify);
        // Three columns, so for example seven certification pictures fill three rows (3 + 3 + 1).
        dataCertify.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dataCertify.setAdapter(dataCertifyAdapter = new InfoDataCertifyAdapter(dataCertifyList));
        // With delete hidden, the grid only displays pictures. Its empty deleteDataCertify
        // callback means a delete tap would have no effect.
        dataCertifyAdapter.setShowDelete(false);

        newDataCertifyLayout = (LinearLayout) findViewById(R.id.exhibition_essential_info_new_data_certify_layout);

        RecyclerView newDataCertify = (RecyclerView) findViewById(R.id.exhibition_essential_info_new_data_certify);
        newDataCertify.setLayoutManager(new GridLayoutManager(getContext(), 3));
        newDataCertify.setAdapter(newDataCertifyAdapter = new InfoDataCertifyAdapter(newDataCertifyList));
        newDataCertifyAdapter.setShowDelete(false);

        invitationCode = (TextView) findViewById(R.id.exhibition_essential_info_invitation_code);

        // Opens the original avatar full size, but only when the stored result has an original
        // record with a non-empty picture URL.
        oldHeadImage.setOnClickListener(v -> {
            if (result != null && result.getOriginalAccountDetailVo() != null
                    && notEmpty(result.getOriginalAccountDetailVo().getHeadPicture())) {
                startBrowserImage(result.getOriginalAccountDetailVo().getHeadPicture());
            }
        });

        // The same check as for the old avatar, made on the edited record instead.
        newHeadImage.setOnClickListener(v -> {
            if (result != null && result.getUpdateAccountDetailVo() != null
                    && notEmpty(result.getUpdateAccountDetailVo().getHeadPicture())) {
                startBrowserImage(result.getUpdateAccountDetailVo().getHeadPicture());
            }
        });

        dataCertifyAdapter.setViewChildListener(new DataCertifyViewChildListener() {
            @Override
            public void deleteDataCertify(int position) {

            }

            // The adapter reports a tapped picture here. The whole list is passed to the browser
            // along with the tapped position, so it opens on that picture and the user can swipe
            // to the others.
            @Override
            public void addDataCertify(int position) {
                List<BrowserImageInfo> imageInfos = new ArrayList<>();

                for (String et : dataCertifyList) {
                    imageInfos.add(new BrowserImageInfo(et));
                }

                Intent intent = new Intent(getContext(), BrowserImageActivity.class);
                // All three launches in this class use the same extra key with a BrowserImageData
                // of start index and image list.
                intent.putExtra("intent_key_browser_image", new BrowserImageData(position, imageInfos));
                getContext().startActivity(intent);
            }
        });

        // Mirrors the original grid's listener, but browses newDataCertifyList.
        newDataCertifyAdapter.setViewChildListener(new DataCertifyViewChildListener() {
            @Override
            public void deleteDataCertify(int position) {

            }

            @Override
            public void addDataCertify(int position) {
                List<BrowserImageInfo> imageInfos = new ArrayList<>();

                for (String et : newDataCertifyList) {
                    imageInfos.add(new BrowserImageInfo(et));
                }

                Intent intent = new Intent(getContext(), BrowserImageActivity.class);
                intent.putExtra("intent_key_browser_image", new BrowserImageData(position, imageInfos));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Wraps one URL in a one-item list and opens the browser at index 0, used for the single
     * avatar images.
     */
    private void startBrowserImage(String url) {
        List<BrowserImageInfo> imageInfos = new ArrayList<>();
        imageInfos.add(new BrowserImageInfo(url));

        Intent intent = new Intent(getContext(), BrowserImageActivity.class);
        intent.putExtra("intent_key_browser_image", new BrowserImageData(0, imageInfos));
        getContext().startActivity(intent);
    }

    /**
     * Must run on an instance built by the constructor, since it writes to views found in
     * initWidget. A null result would throw at the first getter call.
     */
    public void updateView(BauhiniaMyInformationResult result) {
        this.result = result;

        //这里方法要有原创和修改，有修改的就把修改的部分显示。（修改内容数据模型，图片可点击查看大图）
        if (result.getOriginalAccountDetailVo() != null) {     //没有修改的原创
            BauhiniaMyInformation oldInfo = result.getOriginalAccountDetailVo();
            oldAccountName.setText(oldInfo.getPersonalizedAccount());
            oldName.setText(oldInfo.getAccountName());
            oldIntroduce.setText(oldInfo.getIntroduceInfo());
            GlideUtils.getInstance().loadCircleAvatar(getContext(), oldInfo.getHeadPicture(), oldHeadImage);
            oldAuthentication.setText(oldInfo.getAuthenticationInfo());
            antecedents.setText(oldInfo.getResumeInfo());
            // Pictures come as one comma-separated string, e.g. "a.jpg,b.jpg" gives two grid items
            // and "a.jpg" gives one. As with the new list, this list is cleared before adding.
            if (notEmpty(oldInfo.getCertificationMaterialPictures())) {
                dataCertifyList.clear();
                String dataCertifys = oldInfo.getCertificationMaterialPictures();
                if (dataCertifys.contains(",")) {
                    // Java's split drops trailing empty pieces, so "a.jpg," yields one item, while
                    // "a.jpg,,b.jpg" keeps an empty string as its middle item.
                    String[] array = dataCertifys.split(",");
                    Collections.addAll(dataCertifyList, array);
                } else {
                    dataCertifyList.add(dataCertifys);
                }

                dataCertifyAdapter.notifyDataSetChanged();
            }

            // An empty original code leaves whatever text the view already had.
            if (notEmpty(oldInfo.getInvitationCode())) {
                invitationCode.setText(oldInfo.getInvitationCode());
            }

            //修改的模块
            if (result.getUpdateAccountDetailVo() != null) {     //有修改的原数据
                BauhiniaMyInformation newInfo = result.getUpdateAccountDetailVo();

                if (notEmpty(newInfo.getPersonalizedAccount()) && !newInfo.getPersonalizedAccount().equals(oldInfo.getPersonalizedAccount())) {
                    // This method only ever sets these rows to VISIBLE. A later call with fewer
                    // edits does not hide rows revealed by an earlier call.
                    newAccountName.setVisibility(VISIBLE);
                    newAccountName.setText(String.format("改：(%s)", newInfo.getPersonalizedAccount()));
                }


                if (notEmpty(newInfo.getAccountName()) && !newInfo.getAccountName().equals(oldInfo.getAccountName())) {
                    newName.setVisibility(VISIBLE);
                    newName.setText(String.format("改：(%s)", newInfo.getAccountName()));
                }

                if (notEmpty(newInfo.getIntroduceInfo()) && !newInfo.getIntroduceInfo().equals(oldInfo.getIntroduceInfo())) {
                    newIntroduce.setVisibility(VISIBLE);
                    newIntroduce.setText(String.format("改：(%s)", newInfo.getIntroduceInfo()));
                }

                // Avatars are compared by their URL strings. A different URL counts as a change
                // even if it points to the same picture.
                if (notEmpty(newInfo.getHeadPicture()) && !newInfo.getHeadPicture().equals(oldInfo.getHeadPicture())) {
                    headImageChange.setVisibility(VISIBLE);
                    newHeadImage.setVisibility(VISIBLE);
                    GlideUtils.getInstance().loadCircleAvatar(getContext(), newInfo.getHeadPicture(), newHeadImage);
                }

                if (notEmpty(newInfo.getAuthenticationInfo()) && !newInfo.getAuthenticationInfo().equals(oldInfo.getAuthenticationInfo())) {
                    newAuthentication.setVisibility(VISIBLE);
                    newAuthentication.setText(String.format("改：(%s)", newInfo.getAuthenticationInfo()));
                }

                if (notEmpty(newInfo.getResumeInfo()) && !newInfo.getResumeInfo().equals(oldInfo.getResumeInfo())) {
                    newAntecedents.setVisibility(VISIBLE);
                    newAntecedents.setText(String.format("改：(%s)", newInfo.getResumeInfo()));
                }

                // If the edited picture string matches the original exactly, the edited grid stays
                // as it was and its list is not cleared.
                if (notEmpty(newInfo.getCertificationMaterialPictures()) && !newInfo.getCertificationMaterialPictures().equals(oldInfo.getCertificationMaterialPictures())) {
                    newDataCertifyLayout.setVisibility(VISIBLE);

                    // Cleared before refilling, so repeated calls replace the edited pictures
                    // instead of appending to them.
                    newDataCertifyList.clear();
                    String dataCertifys = newInfo.getCertificationMaterialPictures();
                    if (dataCertifys.contains(",")) {
                        String[] array = dataCertifys.split(",");
                        Collections.addAll(newDataCertifyList, array);
                    } else {
                        newDataCertifyList.add(dataCertifys);
                    }

                    newDataCertifyAdapter.notifyDataSetChanged();
                }

                // The edited code replaces the original in the same single view, rather than being
                // shown in a separate edited row.
                if (notEmpty(newInfo.getInvitationCode()) && !newInfo.getInvitationCode().equals(oldInfo.getInvitationCode())) {
                    invitationCode.setText(newInfo.getInvitationCode());
                }
            }
        } else if (result.getUpdateAccountDetailVo() != null) {     //只有修改的原数据
            BauhiniaMyInformation newInfo = result.getUpdateAccountDetailVo();

            // This branch has no step for the personalized account name, so newAccountName keeps
            // its current state when only an edited record exists.
            if (notEmpty(newInfo.getAccountName())) {
                newName.setVisibility(VISIBLE);
                newName.setText(String.format("改：(%s)", newInfo.getAccountName()));
            }

            if (notEmpty(newInfo.getIntroduceInfo())) {
                newIntroduce.setVisibility(VISIBLE);
                newIntroduce.setText(String.format("改：(%s)", newInfo.getIntroduceInfo()));
            }

            // The avatar is loaded through the same circular-avatar helper as in the comparison
            // branch, so both render alike.
            if (notEmpty(newInfo.getHeadPicture())) {
                headImageChange.setVisibility(VISIBLE);
                newHeadImage.setVisibility(VISIBLE);
                GlideUtils.getInstance().loadCircleAvatar(getContext(), newInfo.getHeadPicture(), newHeadImage);
            }

            if (notEmpty(newInfo.getAuthenticationInfo())) {
                newAuthentication.setVisibility(VISIBLE);
                newAuthentication.setText(String.format("改：(%s)", newInfo.getAuthenticationInfo()));
            }

            if (notEmpty(newInfo.getResumeInfo())) {
                newAntecedents.setVisibility(VISIBLE);
                newAntecedents.setText(String.format("改：(%s)", newInfo.getResumeInfo()));
            }

            // The same comma parsing as above. For example, "x.png,y.png" puts two pictures into
            // the edited grid and reveals its layout.
            if (notEmpty(newInfo.getCertificationMaterialPictures())) {
                newDataCertifyLayout.setVisibility(VISIBLE);

                newDataCertifyList.clear();
                String dataCertifys = newInfo.getCertificationMaterialPictures();
                if (dataCertifys.contains(",")) {
                    String[] array = dataCertifys.split(",");
                    Collections.addAll(newDataCertifyList, array);
                } else {
                    newDataCertifyList.add(dataCertifys);
                }

                newDataCertifyAdapter.notifyDataSetChanged();
            }

            // With no original code to compete with, a non-empty edited code is written directly.
            if (notEmpty(newInfo.getInvitationCode())) {
                invitationCode.setText(newInfo.getInvitationCode());
            }
        }
    }

    /**
     * Treats both null and "" as empty through TextUtils.isEmpty. A string of only spaces counts
     * as non-empty.
     */
    private boolean notEmpty(String string) {
        return !TextUtils.isEmpty(string);
    }
}
