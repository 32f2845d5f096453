/*
 * Feedback form screen. The base list shows feedback categories as single-choice options, the
 * description box is capped at 500 characters with a live counter, and the contact box is read
 * only on submit. Categories arrive through getFeedbackTypeSuccess into setListData. Submitting
 * passes the checked category title and both trimmed texts to the presenter, and feedbackSuccess
 * closes the screen.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListActivity;
import com.obbero.zijingcommentary.model.login.PreferencesBean;
import com.obbero.zijingcommentary.ui.mine.contract.FeedbackContract;
import com.obbero.zijingcommentary.ui.mine.adapter.FeedbackAdapter;
import com.obbero.zijingcommentary.ui.mine.model.FeedbackModel;
import com.obbero.zijingcommentary.ui.mine.presenter.FeedbackPresenter;
import com.obbero.zijingcommentary.widget.SpacingDecoration;

import java.util.List;

/**
 * 吐槽反馈
 */
public class FeedbackActivity extends BaseListActivity<FeedbackPresenter, FeedbackModel, FeedbackAdapter> implements FeedbackContract.FeedbackView {
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initListener() {
        etDescribe.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Changing s inside afterTextChanged fires this watcher again. On that second pass
                // the length is exactly 500, so nothing more is deleted and the loop stops.
                // Example: pasting into 490 characters to reach 520 deletes indices 500 to 519 and
                // the counter shows "500/500".
                if (s.length() > 500)
                    s.delete(500, s.length());
                tvNumber.setText(s.length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onOptionItemClick(adapter, view, position));
    }

    /**
     * 选中问题建议
     */
    private void onOptionItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Toggles the tapped option and unchecks every other one, so at most one option
                // stays checked, and tapping the checked one again leaves none checked. Items are
                // matched by title, so items that share the tapped title toggle together.
                for (PreferencesBean data : this.adapter.getData()) {
                    if (data.getTitle().equals(this.adapter.getData().get(position).getTitle()))
                        data.setCheck(!data.isCheck());
                    else
                        data.setCheck(false);
                }
                this.adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initAdapter() {
        // The adapter starts with no data. Options are filled in later by getFeedbackTypeSuccess
        // through setListData.
        adapter = new FeedbackAdapter(this, R.layout.item_feedback, null);
        recyclerView.addItemDecoration(new SpacingDecoration(15, 15, false));
        setLayoutManagerConfig(1, true);
        setSpanCount(3);
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // problemType stays empty when nothing is checked; otherwise it is the title of the
        // checked option, or the last one if several were checked. Both text fields are trimmed,
        // so input made only of whitespace is sent as an empty string.
        String problemType = "";
        for (PreferencesBean data : adapter.getData()) {
            if (data.isCheck())
                problemType = data.getTitle();
        }
        presenter.feedback(problemType, etDescribe.getText().toString().trim(), etContact.getText().toString().trim());
    }

    @Override
    public void getFeedbackTypeSuccess(List<PreferencesBean> data) {
        setListData(data);
    }

    @Override
    public void feedbackSuccess() {
        finish();
    }
}
