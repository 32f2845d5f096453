/*
 * Manages a grid of certification images for a form. It owns the list the adapter displays and
 * keeps the "default" add tile at the end while there are fewer than 9 images. It reacts to the
 * adapter's tile clicks by asking its listener to pick or browse images, or by removing an entry.
 * Before submission, checkInputData enforces the required flag read from layout attributes, and
 * uploadFile replaces each local path with a server URL one at a time, then rebuilds the list and
 * calls back. Most methods first copy the list without the sentinel, so the real images can be
 * counted, joined or passed on.
 */
package com.obbero.zijingcommentary.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewChildListener;
import com.obbero.zijingcommentary.widget.input.listener.DataCertifyViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据认证输入.
 *
 */
@SuppressLint("CustomViewStyleable")
public class InfoDataCertifyView extends LinearLayout implements DataCertifyViewChildListener {
    private final TextView title;
    private final ImageView must;
    /**
     * The displayed list is shared with the adapter and starts with only the add tile; each change
     * needs a notify call before the grid refreshes.
     */
    private final List<String> dataCertifyList = new ArrayList<>();
    private final InfoDataCertifyAdapter adapter;
    private DataCertifyViewListener certifyViewListener;
    private final String addDefault = "default";
    /**
     * Collects the resulting URLs in order during one upload run; it is cleared at each public
     * uploadFile call.
     */
    private final List<String> fileResultList = new ArrayList<>();
    private int maxSelectNum = 1;

    public InfoDataCertifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_info_data_certify, this);
        title = findViewById(R.id.data_certify_input_title);
        must = findViewById(R.id.data_certify_input_must);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.InfoInputView);
            String _title = array.getString(R.styleable.InfoInputView_inputTitle);
            if (!TextUtils.isEmpty(_title)) {
                title.setText(_title);
            }
            // The attribute value goes straight to setVisibility, so it must be one of the View
            // visibility constants. Without the attribute the marker is INVISIBLE, and the field
            // is then optional.
            must.setVisibility(array.getInt(R.styleable.InfoInputView_inputMust, INVISIBLE));
            array.recycle();
        }
        // Seeds the list with the add tile, so an empty grid still offers a way to add images.
        dataCertifyList.add(addDefault);
        RecyclerView dataCertifyRecycler = findViewById(R.id.data_certify_input_recycler);
        // Four tiles per row.
        dataCertifyRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        dataCertifyRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new InfoDataCertifyAdapter(dataCertifyList);
        dataCertifyRecycler.setAdapter(adapter);
        adapter.setViewChildListener(this);
    }

    public void setCertifyViewListener(DataCertifyViewListener certifyViewListener) {
        this.certifyViewListener = certifyViewListener;
    }

    /**
     * Joins the real entries with commas; for example, [a, b, default] gives "a,b", and a list
     * holding only the add tile gives an empty string.
     */
    public String getDataCertify() {
        StringBuilder builder = new StringBuilder();
        List<String> temp = new ArrayList<>(dataCertifyList);
        Iterator<String> iterator = temp.iterator();
        while (iterator.hasNext()) {
            if (addDefault.equals(iterator.next())) {
                iterator.remove();
            }
        }
        for (String item : temp) {
            if (TextUtils.isEmpty(builder.toString())) {
                builder.append(item);
            } else {
                builder.append(",").append(item);
            }
        }
        return builder.toString();
    }

    public void setDataCertifyList(List<String> certifyList) {
        List<String> sourceList = new ArrayList<>(dataCertifyList);
        Iterator<String> iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            if (addDefault.equals(iterator.next())) {
                iterator.remove();
            }
        }
        // New items are appended after the existing ones. The add tile returns only while the
        // total is under 9; for example, 7 existing plus 3 new gives 10 and no add tile.
        sourceList.addAll(certifyList);
        this.dataCertifyList.clear();
        this.dataCertifyList.addAll(sourceList);
        if (sourceList.size() < 9) {
            this.dataCertifyList.add(addDefault);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Unlike setDataCertifyList, the add tile comes back only when the result is empty, so
     * [default] plus [x] becomes just [x].
     */
    public void loadSingleDataCertifyList(List<String> certifyList) {
        List<String> sourceList = new ArrayList<>(dataCertifyList);
        Iterator<String> iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            if (addDefault.equals(iterator.next())) {
                iterator.remove();
            }
        }
        sourceList.addAll(certifyList);
        if (sourceList.size() == 0) {
            sourceList.add(addDefault);
        }
        this.dataCertifyList.clear();
        this.dataCertifyList.addAll(sourceList);
        adapter.notifyDataSetChanged();
    }

    public void cleanDataCertifyList() {
        // Clears the list without notifying the adapter and without restoring the add tile, so a
        // later set or load call has to refill it.
        dataCertifyList.clear();
    }

    @Override
    public void addDataCertify(int position) {
        if (certifyViewListener != null) {
            // The position indexes the displayed list. Every method here appends the add tile
            // last, so the same position still points to the right image in the sentinel-free copy
            // passed to browseDataCertify.
            String imageStr = dataCertifyList.get(position);
            if (addDefault.equals(imageStr)) {
                certifyViewListener.addDataCertify();
            } else {
                List<String> sourceList = new ArrayList<>(dataCertifyList);
                Iterator<String> iterator = sourceList.iterator();
                while (iterator.hasNext()) {
                    if (addDefault.equals(iterator.next())) {
                        iterator.remove();
                    }
                }
                certifyViewListener.browseDataCertify(position, sourceList);
            }
        }
    }

    @Override
    public void deleteDataCertify(int position) {
        // Re-adds the add tile when it is missing and there is room, fewer than 9.
        dataCertifyList.remove(position);
        // For example, deleting one of 9 images, where no add tile is shown, leaves 8 images and
        // appends the tile again.
        if (!dataCertifyList.contains(addDefault) && dataCertifyList.size() < 9) {
            dataCertifyList.add(addDefault);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isMust() {
        // The required flag is read from the marker's visibility, so changing that visibility at
        // runtime changes validation.
        return must.getVisibility() == View.VISIBLE;
    }

    private boolean inputDataEmpty() {
        List<String> sourceList = new ArrayList<>(dataCertifyList);
        Iterator<String> iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            if (addDefault.equals(iterator.next())) {
                iterator.remove();
            }
        }
        return sourceList.isEmpty();
    }

    public boolean checkInputData() {
        // 必填
        if (isMust() && inputDataEmpty()) {
            // The hint names whatever title text is showing, whether it came from the layout
            // attribute or the layout default.
            String label = title.getText().toString().trim();
            String hint = String.format(getContext().getString(R.string.check_must_hint), label);
            if (getContext() instanceof SupportActivity) {
                ((SupportActivity) getContext()).showToast(hint);
            }
            return false;
        }
        return true;
    }

    public void uploadFile(UploadSuccessCallback callback) {
        // Works on a copy, so the displayed list stays as it is until every upload finishes.
        List<String> sourceList = new ArrayList<>(dataCertifyList);
        Iterator<String> iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            if (addDefault.equals(iterator.next())) {
                iterator.remove();
            }
        }
        fileResultList.clear();
        uploadFile(sourceList, callback);
    }

    /**
     * Recursive: each call handles the head of the list, removes it and recurses, so files upload
     * one after another and fileResultList keeps the original order.
     */
    private void uploadFile(List<String> sourceList, UploadSuccessCallback callback) {
        if (sourceList.size() > 0) {
            String file = sourceList.get(0);
            if (file.toLowerCase().startsWith("http://") || file.toLowerCase().startsWith("https://")) {
                fileResultList.add(file);
                sourceList.remove(0);
                uploadFile(sourceList, callback);
            } else {
                HuaLongXinFileApiSubscribe.getInstance().uploadFile(file, new DefaultObserver<UploadFileResult>() {
                    @Override
                    protected void onSuccess(UploadFileResult uploadFileResult) {
                        fileResultList.add(uploadFileResult.getUrl());
                        sourceList.remove(0);
                        uploadFile(sourceList, callback);
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // On failure the chain stops: the list is not rebuilt and callback.success
                        // is not called. The error reaches the context only if the context is a
                        // BaseIView.
                        if (getContext() instanceof BaseIView) {
                            BaseIView baseIView = (BaseIView) getContext();
                            baseIView.requestFailed(code, message);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
            }
        } else {
            // Reached only after every entry has a URL. The grid then holds server URLs plus the
            // add tile while there are fewer than 9, and the adapter is not notified here.
            this.dataCertifyList.clear();
            this.dataCertifyList.addAll(fileResultList);
            if (this.dataCertifyList.size() < 9) {
                this.dataCertifyList.add(addDefault);
            }
            callback.success();
        }
    }

    /**
     * Counts real images only; for example, [a, default] gives 1.
     */
    public int getDataCertifyCount() {
        List<String> temp = new ArrayList<>(this.dataCertifyList);
        Iterator<String> iterator = temp.iterator();
        while (iterator.hasNext()) {
            if (addDefault.equals(iterator.next())) {
                iterator.remove();
            }
        }
        return temp.size();
    }
}
