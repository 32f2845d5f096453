/*
 * Collects an institution's details in one composite form: three text fields, a business-licence
 * picture picker and a protocol picture picker, all looked up from an inflated layout. The view
 * registers itself as listener on both pickers and relays their add, select and browse events to
 * an optional outer listener. getInstitutionInfo reads the current child values, and checkMustData
 * validates them in a fixed order. uploadInstitutionFile chains the licence upload before the
 * protocol upload. updateView fills the fields from a server result, and the update record is
 * applied after the original one so that its non-empty values win.
 */
package com.obbero.zijingcommentary.widget.input.combo;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaInstitutionInfo;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.widget.exhibition.listener.InstitutionInfoViewListener;
import com.obbero.zijingcommentary.widget.input.InfoDataCertifyView;
import com.obbero.zijingcommentary.widget.input.InfoProtocolInputView;
import com.obbero.zijingcommentary.widget.input.InfoSimpleInputView;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewListener;
import com.obbero.zijingcommentary.widget.input.listener.ProtocolInputViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 机构 上传信息UI
 */
public class InputInstitutionInfoView extends LinearLayout implements DataCertifyViewListener, ProtocolInputViewListener {
    /**
     * May stay null; every callback below checks it first, so events are silently dropped until
     * setEssentialInfoViewListener is called.
     */
    @Nullable
    private InstitutionInfoViewListener infoViewListener;

    /**
     * Assigned once in the constructor; each id must exist in the inflated layout, or a later call
     * on the null child throws NullPointerException.
     */
    private final InfoSimpleInputView name;
    private final InfoSimpleInputView code;
    private final InfoSimpleInputView representative;
    private final InfoDataCertifyView businessLicence;
    private final InfoProtocolInputView protocol;


    public void setEssentialInfoViewListener(@Nullable InstitutionInfoViewListener infoViewListener) {
        this.infoViewListener = infoViewListener;
    }

    public InputInstitutionInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout's children to this view, which is why the findViewById calls below
        // can find them.
        inflate(context, R.layout.widget_input_institution_info, this);

        name = findViewById(R.id.input_institution_info_name);
        code = findViewById(R.id.input_institution_info_code);
        representative = findViewById(R.id.input_institution_info_representative);
        businessLicence = findViewById(R.id.input_institution_info_business_licence);
        // Routes the licence picker's events back to addDataCertify and browseDataCertify in this
        // class.
        businessLicence.setCertifyViewListener(this);
        protocol = findViewById(R.id.input_institution_info_protocol);
        protocol.setInputViewListener(this);
    }

    /**
     * Builds a fresh object on each call from whatever the children hold now; it does no
     * validation itself, which is left to checkMustData.
     */
    public BauhiniaInstitutionInfo getInstitutionInfo() {
        BauhiniaInstitutionInfo info = new BauhiniaInstitutionInfo();
        info.setName(name.getInputValue());
        info.setCode(code.getInputValue());
        info.setRepresentative(representative.getInputValue());
        info.setBusinessLicence(businessLicence.getDataCertify());
        info.setProtocol(protocol.getImageUrl());
        return info;
    }


    public void loadSingleDataCertifyList(List<String> imageList) {
        businessLicence.loadSingleDataCertifyList(imageList);
    }

    public void loadProtocol(String imageUrl) {
        protocol.loadProtocol(imageUrl);
    }

    @Override
    public void addDataCertify() {
        if (infoViewListener != null) {
            infoViewListener.onClickBusinessLicence();
        }
    }

    @Override
    public void browseDataCertify(int position, List<String> data) {
        if (infoViewListener != null) {
            infoViewListener.browseImage(position, data);
        }
    }

    @Override
    public void selectProtocol() {
        if (infoViewListener != null) {
            infoViewListener.onClickProtocol();
        }
    }

    /**
     * Wraps the single protocol path in a one-element list at position 0, so the outer listener
     * gets the same browseImage(int, List) shape as the licence gallery.
     */
    @Override
    public void browseImage(String imagePath) {
        if (infoViewListener != null) {
            List<String> dataList = new ArrayList<>();
            dataList.add(imagePath);
            infoViewListener.browseImage(0, dataList);
        }
    }

    /**
     * 检查必要的信息是否输入正确
     *
     * @return true验证成功；false验证失败；
     */
    public boolean checkMustData() {
        // Stops at the first child that fails, in the order name, code, representative, licence,
        // protocol; the fields after it are not checked in that call.
        if (!name.checkInputData()) {
            return false;
        }
        if (!code.checkInputData()) {
            return false;
        }
        if (!representative.checkInputData()) {
            return false;
        }
        if (!businessLicence.checkInputData()) {
            return false;
        }
        if (!protocol.checkInputData()) {
            return false;
        }
        return true;
    }

    public void uploadInstitutionFile(UploadSuccessCallback uploadSuccessCallback) {
        // The protocol upload starts only inside the licence upload's completion callback, and the
        // caller's callback is handed to it, so it runs after both uploads. If the licence upload
        // never completes, the protocol upload is never started.
        businessLicence.uploadFile(() -> {
            protocol.uploadProtocolFile(uploadSuccessCallback);
        });
    }

    /**
     * 提交对象页更新的View
     *
     * @param myInformationResult 对应的信息
     */
    public void updateView(BauhiniaMyInformationResult myInformationResult) {
        // A null result leaves the form unchanged.
        if (myInformationResult != null) {
            //1、基础展示信息
            if (myInformationResult.getOriginalAccountDetailVo() != null) {
                BauhiniaMyInformation originalAccountDetailVo = myInformationResult.getOriginalAccountDetailVo();
                // Null or empty server values are skipped, so whatever the field already shows is
                // kept.
                if (notEmpty(originalAccountDetailVo.getOrganizationName())) {
                    name.setInputValue(originalAccountDetailVo.getOrganizationName());
                }
                if (notEmpty(originalAccountDetailVo.getOrganizationCode())) {
                    code.setInputValue(originalAccountDetailVo.getOrganizationCode());
                }
                if (notEmpty(originalAccountDetailVo.getLegalRepresentative())) {
                    representative.setInputValue(originalAccountDetailVo.getLegalRepresentative());
                }
                if (notEmpty(originalAccountDetailVo.getBusinessLicensePicture())) {
                    // The original record's pictures are loaded without clearing the list first;
                    // the update branch below clears before loading.
                    businessLicence.loadSingleDataCertifyList(
                            strToList(originalAccountDetailVo.getBusinessLicensePicture()));
                }
                if (notEmpty(originalAccountDetailVo.getProtocolPicture())) {
                    protocol.loadProtocol(originalAccountDetailVo.getProtocolPicture());
                }
            }
            //2 修改展示信息
            if (myInformationResult.getUpdateAccountDetailVo() != null) {
                BauhiniaMyInformation updateAccountDetailVo = myInformationResult.getUpdateAccountDetailVo();
                if (notEmpty(updateAccountDetailVo.getOrganizationName())) {
                    name.setInputValue(updateAccountDetailVo.getOrganizationName());
                }
                if (notEmpty(updateAccountDetailVo.getOrganizationCode())) {
                    code.setInputValue(updateAccountDetailVo.getOrganizationCode());
                }
                if (notEmpty(updateAccountDetailVo.getLegalRepresentative())) {
                    representative.setInputValue(updateAccountDetailVo.getLegalRepresentative());
                }
                if (notEmpty(updateAccountDetailVo.getBusinessLicensePicture())) {
                    // Clears before loading so the updated licence pictures replace the ones
                    // loaded from the original record.
                    businessLicence.cleanDataCertifyList();
                    businessLicence.loadSingleDataCertifyList(
                            strToList(updateAccountDetailVo.getBusinessLicensePicture()));
                }
                if (notEmpty(updateAccountDetailVo.getProtocolPicture())) {
                    protocol.loadProtocol(updateAccountDetailVo.getProtocolPicture());
                }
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
        // True only for a non-null string of length above zero.
        return !TextUtils.isEmpty(data);
    }

    /**
     * 字符串转换List
     *
     * @param str 字符串 use','分割
     * @return List
     */
    private List<String> strToList(String str) {
        List<String> result = new ArrayList<>();
        // With a comma, String.split is used; for example "a.jpg,b.jpg" gives [a.jpg, b.jpg], and
        // "a.jpg," gives [a.jpg] because trailing empty pieces are dropped. A null str throws, but
        // every caller checks notEmpty first.
        if (str.contains(",")) {
            Collections.addAll(result, str.split(","));
        } else {
            // No comma: the whole string becomes the only element.
            result.add(str);
        }
        return result;
    }
}
