/*
 * Shows magazine child items as rows with a title and an image, and turns a tap into a jump to a
 * child column in MainActivity. The column index is a 1-based number after "-" in the item URL,
 * and the row position is used whenever that number can't be read.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.MagazineViewInfo;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.home.adapter.holder.MagazineChildItemViewHolder;

import java.util.List;

/**
 * 杂志号子项目列表适配器
 */
public class MagazineChildItemAdapter extends RecyclerView.Adapter<MagazineChildItemViewHolder> {

    /**
     * Replaced as a whole by refresh; a null list gives zero rows.
     */
    private List<MagazineViewInfo> infoList;

    public MagazineChildItemAdapter(List<MagazineViewInfo> infoList) {
        this.infoList = infoList;
    }

    public void refresh(List<MagazineViewInfo> list) {
        this.infoList = list;
        // With no item-level diff, every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MagazineChildItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_main_important_news_magazine_child_item, parent, false);
        return new MagazineChildItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MagazineChildItemViewHolder holder, int position) {
        MagazineViewInfo info = infoList.get(position);

        holder.getTitle().setText(info.getName());

        // The image goes straight to the ImageView, so a reused row replaces its earlier load.
        Glide.with(holder.getContext()).load(info.getImg().getWhite())
                .into(holder.getImage());

        // The listener captures this bind's position and info; a tap does nothing unless the
        // holder's context is a MainActivity.
        holder.getLayout().setOnClickListener(view -> {
            if (holder.getContext() instanceof MainActivity) {
                MainActivity context = (MainActivity) holder.getContext();
                // An empty URL, or one with no "-", jumps to the row's own position.
                if (TextUtils.isEmpty(info.getUrl()) || !info.getUrl()
                        .contains("-")) {
                    context.jumpChildColumn(position);
                } else {
                    // 链接中"-"后的序号从1开始
                    String[] ss = info.getUrl().split("-");
                    if (ss.length >= 2) {
                        int index;
                        try {
                            index = Integer.parseInt(ss[1]) - 1;
                        } catch (NumberFormatException e) {
                            // A non-numeric segment, as in "a-x", falls back to the row position.
                            index = position;
                        }
                        context.jumpChildColumn(index);
                    } else {
                        context.jumpChildColumn(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }


    // 圆形裁剪
    private RequestOptions getCircleCropTransform() {
        return RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false);
    }
}
