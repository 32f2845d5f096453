/*
 * RecyclerView adapter that inflates one child layout per entry and passes each entry with its
 * position to MagazineDetailItemViewHolder.updateView.
 */
package com.obbero.zijingcommentary.widget.magazine;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumnNew;

import java.util.List;

public class MagazineDetailItemAdapter extends RecyclerView.Adapter<MagazineDetailItemViewHolder> {

    /**
     * Held by reference rather than copied, so the owner can mutate the list and then call
     * notifyDataSetChanged.
     */
    private final List<MagazineDetailDataColumnNew> newList;

    public MagazineDetailItemAdapter(List<MagazineDetailDataColumnNew> newList) {
        this.newList = newList;
    }

    @NonNull
    @Override
    public MagazineDetailItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_widget_magazine_detail_item_view_child, parent, false);
        return new MagazineDetailItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MagazineDetailItemViewHolder holder, int position) {
        // The position is passed along so that the holder can hide the divider on the first row.
        holder.updateView(newList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return newList == null ? 0 : newList.size();
    }
}
