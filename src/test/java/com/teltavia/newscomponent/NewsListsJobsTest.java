/*
 * These tests drive the news list screens under Robolectric against the BackendStandIn returned by
 * AppStarter.backend(). Each test seeds backend data and opens a page through the Router or an
 * AppJobs helper. It then runs the looper until a condition holds and checks adapter contents,
 * item view types, parameters of recorded requests, or whether the share dialog shows. setUp takes
 * the request log's size as a baseline, so the request filters only see this test's traffic.
 * tearDown puts back "news" and every key changed through setData.
 */
package com.teltavia.newscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.newscomponent.activity.KaiZhouNumRecommendDetailActivity;
import com.teltavia.newscomponent.activity.MJRecommendDetailActivity;
import com.teltavia.newscomponent.activity.NewsListActivity;
import com.teltavia.newscomponent.entity.KaiZhouNumAndMJRecommendEntity;
import com.teltavia.newscomponent.fragment.ConvenientlyTakeFragment;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.NewsEndpoints;
import backend.NewsListsMoreEndpoints;
import backend.WebVideoRadioEndpoints;

/** A column's news list, its items by their list codes, paging and the empty state; the news tab's sign float. */
@RunWith(RobolectricTestRunner.class)
public class NewsListsJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * The backend is shared with the app for the whole run, so anything written to it must be
     * undone in tearDown.
     */
    private BackendStandIn backend;
    /**
     * Items built by addNews for this test only; each addNews re-sends the whole array, so the
     * order of calls is the order served.
     */
    private final JsonArray news = new JsonArray();
    /**
     * Size of the request log at setUp; listRequests and praises start from this index.
     */
    private int requestsBefore;
    private JsonElement newsBefore;
    /**
     * First value seen for each key passed to setData, kept so that tearDown restores the value
     * from before the test.
     */
    private final Map<String, JsonElement> dataBefore = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backend = AppStarter.backend();
        NewsEndpoints.install(backend);
        // Taken after the endpoints are installed; requests recorded before this point are ignored
        // by every filter here.
        requestsBefore = backend.requests().size();
        // Kept so the next test starts with the news it expects.
        newsBefore = backend.data("news");
    }

    /** The stand-in serves the whole run: the next test's start lists the data set's news, not these tests' kinds. */
    @After
    public void tearDown() {
        backend.setData("news", newsBefore);
        // Runs after "news" is restored, replaying each saved key with its value from before the
        // test.
        dataBefore.forEach(backend::setData);
    }

    /** Sets the stand-in's data set entry for this test alone. */
    private void setData(String key, String json) {
        // putIfAbsent keeps the first saved value, so calling setData twice for "kzmjAccounts"
        // restores the original rather than the first override.
        dataBefore.putIfAbsent(key, backend.data(key));
        // Malformed JSON throws here, but the original is already saved, so tearDown still
        // restores it.
        backend.setData(key, com.google.gson.JsonParser.parseString(json));
    }

    /**
     * Builds one news item and re-serves the whole list; for example, ("3", "11", "轮播",
     * "CAROUSEL@9", "1") gives an item in column 11 with list code CAROUSEL@9 and fallback order
     * "1".
     */
    private void addNews(String id, String column, String title, String code, String order) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("columnId", column);
        item.addProperty("title", title);
        item.addProperty("listViewCode", code);
        item.addProperty("listViewOrder", order);
        // sortNo reuses the id, so each item gets a distinct sort key.
        item.addProperty("sortNo", id);
        news.add(item);
        // The array is set again after every add, so the backend holds all items added so far.
        backend.setData("news", news);
    }

    /** The column's list page, as the router opens it, once its first page has loaded. */
    private NewsListActivity openColumn(String columnId) {
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("newslistactivity")
                .putString(NewsListActivity.DATA, columnId).putString(NewsListActivity.TITLE, "要闻").navigate();
        // Picks up the activity that the navigate call above started.
        NewsListActivity page = AppStarter.startNext(NewsListActivity.class);
        SmartRefreshLayout refresh = page.findViewById(R.id.mainSwp);
        // Waits up to ten seconds for at least one list request and for the refresh layout to be
        // back at None, which means the first page has settled. If that never happens, the
        // assertion fails here rather than later.
        assertTrue(AppStarter.runUntil(() -> listRequests().size() > 0 && refresh.getState() == RefreshState.None,
                Duration.ofSeconds(10)));
        return page;
    }

    private List<BackendStandIn.Request> listRequests() {
        List<BackendStandIn.Request> all = backend.requests();
        // Only the two list endpoints count. The stream collects at once, so requests logged later
        // don't change the returned list.
        return all.subList(requestsBefore, all.size()).stream().filter(r -> r.path.equals("info/news.html") || r.path.equals("newsV2.html"))
                .collect(Collectors.toList());
    }

    private static RecyclerView list(NewsListActivity page) {
        return page.findViewById(R.id.mainRc);
    }

    /** The news the list holds (its adapter also counts a load-more footer). */
    private static int shown(NewsListActivity page) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData().size();
    }

    @Test
    public void aListPageOpenedWithoutAColumnShowsItsTitle() {
        // No DATA extra is given, only TITLE, so the page opens without a column id.
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("newslistactivity")
                .putString(NewsListActivity.TITLE, "要闻").navigate();
        NewsListActivity page = AppStarter.startNext(NewsListActivity.class);
        assertTrue(AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("要闻"));
    }

    @Test
    public void aColumnListShowsItsNewsEachWithTheItemViewItsListCodeNames() {
        // Three items in column 11 and one in column 12, so the list of column 11 should hold
        // exactly three.
        addNews("1", "11", "特区政府公布施政报告", "NO_IMG", "");
        addNews("2", "11", "维港夜景", "ONE_IMG", "");
        // An unknown code is looked up again under its history order: CAROUSEL@1.
        addNews("3", "11", "轮播", "CAROUSEL@9", "1");
        addNews("4", "12", "另一栏目", "NO_IMG", "");
        NewsListActivity page = openColumn("11");

        // The first list request carries the column id that was passed as DATA.
        assertEquals("11", listRequests().get(0).params().get("columnId"));
        RecyclerView.Adapter<?> adapter = list(page).getAdapter();
        assertEquals(3, shown(page));
        // View types follow the order added: NO_IMG, ONE_IMG, then the carousel that the unknown
        // CAROUSEL@9 resolves to.
        assertEquals(Arrays.asList(ProviderItemTypeConfigs.NewsComponent.NO_IMG, ProviderItemTypeConfigs.NewsComponent.ONE_IMG,
                        ProviderItemTypeConfigs.CqnewsComponent.CAROUSEL),
                Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2)));
        // The condition is never true, so this just runs the looper for 300 ms to let layout
        // settle before texts are read.
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertTrue(AppStarter.visibleTexts(list(page)).contains("特区政府公布施政报告"));
        // Each row is as high as its content: the one-picture row below the first is on screen, its title uncovered.
        com.obbero.zijingcommentary.AppJobs.rowOnScreen(list(page), 1);
        com.obbero.zijingcommentary.AppJobs.assertUncovered(list(page), "维港夜景");
        // The list spans the whole window width.
        assertEquals(page.getWindow().getDecorView().getWidth(), list(page).getWidth());
    }

    /** A video row shows its title and under it the praise, comment, favourite and share bar; its praise sends the praise of its news. */
    @Test
    public void aVideoRowsPraiseSendsThePraiseOfItsNews() {
        WebVideoRadioEndpoints.install(backend);
        addNews("1", "11", "维港烟花", "PLAY_VIDEO@2", "");
        // The item is edited after addNews, so the list is set again below so that the served item
        // carries its sourceId.
        news.get(0).getAsJsonObject().addProperty("sourceId", "S-1");
        backend.setData("news", news);
        NewsListActivity page = openColumn("11");
        // The code PLAY_VIDEO@2 maps to the video row with the title and interaction bar.
        assertEquals(ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_USER_INTERACTION, list(page).getAdapter().getItemViewType(0));

        View row = AppJobs.rowOnScreen(list(page), 0);
        AppJobs.assertUncovered(list(page), "维港烟花");
        // zanLl is the praise button in the row's interaction bar.
        AppJobs.tap(row.findViewById(R.id.zanLl));
        AppJobs.await("the praise is sent", () -> !praises().isEmpty());
        // The praise request carries the news' sourceId, not its id.
        assertEquals("S-1", praises().get(0).params().get("sourceId"));
    }

    /**
     * Praise requests recorded since setUp, in the order they were sent.
     */
    private List<BackendStandIn.Request> praises() {
        List<BackendStandIn.Request> all = backend.requests();
        return all.subList(requestsBefore, all.size()).stream().filter(r -> r.path.equals("doPraise.html")).collect(Collectors.toList());
    }

    @Test
    public void loadingMoreAsksForTheNewsAfterTheLastOneShownAndAppendsThem() {
        // Twelve items with ids 101 to 112, all in column 11.
        for (int i = 1; i <= 12; i++) {
            addNews(String.valueOf(100 + i), "11", "新闻" + i, "NO_IMG", "");
        }
        NewsListActivity page = openColumn("11");
        // Only the first PAGE_SIZE of the twelve are shown before loading more.
        assertEquals(NewsEndpoints.PAGE_SIZE, shown(page));

        SmartRefreshLayout refresh = page.findViewById(R.id.mainSwp);
        // Starts a load-more, as if the user had scrolled to the end.
        refresh.autoLoadMore();
        assertTrue(AppStarter.runUntil(() -> shown(page) == 12, Duration.ofSeconds(10)));
        // The expected "110" is the tenth item of 101 to 112, the last one on a first page of ten,
        // and it goes out as lastId.
        assertEquals("110", listRequests().get(listRequests().size() - 1).params().get("lastId"));
    }

    @Test
    public void aColumnWithoutNewsLeavesTheListEmptyAndStopsRefreshing() {
        // The only news belongs to column 12, so column 11 gets an empty answer.
        addNews("1", "12", "别的栏目", "NO_IMG", "");
        NewsListActivity page = openColumn("11");
        assertEquals(0, shown(page));
        // Even with nothing loaded, the refresh layout ends idle rather than spinning.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) page.findViewById(R.id.mainSwp)).getState());
    }

    /** The column host's generated news list (outside HLCore builds) asks for the news of the column it was given. */
    @Test
    public void aGeneratedNewsListAsksForTheNewsOfItsRelatedColumn() {
        addNews("1", "11", "特区政府公布施政报告", "NO_IMG", "");
        addNews("2", "12", "另一栏目", "NO_IMG", "");
        com.teltavia.dbcomponent.entity.ColumnInfoEntity column = new com.teltavia.dbcomponent.entity.ColumnInfoEntity();
        column.setTemplateCode("NEWS_NORMAL");
        // The column to list comes from the related column id, not from any id of the host column.
        column.setRelateColumnId("11");
        // HLCore is switched off for this test only; the finally block switches it back on for
        // later tests.
        com.teltavia.basecomponent.config.Configs.INSTANCE.setHLCore(false);
        try {
            Router.with(RuntimeEnvironment.getApplication()).host("base").path("fragment_generator_activity")
                    .putSerializable("columnInfo", column).navigate();
            android.app.Activity page = AppStarter.startNext(com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity.class);
            RecyclerView list = page.findViewById(R.id.mainRc);
            // Waits for the adapter to be set and to hold exactly column 11's one item.
            assertTrue(AppStarter.runUntil(() -> list.getAdapter() != null
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, Duration.ofSeconds(10)));
            assertEquals("11", listRequests().get(0).params().get("columnId"));
        } finally {
            com.teltavia.basecomponent.config.Configs.INSTANCE.setHLCore(true);
        }
    }

    /**
     * The news tab shows a signed-in user who hasn't signed today the 签到 float over its news list; a tap
     * on it signs for today and hides it.
     */
    @Test
    public void aUserWhoHasNotSignedTodaySignsFromTheFloatOverTheStartsNewsList() throws Exception {
        AppJobs.backend();
        // Signed in with token "tok-s"; the finally block signs out so later tests start signed
        // out.
        AppJobs.signIn("tok-s", "13800138000");
        try {
            View signFloat = AppJobs.newsTab(AppStarter.startToMainFrame()).findViewById(com.teltavia.basecomponent.R.id.main_sign_layout);
            AppJobs.await("the sign float is shown", signFloat::isShown);

            AppJobs.tap(signFloat.findViewById(com.teltavia.basecomponent.R.id.iv_sign_in));
            // The sign is recorded under the user's token in the backend's "points" data.
            AppJobs.await("the sign is recorded", () -> backend.data("points").getAsJsonObject().has("tok-s"));
            // signedOn must be today's date in ISO form, as LocalDate.toString gives it.
            assertEquals(LocalDate.now().toString(),
                    backend.data("points").getAsJsonObject().getAsJsonObject("tok-s").get("signedOn").getAsString());
            AppJobs.await("the sign float is hidden", () -> !signFloat.isShown());
        } finally {
            AppJobs.signOut();
        }
    }

    /**
     * The panel counts as shown only when the tagged fragment is a DialogFragment whose dialog
     * exists and is showing. Before that, the result is false, so await keeps polling.
     */
    private static boolean sharePanelShows(FragmentManager manager) {
        Fragment panel = manager.findFragmentByTag("ShareServiceImpl.shareDialog");
        return panel instanceof DialogFragment && ((DialogFragment) panel).getDialog() != null
                && ((DialogFragment) panel).getDialog().isShowing();
    }

    /** The share icon at the top of an account's page (开州号 kzmj or 名家 mj) opens the share panel. */
    private void assertAccountPageShares(String kind, Class<? extends FragmentActivity> page) {
        NewsListsMoreEndpoints.install(backend);
        // The key and id are built from kind; for example, "kzmj" gives key "kzmjAccounts" and
        // account "kzmj1".
        setData(kind + "Accounts", "[{\"id\":\"" + kind + "1\",\"nickname\":\"账号甲\"}]");
        KaiZhouNumAndMJRecommendEntity account = new KaiZhouNumAndMJRecommendEntity();
        account.setId(kind + "1");
        // The page gets an entity holding only the account id, passed as "recommendData".
        FragmentActivity detail = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), page).putExtra("recommendData", account));
        AppJobs.tap(detail.findViewById(R.id.v_share));
        AppJobs.await("the share panel shows", () -> sharePanelShows(detail.getSupportFragmentManager()));
    }

    @Test
    public void theShareIconOfAKaiZhouAccountsPageOpensTheSharePanel() {
        assertAccountPageShares("kzmj", KaiZhouNumRecommendDetailActivity.class);
    }

    @Test
    public void theShareIconOfAFamousAccountsPageOpensTheSharePanel() {
        assertAccountPageShares("mj", MJRecommendDetailActivity.class);
    }

    /** The share button under a snapshot in the snapshot column opens the share panel. */
    @Test
    public void theShareButtonUnderASnapshotOpensTheSharePanel() {
        NewsListsMoreEndpoints.install(backend);
        // One snapshot served for the snapshot column.
        setData("shootInfos", "[{\"id\":\"s1\",\"content\":\"路口积水请绕行\"}]");
        GeneratorFragmentActivity page = AppJobs.columnPage("FORUM_PLF", "51");
        // The cast assumes that column FORUM_PLF 51 hosts a ConvenientlyTakeFragment in
        // fragmentContainer; any other fragment throws ClassCastException here.
        ConvenientlyTakeFragment take = (ConvenientlyTakeFragment) page.getSupportFragmentManager()
                .findFragmentById(com.teltavia.basecomponent.R.id.fragmentContainer);
        AppJobs.await("the snapshot is listed", () -> take.getAdapter().getData().size() == 1);
        // Scrolls the first snapshot row onto the screen and taps its bottom share button.
        AppJobs.tap(AppJobs.rowOnScreen(take.getMainRc(), 0).findViewById(R.id.layer_bottom_share));
        AppJobs.await("the share panel shows", () -> sharePanelShows(page.getSupportFragmentManager()));
    }
}
