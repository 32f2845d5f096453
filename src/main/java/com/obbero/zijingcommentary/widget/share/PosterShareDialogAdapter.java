/*
 * Feeds a list of share options into a RecyclerView, inflating each row from the poster-share item
 * layout and binding it through ShareDialogViewHolder, which forwards taps to the listener given
 * at construction. A null list shows no rows.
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

public class PosterShareDialogAdapter extends RecyclerView.Adapter<ShareDialogViewHolder> {
    private final List<ShareWayInfo> wayInfoList;
    private final ShareDialogListener listener;

    public PosterShareDialogAdapter(List<ShareWayInfo> wayInfoList, @NonNull ShareDialogListener dialogListener) {
        this.wayInfoList = wayInfoList;
        this.listener = dialogListener;
    }

    @NonNull
    @Override
    public ShareDialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_widget_dialog_poster_share, viewGroup, false);
        return new ShareDialogViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDialogViewHolder viewHolder, int i) {
        // Binding re-runs updateView, so a recycled holder takes the icon, name and click target
        // of its new position.
        viewHolder.updateView(wayInfoList.get(i));
    }

    @Override
    public int getItemCount() {
        return wayInfoList == null ? 0 : wayInfoList.size();
    }
}
