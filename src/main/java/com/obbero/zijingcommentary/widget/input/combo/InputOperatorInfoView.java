/*
 * Collects an operator's details in one composite form: name, ID number, a two-sided identity-card
 * picture view, telephone and email. The view listens only to the identity-card child and relays
 * its avatar, emblem and browse events to an outer listener of the same interface. Getters expose
 * each value, and getOperatorInfo bundles them. checkMustData validates the children in order and
 * then checks the email format. uploadIdCard uploads the avatar side and then the emblem side.
 * updateView fills the fields from the original record and then from the update record, whose
 * non-empty values take precedence.
 */
package com.obbero.zijingcommentary.widget.input.combo;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.inf.ISupport;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaOperatorInfo;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.util.ElUtils;
import com.obbero.zijingcommentary.widget.exhibition.listener.OperatorInfoViewListener;
import com.obbero.zijingcommentary.widget.input.InfoIdentityCardView;
import com.obbero.zijingcommentary.widget.input.InfoSimpleInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * InputOperatorInfoView:经办人  UI分组控件
 */
public class InputOperatorInfoView extends LinearLayout implements OperatorInfoViewListener {

    private final InfoSimpleInputView idCardName;
    private final InfoSimpleInputView idCardNumber;
    private final InfoIdentityCardView identityCard;
    private final InfoSimpleInputView telephone;
    private final InfoSimpleInputView email;

    /**
     * Not annotated, but each relay method checks it for null, so events are ignored while it is
     * unset.
     */
    private OperatorInfoViewListener operatorInfoViewListener;

    public void setOperatorInfoViewListener(OperatorInfoViewListener viewListener) {
        operatorInfoViewListener = viewListener;
    }

    public InputOperatorInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_input_operator_info, this);
        idCardName = findViewById(R.id.input_operator_info_id_card_name);
        idCardNumber = findViewById(R.id.input_operator_info_id_card_number);
        identityCard = findViewById(R.id.input_operator_info_identity_card);
        telephone = findViewById(R.id.input_operator_info_telephone);
        email = findViewById(R.id.input_operator_info_email);
        // Only the identity-card child reports to this view; the text inputs have no listener.
        identityCard.setViewListener(this);
    }

    /**
     * The view implements the same interface it forwards to, so each method is a pure relay to the
     * outer listener.
     */
    @Override
    public void onClickAvatarImage() {
        if (operatorInfoViewListener != null) {
            operatorInfoViewListener.onClickAvatarImage();
        }
    }

    @Override
    public void onClickEmblemImage() {
        if (operatorInfoViewListener != null) {
            operatorInfoViewListener.onClickEmblemImage();
        }
    }

    @Override
    public void browseImage(int position, List<String> data) {
        if (operatorInfoViewListener != null) {
            operatorInfoViewListener.browseImage(position, data);
        }
    }

    public void loadAvatarImage(String filePath) {
        identityCard.loadAvatarImage(filePath);
    }

    public void loadEmblemImage(String filePath) {
        identityCard.loadEmblemImage(filePath);
    }


    public String getIdCardName() {
        return idCardName.getInputValue();
    }

    public String getIdCardNumber() {
        return idCardNumber.getInputValue();
    }

    /**
     * Whatever string the identity-card child produces is passed through unchanged, and it becomes
     * the idCard field in getOperatorInfo.
     */
    public String getIdentityCard() {
        return identityCard.getIdentityCard();
    }

    public String getTelephone() {
        return telephone.getInputValue();
    }

    public String getEmail() {
        return email.getInputValue();
    }

    /**
     * 检查必要的信息是否输入正确
     *
     * @return true验证成功；false验证失败；
     */
    public boolean checkMustData() {
        // Short-circuits at the first failing child, in the order name, ID number, ID card,
        // telephone, email.
        if (!idCardName.checkInputData()) {
            return false;
        }
        if (!idCardNumber.checkInputData()) {
            return false;
        }
        if (!identityCard.checkInputData()) {
            return false;
        }
        if (!telephone.checkInputData()) {
            return false;
        }
        if (!email.checkInputData()) {
            return false;
        }
        // The format check runs only on a non-empty email, so an empty one passes here and is
        // governed only by email.checkInputData above. A value that fails ElUtils.checkEmail
        // returns false even when the context is not an ISupport and no toast can be shown.
        if (!TextUtils.isEmpty(email.getInputValue())) {
            if (!ElUtils.checkEmail(email.getInputValue())) {
                if (getContext() instanceof ISupport) {
                    ((ISupport) getContext()).showToast(getContext().getString(R.string.email_error));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Reads every field through the getters at call time; it does not validate, so callers use
     * checkMustData separately.
     */
    public BauhiniaOperatorInfo getOperatorInfo() {
        BauhiniaOperatorInfo info = new BauhiniaOperatorInfo();
        info.setIdCardName(getIdCardName());
        info.setIdCardNumber(getIdCardNumber());
        info.setIdCard(getIdentityCard());
        info.setTelephone(getTelephone());
        info.setEmail(getEmail());
        return info;
    }


    public void uploadIdCard(UploadSuccessCallback uploadSuccessCallback) {
        // The emblem upload starts only after the avatar upload's callback fires, and the caller's
        // callback runs after the emblem upload, so it marks the end of both.
        identityCard.uploadIdCardAvatar(() -> identityCard.uploadIdCardEmblem(uploadSuccessCallback));
    }


    public void updateView(BauhiniaMyInformationResult myInformationResult) {
        // Unlike the institution view, there is no null check on the argument; a null result
        // throws NullPointerException here.
        if (myInformationResult.getOriginalAccountDetailVo() != null) {
            BauhiniaMyInformation originalAccountDetailVo = myInformationResult.getOriginalAccountDetailVo();
            if (notEmpty(originalAccountDetailVo.getIdentityCardName())) {
                idCardName.setInputValue(originalAccountDetailVo.getIdentityCardName());
            }
            if (notEmpty(originalAccountDetailVo.getIdentityCardCode())) {
                idCardNumber.setInputValue(originalAccountDetailVo.getIdentityCardCode());
            }
            if (notEmpty(originalAccountDetailVo.getIdentityCardPictures())) {
                // The first piece is the avatar side and the second the emblem side; extra pieces
                // are ignored. For "front.jpg,back.jpg", both sides are loaded. For ",", split
                // returns an empty array, which is why both index guards are needed.
                List<String> results = strToList(originalAccountDetailVo.getIdentityCardPictures());
                if (results.size() > 0) {
                    identityCard.loadAvatarImage(results.get(0));
                }
                if (results.size() > 1) {
                    identityCard.loadEmblemImage(results.get(1));
                }
            }
            if (notEmpty(originalAccountDetailVo.getContactNumber())) {
                telephone.setInputValue(originalAccountDetailVo.getContactNumber());
            }
            if (notEmpty(originalAccountDetailVo.getEmail())) {
                email.setInputValue(originalAccountDetailVo.getEmail());
            }
        }

        if (myInformationResult.getUpdateAccountDetailVo() != null) {
            BauhiniaMyInformation updateAccountDetailVo = myInformationResult.getUpdateAccountDetailVo();
            if (notEmpty(updateAccountDetailVo.getIdentityCardName())) {
                idCardName.setInputValue(updateAccountDetailVo.getIdentityCardName());
            }
            if (notEmpty(updateAccountDetailVo.getIdentityCardCode())) {
                idCardNumber.setInputValue(updateAccountDetailVo.getIdentityCardCode());
            }
            // Pictures from the update record override the original ones side by side; if it holds
            // only one path, the emblem loaded from the original record stays.
            if (notEmpty(updateAccountDetailVo.getIdentityCardPictures())) {
                List<String> results = strToList(updateAccountDetailVo.getIdentityCardPictures());
                if (results.size() > 0) {
                    identityCard.loadAvatarImage(results.get(0));
                }
                if (results.size() > 1) {
                    identityCard.loadEmblemImage(results.get(1));
                }
            }
            if (notEmpty(updateAccountDetailVo.getContactNumber())) {
                telephone.setInputValue(updateAccountDetailVo.getContactNumber());
            }
            if (notEmpty(updateAccountDetailVo.getEmail())) {
                email.setInputValue(updateAccountDetailVo.getEmail());
            }
        }
    }

    /**
     * TextUtils.isEmpty(data)
     *
     * @param data 需要判断的数据
     * @return trueNotEmpty;falseEmpty;
     */
    private boolean notEmpty(String data) {
        return !TextUtils.isEmpty(data);
    }

    /**
     * 字符串转换List
     *
     * @param str 字符串 use','分割
     * @return List
     */
    private List<String> strToList(String str) {
        // Same splitting as in the institution view: for "a,b" it gives [a, b]. Trailing empty
        // pieces are dropped, and a string without a comma becomes a single element.
        List<String> result = new ArrayList<>();
        if (str.contains(",")) {
            Collections.addAll(result, str.split(","));
        } else {
            result.add(str);
        }
        return result;
    }

    /**
     * Sets the phone field directly, outside updateView, and overwrites any value loaded from a
     * server record.
     */
    public void setTelephone(String content){
        telephone.setInputValue(content);
    }
}
