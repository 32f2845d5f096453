/*
 * Robolectric tests for SplashActivity and the bottom tabs of MainActivity. ShadowNetworkUtils
 * replaces the library's ping check with a static flag, so a test can make the network look down.
 * Before each test, the setup seeds the column tree and the news rows, points both NetConfig hosts
 * at the shared sSite server and rebuilds Retrofit. The tests then check the first screen, the
 * switch between tabs, the dialog shown with no network, the handling of an unknown link type, and
 * that a restart during the countdown does not open a second main frame.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.SplashActivity;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaFragment;
import com.obbero.zijingcommentary.ui.video.fragment.VideoMainFragment;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.teltavia.dbcomponent.base.DBExtensionsKt;
import com.teltavia.dbcomponent.extension.ObjectBoxExtensionsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import backend.ShellOldEndpoints;

/**
 * The old Java version's main frame (ui/MainActivity), opened by its splash (ui/SplashActivity)
 * without a link, and its tabs, against the old site's stand-in (ShellOldEndpoints).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OldMainFrameJobsTest.ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class OldMainFrameJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /** The splash's network check pings a public address; here the network is up unless a test says. */
    @Implements(value = NetworkUtils.class, isInAndroidSdk = false)
    public static class ShadowNetworkUtils {
        /**
         * Static and shared with OldHomeJobsTest, which names this shadow in its own Config; each
         * setup resets it to true.
         */
        static boolean sUp = true;

        /**
         * Answers every ping with the flag, whatever address is given. Listing the library's
         * package in instrumentedPackages is what lets Robolectric swap this method in for a class
         * outside the Android SDK.
         */
        @Implementation
        protected static boolean isAvailableByPing(String ip) {
            return sUp;
        }
    }

    /** The old site's server, one per sandbox, as the Retrofit clients keep the host they were built with. */
    private static ShellOldEndpoints sSite;

    private BackendStandIn backend;

    @Before
    public void pointTheOldVersionAtTheStandIn() throws IOException {
        // A fresh backend per test, while the sSite server stays the same object across tests.
        backend = AppJobs.backend();
        if (sSite == null) {
            sSite = ShellOldEndpoints.shared(backend);
        }
        // Drops the base URL's trailing character before it becomes the host for both services.
        String host = sSite.baseUrl().substring(0, sSite.baseUrl().length() - 1);
        NetConfig.setHlxBaseUrl(host);
        NetConfig.setZiJingBaseUrl(host);
        // As the app's start does, now with the stand-in's host.
        RetrofitHelper.getInstance().initRetrofit();
        ShadowNetworkUtils.sUp = true;
        // Three top-level columns (pid 0): home, mag and video. home has the children hk and
        // world, which become the news tab's column tabs.
        backend.setData("oldColumns", JsonParser.parseString("["
                + "{\"id\":\"home\",\"pid\":\"0\",\"name\":\"首页\",\"extend\":{\"code\":\"HOME\"}},"
                + "{\"id\":\"mag\",\"pid\":\"0\",\"name\":\"专刊\",\"extend\":{\"code\":\"MAGAZINE\"}},"
                + "{\"id\":\"video\",\"pid\":\"0\",\"name\":\"视频\",\"extend\":{\"code\":\"VIDEO\"}},"
                + "{\"id\":\"hk\",\"pid\":\"home\",\"name\":\"香港\",\"extend\":{\"code\":\"NEWS\"}},"
                + "{\"id\":\"world\",\"pid\":\"home\",\"name\":\"国际\",\"extend\":{\"code\":\"NEWS\"}}]"));
        // Two TEXT rows for hk, one for world, and one VIDEO row for the video column, which the
        // video tab lists.
        backend.setData("oldColumnNews", JsonParser.parseString("["
                + "{\"columnId\":\"hk\",\"sortNo\":\"1\",\"listType\":\"TEXT\",\"data\":{\"publishTime\":\"1765000000000\",\"listTitle\":\"香港要闻一\",\"source\":\"紫荆\"}},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"2\",\"listType\":\"TEXT\",\"data\":{\"publishTime\":\"1765000000000\",\"listTitle\":\"香港要闻二\",\"source\":\"紫荆\"}},"
                + "{\"columnId\":\"world\",\"sortNo\":\"1\",\"listType\":\"TEXT\",\"data\":{\"publishTime\":\"1765000000000\",\"listTitle\":\"国际要闻\"}},"
                + "{\"columnId\":\"video\",\"sortNo\":\"1\",\"listType\":\"VIDEO\",\"data\":{\"publishTime\":\"1765000000000\",\"listTitle\":\"视频要闻\",\"source\":\"紫荆\"}}]"));
        // A returning user: the permission description was seen on the first start.
        AppStateHelper.getInstance().setFirstInit(false);
    }

    /** The old splash started as the system starts it, then the main frame it hands over to. */
    private static MainActivity mainFrame() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppJobs.launch(AppJobs.started(MainActivity.class));
        AppJobs.idle();
        return main;
    }

    /**
     * Finds the first fragment of the given type that main holds. get() throws when there is none,
     * and requireView() throws if its view has not been created.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    private static void assertShows(View root, String... texts) {
        AppStarter.runUntil(() -> AppStarter.visibleTexts(root).containsAll(List.of(texts)), Duration.ofSeconds(10));
        assertTrue(List.of(texts) + " in " + AppStarter.visibleTexts(root), AppStarter.visibleTexts(root).containsAll(List.of(texts)));
    }

    @Test
    public void withoutALinkTheOldSplashOpensTheOldMainFrameOnTheServersNewsColumns() {
        MainActivity main = mainFrame();

        // The old frame's pager and menu, not the current frame's, from the shared layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_rg_menu).getVisibility());
        // Only main_rg_menu is visible; themeHomeBottomParent is gone, and the frame opens on
        // index 0.
        assertEquals(View.GONE, main.findViewById(R.id.themeHomeBottomParent).getVisibility());
        assertEquals(0, main.getCurrentIndex());
        // The news tab: the first column's children as tabs, the first one's news listed.
        assertShows(main.findViewById(R.id.main_homepage_recycler_view), "香港", "国际");
        assertShows(main.findViewById(R.id.main_homepage_view_pager), "香港要闻一", "香港要闻二");
        // The request for hk's JSON shows the first child column's news was fetched on start.
        assertTrue(sSite.paths().contains("column/hk.json"));
    }

    @Test
    public void theBottomMenuTurnsToTheVideoBauhiniaAndMineTabsWhichShowTheServersDataAndTheUser() {
        backend.setData("bauhiniaFeed", JsonParser.parseString(
                "[{\"id\":\"b1\",\"listViewCode\":\"NO_IMG\",\"newsData\":{\"id\":\"b1\",\"title\":\"紫荆号文章\",\"listViewCode\":\"NO_IMG\"}}]"));
        // The nickname set at sign-in is saved in the ObjectBox user store, from which the mine
        // tab reads the name.
        AppJobs.signIn("tok-old", "13800138000").setNickname("老读者");
        ObjectBoxExtensionsKt.user(DBExtensionsKt.getXHLDb()).save();
        MainActivity main = mainFrame();
        ViewPager pager = main.findViewById(R.id.main_view_pager);

        AppJobs.tap(main.findViewById(R.id.main_rb_video));
        // Pager indices follow the bottom menu: video 2, column 3, mine 4, and magazine 1, as the
        // last check shows.
        assertEquals(2, pager.getCurrentItem());
        View video = tab(main, VideoMainFragment.class);
        assertShows(video.findViewById(R.id.video_refresh_layout), "视频要闻");
        assertEquals("视频", ((TextView) video.findViewById(R.id.top_bar_title)).getText().toString());

        AppJobs.tap(main.findViewById(R.id.main_rb_column));
        assertEquals(3, pager.getCurrentItem());
        assertShows(tab(main, BauhiniaFragment.class), "紫荆号文章");

        AppJobs.tap(main.findViewById(R.id.main_rb_mine));
        assertEquals(4, pager.getCurrentItem());
        assertEquals("老读者", ((TextView) main.findViewById(R.id.mine_nickname)).getText().toString());

        // Turning the pager checks its menu entry.
        pager.setCurrentItem(1);
        // The link also works the other way: setting the pager's item checks the matching radio
        // button.
        assertTrue(((RadioButton) main.findViewById(R.id.main_rb_magazine)).isChecked());
    }

    @Test
    public void withoutANetworkTheOldSplashSaysSoAndOpensNothing() {
        ShadowNetworkUtils.sUp = false;
        // Snapshot of the server's request count, compared after the splash so that no column
        // request is allowed.
        int asked = sSite.paths().size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppJobs.idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error),
                ((TextView) dialog.findViewById(R.id.dialog_publicity_content)).getText().toString());
        // No activity of any kind may have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("no column request", asked, sSite.paths().size());
    }

    @Test
    public void aLinkOfATypeTheOldSplashDoesNotKnowStillOpensTheOldMainFrame() {
        // VOTE is not a type the splash handles, yet MainActivity must still be started.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?type=VOTE&id=v1"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();

        assertNotNull(AppJobs.started(MainActivity.class));
    }

    @Test
    public void comingBackToTheOldSplashDuringItsCountdownOpensTheOldMainFrameOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the countdown view is visible, so that the pause and resume below fall
        // inside the countdown.
        AppJobs.await("the countdown runs", () -> splash.get().findViewById(R.id.splash_count_down_layout).getVisibility() == View.VISIBLE);
        // The user leaves the app and comes back to it.
        splash.pause().stop().restart().start().resume();

        // Consumes the first MainActivity start. Polling a condition that is never true then just
        // runs the loopers for six seconds, long enough for a second start to appear if there were
        // one.
        AppJobs.started(MainActivity.class);
        AppStarter.runUntil(() -> false, Duration.ofSeconds(6));
        assertNull("no second main frame", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
