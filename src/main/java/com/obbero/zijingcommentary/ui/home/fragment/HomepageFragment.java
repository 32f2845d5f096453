/*
 * Builds the home page from the locally stored column list. Each column becomes a tab in a
 * horizontal RecyclerView and a page in a ViewPager, with the page's fragment type chosen by the
 * column's extend code. Tab clicks move the pager through clickMenuItem. Page changes mark the
 * selected column, scroll the tab strip and redraw it. Search and column management open
 * activities, and a RESULT_OK from column management runs the whole setup again.
 */
package com.obbero.zijingcommentary.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseFragment;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.ui.home.activity.ColumnManageActivity;
import com.obbero.zijingcommentary.ui.home.activity.SearchActivity;
import com.obbero.zijingcommentary.ui.home.adapter.HomepageAdapter;
import com.obbero.zijingcommentary.ui.home.listener.HomepageMenuListener;
import com.obbero.zijingcommentary.ui.special.fragment.SpecialMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName HomepageFragment
 * @Description 首页栏目管理
 */
public class HomepageFragment extends BaseFragment implements HomepageMenuListener {
    private ViewPager viewPager;
    private RecyclerView recyclerView;
    private HomepageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept index-aligned with fragmentList: pager page i belongs to tab i.
     */
    private final List<ColumnInfo> columnInfoList = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_homepage;
    }

    @Override
    protected void initBeforeData() {
        columnInfoList.clear();
        // Marks the first column current so tab 0 is highlighted, matching the pager's starting
        // page.
        columnInfoList.addAll(ColumnHelper.getInstance().getColumnComboChildList());
        if (columnInfoList.size() > 0) {
            columnInfoList.get(0).setCurrentIndex(true);
        }

        fragmentList.clear();
        for (ColumnInfo info : columnInfoList) {
            // Each column must have a non-null extend. SPECIAL_COLUMN gets a
            // SpecialColumnFragment, FAMOUS gets a SpecialMainFragment with its top hidden and no
            // column info, and every other code gets a ColumnFragment.
            if ("SPECIAL_COLUMN".equals(info.getExtend().getCode())) {
                fragmentList.add(new SpecialColumnFragment().setColumnInfo(info));
            } else if ("FAMOUS".equals(info.getExtend().getCode())) {
                fragmentList.add(new SpecialMainFragment().hideTop());
            } else {
                fragmentList.add(new ColumnFragment().title(info));
            }
        }
    }

    @Override
    protected void initWidget() {
        recyclerView = findViewById(R.id.main_homepage_recycler_view);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is the adapter's HomepageMenuListener, so tab taps arrive at
        // clickMenuItem.
        adapter = new HomepageAdapter(mActivity, columnInfoList, this);
        recyclerView.setAdapter(adapter);

        viewPager = findViewById(R.id.main_homepage_view_pager);

        findViewById(R.id.main_homepage_search).setOnClickListener(v -> {
            startActivity(mActivity, SearchActivity.class);
        });
        findViewById(R.id.main_homepage_menu).setOnClickListener(v -> {
            startActivityForResult(mActivity, ColumnManageActivity.class, RequestCode.MANAGE_COLUMN);
        });
    }

    @Override
    protected void initData() {
        // Hands back the prebuilt instances from fragmentList instead of creating pages on demand.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (firstVisibleItemPosition == position) {
                    recyclerView.scrollToPosition(firstVisibleItemPosition - 1);
                } else if ((lastVisibleItemPosition - 1) <= position) {
                    recyclerView.scrollToPosition(lastVisibleItemPosition + 1);
                }
                for (int i = 0; i < columnInfoList.size(); i++) {
                    columnInfoList.get(i).setCurrentIndex(i == position);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void clickMenuItem(int position) {
        // setCurrentItem fires onPageSelected, which updates the tab highlight and scrolling.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RequestCode.MANAGE_COLUMN matches the one used when opening ColumnManageActivity. On RESULT_OK the
        // column list, widgets and pager are all rebuilt.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.MANAGE_COLUMN) {
            // initBeforeData runs first so that initWidget and initData bind the refreshed columns
            // and fragments.
            initBeforeData();
            initWidget();
            initData();
        }
    }
}
