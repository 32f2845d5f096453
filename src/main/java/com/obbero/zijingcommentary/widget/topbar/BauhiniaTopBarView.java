/*
 * A top bar view with back, logo and search icons, built on a base view that supplies the layout
 * through getLayoutId. initWidget looks up the three icons, and recycleAttributes reads XML
 * attributes that set each icon's visibility, so initWidget must run first. Only the back icon
 * handles clicks here; callers reach the others through the getters.
 */
package com.obbero.zijingcommentary.widget.topbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.widget.BaseTopBarView;

@SuppressLint({"Recycle", "CustomViewStyleable"})
public class BauhiniaTopBarView extends BaseTopBarView implements View.OnClickListener {
    private ImageView ivBack;
    private ImageView ivLogo;
    private ImageView ivSearch;

    public BauhiniaTopBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initWidget() {
        ivBack = (ImageView) this.findViewById(R.id.bauhinia_top_bar_back);
        ivLogo = (ImageView) this.findViewById(R.id.bauhinia_top_bar_logo);
        ivSearch = (ImageView) this.findViewById(R.id.bauhinia_top_bar_search);

        // Only back gets a listener; logo and search clicks are left to callers.
        this.ivBack.setOnClickListener(this);
    }

    @Override
    protected void recycleAttributes(@Nullable AttributeSet attrs) {
        super.recycleAttributes(attrs);

        // Attribute indices: 0 = back, 1 = logo, 2 = search visibility
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.BauhiniaTopBar);
        // An omitted attribute defaults to GONE, hiding that icon; the stored int goes straight to
        // setVisibility, so it must be a View visibility constant.
        int ivBackVisibility = typedArray.getInt(R.styleable.BauhiniaTopBar_bauhiniaBackVisible, GONE);
        int ivLogoVisibility = typedArray.getInt(R.styleable.BauhiniaTopBar_bauhiniaLogoVisible, GONE);
        int ivSearchVisibility = typedArray.getInt(R.styleable.BauhiniaTopBar_bauhiniaSearchVisible, GONE);
        typedArray.recycle();

        this.ivBack.setVisibility(ivBackVisibility);
        this.ivLogo.setVisibility(ivLogoVisibility);
        this.ivSearch.setVisibility(ivSearchVisibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bauhinia_top_bar_back:
                ((Activity) this.getContext()).onBackPressed();
                break;
        }
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }

    public ImageView getIvSearch() {
        return ivSearch;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all three icon ids, or initWidget's lookups return null.
        return R.layout.widget_bauhinia_top_bar;
    }

}
