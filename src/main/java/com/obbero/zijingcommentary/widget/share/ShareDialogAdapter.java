/*
 * Adapts the share option list for the dialog's grid, inflating the standard share item layout for
 * each row and wrapping it in a ShareDialogViewHolder that reports taps to the listener. It holds
 * the caller's list by reference rather than copying it, and a null list yields zero items.
 */
package com.obbero.zijingcommentary.widget.share;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.share.ShareWayInfo;

import java.util.List;

public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogViewHolder> {
    private final List<ShareWayInfo> wayInfoList;
    private final ShareDialogListener listener;

    public ShareDialogAdapter(List<ShareWayInfo> wayInfoList, @NonNull ShareDialogListener dialogListener) {
        this.wayInfoList = wayInfoList;
        this.listener = dialogListener;
    }

    @NonNull
    @Override
    public ShareDialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_widget_dialog_share, viewGroup, false);
        return new ShareDialogViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDialogViewHolder viewHolder, int i) {
        // Position i indexes straight into that list, so the list order is the grid order.
        viewHolder.updateView(wayInfoList.get(i));
    }

    @Override
    public int getItemCount() {
        return wayInfoList == null ? 0 : wayInfoList.size();
    }
}
