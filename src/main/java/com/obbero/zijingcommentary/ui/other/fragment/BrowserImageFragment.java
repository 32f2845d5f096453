/*
 * Shows one image in a zoomable PhotoView as a page of the image browser. setImageInfo has to be
 * called before the data load runs, because initData reads the stored info. Glide then fetches the
 * URL as a bitmap and hands it to the PhotoView once it is ready.
 */
package com.obbero.zijingcommentary.ui.other.fragment;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseFragment;
import com.obbero.zijingcommentary.bean.BrowserImageInfo;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.other.fragment
 * @Description: Image
 */
public class BrowserImageFragment extends BaseFragment {

    private BrowserImageInfo imageInfo;
    private PhotoView photoView;

    /**
     * Returns this so the caller can create and configure the fragment in one expression, as the
     * pager activity does.
     */
    public BrowserImageFragment setImageInfo(BrowserImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        return this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_other_browser_image;
    }

    @Override
    protected void initWidget() {
        photoView = (PhotoView) findViewById(R.id.browser_image_content);
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty URL skips loading altogether, so the PhotoView keeps whatever the layout gives
        // it.
        if (notEmpty(imageInfo.getImgUrl())) {
            Glide.with(this)
                    .asBitmap()
                    .load(imageInfo.getImgUrl())
                    .placeholder(R.mipmap.ic_default_banner_img)
                    .error(R.mipmap.ic_default_banner_img)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // Only a bitmap that loaded successfully reaches the PhotoView through
                            // this target.
                            photoView.setImageBitmap(resource);
                        }
                    });
        }
    }
}
