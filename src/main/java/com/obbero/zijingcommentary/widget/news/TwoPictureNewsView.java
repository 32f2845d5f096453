/*
 * Renders one news item with two side-by-side images, a title, a tag or source line, and a
 * relative publish time. init inflates the layout, sizes both images from the screen width and
 * attaches a click handler that opens the current item in BrowseWebHelper. updateView converts the
 * raw column data to ColumnPicInfo on an IO thread, then binds it on the main thread and stores it
 * in picInfo for the click handler. Until updateView has delivered an item, picInfo is null and
 * clicks do nothing.
 */
package com.obbero.zijingcommentary.widget.news;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnPicInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 双图形式新闻
 */
public class TwoPictureNewsView extends FrameLayout {

    private ImageView ivLeftImg;
    private ImageView ivRightImg;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvSource;
    private TextView tvTime;

    /**
     * Set only on the main thread in onNext and read by the click handler.
     */
    private ColumnPicInfo picInfo;

    public TwoPictureNewsView(Context context) {
        super(context);
        init();
    }

    public TwoPictureNewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflated without a parent and added at the end of init, so the layout's root attributes
        // are not applied against this FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_news_two_picture, null);
        ivLeftImg = view.findViewById(R.id.widget_view_two_picture_left_img);
        ivRightImg = view.findViewById(R.id.widget_view_two_picture_right_img);
        tvTitle = view.findViewById(R.id.widget_view_two_picture_title);
        tvType = view.findViewById(R.id.widget_view_two_picture_type);
        tvSource = view.findViewById(R.id.widget_view_two_picture_source);
        tvTime = view.findViewById(R.id.widget_view_two_picture_time);
        // Both images get the same size derived from the screen width: at 1080 px the width is
        // (int)(1080 × 0.4734) = 511, and the height is (int)(511 × 0.5488) = 280.
        int singleWidth = (int) (ScreenUtils.getScreenWidth() * 0.4734);
        int singleHeight = (int) (singleWidth * 0.5488);
        ivLeftImg.setLayoutParams(getParams(ivLeftImg, singleWidth, singleHeight));
        ivRightImg.setLayoutParams(getParams(ivRightImg, singleWidth, singleHeight));
        view.findViewById(R.id.widget_view_two_picture_root_layout).setOnClickListener(v -> {
            // Guards clicks that arrive before any data has been bound.
            if (picInfo != null) {
                BrowseWebHelper.from((Activity) getContext())
                        .setTitle(picInfo.getListTitle())
                        .setUrl(picInfo.getUrl())
                        .start();
            }
        });
        addView(view);
    }

    /**
     * Edits the view's existing params in place, which assumes each image's parent in the layout
     * is a LinearLayout; the cast fails otherwise.
     */
    private LinearLayout.LayoutParams getParams(View view, int width, @SuppressWarnings("SameParameterValue") int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        return params;
    }

    /**
     * 更新界面
     *
     * @param object 数据
     */
    public void updateView(ColumnChildObject object) {
        // Emits at most one ColumnPicInfo and never calls onCompleted; if the data is not a
        // LinkedTreeMap nothing is emitted and the view keeps its previous content.
        Observable.create((Observable.OnSubscribe<ColumnPicInfo>) subscriber -> {
            if (object.getData() instanceof LinkedTreeMap) {
                JsonObject jsonObject = new Gson().toJsonTree(object.getData()).getAsJsonObject();
                ColumnPicInfo info = new Gson().fromJson(jsonObject, ColumnPicInfo.class);
                // The Gson round trip turns the untyped map into ColumnPicInfo off the main
                // thread.
                subscriber.onNext(info);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ColumnPicInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ColumnPicInfo info) {
                picInfo = info;
                if (info.getImg() != null) {
                    // With one image only the left slot is loaded, and the right keeps whatever it
                    // showed before; a null array loads an empty string into both slots.
                    if (info.getImg().length >= 1) {
                        GlideUtils.getInstance().loadRoundedImage(getContext(), info.getImg()[0], ivLeftImg, R.mipmap.ic_default_two_img);
                    }
                    if (info.getImg().length >= 2) {
                        GlideUtils.getInstance().loadRoundedImage(getContext(), info.getImg()[1], ivRightImg, R.mipmap.ic_default_two_img);
                    }
                } else {
                    GlideUtils.getInstance().loadRoundedImage(getContext(), "", ivLeftImg);
                    GlideUtils.getInstance().loadRoundedImage(getContext(), "", ivRightImg);
                }
                tvTitle.setText(info.getListTitle());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvType.getLayoutParams();
                // -2 is LayoutParams.WRAP_CONTENT, so the tag sizes to its text.
                params.width = -2;
                params.height = -2;
                tvType.setLayoutParams(params);
                tvType.setVisibility(tagIsEmpty(info) ? GONE : VISIBLE);
                // The tag takes priority: with tag "A" and source "B" only the tag shows, and with
                // an empty tag and source "B" only the source shows.
                tvSource.setVisibility(tagIsEmpty(info) && !sourceIsEmpty(info) ? VISIBLE : GONE);
                tvType.setText(tagIsEmpty(info) ? "" : getTagVal(info));
                tvSource.setText(sourceIsEmpty(info) ? "" : info.getSource());
                // The publish time is formatted by RelativeDateFormat using this view's context.
                tvTime.setText(RelativeDateFormat.Companion.get().formatDate(getContext(), info.getPublishTime()));
            }
        });
    }

    /**
     * Returns the first non-empty comma-separated piece: ",a,b" gives "a". ",," splits to no
     * pieces and gives "", and a tag without commas is returned whole.
     */
    private String getTagVal(ColumnPicInfo object) {
        String tag;
        if (object.getTag().contains(",")) {
            String[] split = object.getTag().split(",");
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    tag = str;
                    return tag;
                }
            }
            tag = "";
        } else {
            tag = object.getTag();
        }
        return tag;
    }

    private boolean tagIsEmpty(ColumnPicInfo object) {
        return TextUtils.isEmpty(object.getTag());
    }

    private boolean sourceIsEmpty(ColumnPicInfo object) {
        return TextUtils.isEmpty(object.getSource());
    }
}
