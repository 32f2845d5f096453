/*
 * Inflates the audit layout and makes its information button open BauhiniaMyInformationActivity,
 * forwarding accountType as the "accountType" extra. setAccountType returns the fragment so it can
 * be chained at creation.
 */
package com.obbero.zijingcommentary.ui.bauhinia.fragment;

import android.content.Intent;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseFragment;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity;

/**
 * 描述：栏目管理-栏目待审核
 */
public class MineBauhiniaAuditFragment extends BaseFragment {

    private String accountType;

    public MineBauhiniaAuditFragment setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine_bauhinia_audit;
    }

    @Override
    protected void initWidget() {
        findViewById(R.id.mine_bauhinia_audit_my_information).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, BauhiniaMyInformationActivity.class);
            // accountType is read here at click time. If the setter was never called, the extra
            // carries null.
            intent.putExtra("accountType", accountType);
            startActivity(intent);
        });
    }
}
