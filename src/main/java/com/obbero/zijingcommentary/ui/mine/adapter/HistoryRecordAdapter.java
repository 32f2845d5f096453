/*
 * Binds browsing-history items to RecyclerView rows. Each row inflates the history record layout
 * and passes its item and position to the holder. A null list gives zero rows.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.mine.HistoryRecordInfo;
import com.obbero.zijingcommentary.ui.mine.adapter.holder.HistoryRecordViewHolder;

import java.util.List;

public class HistoryRecordAdapter extends RecyclerView.Adapter<HistoryRecordViewHolder> {
    private final List<HistoryRecordInfo> infoList;

    public HistoryRecordAdapter(List<HistoryRecordInfo> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public HistoryRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mine_history_record_item, parent, false);
        return new HistoryRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryRecordViewHolder holder, int position) {
        HistoryRecordInfo info = infoList.get(position);
        // The position is passed on because the holder hides the divider on row 0 only.
        holder.updateView(info, position);
    }

    @Override
    public int getItemCount() {
        return (infoList == null ? 0 : infoList.size());
    }
}
