/*
 * Messages screen with two tabs, one for each entry in titles. Each tab shows a MessageFragment
 * created with its tab index. initData builds the fragments, gives them to the pager adapter
 * together with the titles, and then links the tab strip to the pager.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.ui.mine.adapter.CollectPageAdapter;
import com.obbero.zijingcommentary.ui.mine.fragment.MessageFragment;
import com.obbero.zijingcommentary.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息详情
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * The number of tabs follows this array. Adding a title adds a page, and its index i is passed
     * to MessageFragment.newInstance.
     */
    private String[] titles = new String[]{"我的消息", "系統消息"};

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<String> mTitles = Arrays.asList(titles);
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(MessageFragment.newInstance(i));
        }
        //给ViewPager设置适配器
        vpContent.setScroll(false);
        // Fragment i and title i share a position, so both lists must keep the same length and
        // order. The tab strip is linked only after the pager has its adapter.
        vpContent.setAdapter(new CollectPageAdapter(getSupportFragmentManager(), mFragments, mTitles));
        //将TabLayout与ViewPager绑定在一起
        tabLayout.setViewPager(vpContent);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }
}
