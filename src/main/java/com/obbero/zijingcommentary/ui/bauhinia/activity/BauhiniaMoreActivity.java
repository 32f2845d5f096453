/*
 * Shows a paged list of bauhinia entries that can be followed, unfollowed or opened. queryBauhinia
 * builds each page request and sends it through the presenter. searchBauhinia and requestFailed
 * then close the refresh or load-more spinner, using the isRefresh flag that the last query
 * stored. A follow change flips one row's flag and marks the result OK, as does any child screen
 * that returns OK, so the caller can tell something changed.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMoreListener;
import com.obbero.zijingcommentary.mvp.bauhinia.presenter.BauhiniaMorePresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaMoreIView;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaMoreAdapter;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BauhiniaMoreActivity  extends BaseMvpActivity<BauhiniaMoreIView,BauhiniaMorePresenter>implements BauhiniaMoreIView,BauhiniaMoreListener{
    private  SmartRefreshLayout refreshLayout;
    private final List<BauhiniaInfo>infoList =new ArrayList<>();
    private BauhiniaMoreAdapter adapter;
    /**
     * Mode of the latest query; the response and failure handlers read it to choose between
     * replacing and appending rows.
     */
    private boolean isRefresh;
    /**
     * One-based page number of the last page asked for; a refresh resets it to 1 and each
     * load-more raises it before the request goes out.
     */
    private int currentIndex = 1;
    @Override
    protected void init() {}
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bauhinia_more;
    }
    @Override
    protected BauhiniaMorePresenter createPresenter() {
        return new BauhiniaMorePresenter(this);
    }
    @Override
    protected void initWidget() {
        TopBarView barView = findViewById(R.id.bauhinia_more_top_bar);
        // The more button opens the service search under request code 1, the same code item clicks
        // use, so onActivityResult treats both alike.
        barView.getIvMore().setOnClickListener(v -> startActivityForResult(mContext,BauhiniaServiceSearchActivity.class,1));
        refreshLayout= findViewById(R.id.bauhinia_more_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        RecyclerView recyclerView =findViewById(R.id.bauhinia_more_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter = new BauhiniaMoreAdapter(infoList,this));
        refreshLayout.setOnRefreshListener(refreshLayout -> queryBauhinia(true));
        refreshLayout.setOnLoadMoreListener(customRefreshLayout -> queryBauhinia(false));
    }
    @Override
    protected void initData() {
        super.initData();
        queryBauhinia(true);
    }
    /**
     * The keyword sent is always the same fixed value and the page size is 15. Example: the first
     * load asks for page 1, two load-mores ask for pages 2 and 3, and a pull-to-refresh goes back
     * to page 1.
     */
    private void queryBauhinia(boolean isRefresh){
        this.isRefresh=isRefresh;
        Map<String,Object>paramMap = new HashMap<>();
        paramMap.put("keyword","");
        currentIndex=isRefresh? 1 :currentIndex+1;
        paramMap.put("page",currentIndex);
        paramMap.put("size","15");
        getPresenter().searchBauhinia(paramMap);
    }
    @Override
    public void searchBauhinia(BaseListResponseResult<BauhiniaInfo> bauhiniaInfoList) {
        // A refresh drops the old rows before adding the new page; a load-more appends, so page 2
        // lands under page 1.
        if (isRefresh){
            refreshLayout.finishRefresh();
            infoList.clear();
        }else{
            refreshLayout.finishLoadMore();
        }
        infoList.addAll(bauhiniaInfoList.getList());
        adapter.notifyDataSetChanged();
    }
    @Override
    public void unfollow(int position, Object o) {
        // Marking the result OK tells the opening screen a follow state changed; the row's flag is
        // set locally instead of reloading the list.
        setResult(RESULT_OK);
        infoList.get(position).setUsedFollow(false);
        showToast(getString(R.string.follow_cancel_success));
        adapter.notifyDataSetChanged();
    }
    @Override
    public void follow(int position, Object o) {
        setResult(RESULT_OK);
        infoList.get(position).setUsedFollow(true);
        showToast(getString(R.string.follow_success));
        adapter.notifyDataSetChanged();
    }
    @Override
    public void requestFailed(int flag, String msg) {
        super.requestFailed(flag, msg);
        if (isRefresh){
            refreshLayout.finishRefresh();
        }else{
            // A failed load-more gives its page back, so the next load-more asks for it again.
            if (refreshLayout.isLoading()){
                currentIndex--;
            }
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    public void onItemClick(int position) {
        // Opens the entry's own page by id under request code 1; an OK result from it triggers a
        // reload from page 1.
        BauhiniaInfo info = infoList.get(position);
        Intent intent =new Intent(mContext,BauhiniaIndividualMainActivity.class);
        intent.putExtra("bauhiniaId",info.getId());
        startActivityForResult(intent,1);
    }
    @Override
    public void OnClickFollow(int position) {
        // The request is sent from the autoLogin callback, and the row is looked up by position
        // when that callback runs, not at click time.
        autoLogin(isSuccess -> {
            BauhiniaInfo info = infoList.get(position);
            Map<String,Object> map =new HashMap<>();
            map.put("id",info.getId());
            // Follow sends the id and a fixed follow type in a map, while unfollow passes the same
            // two values as separate arguments.
            map.put("followType","ZIJING_CODE_FOLLOW");
            getPresenter().follow(position,map);
        });
    }
    @Override
    public void OnClickUnfollow(int position) {
        autoLogin(isSuccess -> {
            BauhiniaInfo info = infoList.get(position);
            getPresenter().unfollow(position,info.getId(),"ZIJING_CODE_FOLLOW");
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 covers both screens started here; on OK this screen passes the OK on to
        // its own caller and reloads the list.
        if (resultCode==RESULT_OK&&requestCode==1){
            setResult(RESULT_OK);
            queryBauhinia(true);
        }
    }
}
