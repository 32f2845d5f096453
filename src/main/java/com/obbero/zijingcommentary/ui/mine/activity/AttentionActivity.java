/*
 * Lists the celebrities the user follows and lets the user unfollow one. When getMyFocusSuccess
 * delivers the list, it is handed to the base class through setListData. Tapping a row opens
 * ExpertMagazineActivity with the row's id as "celebrityId". Tapping the row's delete view opens a
 * confirm dialog, and its confirm button asks the presenter to unfollow, passing the row position
 * along so userFocusCelebritySuccess can remove that row.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListActivity;
import com.obbero.zijingcommentary.model.mine.AttentionBean;
import com.obbero.zijingcommentary.ui.commentary.activity.ExpertMagazineActivity;
import com.obbero.zijingcommentary.ui.mine.contract.AttentionContract;
import com.obbero.zijingcommentary.ui.mine.adapter.AttentionAdapter;
import com.obbero.zijingcommentary.ui.mine.model.AttentionModel;
import com.obbero.zijingcommentary.ui.mine.presenter.AttentionPresenter;
import com.obbero.zijingcommentary.util.DialogUtils;

import java.util.List;

public class AttentionActivity extends BaseListActivity<AttentionPresenter, AttentionModel, AttentionAdapter> implements AttentionContract.AttentionView {
    /**
     * Holds the most recently shown confirm dialog; dismissDialog and cancelAttention close
     * whichever one that is.
     */
    private Dialog cancelDialog;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_attention;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }


    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        //跳到达人主编
        Bundle bundle = new Bundle();
        // The item is looked up by position in the activity's adapter, and its id is sent under
        // the celebrityId key.
        bundle.putInt("celebrityId", adapter.getData().get(position).getId());
        startActivity(ExpertMagazineActivity.class, bundle);
    }

    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Only the tv_delete child is handled; any other child click is ignored.
        int id = view.getId();
        if (id == R.id.tv_delete) {
            showCancelAttentionDialog(position);
        }
    }

    public void showCancelAttentionDialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.window_text, null);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);

        cancel.setOnClickListener(this::dismissDialog);
        // position is captured when the dialog is built, so confirming acts on the row that was
        // tapped.
        sure.setOnClickListener(view1 -> cancelAttention(position, view1));
        cancelDialog = DialogUtils.createDialog(this, view);
        cancelDialog.show();
    }


    private void dismissDialog(View view) {
        cancelDialog.dismiss();
    }

    /**
     * 取消关注
     */
    private void cancelAttention(final int position, View view) {
        // The position travels with the request and comes back in userFocusCelebritySuccess, which
        // removes that row.
        presenter.userFocusCelebrity(position, adapter.getData().get(position).getId(), 0);
        // The dialog closes at once, without waiting for the presenter to report success.
        cancelDialog.dismiss();
    }

    @Override
    protected void initAdapter() {
        // The adapter starts with no data; the items arrive through getMyFocusSuccess.
        adapter = new AttentionAdapter(R.layout.item_attention, null);
        // The view is inflated against the list's parent without being attached, so it gets that
        // parent's layout params; it shows the no_attention text when the list is empty.
        View emptyView = this.getLayoutInflater()
                .inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv_hint);
        textView.setText(getString(R.string.no_attention));
        adapter.setEmptyView(emptyView);
        setLayoutManagerConfig(LinearLayoutManager.VERTICAL, true);
        setSpanCount(2);
        // Adds a divider drawn with the ic_line drawable to the list.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.ic_line));
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void getMyFocusSuccess(List<AttentionBean> attentionBeans) {
        setListData(attentionBeans);
    }

    @Override
    public void userFocusCelebritySuccess(int position) {
        // Removes the row at the position returned with the request, and notifyDataSetChanged then
        // redraws every row.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }
}
