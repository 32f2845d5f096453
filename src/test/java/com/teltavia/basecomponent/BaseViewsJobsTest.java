package com.teltavia.basecomponent;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar;
import com.teltavia.basecomponent.view.universal.XHLIconButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The base views as the main frame shows them (the bottom bar over the tab pager). */
@RunWith(RobolectricTestRunner.class)
public class BaseViewsJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void theBottomBarHoldsOneButtonPerTabAndATapTurnsTheMainFrameToThatTab() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();
        XHLBottomNavigationBar bar = main.findViewById(R.id.themeHomeBottomParent);
        List<XHLIconButton> buttons = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof XHLIconButton) {
                buttons.add((XHLIconButton) child);
            }
        }
        assertEquals(5, buttons.size());

        ViewPager2 pager = main.findViewById(R.id.vp2_activity_main_construction_content);
        AppJobs.tap(buttons.get(3));
        AppStarter.runUntil(() -> pager.getCurrentItem() == 3, Duration.ofSeconds(2));
        assertEquals(3, pager.getCurrentItem());
    }
}
