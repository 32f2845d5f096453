/*
 * Fills the columns main list with one row per FamousArtistRankInfo. The option listener given to
 * the constructor is handed to every holder when it is created, and each bind passes the item and
 * its index to the holder's updateView.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;
import com.obbero.zijingcommentary.ui.home.adapter.holder.NewsSpecialViewHolder;
import com.obbero.zijingcommentary.ui.special.SpecialOptionListener;

import java.util.List;

/**
 * 专栏主列表适配器视图
 */
public class NewsSpecialViewAdapter extends RecyclerView.Adapter<NewsSpecialViewHolder> {

    private final List<FamousArtistRankInfo> infoList;
    /**
     * One listener instance shared by all rows; it is fixed at construction and can't be changed
     * later.
     */
    private final SpecialOptionListener listener;

    public NewsSpecialViewAdapter(List<FamousArtistRankInfo> list, SpecialOptionListener optionListener) {
        this.infoList = list;
        this.listener = optionListener;
    }

    @NonNull
    @Override
    public NewsSpecialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_widget_news_special_view_item, parent, false);
        // The listener is given once at creation, so recycled holders keep it across binds and
        // onBindViewHolder needn't set it again.
        return new NewsSpecialViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsSpecialViewHolder holder, int position) {
        // Item and position go to the holder together for each bind.
        holder.updateView(infoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the unchecked get above is never reached for it.
        return infoList == null ? 0 : infoList.size();
    }
}
