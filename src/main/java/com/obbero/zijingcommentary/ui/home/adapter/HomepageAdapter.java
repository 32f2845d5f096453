/*
 * Binds a list of ColumnInfo to menu item views and styles each by its current-index flag. The
 * current item is drawn bold in black with its indicator shown; the others use normal weight and
 * colour with the indicator hidden. Tapping a non-current item reports its position to the
 * listener.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.ui.home.adapter.holder.HomepageViewHolder;
import com.obbero.zijingcommentary.ui.home.listener.HomepageMenuListener;

import java.util.List;

/**
 * 首页-顶部主菜单栏
 */
public class HomepageAdapter extends RecyclerView.Adapter<HomepageViewHolder> {

    private Context mContext;

    private final List<ColumnInfo> columnInfoList;
    private final HomepageMenuListener listener;
    @ColorInt
    private final int menuTextNormalColor;
    @ColorInt
    private final int menuTextFocusedColor;

    public HomepageAdapter(Context context, List<ColumnInfo> columnInfos, HomepageMenuListener listener) {
        this.mContext = context;
        this.columnInfoList = columnInfos;
        this.listener = listener;
        // Both text colours are resolved once here, so binding does no resource lookups.
        this.menuTextNormalColor = mContext.getResources().getColor(R.color.homepage_menu_text_normal);
        this.menuTextFocusedColor = mContext.getResources().getColor(R.color.black);
    }

    @NonNull
    @Override
    public HomepageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_homepage_menu_item, parent, false);
        return new HomepageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomepageViewHolder holder, int position) {
        ColumnInfo info = columnInfoList.get(position);
        holder.getTvMenuItem().setText(info.getName()); // 展示名称
        // Colour, weight and indicator all follow isCurrentIndex, so after the listener changes
        // the flags the list must be rebound to restyle.
        holder.getTvMenuItem().setTextColor(info.isCurrentIndex() ? menuTextFocusedColor : menuTextNormalColor); // 设置颜色
        holder.getTvMenuItem().setTypeface(Typeface.defaultFromStyle(info.isCurrentIndex() ? Typeface.BOLD : Typeface.NORMAL));// 设置字体样式
        holder.getIvMenuIndicator().setVisibility(info.isCurrentIndex() ? View.VISIBLE : View.INVISIBLE); // 底部指示器
        // Uses the position captured at bind time; taps on the current item, or with a null
        // listener, do nothing.
        holder.getRootLayout().setOnClickListener(v -> {
            if (!info.isCurrentIndex() && listener != null) {
                listener.clickMenuItem(position); // 点击监听
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero items.
        return columnInfoList == null ? 0 : columnInfoList.size();
    }
}
