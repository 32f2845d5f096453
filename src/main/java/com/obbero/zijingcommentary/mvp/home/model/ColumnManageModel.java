/*
 * Reads the home column list from the local database on an io thread and delivers it to the view
 * on the Android main thread. The list holds the children of the first entry whose parent id is
 * "0".
 */
package com.obbero.zijingcommentary.mvp.home.model;

import com.obbero.zijingcommentary.db.dml.ColumnComboDML;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.mvp.home.view.ColumnManageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColumnManageModel {

    private final ColumnManageView view;

    public ColumnManageModel(ColumnManageView view) {
        this.view = view;
    }

    public void queryHomeAllColumnInfo() {
        Observable.<List<ColumnComboEntity>>create(subscriber -> {
            List<ColumnComboEntity> listData = new ArrayList<>();
            List<ColumnComboEntity> columnComboEntities = ColumnComboDML.getInstance().queryEntityByPid("0");
            // With no root entries the empty list is still emitted, so the view gets an empty list
            // rather than no callback. Root entries after the first are ignored.
            if (columnComboEntities.size() > 0) {
                String id = columnComboEntities.get(0).getId();
                listData.addAll(ColumnComboDML.getInstance().queryEntityByPid(id));
            }

            subscriber.onNext(listData);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ColumnComboEntity>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by either database query arrive here with code 0, since
                        // there is no HTTP status.
                        view.requestFailed(0, e.getMessage());
                    }

                    @Override
                    public void onNext(List<ColumnComboEntity> listData) {
                        view.queryHomeAllColumnInfo(listData);
                    }
                });
    }
}
