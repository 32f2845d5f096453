/*
 * Opens column pages of many template codes through the app's column host, seeds the backend's
 * data sets, and checks what the lists show, which requests were posted with which parameters, and
 * which page a tap opens. setUp installs the news and column-kind endpoints, hands this instance's
 * empty "news" array to the backend, and notes how many requests were already made, so that
 * lastPost only sees requests from the current test. Tests then add news with addNews and open a
 * page; the helpers find the shown fragment, count list items, and lay rows out at 1080x1920
 * before reading them. Tests that turn HLCore off turn it back on in a finally block.
 */
package com.teltavia.newscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.newscomponent.activity.ConvenientlyTakeDetailActivity;
import com.teltavia.newscomponent.activity.MyMaterialsReportActivity;
import com.teltavia.newscomponent.activity.NewsCommentListActivity;
import com.teltavia.newscomponent.activity.VideoNewsActivity;
import com.teltavia.newscomponent.fragment.AllMediaFragment;
import com.teltavia.radiotvcomponent.radio.RadioForPlayDetailFragment;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.ColumnKindsEndpoints;
import backend.NewsEndpoints;

/**
 * Columns of other kinds opened by the column host (time axis, TV with news) and the news items that open
 * a column page of their own in it (all media, audio rows, government accounts); the list templates and
 * column pages (layout managers, video news by day, news comments, the start's 要闻 list).
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnKindsJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    private BackendStandIn backend;
    /**
     * The index in backend.requests() where the current test's requests begin.
     */
    private int requestsBefore;
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty array; addNews
     * keeps adding to this same array after setUp has passed it to setData.
     */
    private final JsonArray news = new JsonArray();

    @Before
    public void setUp() throws Exception {
        backend = AppJobs.backend();
        NewsEndpoints.install(backend);
        ColumnKindsEndpoints.install(backend);
        backend.setData("news", news);
        // Taken after the endpoints are installed, so any requests made during setup are not
        // counted.
        requestsBefore = backend.requests().size();
    }

    /**
     * Sets the four string properties a news row needs, appends the item to the served array, and
     * returns it so callers can add fields such as timeAxis or second.
     */
    private JsonObject addNews(String id, String column, String title, String code) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("columnId", column);
        item.addProperty("title", title);
        item.addProperty("listViewCode", code);
        news.add(item);
        return item;
    }

    /** The column host's page for a column of that template, as the program opens it. */
    private GeneratorFragmentActivity columnPage(String templateCode, String relateColumnId) {
        return AppJobs.columnPage(templateCode, relateColumnId);
    }

    /**
     * Like the two-argument form, but it sets the column's name first; the label column sends that
     * name as its label, as the 港澳 check in the label test shows.
     */
    private GeneratorFragmentActivity columnPage(String templateCode, String relateColumnId, String name) {
        ColumnInfoEntity column = AppJobs.column(templateCode, relateColumnId);
        column.setName(name);
        return AppJobs.columnPage(column);
    }

    private static Fragment shown(GeneratorFragmentActivity page) {
        // Returns the fragment placed in the host's fragmentContainer, or null if nothing has been
        // added there.
        return page.getSupportFragmentManager().findFragmentById(com.teltavia.basecomponent.R.id.fragmentContainer);
    }

    private Map<String, String> lastPost(String path) {
        // Slices off requests made before this test, keeps those whose path matches exactly, and
        // returns the last one's params. For example, two posts to a path return the second post's
        // params, and none returns null, which the await predicates use as "not asked yet".
        List<BackendStandIn.Request> all = backend.requests();
        List<BackendStandIn.Request> mine = all.subList(requestsBefore, all.size()).stream()
                .filter(r -> r.path.equals(path)).collect(Collectors.toList());
        return mine.isEmpty() ? null : mine.get(mine.size() - 1).params();
    }

    /** The items a list shows: a provider list counts its loading layout as an item until its answer has come, so its data. */
    private static int listed(RecyclerView list) {
        // A list or adapter that does not exist yet counts as zero, so await predicates can run
        // before the page has built its list.
        if (list == null || list.getAdapter() == null) {
            return 0;
        }
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // For a BaseQuickAdapter the data size is used, so a loading or empty layout is not
        // counted as a row.
        return adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The row view at position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        // Lets pending work run first so the adapter's latest data is bound, then forces an exact
        // 1080x1920 measure and layout so holders exist for the rows that fit.
        AppJobs.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If position is not among the laid-out rows, findViewHolderForAdapterPosition returns
        // null and this line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTimeAxisColumnListsTheDaysOfItsRelatedColumn() {
        // Four news share the day and column 51; the item in column 52 belongs to a different
        // column.
        addNews("1", "51", "晨间新闻", "NO_IMG").addProperty("timeAxis", "2026-12-15");
        addNews("2", "52", "别的栏目", "NO_IMG").addProperty("timeAxis", "2026-12-15");
        for (String n : new String[] {"午间新闻", "晚间新闻", "夜间新闻"}) {
            addNews(n, "51", n, "NO_IMG").addProperty("timeAxis", "2026-12-15");
        }
        GeneratorFragmentActivity page = columnPage("NEWS_TIME_AXIS", "51");
        RecyclerView days = shown(page).requireView().findViewById(R.id.rvList);
        AppJobs.await("the day of the column's news is listed", () -> listed(days) > 0);
        // The time-axis request names the related column under the key "columnId", without the s
        // used elsewhere.
        assertEquals("51", lastPost("TimeAxisNews.html").get("columnId"));

        // The day's videos past the first three open in a drawer (after the day and its three rows), whose close button shuts it.
        days.scrollToPosition(4);
        AppJobs.tap(AppJobs.rowOnScreen(days, 4).findViewById(R.id.btnMore));
        View drawer = shown(page).requireView().findViewById(R.id.vDrawer);
        AppJobs.await("the drawer opens", drawer::isShown);
        // Lets the drawer's opening finish before the close button is tapped.
        AppJobs.idle();
        AppJobs.tap(shown(page).requireView().findViewById(R.id.ivCloseDrawer));
        AppJobs.await("the drawer closes", () -> !drawer.isShown());
    }

    @Test
    public void aTvWithNewsColumnListsTheNewsOfItsRelatedColumn() {
        addNews("7", "71", "电视新闻", "NO_IMG");
        addNews("8", "72", "别的栏目", "NO_IMG");
        GeneratorFragmentActivity page = columnPage("TV_PLF@25", "71");
        RecyclerView list = shown(page).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the column's news are listed", () -> AppJobs.listed(list).contains("电视新闻"));
        // Exactly one item, so the news in column 72 is kept out.
        assertEquals(1, listed(list));
        // This endpoint takes the column under "columnsId", unlike the time-axis one.
        assertEquals("71", lastPost("hlx/list/news2.html").get("columnsId"));
    }

    /** A three-picture news that came without pictures is listed with its title. */
    @Test
    public void aThreePictureNewsWithoutPicturesIsListedWithItsTitle() {
        // MULTI_IMG is set without any picture properties, so the row has to fall back to its
        // title alone.
        addNews("7", "71", "湾区图集", "MULTI_IMG");
        RecyclerView list = shown(columnPage("TV_PLF@25", "71")).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the news is listed", () -> listed(list) == 1);
        AppJobs.rowOnScreen(list, 0);
        AppJobs.assertUncovered(list, "湾区图集");
    }

    /** A medium of the all-media column that is a channel opens that channel's news list in the column host. */
    @Test
    public void aChannelMediumOpensItsNewsListInTheColumnHost() {
        JsonArray media = new JsonArray();
        JsonObject channel = new JsonObject();
        channel.addProperty("name", "港澳日报");
        channel.addProperty("categoryCode", "JJ_DUOMEITI");
        // The medium carries the template and columnsId that the opened page is expected to use.
        channel.addProperty("type", "2");
        channel.addProperty("templetCode", "NEWS_NOMAR");
        channel.addProperty("columnsId", "41");
        media.add(channel);
        backend.setData("media", media);
        // The all-media fragment exposes its list through getMainRc instead of a view id lookup.
        RecyclerView list = ((AllMediaFragment) shown(columnPage("JJ_DUOMEITI", null))).getMainRc();
        AppJobs.await("the media block is listed", () -> listed(list) == 1);

        // The outer list's row 0 holds an inner RecyclerView of media; row() lays out both levels,
        // and that inner list's first row is tapped.
        AppJobs.tap(row(row(list, 0).findViewById(R.id.recyclerView), 0));
        GeneratorFragmentActivity opened = AppStarter.startNext(GeneratorFragmentActivity.class);
        // The opened host is titled with the medium's name.
        assertEquals("港澳日报", opened.getTopbar().getTitleText());
        AppJobs.await("the channel's news are asked for", () -> lastPost("info/infoClassify/news") != null);
        // The channel's news request carries the medium's columnsId, 41.
        assertEquals("41", lastPost("info/infoClassify/news").get("columnsId"));
    }

    /** The list of a plain news column (outside HLCore builds) with the given news. */
    private RecyclerView newsColumn(String columnId) {
        // HLCore is left off on return; each caller has to set it back to true in its own finally
        // block.
        Configs.INSTANCE.setHLCore(false);
        GeneratorFragmentActivity page = columnPage("NEWS_NORMAL", columnId);
        RecyclerView list = page.findViewById(R.id.mainRc);
        AppJobs.await("the column's news are listed", () -> listed(list) > 0);
        return list;
    }

    @Test
    public void anAudioRowOpensTheRadioPlayPage() {
        JsonObject audio = addNews("9", "81", "整点新闻", "AUTO_PLAY_NEXT_AUDIO");
        audio.addProperty("audioUrl", "http://127.0.0.1:1/none.mp3");
        try {
            // The row's clickToJumpView is the tap target that leads to the play page.
            AppJobs.tap(row(newsColumn("81"), 0).findViewById(R.id.clickToJumpView));
            GeneratorFragmentActivity opened = AppStarter.startNext(GeneratorFragmentActivity.class);
            // The column host shows the radio play fragment instead of a news list.
            assertTrue(shown(opened) instanceof RadioForPlayDetailFragment);
        } finally {
            Configs.INSTANCE.setHLCore(true);
        }
    }

    /** A government account of a block of such accounts opens that account's news list in the column host. */
    @Test
    public void aGovernmentAccountOpensItsNewsListInTheColumnHost() {
        // The block g1 lists in column 73; its article lists in column "g1" and carries the media
        // object whose id and name the tapped account must use.
        addNews("g1", "73", "政务号", "GOV_NUMBER").addProperty("second", true);
        JsonObject article = addNews("s1", "g1", "政务号文章", "NO_IMG");
        JsonObject account = new JsonObject();
        account.addProperty("id", "m1");
        account.addProperty("name", "港区政务");
        article.add("media", account);
        RecyclerView list = shown(columnPage("TV_PLF@25", "73")).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        // Only g1 lives in column 73, so the outer list holds exactly one item.
        AppJobs.await("the block is listed", () -> listed(list) == 1);
        // The block's row may be bound anew while its accounts load: its account list is looked up each time.
        AppJobs.await("the block's accounts are listed", () -> list.findViewHolderForAdapterPosition(0) != null
                && listed(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView)) == 1);
        // Looked up afresh after the wait, since the holder seen in the wait may have been
        // replaced by a rebind.
        RecyclerView accounts = AppJobs.rowOnScreen(list, 0).findViewById(R.id.recyclerView);

        AppJobs.tap(AppJobs.rowOnScreen(accounts, 0));
        GeneratorFragmentActivity opened = AppStarter.startNext(GeneratorFragmentActivity.class);
        // The opened host is titled with the account's name.
        assertEquals("港区政务", opened.getTopbar().getTitleText());
        AppJobs.await("the account's news are asked for", () -> lastPost("info/infoClassify/news") != null);
        // The account's id m1, not the article's column, is sent as columnsId.
        assertEquals("m1", lastPost("info/infoClassify/news").get("columnsId"));
    }

    /** A block whose own list can't be had (its second request answers an error status) stays listed, and the app goes on. */
    @Test
    public void aBlockWhoseOwnListFailsStaysListed() {
        addNews("g1", "73", "政务号", "GOV_NUMBER").addProperty("second", true);
        // The handler throws for every request to the block's own list, so that list's request
        // ends in an error.
        backend.handle(BackendStandIn.XHL, "hlx/list/seat.html", (request, b) -> {
            throw new UnsupportedOperationException("the block's list is down");
        });
        assertTheBlockStaysListed();
    }

    /** Opens the column page with its one block and, once the block's own list is answered, asserts the block is still listed and nothing crashed. */
    private void assertTheBlockStaysListed() {
        // A crash on the main thread (here in a coroutine, which hands it to the thread) ends the app.
        Thread main = Thread.currentThread();
        // The current handler is saved so the finally block can put it back even when an assertion
        // fails.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new java.util.ArrayList<>();
        // Exceptions that reach this thread are collected instead of ending the run, so the test
        // can assert that there are none.
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            RecyclerView list = shown(columnPage("TV_PLF@25", "73")).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
            AppJobs.await("the block is listed", () -> listed(list) == 1);
            AppJobs.await("the block's own list is asked for", () -> lastPost("hlx/list/seat.html") != null);
            // Waits until the backend has no open exchange and no thread is inside OkHttp's
            // RealCall$AsyncCall.run, meaning the block's answer has been delivered before
            // anything is checked.
            AppJobs.await("its answer has come", () -> backend.openExchanges() == 0 && Thread.getAllStackTraces().values().stream()
                    .flatMap(java.util.Arrays::stream).noneMatch(frame -> frame.toString().contains("RealCall$AsyncCall.run")));
            // Runs what the answer posted to the main thread, so a crash from it would already be
            // collected.
            AppJobs.idle();
            assertEquals(List.of(), crashes);
            // The block's row is still the one item listed after its own list came back unusable.
            assertEquals(1, listed(list));
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    /** A block whose own list answers no list at all stays listed, and the app goes on. */
    @Test
    public void aBlockWhoseOwnListIsEmptyStaysListed() {
        addNews("g1", "73", "政务号", "GOV_NUMBER").addProperty("second", true);
        // Answers an empty JSON array, so the block's own list holds nothing.
        backend.handle(BackendStandIn.XHL, "hlx/list/seat.html", (request, b) -> new JsonArray());
        assertTheBlockStaysListed();
    }

    /** A headline block whose own list holds no stories stays listed, and the app goes on. */
    @Test
    public void aHeadlineBlockWhoseOwnListHoldsNoStoriesStaysListed() {
        // No news are added to column h1, so the headline block's own list comes back with no
        // stories.
        addNews("h1", "73", "头条", "VARIABLE_HEADERLINE").addProperty("second", true);
        assertTheBlockStaysListed();
    }

    /** A headline block whose pages turn by themselves leaves no timer ticking once the user has left its page. */
    @Test
    public void aHeadlineBlocksTurningEndsOnceItsPageIsLeft() {
        addNews("h1", "73", "头条", "VARIABLE_HEADERLINE").addProperty("second", true);
        // Three headlines in column h1 give the pager more than one page to turn through.
        for (String title : new String[] {"头条一", "头条二", "头条三"}) {
            addNews(title, "h1", title, "NO_IMG");
        }
        GeneratorFragmentActivity page = columnPage("TV_PLF@25", "73");
        RecyclerView list = shown(page).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the block is listed", () -> listed(list) == 1);
        androidx.viewpager2.widget.ViewPager2 pager = AppJobs.rowOnScreen(list, 0).findViewById(R.id.xhlViewPager);
        // Reaching item 1 with no tap shows that the pages turn on a timer.
        AppJobs.await("the headlines turn to their second page", () -> pager.getCurrentItem() == 1);

        // Robolectric's finish only marks the activity as finishing; the activity's controller is
        // read from its shadow by reflection so that pause, stop and destroy actually run.
        page.finish();
        ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.shadow.api.Shadow.extract(page), "controller")).pause().stop().destroy();
        // After the 5 seconds between two turns, nothing is left waiting to run on the main thread.
        AppStarter.runUntil(() -> false, java.time.Duration.ofSeconds(7));
        // A zero duration means nothing is scheduled on the main looper, so no turning task is
        // left behind.
        assertEquals(java.time.Duration.ZERO, shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /** A radio row of the start's 紫荆号 tab that plays, bound again as the list is refreshed, goes on playing and still offers its pause. */
    @Test
    public void aPlayingRadioRowBoundAgainGoesOnPlaying() throws Exception {
        // The feed is saved here and put back in the finally block so the start page's data stays
        // as it was for other tests.
        com.google.gson.JsonElement feedBefore = backend.data("bauhiniaFeed");
        // One RADIO_LISTEN_NEWS row whose newsData holds a single audio item.
        backend.setData("bauhiniaFeed", JsonParser.parseString("[{\"id\":\"r1\",\"listViewCode\":\"RADIO_LISTEN_NEWS@1\",\"newsData\":"
                + "[{\"newsData\":{\"id\":\"a1\",\"title\":\"整点播报\",\"audioUrl\":\"http://127.0.0.1:1/none.mp3\"}}]}]"));
        try {
            FragmentActivity main = AppStarter.startToMainFrame();
            // Switches to the bottom tab whose texts include 紫荆号.
            AppJobs.tap(AppJobs.firstShown(main.findViewById(com.teltavia.basecomponent.R.id.themeHomeBottomParent),
                    v -> v instanceof com.teltavia.basecomponent.view.universal.XHLIconButton && AppStarter.visibleTexts(v).contains("紫荆号")));
            // A one-element array, because the await lambda can only assign through a final
            // reference.
            RecyclerView[] list = new RecyclerView[1];
            // The tab's fragment is taken by the tag "f2" once it has a view, and its news list is
            // saved for the rest of the test.
            AppJobs.await("the 紫荆号 tab lists the radio row", () -> main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> "f2".equals(f.getTag()) && f.getView() != null).findFirst()
                    .map(f -> list[0] = shownList(f.requireView())).isPresent() && listed(list[0]) == 1);
            View row = AppJobs.rowOnScreen(list[0], 0);
            AppJobs.tap(row.findViewById(R.id.radioPlayImg));
            com.teltavia.basecomponent.view.videoview.XHLVideoView player = row.findViewById(R.id.audioView);
            // Robolectric prepares no media, so the inner VideoView's prepared listener is called
            // by hand with a new MediaPlayer to move the player into playing.
            shadowOf((android.widget.VideoView) player.getChildAt(0)).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
            assertEquals("暂停", ((android.widget.TextView) row.findViewById(R.id.radioTv)).getText().toString());

            // Makes the adapter bind row 0 again, as a refresh would.
            list[0].getAdapter().notifyDataSetChanged();
            View again = AppJobs.rowOnScreen(list[0], 0);
            assertEquals("暂停", ((android.widget.TextView) again.findViewById(R.id.radioTv)).getText().toString());
            // The rebind must neither stop the player nor set its label back.
            assertTrue(player.isInPlayingState());
        } finally {
            backend.setData("bauhiniaFeed", feedBefore);
        }
    }

    /** The morning news title, tapped while its block's own list can't be had, leaves the block listed. */
    @Test
    public void aTapOnTheMorningNewsTitleBeforeItsNewsHasComeKeepsTheBlockListed() {
        addNews("m1", "73", "早间新闻", "MORNING_NEWS").addProperty("second", true);
        // The block's own list fails, so its news never arrive before the title is tapped.
        backend.handle(BackendStandIn.XHL, "hlx/list/seat.html", (request, b) -> {
            throw new UnsupportedOperationException("the block's list is down");
        });
        RecyclerView list = shown(columnPage("TV_PLF@25", "73")).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the block is listed", () -> listed(list) == 1);
        // The title is tapped while the block has no news of its own.
        AppJobs.tap(AppJobs.rowOnScreen(list, 0).findViewById(R.id.tvNewsTitle));
        AppJobs.idle();
        assertEquals(1, listed(list));
    }

    /** A column page pulled to refresh, whose two-list block now holds other news, shows those news in the block's row. */
    @Test
    public void aRefreshedTwoListBlockShowsItsNewNewsNotTheOnesBefore() {
        JsonObject[] block = {object("id", "b1", "columnId", "73", "listViewCode", "LIST_RIGHT@1")};
        block[0].add("object", items(object("id", "n1", "title", "旧的新闻", "listViewCode", "NO_IMG")));
        // Each request to the list is answered with the current block, so a refresh gets the new
        // block.
        backend.handle(BackendStandIn.XHL, "hlx/list/news2.html", (request, b) -> {
            JsonObject answer = new JsonObject();
            answer.add("dataList", items(block[0]));
            return answer;
        });
        Fragment shown = shown(columnPage("TV_PLF@25", "73"));
        RecyclerView list = shown.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the block's news are shown", () -> AppStarter.visibleTexts(list).contains("旧的新闻"));

        block[0] = object("id", "b2", "columnId", "73", "listViewCode", "LIST_RIGHT@1");
        block[0].add("object", items(object("id", "n2", "title", "新的新闻", "listViewCode", "NO_IMG")));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) shown.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainSwp)).autoRefresh();
        AppJobs.await("the new block is listed", () -> AppJobs.listed(list).contains("新的新闻"));
        AppJobs.idle();
        List<String> texts = AppStarter.visibleTexts(list);
        // The texts are the failure message; the old news must be gone from the rebound row, not
        // only the new news present.
        assertTrue(texts.toString(), texts.contains("新的新闻") && !texts.contains("旧的新闻"));
    }

    private static JsonArray items(JsonObject... objects) {
        JsonArray array = new JsonArray();
        for (JsonObject o : objects) {
            array.add(o);
        }
        return array;
    }

    /**
     * Takes alternating keys and values, e.g. object("id", "b1", "columnId", "73") gives
     * {"id":"b1","columnId":"73"}; an odd count throws ArrayIndexOutOfBoundsException on the last
     * key.
     */
    private static JsonObject object(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** Waits until the list holds a row showing text, then asserts that row is laid out with a height. */
    private static void assertRowShown(RecyclerView list, String text) {
        AppJobs.await("a row shows " + text, () -> {
            // Scrolls to each position in turn and lays the list out at 1080x1920, so a row
            // anywhere in the list gets a holder.
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                // A holder of zero height fails even if it has the text, so a row that is bound
                // but collapsed does not count.
                if (row != null && row.itemView.getHeight() > 0 && AppStarter.visibleTexts(row.itemView).stream().anyMatch(t -> t.contains(text))) {
                    return true;
                }
            }
            // Returning false lets await try again, so data that has not arrived yet is waited
            // for.
            return false;
        });
    }

    @Test
    public void theListTemplatesOpenTheirColumnsNewsInRowsLaidOut() {
        addNews("1", "61", "置顶列表新闻", "NO_IMG");
        addNews("2", "62", "电台节目", "NO_IMG");
        addNews("3", "63", "电视新闻", "NO_IMG");
        addNews("4", "64", "频道一", "NO_IMG");
        // A second news in column 61 gives that column the two rows checked below.
        addNews("5", "61", "第二条置顶列表新闻", "NO_IMG");
        String[][] columns = {{"NEWS_NORMAL_TOP_PLF", "61", "置顶列表新闻"}, {"FM_PLF", "62", "电台节目"},
                {"TV_PLF@1", "63", "电视新闻"}, {"NEWS_3X3_PLF", "64", "频道一"}};
        // Outside HLCore builds NEWS_NORMAL_TOP_PLF opens the news list with a banner.
        Configs.INSTANCE.setHLCore(false);
        try {
            for (String[] column : columns) {
                // Each template is opened on its own column and must show that column's news in a
                // row that has a height.
                assertRowShown(shown(columnPage(column[0], column[1])).requireView().findViewById(R.id.mainRc), column[2]);
            }
            // A column with two news shows the second below the first in the window.
            RecyclerView two = shown(columnPage("NEWS_NORMAL_TOP_PLF", "61")).requireView().findViewById(R.id.mainRc);
            assertTrue(AppStarter.visibleTexts(AppJobs.rowOnScreen(two, 1)).contains("第二条置顶列表新闻"));
        } finally {
            Configs.INSTANCE.setHLCore(true);
        }
    }

    @Test
    public void aTopListColumnWhoseNewsAreAllCarouselsShowsItsBanner() {
        // The only news of the column is a carousel item, so the list can hold nothing but the
        // banner.
        addNews("1", "65", "轮播置顶新闻", "NO_IMG").addProperty("carousel", true);
        Configs.INSTANCE.setHLCore(false);
        try {
            RecyclerView list = shown(columnPage("NEWS_NORMAL_TOP_PLF", "65")).requireView().findViewById(R.id.mainRc);
            AppJobs.await("the banner is listed", () -> listed(list) == 1);
            // Laying the banner's row out must not throw.
            AppJobs.rowOnScreen(list, 0);
        } finally {
            Configs.INSTANCE.setHLCore(true);
        }
    }

    @Test
    public void aStreetColumnWithoutAParentIdOpensItsList() {
        ColumnInfoEntity column = AppJobs.column("NEWS_STREET_CHILD_COL_PLF", "66");
        // A street child column normally has a parent; here it has none.
        column.setParentId(null);
        Fragment page = shown(AppJobs.columnPage(column));
        assertTrue(page.requireView().findViewById(R.id.mainRc).isShown());
    }

    @Test
    public void aTappedSnapshotOpensItsDetailWithTheSnapshotAndItsComments() {
        // Only s1 has comments; s2 is a second snapshot that must not be opened.
        backend.setData("shootInfos", items(object("id", "s1", "content", "路口积水请绕行"), object("id", "s2", "content", "别的随手拍")));
        backend.setData("newsComments", items(object("sourceId", "s1", "replyId", "r1", "content", "已经排水了", "userName", "读者"),
                object("sourceId", "s1", "replyId", "r2", "content", "排水车到了", "userName", "读者")));
        Fragment take = shown(columnPage("FORUM_PLF", "51"));
        RecyclerView list = take.requireView().findViewById(R.id.mainRc);
        assertRowShown(list, "路口积水请绕行");
        // Laying out row 1 places the rows, and the first attached child is row 0, the s1
        // snapshot.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.tap(list.getChildAt(0).findViewById(R.id.layer_parent));

        ConvenientlyTakeDetailActivity detail = AppStarter.startNext(ConvenientlyTakeDetailActivity.class);
        assertRowShown(detail.findViewById(R.id.rc_top), "路口积水请绕行");
        assertRowShown(detail.findViewById(R.id.rc_comment), "已经排水了");
        // The detail asks for the snapshot by its id under shootInfoId.
        assertEquals("s1", lastPost("shootInfo.html").get("shootInfoId"));
        // The snapshot sits over its comments, and both comments show, each text uncovered.
        AppJobs.rowOnScreen(detail.findViewById(R.id.rc_comment), 1);
        AppJobs.assertUncovered(detail.findViewById(R.id.rc_top), "路口积水请绕行");
        AppJobs.assertUncovered(detail.findViewById(R.id.rc_comment), "已经排水了");
    }

    /** A month without video news is passed over for the month before, whose latest day with videos is shown. */
    @Test
    public void videoNewsAsksForThisMonthThenTheMonthBeforeAndShowsItsLatestDaysVideos() {
        // The first day of the previous month, so there are no videos in the current month.
        LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        // Two videos on that day, both with an empty contentUrl.
        backend.setData("videoNews", items(object("id", "v1", "title", "上月港闻", "onlineTime", day + " 19:00:00", "contentUrl", ""),
                object("id", "v2", "title", "上月天气", "onlineTime", day + " 19:30:00", "contentUrl", "")));
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("VideoNewsActivity").navigate();
        VideoNewsActivity page = AppStarter.startNext(VideoNewsActivity.class);

        assertRowShown(page.findViewById(R.id.rvVideoNews), "上月港闻");
        // Under the player and the date row both of the day's videos show, their titles uncovered.
        AppJobs.rowOnScreen(page.findViewById(R.id.rvVideoNews), 1);
        AppJobs.assertUncovered(page.findViewById(R.id.rvVideoNews), "上月天气");
        List<BackendStandIn.Request> all = backend.requests();
        // substring(0, 7) of an ISO date keeps year and month, so exactly two month requests are
        // expected: the current month first, then the previous one.
        assertEquals(List.of(LocalDate.now().toString().substring(0, 7), day.toString().substring(0, 7)), all.subList(requestsBefore, all.size()).stream()
                .filter(r -> r.path.equals("newsTime/getNewsDataByTime.html")).map(r -> r.params().get("newsTime")).collect(Collectors.toList()));
        // The day request names the full date of the day with videos.
        assertEquals(day.toString(), lastPost("newsTime/getNewsData.html").get("newsTime"));
        // The date toggle hides the calendar with its panel.
        View calendar = page.findViewById(R.id.calendarView);
        // The toggle has to flip the calendar's visibility, whichever state it starts in.
        boolean shown = calendar.isShown();
        AppJobs.tap(page.findViewById(R.id.rlShowCurrentTime));
        assertEquals(!shown, calendar.isShown());
    }

    @Test
    public void aPostedNewsCommentIsKeptAndListedOnTheNewsCommentPage() {
        AppJobs.signIn("tok-c", "13800138000");
        backend.setData("newsComments", items(object("sourceId", "N-7", "replyId", "r0", "content", "早到的评论", "userName", "读者")));
        NewsEntity entity = new NewsEntity();
        entity.setSourceId("N-7");
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("news.NewsCommentListActivity")
                .putSerializable("NewsEntity", entity).navigate();
        NewsCommentListActivity page = AppStarter.startNext(NewsCommentListActivity.class);
        AppJobs.idle();
        // The bottom bar's first child opens the comment dialog.
        AppJobs.tap(((ViewGroup) page.findViewById(R.id.wbv_activity_news_comment_list_bottom_bar)).getChildAt(0));
        AppJobs.idle();
        // The dialog is found by its fragment tag; its text box and release button sit in the
        // dialog's own window.
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BottomCommentDialogFragment");
        View box = dialog.getDialog().getWindow().getDecorView();
        ((EditText) box.findViewById(com.teltavia.basecomponent.R.id.et_fragment_bottom_comment_dialog_content)).setText("港人心声");
        AppJobs.tap(box.findViewById(com.teltavia.basecomponent.R.id.tv_fragment_bottom_comment_dialog_release));

        assertRowShown(page.findViewById(R.id.rv_activity_news_comment_list_content), "港人心声");
        // The save request carries the sourceId of the NewsEntity passed to the page.
        assertEquals("N-7", lastPost("commentSave.html").get("sourceId"));
        // The posted comment and the earlier one both show, the new one uncovered.
        AppJobs.rowOnScreen(page.findViewById(R.id.rv_activity_news_comment_list_content), 1);
        AppJobs.assertUncovered(page.findViewById(R.id.rv_activity_news_comment_list_content), "港人心声");
    }

    @Test
    public void theStartShowsTheImportantNewsOfTheDataSetWithoutAPlayerOverTheRows() throws Exception {
        // The data set's own news (an earlier test of this sandbox may have replaced them).
        backend.setData("news", BackendStandIn.startData("news"));
        FragmentActivity main = AppStarter.startToMainFrame();
        RecyclerView list = shownList(main.getWindow().getDecorView());
        assertNotNull("the news tab shows a list", list);
        assertRowShown(list, "特区政府发布新一年施政报告");
        assertRowShown(list, "湾区青年创业大赛开幕");
        // The start's news list asks for column 11.
        assertEquals("11", lastPost("info/infoClassify/news").get("columnsId"));
        // Back at the top as the window lays the list out, the first row leaves room for the second, and no text covers the first title.
        list.scrollToPosition(0);
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "特区政府发布新一年施政报告");
        // Each attached row is checked, so no audio player may show over any visible row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View player = list.getChildAt(i).findViewById(R.id.audioView);
            assertTrue(player == null || !player.isShown());
        }
    }

    /** The first news list (mainRc) shown under root. */
    private static RecyclerView shownList(View root) {
        // Returns the first shown RecyclerView with id mainRc under root, or what firstShown gives
        // when there is none.
        return (RecyclerView) AppJobs.firstShown(root, view -> view instanceof RecyclerView && view.getId() == R.id.mainRc);
    }

    /** The 名家 and 开州号 columns list their accounts (marked as the user subscribed them) and their accounts' news. */
    @Test
    public void theAccountColumnsListTheirAccountsAndTheAccountsNews() {
        AppJobs.signIn("tok-m", "13800138000");
        // Both kinds get the same setup: two accounts, the signed-in user following the second
        // one, and two news, one for each account.
        for (String kind : new String[] {"mj", "kzmj"}) {
            backend.setData(kind + "Accounts", items(object("id", kind + "1", "nickname", kind + "名家甲"), object("id", kind + "2", "nickname", kind + "名家乙")));
            JsonObject subscribed = new JsonObject();
            // The subscriptions map the signed-in token to the ids it follows, here only the
            // second account.
            subscribed.add("tok-m", JsonParser.parseString("[\"" + kind + "2\"]"));
            backend.setData(kind + "Subscribes", subscribed);
            // The empty column id keeps these news out of every ordinary column; they are tied to
            // their account through mjid.
            addNews(kind + "n", "", kind + "名家文章", "NO_IMG").addProperty("mjid", kind + "1");
            // A row without picture (listViewType 0) and one whose title sits beside its picture (1).
            news.get(news.size() - 1).getAsJsonObject().addProperty("listViewType", "0");
            JsonObject second = addNews(kind + "n2", "", kind + "名家单图文章", "NO_IMG");
            second.addProperty("mjid", kind + "2");
            second.addProperty("listViewType", "1");
        }
        Fragment mj = shown(columnPage("MINGJIA_PLF", ""));
        assertRowShown(mj.requireView().findViewById(R.id.mainRc), "mj名家文章");
        assertRowShown(mj.requireView().findViewById(R.id.recommendRc), "mj名家");
        // The signed-in user's followed account, then the entry to their follows.
        assertSecondShownUncovered(mj.requireView().findViewById(R.id.recommendRc), "mj名家乙", "我的关注");
        assertSecondShownUncovered(mj.requireView().findViewById(R.id.mainRc), "mj名家文章", "mj名家单图文章");

        Fragment kz = shown(columnPage("MINGJIA_KZ_PLF", ""));
        assertRowShown(kz.requireView().findViewById(R.id.mainRc), "kzmj名家文章");
        assertRowShown(kz.requireView().findViewById(R.id.recommendRc), "kzmj名家甲");
        assertSecondShownUncovered(kz.requireView().findViewById(R.id.recommendRc), "kzmj名家甲", "kzmj名家乙");
        assertSecondShownUncovered(kz.requireView().findViewById(R.id.mainRc), "kzmj名家文章", "kzmj名家单图文章");
    }

    /** The list's second row is on screen, and neither its text nor the first row's is covered. */
    private static void assertSecondShownUncovered(RecyclerView list, String first, String second) {
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, first);
        AppJobs.assertUncovered(list, second);
    }

    @Test
    public void anAccountOfTheAccountColumnsOpensOnItsNews() {
        for (String kind : new String[] {"mj", "kzmj"}) {
            // One account per kind, with a description that the detail page shows.
            backend.setData(kind + "Accounts", items(object("id", kind + "1", "nickname", kind + "账号甲", "description", kind + "账号简介")));
            for (String n : new String[] {"一", "二"}) {
                // Two news per account, so the detail list has a second row to check.
                JsonObject item = addNews(kind + n, "", kind + "账号文章" + n, "NO_IMG");
                item.addProperty("mjid", kind + "1");
                item.addProperty("listViewType", "0");
            }
        }
        RecyclerView mjAccounts = shown(columnPage("MINGJIA_PLF", "")).requireView().findViewById(R.id.recommendRc);
        AppJobs.tap(AppJobs.rowOnScreen(mjAccounts, 0));
        Activity mj = AppStarter.startNext(com.teltavia.newscomponent.activity.MJRecommendDetailActivity.class);
        assertSecondShownUncovered(mj.findViewById(R.id.mainRc), "mj账号文章一", "mj账号文章二");
        AppJobs.assertUncovered(mj.findViewById(R.id.mainRc), "mj账号甲");
        // The description's down arrow opens it whole, the up arrow that takes its place closes it again; back leaves.
        android.widget.TextView description = mj.findViewById(R.id.tv_des);
        AppJobs.tap(mj.findViewById(R.id.iv_des_dowm));
        // Opening the description sets its max lines to 10000, and closing sets it back to 2.
        assertEquals(10000, description.getMaxLines());
        AppJobs.tap(mj.findViewById(R.id.iv_des_up));
        assertEquals(2, description.getMaxLines());
        AppJobs.tap(mj.findViewById(R.id.iv_back));
        // The back button finishes the page.
        assertTrue(mj.isFinishing());

        RecyclerView kzAccounts = shown(columnPage("MINGJIA_KZ_PLF", "")).requireView().findViewById(R.id.recommendRc);
        AppJobs.tap(AppJobs.rowOnScreen(kzAccounts, 0));
        Activity kz = AppStarter.startNext(com.teltavia.newscomponent.activity.KaiZhouNumRecommendDetailActivity.class);
        assertSecondShownUncovered(kz.findViewById(R.id.mainRc), "kzmj账号文章一", "kzmj账号文章二");
        AppJobs.assertUncovered(kz.findViewById(R.id.mainRc), "kzmj账号简介");
    }

    @Test
    public void aKaiZhouAccountFollowedOnItsPageIsUnfollowedByTheNextTap() {
        AppJobs.signIn("tok-f", "13800138000");
        backend.setData("kzmjAccounts", items(object("id", "kzmj1", "nickname", "kzmj账号甲")));
        // An empty subscription map, so the account starts out not followed.
        backend.setData("kzmjSubscribes", new JsonObject());
        com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity account = new com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity();
        account.setId("kzmj1");
        // The page gets the account as an extra, marked as not subscribed.
        account.setIsSubscribe("0");
        Activity kz = AppJobs.launch(new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.teltavia.newscomponent.activity.KaiZhouNumRecommendDetailActivity.class).putExtra("recommendData", account));
        android.widget.TextView name = kz.findViewById(R.id.tv_nick_name);
        AppJobs.await("the account's details are shown", () -> "kzmj账号甲".contentEquals(name.getText()));
        android.widget.TextView follow = kz.findViewById(R.id.tv_isSubscribe);
        // The first tap follows and the second unfollows, each checked on the button's text.
        AppJobs.tap(follow);
        AppJobs.await("the account is followed", () -> "已关注".contentEquals(follow.getText()));
        AppJobs.tap(follow);
        AppJobs.await("the account is unfollowed", () -> "关注".contentEquals(follow.getText()));
    }

    @Test
    public void theLabelHotlineAndTvColumnsListWhatTheirRequestsName() {
        addNews("l1", "x", "港澳标签新闻", "NO_IMG").addProperty("label", "港澳");
        addNews("l2", "x", "别的标签", "NO_IMG").addProperty("label", "体育");
        addNews("l3", "x", "港澳第二条", "NO_IMG").addProperty("label", "港澳");
        // The column's name 港澳 is the label the list asks for.
        Fragment labels = shown(columnPage("news/labelnewsfragment", "", "港澳"));
        RecyclerView labelList = labels.requireView().findViewById(R.id.mainRc);
        AppJobs.rowOnScreen(labelList, 1);
        AppJobs.assertUncovered(labelList, "港澳标签新闻");
        assertRowShown(labels.requireView().findViewById(R.id.mainRc), "港澳标签新闻");
        // Only the two news labelled 港澳 match the label sent.
        assertEquals("港澳", lastPost("info/infoClassify/news/getLabelList").get("label"));

        backend.setData("hotlineTypes", items(object("id", "t1", "name", "政务热线"), object("id", "t2", "name", "医疗热线")));
        // Each hotline points to its type by hotlineTypeId.
        backend.setData("hotlines", items(object("name", "市民热线", "phone", "12345", "hotlineTypeId", "t1"),
                object("name", "急救中心", "phone", "120", "hotlineTypeId", "t2")));
        Fragment hotlines = shown(columnPage("HOT_PHONE_NEW_PLF", ""));
        AppJobs.rowOnScreen(hotlines.requireView().findViewById(R.id.rvHotline), 1);
        AppJobs.rowOnScreen(hotlines.requireView().findViewById(R.id.rvCategory), 1);
        AppJobs.assertUncovered(hotlines.requireView(), "急救中心");
        AppJobs.assertUncovered(hotlines.requireView(), "医疗热线");
        assertRowShown(hotlines.requireView().findViewById(R.id.rvHotline), "急救中心");
        assertRowShown(hotlines.requireView().findViewById(R.id.rvCategory), "医疗热线");

        // Two programs are dated today and one yesterday.
        backend.setData("programs", items(object("programName", "今日节目", "programDate", LocalDate.now().toString(), "programStartTime", "19:00"),
                object("programName", "昨日节目", "programDate", LocalDate.now().minusDays(1).toString(), "programStartTime", "19:00"),
                object("programName", "今晚节目", "programDate", LocalDate.now().toString(), "programStartTime", "21:00")));
        RecyclerView programs = shown(columnPage("TV_PLF@2", "")).requireView().findViewById(R.id.recyclerViewTV);
        AppJobs.rowOnScreen(programs, 1);
        AppJobs.assertUncovered(programs, "今日节目");
        assertRowShown(programs, "今日节目");
        // Yesterday's program is left out.
        assertEquals(2, programs.getAdapter().getItemCount());
    }

    @Test
    public void anO2OColumnOffersItsOwnRegionsToFilterTheShopsBy() {
        JsonObject regions = new JsonObject();
        // Regions are kept per column id, with two for column 36 and one for column 37.
        regions.add("36", items(object("wc", "湾仔区"), object("yj", "油尖旺区")));
        regions.add("37", items(object("st", "沙田区")));
        backend.setData("shopRegions", regions);
        Fragment shops = shown(columnPage("O2O_SHOP_PLF", "36"));
        // The region and category requests are awaited before the area filter is tapped.
        AppJobs.await("the regions and categories are asked for", () -> lastPost("shopRegion.html") != null && lastPost("shopCategory.html") != null);
        AppJobs.idle();

        AppJobs.tap(shops.requireView().findViewById(R.id.sortAreaLl));
        // Robolectric's shadow application gives the popup that the tap opened last.
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = choices.getContentView().findViewById(R.id.mainRc);
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "湾仔区");
        assertRowShown(list, "湾仔区");
        // 全部 and the column's two regions.
        assertEquals(3, list.getAdapter().getItemCount());
        // The category request is made for the O2O column's own id.
        assertEquals("36", lastPost("shopCategory.html").get("appColumnsId"));
    }

    @Test
    public void myMaterialsReportsListOnlyTheSignedInUsersReports() {
        AppJobs.signIn("tok-r2", "13800138000");
        // Two of the three reports carry the signed-in token; e2 belongs to another user.
        backend.setData("explosions", items(object("id", "e1", "content", "我的爆料", "token", "tok-r2", "status", "1"),
                object("id", "e2", "content", "别人的爆料", "token", "tok-x", "status", "1"),
                object("id", "e3", "content", "我的第二条爆料", "token", "tok-r2", "status", "1")));
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("news/MyMaterialsReportActivity").navigate();
        Activity page = AppStarter.startNext(MyMaterialsReportActivity.class);
        RecyclerView list = page.findViewById(R.id.rvList);
        assertRowShown(list, "我的爆料");
        // Two items, so the other user's report is kept out.
        assertEquals(2, list.getAdapter().getItemCount());
        // Both of the user's reports show under the top bar, their texts uncovered.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "我的第二条爆料");
    }
}
