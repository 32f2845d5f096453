/*
 * Settings screen that shows the cache size and the saved article text size, and reacts to six
 * tappable rows. initView reads the cache total and the stored "web_size" level (0, 1 or 2) into
 * labels. The text-size dialog writes a new level back to SPUtils and updates that same label,
 * which later taps compare against to decide what to highlight. The other rows open the
 * preferences or about screens, swap an icon, clear the cache, or log out to the login screen.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.ui.login.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.login.activity.PreferencesActivity;
import com.obbero.zijingcommentary.util.CacheManager;
import com.obbero.zijingcommentary.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Holds the most recently shown text-size dialog. The three select handlers dismiss it through
     * this field, so it must be set before any of them can run, which showTextSizeDialog does
     * before calling show().
     */
    private Dialog textSizeDialog;

    @BindView(R.id.rl_preferences)
    RelativeLayout rlPreferences;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    @BindView(R.id.rl_show_textSize)
    RelativeLayout rlShowTextSize;
    @BindView(R.id.iv_wifi_video)
    ImageView ivWifiVideo;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    /**
     * Flag for the iv_wifi_video icon that only decides which drawable to show next. It starts
     * false each time the activity is created.
     */
    private boolean nightMode = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCache.setText(CacheManager.getInstance().getTotalCacheSize(this));
        // Level 1 is the default when nothing is stored, so a fresh install shows the middle
        // label. A stored value outside 0–2 matches no case, and the label keeps whatever text the
        // layout gives it.
        switch (SPUtils.getInstance().getInt("web_size", 1)) {
            case 0:
                tvTextSize.setText(getString(R.string.little));
                break;
            case 1:
                tvTextSize.setText(getString(R.string.middle));
                break;
            case 2:
                tvTextSize.setText(getString(R.string.large));
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {

    }

    /**
     * One handler serves six rows: the binding class routes each click here, and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.rl_preferences, R.id.rl_show_textSize, R.id.iv_wifi_video, R.id.rl_cache, R.id.rl_about, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_preferences:
                Bundle bundle = new Bundle();
                // PreferencesActivity receives type = "setting" as its only extra from this
                // screen.
                bundle.putString("type", "setting");
                Intent intent = new Intent(this, PreferencesActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_show_textSize:
                showTextSizeDialog();
                break;
            case R.id.iv_wifi_video:
                // The icon is chosen from the old flag and the flag is flipped afterwards. From
                // false, the first tap shows ic_night_true and sets the flag to true; the next tap
                // shows ic_night again.
                if (nightMode == false){
                    ivWifiVideo.setImageResource(R.drawable.ic_night_true);
                }else{
                    ivWifiVideo.setImageResource(R.drawable.ic_night);
                }
                nightMode  =!nightMode;
                break;
            case R.id.rl_cache:
                // The label text is the only record of whether there is anything to clear. After a
                // clear it is set to "0.0MB", so a second tap compares equal and only shows the
                // no_clear_cache message. Any other size string, such as "1.2MB", triggers a
                // clear.
                if (!tvCache.getText().toString().equals("0.0MB")) {
                    CacheManager.getInstance().clearAllCache(this);
                    showMessage(R.string.clear_cache_sure);
                    tvCache.setText("0.0MB");
                } else
                    showMessage(R.string.no_clear_cache);
                break;
            case R.id.rl_about:
                AboutActivity.startAboutActivity(this, 2);
                break;
            case R.id.tv_login_out:
                // Event 1003 is posted on the default bus before the stored user info is cleared.
                // The login screen is then opened and this activity finished, so it is not left on
                // the back stack.
                EventBus.getDefault().post(new BaseEvent(1003));
                UserInfoData.Companion.getInstance().clearUserInfo();
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * Builds a new three-option dialog on each call. The option whose text equals the current
     * tvTextSize label is tinted color_0093dd. The match is by displayed string, so it relies on
     * initView and the select handlers writing the same little/middle/large strings.
     */
    public void showTextSizeDialog() {
        //加载布局
        View dialogView = getLayoutInflater().inflate(R.layout.window_three_vertical, null);
        //初始化view
        TextView tvSmall = (TextView) dialogView.findViewById(R.id.tv_one);
        TextView tvMiddle = (TextView) dialogView.findViewById(R.id.tv_two);
        TextView tvLarge = (TextView) dialogView.findViewById(R.id.tv_three);
        tvSmall.setText(getResources().getString(R.string.little));
        tvMiddle.setText(getResources().getString(R.string.middle));
        tvLarge.setText(getResources().getString(R.string.large));
        if (tvTextSize.getText().equals(tvSmall.getText())) {
            tvSmall.setTextColor(getResources().getColor(R.color.color_0093dd));
        } else if (tvTextSize.getText().equals(tvMiddle.getText())) {
            tvMiddle.setTextColor(getResources().getColor(R.color.color_0093dd));
        } else if (tvTextSize.getText().equals(tvLarge.getText())) {
            tvLarge.setTextColor(getResources().getColor(R.color.color_0093dd));
        }
        //设置监听
        tvSmall.setOnClickListener(v -> selectSmallTextSize(tvSmall, v));
        tvMiddle.setOnClickListener(v -> selectMiddleTextSize(tvMiddle, v));
        tvLarge.setOnClickListener(v -> selectLargeTextSize(tvLarge, v));
        //加入布局中
        textSizeDialog = DialogUtils.createCenterDialog(this, dialogView);
        textSizeDialog.show();
    }

    /**
     * Each of the three select handlers writes the label and the stored level as a pair (small 0,
     * middle 1, large 2), matching the mapping read in initView, then closes the dialog.
     */
    private void selectSmallTextSize(TextView tvSmall, View v) {
        tvTextSize.setText(tvSmall.getText());
        SPUtils.getInstance().put("web_size", 0);
        textSizeDialog.dismiss();
    }

    private void selectMiddleTextSize(TextView tvMiddle, View v) {
        tvTextSize.setText(tvMiddle.getText());
        SPUtils.getInstance().put("web_size", 1);
        textSizeDialog.dismiss();
    }

    private void selectLargeTextSize(TextView tvLarge, View v) {
        tvTextSize.setText(tvLarge.getText());
        SPUtils.getInstance().put("web_size", 2);
        textSizeDialog.dismiss();
    }

}
