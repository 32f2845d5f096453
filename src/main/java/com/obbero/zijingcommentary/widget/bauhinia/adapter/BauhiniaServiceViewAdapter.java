/*
 * Binds a list of follow entries into fixed-size cards for a RecyclerView. Each card is sized from
 * the screen width and filled with the account name, a round avatar, a type badge and a follow
 * label. Clicks on the card or the label pass the bound position to the listener. The label is
 * hidden on the card whose user id matches the single stored user record, which is read from the
 * database on every bind.
 */
package com.obbero.zijingcommentary.widget.bauhinia.adapter;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainFollowInfo;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaServiceListener;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

import java.util.List;

/**
 * @describe：紫荆号服务View的适配器
 */

public class BauhiniaServiceViewAdapter extends RecyclerView.Adapter<BauhiniaServiceViewHolder> {

    /**
     * Stored as passed in, not copied, so the adapter sees later changes to the caller's list. It
     * may be null, which getItemCount treats as an empty list.
     */
    private final List<BauhiniaMainFollowInfo> infoList;
    /**
     * May be null; then no click handlers are attached in onBindViewHolder.
     */
    private final BauhiniaServiceListener listener;

    /**
     * 构造器
     * @param infoList 紫荆号相关信息
     * @param listener 监听器
     */
    public BauhiniaServiceViewAdapter(List<BauhiniaMainFollowInfo> infoList,
                                      BauhiniaServiceListener listener) {
        this.infoList = infoList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BauhiniaServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_widget_bauhinia_service_item, viewGroup, false);
        return new BauhiniaServiceViewHolder(view);
    }

    /**
     * Visibility is set on both branches because holders are recycled and would otherwise keep the
     * state of a previously bound item.
     */
    @Override
    public void onBindViewHolder(@NonNull BauhiniaServiceViewHolder holder, final int i) {
        // 控制CardView显示大小
        holder.getCardView().setLayoutParams(cardViewParams(holder.getCardView()));
        // 控制头像大小
        holder.getIvAvatar().setLayoutParams(avatarParams(holder.getIvAvatar()));
        // 获取紫荆号信息
        BauhiniaMainFollowInfo info = infoList.get(i);
        // 显示第一项左侧空白项
        holder.getvLeft().setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        // 设置名称
        holder.getTvName().setText(info.getAccountName());
        // 设置头像
        GlideUtils.getInstance()
                .loadCircleAvatar(holder.getContext(), info.getHeadPicture(), holder.getIvAvatar());
        // 根据类型显示对应的图片
        boolean isPersonal = "PERSONAL".equals(info.getAccountType());

        // Any account type other than exactly PERSONAL, including null, gets the blue badge.
        holder.getIvType().setImageResource(isPersonal ? R.mipmap.ic_bauhinia_purple : R.mipmap.ic_bauhinia_blue);
        // 设置关注状态
        holder.getTvStatus().setText(holder.getContext().getString(info.isUsedFollow() ? R.string.followed : R.string.follow));

        // 查询唯一的用户数据
        UserInfoEntity entity = UserInfoDML.getInstance().querySingleFieldEntity();

        // 隐藏自己的关注标签
        if (entity != null && info.getUserId().equals(entity.getId())) {
            // INVISIBLE rather than GONE keeps the label's space, so this card keeps the same
            // layout as the others.
            holder.getTvStatus().setVisibility(View.INVISIBLE);
        } else {
            holder.getTvStatus().setVisibility(View.VISIBLE);
        }

        // The lambdas capture the position i at bind time, so the listener receives the index this
        // holder was last bound with.
        if (listener != null) {
            // 设置关注或者取消关注监听
            holder.getTvStatus().setOnClickListener(v -> listener.onFollowClick(i));

            // 设置item监听
            holder.getCardView().setOnClickListener(v -> listener.onItemClick(i));
        }
    }

    /**
     * CardView的layout参数
     * @param view CardView
     * @return layout参数
     */
    private LinearLayout.LayoutParams cardViewParams(CardView view) {
        // The card is 35% of the screen width and 1.25 times as tall. A 1080px screen gives a
        // width of 378 and a height of 472, since 472.5 is truncated.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.35);
        // The cast requires the card's parent in the item layout to be a LinearLayout. The
        // existing params object is changed and then returned.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 1.25);
        return layoutParams;
    }

    /**
     * 头像的layout参数
     * @param view ImageView
     * @return layout参数
     */
    private FrameLayout.LayoutParams avatarParams(ImageView view) {
        // The avatar is a square 45% of the card width: 1080 × 0.35 × 0.45 = 170.1, giving 170px.
        int width = (int) (ScreenUtils.getScreenWidth() * 0.35 * 0.45);
        // Requires the avatar's parent in the item layout to be a FrameLayout, or the cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        return layoutParams;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and never reads from
        // it.
        return infoList == null ? 0 : infoList.size();
    }
}
