/*
 * Browsing-history list with an edit mode for batch deletion. normalMode is shared by the
 * title-bar handlers and the row-tap handler. In normal mode the left button closes the screen,
 * the right button enters edit mode, and tapping a row opens the news detail page. In edit mode
 * the left button cancels, the right button deletes the selected records, and rows no longer
 * navigate. Records come from the presenter through getHistoryRecordSuccess, and a successful
 * delete reloads the first page.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListActivity;
import com.obbero.zijingcommentary.model.mine.HistoryRecordBean;
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity;
import com.obbero.zijingcommentary.ui.mine.contract.HistoryContract;
import com.obbero.zijingcommentary.ui.mine.adapter.HistroyRecordAdapter;
import com.obbero.zijingcommentary.ui.mine.model.HistroyRecordModel;
import com.obbero.zijingcommentary.ui.mine.presenter.HistoryRecordPresenter;
import com.obbero.zijingcommentary.widget.titlebar.TitleBar;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseListActivity<HistoryRecordPresenter, HistroyRecordModel, HistroyRecordAdapter> implements HistoryContract.HistoryRecordContractView {
    /**
     * This field has the same name as the base class's recyclerView, which is why initAdapter
     * writes super.recyclerView to reach the base field.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * True while browsing and false in edit mode. Each title-bar branch that changes the mode
     * flips it as its last step.
     */
    private boolean normalMode = true;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initListener() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onClickLeftCtv() {
                if (normalMode) {
                    finish();
                } else {
                    // Cancel restores the edit label and the finish icon, then turns off edit
                    // state on every row and redraws the list.
                    titleBar.setRightText(getResources().getString(R.string.edit));
                    titleBar.setLeftText("");
                    titleBar.setLeftDrawableRes(R.drawable.ic_finish);
                    for (HistoryRecordBean data : adapter.getData())
                        data.setEdit(false);
                    adapter.notifyDataSetChanged();
                    normalMode = !normalMode;
                }
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                if (normalMode) {
                    // Entering edit mode marks every row editable, removes the left icon and
                    // switches the title bar labels to cancel and delete.
                    for (HistoryRecordBean data : adapter.getData())
                        data.setEdit(true);
                    titleBar.setLeftDrawable((Drawable) null);
                    titleBar.setLeftTextRes(R.string.cancel);
                    titleBar.setRightTextRes(R.string.delete);
                    adapter.notifyDataSetChanged();
                    normalMode = !normalMode;
                } else {
                    // Builds a comma-joined id list from the selected rows. Example: selected ids
                    // 12 and 34 give "12,34,", and the trailing comma is cut to leave "12,34".
                    // With nothing selected no request is sent, but the screen still returns to
                    // normal mode below.
                    StringBuilder deleteNumber = new StringBuilder();
                    for (HistoryRecordBean data : adapter.getData()) {
                        if (data.isSelect()) {
                            deleteNumber.append(data.getObjectId());
                            deleteNumber.append(",");
                        }
                    }
                    if (deleteNumber.toString().length() > 0) {
                        String content = deleteNumber.substring(0, deleteNumber.toString().length() - 1);
                        presenter.batchCompile(content);
                    }
                    for (HistoryRecordBean data : adapter.getData())
                        data.setEdit(false);
                    adapter.notifyDataSetChanged();
                    titleBar.setLeftText("");
                    titleBar.setLeftDrawableRes(R.drawable.ic_finish);
                    titleBar.setRightTextRes(R.string.edit);
                    normalMode = !normalMode;
                }
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onRecordItemClick(adapter, view, position));
    }

    /**
     * 点击记录相应事件
     */
    private void onRecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_bg:
                if (normalMode) {
                    Bundle bundle = new Bundle();
                    // The detail page gets the record id as a string and the record's objectType
                    // minus one as its type. In edit mode a tap on a row does nothing.
                    bundle.putString("news_id", this.adapter.getData().get(position).getObjectId() + "");
                    bundle.putInt("type", this.adapter.getData().get(position).getObjectType() - 1);
                    startActivity(NewsDetailActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new HistroyRecordAdapter(R.layout.item_history, null);
        // The empty view is inflated against the list's parent without being attached, then given
        // to the adapter to show when there are no records.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) super.recyclerView.getParent(), false);
        TextView tvNo = emptyView.findViewById(R.id.tv_no);
        tvNo.setText(getString(R.string.no_history_record));
        adapter.setEmptyView(emptyView);
        setLayoutManagerConfig(0, true);
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void getHistoryRecordSuccess(List<HistoryRecordBean> data) {
        setListData(data);
    }

    /**
     * 批量删除成功
     */
    @Override
    public void batchCompileSuccess() {
        // After a delete succeeds, the first page is requested again so the list reflects the
        // removed records.
        presenter.loadFirstData(false);
    }
}
