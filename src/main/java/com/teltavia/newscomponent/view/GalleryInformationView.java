/*
 * A news ticker that flips through one row per news item every three seconds, using the slide
 * animations loaded at construction. addInformation keeps the given list and rebuilds the children
 * from it. Each title view carries its list index as a tag, so onClick can look up the matching
 * entity in that same list. It then passes the entity to the listener set through
 * setonGalleryInformationItemClick. Clicks are ignored while no listener is set.
 */
package com.teltavia.newscomponent.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teltavia.basecomponent.entity.http.NormalNewsEntity;
import com.teltavia.newscomponent.R;

import java.util.List;

public class GalleryInformationView extends ViewFlipper implements View.OnClickListener {


    private Context mContext;

    private OnGalleryInformationItemClickListener mOnGalleryInformationItemClickListener;

    private int singLineTextNum;

    private List<NormalNewsEntity> dataList;

    private TextView textView1;

    private TextView textView2;

    public GalleryInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GalleryInformationView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        // The interval is in milliseconds, so each row stays for 3 seconds.
        this.setFlipInterval(3000);
        // dp2px reads mContext, so mContext must be assigned before this padding is computed.
        this.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));
        this.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_gallery_infoamtion_in));
        this.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_gallery_infoamtion_out));
    }


    public void addInformation(List<NormalNewsEntity> list) {
        dataList = list;
        // Clearing first lets repeated calls replace the rows. A null or empty list leaves the
        // flipper with no children.
        this.removeAllViews();
        if (null != list && list.size() > 0) {
            int mLen = list.size();
            for (int i = 0; i < mLen; i++) {
                View parent = LayoutInflater.from(mContext).inflate(R.layout.view_gallery_information_item, null);
                TextView mTextView = (TextView) parent.findViewById(R.id.textView);
                TextView tv_infoLabel = (TextView) parent.findViewById(R.id.tvinfoLabel);
                if (tv_infoLabel != null) {
                    if (!TextUtils.isEmpty(list.get(i).getInfoLabels())) {
                        // The label shows the first non-empty comma-separated piece. For example,
                        // ",hot,new" splits to "", "hot", "new", and "hot" is shown. If no piece
                        // is non-empty, showString stays null.
                        String[] mStrings = list.get(i).getInfoLabels().split(",");
                        String showString = null;
                        for (int j = 0; j < mStrings.length; j++) {
                            if (!"".equals(mStrings[j])) {
                                showString = mStrings[j];
                                break;
                            }
                        }
                        tv_infoLabel.setText(showString);
                        tv_infoLabel.setVisibility(View.VISIBLE);
                    } else {
                        tv_infoLabel.setVisibility(View.GONE);
                    }
                }
                mTextView.setText(list.get(i).getTitle());
                // The row index is the key onClick uses to find the entity in dataList.
                mTextView.setTag(i);
                mTextView.setOnClickListener(this);
                this.addView(parent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (null != mOnGalleryInformationItemClickListener) {
            // This index is only valid while dataList still holds the list these rows were built
            // from.
            int postion = (Integer) v.getTag();
            NormalNewsEntity entity = dataList.get(postion);
            mOnGalleryInformationItemClickListener.onGalleryInformationItemClick(entity);
        }
    }

    public interface OnGalleryInformationItemClickListener {
        void onGalleryInformationItemClick(NormalNewsEntity newsEntity);
    }


    /**
     * applyDimension multiplies by the screen density, and the int cast truncates. For example, 5
     * dp at density 2.0 gives 10 px.
     */
    private int dp2px(float value) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
    }


    public void setonGalleryInformationItemClick(OnGalleryInformationItemClickListener onGalleryInformationItemClick) {
        this.mOnGalleryInformationItemClickListener = onGalleryInformationItemClick;
    }
}
