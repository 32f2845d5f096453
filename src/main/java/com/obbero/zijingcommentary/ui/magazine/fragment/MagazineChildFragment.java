/*
 * Fragment that shows one magazine column's yearly issue list in a pull-to-refresh RecyclerView.
 * The caller supplies the column through setColumnInfo before the fragment initializes. The column
 * id is then sent to the presenter both on first load and on each pull-to-refresh. The presenter
 * answers through getMagazineList or requestFailed, and both stop the refresh spinner.
 * getMagazineList drops years without months and refills the list that the adapter renders.
 */
package com.obbero.zijingcommentary.ui.magazine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.bean.magazine.MagazineResponse;
import com.obbero.zijingcommentary.bean.magazine.MagazineYearInfo;
import com.obbero.zijingcommentary.mvp.magazine.presenter.MagazineChildPresenter;
import com.obbero.zijingcommentary.mvp.magazine.view.MagazineChildView;
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineChildAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MagazineChildFragment extends BaseMvpFragment<MagazineChildView, MagazineChildPresenter> implements MagazineChildView {
    /**
     * Final list handed to the adapter at creation, so updates refill this same object instead of
     * replacing it.
     */
    private final List<MagazineYearInfo> infoList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private ColumnInfo columnInfo;
    private MagazineChildAdapter childAdapter;

    /**
     * Returns this for chaining; without it, or with an empty id, neither initData nor a
     * pull-to-refresh issues any request.
     */
    public MagazineChildFragment setColumnInfo(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
        return this;
    }

    @Override
    protected MagazineChildPresenter createPresenter() {
        return new MagazineChildPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.common_layout_refresh_recycler;
    }

    @Override
    protected void initWidget() {
        refreshLayout = findViewById(R.id.common_layout_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        RecyclerView xRecyclerView = findViewById(R.id.common_layout_recycler_view);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        xRecyclerView.setAdapter(childAdapter = new MagazineChildAdapter(infoList));
        // Pull-to-refresh reloads the whole list with the same column id; load-more is disabled
        // above, so there is no paging.
        refreshLayout.setOnRefreshListener(xRefreshLayout -> {
            if (columnInfo != null) {
                String id = columnInfo.getId();
                if (notEmpty(id)) {
                    getPresenter().getMagazineList(id);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (columnInfo != null) {
            String id = columnInfo.getId();
            if (notEmpty(id)) {
                getPresenter().getMagazineList(id);
            }
        }
    }

    @Override
    public void getMagazineList(MagazineResponse magazine) {
        // Stops the refresh spinner first, whether this call came from initData or from a
        // pull-to-refresh.
        refreshLayout.finishRefresh();
        // Works on a copy, so removing entries here leaves the response's own list untouched.
        List<MagazineYearInfo> response = new ArrayList<>(magazine.getData());
        Iterator<MagazineYearInfo> iterator = response.iterator();
        while (iterator.hasNext()) {
            MagazineYearInfo info = iterator.next();
            // Together with the next check, this drops every entry whose month list is empty,
            // whatever its year; e.g. [2020 with 3 months, 2019 with 0 months] leaves only 2020.
            if (isEmpty(info.getYear()) && info.getMonth().size() == 0) {
                iterator.remove();
                continue;
            }
            if (info.getMonth().size() == 0) {
                iterator.remove();
            }
        }
        // Clear then addAll keeps the adapter's list reference valid before notifyDataSetChanged
        // redraws everything.
        infoList.clear();
        infoList.addAll(response);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailed(int statusCode, String message) {
        super.requestFailed(statusCode, message);
        // Ends the spinner on failure too, otherwise the refresh header would keep spinning.
        refreshLayout.finishRefresh();
    }
}
