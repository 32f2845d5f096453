/*
 * Shows a paged list of SpecialMainInfo items in a pull-to-refresh layout, with two header rows of
 * types 240 and 241 put at the top on each refresh. A pull-down resets to page 1, while a pull-up
 * moves to the next page and sends the last row's sortNo. The presenter answers through
 * getFamousArtistNewList(List) or requestFailed, which read the isRefresh flag set by the request
 * to choose between replacing and appending. After each result, the first on-screen row is told to
 * reload its data if it is the 240 header.
 */
package com.obbero.zijingcommentary.ui.special.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.mvp.special.presenter.SpecialMainPresenter;
import com.obbero.zijingcommentary.mvp.special.view.SpecialMainView;
import com.obbero.zijingcommentary.ui.home.activity.SearchActivity;
import com.obbero.zijingcommentary.ui.home.adapter.holder.SpecialViewHolder;
import com.obbero.zijingcommentary.ui.special.adapter.SpecialMainAdapter;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专栏
 */
public class SpecialMainFragment extends BaseMvpFragment<SpecialMainView, SpecialMainPresenter> implements SpecialMainView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private final List<SpecialMainInfo> infoList = new ArrayList<>();
    private SpecialMainAdapter mainAdapter;
    /**
     * 1-based number of the last page asked for; a failed load-more steps it back.
     */
    private int currentIndex = 1;
    /**
     * Page size sent to the server, and also the yardstick for whether another page may exist.
     */
    private final int size = 10;
    /**
     * Set by each request and read by its callback; starting as true makes the answer to the first
     * load from initData clear the list and add the headers.
     */
    private boolean isRefresh = true;
    private boolean isShowTop = true;

    // 隐藏顶部的顶部Title和Search
    public SpecialMainFragment hideTop() {
        // Read only in initWidget, so hideTop must be called before the views are set up; returns
        // this for chaining.
        this.isShowTop = false;
        return SpecialMainFragment.this;
    }

    @Override
    protected SpecialMainPresenter createPresenter() {
        return new SpecialMainPresenter(this);
    }

    @Override
    protected void initWidget() {
        ((LinearLayout) findViewById(R.id.main_special_top_layout))
                .setVisibility(isShowTop ? View.VISIBLE : View.GONE);
        refreshLayout = findViewById(R.id.main_special_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        recyclerView = findViewById(R.id.main_special_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mainAdapter = new SpecialMainAdapter(infoList));
        refreshLayout.setOnRefreshListener(layout -> getFamousArtistNewList(true));
        refreshLayout.setOnLoadMoreListener(layout -> getFamousArtistNewList(false));

        findViewById(R.id.special_search).setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, SearchActivity.class);
            intent.putExtra("intent_key_famous_artist", true);
            startActivity(intent);
        });

        // 专栏title
        ColumnComboEntity columnComboEntity = ColumnHelper.getInstance().getColumnComboEntity(3);
        // Column entry 3 names the top bar, using getCnName when the language check passes and
        // getHkName otherwise; without an entry the layout's own title stays.
        if (columnComboEntity != null) {
            ((TextView) findViewById(R.id.top_bar_title))
                    .setText(MultiLanguageUtil.getInstance().checkLanguageIsChina() ? columnComboEntity.getCnName() : columnComboEntity.getHkName());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load sends an empty map with no page, size or sortNo; currentIndex stays 1, so
        // the more-pages check below compares against one page of 10.
        Map<String, Object> map = new HashMap<>();
        getPresenter().getFamousArtistNewList(map);
    }

    private void getFamousArtistNewList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        Map<String, Object> map = new HashMap<>();
        // Example: a refresh asks for page 1, then two pull-ups ask for pages 2 and 3; the flag
        // must be set first because getLastSortNo reads it.
        currentIndex = isRefresh ? 1 : currentIndex + 1;
        map.put("page", currentIndex);
        map.put("size", size);
        map.put("sortNo", getLastSortNo());
        getPresenter().getFamousArtistNewList(map);
    }

    @Override
    public void getFamousArtistNewList(List<SpecialMainInfo> list) {
        // A refresh clears the old rows and inserts the two header items into the received list
        // itself, at 0 and 1, so they lead the combined list.
        if (isRefresh) {
            infoList.clear();
            refreshLayout.finishRefresh();
            list.add(0, new SpecialMainInfo(240));
            list.add(1, new SpecialMainInfo(241));
        } else {
            refreshLayout.finishLoadMore();
        }
        infoList.addAll(list);
        // 减去两个头部项后判断是否还有更多
        refreshLayout.setEnableLoadMore(!((infoList.size() - 2) < (currentIndex * size)));
        mainAdapter.notifyDataSetChanged();
        refreshChildData();
    }

    @Override
    public void requestFailed(int msgCode, String msg) {
        super.requestFailed(msgCode, msg);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // A failed load-more gives its page back, so the next load-more asks for it again.
            currentIndex--;
            refreshLayout.finishLoadMore();
        }
    }

    private String getLastSortNo() {
        // A refresh sends an empty cursor; a load-more sends the last row's sortNo, or an empty
        // one when the list has no rows.
        if (isRefresh) {
            return "";
        }
        if (infoList.size() > 0) {
            return infoList.get(infoList.size() - 1).getSortNo();
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for RequestCode.REFRESH_SPECIAL reloads the header.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REFRESH_SPECIAL:
                    refreshChildData();
                    break;
            }
        }
    }

    public void refreshChildData() {
        // getChildAt(0) is the first attached view, not adapter position 0; once the header has
        // scrolled away, this is a regular row and nothing is reloaded.
        View view = recyclerView.getChildAt(0);
        if (view == null) {
            return;
        }
        if (recyclerView.getChildViewHolder(view) != null &&
                recyclerView.getChildViewHolder(view) instanceof SpecialViewHolder) {
            SpecialViewHolder holder = (SpecialViewHolder) recyclerView.getChildViewHolder(view);
            holder.getSpecialView().getData();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_special;
    }

}
