/*
 * Looks up a TwoPictureNewsView once and exposes it through getNewsView. The caller does all
 * binding of the two-picture item on that view.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.widget.news.TwoPictureNewsView;

public class TwoPictureNewsViewHolder extends RecyclerView.ViewHolder {

    private final TwoPictureNewsView newsView;

    public TwoPictureNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        newsView = itemView.findViewById(R.id.two_picture_view);
    }

    public TwoPictureNewsView getNewsView() {
        return newsView;
    }
}
