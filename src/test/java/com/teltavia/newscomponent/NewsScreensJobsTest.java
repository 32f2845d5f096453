/*
 * These tests drive the news screens under Robolectric against the shared BackendStandIn: search,
 * the comment list, the 紫荆号 tab's feed rows, snapshot share and release forms, the hotline pages
 * and the two-pane category column. setUp replaces "news" with three NO_IMG items and then takes
 * the request log's size as a baseline for searchedTitles. tearDown restores "news" and clears the
 * flow-search flag. Other backend keys, request handlers, stored columns and config flags are
 * changed inside single tests, and each test restores them in its own finally block, since the
 * backend and app outlive the test. Helpers wait with AppStarter.runUntil or AppJobs.await, so
 * conditions are polled on the looper rather than checked once.
 */
package com.teltavia.newscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.config.Configs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.basecomponent.view.universal.XHLIconButton;
import com.teltavia.basecomponent.view.videoview.XHLChoicePicOrVideoView;
import com.teltavia.dbcomponent.base.DBExtensionsKt;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.dbcomponent.extension.ObjectBoxExtensionsKt;
import com.teltavia.dbcomponent.manager.ColumnInfoManager;
import com.teltavia.newscomponent.activity.ConvenientlyTakeDetailActivity;
import com.teltavia.newscomponent.activity.NewsCommentListActivity;
import com.teltavia.newscomponent.activity.ReleaseConvenientlyTakeActivity;
import com.teltavia.newscomponent.activity.ReleaseConvenientlyTakeNewModeActivity;
import com.teltavia.newscomponent.config.NewsComponentConfigs;
import com.teltavia.newscomponent.fragment.HotlinePSFragment;
import com.teltavia.newscomponent.search.NewsSearchActivity;
import com.teltavia.newscomponent.search.NewsSearchWithFlowActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.GovernanceEndpoints;
import backend.NewsEndpoints;
import backend.NewsListsMoreEndpoints;
import backend.WebVideoRadioEndpoints;

/** The news search screen (route, interceptor, results, blank and empty searches), the comment list. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    private BackendStandIn backend;
    private int requestsBefore;
    private JsonElement newsBefore;

    @Before
    public void setUp() throws Exception {
        backend = AppStarter.backend();
        NewsEndpoints.install(backend);
        // Saved before it is replaced below, so tearDown can put it back.
        newsBefore = backend.data("news");
        JsonArray news = new JsonArray();
        // Two titles contain 施政 and one doesn't, so a search for 施政 should find exactly two.
        String[] titles = {"施政报告公布", "施政报告解读", "维港夜景"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.addProperty("title", titles[i]);
            // Listed as a news row without pictures (the NO_IMG row), which reads the news from newsData.
            item.addProperty("listViewCode", "NO_IMG");
            // The copy is taken before newsData is added, so it holds the item without a nested
            // newsData. Adding the item itself would make it contain itself.
            item.add("newsData", item.deepCopy());
            news.add(item);
        }
        backend.setData("news", news);
        // Baseline for searchedTitles, so searches from earlier tests are not counted.
        requestsBefore = backend.requests().size();
    }

    /** The stand-in serves the whole run: the next test's start lists the data set's news, not these tests' news. */
    @After
    public void tearDown() {
        // Cleared here because one test turns it on, and the search route reads it.
        Configs.INSTANCE.setJumpNewsSearchWithFlowActivity(false);
        backend.setData("news", newsBefore);
    }

    private static void routeToSearch() {
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("news/searchnewswithighlightactivity").navigate();
    }

    private static NewsSearchActivity search(String keyword) {
        routeToSearch();
        NewsSearchActivity page = AppStarter.startNext(NewsSearchActivity.class);
        // The boolean from runUntil isn't checked; results() later needs the "f0" fragment and its
        // view.
        AppStarter.runUntil(() -> page.getSupportFragmentManager().findFragmentByTag("f0") != null, Duration.ofSeconds(2));
        ((EditText) page.findViewById(R.id.et_news_search)).setText(keyword);
        // Tapping searchTv submits whatever was typed.
        AppJobs.tap(page.findViewById(R.id.searchTv));
        return page;
    }

    private List<String> searchedTitles() {
        List<BackendStandIn.Request> all = backend.requests();
        // The title parameter of each search request since setUp, in the order sent.
        return all.subList(requestsBefore, all.size()).stream().filter(r -> r.path.equals("info/infoClassify/news/search"))
                .map(r -> r.params().get("title")).collect(Collectors.toList());
    }

    private static RecyclerView results(NewsSearchActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.mainRc);
    }

    @Test
    public void searchingShowsTheNewsWhoseTitleHoldsTheWords() {
        NewsSearchActivity page = search("施政");
        // Waits up to ten seconds for the two matching news to be in the results.
        assertTrue(AppStarter.runUntil(() -> results(page).getAdapter().getItemCount() == 2, Duration.ofSeconds(10)));
        assertEquals("施政", searchedTitles().get(0));
        // Both found news show under the search bar and tabs, their titles uncovered.
        AppJobs.rowOnScreen(results(page), 1);
        AppJobs.assertUncovered(results(page), "施政报告公布");
        AppJobs.assertUncovered(results(page), "施政报告解读");
        // The back button beside the search bar closes the search.
        AppJobs.tap(page.findViewById(R.id.ivBack));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBlankSearchIsNotSentAndAsksForWords() {
        // Two spaces count as a blank search.
        search("  ");
        // Runs the looper for 300 ms so the toast appears and any search request would have been
        // logged.
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertEquals("请输入搜索内容", AppStarter.latestToast());
        assertTrue(searchedTitles().isEmpty());
    }

    @Test
    public void aSearchWithoutResultsSaysSo() {
        // 台风 appears in none of the three titles.
        search("台风");
        assertTrue(AppStarter.runUntil(() -> "没有相关新闻".equals(AppStarter.latestToast()), Duration.ofSeconds(10)));
        assertEquals("台风", searchedTitles().get(0));
    }

    @Test
    public void theCommentListShowsTheNewsCommentsAndCountsThemWhenTheServerGivesNoCount() {
        WebVideoRadioEndpoints.install(backend);
        JsonArray comments = new JsonArray();
        // Two comments belong to N-1 and one to N-2, so only two should list.
        String[][] rows = {{"N-1", "r1", "说得好"}, {"N-1", "r2", "同意"}, {"N-2", "r3", "别的新闻"}};
        for (String[] row : rows) {
            JsonObject comment = new JsonObject();
            comment.addProperty("sourceId", row[0]);
            comment.addProperty("replyId", row[1]);
            comment.addProperty("content", row[2]);
            comment.addProperty("userName", "读者");
            comments.add(comment);
        }
        backend.setData("newsComments", comments);
        NewsEntity news = new NewsEntity();
        // The page gets a news entity holding only its sourceId.
        news.setSourceId("N-1");
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("news.NewsCommentListActivity")
                .putSerializable("NewsEntity", news).navigate();
        NewsCommentListActivity page = AppStarter.startNext(NewsCommentListActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_activity_news_comment_list_content);
        // Waits until the adapter holds N-1's two comments and not N-2's.
        assertTrue(AppStarter.runUntil(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2, Duration.ofSeconds(10)));
        // The business detail counts no replies, so the label counts the comments loaded (once it answers).
        TextView count = page.findViewById(R.id.tvLabelCommentCount);
        // The label expected is the app's count template filled with "2".
        String expected = page.getString(R.string.news_comment_list_template_count, "2");
        // The boolean isn't checked; the assertEquals below reports the text actually seen if the
        // wait timed out.
        AppStarter.runUntil(() -> expected.equals(count.getText().toString()), Duration.ofSeconds(10));
        assertEquals(expected, count.getText().toString());
        // The count header sits over the list, and both comments show between it and the bottom bar.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, expected);
        AppJobs.assertUncovered(list, "说得好");
    }

    @Test
    public void theSearchRouteOpensTheFlowSearchPageWhenTheAppAsksForIt() {
        // Reset by tearDown, so later searches get the plain page again.
        Configs.INSTANCE.setJumpNewsSearchWithFlowActivity(true);
        routeToSearch();
        AppStarter.startNext(NewsSearchWithFlowActivity.class);
    }

    /** The start's 紫荆号 tab lists a hot list with 更多 in its head; a tap on 更多 opens the column that the hot list names. */
    @Test
    public void theMoreOfAHotListOnTheStartsBauhiniaTabOpensTheColumnItNames() throws Exception {
        // The current feed is saved so the finally block can restore it.
        JsonElement feedBefore = AppJobs.backend().data("bauhiniaFeed");
        // One horizontal-scroll hot list with two nested news, whose module config opens column
        // 12, named 评论, natively as NEWS_LIST.
        backend.setData("bauhiniaFeed", JsonParser.parseString("[{\"id\":\"h1\",\"listViewCode\":\"NEWS_LIST_HORIZONTAL_SCROLL\","
                + "\"newsData\":[{\"newsData\":{\"id\":\"c1\",\"title\":\"维港夜景\"}},{\"newsData\":{\"id\":\"c2\",\"title\":\"湾区新貌\"}}],"
                + "\"ext\":{\"moduleConfig\":{\"name\":\"热点\",\"openData\":{\"openType\":\"openNative\",\"tempCode\":\"NEWS_LIST\","
                + "\"columnId\":\"12\",\"columnName\":\"评论\"}}}}]"));
        try {
            FragmentActivity main = AppStarter.startToMainFrame();
            // Taps the first bottom-bar button that shows 紫荆号.
            AppJobs.tap(AppJobs.firstShown(main.findViewById(com.teltavia.basecomponent.R.id.themeHomeBottomParent),
                    v -> v instanceof XHLIconButton && AppStarter.visibleTexts(v).contains("紫荆号")));
            // A one-slot array lets the lambda hand out the view it found.
            View[] more = new View[1];
            // Looks in the fragment tagged "f2" once its view exists. If firstShown finds no
            // tvMore, map gives an empty Optional, so the wait goes on.
            AppJobs.await("the 紫荆号 tab shows the hot list's more", () -> main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> "f2".equals(f.getTag()) && f.getView() != null).findFirst()
                    .map(f -> more[0] = AppJobs.firstShown(f.requireView(), v -> v.getId() == R.id.tvMore)).isPresent() && more[0] != null);
            assertEquals("更多", ((TextView) more[0]).getText().toString());
            AppJobs.tap(more[0]);
            GeneratorFragmentActivity column = AppStarter.startNext(GeneratorFragmentActivity.class);
            // The opened column is titled with the columnName from the hot list's open data.
            assertEquals("评论", column.getTopbar().getTitleText());
        } finally {
            backend.setData("bauhiniaFeed", feedBefore);
        }
    }

    /** A hot review on the start's 紫荆号 tab whose news is one object (not a list) shows that news' title. */
    @Test
    public void aHotReviewOfOneNewsOnTheStartsBauhiniaTabShowsItsTitle() throws Exception {
        // Here newsData is a single object rather than an array.
        assertTrue(bauhiniaTabShows("[{\"id\":\"r1\",\"listViewCode\":\"HOT_REVIEW\","
                + "\"newsData\":{\"id\":\"c1\",\"title\":\"维港热评\"}}]", "维港热评"));
    }

    /** A two-row menu on the start's 紫荆号 tab that names no column count shows its buttons. */
    @Test
    public void aTwoRowMenuWithoutAColumnCountOnTheStartsBauhiniaTabShowsItsButtons() throws Exception {
        // extJson is a string holding JSON, which is why it is escaped twice, and it sets showRow
        // to "2" but no column count.
        assertTrue(bauhiniaTabShows("[{\"id\":\"m1\",\"listViewCode\":\"MULTIFUNCTIONAL_MENU_SCROLL_STYLE\","
                + "\"newsData\":[{\"title\":\"功能\",\"list\":[{\"buttonName\":\"直播\"},{\"buttonName\":\"电台\"}]}],"
                + "\"ext\":{\"extJson\":\"{\\\"showRow\\\":\\\"2\\\"}\"}}]", "直播"));
    }

    /** Whether the start's 紫荆号 tab, listing the given feed, comes to show the text. */
    private boolean bauhiniaTabShows(String feed, String text) throws Exception {
        // Saved first, so the finally block restores the feed whatever happens while the tab is
        // opened.
        JsonElement feedBefore = AppJobs.backend().data("bauhiniaFeed");
        backend.setData("bauhiniaFeed", JsonParser.parseString(feed));
        try {
            FragmentActivity main = AppStarter.startToMainFrame();
            AppJobs.tap(AppJobs.firstShown(main.findViewById(com.teltavia.basecomponent.R.id.themeHomeBottomParent),
                    v -> v instanceof XHLIconButton && AppStarter.visibleTexts(v).contains("紫荆号")));
            // Returns whether the text showed within ten seconds; the caller asserts on it after
            // the feed is already restored.
            return AppStarter.runUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> "f2".equals(f.getTag()) && f.getView() != null
                            && AppStarter.visibleTexts(f.requireView()).contains(text)), Duration.ofSeconds(10));
        } finally {
            backend.setData("bauhiniaFeed", feedBefore);
        }
    }

    /** The share icon at the top of a snapshot's detail opens the share panel. */
    @Test
    public void theShareIconOfASnapshotsDetailOpensTheSharePanel() {
        NewsListsMoreEndpoints.install(backend);
        // The detail's parameters go in as one JSON string under this key.
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("/ConvenientlyTakeDetailActivity")
                .putString("conveniently_take_detail_params_key", "{\"id\":\"s1\",\"content\":\"路口积水请绕行\"}").navigate();
        ConvenientlyTakeDetailActivity detail = AppStarter.startNext(ConvenientlyTakeDetailActivity.class);
        AppJobs.tap(detail.findViewById(R.id.iv_share));
        // The same check as sharePanelShows in NewsListsJobsTest: the tagged DialogFragment must
        // have a dialog that is showing.
        AppJobs.await("the share panel shows", () -> {
            Fragment panel = detail.getSupportFragmentManager().findFragmentByTag("ShareServiceImpl.shareDialog");
            return panel instanceof DialogFragment && ((DialogFragment) panel).getDialog() != null
                    && ((DialogFragment) panel).getDialog().isShowing();
        });
    }

    /** The hotline pages (one per hotline type) come back when the device turns, listing the hotlines again. */
    @Test
    public void theHotlinePagesComeBackAfterTurningTheDevice() {
        NewsListsMoreEndpoints.install(backend);
        JsonElement typesBefore = backend.data("hotlineTypes");
        JsonElement hotlinesBefore = backend.data("hotlines");
        // One hotline type t1 and one hotline linked to it through hotlineTypeId.
        backend.setData("hotlineTypes", JsonParser.parseString("[{\"id\":\"t1\",\"name\":\"政务热线\"}]"));
        backend.setData("hotlines", JsonParser.parseString("[{\"name\":\"市民热线\",\"phone\":\"12345\",\"hotlineTypeId\":\"t1\"}]"));
        try {
            // setup() brings a bare AppCompatActivity to the resumed state to host the fragment.
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            // commitNow attaches the fragment before the wait starts.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HotlinePSFragment()).commitNow();
            // The row shows the name and phone joined by a full-width colon.
            AppJobs.await("the hotlines are listed", () -> AppStarter.visibleTexts(host.get().findViewById(android.R.id.content)).contains("市民热线：12345"));
            // recreate destroys and rebuilds the activity, as a device turn does. host.get() then
            // returns the new instance, which is why each lambda calls get() again.
            host.recreate();
            AppJobs.await("the hotlines are listed after the turn", () -> AppStarter.visibleTexts(host.get().findViewById(android.R.id.content)).contains("市民热线：12345"));
        } finally {
            backend.setData("hotlineTypes", typesBefore);
            backend.setData("hotlines", hotlinesBefore);
        }
    }

    /** The column host's page of that column, once its view is made. */
    private static Fragment columnShown(ColumnInfoEntity column) {
        GeneratorFragmentActivity page = AppJobs.columnPage(column);
        Fragment[] shown = new Fragment[1];
        // The assignment sits inside the condition, so the wait ends only when the fragment exists
        // and has made its view.
        AppJobs.await("the column's page is made", () -> (shown[0] = page.getSupportFragmentManager()
                .findFragmentById(com.teltavia.basecomponent.R.id.fragmentContainer)) != null && shown[0].getView() != null);
        return shown[0];
    }

    /** The national hotline column's categories and contacts lists, with these hotline types and hotlines served. */
    private RecyclerView[] hotlineLists(String types, String hotlines) {
        // Sets the hotline data before the column page is opened, so its first requests see this
        // data.
        NewsListsMoreEndpoints.install(backend);
        backend.setData("hotlineTypes", JsonParser.parseString(types));
        backend.setData("hotlines", JsonParser.parseString(hotlines));
        // HOT_PHONE_NEW_PLF with an empty id. The array returned holds the category list first,
        // then the contact list.
        View page = columnShown(AppJobs.column("HOT_PHONE_NEW_PLF", "")).requireView();
        return new RecyclerView[] {page.findViewById(R.id.rvCategory), page.findViewById(R.id.rvHotline)};
    }

    /** A hotline category the server sends without contacts is listed beside the others, and a tap on it leaves the lists as they are. */
    @Test
    public void aHotlineCategoryWithoutContactsIsListedAndCanBeTapped() {
        // Saved before hotlineLists overwrites them, and restored in the finally block.
        JsonElement typesBefore = backend.data("hotlineTypes");
        JsonElement hotlinesBefore = backend.data("hotlines");
        try {
            // Two categories, but only t1 has a contact.
            RecyclerView[] lists = hotlineLists("[{\"id\":\"t1\",\"name\":\"政务热线\"},{\"id\":\"t2\",\"name\":\"文化热线\"}]",
                    "[{\"name\":\"市民热线\",\"phone\":\"12345\",\"hotlineTypeId\":\"t1\"}]");
            AppJobs.await("both categories and the one contact are listed", () -> lists[0].getAdapter() != null
                    && lists[0].getAdapter().getItemCount() == 2 && lists[1].getAdapter() != null && lists[1].getAdapter().getItemCount() == 1);
            AppJobs.assertUncovered(AppJobs.rowOnScreen(lists[0], 1), "文化热线");
            AppJobs.assertUncovered(AppJobs.rowOnScreen(lists[1], 0), "市民热线");
            // Taps 文化热线, the category t2 with no contacts.
            AppJobs.tap(AppJobs.rowOnScreen(lists[0], 1));
            // Lets pending work run, then checks that the contact list still shows t1's hotline.
            AppJobs.idle();
            assertTrue(AppStarter.visibleTexts(lists[1]).contains("市民热线"));
        } finally {
            backend.setData("hotlineTypes", typesBefore);
            backend.setData("hotlines", hotlinesBefore);
        }
    }

    /** With no hotline category from the server, the hotline column shows its lists empty, and no error. */
    @Test
    public void theHotlineColumnShowsEmptyListsWhenTheServerSendsNoCategory() {
        JsonElement typesBefore = backend.data("hotlineTypes");
        JsonElement hotlinesBefore = backend.data("hotlines");
        try {
            // Both lists are served empty.
            RecyclerView[] lists = hotlineLists("[]", "[]");
            // This filter scans the whole log, not just the requests since setUp.
            AppJobs.await("the hotline list is asked for", () -> backend.requests().stream().anyMatch(r -> r.path.equals("hotlineV2.html")));
            AppJobs.await("both lists are shown empty", () -> lists[0].getAdapter() != null && lists[1].getAdapter() != null);
            assertEquals(0, lists[0].getAdapter().getItemCount());
            assertEquals(0, lists[1].getAdapter().getItemCount());
            // Empty data must not raise any toast.
            assertNull(AppStarter.latestToast());
        } finally {
            backend.setData("hotlineTypes", typesBefore);
            backend.setData("hotlines", hotlinesBefore);
        }
    }

    /** The two-pane category column lists the first-level columns on the left and, on the right, the child columns of each. */
    @Test
    public void theTwoPaneCategoryColumnListsEachColumnsChildrenOnTheRight() {
        // Columns go into the app's ObjectBox store, which the two-pane page reads.
        ColumnInfoManager columns = ObjectBoxExtensionsKt.columnInfo(DBExtensionsKt.getXHLDb());
        List<ColumnInfoEntity> stored = new ArrayList<>();
        // Two first-level columns under "lk"; lk-a has two children and lk-b has one.
        for (String[] c : new String[][] {{"lk-a", "lk", "港闻"}, {"lk-b", "lk", "财经"},
                {"lk-a1", "lk-a", "港岛"}, {"lk-a2", "lk-a", "九龙"}, {"lk-b1", "lk-b", "股市"}}) {
            ColumnInfoEntity column = new ColumnInfoEntity();
            column.setId(c[0]);
            column.setParentId(c[1]);
            column.setName(c[2]);
            stored.add(column);
        }
        // Added before the page opens and removed in the finally block, so later tests don't see
        // them.
        columns.add(stored);
        try {
            ColumnInfoEntity column = AppJobs.column("NEWS_CHILD_VERTICAL_PLF", "");
            // The parent id "lk" makes 港闻 and 财经 the first-level columns.
            column.setParentId("lk");
            View page = columnShown(column).requireView();
            RecyclerView left = page.findViewById(R.id.recyclerViewStart);
            RecyclerView right = page.findViewById(R.id.recyclerViewEnd);
            // Scrolling to the last row of each list makes every row laid out before its texts are
            // read.
            AppJobs.rowOnScreen(left, 1);
            AppJobs.rowOnScreen(right, 2);
            assertEquals(List.of("港闻", "财经"), AppStarter.visibleTexts(left));
            // Exact list equality means the right side shows the children of both first-level
            // columns in stored order, and nothing else.
            assertEquals(List.of("港岛", "九龙", "股市"), AppStarter.visibleTexts(right));
        } finally {
            columns.remove(stored);
        }
    }

    /**
     * A snapshot with a video whose upload the server turns down says so and can be sent again; a send that the
     * server then turns down can be sent again too.
     */
    @Test
    public void aSnapshotWhoseVideoUploadFailsSaysSoAndCanBeSentAgain() throws Exception {
        BackendStandIn all = AppJobs.backend();
        AppJobs.signIn("tok-snap", "13800138000");
        // Storage permissions are granted up front so the picker flow is not stopped by a
        // permission request.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("/ReleaseConvenientlyTakeActivity").navigate();
        ReleaseConvenientlyTakeActivity form = AppStarter.startNext(ReleaseConvenientlyTakeActivity.class);

        File video = new File(form.getCacheDir(), "flood.mp4");
        // Writes a small file named flood.mp4 into the cache to act as the chosen video.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers an 8 by 6 frame for that path at time 1, so reading a frame from the video
        // succeeds.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1,
                android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888));
        // The first tile of the release list opens the media choice.
        AppJobs.tap(AppJobs.rowOnScreen(form.findViewById(R.id.rc_release), 0).findViewById(R.id.iv_show));
        DialogFragment[] choice = new DialogFragment[1];
        // Waits until the bottom choice dialog exists and has made its view.
        AppJobs.await("the media choice is shown", () -> (choice[0] = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("BottomChoiceDialogFragment")) != null && choice[0].getView() != null);
        AppJobs.tap(AppJobs.firstShown(choice[0].getView(), v -> v instanceof TextView && "小视频".equals(((TextView) v).getText().toString())));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] pick = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // Each poll takes the next intent started for a result, so intents that are not
        // ACTION_GET_CONTENT are passed over on later polls.
        AppJobs.await("the video picker is started", () -> (pick[0] = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult()) != null
                && android.content.Intent.ACTION_GET_CONTENT.equals(pick[0].intent.getAction()));
        // Answers the picker with the file's URI, as if the user had chosen it.
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick[0].intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(video)));
        AppJobs.await("the video is shown", () -> form.findViewById(R.id.clVideoLayout).isShown());
        ((EditText) form.findViewById(R.id.etshootContent)).setText("路口积水请绕行");
        TextView send = form.findViewById(R.id.tv_right);

        // From here the upload settings request is refused with status 500.
        all.handle(BackendStandIn.XHL, "common/alioss/getConfig.html", (request, b) -> {
            throw new BackendStandIn.Refused(500, "上传服务繁忙");
        });
        try {
            AppJobs.tap(send);
            AppJobs.await("the upload settings are asked for", () -> AppJobs.requested(all, "common/alioss/getConfig.html"));
            // Both the toast and send becoming clickable again must hold at the same time.
            AppJobs.await("the failed upload is told and send works again", () -> "视频上传失败".equals(AppStarter.latestToast()) && send.isClickable());
        } finally {
            // The refusal lasts only for this step; the finally block installs the
            // GovernanceEndpoints handlers again.
            GovernanceEndpoints.install(all);
        }

        // Second step: the upload now goes through, and saving the snapshot is refused instead.
        all.handle(BackendStandIn.XHL, "shootInfoSave.html", (request, b) -> {
            throw new BackendStandIn.Refused(500, "发布服务繁忙");
        });
        try {
            AppJobs.tap(send);
            // The toast repeats the message that the refusal carried.
            AppJobs.await("the turned-down send is told and send works again", () -> "发布服务繁忙".equals(AppStarter.latestToast()) && send.isClickable());
            // A refused send keeps the form open for another try.
            assertFalse(form.isFinishing());
        } finally {
            // The finally block installs the NewsListsMoreEndpoints handlers again after the
            // refusing save handler.
            NewsListsMoreEndpoints.install(all);
        }
    }

    /**
     * The snapshot column's new-mode form, opened from its release button as the app opens it, filled in, with
     * a video chosen in its picker (the add tile, "选择视频", the system picker answered).
     */
    private static ReleaseConvenientlyTakeNewModeActivity newModeFormWithAVideo() throws Exception {
        AppJobs.signIn("tok-snap", "13800138000");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // New mode is on only while the form is opened; the finally block turns it off even if
        // opening fails.
        NewsComponentConfigs.INSTANCE.setIS_RELEASE_NEW_MODE(true);
        ReleaseConvenientlyTakeNewModeActivity form;
        try {
            GeneratorFragmentActivity page = AppJobs.columnPage("FORUM_PLF", "51");
            // Waits for the release button before tapping it.
            AppJobs.await("the release button is made", () -> page.findViewById(R.id.ivwrite_shoot) != null);
            AppJobs.tap(page.findViewById(R.id.ivwrite_shoot));
            form = AppStarter.startNext(ReleaseConvenientlyTakeNewModeActivity.class);
        } finally {
            NewsComponentConfigs.INSTANCE.setIS_RELEASE_NEW_MODE(false);
        }
        ((EditText) form.findViewById(R.id.etshootTitle)).setText("路口积水");
        ((EditText) form.findViewById(R.id.etshootContent)).setText("路口积水请绕行");
        // Ticks the terms agreement, which the form needs before it will send.
        AppJobs.tap(form.findViewById(R.id.iv_allow_clause));

        File video = new File(form.getCacheDir(), "flood.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1,
                android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888));
        // The first tile of the picture list is the add tile that opens the media choice.
        AppJobs.tap(AppJobs.rowOnScreen(form.findViewById(com.teltavia.basecomponent.R.id.rvPicList), 0)
                .findViewById(com.teltavia.basecomponent.R.id.ivsendpicture));
        DialogFragment[] choice = new DialogFragment[1];
        AppJobs.await("the media choice is shown", () -> (choice[0] = (DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("BottomChoiceDialogFragment")) != null && choice[0].getView() != null);
        AppJobs.tap(AppJobs.firstShown(choice[0].getView(), v -> v instanceof TextView && "选择视频".equals(((TextView) v).getText().toString())));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] pick = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        AppJobs.await("the video picker is started", () -> (pick[0] = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult()) != null
                && android.content.Intent.ACTION_GET_CONTENT.equals(pick[0].intent.getAction()));
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick[0].intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(video)));
        // Returns as soon as the picker is answered; the upload may still be running, so callers
        // wait for what they need.
        return form;
    }

    /** A snapshot of the new-mode form with only a video is sent with the video's address and cover. */
    @Test
    public void aVideoOnlySnapshotOfTheNewModeFormIsSentWithItsVideo() throws Exception {
        BackendStandIn all = AppJobs.backend();
        ReleaseConvenientlyTakeNewModeActivity form = newModeFormWithAVideo();
        XHLChoicePicOrVideoView picker = form.findViewById(R.id.choicePic);
        AppJobs.await("the video is shown", () -> form.findViewById(com.teltavia.basecomponent.R.id.clShowVideo).isShown());
        // A non-empty video URL means the upload has finished.
        AppJobs.await("the video is uploaded", () -> !picker.getVideoData().getVideoUrl().isEmpty());

        AppJobs.tap(form.findViewById(R.id.tv_right));
        AppJobs.await("the snapshot is sent", () -> AppJobs.requested(all, "shootInfoSave.html"));
        // The reduce keeps the last save request; get() cannot fail here because the await above
        // saw at least one.
        java.util.Map<String, String> sent = all.requests().stream().filter(r -> r.path.equals("shootInfoSave.html"))
                .reduce((a, b) -> b).get().params();
        assertEquals(picker.getVideoData().getVideoUrl(), sent.get("videoUrl"));
        // The uploaded address keeps the .mp4 extension of the chosen file.
        assertTrue(sent.get("videoUrl").endsWith(".mp4"));
        assertEquals(picker.getVideoData().getVideoImg(), sent.get("videoImg"));
        assertFalse(sent.get("videoImg").isEmpty());
        AppJobs.await("the form closes", form::isFinishing);
    }

    /** A video of the new-mode form whose upload the server turns down says so, and no video is kept to send. */
    @Test
    public void aVideoOfTheNewModeFormWhoseUploadFailsSaysSo() throws Exception {
        BackendStandIn all = AppJobs.backend();
        // The refusal is set before the form is opened, so the upload that follows the video
        // choice fails.
        all.handle(BackendStandIn.XHL, "common/alioss/getConfig.html", (request, b) -> {
            throw new BackendStandIn.Refused(500, "上传服务繁忙");
        });
        try {
            ReleaseConvenientlyTakeNewModeActivity form = newModeFormWithAVideo();
            AppJobs.await("the upload settings are asked for", () -> AppJobs.requested(all, "common/alioss/getConfig.html"));
            AppJobs.await("the failed upload is told", () -> "上传失败".equals(AppStarter.latestToast()));
            // After the failed upload the video is not shown and the picture list is back, so no
            // video is kept to send.
            assertFalse(form.findViewById(com.teltavia.basecomponent.R.id.clShowVideo).isShown());
            assertTrue(form.findViewById(com.teltavia.basecomponent.R.id.rvPicList).isShown());
        } finally {
            // Installs the GovernanceEndpoints handlers again in place of the refusing one, even
            // if the test failed.
            GovernanceEndpoints.install(all);
        }
    }
}
