/*
 * Robolectric tests of the base custom views: the bottom navigation bar in the started main frame,
 * and several views built alone from a test activity or the application context. Views built alone
 * are given their parameters, attribute sets or a pager by the test, then measured, laid out or
 * drawn by hand. Each test then checks one observable effect: the pager's page, the rectangles
 * drawn on a recording canvas, the invalidation flag, a child's visibility or an icon resource id.
 */
package com.teltavia.basecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.view.indicator.NumberIndicatorView;
import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView;
import com.teltavia.basecomponent.view.universal.XHLBadgeIconView;
import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar;
import com.teltavia.basecomponent.view.universal.XHLIconButton;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.basecomponent.view.universal.XHLWebBottomView;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The base views as the main frame shows them (the bottom bar over the tab pager). */
@RunWith(RobolectricTestRunner.class)
public class BaseViewsJobsTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void theBottomBarHoldsOneButtonPerTabAndATapTurnsTheMainFrameToThatTab() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();
        XHLBottomNavigationBar bar = main.findViewById(R.id.themeHomeBottomParent);
        List<XHLIconButton> buttons = new ArrayList<>();
        // Only XHLIconButton children count; any other child of the bar is skipped.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof XHLIconButton) {
                buttons.add((XHLIconButton) child);
            }
        }
        // Five buttons, one for each page of the main frame's pager.
        assertEquals(5, buttons.size());

        ViewPager2 pager = main.findViewById(R.id.vp2_activity_main_construction_content);
        // Index 3 is tapped so the pager must move from its first page to page 3.
        AppJobs.tap(buttons.get(3));
        // runUntil waits at most two seconds; the assert below then reports the page if it never
        // moved.
        AppStarter.runUntil(() -> pager.getCurrentItem() == 3, Duration.ofSeconds(2));
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void theStrokeIndicatorCentresItsUnselectedStrokesInTheSelectedHeightItIsGiven() {
        StrokeIndicatorView indicator = new StrokeIndicatorView(RuntimeEnvironment.getApplication());
        // The view is built in code, so its stroke sizes, gap and colours come only from these
        // arguments.
        indicator.setParams(8, 4, 20, 10, 4, Color.GRAY, Color.RED, 0);
        indicator.setItemCount(3);
        // UNSPECIFIED used as a whole spec has size 0 and no limit, so the view picks its own
        // size.
        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        List<RectF> strokes = new ArrayList<>();
        // This Canvas records each drawRect call, in drawing order, instead of drawing it.
        indicator.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                strokes.add(new RectF(left, top, right, bottom));
            }
        });

        // The selected stroke comes first: 20 wide and 10 high at the left edge.
        assertEquals(new RectF(0, 0, 20, 10), strokes.get(0));
        // The next stroke starts 4 past the first, at 24, and is 8 by 4; its top is (10 - 4) / 2 =
        // 3, so it sits centred in the selected height.
        assertEquals(new RectF(24, 3, 32, 7), strokes.get(1));
    }

    @Test
    public void theNumberIndicatorRedrawsWhenTheBannerMovesToTheNextPicture() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumberIndicatorView indicator = new NumberIndicatorView(page);
        // The view is set as the content with wrap-content size so its width follows the number it
        // shows.
        page.setContentView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Three items make the view show the first number before anything is selected.
        indicator.onItemCountChanged(3);
        AppJobs.idle();
        int width = indicator.getWidth();
        // The flag is cleared after the first layout so the check below sees only what onSelected
        // causes.
        shadowOf(indicator).clearWasInvalidated();

        // "01" becomes "02": the view keeps its size, and must still be drawn again.
        indicator.onSelected(1);
        AppJobs.idle();
        // The width is the same, so a redraw cannot come from a size change.
        assertEquals(width, indicator.getWidth());
        assertTrue(shadowOf(indicator).wasInvalidated());
    }

    @Test
    public void anImageOnlyTabLayoutShowsAColumnsPictureWithoutItsName() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Setting xhl_tl_tab_is_img to true switches the tabs to show a column's picture.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.xhl_tl_tab_is_img, "true").build();
        XHLTabLayout tabs = new XHLTabLayout(page, attrs);
        ViewPager2 pager = new ViewPager2(page);
        // A one-page adapter gives the pager exactly as many pages as there are columns.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new FrameLayout(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setName("要闻");
        // The picture the image tab shows comes from imageUrl3.
        column.setImageUrl3("https://img.example/news.png");
        // Tabs are made from the pager and the one column, so tab 0 is that column.
        tabs.setupWithViewPager2OnColums(pager, Collections.singletonList(column));

        View tab = tabs.getTabAt(0).getCustomView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_layout_tab_layout_item_title).getVisibility());
        // The name's text view is gone, not just empty, so it takes no space.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_layout_tab_layout_item_title).getVisibility());
    }

    @Test
    public void aCustomPraisedIconLeavesTheWebBottomBarsCollectIconAsItIs() {
        // The praised icon is pointed at a different drawable; the collect icon must not follow
        // it.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xhl_wbv_praisedIcon, "@drawable/base_web_bottom_view_share").build();
        XHLWebBottomView bar = new XHLWebBottomView(RuntimeEnvironment.getApplication(), attrs);
        // Not collected, so the collect icon shows its plain state.
        bar.setCollected(false);

        XHLBadgeIconView comment = null;
        // The loop stops at the first XHLBadgeIconView child; that child's icon is the one
        // checked.
        for (int i = 0; i < bar.getChildCount() && comment == null; i++) {
            if (bar.getChildAt(i) instanceof XHLBadgeIconView) {
                comment = (XHLBadgeIconView) bar.getChildAt(i);
            }
        }
        assertEquals(R.drawable.base_web_bottom_view_collect, comment.getIconResourceId());
        bar.setCollected(true);
        // Setting collected swaps the icon to the collected drawable.
        assertEquals(R.drawable.base_web_bottom_view_collected, comment.getIconResourceId());
    }
}
