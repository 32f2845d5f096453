/*
 * Lists accounts, each with an avatar, a badge for personal or other accounts, a name,
 * authentication text and a follow button. The button's look follows the account's follow flag. A
 * tap on the button asks the listener to follow or unfollow the account by its position.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaInfo;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMoreListener;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

import java.util.List;

/**
 * @Description 紫荆花更多页适配器
 */
public class BauhiniaMoreAdapter extends RecyclerView.Adapter<BauhiniaMoreViewHolder> {

    private final List<BauhiniaInfo> infoList;
    private final BauhiniaMoreListener listener;

    public BauhiniaMoreAdapter(List<BauhiniaInfo> infoList, BauhiniaMoreListener listener) {
        this.infoList = infoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BauhiniaMoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_bauhinia_more_item,
                viewGroup, false);
        return new BauhiniaMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BauhiniaMoreViewHolder viewHolder, final int position) {
        // The context is taken from the row's view, so no adapter field has to hold it.
        Context context = viewHolder.itemView.getContext();
        viewHolder.getvLine().setVisibility(0 == position ? View.INVISIBLE : View.VISIBLE);
        BauhiniaInfo info = infoList.get(position);
        GlideUtils.getInstance().loadCircleAvatar(context, info.getHeadPicture(), viewHolder.getIvIcon());
        // 个人：紫 企业：蓝
        boolean personal = "PERSONAL".equals(info.getAccountType());
        viewHolder.getIvType().setImageResource(personal ? R.mipmap.ic_bauhinia_purple
                : R.mipmap.ic_bauhinia_blue);
        viewHolder.getTvName().setText(info.getAccountName());
        viewHolder.getTvDesc().setText(info.getAuthenticationInfo());
        viewHolder.getTvFollow().setText(context.getString(
                info.isUsedFollow() ? R.string.followed : R.string.bauhinia_unfollow));
        viewHolder.getTvFollow().setTextColor(context.getResources().getColor(
                info.isUsedFollow() ? R.color.gray : R.color.app_theme_color));
        viewHolder.getTvFollow().setBackgroundResource(info.isUsedFollow() ? R.drawable.shape_bg_fff_stroke_gray_radius_11
                : R.drawable.shape_bg_fff_stroke_theme_radius_11);
        // Handlers are set only when a listener exists. The follow lambda reads isUsedFollow on
        // the bound object when tapped, not at bind time. So if that object changes without a
        // rebind, the action changes but the label does not. Example: a followed account calls
        // OnClickUnfollow with its position.
        if (null != listener) {
            viewHolder.itemView.setOnClickListener(v ->
                    listener.onItemClick(position));
            viewHolder.getTvFollow().setOnClickListener(v -> {
                if (info.isUsedFollow()) {
                    listener.OnClickUnfollow(position);
                } else {
                    listener.OnClickFollow(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == infoList ? 0 : infoList.size();
    }

}
