/*
 * Builds and fills one banner page: createView inflates the layout and keeps its image and title
 * views in fields, and onBindView writes a ColumnBannerInfo into those same views, so createView
 * must run first on this holder. Tapping the page opens the banner's URL, titled with the banner
 * title, in the in-app browser helper.
 */
package com.obbero.zijingcommentary.widget.banner.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnBannerInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

/**
 * 栏目列表轮播图holder
 */
@SuppressLint("InflateParams")
public class BannerViewHolder {
    private TextView title;
    private ImageView image;

    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_banner_view, null);
        image = (ImageView) view.findViewById(R.id.banner_view_image);
        title = (TextView) view.findViewById(R.id.banner_view_title);
        return view;
    }

    public void onBindView(View view, ColumnBannerInfo data) {
        title.setText(data.getTitle());
        // Only the first image of the array is shown; a null or empty array leaves the image view
        // as it was.
        if (data.getImg() != null && data.getImg().length > 0) {
            GlideUtils.getInstance().loadRoundedImage(view.getContext(), data.getImg()[0], image, R.mipmap.ic_default_banner_img);
        }
        // The cast requires the view's context to be an Activity.
        view.setOnClickListener(v -> BrowseWebHelper.from((Activity) view.getContext())
                .setTitle(data.getTitle()).setUrl(data.getUrl()).start());
    }
}
