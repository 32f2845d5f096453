/*
 * Inflates the not-applied layout and makes its apply button open BauhiniaApplyWayActivity. The
 * fragment keeps no state, so nothing needs to be set on it before it is shown.
 */
package com.obbero.zijingcommentary.ui.bauhinia.fragment;

import android.content.Intent;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseFragment;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaApplyWayActivity;

/**
 * 描述：栏目管理-栏目未申请
 */
public class BauhiniaNotApplyFragment extends BaseFragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine_bauhinia_not_apply;
    }

    @Override
    protected void initWidget() {
        findViewById(R.id.mine_bauhinia_not_apply_to_apply).setOnClickListener(v ->
                startActivity(new Intent(mActivity, BauhiniaApplyWayActivity.class)));
    }
}
