/*
 * Binds one article row in a featured writer's article list. updateView fills the title, the
 * description, the relative publish time, the praise count and the view count, then attaches two
 * click handlers. Tapping the row raises the local view count and opens the article URL through
 * BrowseWebHelper. Tapping the praise count goes through the host activity's autoLogin, then calls
 * the server to either praise or cancel the praise, depending on the current state. On success,
 * the info object, the counter text and the icon are all updated, so a later rebind shows the same
 * state.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.special.activity.SpecialPersonalHomepageActivity;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MingJiaPersonalHomepageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view and cast to Activity and to the host activity types below, so the
     * row must be inflated with an activity context.
     */
    final Context context;
    private final FrameLayout lineLayout;
    private final RelativeLayout topLayout;
    private final TextView tvTitle;
    private final TextView tvDescribe;
    private final TextView tvTime;
    final TextView tvCommend;
    private final TextView tvPageView;
    private final LinearLayout rootLayout;

    public MingJiaPersonalHomepageViewHolder(@NonNull View view) {
        super(view);
        context = view.getContext();
        lineLayout = view.findViewById(R.id.mingjia_personal_homepage_item_line);
        topLayout = view.findViewById(R.id.mingjia_personal_homepage_item_top_layout);
        tvTitle = view.findViewById(R.id.mingjia_personal_homepage_item_title);
        tvDescribe = view.findViewById(R.id.mingjia_personal_homepage_item_describe);
        tvTime = view.findViewById(R.id.mingjia_personal_homepage_item_time);
        tvCommend = view.findViewById(R.id.mingjia_personal_homepage_item_commend);
        tvPageView = view.findViewById(R.id.mingjia_personal_homepage_item_page_view);
        rootLayout = view.findViewById(R.id.mingjia_personal_homepage_item_root_layout);
    }

    public void updateView(@NonNull FamousArtistHomeInfo info, int position) {
        // Position 0 is the head of the list: it shows the top layout and hides the separator
        // line, and every later row does the opposite. Both are set on each bind because holders
        // are recycled.
        lineLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        topLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        tvTitle.setText(info.getListTitle());
        // The description falls back from summary to content to an empty string. Setting the empty
        // string clears the text a recycled row showed before.
        if (!TextUtils.isEmpty(info.getSummary())) tvDescribe.setText(info.getSummary());
        else if (!TextUtils.isEmpty(info.getContent()))
            tvDescribe.setText(info.getContent());
        else tvDescribe.setText("");
        tvTime.setText(RelativeDateFormat.Companion.get().formatDate(context, info.getPublishTime()));
        // The icon shows the praise state before any click: the focused icon when the article is
        // already praised.
        setDrawable(info.isPraiseStatus());
        tvCommend.setText(info.getPraiseCount());
        tvPageView.setText(info.getViewCount());
        // Listeners are replaced on each bind, so the closures always act on the info of the
        // current row.
        rootLayout.setOnClickListener(v -> {
            try {
                // The view count is kept as a string, for example "41" becomes "42". If the value
                // is not a number, parseInt throws; the exception is caught, so the count stays as
                // it was and the page still opens.
                info.setViewCount((Integer.parseInt(info.getViewCount()) + 1) + "");
                tvPageView.setText(info.getViewCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The unconditional cast requires an activity context. The page opens with the list
            // title and the article URL marked as a server URL.
            BrowseWebHelper.from((Activity) context).setTitle(info.getListTitle()).setUrl(info.getUrl()).setUrlType(UrlType.SERVER).start();
        });
        // Only the two host activity types handle the tap; in any other context the tap does
        // nothing.
        tvCommend.setOnClickListener(v -> {
            if (context instanceof SpecialPersonalHomepageActivity) {
                SpecialPersonalHomepageActivity activity = (SpecialPersonalHomepageActivity) context;
                // The server call runs inside the autoLogin callback, so it starts only once that
                // callback fires. Its result argument is not read.
                activity.autoLogin(result -> {
                    //判断当前点赞状态，然后进行操作。
                    if (info.isPraiseStatus()) {//当前已点赞，取消点赞
                        // The load dialog is shown before the request and hidden again in
                        // onFinish.
                        activity.showLoadDialog();
                        CommentApiSubscribe.getInstance().cancelPraise(info.getArticleId(), new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                showToast(context.getString(R.string.praise_cancel));
                                info.setPraiseStatus(false);
                                // The new count is derived from the stored string rather than
                                // fetched again, for example "12" becomes 11 on cancel. It is
                                // written back to info so a rebind shows it.
                                int commentCount = Integer.parseInt(info.getPraiseCount()) - 1;
                                info.setPraiseCount(String.valueOf(commentCount));
                                tvCommend.setText(String.valueOf(commentCount));
                                // setCompoundDrawables draws nothing unless bounds are set, so the
                                // icon is sized to its minimum width and height first.
                                Drawable commentDrawable = context.getResources().getDrawable(R.mipmap.ic_mingjia_commend);
                                //noinspection ConstantConditions
                                commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
                                tvCommend.setCompoundDrawables(commentDrawable, null, null, null);
                            }

                            @Override
                            protected void onError(int code, String message) {
                                // The server message is shown as received. No local state changes,
                                // so the user can tap again.
                                showToast(message);
                            }

                            @Override
                            protected void onFinish() {
                                activity.hideLoadDialog();
                            }
                        });
                    } else {
                        //未点赞，点赞操作
                        activity.showLoadDialog();
                        // The praise request body is JSON with a single sourceId key holding the
                        // article id.
                        Map<String, Object> map = new HashMap<>();
                        map.put("sourceId", info.getArticleId());
                        CommentApiSubscribe.getInstance().praiseNews(getBody(map), new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                showToast(context.getString(R.string.praise_success));
                                info.setPraiseStatus(true);
                                // Same local update as a cancel, but upward: "12" becomes 13, and
                                // the focused icon replaces the plain one.
                                int commentCount = Integer.parseInt(info.getPraiseCount()) + 1;
                                info.setPraiseCount(String.valueOf(commentCount));
                                tvCommend.setText(String.valueOf(commentCount));
                                Drawable commentDrawable = context.getResources().getDrawable(R.mipmap.ic_mingjia_commend_focused);
                                //noinspection ConstantConditions
                                commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
                                tvCommend.setCompoundDrawables(commentDrawable, null, null, null);
                            }

                            @Override
                            protected void onError(int code, String message) {
                                showToast(message);
                            }

                            @Override
                            protected void onFinish() {
                                activity.hideLoadDialog();
                            }
                        });
                    }
                });
            } else if (context instanceof MainActivity) {
                // Same flow as the SpecialPersonalHomepageActivity branch, for a MainActivity
                // host; a change to the praise logic has to be made in both branches.
                MainActivity activity = (MainActivity) context;
                activity.autoLogin(result -> {
                    //判断当前点赞状态，然后进行操作。
                    if (info.isPraiseStatus()) {//当前已点赞，取消点赞
                        activity.showLoadDialog();
                        CommentApiSubscribe.getInstance().cancelPraise(info.getArticleId(), new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                showToast(context.getString(R.string.praise_cancel));
                                info.setPraiseStatus(false);
                                int commentCount = Integer.parseInt(info.getPraiseCount()) - 1;
                                info.setPraiseCount(String.valueOf(commentCount));
                                tvCommend.setText(String.valueOf(commentCount));
                                Drawable commentDrawable = context.getResources().getDrawable(R.mipmap.ic_mingjia_commend);
                                //noinspection ConstantConditions
                                commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
                                tvCommend.setCompoundDrawables(commentDrawable, null, null, null);
                            }

                            @Override
                            protected void onError(int code, String message) {
                                showToast(message);
                            }

                            @Override
                            protected void onFinish() {
                                activity.hideLoadDialog();
                            }
                        });
                    } else {
                        //未点赞，点赞操作
                        activity.showLoadDialog();
                        Map<String, Object> map = new HashMap<>();
                        map.put("sourceId", info.getArticleId());
                        CommentApiSubscribe.getInstance().praiseNews(getBody(map), new DefaultObserver<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                showToast(context.getString(R.string.praise_success));
                                info.setPraiseStatus(true);
                                int commentCount = Integer.parseInt(info.getPraiseCount()) + 1;
                                info.setPraiseCount(String.valueOf(commentCount));
                                tvCommend.setText(String.valueOf(commentCount));
                                Drawable commentDrawable = context.getResources().getDrawable(R.mipmap.ic_mingjia_commend_focused);
                                //noinspection ConstantConditions
                                commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
                                tvCommend.setCompoundDrawables(commentDrawable, null, null, null);
                            }

                            @Override
                            protected void onError(int code, String message) {
                                showToast(message);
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
    }

    /**
     * Serializes the map with Gson and wraps the text as a JSON request body with a UTF-8 charset.
     */
    private RequestBody getBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * Picks the focused icon when isClick is true and the plain one otherwise. It sets bounds so
     * that setCompoundDrawables actually draws it.
     */
    private void setDrawable(boolean isClick) {
        Drawable commentDrawable = isClick ?
                context.getResources().getDrawable(R.mipmap.ic_mingjia_commend_focused) :
                context.getResources().getDrawable(R.mipmap.ic_mingjia_commend);
        //noinspection ConstantConditions
        commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
        tvCommend.setCompoundDrawables(commentDrawable, null, null, null);
    }

    /**
     * Shows the toast only when the context is a SupportActivity; in any other context the message
     * is dropped.
     */
    final void showToast(String message) {
        if (context instanceof SupportActivity) {
            ((SupportActivity) context).showToast(message);
        }
    }
}
