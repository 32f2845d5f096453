/*
 * Generic RecyclerView adapter that keeps its item list and delegates holder creation and binding
 * to two abstract methods: onCreateViewHolder ignores the view type, and onBindViewHolder casts
 * the holder to VH and passes it the item at that position.
 */
package com.obbero.zijingcommentary.base.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<VH extends RecyclerView.ViewHolder,D> extends RecyclerView.Adapter {

    public static int NULL_DATA;
    //RecycleAdapter 数据操作
    private List<D> mList;

    public BaseRecycleAdapter() {
        mList = new ArrayList<>();
    }

    /**
     * 设置集合
     * @param list 集合
     */
    @SuppressWarnings("unchecked")
    public BaseRecycleAdapter(List list) {
        mList = list;
    }

    @SuppressWarnings("unchecked")
    public void setList(List list) {
        // Replaces the list and refreshes every row, since no per-item change information is
        // available.
        mList = list;
        notifyDataSetChanged();
    }

    public List getList() {
        return mList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because every holder comes from onCreateBaseViewHolder, which
        // returns VH.
        onBindBaseViewHolder((VH) holder, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so passing null to setList shows no rows.
        if (null == mList) return 0;
        else return mList.size();
    }

    /**
     * 绑定 {@link RecyclerView.ViewHolder} 内容
     * @param holder RecyclerView holder
     * @param d      集合数据对应内容
     */
    protected abstract void onBindBaseViewHolder(VH holder, D d);

    protected abstract VH onCreateBaseViewHolder(ViewGroup parent);
}
