/*
 * Asks the server for the user's bauhinia status and fills the container with one of four
 * fragments chosen by the returned page type. The settled type gets the service fragment, the
 * pending and rejected types get the audit and reject fragments, and any other value gets the
 * not-applied fragment. Activity results are passed on to that fragment, and an OK result for
 * request code 2 closes this screen with OK.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaUserStateInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaMyServiceFragment;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaNotApplyFragment;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.MineBauhiniaAuditFragment;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.MineBauhiniaRejectFragment;

public class MineBauhiniaActivity extends BaseActivity {
    /**
     * Kept so that onActivityResult can forward results; it stays null until a status response
     * arrives with data.
     */
    Fragment fragment;

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        super.initData();
        BauhiniaApiSubscribe.getInstance().getBauhiniaUserStatus(new DefaultObserver<BaseResponse<BauhiniaUserStateInfo>>() {
            @Override
            protected void onSuccess(BaseResponse<BauhiniaUserStateInfo> response) {
                // With no data nothing is placed in the container, and onError and onFinish do
                // nothing either, so a failed call leaves the container without a fragment.
                if (response.getData() != null) {
                    BauhiniaUserStateInfo userStateInfo = response.getData();
                    if ("PASSED_SETTLE".equals(userStateInfo.getZjhListPageType())) {
                        fragment = new BauhiniaMyServiceFragment().setZjhId(userStateInfo.getZjhId()).setAccountType(userStateInfo.getAccountType());
                    } else if ("REQUESTED_CHECK_PENDING".equals(userStateInfo.getZjhListPageType())) {
                        fragment = new MineBauhiniaAuditFragment().setAccountType(userStateInfo.getAccountType());
                    } else if ("REQUESTED_REJECT".equals(userStateInfo.getZjhListPageType())) {
                        fragment = new MineBauhiniaRejectFragment().setAccountType(userStateInfo.getAccountType());
                    } else {
                        fragment = new BauhiniaNotApplyFragment();
                    }
                    // commitAllowingStateLoss lets the replace go through even when the response
                    // arrives after the activity's state was saved.
                    getSupportFragmentManager().beginTransaction().replace(R.id.mine_bauhinia_container, fragment).commitAllowingStateLoss();
                }
            }

            @Override
            protected void onError(int code, String message) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the code check, so the fragment sees every result, code 2 included.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Code 2 with OK ends this screen and passes OK up to its caller.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_bauhinia;
    }
}
