/*
 * Feeds a list of past push notifications into a RecyclerView. Each row inflates the history push
 * layout and hands its item to the holder's updateView, which sets the text and the tap action. A
 * null list shows as zero rows.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.mine.HistoryPushInfo;
import com.obbero.zijingcommentary.ui.mine.adapter.holder.HistoryPushViewHolder;

import java.util.List;

public class HistoryPushAdapter extends RecyclerView.Adapter<HistoryPushViewHolder> {
    /**
     * The list is stored by reference, not copied, so a caller that changes it must notify the
     * adapter itself.
     */
    private final List<HistoryPushInfo> infoList;

    public HistoryPushAdapter(List<HistoryPushInfo> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public HistoryPushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mine_history_push, parent, false);
        return new HistoryPushViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryPushViewHolder holder, int position) {
        HistoryPushInfo info = infoList.get(position);
        holder.updateView(info);
    }

    @Override
    public int getItemCount() {
        return (infoList == null ? 0 : infoList.size());
    }
}
