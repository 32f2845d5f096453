/*
 * Main screen: a five-page ViewPager kept in step with a bottom RadioGroup, in the order home,
 * magazine, video, column, mine. init fills the fragment list and starts the server upgrade check;
 * initWidget must run after it, because it sizes the pager from that list. initWidget also
 * registers a fragment callback that fills the magazine fragment's inner ViewPager2 with columns
 * from ColumnHelper once its view exists. Exiting needs two back presses within 2000 ms. Activity
 * results go to the upgrade helper and then to the fragment on the visible page. Video playback is
 * released on tab changes and on pause.
 */
package com.obbero.zijingcommentary.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.AppManager;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaFragment;
import com.obbero.zijingcommentary.ui.home.fragment.HomepageFragment;
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineChildFragment;
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineFragment;
import com.obbero.zijingcommentary.ui.mine.fragment.MineFragment;
import com.obbero.zijingcommentary.ui.video.fragment.VideoMainFragment;
import com.obbero.zijingcommentary.util.VersionUpgradeUtils;
import com.obbero.zijingcommentary.widget.tab.TabLayoutViewPager2Mediator;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;
    private ViewPager viewPager;
    private RadioGroup rgBottomMenu;
    /**
     * The list order fixes the page indices 0 to 4 that the radio listener and jumpChildColumn
     * use; index 1 must stay the magazine page.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Kept so the lifecycle callback can tell the magazine fragment apart and reach its inner
     * pager, and so jumpChildColumn can reach that pager.
     */
    private MagazineFragment magazineFragment;
    private MineFragment mineFragment;
    private VersionUpgradeUtils upgradeUtils;

    @Override
    protected int getContentLayoutId() {
        // LIGHT_STATUS_BAR exists only from API 23. LAYOUT_FULLSCREEN lets the layout draw under
        // the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置Activity的Flag
            //SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  状态栏图标是深色，需要此状态代码状态栏字体为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        fragmentList.add(new HomepageFragment());
        fragmentList.add(magazineFragment = new MagazineFragment());
        // The video column is read from ColumnHelper once, when the page is built.
        fragmentList.add(new VideoMainFragment(). setColumnInfo(ColumnHelper.getInstance().getVideoColumnInfo()));
        fragmentList.add(new BauhiniaFragment());
        fragmentList.add(mineFragment = new MineFragment());

        // Kept in a field so onActivityResult can continue or retry the upgrade after the
        // unknown-sources settings screen returns.
        upgradeUtils = new VersionUpgradeUtils(this);
        upgradeUtils.getServerConfig();
    }

    @Override
    protected void initWidget() {
        viewPager = findViewById(R.id.main_view_pager);
        rgBottomMenu = findViewById(R.id.main_rg_menu);
        // activity_main is shared with the current main frame: show this frame's views, hide its.
        setViewVisible(viewPager, rgBottomMenu);
        setViewGone(findViewById(R.id.vp2_activity_main_construction_content), findViewById(R.id.themeHomeBottomParent));

        // The current MagazineFragment takes its columns from a "columnInfo" argument that this frame
        // has not: its pager shows this version's magazine columns, one MagazineChildFragment each.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // The callback is registered non-recursively, so it sees only fragments added to
                // the activity's own manager, which includes the pager's pages. It runs each time
                // the magazine fragment's view is created, and so rebuilds the adapter and tabs
                // each time.
                if (f != magazineFragment) {
                    return;
                }
                List<ColumnInfo> columns = ColumnHelper.getInstance().getMagazineColumnList();
                // Tab labels, kept parallel to columns so tab i shows the name of columns.get(i).
                List<String> names = new ArrayList<>();
                for (ColumnInfo column : columns) {
                    names.add(column.getName());
                }
                // Passing the magazine fragment makes its child pages belong to that fragment's
                // lifecycle. The page count is the column list read above, so columns added later
                // are not shown until the view is recreated.
                magazineFragment.getViewPager().setAdapter(new FragmentStateAdapter(f) {
                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        return new MagazineChildFragment().setColumnInfo(columns.get(position));
                    }

                    @Override
                    public int getItemCount() {
                        return columns.size();
                    }
                });
                // The tab layout is looked up in the magazine fragment's own view v, not in the
                // activity's view.
                new TabLayoutViewPager2Mediator(v.findViewById(R.id.tabLayout), magazineFragment.getViewPager(), names, null).attach();
            }
        }, false);

        //设置此属性页面滑动到底部或者顶部没有阴影效果
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The limit equals the page count (5), so every page stays loaded and switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        //加载Viewpager适配器
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        //添加监听
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Assumes the RadioGroup's children are in page order. Checking a button fires the
                // radio listener below, which sets the same page and releases videos.
                rgBottomMenu.check(rgBottomMenu.getChildAt(position).getId());
            }
        });
        //点击底部菜单事件
        rgBottomMenu.setOnCheckedChangeListener((group, checkedId) -> {
            // Stops any playing video before the page changes, so sound does not go on from a page
            // that is no longer shown.
            JCVideoPlayer.releaseAllVideos();
            // Button-to-index mapping must match the fragmentList order. An unknown id leaves the
            // page unchanged.
            if (checkedId == R.id.main_rb_homepage) {
                viewPager.setCurrentItem(0);
            } else if (checkedId == R.id.main_rb_magazine) {
                viewPager.setCurrentItem(1);
            } else if (checkedId == R.id.main_rb_video) {
                viewPager.setCurrentItem(2);
            } else if (checkedId == R.id.main_rb_column) {
                viewPager.setCurrentItem(3);
            } else if (checkedId == R.id.main_rb_mine) {
                viewPager.setCurrentItem(4);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When install permission was granted, the pending update continues. When the user
        // cancelled and the upgrade is mandatory, the server config is fetched again, which can
        // start the prompt again.
        if (resultCode == RESULT_OK && requestCode == RequestCode.UNKNOWN_APP_SOURCES) {
            Log.e("OkHttp", "onActivityResult_UNKNOWN_APP_SOURCES");
            if (upgradeUtils != null) {
                upgradeUtils.update();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == RequestCode.UNKNOWN_APP_SOURCES) {
            if (upgradeUtils != null && upgradeUtils.isMustUpgrade()) {
                upgradeUtils.getServerConfig();
            }
        }

        // Only the fragment on the visible page receives the result.
        fragmentList.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The video player consumes the back press first, for example to leave full screen.
        if (JCVideoPlayer.backPress()) {
            return;
        }

        // Example: mExitTime 0, press at 10000 ms gives a toast and stores 10000; a press at 11500
        // (gap 1500) exits; a press at 12500 (gap 2500) shows the toast again instead.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            // 大于2000ms则认为是误操作，使用Toast进行提示
            showToast(getString(R.string.toast_exit_app));
            // 并记录下本次点击“返回键”的时刻，以便下次进行判断
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(mContext);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * 跳转到子栏目
     *
     * @param position 子栏目所在位置 ；这个外界传递
     */
    public void jumpChildColumn(int position) {
        // Shows the magazine page (index 1) first, then moves its inner pager to the given column;
        // position should be below the column count that the callback's adapter reports.
        viewPager.setCurrentItem(1);
        magazineFragment.getViewPager().setCurrentItem(position);
    }

    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void executeLogin() {
        // After a login, the mine page reloads the user's info.
        mineFragment.getUserInfo();
    }
}
