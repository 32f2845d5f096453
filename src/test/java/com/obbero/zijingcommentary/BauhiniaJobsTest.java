package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaApplyDataActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaApplyWayActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaServiceException;
import com.obbero.zijingcommentary.util.UserUtilLoacal;
import com.teltavia.basecomponent.util.XHLUserUtil;
import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar;
import com.teltavia.basecomponent.view.universal.XHLIconButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** The shell's current Bauhinia application pages, from the mine tab as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class BauhiniaJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /** The shell's user holder is read again from this test's store (Robolectric's sandbox keeps the last one). */
    @Before
    public void readTheUserHolderFromThisProgramsStore() {
        UserUtilLoacal.Companion.setMUserInfo(XHLUserUtil.INSTANCE.getUserInfo());
    }

    @Test
    public void anIndividualApplicationOpensItsFormFromTheWayPageAndIsRefusedWithoutAnAccountName() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        // Signs in after the frame is built, so the mine tab reads this user when it opens.
        AppJobs.signIn("token-apply", "13800000061");

        AppJobs.tap(mineTab(main).requireView().findViewById(R.id.mine_bauhinia));
        // started skips earlier Intents until one names this class, and launch then creates and
        // resumes it.
        FragmentActivity bauhinia = AppJobs.launch(AppJobs.started(BauhiniaMainActivity.class));
        Fragment[] notApplied = new Fragment[1];
        // The page is looked up by type among the Activity's fragments, and it only counts once
        // its view exists, so the tap below has a view to find.
        AppJobs.await("the not-applied page", () -> (notApplied[0] = bauhinia.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BauhiniaServiceException && f.getView() != null).findFirst().orElse(null)) != null);
        AppJobs.tap(notApplied[0].requireView().findViewById(R.id.service_exception_option));
        Activity way = AppJobs.launch(AppJobs.started(BauhiniaApplyWayActivity.class));
        AppJobs.tap(way.findViewById(R.id.bauhinia_apply_way_individual_select));
        Activity apply = AppJobs.launch(AppJobs.started(BauhiniaApplyDataActivity.class));
        // The top bar's first shown text is its title, which must name the individual way.
        assertEquals(apply.getString(R.string.bauhinia_apply_individual),
                AppStarter.visibleTexts(apply.findViewById(R.id.topBar)).get(0));

        View name = apply.findViewById(R.id.input_essential_info_name);
        ((EditText) name.findViewById(R.id.simple_input_content)).setText("紫荆读者");
        AppJobs.tap(apply.findViewById(R.id.bauhinia_apply_submit));

        // Only the name field was filled, so the account-name check refuses the form.
        assertEquals("请填写账号名称", AppStarter.latestToast());
        // Gives the request threads a second, so that a request sent after the click would show in
        // the log before it is checked.
        AppJobs.idle();
        assertFalse("no application is sent", AppJobs.requested(backend, "platform/account/security/add"));
        assertFalse(apply.isFinishing());
    }

    /** Taps the bottom bar's mine button and returns the mine tab's page. */
    private static Fragment mineTab(FragmentActivity main) {
        XHLBottomNavigationBar bar = main.findViewById(R.id.themeHomeBottomParent);
        List<XHLIconButton> buttons = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof XHLIconButton) {
                buttons.add((XHLIconButton) bar.getChildAt(i));
            }
        }
        // Taps the fifth icon button, then waits until the pager shows item 4 and a fragment
        // tagged f4 is present.
        AppJobs.tap(buttons.get(4));
        ViewPager2 pager = main.findViewById(R.id.vp2_activity_main_construction_content);
        AppJobs.await("the mine tab is shown", () -> pager.getCurrentItem() == 4
                && main.getSupportFragmentManager().findFragmentByTag("f4") != null);
        AppJobs.idle();
        // The tab's own pagers may add pages under the same tag: the tab page is the first added.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> "f4".equals(f.getTag())).findFirst().get();
    }
}
