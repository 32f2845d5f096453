/*
 * Lists question records and offers an edit mode for batch deletion. normalMode decides what the
 * title bar and row taps do. In normal mode the left button closes the screen, the right button
 * enters edit mode, and tapping a row opens the news detail page. In edit mode the left button
 * cancels and the right button sends the selected ids for deletion. Rows load through
 * getMyQuestionSuccess, and batchCompileSuccess clears selections before reloading the first page.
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
import com.obbero.zijingcommentary.model.mine.MQuestionBean;
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity;
import com.obbero.zijingcommentary.ui.mine.contract.MQuestionContract;
import com.obbero.zijingcommentary.ui.mine.adapter.MQuestionAdapter;
import com.obbero.zijingcommentary.ui.mine.model.MQuestionModel;
import com.obbero.zijingcommentary.ui.mine.presenter.MQuestionPresenter;
import com.obbero.zijingcommentary.widget.titlebar.TitleBar;

import java.util.List;

public class QuestionActivity extends BaseListActivity<MQuestionPresenter, MQuestionModel, MQuestionAdapter> implements MQuestionContract.MQuestionContractView {
    /**
     * This field shares its name with the base class field, so initAdapter uses super.recyclerView
     * to reach the base one.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * True while browsing and false in edit mode. Each title-bar branch flips it once, as its last
     * step.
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
                    // Cancel restores the edit label and the finish icon, then hides edit state on
                    // every row and redraws the list.
                    titleBar.setRightText(getResources().getString(R.string.edit));
                    titleBar.setLeftText("");
                    titleBar.setLeftDrawableRes(R.drawable.ic_finish);
                    for (MQuestionBean data : adapter.getData())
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
                    // Marks every row editable and switches the title bar to cancel and delete,
                    // removing the left icon.
                    for (MQuestionBean data : adapter.getData())
                        data.setEdit(true);
                    titleBar.setLeftDrawable((Drawable) null);
                    titleBar.setLeftTextRes(R.string.cancel);
                    titleBar.setRightTextRes(R.string.delete);
                    adapter.notifyDataSetChanged();
                    normalMode = !normalMode;
                } else {
                    // Joins the ids of the selected rows with commas and drops the final comma, so
                    // ids 7 and 9 become "7,9". If no row is selected no request goes out, yet
                    // edit mode still ends and the title bar is reset.
                    StringBuilder deleteNumber = new StringBuilder();
                    for (MQuestionBean data : adapter.getData()) {
                        if (data.isSelect()) {
                            deleteNumber.append(data.getId());
                            deleteNumber.append(",");
                        }
                    }
                    if (deleteNumber.toString().length() > 0) {
                        String content = deleteNumber.substring(0, deleteNumber.toString().length() - 1);
                        presenter.batchCompile(content);
                    }
                    for (MQuestionBean data : adapter.getData())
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
        adapter.setOnItemChildClickListener((adapter, view, position) -> onQuestionItemClick(adapter, view, position));
    }

    /**
     * 点击记录相应事件
     */
    private void onQuestionItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.layout_bg:
                // Opens NewsDetailActivity with no bundle, so no id or type is passed. In edit
                // mode the tap is ignored.
                if (normalMode)
                    startActivity(NewsDetailActivity.class);
                break;
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new MQuestionAdapter(this, R.layout.item_question, null);
        // The empty view is inflated against the list's parent without being attached, so the
        // adapter can show it when there are no questions.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) super.recyclerView.getParent(), false);
        TextView tvNo = emptyView.findViewById(R.id.tv_no);
        tvNo.setText(getString(R.string.no_question));
        adapter.setEmptyView(emptyView);
        setLayoutManagerConfig(0, true);
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void getMyQuestionSuccess(List<MQuestionBean> data) {
        setListData(data);
    }

    @Override
    public void batchCompileSuccess() {
        // Selection flags on the current rows are reset before the first page is requested again.
        for (MQuestionBean data : adapter.getData())
            data.setSelect(false);
        presenter.loadFirstData(false);
    }
}
