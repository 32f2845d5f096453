/*
 * Binds a commentator card sized from the screen width, showing the name, a circular avatar and a
 * follow toggle. Tapping the toggle calls the host activity's autoLogin; for some results it then
 * calls follow or cancelFollow with type MINGJIA_FOLLOW. On success it flips the item's follow
 * flag and label and notifies the SpecialOptionListener, and under MainActivity it also sends a
 * local broadcast. Only SpecialMoreActivity and MainActivity hosts react to the toggle, while
 * tapping the card opens the commentator's homepage from any context.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.special.SpecialOptionListener;
import com.obbero.zijingcommentary.ui.special.activity.SpecialMoreActivity;
import com.obbero.zijingcommentary.ui.special.activity.SpecialPersonalHomepageActivity;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新闻专题
 */
public class NewsSpecialViewHolder extends RecyclerView.ViewHolder {

    /**
     * Callback used after follow changes; the MainActivity branch checks it for null before each
     * call, while the SpecialMoreActivity branch calls it directly.
     */
    final SpecialOptionListener listener;
    /**
     * Taken from the item view; its concrete type picks the follow branch, decides whether toasts
     * appear and whether the homepage opens for a result.
     */
    final Context context;
    private final CardView cardView;
    private final ImageView ivAvatar;
    private final TextView tvName;
    final TextView tvStatus;
    private final View vLeft;

    public NewsSpecialViewHolder(@NonNull View itemView, SpecialOptionListener listener) {
        super(itemView);
        this.listener = listener;
        context = itemView.getContext();
        vLeft = itemView.findViewById(R.id.news_special_view_item_left_view);
        cardView = (CardView) itemView.findViewById(R.id.news_special_view_item_card_view);
        ivAvatar = (ImageView) itemView.findViewById(R.id.news_special_view_item_avatar);
        tvName = (TextView) itemView.findViewById(R.id.news_special_view_item_name);
        tvStatus = (TextView) itemView.findViewById(R.id.follow_item_status);
        int screenWidth = ScreenUtils.getScreenWidth();
        // The card is 35% of the screen width and its height is 1.25 times that: at 1000 px this
        // gives 350 by (int)437.5 = 437, and the square avatar is (int)(350 * 0.45) = (int)157.5 =
        // 157.
        int cardViewWidth = (int) (0.35 * screenWidth);
        int cardViewHeight = (int) (1.25 * cardViewWidth);
        // Both casts require the card and the avatar to carry LinearLayout params from the item
        // layout.
        LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        cardViewParams.width = cardViewWidth;
        cardViewParams.height = cardViewHeight;
        cardView.setLayoutParams(cardViewParams);
        int ivAvatarWH = (int) (cardViewWidth * 0.45);
        LinearLayout.LayoutParams LParams = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
        LParams.width = ivAvatarWH;
        LParams.height = ivAvatarWH;
        ivAvatar.setLayoutParams(LParams);
    }

    public void updateView(@NonNull FamousArtistRankInfo info, int position) {
        // The left spacer view is visible only for the card at position 0.
        vLeft.setVisibility(0 == position ? View.VISIBLE : View.GONE);
        tvName.setText(info.getName());
        GlideUtils.getInstance().loadCircleAvatar(context, info.getAvatar(), ivAvatar);
        tvStatus.setText(info.isFollow() ? context.getString(R.string.followed) : context.getString(R.string.follow));
        // Replaced on every bind and capturing this bind's info; the success handlers change
        // info's follow flag in place, so the new state stays on that object.
        tvStatus.setOnClickListener(v -> {
            if (context instanceof SpecialMoreActivity) {
                SpecialMoreActivity friendActivity = (SpecialMoreActivity) context;
                // A true login result ends the click after executeOption, with no request sent;
                // only a false result goes on to toggle the follow state.
                friendActivity.autoLogin(isLogin -> {
                    if (isLogin) {
                        listener.executeOption();
                        return;
                    }
                    // The current flag picks the request: a followed item is cancelled by id and
                    // type, any other item is followed through a JSON body.
                    if (info.isFollow()) {
                        friendActivity.showLoadDialog();
                        CommentApiSubscribe.getInstance().cancelFollow(info.getId(), "MINGJIA_FOLLOW", new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object result) {
                                listener.executeOption();
                                showToast(context.getString(R.string.follow_cancel_success));
                                info.setFollow(false);
                                tvStatus.setText(info.isFollow() ? context.getString(R.string.followed) : context.getString(R.string.follow));
                            }

                            @Override
                            protected void onError(int errorCode, String msg) {
                                showToast(msg);
                            }

                            @Override
                            protected void onFinish() {
                                friendActivity.hideLoadDialog();
                            }
                        });
                    } else {
                        // Serialises to a JSON object with "id" and "followType":
                        // "MINGJIA_FOLLOW"; a HashMap fixes no key order.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", info.getId());
                        map.put("followType", "MINGJIA_FOLLOW");
                        friendActivity.showLoadDialog();
                        CommentApiSubscribe.getInstance().follow(getBody(map), new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object result) {
                                listener.executeOption();
                                showToast(context.getString(R.string.follow_success));
                                info.setFollow(true);
                                tvStatus.setText(info.isFollow() ? context.getString(R.string.followed) : context.getString(R.string.follow));
                            }

                            @Override
                            protected void onError(int errorCode, String msg) {
                                showToast(msg);
                            }

                            @Override
                            protected void onFinish() {
                                friendActivity.hideLoadDialog();
                            }
                        });
                    }
                });
            } else if (context instanceof MainActivity) {
                MainActivity activity = (MainActivity) context;
                // Here a true login result calls refresh and returns only when a listener exists;
                // with a null listener the click falls through to the follow toggle below.
                activity.autoLogin(isLogin -> {
                    if (isLogin) {
                        if (null != listener) {
                            listener.refresh();
                            return;
                        }
                    }
                    if (info.isFollow()) {
                        activity.showLoadDialog();
                        CommentApiSubscribe.getInstance().cancelFollow(info.getId(), "MINGJIA_FOLLOW", new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object result) {
                                if (null != listener) {
                                    listener.executeOption();
                                }
                                showToast(context.getString(R.string.follow_cancel_success));
                                // Sent before the local flag flips and carries the new status
                                // false with the item id, so receivers registered for this action
                                // learn of the change.
                                sendBroadcast(false, info.getId());
                                info.setFollow(false);
                                tvStatus.setText(info.isFollow() ? context.getString(R.string.followed) : context.getString(R.string.follow));
                            }

                            @Override
                            protected void onError(int errorCode, String msg) {
                                showToast(msg);
                            }

                            @Override
                            protected void onFinish() {
                                activity.hideLoadDialog();
                            }
                        });
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", info.getId());
                        map.put("followType", "MINGJIA_FOLLOW");
                        activity.showLoadDialog();
                        CommentApiSubscribe.getInstance().follow(getBody(map), new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object result) {
                                if (null != listener) {
                                    listener.executeOption();
                                }
                                // Same sequence as the cancel path with status true, except that
                                // the broadcast is sent before the toast here.
                                sendBroadcast(true, info.getId());
                                showToast(context.getString(R.string.follow_success));
                                info.setFollow(true);
                                tvStatus.setText(info.isFollow() ? context.getString(R.string.followed) : context.getString(R.string.follow));
                            }

                            @Override
                            protected void onError(int errorCode, String msg) {
                                showToast(msg);
                            }

                            @Override
                            protected void onFinish() {
                                activity.hideLoadDialog();
                            }
                        });
                    }
                });
            }

        });
        // Opens the artist homepage by id. From an Activity it uses RequestCode.REFRESH_SPECIAL, so the host
        // can react when it returns.
        cardView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SpecialPersonalHomepageActivity.class);
            intent.putExtra("intent_key_id", info.getId());
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, RequestCode.REFRESH_SPECIAL);
            } else {
                // A context that is not an Activity starts the homepage without a request code, so
                // no result comes back.
                context.startActivity(intent);
            }
        });
    }

    /**
     * Serialises the map with a new Gson and wraps the JSON text as a UTF-8 application/json body
     * for the follow call.
     */
    private RequestBody getBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * Only a SupportActivity context shows the message; any other context drops it without output.
     */
    final void showToast(String msg) {
        if (context instanceof SupportActivity) {
            ((SupportActivity) context).showToast(msg);
        }
    }

    /**
     * Local broadcast with action receiver_action_special_follow, extras action_id and
     * action_status; it reaches only receivers registered through LocalBroadcastManager in this
     * app process.
     */
    final void sendBroadcast(boolean isFollow, String id) {
        Intent sendIntent = new Intent("receiver_action_special_follow");
        sendIntent.putExtra("action_id", id);
        sendIntent.putExtra("action_status", isFollow);
        LocalBroadcastManager.getInstance(context).sendBroadcast(sendIntent);
    }

}
