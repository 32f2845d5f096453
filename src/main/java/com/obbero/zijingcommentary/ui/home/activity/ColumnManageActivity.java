/*
 * Lets the user sort the home columns into a shown list and a hidden list, then save the result.
 * The presenter loads every column entity and hands it back through queryHomeAllColumnInfo. That
 * method reads each entity's remove flag to split the columns into two lists, then builds one view
 * over each list. The listener callbacks move entities between the lists and refresh both views.
 * saveColumn writes the order and flags for all columns through ColumnHelper, and a later back
 * press reports RESULT_OK to the caller.
 */
package com.obbero.zijingcommentary.ui.home.activity;

import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.home.ColumnExtendInfo;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.mvp.home.prsenter.ColumnManagePresenter;
import com.obbero.zijingcommentary.mvp.home.view.ColumnManageView;
import com.obbero.zijingcommentary.ui.home.listener.ColumnNormalListener;
import com.obbero.zijingcommentary.ui.home.listener.ColumnRemoveListener;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;
import com.obbero.zijingcommentary.widget.home.ColumnNormalView;
import com.obbero.zijingcommentary.widget.home.ColumnRemoveView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * ColumnManageActivity
 * <p>栏目管理界面</p>
 */
public class ColumnManageActivity extends BaseMvpActivity<ColumnManageView, ColumnManagePresenter>
        implements ColumnNormalListener, ColumnRemoveListener, ColumnManageView {

    /**
     * Container that gets both column views, added only once the column data has arrived.
     */
    private LinearLayout rootLayout;
    private ColumnNormalView normalView; // 上方常显栏目
    private ColumnRemoveView removeView; // 下方隐藏栏目

    /**
     * Both lists are handed to the views by reference, so callbacks change them in place and then
     * call refresh; they stay null until queryHomeAllColumnInfo runs.
     */
    private List<ColumnComboEntity> normalColumnList; // 常显栏目列表
    private List<ColumnComboEntity> removeColumnList; // 隐藏栏目列表

    /**
     * Mirrors the shown-columns view's edit mode; addColumn copies it onto items it moves so they
     * match the rest of the shown list.
     */
    private boolean isEdit; // 标记是否为编辑状态
    /**
     * Set only by saveColumn, so closing reports RESULT_OK only when a save happened during this
     * visit.
     */
    private boolean isResultOk; // 操作栏目数据标记

    @Override
    protected void init() {
    }

    @Override
    protected ColumnManagePresenter createPresenter() {
        return new ColumnManagePresenter(this);
    }

    @Override
    protected void initWidget() {
        rootLayout = findViewById(R.id.column_manager_root_layout);
        TopBarView topBarView = findViewById(R.id.column_manager_top_bar);
        // Routed through onBackPressed so the top-bar button also gets the edit-mode exit prompt.
        topBarView.getIvMore().setOnClickListener(v -> onBackPressed()); // 点击back键
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化数据
        getPresenter().queryHomeAllColumnInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home_column_manage;
    }

    /**
     * 重写返回键,当处于编辑状态时为退出提示
     */
    @Override
    public void onBackPressed() {
        // normalView is null until data loads, so an early back press leaves at once without the
        // prompt.
        if (normalView != null && normalView.isEdit()) {
            new PublicityDialog(mContext)
                    .setContent(getString(R.string.column_edit_exit_hint))
                    .setListener(() -> {
                        if (isResultOk) {
                            setResult(RESULT_OK);
                        }
                        super.onBackPressed();
                    }).show();
        } else {
            if (isResultOk) {
                setResult(RESULT_OK);
            }
            super.onBackPressed();
        }
    }

    /**
     * “完成”回调<br>
     * 保存最新的栏目信息至数据库
     */
    @Override
    public void saveColumn() {
        // Marks that data was written, so the next back press returns RESULT_OK.
        isResultOk = true;
        // 重新赋值栏目信息
        for (int i = 0; i < normalColumnList.size(); i++) {
            ColumnComboEntity column = normalColumnList.get(i);
            column.setSortNo(i + 1);
            column.setEdit(false);
            column.setRemoveColumn(false);
        }
        for (ColumnComboEntity column : removeColumnList) {
            column.setEdit(false);
            column.setRemoveColumn(true);
        }

        // 更新栏目数据
        List<ColumnComboEntity> allColumn = new LinkedList<>();
        allColumn.addAll(normalColumnList);
        allColumn.addAll(removeColumnList);
        // Shown and hidden columns are saved together in one update, shown ones first.
        ColumnHelper.getInstance().updateColumnInfo(allColumn);
    }

    /**
     * 回调ColumnNormalListener移除栏目
     *
     * @param position 移除位置
     */
    @Override
    public void removeColumn(int position) {
        // 移除常显栏目，添加至隐藏栏目中
        ColumnComboEntity entity = normalColumnList.get(position);
        // Hidden items are stored with edit mode off and the remove flag on, matching what
        // saveColumn writes.
        entity.setEdit(false);
        entity.setRemoveColumn(true);
        removeColumnList.add(entity);
        // Removes by index after reading the item; the item is appended to the end of the hidden
        // list.
        normalColumnList.remove(position);
        normalView.refresh();
        removeView.refresh();
    }

    /**
     * 进入栏目编辑状态
     *
     * @param isEdit 栏目编辑状态
     */
    @Override
    public void editState(boolean isEdit) {
        this.isEdit = isEdit;
        // removeView is created after normalView, so it can still be null here.
        if (removeView != null) removeView.setEdit(isEdit);
    }

    /**
     * 添加栏目-点击监听
     *
     * @param position 点击位置
     */
    @Override
    public void addColumn(int position) {
        // 移除隐藏栏目，添加至常显栏目中
        ColumnComboEntity entity = removeColumnList.get(position);
        // A column added while editing joins in edit mode. It goes to the end, so on save it gets
        // the highest sortNo.
        entity.setEdit(isEdit);
        entity.setRemoveColumn(false);
        normalColumnList.add(entity);
        removeColumnList.remove(position);
        normalView.refresh();
        removeView.refresh();
    }

    @Override
    public void queryHomeAllColumnInfo(List<ColumnComboEntity> columnInfos) {
        // Starts every column outside edit mode, whatever was stored.
        for (ColumnComboEntity info : columnInfos) info.setEdit(false); // 初始化编辑标签
        normalColumnList = new ArrayList<>();
        removeColumnList = new ArrayList<>();
        // Picks which stored JSON to parse for display info: cnExtend when the app language is
        // Chinese, otherwise hkExtend.
        boolean isChinaLanguage = MultiLanguageUtil.getInstance().checkLanguageIsChina();
        for (ColumnComboEntity combo : columnInfos) {
            ColumnExtendInfo extendInfo = isChinaLanguage ?
                    new Gson().fromJson(combo.getCnExtend(), ColumnExtendInfo.class) :
                    new Gson().fromJson(combo.getHkExtend(), ColumnExtendInfo.class);
            combo.setExtendInfo(extendInfo);
            // The stored remove flag alone decides which list a column starts in.
            if (combo.getRemoveColumn()) {
                // 如果为隐藏栏目
                removeColumnList.add(combo);
            } else {
                normalColumnList.add(combo);
            }
        }
        // Views are built only here, after the lists exist, so the callbacks that use normalView
        // and removeView need data to have arrived first.
        rootLayout.addView(normalView = new ColumnNormalView(mContext).setListener(ColumnManageActivity.this)
                .setInfoList(normalColumnList).refresh());
        rootLayout.addView(removeView = new ColumnRemoveView(mContext).setListener(ColumnManageActivity.this)
                .setInfoList(removeColumnList).refresh());
    }
}
