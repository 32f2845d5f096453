/*
 * Builds the mixed home feed, where each entry becomes a banner, a service block or an article
 * row. getItemViewType maps the entry's list type to a view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder picks its branch by holder class. Article rows look up the
 * current user in the local database to decide on the follow button, and they send taps to the
 * listener. Service views are recorded by position in a list the caller supplies through
 * setServiceInfoList.
 */
package com.obbero.zijingcommentary.ui.bauhinia.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleAccountRemoteInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainConvertInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainResp;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaServiceInfo;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMainListener;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaServiceView;

import java.util.List;

/**
 * @Description 紫荆花首页适配器
 */
public class BauhiniaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Carousel view type. ITEM_SERVICE is 2 and articles use the literal 3, so all three view
     * types differ.
     */
    private final int ITEM_BANNER = 1;
    private final int ITEM_SERVICE = 1 << 1;

    private final List<BauhiniaMainConvertInfo> infoList;
    private final BauhiniaMainListener listener;
    /**
     * Stays null until setServiceInfoList is called, and while it is null no service view is
     * recorded. The adapter adds to this same list object, so the caller sees each new entry.
     */
    private List<ViewBauhiniaServiceInfo> serviceInfoList;

    public BauhiniaAdapter(List<BauhiniaMainConvertInfo> infoList, BauhiniaMainListener listener) {
        this.infoList = infoList;
        this.listener = listener;
    }

    /**
     * Call this before the service row binds, or its view is not recorded; the list passed in must
     * accept add calls.
     */
    public void setServiceInfoList(List<ViewBauhiniaServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    /**
     * The list type is compared against literals, so a null type falls through to 3. Example:
     * "CAROUSEL" gives 1, "ZJH_SERVICE_NO" gives 2, and "OTHER" or null gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        BauhiniaMainResp data = infoList.get(position);
        if ("CAROUSEL".equals(data.getListType())) {
            return ITEM_BANNER;
        }
        if ("ZJH_SERVICE_NO".equals(data.getListType())) {
            return ITEM_SERVICE;
        }
        // 其余均按文章处理
        return 3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (ITEM_BANNER == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_bauhinia_item_banner, viewGroup, false);
            return new BauhiniaBannerViewHolder(view);
        } else if (ITEM_SERVICE == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_bauhinia_item_service, viewGroup, false);
            return new BauhiniaServiceViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_bauhinia_item_article, viewGroup, false);
            return new BauhiniaArticleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BauhiniaMainConvertInfo info = infoList.get(position);
        // The branch is chosen by holder class, and an article holder whose entry has no article
        // info is not bound at all.
        if (viewHolder instanceof BauhiniaArticleViewHolder && info.getArticleInfo() != null) {
            BauhiniaArticleViewHolder holder = (BauhiniaArticleViewHolder) viewHolder;
            holder.getLine().setVisibility(0 == position ? View.GONE : View.VISIBLE);
            BauhiniaArticleInfo articleInfo = info.getArticleInfo();
            if (null != articleInfo.getAccountRemote()) {
                BauhiniaArticleAccountRemoteInfo account = articleInfo.getAccountRemote();
                GlideUtils.getInstance().loadCircleAvatar(holder.getContext(),
                        account.getHeadPicture(), holder.getIvIcon());
                // 个人：紫 企业：蓝
                boolean personal = "PERSONAL".equals(account.getAccountType());
                holder.getIvType().setImageResource(personal ? R.mipmap.ic_bauhinia_purple
                        : R.mipmap.ic_bauhinia_blue);
                holder.getTvName().setText(account.getAccountName());
                if (account.isDelete()) { // 已删除
                    holder.getTvFollow().setVisibility(View.GONE);
                } else { // 未删除
                    // 自己发的文章不显示关注按钮
                    UserInfoEntity entity = UserInfoDML.getInstance().querySingleFieldEntity();
                    if (null != entity && entity.getId().equals(account.getUserId())) {
                        holder.getTvFollow().setVisibility(View.GONE);
                    } else {
                        holder.getTvFollow().setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no account info, only the follow button's visibility is set here, and it is
                // shown.
                holder.getTvFollow().setVisibility(View.VISIBLE);
            }
            GlideUtils.getInstance().loadImage(holder.getContext(),
                    articleInfo.getTitleImgUrl(), R.mipmap.ic_default_single_img, holder.getIvImage());
            holder.getTvTitle().setText(articleInfo.getTitle());
            holder.getTvTime().setText(RelativeDateFormat.Companion.get().formatDate(holder.getContext(), articleInfo.getPublishTime()));
            // Text, color and background all follow isFollow, so a followed article shows the
            // gray-styled button and an unfollowed one the theme-styled button.
            holder.getTvFollow().setText(holder.getContext().getString(
                    articleInfo.isFollow() ? R.string.followed : R.string.bauhinia_unfollow));
            holder.getTvFollow().setTextColor(holder.getContext().getResources().getColor(
                    articleInfo.isFollow() ? R.color.gray : R.color.app_theme_color));
            holder.getTvFollow().setBackgroundResource(articleInfo.isFollow() ? R.drawable.shape_bg_fff_stroke_gray_radius_11
                    : R.drawable.shape_bg_fff_stroke_theme_radius_11);
            // Click handlers are attached only when a listener was given. The avatar and the name
            // both open the account page with the same account object, which can be null when the
            // article has no account info.
            if (null != listener) {
                holder.itemView.setOnClickListener(v -> listener.onItemClick(articleInfo));
                holder.getTvFollow().setOnClickListener(v -> listener
                        .optionFollow(holder, articleInfo));
                holder.getIvIcon().setOnClickListener(v -> listener.gotoIndividualMain(articleInfo.getAccountRemote()));
                holder.getTvName().setOnClickListener(v -> listener.gotoIndividualMain(articleInfo.getAccountRemote()));
            }
        } else if (viewHolder instanceof BauhiniaServiceViewHolder) {
            BauhiniaServiceViewHolder holder = (BauhiniaServiceViewHolder) viewHolder;
            // Records this service view under its position, then calls showBottomLayout,
            // setListener and getData on it, in that order, on every bind.
            recordServiceView(position, holder.getServiceView());
            holder.getServiceView().showBottomLayout().setListener(listener).getData();
        } else if (viewHolder instanceof BauhiniaBannerViewHolder) {
            BauhiniaBannerViewHolder holder = (BauhiniaBannerViewHolder) viewHolder;
            // The entry's raw data goes to the banner, which is rebuilt and restarted on each
            // bind.
            holder.updateView(info.getData());
        }
    }

    @Override
    public int getItemCount() {
        return null == infoList ? 0 : infoList.size();
    }

    /**
     * Keeps one entry per list position, and only while the list is set. A position already
     * present keeps its first view. Example: binding position 2 with holder A and then holder B
     * leaves only (2, A). The empty-list shortcut gives the same result as the loop.
     */
    private void recordServiceView(int position, BauhiniaServiceView view) {
        if (null != serviceInfoList) {
            if (0 == serviceInfoList.size()) {
                serviceInfoList.add(new ViewBauhiniaServiceInfo(position, view));
                return;
            }
            boolean isExist = false;
            for (ViewBauhiniaServiceInfo viewInfo : serviceInfoList) {
                if (viewInfo.getListPosition() == position) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                serviceInfoList.add(new ViewBauhiniaServiceInfo(position, view));
            }
        }
    }

}
