/*
 * Caches the column tree delivered as two parallel lists (CN and TC) and reads it back in the
 * current app language. saveComboColumnInfo merges the two lists into one ColumnComboEntity per
 * column on an IO thread, then stores the rows and the response's version string in onNext on the
 * main thread; that version decides whether a later response is stored again. The readers query
 * rows by parent id: pid "0" yields the top-level columns, whose first, second and third entries
 * feed the home child list, the magazine list and the video column. Row updates also reach
 * ColumnComboDML.updateInTx from onNext.
 */
package com.obbero.zijingcommentary.db.helper;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.bean.home.ColumnExtendInfo;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.bean.home.ColumnResponse;
import com.obbero.zijingcommentary.db.dml.ColumnComboDML;
import com.obbero.zijingcommentary.db.dml.ColumnVersionDML;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.db.entity.ColumnVersionEntity;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 保存栏目的工具类（以单例形式进行缓存）
 *
 */
public class ColumnHelper {
    private ColumnHelper() {
    }

    /**
     * The instance lives in the nested SingletonHelper class, which the JVM initialises on the
     * first call here, so the object is built lazily and only once.
     */
    public static ColumnHelper getInstance() {
        return SingletonHelper.sInstance;
    }

    /**
     * 缓存组合栏目数据
     *
     * @param responseResult 接口返回的数据
     */
    public void saveComboColumnInfo(ColumnResponse responseResult) {
        // A null response stores nothing and leaves the cached rows and version as they are.
        if (responseResult == null) {
            return;
        }
        // Data is rebuilt when no version row exists or the stored version differs from the
        // response's getV(). For example, stored "7" with response "8" rebuilds, while stored "8"
        // with response "8" returns without work. TextUtils.equals treats two nulls as equal.
        if (!ColumnVersionDML.getInstance().isExistData() ||
                !TextUtils.equals(ColumnVersionDML.getInstance().querySingleFieldEntity().getV(), responseResult.getV())) {
            // The new version is stored only in onNext below, once its rows are. If the work below
            // stops early or throws, a later call with the same version rebuilds them.
            Observable.create((Observable.OnSubscribe<List<ColumnComboEntity>>) subscriber -> {
                List<ColumnInfo> listCN = new LinkedList<>(responseResult.getListCN());
                List<ColumnInfo> listTC = new LinkedList<>(responseResult.getListTC());
                // Columns are paired by index, so lists of unequal length abandon the whole build:
                // nothing is emitted, and no rows and no new version are written.
                if (listCN.size() != listTC.size()) {
                    return;
                }
                List<ColumnComboEntity> entityList = new LinkedList<>();
                for (int i = 0; i < listCN.size(); i++) {
                    ColumnInfo columnInfoCN = listCN.get(i);
                    ColumnInfo columnInfoTC = listTC.get(i);
                    // The CN and TC entries at the same index become one row only when their ids
                    // match. If CN id "5" meets TC id "6" at index 2, that pair is left out while
                    // the rest are kept. id and pid come from the CN side.
                    if (TextUtils.equals(columnInfoCN.getId(), columnInfoTC.getId())) {
                        ColumnComboEntity entity = new ColumnComboEntity();
                        entity.setId(columnInfoCN.getId());
                        entity.setPid(columnInfoCN.getPid());
                        entity.setCnName(columnInfoCN.getName());
                        entity.setHkName(columnInfoTC.getName());
                        entity.setCnUrl(columnInfoCN.getUrl());
                        entity.setHkUrl(columnInfoTC.getUrl());
                        // Extend data is stored as one Gson JSON string per language; the readers
                        // turn it back into ColumnExtendInfo with fromJson.
                        entity.setCnExtend(new Gson().toJson(columnInfoCN.getExtend()));
                        entity.setHkExtend(new Gson().toJson(columnInfoTC.getExtend()));
                        entityList.add(entity);
                    }
                }
                subscriber.onNext(entityList);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<ColumnComboEntity>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<ColumnComboEntity> entityList) {
                            ColumnComboDML.getInstance().insertListData(entityList);
                            ColumnVersionDML.getInstance().insertSingleData(new ColumnVersionEntity(responseResult.getV()));
                        }
                    });
        }
    }

    /**
     * 获取第一个一级栏目下未被移除的子栏目列表
     *
     * @return 需要显示的对象
     */
    public List<ColumnInfo> getColumnComboChildList() {
        List<ColumnInfo> comboInfoList = new ArrayList<>();
        // Rows with pid "0" are the top-level columns. Their order, and so which one counts as
        // first, is whatever queryEntityByPid returns.
        List<ColumnComboEntity> columnListFirst = ColumnComboDML.getInstance().queryEntityByPid("0");
        // With no top-level rows the method returns an empty list and writes nothing.
        if (columnListFirst.size() > 0) {
            List<ColumnComboEntity> numberList = ColumnComboDML.getInstance().queryEntityByPid(columnListFirst.get(0).getId());
            // The language is read once per call: true selects the cn fields and false the hk
            // fields, for name, url and extend alike.
            boolean isChinese = MultiLanguageUtil.getInstance().checkLanguageIsChina();
            for (ColumnComboEntity entity : numberList) {
                if (entity.getRemoveColumn()) {
                    // 此处为过滤removeColumn为true的对象
                    continue;
                }
                ColumnInfo columnInfo = new ColumnInfo();
                columnInfo.setId(entity.getId());
                columnInfo.setPid(entity.getPid());
                columnInfo.setName(isChinese ? entity.getCnName() : entity.getHkName());
                columnInfo.setUrl(isChinese ? entity.getCnUrl() : entity.getHkUrl());
                columnInfo.setExtend(new Gson().fromJson(isChinese ? entity.getCnExtend() : entity.getHkExtend(), ColumnExtendInfo.class));
                comboInfoList.add(columnInfo);
            }
            // sortNo为0时表示尚未排序，按当前顺序从1开始初始化并保存
            if ((numberList.size() > 0) && (numberList.get(0).getSortNo() == 0)) {
                int number = 0;
                while (number < numberList.size()) {
                    // get(number) is evaluated before ++number. With three rows the loop sets
                    // index 0 to 1, index 1 to 2 and index 2 to 3, then stops once number reaches
                    // 3. Removed rows are numbered too, since numberList is unfiltered.
                    numberList.get(number).setSortNo(++number);
                }
                // The entities in numberList were changed in place above and are written back with
                // updateInTx in onNext. The returned comboInfoList was built before numbering and
                // does not wait for this write.
                Observable.create((Observable.OnSubscribe<List<ColumnComboEntity>>) subscriber -> subscriber.onNext(numberList))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ColumnComboEntity>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<ColumnComboEntity> entityList) {
                                ColumnComboDML.getInstance().updateInTx(entityList);
                            }
                        });

            }
        }
        return comboInfoList;
    }

    /**
     * 获取组合栏目“视频”（第三个一级栏目）
     *
     * @return 需要显示的对象
     */
    public ColumnInfo getVideoColumnInfo() {
        List<ColumnComboEntity> columnEntityList = ColumnComboDML.getInstance().queryEntityByPid("0");
        boolean isChinese = MultiLanguageUtil.getInstance().checkLanguageIsChina();
        // The video column is the row at index 2 of the top-level list. With fewer than three
        // top-level rows the method returns null, so callers must handle null.
        if (columnEntityList.size() >= 3) {
            ColumnInfo columnInfo = new ColumnInfo();
            ColumnComboEntity entity = columnEntityList.get(2);
            columnInfo.setId(entity.getId());
            columnInfo.setPid(entity.getPid());
            columnInfo.setName(isChinese ? entity.getCnName() : entity.getHkName());
            columnInfo.setUrl(isChinese ? entity.getCnUrl() : entity.getHkUrl());
            columnInfo.setExtend(new Gson().fromJson(isChinese ? entity.getCnExtend() : entity.getHkExtend(), ColumnExtendInfo.class));
            return columnInfo;
        } else {
            return null;
        }
    }

    /**
     * 根据下标获取父类为0的对象
     *
     * @param index 索引
     * @return 存储对象
     */
    public ColumnComboEntity getColumnComboEntity(int index) {
        List<ColumnComboEntity> columnEntityList = ColumnComboDML.getInstance().queryEntityByPid("0");
        // size >= index + 1 is the same as index < size: with two rows, index 1 returns the second
        // row and index 2 returns null.
        if (columnEntityList.size() >= (index + 1)) {
            return columnEntityList.get(index);
        } else {
            return null;
        }
    }

    /**
     * 获取专刊显示列表
     *
     * @return 专刊显示列表
     */
    public List<ColumnInfo> getMagazineColumnList() {
        List<ColumnInfo> magazineList = new LinkedList<>();
        List<ColumnComboEntity> columnEntityList = ColumnComboDML.getInstance().queryEntityByPid("0");
        boolean isChinese = MultiLanguageUtil.getInstance().checkLanguageIsChina();

        // Uses the children of the second top-level row. Unlike getColumnComboChildList, it keeps
        // rows with removeColumn set and does not initialise sortNo. Fewer than two top-level rows
        // gives an empty list.
        if (columnEntityList.size() >= 2) {
            List<ColumnComboEntity> numberList = ColumnComboDML.getInstance().queryEntityByPid(columnEntityList.get(1).getId());
            for (ColumnComboEntity entity : numberList) {
                ColumnInfo columnInfo = new ColumnInfo();
                columnInfo.setId(entity.getId());
                columnInfo.setPid(entity.getPid());
                columnInfo.setName(isChinese ? entity.getCnName() : entity.getHkName());
                columnInfo.setUrl(isChinese ? entity.getCnUrl() : entity.getHkUrl());
                columnInfo.setExtend(new Gson().fromJson(isChinese ? entity.getCnExtend() : entity.getHkExtend(), ColumnExtendInfo.class));
                magazineList.add(columnInfo);
            }
        }
        return magazineList;
    }

    /**
     * 更新栏目信息
     *
     * @param entityList 栏目信息
     */
    public void updateColumnInfo(@NonNull List<ColumnComboEntity> entityList) {
        // Entities must already hold their new values. The list is emitted unchanged and written
        // with updateInTx in onNext on the main thread. The method returns at once and reports no
        // result to the caller.
        Observable.create((Observable.OnSubscribe<List<ColumnComboEntity>>) subscriber -> subscriber.onNext(entityList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ColumnComboEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ColumnComboEntity> entityList) {
                        ColumnComboDML.getInstance().updateInTx(entityList);
                    }
                });
    }

    /**
     * 实现单例的静态内部类
     */
    private static class SingletonHelper {
        private static final ColumnHelper sInstance = new ColumnHelper();
    }
}
