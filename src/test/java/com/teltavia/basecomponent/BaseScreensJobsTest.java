/*
 * Robolectric tests that open the app's screens, either through the router or through the main
 * frame, and check what a user would see: rows drawn with a height, their texts, a text colour,
 * the result handed back to the caller, and data written back to the backend. setUp takes the
 * shared backend object from AppJobs, and each test writes the keys its screen reads before
 * opening it. tearDown clears the device location, switches the stored location setting off and
 * blanks the saved pop image URL, because these live in process-wide state that would otherwise
 * reach the next test. The helpers laidOut and drawnRows give views a real size before any height
 * is asserted, since a view that was never measured reports a height of zero. Tests that change
 * the start data or the activity ad put the earlier value back in a finally block, so a failed
 * start does not leave it set for later tests.
 */
package com.teltavia.basecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.obbero.zijingcommentary.ui.home.activity.ChannelManageActivity;
import com.teltavia.basecomponent.activity.BaiduMapActivity;
import com.teltavia.basecomponent.dialog.HomeActivitiesDialog;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.basecomponent.view.videoview.activity.FullVideoActivity;
import com.teltavia.newscomponent.fragment.ConvenientlyTakeFragment;
import com.teltavia.dbcomponent.base.DBExtensionsKt;
import com.teltavia.dbcomponent.extension.ObjectBoxExtensionsKt;
import com.teltavia.dbcomponent.manager.PopDataInfoManager;
import com.teltavia.usercomponent.ui.activity.UserCenterActivity;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;
import backend.BaseCoreEndpoints;
import backend.ColumnKindsEndpoints;
import backend.NewsEndpoints;

/**
 * What the base screens show (map pick list, bottom choice rows, confirm
 * hint, tab red points), the full-screen video of the news lists, banner rows of news2 lists, and
 * the point calls; the news tab's (F1 page's) channel choice and activity layer.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensJobsTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * Backend data shared with the app; tests set keys such as hotlines, news, points or initStart
     * before a screen asks for them, and read points back after a sign-in.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AppJobs.backend();
    }

    @After
    public void tearDown() {
        LocationClient.setDeviceLocation(null);
        // The map test switches this setting on in the database, and the setting outlasts the
        // test, so it is switched off here.
        ObjectBoxExtensionsKt.setting(DBExtensionsKt.getXHLDb()).setLocateOn(false);
        // The start data's activity, which the launcher stored, is not the next test's.
        PopDataInfoManager activity = ObjectBoxExtensionsKt.popDataInfo(DBExtensionsKt.getXHLDb());
        activity.getUnique().setPopImgUrl("");
        activity.save();
    }

    /** Lays root out on a 1080 wide screen, as a shown window is, and gives it back. */
    private static View laidOut(View root) {
        // The width is exactly 1080 and the height may grow up to 1920, so a list becomes as tall
        // as its rows but no taller than one screen; layout then uses that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /** The texts of the rows a list draws, each row laid out with a height. */
    private static List<String> drawnRows(RecyclerView list) {
        // Fails on an empty list first, because with no children the height loop below would pass
        // without checking anything.
        assertTrue("the list draws rows", list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue("row " + i + " has a height", list.getChildAt(i).getHeight() > 0);
        }
        // Texts are collected only after every row has been shown to have a height, so a row that
        // collapsed to zero fails the test rather than counting.
        return AppStarter.visibleTexts(list);
    }

    @Test
    public void theMapPickListsThePlacesNearTheDeviceAndReturnsTheTappedOnesAddress() {
        // Both location permissions are granted before the page starts, so it can read the device
        // fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BDLocation fix = new BDLocation();
        fix.setLatitude(22.28);
        fix.setLongitude(114.16);
        // Two places near the fix; the test later taps index 1, so the second place's address is
        // the one expected in the result.
        fix.setPoiList(Arrays.asList(new Poi("1", "中环广场", 1, "", "港湾道18号"), new Poi("2", "会展中心", 0.5, "", "博览道1号")));
        LocationClient.setDeviceLocation(fix);
        // The user's own location switch (the app's settings) is on.
        ObjectBoxExtensionsKt.setting(DBExtensionsKt.getXHLDb()).setLocateOn(true);
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("base/BaiduMapActivity").navigate();
        // navigate only asks for the activity; startNext gives the test the page that was started.
        BaiduMapActivity page = AppStarter.startNext(BaiduMapActivity.class);
        RecyclerView places = page.findViewById(R.id.rvNearbyPOI);
        // Waits until the adapter holds exactly the two places, then idle lets pending layout run
        // so the rows have heights for drawnRows.
        AppJobs.await("the places are listed", () -> places.getAdapter() != null && places.getAdapter().getItemCount() == 2);
        AppJobs.idle();

        List<String> texts = drawnRows(places);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("中环广场", "港湾道18号", "会展中心")));
        // Tapping row 1 picks the second place; the page then finishes and hands its address back
        // under choice_map_address.
        AppJobs.tap(places.getChildAt(1));
        assertTrue(page.isFinishing());
        assertEquals("博览道1号", shadowOf(page).getResultIntent().getStringExtra("choice_map_address"));
    }

    @Test
    public void aHotlineWithSeveralNumbersOpensTheBottomChoiceWithItsRowsDrawn() {
        // One hotline whose phone field holds two numbers separated by a comma, so the choice
        // lists a call header and then one row per number: three rows in all.
        backend.setData("hotlines", JsonParser.parseString("[{\"name\": \"急救热线\", \"phone\": \"110,120\"}]"));
        GeneratorFragmentActivity page = AppJobs.columnPage("HOT_PHONE_PLF", "41");
        // The fragment is kept because the bottom choice is looked up in its child fragment
        // manager, not the activity's.
        Fragment hotline = page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        RecyclerView list = page.findViewById(com.teltavia.newscomponent.R.id.xHLRecyclerview);
        AppJobs.await("the hotline is listed", () -> list.getChildCount() == 1);
        AppJobs.tap(list.getChildAt(0));

        // A one-element array lets the lambda below store the dialog it finds, since a local
        // captured by a lambda must be effectively final.
        DialogFragment[] choice = new DialogFragment[1];
        AppJobs.await("the bottom choice is shown", () -> (choice[0] = (DialogFragment) hotline.getChildFragmentManager()
                .findFragmentByTag("BottomChoiceDialogFragment")) != null && choice[0].getView() != null);
        // A dialog's view is not laid out here on its own, so it is laid out by hand before
        // drawnRows checks row heights.
        RecyclerView rows = laidOut(choice[0].getView()).findViewById(R.id.rv_fragment_bottom_choice_dialog_choices);
        assertEquals(Arrays.asList("拔打电话", "110", "120"), drawnRows(rows));
    }

    @Test
    public void aSnapshotsVideoOpensTheFullScreenPlayerWhichReturnsItsStateOnBack() {
        // One snapshot with a video URL; the player opened from it must show that same URL.
        backend.setData("shootInfos", JsonParser.parseString(
                "[{\"id\": \"v1\", \"content\": \"台风过境\", \"videoUrl\": \"https://video.example/typhoon.mp4\"}]"));
        GeneratorFragmentActivity host = AppJobs.columnPage("FORUM_PLF", "51");
        // With the FORUM_PLF column code the page hosts a ConvenientlyTakeFragment, which is why
        // the cast holds.
        ConvenientlyTakeFragment take = (ConvenientlyTakeFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        AppJobs.await("the snapshot is listed", () -> take.getMainRc().getChildCount() == 1);
        // The picture view inside the row is tapped, not the row itself; this is what opens the
        // full-screen player.
        AppJobs.tap(take.getMainRc().getChildAt(0).findViewById(com.teltavia.newscomponent.R.id.ivonpicture));

        // The player activity is built from the intent that the tap started.
        FullVideoActivity player = AppJobs.launch(AppJobs.started(FullVideoActivity.class));
        XHLVideoView video = player.findViewById(R.id.XHLVideoView);
        AppJobs.idle();
        assertEquals("https://video.example/typhoon.mp4", video.getUrl());
        assertTrue(video.isShown() && video.getHeight() > 0);
        // Back must finish the player with BACK_FROM_FULL_SCREEN_ACTIVITY as its result code.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals(FullVideoActivity.BACK_FROM_FULL_SCREEN_ACTIVITY, shadowOf(player).getResultCode());
    }

    @Test
    public void theConfirmDialogShowsItsHintInTheHintsColour() {
        // A plain FragmentActivity is enough to host the dialog; no app screen is needed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The router builds the dialog by name from a title, a hint and a colour resource id;
        // navigate only returns the fragment, which must still be shown.
        DialogFragment dialog = (DialogFragment) Router.with("MessageConfirmDialogFragment").putString("title", "删除这条评论？")
                .putString("hint", "删除后不可恢复").putInt("hintColor", R.color.color_red).navigate();
        dialog.show(host.getSupportFragmentManager(), "MessageConfirmDialogFragment");
        AppJobs.await("the dialog is shown", () -> dialog.getView() != null);

        // The dialog's view is laid out by hand so the hint's height can be checked.
        TextView hint = laidOut(dialog.getView()).findViewById(R.id.tvRedHint);
        assertTrue(hint.isShown() && hint.getHeight() > 0);
        assertEquals("删除后不可恢复", hint.getText().toString());
        // hintColor was passed as a resource id, so it is resolved to a colour before it is
        // compared with the text's current colour.
        assertEquals(host.getColor(R.color.color_red), hint.getCurrentTextColor());
    }

    @Test
    public void theNewsTabsShowTheirTitlesWithoutAnEmptyRedPoint() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();
        XHLTabLayout tabs = main.findViewById(R.id.childLevelTab);
        // The news tab's data holds two columns, so the layout must end up with two tabs.
        AppJobs.await("the news tab's columns are tabs", () -> tabs.getTabCount() == 2);
        AppJobs.idle();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            TextView title = tab.findViewById(R.id.tv_layout_tab_layout_item_title);
            assertTrue(title.isShown() && title.getWidth() > 0);
            TextView redPoint = tab.findViewById(R.id.tablayoutRedPoint);
            // A red point with no text must also take zero width, so it leaves no empty badge
            // beside the title.
            assertEquals("", redPoint.getText().toString());
            assertEquals("tab " + title.getText() + " has no red point", 0, redPoint.getWidth());
        }
        // The first tab is the first column, titled 要闻.
        assertEquals("要闻", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_layout_tab_layout_item_title)).getText().toString());
    }

    @Test
    public void aBannerRowOfANews2ListShowsItsNews() {
        // Routes for news and column kinds are added to the backend before the list asks for them.
        NewsEndpoints.install(backend);
        ColumnKindsEndpoints.install(backend);
        backend.setData("news", JsonParser.parseString("["
                + "{\"id\":\"c1\",\"columnId\":\"71\",\"title\":\"维港烟花\",\"listViewCode\":\"CAROUSEL_LIST@3\"}]"));
        GeneratorFragmentActivity page = AppJobs.columnPage("TV_PLF@25", "71");
        RecyclerView list = page.findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        // Until the answer has come the list holds its loading layout, one item too.
        AppJobs.await("the banner row is listed", () -> AppJobs.listed(list).contains("维港烟花") && list.getAdapter().getItemCount() == 1);
        AppJobs.idle();

        // The list is laid out by hand so the holder at position 0 has a real size and its banner
        // a height.
        laidOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View banner = row.findViewById(R.id.banner);
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        assertTrue(AppStarter.visibleTexts(banner).toString(), AppStarter.visibleTexts(banner).contains("维港烟花"));
    }

    @Test
    public void theUserCentreShowsTheTokensPointsAndSignsInOnceADay() {
        // Points are keyed by token, so this record belongs to the user signed in with tok-p on
        // the next line.
        backend.setData("points", JsonParser.parseString("{\"tok-p\": {\"currentPoint\": \"120\"}}"));
        AppJobs.signIn("tok-p", "13800138000");
        Router.with(RuntimeEnvironment.getApplication()).host("user").path("UserCenterActivity").navigate();
        UserCenterActivity page = AppStarter.startNext(UserCenterActivity.class);
        TextView points = page.findViewById(com.teltavia.usercomponent.R.id.tvSurplusIntegral);
        // The points text carries the stored 120 after its label.
        AppJobs.await("the points are shown", () -> points.getText().toString().equals("当前积分 120"));
        // With 120 points the level reads Lv2.
        assertEquals("Lv2", ((TextView) page.findViewById(com.teltavia.usercomponent.R.id.tvUserLevel)).getText().toString());
        View signIn = page.findViewById(com.teltavia.usercomponent.R.id.ivUserSignIn);
        View signed = page.findViewById(com.teltavia.usercomponent.R.id.vUserSigned);
        // Before signing in, the button is shown and the signed mark is hidden.
        AppJobs.await("the sign button is shown, not the signed mark", () -> signIn.isShown() && !signed.isShown());

        // One tap signs in: the mark replaces the button, and a prompt shows the points gained.
        AppJobs.tap(signIn);
        AppJobs.await("the user is signed in", signed::isShown);
        assertFalse(signIn.isShown());
        Fragment prompt = page.getSupportFragmentManager().findFragmentByTag("IntegralAcquiredDialogFragment");
        // The prompt shows SIGN_POINT with a leading plus sign.
        assertEquals("+" + BaseCoreEndpoints.SIGN_POINT, ((TextView) prompt.getView()
                .findViewById(R.id.tv_fragment_integral_acquired_dialog_prompt_count)).getText().toString());
        // The backend adds SIGN_POINT to the stored 120, so the record must now read 120 +
        // SIGN_POINT.
        assertEquals(String.valueOf(120 + BaseCoreEndpoints.SIGN_POINT),
                backend.data("points").getAsJsonObject().getAsJsonObject("tok-p").get("currentPoint").getAsString());
    }

    @Test
    public void theNewsTabsChannelChoiceOpensTheChannelManagementWithTheTabsChannels() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();
        // The choose-column button on the news tab opens channel management.
        AppJobs.tap(AppJobs.newsTab(main).findViewById(R.id.chooseColumnView));

        Activity channels = AppJobs.launch(AppJobs.started(ChannelManageActivity.class));
        RecyclerView chosen = channels.findViewById(com.obbero.zijingcommentary.R.id.column_normal_view_recycler_view);
        // Both channels of the news tab are expected as rows.
        AppJobs.await("the tab's channels are listed", () -> chosen.getChildCount() == 2);
        // Row 1 is brought on screen so both titles count as visible texts.
        AppJobs.rowOnScreen(chosen, 1);
        assertEquals(Arrays.asList("要闻", "评论"), AppStarter.visibleTexts(chosen));
    }

    @Test
    public void theStartDatasActivityIsShownOverTheNewsTabOpensItsLinkAndCloses() throws Exception {
        JsonElement start = backend.data("initStart");
        // A deep copy gets the pop data, so the start data kept in start is unchanged and can be
        // put back.
        JsonObject withActivity = start.deepCopy().getAsJsonObject();
        withActivity.add("popData", JsonParser.parseString(
                "{\"popImgUrl\": \"http://127.0.0.1:9/act.png\", \"popLinkUrl\": \"http://127.0.0.1:9/act.html\"}"));
        backend.setData("initStart", withActivity);
        FragmentActivity main;
        try {
            main = AppStarter.startToMainFrame();
        } finally {
            // Restored once the app has started, or has failed to, so later tests start without
            // the activity.
            backend.setData("initStart", start);
        }
        View news = AppJobs.newsTab(main);
        View layer = news.findViewById(R.id.layer_act);
        // The layer is shown over the news tab once the start data has been read.
        AppJobs.await("the activity is shown", layer::isShown);
        View picture = news.findViewById(R.id.iv_act);
        // The picture must be drawn with a height, not just be present.
        assertTrue(picture.isShown() && picture.getHeight() > 0);

        // Tapping the layer opens the web page, whose NewsEntity carries the pop link as its URL.
        AppJobs.tap(layer);
        NewsEntity link = (NewsEntity) AppJobs.started(XHLWebActivity.class).getSerializableExtra("NewsEntity");
        assertEquals("http://127.0.0.1:9/act.html", link.getUrl());
        AppJobs.tap(news.findViewById(R.id.iv_act_close));
        // The close button hides the whole layer.
        assertFalse(layer.isShown());
    }

    /** The main frame's activity ad dialog while it is shown, or null. */
    private static HomeActivitiesDialog shownAd(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only while its Dialog exists and is showing; a dismissed dialog
            // fragment still listed by the manager gives null.
            if (fragment instanceof HomeActivitiesDialog && ((HomeActivitiesDialog) fragment).getDialog() != null
                    && ((HomeActivitiesDialog) fragment).getDialog().isShowing()) {
                return (HomeActivitiesDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void theMainScreensActivityAdStaysShownWithItsLinkWhenTheScreenTurns() {
        // The current ad data is kept so the finally block can put it back.
        JsonElement none = backend.data("activityAd");
        backend.setData("activityAd", JsonParser.parseString(
                "{\"imageUrl\": \"http://127.0.0.1:9/ad.png\", \"linkUrl\": \"http://127.0.0.1:9/ad.html\"}"));
        // The stored homeActivityStartTime key is removed so no value saved by an earlier test is
        // read on this start.
        SPUtils.getInstance().remove("homeActivityStartTime");
        ActivityController<FragmentActivity> main;
        try {
            // Built through a controller, not AppStarter, so recreate can rebuild the same
            // activity below.
            main = Robolectric.buildActivity(AppStarter.<FragmentActivity>appClass(AppStarter.MAIN_FRAME)).setup();
            AppJobs.await("the activity ad is shown", () -> shownAd(main.get()) != null);
        } finally {
            // The ad has ended when the screen turns, so only the restored dialog can show it.
            backend.setData("activityAd", none);
        }
        // recreate destroys and rebuilds the activity as a screen turn does; the backend no longer
        // offers the ad, so only the restored dialog can show it.
        main.recreate();
        AppJobs.await("the activity ad is shown again", () -> shownAd(main.get()) != null);
        View picture = shownAd(main.get()).getDialog().findViewById(R.id.ivActivityContent);
        assertTrue(picture.isShown());

        // Tapping the ad's picture opens the web page with the ad's link as the NewsEntity URL.
        AppJobs.tap(picture);
        NewsEntity link = (NewsEntity) AppJobs.started(XHLWebActivity.class).getSerializableExtra("NewsEntity");
        assertEquals("http://127.0.0.1:9/ad.html", link.getUrl());
    }
}
