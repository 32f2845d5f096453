/*
 * Searches articles by keyword and shows the matches as a paged list. When the opening intent
 * carries a bauhiniaId, the search runs over that entry's personal articles; otherwise it runs
 * over the home articles. The keyboard's search key, the confirm button and pull-to-refresh start
 * a fresh search, while load-more fetches the next page with the same keyword. The shared
 * isRefresh flag tells the response handler whether to replace or append. Tapping a row opens the
 * article's URL and title through BrowseWebHelper.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.listener.ItemClickListener;
import com.obbero.zijingcommentary.mvp.bauhinia.presenter.BauhiniaSearchPresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaSearchView;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaIndividualMainAdapter;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BauhiniaSearchActivity extends BaseMvpActivity<BauhiniaSearchView, BauhiniaSearchPresenter> implements BauhiniaSearchView, View.OnClickListener, ItemClickListener {
    private final List<BauhiniaIndividualArticleInfo> infoList = new ArrayList<>();
    /**
     * Read once in init from the intent; search checks it with notEmpty to choose between the
     * personal and the home article request.
     */
    private String bauhiniaId;
    private BauhiniaIndividualMainAdapter adapter;
    private EditText etSearchContent;
    private ImageView ivSearchClean;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number: a refresh sets 1 and each load-more adds 1 before the request is
     * sent.
     */
    private int currentIndex = 1;
    private boolean isRefresh;
    /**
     * Keyword of the list on screen, kept so that load-more pages match the earlier ones even if
     * the field has been edited since.
     */
    private String keyword = "";

    @Override
    protected BauhiniaSearchPresenter createPresenter() {
        return new BauhiniaSearchPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bauhinia_search;
    }

    @Override
    protected void init() {
        bauhiniaId = getIntent().getStringExtra("bauhiniaId");

    }

    @Override
    protected void initWidget() {
        etSearchContent = findViewById(R.id.bauhinia_search_content);
        ivSearchClean = findViewById(R.id.bauhinia_search_clean);
        refreshLayout = findViewById(R.id.common_layout_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        RecyclerView recyclerView = findViewById(R.id.common_layout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter = new BauhiniaIndividualMainAdapter(infoList, this));
        refreshLayout.setOnRefreshListener(refreshLayout -> search(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> search(false));

        findViewById(R.id.bauhinia_search_back).setOnClickListener(this);
        findViewById(R.id.bauhinia_search_confirm).setOnClickListener(this);
        ivSearchClean.setOnClickListener(this);
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field holds text; clearing through the icon
                // also fires this and hides the icon again.
                ivSearchClean.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled: focus and keyboard are dropped before
            // searching, and returning true marks the action consumed. Other actions return false
            // and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                etSearchContent.clearFocus();
                KeyboardUtils.hideSoftInput(etSearchContent);
                search(true);
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bauhinia_search_back) {
            onBackPressed();
        } else if (v.getId() == R.id.bauhinia_search_confirm) {
            search(true);
        } else if (v.getId() == R.id.bauhinia_search_clean) {
            // Clearing the text starts no search, so the list keeps its old results until the next
            // search.
            etSearchContent.getText().clear();
        }
    }

    /**
     * Only a refresh rereads the field; a load-more keeps the keyword of the list it extends.
     */
    private void search(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Trimming means a typed "  tea " is sent as "tea".
        if (isRefresh) keyword = etSearchContent.getText().toString().trim();
        // The adapter gets the same keyword that goes into the request.
        adapter.setSearchValue(keyword);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("keyword", keyword);
        // Example: a search asks for page 1, two load-mores ask for pages 2 and 3, and a new
        // search returns to page 1 with the new keyword.
        currentIndex = isRefresh ? 1 : currentIndex + 1;
        paramMap.put("page", currentIndex);
        paramMap.put("size", 10);
        // The id is added only to the personal-article request.
        if (notEmpty(bauhiniaId)) {
            paramMap.put("id", bauhiniaId);
            getPresenter().getBauhiniaPersonalArticleList(paramMap);
        } else {
            getPresenter().searchBauhiniaHomeArticle(paramMap);
        }
    }

    @Override
    public void searchBauhiniaArticleListener(BaseListResponseResult<BauhiniaIndividualArticleInfo> responseResult) {
        // A refresh replaces the rows; a load-more appends the new page under the old ones.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            infoList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        infoList.addAll(responseResult.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        BauhiniaIndividualArticleInfo info = infoList.get(position);
        BrowseWebHelper.from(mContext)
                .setTitle(info.getTitle())
                .setUrl(info.getUrl())
                .start();
    }
}
