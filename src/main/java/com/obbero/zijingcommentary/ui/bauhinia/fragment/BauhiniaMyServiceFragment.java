/*
 * Shows a paged, pull-to-refresh list of manuscripts and lets the user pin, unpin, delete, edit or
 * open each one, plus open the publish, homepage and information screens. queryBauhiniaMyArticle
 * builds a page request and passes it to the presenter. The presenter answers through the
 * BauhiniaMyServiceView callbacks, which change the shared infoList and redraw the adapter. The
 * adapter reports row actions back through BauhiniaMyServiceListener with a list position, and
 * each action reads infoList at that position.
 */
package com.obbero.zijingcommentary.ui.bauhinia.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMyServiceListener;
import com.obbero.zijingcommentary.mvp.bauhinia.presenter.BauhiniaMyServicePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMyServiceView;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaMyServiceAdapter;
import com.obbero.zijingcommentary.ui.web.helper.BauhiniaEditManuscriptHelper;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：栏目管理-我的稿件
 */
public class BauhiniaMyServiceFragment extends BaseMvpFragment<BauhiniaMyServiceView, BauhiniaMyServicePresenter>
        implements BauhiniaMyServiceView, BauhiniaMyServiceListener, View.OnClickListener {

    /**
     * Passed unchanged as the "accountType" extra to the information screen. It stays null unless
     * setAccountType was called.
     */
    private String accountType;
    /**
     * Forwarded as the "bauhiniaId" extra when the homepage screen is opened.
     */
    private String zjhId;
    private SmartRefreshLayout refreshLayout;
    private BauhiniaMyServiceAdapter adapter;
    /**
     * The 1-based number of the page most recently requested.
     */
    private int currentIndex = 1;
    /**
     * Records whether the request in flight is a refresh, so the list callback knows whether to
     * replace the rows or append to them.
     */
    private boolean isRefresh;
    /**
     * The adapter is given this same list object. clear, addAll and remove change it in place, and
     * notifyDataSetChanged makes those changes visible.
     */
    private final List<BauhiniaIndividualArticleInfo> infoList = new ArrayList<>();

    /**
     * Both setters return the fragment so they can be chained when it is created. Their values are
     * read only when the buttons are clicked.
     */
    public BauhiniaMyServiceFragment setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public BauhiniaMyServiceFragment setZjhId(String zjhId) {
        this.zjhId = zjhId;
        return this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine_bauhinia_my_service;
    }

    @Override
    protected BauhiniaMyServicePresenter createPresenter() {
        return new BauhiniaMyServicePresenter(this);
    }

    @Override
    protected void initWidget() {
        refreshLayout = findViewById(R.id.bauhinia_my_service_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.bauhinia_my_service_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Passing this as the listener routes the row actions back to topManuscript,
        // deleteManuscript, editManuscript and browseManuscript.
        adapter = new BauhiniaMyServiceAdapter(infoList, this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // A pull-down refresh restarts at page 1. Loading more asks for the page after
        // currentIndex.
        refreshLayout.setOnRefreshListener(refreshLayout -> queryBauhiniaMyArticle(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> queryBauhiniaMyArticle(false));

        findViewById(R.id.bauhinia_my_service_publish).setOnClickListener(this);
        findViewById(R.id.bauhinia_my_service_homepage).setOnClickListener(this);
        findViewById(R.id.bauhinia_my_service_information).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is treated as a refresh, so it starts from page 1 with an emptied list.
        queryBauhiniaMyArticle(true);
    }

    private void queryBauhiniaMyArticle(boolean isRefresh) {
        this.isRefresh = isRefresh;
        Map<String, Object> requestMap = new HashMap<>();
        // For example, after pages 1 and 2 have loaded, currentIndex is 2, so load-more sends page
        // 3 and a refresh sends page 1. The counter moves forward before the request is sent.
        currentIndex = isRefresh ? 1 : ++currentIndex;
        requestMap.put("page", currentIndex);
        // Each page asks for 10 items.
        requestMap.put("size", 10);
        requestMap.put("uncounted", false);
        getPresenter().getBauhiniaMyArticleList(requestMap);
    }

    @Override
    public void topManuscript(int position) {
        // The item is taken before the dialog opens. The confirm handler checks isUsedTop again at
        // the moment it runs to pick cancel or confirm.
        BauhiniaIndividualArticleInfo info = infoList.get(position);
        // The prompt follows the current state: a pinned item gets the cancel-pin message, and any
        // other item gets the confirm-pin message.
        int strResId = info.isUsedTop() ? R.string.option_cancel_top : R.string.option_confirm_top;
        String strMsg = getString(strResId);
        new PublicityDialog(mActivity)
                .setContent(strMsg)
                .setListener(() -> {
                    if (info.isUsedTop()) {
                        // 取消置顶
                        getPresenter().cancelTopArticle(position, info.getNewsId());
                    } else {
                        // 确认置顶
                        getPresenter().confirmTopArticle(position, info.getNewsId());
                    }
                })
                .show();
    }

    @Override
    public void deleteManuscript(int position) {
        String strMsg = getString(R.string.option_confirm_delete);
        new PublicityDialog(mActivity)
                .setContent(strMsg)
                .setListener(() -> {
                    // The delete call takes a list of news ids. Here the list holds just the one
                    // item at this position.
                    List<String> list = new ArrayList<>();
                    list.add(infoList.get(position).getNewsId());
                    getPresenter().deleteArticle(position, list);
                }).show();
    }

    @Override
    public void editManuscript(int position) {
        // 编辑稿件(打开web)
        BauhiniaEditManuscriptHelper.from(mActivity)
                .setArticleId(infoList.get(position).getNewsId())
                .start();
    }

    @Override
    public void browseManuscript(int position) {
        // 浏览稿件
        Intent intent = new Intent(mActivity, BauhiniaArticleDetailActivity.class);
        // The key "intent_key_id" must match the key the detail activity reads.
        intent.putExtra("intent_key_id", infoList.get(position).getNewsId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bauhinia_my_service_information) {
            // 我的信息
            Intent infoIntent = new Intent(getActivity(), BauhiniaMyInformationActivity.class);
            infoIntent.putExtra("accountType", accountType);
            startActivity(infoIntent);
        } else if (v.getId() == R.id.bauhinia_my_service_homepage) {
            // 我的主页
            Intent intent = new Intent(getActivity(), BauhiniaIndividualMainActivity.class);
            intent.putExtra("bauhiniaId", zjhId);
            startActivity(intent);
        } else if (v.getId() == R.id.bauhinia_my_service_publish) {
            // 发布稿件(打开web)
            BauhiniaEditManuscriptHelper.from(mActivity).start();
        }
    }

    @Override
    public void getBauhiniaMyArticleList(BaseListResponseResult<BauhiniaIndividualArticleInfo> data) {
        // A refresh stops the refresh indicator and drops the old rows. A load-more stops only the
        // load-more indicator and keeps the rows already shown.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            infoList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A null or empty page adds nothing, but the indicators still stop and the list is still
        // redrawn. A refresh that returns nothing therefore leaves an empty list.
        if (data != null && !data.getList().isEmpty()) {
            infoList.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void confirmTopArticle(int position) {
        showToast(getString(R.string.bauhinia_top_ed));
        // The local flag is set only after the presenter reports success. No reload follows, so
        // only this item changes.
        infoList.get(position).setUsedTop(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelTopArticle(int position) {
        showToast(getString(R.string.bauhinia_top_cancel));
        infoList.get(position).setUsedTop(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteArticle(int position) {
        showToast(getString(R.string.deleted));
        // Removing an item shifts every later item up one place. For example, deleting position 2
        // of 5 rows leaves 4 rows, and the old position 3 becomes 2. The full redraw rebinds all
        // positions.
        infoList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1) {
            // 此处刷新列表
            queryBauhiniaMyArticle(true);
        }
    }
}
