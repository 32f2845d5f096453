/*
 * First-run screen listing three permission explanations (storage, phone state, installed app
 * list) in a RecyclerView. On initData it shows a personal-info guide dialog: rejecting exits the
 * app, and agreeing clears the first-init flag, so SplashActivity then goes straight to
 * MainActivity on later launches. The confirm button opens MainActivity and finishes this screen.
 * Back presses are ignored, so the user has to leave through the dialog or the button.
 */
package com.obbero.zijingcommentary.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.AppManager;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.base.adapter.BaseRecycleAdapter;
import com.obbero.zijingcommentary.base.holder.PermissionDescriptionHolder;
import com.obbero.zijingcommentary.bean.PermissionDescriptionData;
import com.obbero.zijingcommentary.ui.home.listener.PersonalInfoGuideListener;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.obbero.zijingcommentary.widget.dialog.PersonalInfoGuideDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 权限声明页面
 */
public class PermissionDescriptionActivity extends BaseActivity {

    /**
     * Rows are added in init, before initWidget hands this same list to the adapter.
     */
    private final List<PermissionDescriptionData> dataList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_permission_description;
    }

    @Override
    protected void init() {
        // Each entry pairs an icon resource with a title string and a description string.
        dataList.add(new PermissionDescriptionData(R.mipmap.ic_qx_ccxx, getString(R.string.qx_storage), getString(R.string.qx_storage_desc)));
        dataList.add(new PermissionDescriptionData(R.mipmap.ic_qx_sjzt, getString(R.string.qx_state), getString(R.string.qx_state_desc)));
        dataList.add(new PermissionDescriptionData(R.mipmap.ic_qx_azlb, getString(R.string.qx_install_list), getString(R.string.qx_install_list_desc)));
    }

    @Override
    protected void initWidget() {
        RecyclerView rcvData = findViewById(R.id.permission_description_recycler_view);
        rcvData.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds the bean's icon, title and description into the holder's three views.
        rcvData.setAdapter(new BaseRecycleAdapter<PermissionDescriptionHolder.ViewHolder, PermissionDescriptionData>(dataList) {
            @Override
            protected PermissionDescriptionHolder.ViewHolder onCreateBaseViewHolder(ViewGroup parent) {
                return PermissionDescriptionHolder.getViewHolder(parent);
            }

            @Override
            protected void onBindBaseViewHolder(PermissionDescriptionHolder.ViewHolder holder, PermissionDescriptionData bean) {
                holder.ivIcon.setImageResource(bean.getResId());
                holder.tvIconTitle.setText(bean.getTitle());
                holder.tvIconDescribe.setText(bean.getDescribe());
            }
        });
        // Confirming does not touch the first-init flag; only agree() clears it.
        findViewById(R.id.permission_description_confirm).setOnClickListener(view -> {
            startActivityFinish(mContext, MainActivity.class);
        });
    }

    @Override
    protected void initData() {
        super.initData();

        new PersonalInfoGuideDialog(mContext).setListener(new PersonalInfoGuideListener() {
            @Override
            public void reject() {
                // Rejecting the guide closes the whole app, not just this screen.
                AppManager.getAppManager().AppExit(mContext);
            }

            @Override
            public void agree() {
                // Once the flag is false, SplashActivity skips this screen.
                AppStateHelper.getInstance().setFirstInit(false);
            }
        }).show();
    }

    //不能后退
    @Override
    public void onBackPressed() {

    }
}
