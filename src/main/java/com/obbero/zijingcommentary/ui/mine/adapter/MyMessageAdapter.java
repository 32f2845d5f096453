/*
 * Shows the user's message items in a RecyclerView. Each row inflates the my-message layout, and
 * the holder turns the item's notify type into a title, a time and a tap action. A null list
 * counts as empty.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;
import com.obbero.zijingcommentary.ui.mine.adapter.holder.MyMessageViewHolder;

import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageViewHolder> {
    /**
     * Stored by reference, not copied; edits to the caller's list appear only after the adapter is
     * notified.
     */
    private final List<MyMessageInfo> infoList;

    public MyMessageAdapter(List<MyMessageInfo> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public MyMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mine_my_message, parent, false);
        return new MyMessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyMessageViewHolder holder, int position) {
        MyMessageInfo info = infoList.get(position);
        holder.updateView(info);
    }

    @Override
    public int getItemCount() {
        return (infoList == null ? 0 : infoList.size());
    }
}
