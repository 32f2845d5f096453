/*
 * Lists the user's own manuscripts with time, review status, title and action buttons.
 * getArticleState and getColor map each status string to a label and a color through parallel
 * checks, and btnControl decides which buttons show. Taps on delete, top, edit or the row report
 * the position to the listener.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMyServiceListener;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

import java.util.List;

/**
 * @Description 我的服务列表适配器
 */
public class BauhiniaMyServiceAdapter extends RecyclerView.Adapter<BauhiniaMyServiceViewHolder> {

    private final List<BauhiniaIndividualArticleInfo> infoList;
    private final BauhiniaMyServiceListener listener;
    /**
     * Set in onCreateViewHolder and read by getArticleState; RecyclerView creates a holder before
     * binding it, so this is set before it is read.
     */
    private Context context;

    public BauhiniaMyServiceAdapter(List<BauhiniaIndividualArticleInfo> infoList, BauhiniaMyServiceListener listener) {
        this.infoList = infoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BauhiniaMyServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bauhinia_my_service_list_item,
                viewGroup, false);
        return new BauhiniaMyServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BauhiniaMyServiceViewHolder viewHolder, final int position) {
        BauhiniaIndividualArticleInfo info = infoList.get(position);
        viewHolder.getTime().setText(RelativeDateFormat.Companion.get().formatDate(viewHolder.getContext(), info.getPublishTime()));
        viewHolder.getState().setText(getArticleState(info.getStatus()));
        viewHolder.getState().setTextColor(getColor(info.getStatus()));
        viewHolder.getTitle().setText(info.getTitle());
        // The top button's text follows isUsedTop, but btnControl shows the button only for
        // published items.
        viewHolder.getTop().setText(viewHolder.getContext().getString(
                info.isUsedTop() ? R.string.bauhinia_top_ed : R.string.bauhinia_top));
        btnControl(viewHolder, info.getStatus());
        // Handlers are set only when a listener was given, each with the position captured at bind
        // time.
        if (null != listener) {
            viewHolder.getDelete().setOnClickListener(v -> listener.deleteManuscript(position));
            viewHolder.getTop().setOnClickListener(v -> listener.topManuscript(position));
            viewHolder.getEdit().setOnClickListener(v -> listener.editManuscript(position));
            viewHolder.itemView.setOnClickListener(v -> listener.browseManuscript(position));
        }
    }

    @Override
    public int getItemCount() {
        return null == infoList ? 0 : infoList.size();
    }

    /**
     * Comparisons are on literals, so a null status also gets the default label. Keep these cases
     * in step with getColor so that each label and its color agree.
     */
    private String getArticleState(String stateValue) {
        if ("AUDIT_PASS".equals(stateValue)) {
            return context.getString(R.string.bauhinia_state_pass);
        }
        if ("REJECTED".equals(stateValue)) {
            return context.getString(R.string.bauhinia_state_reject);
        }
        if ("OFFLINE".equals(stateValue)) {
            return context.getString(R.string.bauhinia_state_offline);
        }
        if ("PUBLISH".equals(stateValue)) {
            return context.getString(R.string.bauhinia_state_publish);
        }
        // 默认：待审核
        return context.getString(R.string.bauhinia_state_auditing);
    }

    /**
     * Each call parses a hex literal into a color int, so parsing happens on every bind.
     */
    @ColorInt
    private int getColor(String stateValue) {
        if ("AUDIT_PASS".equals(stateValue)) {
            return Color.parseColor("#4594FF");
        }
        if ("REJECTED".equals(stateValue)) {
            return Color.parseColor("#D51414");
        }
        if ("OFFLINE".equals(stateValue)) {
            return Color.parseColor("#999999");
        }
        if ("PUBLISH".equals(stateValue)) {
            return Color.parseColor("#26BC57");
        }
        // 默认：待审核
        return Color.parseColor("#FE9111");
    }

    /**
     * Only PUBLISH shows the top button; OFFLINE and any other status, null included, show delete
     * and edit and hide top. Every branch sets all three buttons, so a recycled row never keeps
     * the state from another status.
     */
    private void btnControl(BauhiniaMyServiceViewHolder viewHolder, String stateValue) {
        if ("PUBLISH".equals(stateValue)) {
            setVisible(viewHolder.getDelete(), viewHolder.getEdit(), viewHolder.getTop());
        } else if ("OFFLINE".equals(stateValue)) {
            setVisible(viewHolder.getDelete(), viewHolder.getEdit());
            setGone(viewHolder.getTop());
        } else {
            setVisible(viewHolder.getDelete(), viewHolder.getEdit());
            setGone(viewHolder.getTop());
        }
    }

    private void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    private void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * Applies one visibility value to each view in order; an empty varargs call does nothing.
     */
    private void setVisibility(int visibility, View... views) {
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }

}
