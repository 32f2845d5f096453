/*
 * Preference picker, opened after a first login with type "login" or from settings with type
 * "setting". A list of PreferencesBean items is shown with a span count of 4. Tapping an item's
 * iv_choice toggles its check flag. The save view joins the sort values of all checked items with
 * commas and sends them through presenter.updateUserInfo. getUserLikeListSuccess fills the list,
 * and updateUserInfoSuccess either finishes in setting mode or opens MainActivity otherwise.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.MainActivity;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListActivity;
import com.obbero.zijingcommentary.model.login.PreferencesBean;
import com.obbero.zijingcommentary.ui.login.contract.PreferencesContract;
import com.obbero.zijingcommentary.ui.login.adapter.PreferencesAdapter;
import com.obbero.zijingcommentary.ui.login.model.PreferencesModel;
import com.obbero.zijingcommentary.ui.login.presenter.PreferencesPresenter;
import com.obbero.zijingcommentary.widget.titlebar.TitleBar;

import java.util.List;

/**
 * @类名 PreferencesActivity
 *
 * 偏好设置
 */

public class PreferencesActivity extends BaseListActivity<PreferencesPresenter, PreferencesModel, PreferencesAdapter>
        implements PreferencesContract.PreferencesView {

    /**
     * 保存&继续
     */
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    /**
     * Read from the "type" extra in initView and compared with "setting" there and in
     * updateUserInfoSuccess, so the starting intent has to supply it.
     */
    private String type;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preferences;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type = getIntent().getStringExtra("type");

        // In setting mode the right title action, which jumps to MainActivity, is hidden.
        if (type.equals("setting")){
            titleBar.hideRightCtv();
        }
    }

    @OnClick(R.id.tv_success)
    public void onViewClicked() {
        StringBuilder builder = new StringBuilder();

        for (PreferencesBean info : adapter.getData()) {
            if (info.isCheck()) {
                // Sort values are added in list order. For example, checked items with sorts 2 and
                // 5 build "2,5,", and the trailing comma is cut to give "2,5". With nothing
                // checked the result is "".
                builder.append(info.getSort());
                builder.append(",");
            }
        }
        String result = builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
        // Only the fifth argument carries data. The other five are passed as empty strings.
        presenter.updateUserInfo("", "", "", "", result, "");

    }

    @Override
    protected void initAdapter() {
        // The adapter starts with no data. setListData in getUserLikeListSuccess fills it later.
        adapter = new PreferencesAdapter(this, R.layout.item_preferences, null);
        setLayoutManagerConfig(OrientationHelper.VERTICAL, true);
        setSpanCount(4);
    }

    @Override
    public void initListener() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onClickLeftCtv() {
                finish();
            }

            @Override
            public void onClickRightCtv() {
                startActivity(MainActivity.class);
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }

            @Override
            public void onClickTitleCtv() {

            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (view.getId() == R.id.iv_choice) {
            // The flag is toggled on the bean itself, so the choice survives scrolling and is what
            // onViewClicked reads. notifyDataSetChanged then redraws every item.
            this.adapter.getData().get(position).setCheck(!this.adapter.getData().get(position).isCheck());
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getUserLikeListSuccess(List<PreferencesBean> lists) {
        setListData(lists);
    }

    @Override
    public void updateUserInfoSuccess() {
        if(type.equals("setting")){
            finish();
        }else {
            //保存成功
            startActivity(MainActivity.class);
        }

    }

}
