/*
 * RecyclerView adapter that shows each SpecialColumnInfo as a one-line row with its name. Tapping
 * a row starts SpecialColumnActivity with the column's id, url and name as extras. The list is
 * held by reference, so the owner's changes appear only after it notifies the adapter.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.bean.home.SpecialColumnInfo;
import com.obbero.zijingcommentary.ui.home.activity.SpecialColumnActivity;

import java.util.List;

/**
 * The special columns of a home tab (SpecialColumnFragment), one row each; a row opens the column
 * in SpecialColumnActivity. Named apart from the Bauhinia SpecialColumnAdapter, which holds that name.
 */
public class SpecialColumnListAdapter extends RecyclerView.Adapter<SpecialColumnListAdapter.ViewHolder> {
    /**
     * Used both as the Intent context and to start the activity.
     */
    private final Activity activity;
    private final List<SpecialColumnInfo> infoList;

    public SpecialColumnListAdapter(Activity activity, List<SpecialColumnInfo> infoList) {
        this.activity = activity;
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the platform's one-line layout. attachToRoot is false because RecyclerView adds the
        // row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialColumnInfo info = infoList.get(position);
        holder.name.setText(info.getName());
        // The lambda captures the info from this binding, and each rebind replaces the listener,
        // so a recycled row opens its current column.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SpecialColumnActivity.class);
            // SpecialColumnActivity must read these exact keys.
            intent.putExtra("intent_key_id", info.getId());
            intent.putExtra("intent_key_url", info.getUrl());
            intent.putExtra("intent_key_title", info.getName());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the id of the TextView inside simple_list_item_1.
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
