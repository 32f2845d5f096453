/*
 * Shows the commentary screen as tabs over a ViewPager, one page per channel returned by the
 * category request. initData starts the request, and the response builds a TopicFragment for each
 * type-5 channel and a CommentaryContentFragment for every other channel. The selected tab title
 * is drawn at size 20 in bold, and the previous one is reset to 18 normal; currentPosition tracks
 * which title to reset. Channel-edit, login and logout events rerun the request and rebuild every
 * tab.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseFragment;
import com.obbero.zijingcommentary.http.RetrofitClient;
import com.obbero.zijingcommentary.http.ApiService;
import com.obbero.zijingcommentary.http.RxSchedulers;
import com.obbero.zijingcommentary.http.observer.BaseObserver;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.EventCode;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.model.commentray.CategoryBean;
import com.obbero.zijingcommentary.ui.commentary.activity.ChannelManagementActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.SearchActivity;
import com.obbero.zijingcommentary.ui.commentary.adapter.MyPagerAdapter;
import com.obbero.zijingcommentary.ui.mine.activity.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentaryFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    private String[] tabTitles = {"熱點", "港澳台", "内地", "大灣區", "國際", "論壇", "雜誌", "視頻", "名家專欄"};

    /**
     * 当前页签位置
     */
    private int currentPosition;

    public static CommentaryFragment newInstance() {
        Bundle args = new Bundle();
        CommentaryFragment fragment = new CommentaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_commentary;
    }

    public void initPresenter(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadCategories();
    }

    /**
     * Each successful call sets a new pager adapter, so rerunning it after an event replaces the
     * old pages rather than merging with them.
     */
    private void loadCategories() {
        addDisposable(RetrofitClient.ApiManagerInstance
                .create(ApiService.class)
                .getCommentaryCategory()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new BaseObserver(this) {
                    @Override
                    public void doOnNext(Object o) {
                        // The observer is untyped, so the result is cast to CategoryBean; any
                        // other payload throws ClassCastException here.
                        showCategories((CategoryBean) o);
                    }

                    public void showCategories(CategoryBean data) {
                        List<CategoryBean.CategoryInfoBean> channelInfos = data.getMyChannel();
                        // An empty channel list returns early and leaves the existing tabs and
                        // adapter as they were.
                        if (channelInfos.size() == 0) {
                            return;
                        }
                        // Equal tab spacing is only used for up to four channels; with five or
                        // more it is turned off.
                        tabLayout.setTabSpaceEqual(channelInfos.size() <= 4);
                        List<String> titles = new ArrayList<>();
                        List<Fragment> fragments = new ArrayList<>();
                        // Titles and fragments are added in the same order, so index i in both
                        // lists is channel i.
                        for (int i = 0; i < channelInfos.size(); i++) {
                            CategoryBean.CategoryInfoBean channelInfo = channelInfos.get(i);
                            titles.add(channelInfo.getEname());
                            // Type-5 channels get TopicFragment, which takes the name but no
                            // index; every other type gets CommentaryContentFragment with its
                            // index.
                            if (channelInfo.getType() == 5) {
                                fragments.add(TopicFragment.newInstance(channelInfo.getId(), channelInfo.getType(), channelInfo.getEname()));
                            } else
                                fragments.add(CommentaryContentFragment.newInstance(i, channelInfo.getId(), channelInfo.getType()));
                        }
                        vpContent.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
                        // setViewPager needs the adapter already in place, so these two lines must
                        // stay in this order.
                        tabLayout.setViewPager(vpContent);
                        // currentPosition follows the pager's item once the new adapter is set. It
                        // must still be within the new tab count.
                        currentPosition = vpContent.getCurrentItem();
                        // Highlights the starting title directly, because onPageSelected does not
                        // fire for the page a new adapter starts on.
                        TextView textView = tabLayout.getTitleView(currentPosition);
                        textView.setTextSize(20);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }));
    }

    @Override
    public void initListener() {
        // onTabSelect only bolds the new title. Resetting the old title is left to onPageSelected,
        // which runs when the pager moves.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TextView textView = tabLayout.getTitleView(position);
                textView.setTextSize(20);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skipping the reset when the position is unchanged avoids unbolding the title it
                // is about to bold. Example: moving from page 2 to page 3 resets title 2 to 18
                // normal, bolds title 3 at 20, and stores 3.
                if (currentPosition != position) {
                    TextView textView = tabLayout.getTitleView(currentPosition);
                    textView.setTextSize(18);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                TextView textViewSelected = tabLayout.getTitleView(position);
                textViewSelected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textViewSelected.setTextSize(20);
                currentPosition = position;
            }
        });
    }

    @OnClick({R.id.iv_channel})
    public void onClick(View view) {
        // Bound to iv_channel through CommentaryFragment_ViewBinding.
        launchActivity(ChannelManagementActivity.class);
    }

    @Override
    public void onClickRightCtv() {
        Bundle bundle = new Bundle();
        // Passes 1 under the key "type" for SearchActivity to read.
        bundle.putInt("type", 1);
        launchActivity(SearchActivity.class, bundle);
    }

    @Override
    public void onClickLeftCtv() {
        // super.onClickLeftCtv runs first in every case; logged-out users then get a prompt
        // instead of the history screen.
        super.onClickLeftCtv();
        if (!UserInfoData.Companion.getInstance().isLogin()) {
            showMessage(R.string.please_login);
            return;
        }
        launchActivity(HistoryActivity.class);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so the fragment takes part in EventBus delivery to onEventComing.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComing(BaseEvent event) {
        // Runs on the main thread because the reload rebuilds views; all other codes are ignored.
        switch (event.getCode()) {
            case EventCode.EVENT_EDIT_CATEGORY://编辑频道
            case EventCode.EVENT_LOGIN_SUCCESS://登录成功
            case EventCode.EVENT_LOGIN_EXIT://退出登录
                loadCategories();
                break;
        }
    }
}
