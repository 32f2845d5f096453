/*
 * Combines several text, image and invitation code inputs into one form for a user's essential
 * information. The parent fills it from a server result with updateView, validates it with
 * checkMustData, uploads images with uploadBasicFile, then collects everything with
 * getEssentialInfo. Two invitation code widgets share one slot: the editable field shows first,
 * and once a code is known or editing is denied the read-only exhibition view replaces it, and
 * getEssentialInfo reads whichever is visible. Avatar and data certify taps arrive through the
 * implemented listener interfaces and are passed on to EssentialInfoViewListener.
 */
package com.obbero.zijingcommentary.widget.input.combo;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.bauhinia.bean.EssentialInfo;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaInvitationCodeListener;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.widget.exhibition.ExhibitionInvitationCodeView;
import com.obbero.zijingcommentary.widget.exhibition.listener.EssentialInfoViewListener;
import com.obbero.zijingcommentary.widget.input.AccountNameView;
import com.obbero.zijingcommentary.widget.input.InfoDataCertifyView;
import com.obbero.zijingcommentary.widget.input.InfoHeadImageView;
import com.obbero.zijingcommentary.widget.input.InfoMultiInputView;
import com.obbero.zijingcommentary.widget.input.InfoSimpleInputView;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputEssentialInfoView extends LinearLayout implements InfoHeadImageView.HeadImageListener, DataCertifyViewListener {

    private InfoSimpleInputView nameView;
    private InfoMultiInputView antecedentsView;
    private ExhibitionInvitationCodeView exhibitionInvitationCodeView;
    private AccountNameView accountNameView;
    private InfoSimpleInputView identificationInfoView;
    private InfoSimpleInputView invitationCodeView;
    private InfoMultiInputView recommendView;
    private InfoHeadImageView avatarView;
    private InfoDataCertifyView dataCertifyView;
    /**
     * Optional; while it is null, avatar and data certify taps are ignored.
     */
    private EssentialInfoViewListener infoViewListener;

    public void setInfoViewListener(EssentialInfoViewListener infoViewListener) {
        this.infoViewListener = infoViewListener;
    }

    public InputEssentialInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_input_essential_info, this);
        initWidget();
    }

    private void initWidget() {
        accountNameView = findViewById(R.id.input_essential_account_name);
        nameView = findViewById(R.id.input_essential_info_name);
        recommendView = findViewById(R.id.input_essential_info_recommend);
        avatarView = findViewById(R.id.input_essential_info_avatar);
        // This view receives avatar and data certify events itself and forwards them to
        // infoViewListener.
        avatarView.setHeadImageListener(this);
        identificationInfoView = findViewById(R.id.input_essential_info_identification_info);
        antecedentsView = findViewById(R.id.input_essential_info_antecedents);
        dataCertifyView = findViewById(R.id.input_essential_info_data_certify);
        dataCertifyView.setCertifyViewListener(this);
        invitationCodeView = findViewById(R.id.input_essential_info_invitation_code);
        exhibitionInvitationCodeView = findViewById(R.id.input_essential_info_exhibition_invitation_code);
    }

    public void clearInvitationCodeFocus() {
        // Uses the text field's overridden clearFocus, which can trigger the invitation code
        // report set up through addOnFocusChangeListener.
        invitationCodeView.clearFocus();
    }

    /**
     * Gets essential info.
     *
     * @return the essential info
     */
    public EssentialInfo getEssentialInfo() {
        // Each text value comes back trimmed from its input view.
        final EssentialInfo basicInfo = new EssentialInfo();
        basicInfo.setAccountName(accountNameView.getInputValue());
        basicInfo.setName(nameView.getInputValue());
        basicInfo.setRecommend(recommendView.getInputValue());
        basicInfo.setAvatar(avatarView.getAvatarUrl());
        basicInfo.setIdentificationInfo(identificationInfoView.getInputValue());
        basicInfo.setAntecedents(antecedentsView.getInputValue());
        basicInfo.setDataCertify(dataCertifyView.getDataCertify());
        // Reads the code from whichever widget is showing; after updateView finds a code, or after
        // denyEditInvitationCode, the exhibition view holds it.
        if (exhibitionInvitationCodeView.getVisibility() == VISIBLE) {
            basicInfo.setInvitationCode(exhibitionInvitationCodeView.getInvitationCode());
        } else {
            basicInfo.setInvitationCode(invitationCodeView.getInputValue());
        }
        return basicInfo;
    }

    public void setInvitationCode(String invitationCode) {
        // Writes into the editable field only; if the exhibition view is already showing,
        // getEssentialInfo will not read this value.
        invitationCodeView.setInputValue(invitationCode);
    }

    @Override
    public void clickHeadImage() {
        // Forwarded only when a listener has been set.
        if (infoViewListener != null) {
            infoViewListener.clickAvatar();
        }
    }

    public void loadAvatar(String imageUrl) {
        avatarView.loadAvatar(imageUrl);
    }

    public void loadDataCertify(List<String> imageList) {
        dataCertifyView.setDataCertifyList(imageList);
    }

    @Override
    public void addDataCertify() {
        if (infoViewListener != null) {
            infoViewListener.clickDataCertify();
        }
    }

    @Override
    public void browseDataCertify(int position, List<String> images) {
        // Passes the tapped index and the image list through unchanged.
        if (infoViewListener != null) {
            infoViewListener.browseImage(position, images);
        }
    }

    /**
     * Check must data boolean.
     *
     * @return the boolean
     */
    public boolean checkMustData() {
        // Checks run in display order and stop at the first failure, so later fields are not
        // checked in that call.
        if (!accountNameView.checkInputData()) {
            return false;
        }
        if (!nameView.checkInputData()) {
            return false;
        }
        if (!recommendView.checkInputData()) {
            return false;
        }
        if (!avatarView.checkInputData()) {
            return false;
        }
        if (!identificationInfoView.checkInputData()) {
            return false;
        }
        if (!antecedentsView.checkInputData()) {
            return false;
        }
        if (!dataCertifyView.checkInputData()) {
            return false;
        }
        return invitationCodeView.checkInputData();
    }

    /**
     * Upload basic file.
     *
     * @param callback the callback
     */
    public void uploadBasicFile(UploadSuccessCallback callback) {
        // Uploads run in sequence: the data certify upload starts only when avatarView invokes
        // this lambda, and the caller's callback is handed to that second upload.
        avatarView.uploadAvatar(() -> dataCertifyView.uploadFile(callback));
    }

    private boolean notEmpty(String target) {
        return !TextUtils.isEmpty(target);
    }

    /**
     * Update view.
     *
     * @param result the result
     */
    public void updateView(BauhiniaMyInformationResult result) {
        // Origin values are applied first and update values second, so a non-empty field in the
        // update replaces the origin one, while empty fields never clear what is already shown.
        if (result.getOriginalAccountDetailVo() != null) {
            final BauhiniaMyInformation origin = result.getOriginalAccountDetailVo();
            // The personalized account name is taken from the origin record only.
            if (notEmpty(origin.getPersonalizedAccount())) {
                accountNameView.setInputValue(origin.getPersonalizedAccount());
            }
            if (notEmpty(origin.getAccountName())) {
                nameView.setInputValue(origin.getAccountName());
            }
            if (notEmpty(origin.getIntroduceInfo())) {
                recommendView.setInputValue(origin.getIntroduceInfo());
            }
            if (notEmpty(origin.getHeadPicture())) {
                avatarView.loadAvatar(origin.getHeadPicture());
            }
            if (notEmpty(origin.getAuthenticationInfo())) {
                identificationInfoView.setInputValue(origin.getAuthenticationInfo());
            }
            if (notEmpty(origin.getResumeInfo())) {
                antecedentsView.setInputValue(origin.getResumeInfo());
            }
            if (notEmpty(origin.getCertificationMaterialPictures())) {
                // The pictures arrive as one comma-separated string, split by strToList.
                dataCertifyView.setDataCertifyList(strToList(origin.getCertificationMaterialPictures()));
            }
            if (notEmpty(origin.getInvitationCode())) {
                // A known code locks the slot: the editable field is hidden and the read-only view
                // shows the code.
                invitationCodeView.setVisibility(GONE);
                exhibitionInvitationCodeView.setVisibility(VISIBLE);
                exhibitionInvitationCodeView.setInvitationCode(origin.getInvitationCode());
            }
        }
        if (result.getUpdateAccountDetailVo() != null) {
            final BauhiniaMyInformation update = result.getUpdateAccountDetailVo();
            if (notEmpty(update.getAccountName())) {
                nameView.setInputValue(update.getAccountName());
            }
            if (notEmpty(update.getIntroduceInfo())) {
                recommendView.setInputValue(update.getIntroduceInfo());
            }
            if (notEmpty(update.getHeadPicture())) {
                avatarView.loadAvatar(update.getHeadPicture());
            }
            if (notEmpty(update.getAuthenticationInfo())) {
                identificationInfoView.setInputValue(update.getAuthenticationInfo());
            }
            if (notEmpty(update.getResumeInfo())) {
                antecedentsView.setInputValue(update.getResumeInfo());
            }
            if (notEmpty(update.getCertificationMaterialPictures())) {
                // cleanDataCertifyList runs before the update's list is set; the origin branch
                // sets its list without this step.
                dataCertifyView.cleanDataCertifyList();
                dataCertifyView.setDataCertifyList(strToList(update.getCertificationMaterialPictures()));
            }
            if (notEmpty(update.getInvitationCode())) {
                invitationCodeView.setVisibility(GONE);
                exhibitionInvitationCodeView.setVisibility(VISIBLE);
                exhibitionInvitationCodeView.setInvitationCode(update.getInvitationCode());
            }
        }
    }

    /**
     * Callers pass only non-empty strings. Example: "a.jpg,b.jpg" gives [a.jpg, b.jpg] and "a.jpg"
     * gives [a.jpg]; String.split drops trailing empty pieces, so "a.jpg," gives [a.jpg], while a
     * leading comma yields an empty first entry.
     */
    private List<String> strToList(String strList) {
        final List<String> list = new ArrayList<>();
        if (strList.contains(",")) {
            final String[] array = strList.split(",");
            Collections.addAll(list, array);
        } else {
            list.add(strList);
        }
        return list;
    }

    /**
     * Add on focus change listener.
     *
     * @param listener the listener
     */
    public void addOnFocusChangeListener(BauhiniaInvitationCodeListener listener) {
        // Attaches to the editable invitation code field; each call adds another text watcher
        // there.
        invitationCodeView.addContentFocusChangeListener(listener);
    }

    /**
     * Refuse edit invitation code.
     */
    public void denyEditInvitationCode() {
        // Copies the trimmed typed code into the read-only view and swaps visibility, so
        // getEssentialInfo then reads the exhibition view's value.
        invitationCodeView.setVisibility(GONE);
        exhibitionInvitationCodeView.setVisibility(VISIBLE);
        exhibitionInvitationCodeView.setInvitationCode(invitationCodeView.getInputValue());
    }

    /**
     * Gets data certify count.
     *
     * @return the data certify count
     */
    public int getDataCertifyCount() {
        return dataCertifyView.getDataCertifyCount();
    }
}
