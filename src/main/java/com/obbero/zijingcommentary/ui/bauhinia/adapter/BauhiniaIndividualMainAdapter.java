/*
 * Lists one account's articles as rows showing a title, a top tag, a relative time and a cover
 * image. When a search term is set, each title is shown with the term highlighted; otherwise the
 * plain title is shown. A tap on a row reports its position to the listener.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaIndividualArticleInfo;
import com.obbero.zijingcommentary.listener.ItemClickListener;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.TextHighLightUtil;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

import java.util.List;

/**
 * @Description 紫荆花个人主页数据适配器
 */
public class BauhiniaIndividualMainAdapter extends RecyclerView.Adapter<BauhiniaIndividualMainViewHolder> {

    private final List<BauhiniaIndividualArticleInfo> infoList;
    private final ItemClickListener listener;
    /**
     * Read at bind time, so rows already on screen change only when they are rebound.
     */
    private String searchValue;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public BauhiniaIndividualMainAdapter(List<BauhiniaIndividualArticleInfo> infoList, ItemClickListener listener) {
        this.infoList = infoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BauhiniaIndividualMainViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_bauhinia_individual_main_item, viewGroup, false);
        return new BauhiniaIndividualMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BauhiniaIndividualMainViewHolder viewHolder, final int position) {
        BauhiniaIndividualArticleInfo info = infoList.get(position);
        // INVISIBLE, unlike GONE, keeps the divider's space on the first row.
        viewHolder.getLine().setVisibility(0 == position ? View.INVISIBLE : View.VISIBLE);
        // An empty or null search value shows the plain title; any other value is wrapped in a
        // one-element array for the highlighter.
        if (TextUtils.isEmpty(searchValue)) {
            viewHolder.getTvTitle().setText(info.getTitle());
        } else {
            viewHolder.getTvTitle().setText(TextHighLightUtil.matcherSearchContent(info.getTitle(),
                    new String[]{searchValue}));
        }
        viewHolder.getTvTop().setVisibility(info.isTop() ? View.VISIBLE : View.GONE);
        viewHolder.getTvTime().setText(RelativeDateFormat.Companion.get().formatDate(viewHolder.getContext(), info.getPublishTime()));
        GlideUtils.getInstance().loadImage(viewHolder.getContext(), info.getTitleImgUrl(),
                R.mipmap.ic_default_single_img, viewHolder.getIvImage());
        // The listener must not be null, and it receives the position captured at this bind.
        viewHolder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == infoList ? 0 : infoList.size();
    }

}
