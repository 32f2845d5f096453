/*
 * Opens dialogs and small screens the way the app reaches them, all against ShellOldEndpoints over
 * a BackendStandIn. The paths covered are the first start's permission description and guide, the
 * main frame's version check, a shared web page's share, poster and image-browser paths, and a
 * generated column whose row uses a carousel style. Dialogs are found through ShadowDialog's
 * record of every dialog shown in the test, filtered by class. Requests are checked through the
 * site's list of requested paths, often counted from a mark taken before the action. The server's
 * upgrade data is cleared after each test so that a version offer set up by one test is not seen
 * by the next.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.PermissionDescriptionActivity;
import com.obbero.zijingcommentary.ui.SplashActivity;
import com.obbero.zijingcommentary.ui.other.activity.BrowserImageActivity;
import com.obbero.zijingcommentary.ui.web.activity.BrowseWebActivity;
import com.obbero.zijingcommentary.ui.web.script.ZiJingScript;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.obbero.zijingcommentary.widget.dialog.PersonalInfoGuideDialog;
import com.obbero.zijingcommentary.widget.dialog.VersionUpgradeDialog;
import com.obbero.zijingcommentary.widget.share.PosterShareDialog;
import com.obbero.zijingcommentary.widget.share.ShareDialog;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.basecomponent.view.banner.XHLBannerView;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.ColumnKindsEndpoints;
import backend.ShellOldEndpoints;

/**
 * The old Java version's dialogs and small screens, from where the program opens them: the first
 * start's permission description and guide, the main frame's version check, a shared page's share
 * and poster dialogs and its image browser; and a generated news column's top banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OldMainFrameJobsTest.ShadowNetworkUtils.class, OldSplashOpensSharedPageTest.ShadowWeiboSsoSdk.class},
        instrumentedPackages = {"com.blankj.utilcode.util", "com.weibo.ssosdk"})
public class OldDialogsJobsTest {
    // JUnit applies this rule around every test; what it shuts down is defined in
    // ClosesTheAppAfterEachTest.
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    // Created once and reused by later tests in the class; the per-test setup only reseeds data
    // and repoints the client.
    private static ShellOldEndpoints sSite;

    private BackendStandIn backend;

    @Before
    public void pointTheOldVersionAtTheStandIn() throws IOException {
        backend = AppJobs.backend();
        if (sSite == null) {
            sSite = ShellOldEndpoints.shared(backend);
        }
        // Removes the base URL's trailing slash, as in OldBauhiniaJobsTest, before both base URLs
        // are set and Retrofit is rebuilt.
        String host = sSite.baseUrl().substring(0, sSite.baseUrl().length() - 1);
        NetConfig.setHlxBaseUrl(host);
        NetConfig.setZiJingBaseUrl(host);
        RetrofitHelper.getInstance().initRetrofit();
        // The root columns plus one NEWS child under "home", enough for the main frame to build
        // its homepage.
        backend.setData("oldColumns", JsonParser.parseString("["
                + "{\"id\":\"home\",\"pid\":\"0\",\"name\":\"首页\",\"extend\":{\"code\":\"HOME\"}},"
                + "{\"id\":\"video\",\"pid\":\"0\",\"name\":\"视频\",\"extend\":{\"code\":\"VIDEO\"}},"
                + "{\"id\":\"hk\",\"pid\":\"home\",\"name\":\"香港\",\"extend\":{\"code\":\"NEWS\"}}]"));
        AppStateHelper.getInstance().setFirstInit(false);
    }

    @After
    public void noUpgradeForOtherTests() {
        // Sets the upgrade data to JSON null so that later main-frame starts get no version offer.
        backend.setData("oldUpgradeVersion", JsonNull.INSTANCE);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // Only waits; AppJobs.await is relied on to fail the test if the texts never all appear.
    private static void assertShows(View root, String... texts) {
        AppJobs.await(List.of(texts) + " shown", () -> AppStarter.visibleTexts(root).containsAll(List.of(texts)));
    }

    /** The dialogs of type shown so far (others, such as loading spinners, may be shown after them). */
    private static <T extends Dialog> List<T> shown(Class<T> type) {
        // The shown-dialogs list keeps every dialog shown during the test, including ones already
        // dismissed, in the order they were shown.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    // Waits until some dialog of the type is showing, then returns the last one of that type
    // shown, which is not necessarily the one still showing.
    private static <T extends Dialog> T shownDialog(Class<T> type) {
        AppJobs.await(type.getSimpleName() + " shown", () -> shown(type).stream().anyMatch(Dialog::isShowing));
        List<T> all = shown(type);
        return all.get(all.size() - 1);
    }

    @Test
    public void theFirstStartShowsThePermissionsAndTheGuideThenGoesOnToTheMainFrame() {
        // Turning first-init on makes the splash go to the permission description rather than the
        // main frame.
        AppStateHelper.getInstance().setFirstInit(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        PermissionDescriptionActivity page = AppJobs.launch(AppJobs.started(PermissionDescriptionActivity.class));
        assertShows(page.findViewById(R.id.permission_description_recycler_view),
                text(R.string.qx_storage), text(R.string.qx_state), text(R.string.qx_install_list));

        // The guide can be agreed to only once its box is checked; agreeing ends the first start.
        PersonalInfoGuideDialog guide = shownDialog(PersonalInfoGuideDialog.class);
        View agree = guide.findViewById(R.id.dialog_personal_info_guide_agree);
        // The agree button starts disabled and is enabled by checking the box.
        assertFalse(agree.isEnabled());
        AppJobs.tap(guide.findViewById(R.id.dialog_personal_info_guide_check));
        AppJobs.tap(agree);
        assertFalse(guide.isShowing());
        // Agreeing clears first-init, so the next start skips this path.
        assertFalse(AppStateHelper.getInstance().getIsFirstInit());

        AppJobs.tap(page.findViewById(R.id.permission_description_confirm));
        AppJobs.started(MainActivity.class);
        assertTrue(page.isFinishing());
    }

    // Sets the server's current and minimum version codes. The download URL points at the local
    // site, so any download request stays local. AppJobs.idle lets the main frame's version
    // request finish before the caller looks for a dialog.
    private MainActivity mainFrameWithServerVersion(String current, String minimum) {
        backend.setData("oldUpgradeVersion", JsonParser.parseString("{\"currentVersionCode\":\"" + current
                + "\",\"minVersionCode\":\"" + minimum + "\",\"versionNumber\":\"2.2.0\",\"updateContent\":\"修复已知问题\","
                + "\"downloadUrl\":\"" + sSite.baseUrl() + "zijing.apk\"}"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppJobs.launch(AppJobs.started(MainActivity.class));
        AppJobs.idle();
        return main;
    }

    @Test
    public void theMainFrameShowsTheServersNewerVersionWhichCanBeClosed() {
        // Marks how many paths were requested before, so only this start's requests are checked.
        int asked = sSite.paths().size();
        mainFrameWithServerVersion("2200", "2100");
        VersionUpgradeDialog upgrade = shownDialog(VersionUpgradeDialog.class);
        // The dialog shows versionNumber "2.2.0" with a "V." prefix.
        assertEquals("V.2.2.0", ((TextView) upgrade.findViewById(R.id.version_upgrade_version_code)).getText().toString());
        assertEquals("修复已知问题", ((TextView) upgrade.findViewById(R.id.version_upgrade_update_content)).getText().toString());
        assertTrue(sSite.paths().subList(asked, sSite.paths().size()).contains("simtraconverter/platform"));

        AppJobs.tap(upgrade.findViewById(R.id.version_upgrade_close));
        assertFalse(upgrade.isShowing());
    }

    @Test
    public void belowTheServersMinimumTheUpgradeCannotBeClosedAndAtTheLatestNoneIsOffered() {
        // A minimum of 2150 is, per the test's name, above the app's own version code, so the
        // upgrade is forced.
        mainFrameWithServerVersion("2200", "2150");
        VersionUpgradeDialog upgrade = shownDialog(VersionUpgradeDialog.class);
        assertEquals(View.GONE, upgrade.findViewById(R.id.version_upgrade_close).getVisibility());
        assertEquals(View.GONE, upgrade.findViewById(R.id.version_upgrade_later_layout).getVisibility());
        // Neither the back key nor a tap inside the dialog may close it.
        upgrade.onBackPressed();
        AppJobs.tap(upgrade.findViewById(R.id.version_upgrade_version_code));
        assertTrue(upgrade.isShowing());

        int asked = sSite.paths().size();
        // A current version of 2107 must bring no offer; per the test's name, that is the latest
        // version the app accepts.
        mainFrameWithServerVersion("2107", "2100");
        AppJobs.await("the version is asked for again", () -> sSite.paths().subList(asked, sSite.paths().size()).contains("simtraconverter/platform"));
        AppJobs.idle();
        // The count covers both main-frame starts in this test, so 1 means the second version
        // check added no dialog.
        assertEquals(1, shown(VersionUpgradeDialog.class).size());
    }

    /** A shared page opened through the old splash, with sharing and the poster allowed. */
    private BrowseWebActivity sharedPage() {
        // Page p-7 allows sharing and system sharing, the flags under which the top bar's more
        // button appears.
        backend.setData("oldWebPages", JsonParser.parseString("{\"p-7\":{\"id\":\"p-7\",\"title\":\"香港新聞\","
                + "\"url\":\"" + sSite.baseUrl() + "page/p-7.html\",\"canShare\":true,\"systemShare\":true}}"));
        // The link carries the page's JSON address, encoded, as its url parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?url=" + Uri.encode(sSite.baseUrl() + "page/p-7.json")));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent started = AppJobs.started(BrowseWebActivity.class);
        // The Facebook init provider is set up before the page is built, ahead of the share dialog
        // that lists that platform.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        BrowseWebActivity web = AppJobs.launch(started);
        TopBarView topBar = web.findViewById(R.id.browse_web_top_bar);
        // The more button turns visible once the page's details, with its share flags, have been
        // read.
        AppJobs.await("the page's details are read", () -> topBar.getIvMore().getVisibility() == View.VISIBLE);
        return web;
    }

    @Test
    public void thePagesShareButtonListsThePlatformsAndWeChatWithoutItsAppSaysSo() {
        BrowseWebActivity web = sharedPage();
        AppJobs.tap(web.<TopBarView>findViewById(R.id.browse_web_top_bar).getIvMore());
        ShareDialog share = shownDialog(ShareDialog.class);
        RecyclerView platforms = share.findViewById(R.id.share_dialog_recycler_view);
        // The six labels must appear in exactly this order, which fixes the children tapped below:
        // 0 is the first platform and 3 the poster (share_bill) entry.
        AppJobs.await("the platforms are listed", () -> AppStarter.visibleTexts(platforms).equals(List.of(
                text(R.string.share_wechat), text(R.string.share_wechat_f), text(R.string.share_what_app),
                text(R.string.share_bill), text(R.string.share_facebook), text(R.string.share_weibo))));
        assertEachIconApart(platforms);

        // The first platform's app is not installed under Robolectric, so the tap only raises a
        // toast and the list stays open.
        AppJobs.tap(platforms.getChildAt(0));
        assertEquals(text(R.string.not_installed_wechat), AppStarter.latestToast());
        assertTrue(share.isShowing());

        // The poster entry closes the list and opens the poster dialog, which asks the server for the page's poster.
        AppJobs.tap(platforms.getChildAt(3));
        assertFalse(share.isShowing());
        PosterShareDialog poster = shownDialog(PosterShareDialog.class);
        assertShows(poster.findViewById(R.id.share_dialog_recycler_view), text(R.string.share_wechat), text(R.string.share_weibo));
        assertEachIconApart(poster.findViewById(R.id.share_dialog_recycler_view));
        AppJobs.await("the poster is asked for", () -> sSite.paths().contains("website-api/poster/generate"));
        // The stand-in draws no poster: the dialog says so once the load has failed, within this test.
        AppJobs.await("the poster's failure is told", () -> text(R.string.bauhinia_poster_fail).equals(AppStarter.latestToast()));
    }

    /** Each share target's icon is drawn in a colour of its own, so the targets are told apart. */
    private static void assertEachIconApart(RecyclerView platforms) {
        // Collects one colour per icon; a set as large as the child count means no two icons share
        // a colour.
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < platforms.getChildCount(); i++) {
            colours.add(AppJobs.shapeColour(((ImageView) platforms.getChildAt(i).findViewById(R.id.share_dialog_icon)).getDrawable()));
        }
        assertEquals(platforms.getChildCount(), colours.size());
    }

    @Test
    public void thePagesImageCallOpensTheImageBrowserAtTheGivenImage() {
        BrowseWebActivity web = sharedPage();
        // The page's JavaScript bridge is registered under the name "AppJsObj"; the test calls it
        // as the page would.
        ZiJingScript bridge = (ZiJingScript) shadowOf(web.<WebView>findViewById(R.id.browse_web_view)).getJavascriptInterface("AppJsObj");
        // Two images with index 1, so the browser must open on the second one, b.png.
        bridge.viewImageContent("[{\"imgUrl\":\"" + sSite.baseUrl() + "img/a.png\"},{\"imgUrl\":\"" + sSite.baseUrl() + "img/b.png\"}]", 1);

        BrowserImageActivity images = AppJobs.launch(AppJobs.started(BrowserImageActivity.class));
        ViewPager pager = images.findViewById(R.id.browser_image_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Only the shown image's request is awaited, proving the browser loads from the given
        // URLs.
        AppJobs.await("the shown image is loaded", () -> sSite.paths().contains("img/b.png"));
    }

    /** A row of a carousel style gets the banner of that style. */
    @Test
    public void aColumnRowWithACarouselStyleGetsThatStylesBanner() {
        // Installs the endpoints that serve the generated column's rows from the "news" data.
        ColumnKindsEndpoints.install(backend);
        // One row in column 71 whose listViewCode names a carousel style.
        backend.setData("news", JsonParser.parseString("["
                + "{\"id\":\"c1\",\"columnId\":\"71\",\"title\":\"维港烟花\",\"listViewCode\":\"CAROUSEL_LIST@3\"}]"));
        // The column's relateColumnId of 71 ties it to the row above; the router opens the
        // generator activity with it as "columnInfo".
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode("TV_PLF@25");
        column.setRelateColumnId("71");
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("fragment_generator_activity")
                .putSerializable("columnInfo", column).navigate();
        GeneratorFragmentActivity page = AppStarter.startNext(GeneratorFragmentActivity.class);
        RecyclerView list = page.findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the column's row is listed", () -> AppJobs.listed(list).contains("维港烟花"));

        // The row's view type must be the banner type that Configs maps the row's listViewCode to.
        int type = list.getAdapter().getItemViewType(0);
        assertEquals(Configs.INSTANCE.getXHLBannerFinalRcItemTypeByLv("CAROUSEL_LIST@3"), type);
        // A holder is built directly for that type to check that its layout holds an
        // XHLBannerView.
        View row = list.getAdapter().createViewHolder(list, type).itemView;
        assertTrue(row.findViewById(com.teltavia.basecomponent.R.id.banner) instanceof XHLBannerView);
    }
}
