/*
 * Shows an institution's registered name, code and legal representative, plus grids of
 * business-licence and protocol images, next to any pending changed values. The constructor
 * inflates the layout, and initWidget binds the views. It also gives each of the four image lists
 * a three-column grid and an adapter, whose add callback passes that same list to
 * startBrowseImage. updateView is where data enters: it fills the original fields from
 * getOriginalAccountDetailVo, then reveals a "new" view for each getUpdateAccountDetailVo field
 * worth showing. Picture fields arrive as comma-separated strings, which strToList splits before
 * they are copied into the lists the adapters display.
 */
package com.obbero.zijingcommentary.widget.exhibition;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.BrowserImageData;
import com.obbero.zijingcommentary.bean.BrowserImageInfo;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;
import com.obbero.zijingcommentary.ui.other.activity.BrowserImageActivity;
import com.obbero.zijingcommentary.widget.input.InfoDataCertifyAdapter;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewChildListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExhibitionInstitutionInfoView extends LinearLayout{

    private TextView                   name;
    /**
     * Each new* view holds a pending changed value; updateView only ever sets these to VISIBLE and
     * never hides them again.
     */
    private TextView                   newName;
    private TextView                   code;
    private TextView                   newCode;
    private TextView                   representative;
    private TextView                   newRepresentative;
    /**
     * Containers for the changed licence and protocol grids, made visible in the same step that
     * refills their lists.
     */
    private LinearLayout               newBusinessLicenceLayout;
    private LinearLayout               newProtocolLayout;
    /**
     * Each list is handed to its adapter in initWidget and is final, so it is refilled in place
     * with clear and addAll rather than replaced.
     */
    private final List<String>         licenceList          = new ArrayList<>();
    private final List<String>         newLicenceList       = new ArrayList<>();
    private InfoDataCertifyAdapter     licenceAdapter;
    private InfoDataCertifyAdapter     newLicenceAdapter;
    private final List<String>         protocolList         = new ArrayList<>();
    private final List<String>         newProtocolList      = new ArrayList<>();
    private InfoDataCertifyAdapter     protocolAdapter;
    private InfoDataCertifyAdapter     newProtocolAdapter;

    public ExhibitionInstitutionInfoView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls in initWidget only work after this step.
        inflate(context, R.layout.widget_exhibition_institution_info, this);
        initWidget();
    }

    private void initWidget(){
        name = (TextView) findViewById(R.id.exhibition_institution_info_name);
        newName = (TextView) findViewById(R.id.exhibition_institution_info_new_name);
        code = (TextView) findViewById(R.id.exhibition_institution_info_code);
        newCode = (TextView) findViewById(R.id.exhibition_institution_info_new_code);
        representative = (TextView) findViewById(R.id.exhibition_institution_info_representative);
        newRepresentative = (TextView) findViewById(R.id.exhibition_institution_info_new_representative);
        RecyclerView businessLicenceView = (RecyclerView) findViewById(R.id.exhibition_institution_info_business_licence);
        // Three thumbnails per row; the other three grids use the same setup.
        businessLicenceView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        businessLicenceView.setAdapter(licenceAdapter = new InfoDataCertifyAdapter(licenceList));
        // Delete controls are hidden because the view is read-only, which is why every
        // deleteDataCertify callback below is empty.
        licenceAdapter.setShowDelete(false);
        newBusinessLicenceLayout = (LinearLayout) findViewById(R.id.exhibition_institution_info_new_business_licence_layout);
        RecyclerView newBusinessLicenceView = (RecyclerView) findViewById(R.id.exhibition_institution_info_new_business_licence);
        newBusinessLicenceView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        newBusinessLicenceView.setAdapter(newLicenceAdapter = new InfoDataCertifyAdapter(newLicenceList));
        newLicenceAdapter.setShowDelete(false);
        RecyclerView protocolView = (RecyclerView) findViewById(R.id.exhibition_institution_info_protocol);
        protocolView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        protocolView.setAdapter(protocolAdapter = new InfoDataCertifyAdapter(protocolList));
        protocolAdapter.setShowDelete(false);
        newProtocolLayout = (LinearLayout) findViewById(R.id.exhibition_institution_info_new_protocol_layout);
        RecyclerView newProtocolView = (RecyclerView) findViewById(R.id.exhibition_institution_info_new_protocol);
        newProtocolView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        newProtocolView.setAdapter(newProtocolAdapter = new InfoDataCertifyAdapter(newProtocolList));
        newProtocolAdapter.setShowDelete(false);

        // The add callback serves as the tap handler on a thumbnail: the position is forwarded as
        // the image to open first, together with the list this adapter shows.
        licenceAdapter.setViewChildListener(new DataCertifyViewChildListener(){
            @Override
            public void deleteDataCertify(int position){
            }

            @Override
            public void addDataCertify(int position){
                startBrowseImage(position, licenceList);
            }

        });
        newLicenceAdapter.setViewChildListener(new DataCertifyViewChildListener(){
            @Override
            public void deleteDataCertify(int position){
            }

            @Override
            public void addDataCertify(int position){
                startBrowseImage(position, newLicenceList);
            }

        });
        protocolAdapter.setViewChildListener(new DataCertifyViewChildListener(){
            @Override
            public void deleteDataCertify(int position){
            }

            @Override
            public void addDataCertify(int position){
                startBrowseImage(position, protocolList);
            }

        });
        newProtocolAdapter.setViewChildListener(new DataCertifyViewChildListener(){
            @Override
            public void deleteDataCertify(int position){
            }

            @Override
            public void addDataCertify(int position){
                startBrowseImage(position, newProtocolList);
            }

        });
    }

    /**
     * A null result is ignored. Each original field is set only when it is non-empty, so an empty
     * value leaves whatever text the view already had.
     */
    public void updateView(BauhiniaMyInformationResult result){
        if (result == null){
            return;
        }
        if (result.getOriginalAccountDetailVo() != null){
            BauhiniaMyInformation info = result.getOriginalAccountDetailVo();
            if (notEmpty(info.getOrganizationName())){
                name.setText(info.getOrganizationName());
            }
            if (notEmpty(info.getOrganizationCode())){
                code.setText(info.getOrganizationCode());
            }
            if (notEmpty(info.getLegalRepresentative())){
                representative.setText(info.getLegalRepresentative());
            }
            // The picture string replaces the whole list. The adapter must be notified after the
            // list changes, or the grid keeps showing the old cells.
            if (notEmpty(info.getBusinessLicensePicture())){
                licenceList.clear();
                licenceList.addAll(strToList(info.getBusinessLicensePicture()));
                licenceAdapter.notifyDataSetChanged();
            }
            if (notEmpty(info.getProtocolPicture())){
                protocolList.clear();
                protocolList.addAll(strToList(info.getProtocolPicture()));
                protocolAdapter.notifyDataSetChanged();
            }
            // A change is shown only when the update value is non-empty and not equal to the
            // original. Because equals is called on the update value, a null original counts as
            // different. For example, original name "A" with update "B" makes newName visible with
            // the update wrapped in the format; an update of "A" leaves newName untouched.
            if (result.getUpdateAccountDetailVo() != null){
                BauhiniaMyInformation newInfo = result.getUpdateAccountDetailVo();
                if (notEmpty(newInfo.getOrganizationName()) && !newInfo.getOrganizationName().equals(info.getOrganizationName())){
                    newName.setVisibility(View.VISIBLE);
                    newName.setText(String.format("改：(%s)", newInfo.getOrganizationName()));
                }
                if (notEmpty(newInfo.getOrganizationCode()) && !newInfo.getOrganizationCode().equals(info.getOrganizationCode())){
                    newCode.setVisibility(View.VISIBLE);
                    newCode.setText(String.format("改：(%s)", newInfo.getOrganizationCode()));
                }
                if (notEmpty(newInfo.getLegalRepresentative()) && !newInfo.getLegalRepresentative().equals(info.getLegalRepresentative())){
                    newRepresentative.setVisibility(View.VISIBLE);
                    newRepresentative.setText(String.format("改：(%s)", newInfo.getLegalRepresentative()));
                }
                // Pictures are compared as raw strings, so the same URLs in another order count as
                // a change and are shown in full.
                if (notEmpty(newInfo.getBusinessLicensePicture()) && !newInfo.getBusinessLicensePicture().equals(info.getBusinessLicensePicture())){
                    newBusinessLicenceLayout.setVisibility(View.VISIBLE);
                    newLicenceList.clear();
                    newLicenceList.addAll(strToList(newInfo.getBusinessLicensePicture()));
                    newLicenceAdapter.notifyDataSetChanged();
                }
                if (notEmpty(newInfo.getProtocolPicture()) && !newInfo.getProtocolPicture().equals(info.getProtocolPicture())){
                    newProtocolLayout.setVisibility(View.VISIBLE);
                    newProtocolList.clear();
                    newProtocolList.addAll(strToList(newInfo.getProtocolPicture()));
                    newProtocolAdapter.notifyDataSetChanged();
                }
            }
        } else if (result.getUpdateAccountDetailVo() != null){
            BauhiniaMyInformation newInfo = result.getUpdateAccountDetailVo();
            if (notEmpty(newInfo.getOrganizationName())){
                newName.setVisibility(View.VISIBLE);
                newName.setText(String.format("改：(%s)", newInfo.getOrganizationName()));
            }
            if (notEmpty(newInfo.getOrganizationCode())){
                newCode.setVisibility(View.VISIBLE);
                newCode.setText(String.format("改：(%s)", newInfo.getOrganizationCode()));
            }
            if (notEmpty(newInfo.getLegalRepresentative())){
                newRepresentative.setVisibility(View.VISIBLE);
                newRepresentative.setText(String.format("改：(%s)", newInfo.getLegalRepresentative()));
            }
            if (notEmpty(newInfo.getBusinessLicensePicture())){
                newBusinessLicenceLayout.setVisibility(View.VISIBLE);
                newLicenceList.clear();
                newLicenceList.addAll(strToList(newInfo.getBusinessLicensePicture()));
                newLicenceAdapter.notifyDataSetChanged();
            }
            if (notEmpty(newInfo.getProtocolPicture())){
                newProtocolLayout.setVisibility(View.VISIBLE);
                newProtocolList.clear();
                newProtocolList.addAll(strToList(newInfo.getProtocolPicture()));
                newProtocolAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True for any non-null string of length one or more; a string of only spaces counts as
     * content.
     */
    private boolean notEmpty(String content){
        return !TextUtils.isEmpty(content);
    }

    /**
     * Splits on commas: "a.jpg,b.jpg" gives [a.jpg, b.jpg], and "a.jpg" gives [a.jpg].
     * String.split drops trailing empty entries, so "a,b," gives two items, but a leading or
     * doubled comma yields an empty entry. content must be non-null; every caller checks notEmpty
     * first.
     */
    private List<String> strToList(String content){
        List<String> list = new ArrayList<>();
        if (content.contains(",")){
            Collections.addAll(list, content.split(","));

        } else {
            list.add(content);
        }
        return list;
    }

    /**
     * Wraps each URL in a BrowserImageInfo, preserving order, so position indexes the same image
     * in the browser that was tapped in the grid.
     */
    private void startBrowseImage(int position, List<String> urlList) {
        List<BrowserImageInfo> listData = new ArrayList<>();
        for (String url : urlList){
            listData.add(new BrowserImageInfo(url));
        }
        Intent intent = new Intent(getContext(), BrowserImageActivity.class);
        // BrowserImageActivity receives the start position and the image list under this extra
        // key.
        intent.putExtra("intent_key_browser_image", new BrowserImageData(position, listData));
        // Started from the view's own context; no new-task flag is set, so the view is expected to
        // live inside an Activity.
        getContext().startActivity(intent);
    }

}
