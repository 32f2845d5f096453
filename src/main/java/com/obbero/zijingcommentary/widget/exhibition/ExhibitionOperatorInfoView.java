/*
 * Shows an operator's ID-card name and number, telephone, email and a grid of ID-card images,
 * beside any pending changed values. The constructor inflates the layout, and initWidget binds the
 * views and wires two three-column image grids, one for the current pictures and one for the
 * changed ones. updateView fills the originals from getOriginalAccountDetailVo and reveals a "new"
 * view for each update field that is non-empty and differs, or for every non-empty update field
 * when no original exists. Tapping an image passes its index and list to startBrowseImage, which
 * opens BrowserImageActivity.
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

public class ExhibitionOperatorInfoView extends LinearLayout{

    private TextView                   idCardName;
    /**
     * The new* views display pending changes; updateView only sets them VISIBLE and never hides
     * them.
     */
    private TextView                   newIdCardName;
    private TextView                   idCardNumber;
    private TextView                   newIdCardNumber;
    private LinearLayout               newIdCardLayout;
    /**
     * Final lists bound to adapter and newAdapter in initWidget and refilled in place by
     * updateView.
     */
    private final List<String>         idCardList    = new ArrayList<>();
    private final List<String>         newIdCardList = new ArrayList<>();
    private InfoDataCertifyAdapter     adapter;
    private InfoDataCertifyAdapter     newAdapter;
    private TextView                   telephone;
    private TextView                   newTelephone;
    private TextView                   email;
    private TextView                   newEmail;

    public ExhibitionOperatorInfoView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        // Must run before initWidget, since the child views only exist once the layout is attached
        // to this view.
        inflate(context, R.layout.widget_exhibition_operator_info, this);
        initWidget();
    }

    private void initWidget(){
        idCardName = (TextView) findViewById(R.id.exhibition_operator_info_id_card_name);
        newIdCardName = (TextView) findViewById(R.id.exhibition_operator_info_new_id_card_name);
        idCardNumber = (TextView) findViewById(R.id.exhibition_operator_info_id_card_number);
        newIdCardNumber = (TextView) findViewById(R.id.exhibition_operator_info_new_id_card_number);
        RecyclerView idCardRecyclerView = (RecyclerView) findViewById(R.id.exhibition_operator_info_id_card);
        idCardRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The field holds whatever setShowDelete returns, and the RecyclerView gets that same
        // value. Delete controls are hidden because this view only displays data.
        idCardRecyclerView.setAdapter(adapter = new InfoDataCertifyAdapter(idCardList).setShowDelete(false));
        newIdCardLayout = (LinearLayout) findViewById(R.id.exhibition_operator_new_info_id_card_layout);
        RecyclerView newIdCardRecyclerView = (RecyclerView) findViewById(R.id.exhibition_operator_info_new_id_card);
        newIdCardRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        newIdCardRecyclerView.setAdapter(newAdapter = new InfoDataCertifyAdapter(newIdCardList).setShowDelete(false));
        telephone = (TextView) findViewById(R.id.exhibition_operator_info_telephone);
        newTelephone = (TextView) findViewById(R.id.exhibition_operator_info_new_telephone);
        email = (TextView) findViewById(R.id.exhibition_operator_info_email);
        newEmail = (TextView) findViewById(R.id.exhibition_operator_info_new_email);

        // Taps arrive through addDataCertify, and the tapped index is passed on together with the
        // list this adapter displays; deleteDataCertify is never needed with delete hidden.
        adapter.setViewChildListener(new DataCertifyViewChildListener(){
            @Override
            public void deleteDataCertify(int position){

            }

            @Override
            public void addDataCertify(int position){
                startBrowseImage(position, idCardList);
            }
        });
        newAdapter.setViewChildListener(new DataCertifyViewChildListener(){
            @Override
            public void deleteDataCertify(int position){

            }

            @Override
            public void addDataCertify(int position){
                startBrowseImage(position, newIdCardList);
            }
        });
    }

    /**
     * Null result is a no-op. Original fields are written only when non-empty, so earlier text
     * stays if a value is missing.
     */
    public void updateView(BauhiniaMyInformationResult result){
        if (result == null){
            return;
        }
        if (result.getOriginalAccountDetailVo() != null){
            BauhiniaMyInformation info = result.getOriginalAccountDetailVo();
            if (notEmpty(info.getIdentityCardName())){
                idCardName.setText(info.getIdentityCardName());
            }
            if (notEmpty(info.getIdentityCardCode())){
                idCardNumber.setText(info.getIdentityCardCode());
            }
            if (notEmpty(info.getContactNumber())){
                telephone.setText(info.getContactNumber());
            }
            if (notEmpty(info.getEmail())){
                email.setText(info.getEmail());
            }
            // The comma-separated picture string replaces the whole list, and the adapter is
            // notified so the grid redraws.
            if (notEmpty(info.getIdentityCardPictures())){
                idCardList.clear();
                idCardList.addAll(strToList(info.getIdentityCardPictures()));
                adapter.notifyDataSetChanged();
            }
            if (result.getUpdateAccountDetailVo() != null){
                BauhiniaMyInformation newInfo = result.getUpdateAccountDetailVo();
                // Shown only if non-empty and unequal to the original. For example, original "Li
                // Ming" with update "Li Ming" shows nothing, while update "Li Ning" reveals
                // newIdCardName with the format applied. A null original counts as different
                // because equals runs on the update value.
                if (notEmpty(newInfo.getIdentityCardName()) && !newInfo.getIdentityCardName().equals(info.getIdentityCardName())){
                    newIdCardName.setVisibility(View.VISIBLE);
                    newIdCardName.setText(String.format("改：(%s)", newInfo.getIdentityCardName()));
                }
                if (notEmpty(newInfo.getIdentityCardCode()) && !newInfo.getIdentityCardCode().equals(info.getIdentityCardCode())){
                    newIdCardNumber.setVisibility(View.VISIBLE);
                    newIdCardNumber.setText(String.format("改：(%s)", newInfo.getIdentityCardCode()));
                }
                if (notEmpty(newInfo.getContactNumber()) && !newInfo.getContactNumber().equals(info.getContactNumber())){
                    newTelephone.setVisibility(View.VISIBLE);
                    newTelephone.setText(String.format("改：(%s)", newInfo.getContactNumber()));
                }
                if (notEmpty(newInfo.getEmail()) && !newInfo.getEmail().equals(info.getEmail())){
                    newEmail.setVisibility(View.VISIBLE);
                    newEmail.setText(String.format("改：(%s)", newInfo.getEmail()));
                }
                // Compared as raw strings, so reordering the same image URLs still reveals the new
                // grid.
                if (notEmpty(newInfo.getIdentityCardPictures()) && !newInfo.getIdentityCardPictures().equals(info.getIdentityCardPictures())){
                    // The list is cleared before the layout is shown, and the adapter is notified
                    // only after the refill.
                    newIdCardList.clear();
                    newIdCardLayout.setVisibility(View.VISIBLE);
                    newIdCardList.addAll(strToList(newInfo.getIdentityCardPictures()));
                    newAdapter.notifyDataSetChanged();
                }
            }
        } else if (result.getUpdateAccountDetailVo() != null){
            BauhiniaMyInformation newInfo = result.getUpdateAccountDetailVo();
            if (notEmpty(newInfo.getIdentityCardName())){
                newIdCardName.setVisibility(View.VISIBLE);
                newIdCardName.setText(String.format("改：(%s)", newInfo.getIdentityCardName()));
            }
            if (notEmpty(newInfo.getIdentityCardCode())){
                newIdCardNumber.setVisibility(View.VISIBLE);
                newIdCardNumber.setText(String.format("改：(%s)", newInfo.getIdentityCardCode()));
            }
            if (notEmpty(newInfo.getContactNumber())){
                newTelephone.setVisibility(View.VISIBLE);
                newTelephone.setText(String.format("改：(%s)", newInfo.getContactNumber()));
            }
            if (notEmpty(newInfo.getEmail())){
                newEmail.setVisibility(View.VISIBLE);
                newEmail.setText(String.format("改：(%s)", newInfo.getEmail()));
            }
            if (notEmpty(newInfo.getIdentityCardPictures())){
                newIdCardList.clear();
                newIdCardLayout.setVisibility(View.VISIBLE);
                newIdCardList.addAll(strToList(newInfo.getIdentityCardPictures()));
                newAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * False for null or "", true otherwise, including whitespace-only strings.
     */
    private boolean notEmpty(String content){
        return !TextUtils.isEmpty(content);
    }

    /**
     * Splits on commas: "f.jpg,b.jpg" gives [f.jpg, b.jpg], and a string with no comma gives a
     * one-item list. Trailing empty pieces are dropped by String.split; leading or doubled commas
     * leave empty entries. Callers ensure content is non-null.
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
     * Builds one BrowserImageInfo per URL in list order, so position selects the tapped image.
     */
    private void startBrowseImage(int position, List<String> urlList) {
        List<BrowserImageInfo> listData = new ArrayList<>();
        for (String url : urlList){
            listData.add(new BrowserImageInfo(url));
        }
        Intent intent = new Intent(getContext(), BrowserImageActivity.class);
        intent.putExtra("intent_key_browser_image", new BrowserImageData(position, listData));
        // Uses the view's context with no new-task flag, which assumes an Activity context.
        getContext().startActivity(intent);
    }

}
