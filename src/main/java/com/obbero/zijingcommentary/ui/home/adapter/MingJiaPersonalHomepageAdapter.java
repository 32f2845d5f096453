/*
 * Lists a famous author's homepage entries with one row per FamousArtistHomeInfo, all inflated
 * from the same item layout, and leaves every field binding to the holder's updateView.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.ui.home.adapter.holder.MingJiaPersonalHomepageViewHolder;

import java.util.List;

/**
 * 名家--》个人主页
 */
public class MingJiaPersonalHomepageAdapter extends RecyclerView.Adapter<MingJiaPersonalHomepageViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show on screen only after a
     * notify call on this adapter.
     */
    private final List<FamousArtistHomeInfo> homeInfoList;

    public MingJiaPersonalHomepageAdapter(List<FamousArtistHomeInfo> list) {
        this.homeInfoList = list;
    }

    @NonNull
    @Override
    public MingJiaPersonalHomepageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_mingjia_personal_homepage_item, parent, false);
        return new MingJiaPersonalHomepageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MingJiaPersonalHomepageViewHolder holder, int position) {
        FamousArtistHomeInfo info = homeInfoList.get(position);
        // updateView receives the row index along with the item.
        holder.updateView(info, position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return homeInfoList == null ? 0 : homeInfoList.size();
    }
}
