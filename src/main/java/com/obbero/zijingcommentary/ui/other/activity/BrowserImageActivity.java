/*
 * Full-screen image viewer that reads a BrowserImageData from the intent extra and builds one
 * BrowserImageFragment per image, in list order. It then pages through them in a ViewPager that
 * opens at the index the caller gave. The pager adapter reads fragmentList, so that list has to be
 * filled before initWidget sets the adapter.
 */
package com.obbero.zijingcommentary.ui.other.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.bean.BrowserImageData;
import com.obbero.zijingcommentary.bean.BrowserImageInfo;
import com.obbero.zijingcommentary.ui.other.fragment.BrowserImageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.other.activity
 * @Description: 图片浏览
 */
public class BrowserImageActivity extends BaseActivity {

    /**
     * 图片Fragment
     */
    private final List<BrowserImageFragment> fragmentList = new ArrayList<>();
    /**
     * 当前索引
     */
    private int currentIndex;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_other_browser_image;
    }

    @Override
    protected void init() {
        // Without the extra, fragmentList stays empty and the back action is taken.
        if (getIntent().hasExtra("intent_key_browser_image")) {
            BrowserImageData browserImageData = (BrowserImageData) getIntent()
                    .getSerializableExtra("intent_key_browser_image");
            currentIndex = browserImageData.getCurrentIndex();
            List<BrowserImageInfo> imageList = browserImageData.getList();
            for (BrowserImageInfo imageInfo : imageList) {
                fragmentList.add(new BrowserImageFragment().setImageInfo(imageInfo));
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void initWidget() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.browser_image_view_pager);
        // Serves the prebuilt fragment instances by position, so the page count always equals the
        // number of images.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        // Called after setAdapter; ViewPager clamps an index past the last page to the last page.
        viewPager.setCurrentItem(currentIndex);
    }
}
