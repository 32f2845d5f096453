/*
 * Robolectric tests for the home tab of MainActivity, reached through SplashActivity, and for the
 * screens its rows open. Before each test, the setup seeds the backend's data keys for columns,
 * column rows, famous artists and magazines. It then points both NetConfig hosts at the one shared
 * ShellOldEndpoints server and rebuilds Retrofit. Each test starts the splash, takes the
 * MainActivity start it requests, and checks what appears with assertShows, which polls until the
 * texts are visible. The static sSite server and the static ShadowNetworkUtils.sUp flag are shared
 * across tests, so the setup resets the flag and reuses the server.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.SplashActivity;
import com.obbero.zijingcommentary.ui.home.activity.ColumnManageActivity;
import com.obbero.zijingcommentary.ui.home.activity.SpecialColumnActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineDetailActivity;
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineFragment;
import com.obbero.zijingcommentary.ui.special.activity.SpecialMoreActivity;
import com.obbero.zijingcommentary.ui.special.activity.SpecialPersonalHomepageActivity;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.obbero.zijingcommentary.widget.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.ShellOldEndpoints;

/**
 * The old Java version's home page (ui/MainActivity's first tab, opened by ui/SplashActivity): the
 * kinds of rows a column shows, its column management, the famous-artist and special columns and
 * the pages they open, and the magazine detail a shared link opens; against the old site's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OldMainFrameJobsTest.ShadowNetworkUtils.class, OldSplashOpensSharedPageTest.ShadowWeiboSsoSdk.class},
        instrumentedPackages = {"com.blankj.utilcode.util", "com.weibo.ssosdk"})
public class OldHomeJobsTest {
    // The ClosesTheAppAfterEachTest rule runs around every test method in this class.
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /** The old site's server, one per sandbox, as the Retrofit clients keep the host they were built with. */
    private static ShellOldEndpoints sSite;

    // Set again in every setup from AppJobs.backend(); the data keys stored on it are what the
    // sSite server answers with.
    private BackendStandIn backend;

    @Before
    public void pointTheOldVersionAtTheStandIn() throws IOException {
        backend = AppJobs.backend();
        // The server is made only on the first setup and reused afterwards, because a second
        // server on a new port would not reach clients that still hold the first host.
        if (sSite == null) {
            sSite = ShellOldEndpoints.shared(backend);
        }
        // Drops the last character of the base URL, so a base URL ending in "/" is handed to
        // NetConfig without its trailing slash.
        String host = sSite.baseUrl().substring(0, sSite.baseUrl().length() - 1);
        // Both hosts are set before initRetrofit so the rebuilt clients pick them up; setting them
        // after the rebuild would leave the clients on the previous host.
        NetConfig.setHlxBaseUrl(host);
        NetConfig.setZiJingBaseUrl(host);
        RetrofitHelper.getInstance().initRetrofit();
        // The flag is static and another test may have left it false, which would make the splash
        // report no network.
        OldMainFrameJobsTest.ShadowNetworkUtils.sUp = true;
        // A new version of the column tree each test, so that the app stores it afresh.
        backend.setData("oldColumns", JsonParser.parseString("["
                + "{\"id\":\"home\",\"pid\":\"0\",\"name\":\"首页\",\"extend\":{\"code\":\"HOME\",\"v\":" + System.nanoTime() + "}},"
                + "{\"id\":\"mag\",\"pid\":\"0\",\"name\":\"专刊\",\"extend\":{\"code\":\"MAGAZINE\"}},"
                + "{\"id\":\"hk\",\"pid\":\"home\",\"name\":\"香港\",\"extend\":{\"code\":\"NEWS\"}},"
                + "{\"id\":\"world\",\"pid\":\"home\",\"name\":\"国际\",\"extend\":{\"code\":\"NEWS\",\"canEdit\":true}},"
                + "{\"id\":\"topics\",\"pid\":\"home\",\"name\":\"专题\",\"extend\":{\"code\":\"SPECIAL_COLUMN\",\"canEdit\":true}},"
                + "{\"id\":\"famous\",\"pid\":\"home\",\"name\":\"名家\",\"extend\":{\"code\":\"FAMOUS\",\"canEdit\":true}},"
                + "{\"id\":\"lh\",\"pid\":\"topics\",\"name\":\"两会专题\",\"extend\":{\"code\":\"NEWS\"}}]"));
        // Deliberately left open: each use appends its own fields and the closing brace, so the
        // IMG_ONE row becomes an object with publishTime, an empty img array, a listTitle and a
        // source.
        String item = "{\"publishTime\":\"1765000000000\",\"img\":[]";
        // Rows are keyed by columnId and ordered by sortNo. Column hk gets one row of each
        // listType, numbered 1 to 8. Column topics gets one entry for the special column lh, whose
        // url is this server's column/lh.json. Column lh gets a single TEXT row.
        backend.setData("oldColumnNews", JsonParser.parseString("["
                + "{\"columnId\":\"hk\",\"sortNo\":\"1\",\"listType\":\"CAROUSEL\",\"data\":[{\"title\":\"轮播要闻\",\"img\":[]}]},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"2\",\"listType\":\"NEWS_FLASH\",\"data\":[{\"title\":\"快讯一则\"}]},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"3\",\"listType\":\"IMG_ONE\",\"data\":" + item + ",\"listTitle\":\"单图要闻\",\"source\":\"紫荆\"}},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"4\",\"listType\":\"IMG_TWO\",\"data\":" + item + ",\"listTitle\":\"双图要闻\",\"tag\":\",评论,国际\"}},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"5\",\"listType\":\"IMG_MORE\",\"data\":" + item + ",\"listTitle\":\"多图要闻\",\"source\":\"新华社\"}},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"6\",\"listType\":\"FAMOUS_COLUMN\",\"data\":{}},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"7\",\"listType\":\"FAMOUS_ARTISTS\",\"data\":{}},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"8\",\"listType\":\"COLUMN\",\"data\":[{\"name\":\"紫荆杂志\",\"img\":{\"white\":\"\"},\"url\":\"m-1\"}]},"
                + "{\"columnId\":\"topics\",\"sortNo\":\"1\",\"id\":\"lh\",\"name\":\"两会专题\",\"url\":\"" + sSite.baseUrl() + "column/lh.json\"},"
                + "{\"columnId\":\"lh\",\"sortNo\":\"1\",\"listType\":\"TEXT\",\"data\":" + item + ",\"listTitle\":\"两会要闻\"}}]"));
        // Keyed by artist id. a2 has more followers (30 against 12) and is already followed; these
        // two facts drive the ranking order and the followed label checked later.
        backend.setData("oldFamousArtists", JsonParser.parseString("{"
                + "\"a1\":{\"id\":\"a1\",\"name\":\"张名家\",\"desc\":\"评论员\",\"followCount\":\"12\",\"follow\":false},"
                + "\"a2\":{\"id\":\"a2\",\"name\":\"李名家\",\"desc\":\"学者\",\"followCount\":\"30\",\"follow\":true}}"));
        // Artist a1 has articles at sortNo 1 and 3, and a2 has one at sortNo 2. The home rows show
        // only sortNo 1 and 2, while a1's own page shows 1 and 3.
        backend.setData("oldFamousArtistArticles", JsonParser.parseString("["
                + "{\"artistId\":\"a1\",\"sortNo\":\"1\",\"listTitle\":\"名家文章一\",\"praiseCount\":\"3\",\"viewCount\":\"40\",\"publishTime\":\"1765000000000\"},"
                + "{\"artistId\":\"a2\",\"sortNo\":\"2\",\"listTitle\":\"名家文章二\",\"praiseCount\":\"1\",\"viewCount\":\"9\",\"publishTime\":\"1765000000000\"},"
                + "{\"artistId\":\"a1\",\"sortNo\":\"3\",\"listTitle\":\"名家文章三\",\"praiseCount\":\"0\",\"viewCount\":\"2\",\"publishTime\":\"1765000000000\"}]"));
        // Marks the app as already initialised, as OldMainFrameJobsTest does for a returning user,
        // so the splash goes straight on to the main frame.
        AppStateHelper.getInstance().setFirstInit(false);
    }

    /** The old splash started as the system starts it, then the main frame it hands over to. */
    private static MainActivity mainFrame() {
        // setup() drives the splash through create, start and resume. The splash then asks for
        // MainActivity, which AppJobs.started picks up and AppJobs.launch creates. Idling lets the
        // first column loads settle.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppJobs.launch(AppJobs.started(MainActivity.class));
        AppJobs.idle();
        return main;
    }

    // Polls for up to ten seconds and then asserts once more, so a timeout fails with the texts
    // that were actually seen in its message.
    private static void assertShows(View root, String... texts) {
        AppStarter.runUntil(() -> AppStarter.visibleTexts(root).containsAll(List.of(texts)), Duration.ofSeconds(10));
        assertTrue(List.of(texts) + " in " + AppStarter.visibleTexts(root), AppStarter.visibleTexts(root).containsAll(List.of(texts)));
    }

    /** The home page's column tab of that name, as the user taps it. */
    private static View openColumn(MainActivity main, String name) {
        // The column tabs are a RecyclerView. Waiting for the name first ensures its child views
        // are laid out before the loop looks at them.
        RecyclerView tabs = main.findViewById(R.id.main_homepage_recycler_view);
        assertShows(tabs, name);
        // Every visible tab whose texts include the name is tapped, not only the first. If none
        // matches, the pager is still returned unchanged.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (AppStarter.visibleTexts(tabs.getChildAt(i)).contains(name)) {
                AppJobs.tap(tabs.getChildAt(i).findViewById(R.id.homepage_menu_root_layout));
            }
        }
        AppJobs.idle();
        return main.findViewById(R.id.main_homepage_view_pager);
    }

    // Depth-first search for the first TextView whose text equals the given text exactly. Returns
    // null when no view in the tree matches.
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The very tall screen lets all eight hk rows lay out at once; rows outside the visible area
    // would not be bound and their texts would be missing.
    @Test
    @Config(qualifiers = "h3000dp")
    public void aHomeColumnShowsEachKindOfRowTheServerGives() {
        MainActivity main = mainFrame();

        View pager = main.findViewById(R.id.main_homepage_view_pager);
        // Banner, news flash, one, two and three pictures (a tag before the source), the
        // famous-artist ranking, the first two famous-artist articles, the magazine row.
        assertShows(pager, "轮播要闻", "快讯一则", "单图要闻", "紫荆", "双图要闻", "评论", "多图要闻", "新华社",
                "李名家", "张名家", "名家文章一", "名家文章二", "紫荆杂志");
        // The a1 article at sortNo 3 is the third article, and the home row shows only the first
        // two.
        assertFalse(AppStarter.visibleTexts(pager).contains("名家文章三"));
        // The most followed artist first.
        List<String> texts = AppStarter.visibleTexts(pager);
        // a2, with 30 followers, is ranked before a1, with 12.
        assertTrue(texts.indexOf("李名家") < texts.indexOf("张名家"));
    }

    // Replaces the banner's listener and rebuilds it, then taps the first clickable descendant.
    // That descendant is the first carousel item, so the listener should record its title and
    // position 0.
    @Test
    public void aBannerListenerGetsTheTappedBannerAndItsPlace() {
        MainActivity main = mainFrame();
        View pager = main.findViewById(R.id.main_homepage_view_pager);
        assertShows(pager, "轮播要闻");
        List<String> tapped = new ArrayList<>();
        BannerView banner = pager.findViewById(R.id.important_news_item_banner);
        banner.setListener((info, position) -> tapped.add(info.getTitle() + " " + position)).build();

        AppJobs.idle();
        // firstShown looks for the first shown view under the banner that has a click listener.
        AppJobs.tap(AppJobs.firstShown(banner, View::hasOnClickListeners));
        assertEquals(List.of("轮播要闻 0"), tapped);
    }

    @Test
    public void theColumnManagerMovesAColumnOutOfTheHomePage() {
        MainActivity main = mainFrame();
        // The menu button starts ColumnManageActivity. The request intent is kept so the result
        // can be handed back to main later.
        AppJobs.tap(main.findViewById(R.id.main_homepage_menu));
        Intent request = AppJobs.started(ColumnManageActivity.class);
        ColumnManageActivity manage = AppJobs.launch(request);
        AppJobs.idle();
        View root = manage.findViewById(R.id.column_manager_root_layout);
        assertShows(root, "香港", "国际", "专题", "名家", "编辑");

        // Entering edit mode turns the button label to 完成. 国际 is editable (canEdit true), so
        // tapping it asks for confirmation in a dialog. Tapping the button a second time leaves
        // edit mode before going back.
        AppJobs.tap(manage.findViewById(R.id.column_normal_view_edit));
        assertEquals("完成", ((TextView) manage.findViewById(R.id.column_normal_view_edit)).getText().toString());
        AppJobs.tap(withText(root, "国际"));
        AppJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_publicity_confirm));
        AppJobs.tap(manage.findViewById(R.id.column_normal_view_edit));
        AppJobs.idle();
        manage.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        // The saved home children lose 国际 and keep their original order: 香港, 专题, 名家.
        List<String> shown = ColumnHelper.getInstance().getColumnComboChildList().stream().map(ColumnInfo::getName).collect(Collectors.toList());
        assertEquals(List.of("香港", "专题", "名家"), shown);
        // The home page rebuilds its tabs from what was saved.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        AppJobs.idle();
        List<String> tabs = AppStarter.visibleTexts(main.findViewById(R.id.main_homepage_recycler_view));
        assertFalse(tabs.toString(), tabs.contains("国际"));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void theFamousColumnListsArticlesAndOpensAnArtistsPageAndTheFullRanking() {
        // Creates FacebookInitProvider under the manifest's authority, so the Facebook SDK is
        // initialised before the artist page opens.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        MainActivity main = mainFrame();
        View famous = openColumn(main, "名家");
        assertShows(famous, "李名家", "张名家", "名家文章一", "名家文章二", "名家文章三");

        // Climbs two parents from the artist's name view to reach the row that handles the tap, so
        // this depends on that nesting depth in the row layout.
        AppJobs.tap(((View) withText(famous, "张名家").getParent().getParent()));
        Intent artist = AppJobs.started(SpecialPersonalHomepageActivity.class);
        // The artist page receives the id of the tapped artist, a1, under this extra.
        assertEquals("a1", artist.getStringExtra("intent_key_id"));
        SpecialPersonalHomepageActivity page = AppJobs.launch(artist);
        // "12 关注" is a1's follower count. The plain "关注" button appears because a1's follow flag
        // is false.
        assertShows(page.getWindow().getDecorView(), "张名家", "12 关注", "评论员", "关注", "名家文章一", "名家文章三");
        assertFalse(AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("名家文章二"));
        // The first article's row opens the list with its heading; the next row has none.
        assertEquals(1, Collections.frequency(AppStarter.visibleTexts(page.getWindow().getDecorView()), "最新文章"));

        // The more link opens the full ranking. There, a2 (followed) shows "已关注" and a1 shows
        // "关注".
        AppJobs.tap(famous.findViewById(R.id.widget_news_special_more));
        SpecialMoreActivity more = AppJobs.launch(AppJobs.started(SpecialMoreActivity.class));
        assertShows(more.findViewById(R.id.special_more_recycler_view), "李名家", "已关注", "张名家", "关注");
    }

    @Test
    public void theFollowOfAnArtistWhoseDetailsDidNotArriveDoesNothing() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        // Signed in to the old version, so a follow goes straight on to its request.
        OauthTokenHelper.getInstance().insertTokenInfo("tok-home", "refresh", "bearer");
        // The server's path log accumulates across tests, so the wait below compares against this
        // count instead of expecting zero.
        int asked = Collections.frequency(sSite.paths(), "website-api/famous_artist/info");
        // An artist the site no longer has: the page's details never arrive.
        SpecialPersonalHomepageActivity page = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), SpecialPersonalHomepageActivity.class)
                .putExtra("intent_key_id", "a9"));
        AppJobs.await("the artist is asked for", () -> Collections.frequency(sSite.paths(), "website-api/famous_artist/info") > asked);
        AppJobs.idle();

        TextView follow = page.findViewById(R.id.mingjia_personal_homepage_follow_status);
        AppJobs.tap(follow);
        AppJobs.idle();
        // The tap must send no follow request and must not close the page.
        assertFalse(sSite.paths().contains("comment/follow"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aSpecialColumnOpensItsOwnNewsList() {
        MainActivity main = mainFrame();
        // The 专题 tab lists its special column lh. Tapping it opens SpecialColumnActivity, which
        // loads lh's url and shows lh's TEXT row.
        View topics = openColumn(main, "专题");
        assertShows(topics, "两会专题");
        AppJobs.tap(withText(topics, "两会专题"));
        SpecialColumnActivity column = AppJobs.launch(AppJobs.started(SpecialColumnActivity.class));
        assertShows(column.getWindow().getDecorView(), "两会专题", "两会要闻");
    }

    @Test
    public void aSharedMagazineLinkOpensTheIssuesContents() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        // Magazine issues are keyed by id, and the curl below requests that id's JSON. The second
        // column's newsList is empty, so the detail screen should leave that column out.
        backend.setData("oldMagazines", JsonParser.parseString("{\"m-2025-12\":{"
                + "\"ontents\":{\"name\":\"紫荆杂志十二月号\",\"month\":\"2025年12月\",\"shareUrl\":\"https://example.org/m\"},"
                + "\"switchMagazineUrl\":{\"url\":\"https://example.org/read\"},"
                + "\"columnList\":[{\"columnName\":\"封面故事\",\"newsList\":[{\"title\":\"香港新篇章\",\"summary\":\"摘要\"}]},"
                + "{\"columnName\":\"空栏目\",\"newsList\":[]}]}}"));
        String curl = sSite.baseUrl() + "magazine/m-2025-12.json";
        // curl is encoded as a single query parameter so its own ':' and '/' survive. The splash
        // is expected to pass it on decoded, as intent_key_url.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?type=MAGAZINE&curl=" + Uri.encode(curl)));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent started = AppJobs.started(MagazineDetailActivity.class);
        assertEquals(curl, started.getStringExtra("intent_key_url"));

        MagazineDetailActivity detail = AppJobs.launch(started);
        View screen = detail.getWindow().getDecorView();
        assertShows(screen, "2025年12月", "封面故事", "香港新篇章", "摘要");
        assertFalse("a column without news is left out", AppStarter.visibleTexts(screen).contains("空栏目"));
        // The overturn control and the top bar menu must both be visible once the issue has
        // loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.magazine_detail_overturn).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.top_bar_right_img_menu).getVisibility());
    }

    @Test
    public void theMagazineTabHasAPagePerMagazineColumnAndAHomeRowsEntryLandsOnItsPage() {
        // Adds two children under mag to this test's column tree, so the magazine tab gets one
        // page for each, in this order.
        JsonArray columns = backend.data("oldColumns").getAsJsonArray();
        columns.add(JsonParser.parseString("{\"id\":\"mag-zj\",\"pid\":\"mag\",\"name\":\"紫荆杂志\",\"extend\":{}}"));
        columns.add(JsonParser.parseString("{\"id\":\"mag-lt\",\"pid\":\"mag\",\"name\":\"紫荆论坛\",\"extend\":{}}"));
        backend.setData("oldColumns", columns);
        // Replaces the home rows with a single COLUMN row holding two entries, m-1 and m-2.
        backend.setData("oldColumnNews", JsonParser.parseString("[{\"columnId\":\"hk\",\"sortNo\":\"1\",\"listType\":\"COLUMN\",\"data\":["
                + "{\"name\":\"杂志入口\",\"img\":{\"white\":\"\"},\"url\":\"m-1\"},{\"name\":\"论坛入口\",\"img\":{\"white\":\"\"},\"url\":\"m-2\"}]}]"));
        // Month trees keyed by magazine column id; each page of the magazine tab shows the tree
        // for its own column.
        backend.setData("oldMagazineTrees", JsonParser.parseString("{"
                + "\"mag-zj\":[{\"year\":\"2025\",\"month\":[{\"title\":\"2025年12月号\",\"img\":\"\",\"jsonUrl\":\"\",\"url\":\"\"}]}],"
                + "\"mag-lt\":[{\"year\":\"2024\",\"month\":[{\"title\":\"论坛秋季号\",\"img\":\"\",\"jsonUrl\":\"\",\"url\":\"\"}]}]}"));
        MainActivity main = mainFrame();

        AppJobs.tap(main.findViewById(R.id.main_rb_magazine));
        MagazineFragment magazine = (MagazineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(MagazineFragment.class::isInstance).findFirst().get();
        TabLayout tabs = magazine.requireView().findViewById(R.id.tabLayout);
        // Two tabs, one per mag child, and the second one is 紫荆论坛.
        assertEquals(2, tabs.getTabCount());
        assertEquals("紫荆论坛", tabs.getTabAt(1).getText().toString());
        assertShows(magazine.getViewPager(), "2025", "2025年12月号");

        AppJobs.tap(main.findViewById(R.id.main_rb_homepage));
        assertShows(main.findViewById(R.id.main_homepage_view_pager), "论坛入口");
        View entry = withText(main.findViewById(R.id.main_homepage_view_pager), "论坛入口");
        // Tapping the second entry's row switches the main frame to index 1, the magazine tab, and
        // turns its pager to page 1, which shows 紫荆论坛's tree.
        AppJobs.tap(((View) entry.getParent()));
        assertEquals(1, main.getCurrentIndex());
        assertEquals(1, magazine.getViewPager().getCurrentItem());
        assertShows(magazine.getViewPager(), "2024", "论坛秋季号");
    }
}
