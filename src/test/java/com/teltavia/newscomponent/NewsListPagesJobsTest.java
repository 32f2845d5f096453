package com.teltavia.newscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs;
import com.teltavia.basecomponent.entity.component.ConveniencePackEntity;
import com.teltavia.basecomponent.http.XHLHttpKt;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.newscomponent.activity.ConvenientlyTakeWXActivity;
import com.teltavia.newscomponent.activity.MaterialsReportActivity;
import com.teltavia.newscomponent.activity.ReleaseConvenientlyTakeNewModeActivity;
import com.teltavia.newscomponent.activity.ShopChooseActivity;
import com.teltavia.newscomponent.config.NewsComponentConfigs;
import com.teltavia.newscomponent.fragment.ActFragment;
import com.teltavia.newscomponent.fragment.AllMediaFragment;
import com.teltavia.newscomponent.fragment.ConvenientlyTakeFragment;
import com.teltavia.newscomponent.fragment.ConvenientlyTakeWXFragment;
import com.teltavia.newscomponent.fragment.HotlineFragment;
import com.teltavia.newscomponent.fragment.O2OShopFragment;
import com.teltavia.newscomponent.fragment.TourismFragment;
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsGridListFragment;
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment;
import com.teltavia.newscomponent.request.HistorianApi;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.ColumnKindsEndpoints;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The pages that a column's template opens in the column host (HLCore lists, hotlines, snapshots,
 * activities, media, tourism, O2O shops, convenience services) and the materials report, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListPagesJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * Shared by setUp and the helpers. Tests change what it answers through setData before the
     * page asks.
     */
    private BackendStandIn backend;
    private int requestsBefore;

    @Before
    public void setUp() throws Exception {
        backend = AppJobs.backend();
        // Taken last in setUp, so the baseline covers every request made before the test body
        // runs.
        requestsBefore = backend.requests().size();
    }

    /** The page the column host shows for a column of that template, as the program opens it. */
    private GeneratorFragmentActivity columnPage(String templateCode, String relateColumnId) {
        // Builds the column entity the host reads: the template code picks the page and the
        // related id is what the page asks the backend about.
        ColumnInfoEntity column = AppJobs.column(templateCode, relateColumnId);
        // Gives the column a non-empty name before the host opens it.
        column.setRelateColumnName("栏目");
        return AppJobs.columnPage(column);
    }

    private static Fragment shown(GeneratorFragmentActivity page) {
        // The host puts the page's fragment into fragmentContainer. Callers cast the result to the
        // class they expect for the template, so a template mapped to another fragment fails with
        // a ClassCastException.
        return page.getSupportFragmentManager().findFragmentById(com.teltavia.basecomponent.R.id.fragmentContainer);
    }

    /** The snapshot stand-in lists one snapshot, s1, "随手拍1". */
    private void listOneSnapshot() {
        JsonArray snapshots = new JsonArray();
        JsonObject snapshot = new JsonObject();
        snapshot.addProperty("id", "s1");
        snapshot.addProperty("content", "随手拍1");
        snapshots.add(snapshot);
        backend.setData("shootInfos", snapshots);
    }

    /**
     * Returns the parameters of the newest request to path sent since setUp, or null when none was
     * sent. For example, if the requests since setUp are news, hotline, news, then
     * lastPost("info/infoClassify/news") gives the third one's params. Callers that call get on
     * the result must first wait until the request exists.
     */
    private Map<String, String> lastPost(String path) {
        List<BackendStandIn.Request> all = backend.requests();
        // The log is read again on every call, and subList is a view from the baseline to the
        // current end, so requests sent while awaiting are seen.
        List<BackendStandIn.Request> mine = all.subList(requestsBefore, all.size()).stream()
                .filter(r -> r.path.equals(path)).collect(Collectors.toList());
        // An empty match gives null instead of throwing. The praise test's await relies on this
        // when it checks for null.
        return mine.isEmpty() ? null : mine.get(mine.size() - 1).params();
    }

    /**
     * Counts the adapter's data, not laid-out rows, so an item counts before it is drawn. It
     * throws if the adapter is null or is not a BaseQuickAdapter, which is why several awaits
     * check getAdapter() != null first.
     */
    private static int listed(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private void addNews(JsonArray news, String id, String column, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("columnId", column);
        item.addProperty("title", title);
        item.addProperty("listViewCode", "NO_IMG");
        news.add(item);
        // Called after every add, so a test that adds two items has both stored even if it never
        // calls setData itself.
        backend.setData("news", news);
    }

    /** Asserts that a row of the list, once laid out and drawn, shows text. */
    private static void assertShown(RecyclerView list, String text) {
        // The stop condition never holds, so the loop always runs the full 300 ms and gives the
        // list time to lay out and draw its rows.
        AppStarter.runUntil(() -> false, java.time.Duration.ofMillis(300));
        List<String> texts = AppStarter.visibleTexts(list);
        // The message lists every visible text, so a failure shows what was drawn instead.
        assertTrue(text + " in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void anHLCoreColumnListsTheNewsOfItsRelatedColumn() {
        JsonArray news = new JsonArray();
        // Two items belong to column 21 and one to column 22. The await expects exactly 2, so the
        // item from the other column must be left out.
        addNews(news, "1", "21", "港区新闻");
        addNews(news, "2", "21", "湾区新闻");
        addNews(news, "3", "22", "别的栏目");
        GeneratorFragmentActivity page = columnPage("NEWS_NORMAL", "21");
        HLCoreNewsListFragment list = (HLCoreNewsListFragment) shown(page);
        // getMainRc can be null until the fragment's view exists, so the null check comes before
        // listed.
        AppJobs.await("the column's news are listed", () -> list.getMainRc() != null && listed(list.getMainRc()) == 2);

        // The related column id goes out as columnsId and the template code as templateCode.
        Map<String, String> post = lastPost("info/infoClassify/news");
        assertEquals("21", post.get("columnsId"));
        assertEquals("NEWS_NORMAL", post.get("templateCode"));
        assertShown(list.getMainRc(), "港区新闻");
    }

    @Test
    public void aTwoLineColumnShowsItsNewsInAGrid() {
        JsonArray news = new JsonArray();
        addNews(news, "5", "31", "左栏新闻");
        addNews(news, "6", "31", "右栏新闻");
        // The two-line template makes the host show the grid list fragment, not the plain list.
        GeneratorFragmentActivity page = columnPage("NEWS_TWO_LINE_PLF", "31");
        HLCoreNewsGridListFragment grid = (HLCoreNewsGridListFragment) shown(page);
        AppJobs.await("the column's news are listed", () -> grid.getMainRc() != null && listed(grid.getMainRc()) == 2);

        // A grid is shown by the list's layout manager being a GridLayoutManager, not by the
        // fragment's class alone.
        assertTrue(grid.getMainRc().getLayoutManager() instanceof GridLayoutManager);
        assertShown(grid.getMainRc(), "右栏新闻");
    }

    @Test
    public void aTwoLineColumnShowsEveryNewsAsAOnePictureTile() {
        JsonArray news = new JsonArray();
        addNews(news, "7", "32", "图块新闻");
        GeneratorFragmentActivity page = columnPage("NEWS_TWO_LINE_PLF", "32");
        HLCoreNewsGridListFragment grid = (HLCoreNewsGridListFragment) shown(page);
        AppJobs.await("the column's news are listed", () -> grid.getMainRc() != null && listed(grid.getMainRc()) == 1);

        // addNews marks the item NO_IMG, yet the grid's adapter reports ONE_IMG for row 0. The
        // grid chooses its tile type whatever the item's listViewCode says.
        assertEquals(ProviderItemTypeConfigs.NewsComponent.ONE_IMG, grid.getMainRc().getAdapter().getItemViewType(0));
        assertShown(grid.getMainRc(), "图块新闻");
    }

    @Test
    public void aLiveColumnsStatusTabsListTheNewsOfTheirStatus() {
        JsonArray news = new JsonArray();
        addNews(news, "l1", "33", "直播中新闻");
        news.get(0).getAsJsonObject().addProperty("statusLabel", "2");
        addNews(news, "l2", "33", "回放新闻");
        news.get(1).getAsJsonObject().addProperty("statusLabel", "3");
        backend.setData("news", news);
        GeneratorFragmentActivity page = columnPage("NEWS_LIVE_PARAMETER", "33");
        HLCoreNewsListFragment live = (HLCoreNewsListFragment) shown(page);
        AppJobs.await("the column's news are listed", () -> live.getMainRc() != null && listed(live.getMainRc()) == 2);

        // The tv_2 tab is expected to narrow the two items to the one labelled "2".
        AppJobs.tap(page.findViewById(R.id.tv_2));
        AppJobs.await("the living tab lists the living news", () -> listed(live.getMainRc()) == 1);
        assertShown(live.getMainRc(), "直播中新闻");
        AppJobs.tap(page.findViewById(R.id.tv_4));
        // Waits for the request carrying statusLabel "3" before checking rows. Otherwise the
        // earlier one-item list from the other tab could pass the count check.
        AppJobs.await("the replay tab asks for the replays", () -> "3".equals(lastPost("info/infoClassify/news").get("statusLabel")));
        AppJobs.await("the replay tab lists the replays", () -> listed(live.getMainRc()) == 1
                && AppStarter.visibleTexts(live.getMainRc()).stream().anyMatch(t -> t.contains("回放新闻")));
        // The item from the other tab must be gone, not merely joined by the replay.
        assertFalse(AppStarter.visibleTexts(live.getMainRc()).stream().anyMatch(t -> t.contains("直播中新闻")));
    }

    @Test
    public void theHistorianNewsSearchPostsTheKeywordAsTitle() throws InterruptedException {
        HistorianApi api = XHLHttpKt.getXHLNet().create(HistorianApi.class);
        Flow<?> search = api.searchHistorianNews("1", "古镇", "", "1");
        // firstOrNull collects the flow up to its first value, and runBlocking waits for that, so
        // the request has been sent before lastPost reads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> FlowKt.firstOrNull(search, done));

        Map<String, String> post = lastPost("info/search2.html");
        // The keyword, passed as the second argument, is posted as title. The fourth argument,
        // "1", goes out as sortord.
        assertEquals("古镇", post.get("title"));
        assertEquals("1", post.get("sortord"));
    }

    @Test
    public void theHotlineColumnListsTheHotlinesAndTheSearchNarrowsThemByName() {
        JsonArray hotlines = new JsonArray();
        // Two hotlines. Their rows are expected to read name, a full-width colon, then the number.
        for (String[] line : new String[][] {{"市民热线", "12345"}, {"交通热线", "96096"}}) {
            JsonObject hotline = new JsonObject();
            hotline.addProperty("name", line[0]);
            hotline.addProperty("phone", line[1]);
            hotlines.add(hotline);
        }
        backend.setData("hotlines", hotlines);
        GeneratorFragmentActivity page = columnPage("HOT_PHONE_PLF", "41");
        HotlineFragment hotline = (HotlineFragment) shown(page);
        RecyclerView list = page.findViewById(R.id.xHLRecyclerview);
        AppJobs.await("the hotlines are listed", () -> hotline.getHotLineList().size() == 2);
        // The page asks for all hotlines with an empty type id, not with the column id 41.
        assertEquals("", lastPost("hotline.html").get("hotlineTypeId"));
        // Brings row 1 onto the screen so assertUncovered can check that its text is drawn and not
        // hidden.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "交通热线：96096");

        ((EditText) page.findViewById(R.id.etKeyword)).setText("交通");
        // No wait follows setText. The narrowing happens on the text change, using the already
        // loaded list, and matches on the name: "交通" keeps only "交通热线".
        assertEquals(1, listed(list));
        assertShown(list, "交通热线：96096");
        ((EditText) page.findViewById(R.id.etKeyword)).setText("");
        // Clearing the keyword brings the full list of two back.
        assertEquals(2, listed(list));
    }

    @Test
    public void theSnapshotColumnListsEveryonesSnapshotsAndPagesOnFromTheLastOne() {
        JsonArray snapshots = new JsonArray();
        // Twelve snapshots, two more than the first page holds. Only the first one is marked as
        // already praised.
        for (int i = 1; i <= 12; i++) {
            JsonObject snapshot = new JsonObject();
            snapshot.addProperty("id", "s" + i);
            snapshot.addProperty("content", "随手拍" + i);
            snapshot.addProperty("isPraised", i == 1 ? 1 : 0);
            snapshots.add(snapshot);
        }
        backend.setData("shootInfos", snapshots);
        GeneratorFragmentActivity page = columnPage("FORUM_PLF", "51");
        ConvenientlyTakeFragment take = (ConvenientlyTakeFragment) shown(page);
        // The first page stops at 10 of the 12.
        AppJobs.await("the first page is listed", () -> take.getAdapter().getData().size() == 10);
        // The column's list asks with type "1".
        assertEquals("1", lastPost("shootInfo.html").get("type"));
        assertShown(take.getMainRc(), "随手拍1");
        AppJobs.rowOnScreen(take.getMainRc(), 1);
        AppJobs.assertUncovered(take.getMainRc(), "随手拍2");
        // The second snapshot's praise sends its praise; the first, praised already, shows the praised icon, drawn apart.
        View second = AppJobs.rowOnScreen(take.getMainRc(), 1);
        // Taps the praise control of row 1, the second snapshot.
        AppJobs.tap(second.findViewById(R.id.layer_bottom_zan));
        AppJobs.await("the praise is sent", () -> lastPost("doPraise.html") != null);
        // The praise names the tapped snapshot, s2, not the already praised s1.
        assertEquals("s2", lastPost("doPraise.html").get("sourceId"));
        View first = AppJobs.rowOnScreen(take.getMainRc(), 0);
        // The praised and unpraised icons must differ in drawn colour, not just in state.
        assertNotEquals(AppJobs.shapeColour(((ImageView) second.findViewById(R.id.ivshootpriseCount)).getDrawable()),
                AppJobs.shapeColour(((ImageView) first.findViewById(R.id.ivshootpriseCount)).getDrawable()));

        // Asks for the next page as a scroll to the end would.
        take.getMainSwp().autoLoadMore();
        AppJobs.await("the next page is added", () -> take.getAdapter().getData().size() == 12);
        // Paging goes on from the id of the last listed item: the first page ends at s10, and the
        // remaining two make 12.
        assertEquals("s10", lastPost("shootInfo.html").get("lastId"));
    }

    /** A search on the WeChat snapshot page that finds nothing leaves its list empty, not showing the rows listed before. */
    @Test
    public void aSnapshotSearchThatFindsNothingEmptiesTheList() {
        listOneSnapshot();
        // Opens the WeChat snapshot page through the router, and startNext then takes the activity
        // that navigation started.
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("ConvenientlyTakeWXActivity").navigate();
        ConvenientlyTakeWXActivity page = AppStarter.startNext(ConvenientlyTakeWXActivity.class);
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The tabs fragment adds its first page as a child fragment tagged "f0" after it starts,
        // so the test waits before reading it.
        AppJobs.await("the first page is shown", () -> tabs.getChildFragmentManager().findFragmentByTag("f0") != null);
        ConvenientlyTakeWXFragment take = (ConvenientlyTakeWXFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        AppJobs.await("the snapshot is listed", () -> listed(take.getMainRc()) == 1);
        assertShown(take.getMainRc(), "随手拍1");

        // Emptied before typing, so the search's answer has no rows.
        backend.setData("shootInfos", new JsonArray());
        ((EditText) take.getView().findViewById(R.id.et_searchKey)).setText("积水");
        // Typing alone sends the search, posted as content, with no editor action needed.
        AppJobs.await("the search is answered", () -> "积水".equals(lastPost("shootInfo.html").get("content")));
        AppJobs.await("the list is emptied", () -> listed(take.getMainRc()) == 0);
        // Lets the list draw once more after emptying, so a stale row that was still on screen
        // would show up in the check below.
        AppStarter.runUntil(() -> false, java.time.Duration.ofMillis(300));
        assertFalse(AppStarter.visibleTexts(take.getMainRc()).stream().anyMatch(t -> t.contains("随手拍1")));
    }

    /** The snapshot column's release button opens the snapshot form (its new mode), whose clause box ticks on a tap and whose back closes it. */
    @Test
    public void theSnapshotReleaseButtonOpensTheFormWhoseClauseBoxTicksOnATap() {
        // Signs in first, because the release form is opened from a signed-in state here.
        AppJobs.signIn("tok-t", "13800138000");
        listOneSnapshot();
        // A global flag that makes the release button open the new-mode form. The finally block
        // sets it back, so later tests see it off.
        NewsComponentConfigs.INSTANCE.setIS_RELEASE_NEW_MODE(true);
        try {
            GeneratorFragmentActivity page = columnPage("FORUM_PLF", "51");
            ConvenientlyTakeFragment take = (ConvenientlyTakeFragment) shown(page);
            AppJobs.await("the snapshots are listed", () -> take.getAdapter().getData().size() == 1);
            AppJobs.tap(page.findViewById(R.id.ivwrite_shoot));
            ReleaseConvenientlyTakeNewModeActivity form = AppStarter.startNext(ReleaseConvenientlyTakeNewModeActivity.class);

            ImageView clause = form.findViewById(R.id.iv_allow_clause);
            // Colour of the unticked box, kept to compare after the tap.
            int unticked = AppJobs.shapeColour(clause.getDrawable());
            AppJobs.tap(clause);
            // The tap must set the selected state and also change what is drawn.
            assertTrue(clause.isSelected());
            assertNotEquals(unticked, AppJobs.shapeColour(clause.getDrawable()));
            AppJobs.tap(form.findViewById(R.id.iv_back));
            // The back control finishes the form.
            assertTrue(form.isFinishing());
        } finally {
            NewsComponentConfigs.INSTANCE.setIS_RELEASE_NEW_MODE(false);
        }
    }

    @Test
    public void theActivitiesColumnListsTheActivitiesAndTheTimeChoiceAsksForTheFinishedOnes() {
        JsonArray acts = new JsonArray();
        // One current and one overdue activity.
        for (Object[] act : new Object[][] {{"a1", "春节游园", false}, {"a2", "旧展览", true}}) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (String) act[0]);
            item.addProperty("title", (String) act[1]);
            item.addProperty("overdue", (Boolean) act[2]);
            acts.add(item);
        }
        backend.setData("acts", acts);
        GeneratorFragmentActivity page = columnPage("ACTIVITY_PLF", "61");
        RecyclerView list = ((ActFragment) shown(page)).getMainRc();
        AppJobs.await("the activities are listed", () -> list.getAdapter() != null && listed(list) == 2);
        assertShown(list, "春节游园");
        AppJobs.rowOnScreen(list, 1);
        // Checks the first activity's text is drawn and not covered after row 1 has been scrolled
        // on screen.
        AppJobs.assertUncovered(list, "春节游园");

        // The time choice: "全部活动", "已过期", "未过期".
        AppJobs.tap(page.findViewById(R.id.act_selected_left));
        // The time choice opens a PopupWindow. Robolectric's application shadow hands back the
        // latest one shown.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = pop.getContentView().findViewById(R.id.mainRc);
        BaseQuickAdapter<?, ?> choice = (BaseQuickAdapter<?, ?>) choices.getAdapter();
        // Clicks position 1 through the choice adapter's own listener, which is "已过期" in the order
        // listed above.
        choice.getOnItemClickListener().onItemClick(choice, choices, 1);
        AppJobs.await("only the finished activity is listed", () -> listed(list) == 1);
        // Choosing finished activities posts rangeType "0", and only the overdue activity is
        // listed.
        assertEquals("0", lastPost("actList.html").get("rangeType"));
        assertShown(list, "旧展览");
    }

    @Test
    public void theAllMediaColumnShowsTheMediaOfItsCategory() {
        JsonArray media = new JsonArray();
        // Two media are in the column's category, JJ_DUOMEITI, and one is in JJ_DUOMEITI_LIANHE,
        // which must not appear.
        for (String[] one : new String[][] {{"港澳日报", "JJ_DUOMEITI"}, {"湾区电台", "JJ_DUOMEITI"}, {"联合频道", "JJ_DUOMEITI_LIANHE"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("name", one[0]);
            item.addProperty("categoryCode", one[1]);
            media.add(item);
        }
        backend.setData("media", media);
        // The related column's news make a second block under the media.
        ColumnKindsEndpoints.install(backend);
        // A fresh array, so the news data holds only this item from column 95.
        addNews(new JsonArray(), "m1", "95", "媒体栏目新闻");
        GeneratorFragmentActivity page = columnPage("JJ_DUOMEITI", "95");
        RecyclerView list = ((AllMediaFragment) shown(page)).getMainRc();
        // Two entries means one media block and one news block, not one entry for each medium.
        AppJobs.await("the media block and the news block are listed", () -> list.getAdapter() != null && listed(list) == 2);

        assertTrue(AppJobs.listed(list).contains("湾区电台"));
        // The medium from the other category is left out of the blocks.
        assertTrue(!AppJobs.listed(list).contains("联合频道"));
        assertShown(list, "港澳日报");
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "港澳日报");
    }

    @Test
    public void theTourismColumnListsThePlacesAndTheSearchAsksForThoseNamedSo() {
        JsonArray places = new JsonArray();
        for (String[] one : new String[][] {{"t1", "磁器口古镇"}, {"t2", "洪崖洞"}}) {
            JsonObject place = new JsonObject();
            place.addProperty("id", one[0]);
            place.addProperty("name", one[1]);
            places.add(place);
        }
        backend.setData("tourism", places);
        GeneratorFragmentActivity page = columnPage("TOURISM_PLF", "71");
        RecyclerView list = ((TourismFragment) shown(page)).getMainRc();
        AppJobs.await("the places are listed", () -> list.getAdapter() != null && listed(list) == 2);
        assertShown(list, "磁器口古镇");
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "磁器口古镇");

        EditText search = page.findViewById(R.id.searchEditText);
        search.setText("古镇");
        // The search runs on the editor's search action, not on the text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppJobs.await("only the named place is listed", () -> listed(list) == 1);
        assertEquals("古镇", lastPost("tourismInfoList.html").get("tourismName"));
    }

    @Test
    public void anO2OColumnListsItsShopsAndOffersAddingOneWhenItsSettingsAllowIt() {
        JsonArray shops = new JsonArray();
        // Two shops are in column 81 and one in column 82. The page for 81 must list only its two.
        for (String[] one : new String[][] {{"o1", "山城小面", "81"}, {"o2", "别处火锅", "82"}, {"o3", "老街茶馆", "81"}}) {
            JsonObject shop = new JsonObject();
            shop.addProperty("id", one[0]);
            shop.addProperty("title", one[1]);
            shop.addProperty("appColumnsId", one[2]);
            shops.add(shop);
        }
        backend.setData("shops", shops);
        // Shop settings keyed by column id. Column 81 allows adding and points at kind 839.
        JsonObject configs = new JsonObject();
        JsonObject allowAdd = new JsonObject();
        allowAdd.addProperty("allowAdd", "1");
        allowAdd.addProperty("defaultId", "839");
        configs.add("81", allowAdd);
        backend.setData("shopConfigs", configs);
        // Publish kinds keyed by the default id 839. Gson's parseString is lenient, so the single
        // quotes and unquoted names parse.
        backend.setData("shopPublishKinds", com.google.gson.JsonParser.parseString("{'839': [{id: 'k1', name: '美食',"
                + " typeList: [{code: 't1', value: '小吃'}, {code: 't2', value: '火锅'}], regionList: [{code: 'r1', value: '解放碑'}]}]}"));
        GeneratorFragmentActivity page = columnPage("O2O_SHOP_PLF", "81");
        RecyclerView list = ((O2OShopFragment) shown(page)).getMainRc();
        AppJobs.await("the column's shops are listed", () -> list.getAdapter() != null && listed(list) == 2);

        assertShown(list, "山城小面");
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "山城小面");

        // Adding one: the publish page, its kind, type and region rows filled from the settings of the column's kind.
        AppJobs.signIn("tok-o", "13800138000");
        // The add button is expected here because column 81's settings allow adding.
        AppJobs.tap(page.findViewById(R.id.addImg));
        GeneratorFragmentActivity publish = AppStarter.startNext(GeneratorFragmentActivity.class);
        TextView type = publish.findViewById(R.id.tvtype);
        // The type row is filled with the first type of kind 839, "小吃".
        AppJobs.await("the publish settings are shown", () -> type.getText().toString().equals("小吃"));
        // The publish page asks with the column's default id as shopTypeId.
        assertEquals("839", lastPost("shopAdd.html").get("shopTypeId"));
        AppJobs.assertUncovered(publish.findViewById(R.id.rlname), "美食");
        assertEquals("店名", ((EditText) publish.findViewById(R.id.etShopName)).getHint().toString());

        // The type row opens the chooser with the kind's types; the one tapped shows in the row.
        AppJobs.tap(publish.findViewById(R.id.rltype));
        // Takes the intent the type row started and launches the chooser from it.
        Intent choosing = AppJobs.started(ShopChooseActivity.class);
        ShopChooseActivity chooser = AppJobs.launch(choosing);
        RecyclerView types = chooser.findViewById(R.id.mainRc);
        // Row 1 of the chooser is the second type, "火锅".
        AppJobs.tap(AppJobs.rowOnScreen(types, 1));
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass the chooser's result back by itself, so the test hands its
        // code and data to the publish page.
        shadowOf(publish).receiveResult(choosing, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppJobs.await("the chosen type shows in its row", () -> type.getText().toString().equals("火锅"));
        AppJobs.assertUncovered(publish.findViewById(R.id.rltype), "火锅");
    }

    @Test
    public void theConvenienceColumnGroupsTheServicesUnderTheirTypesInTheTypesOrder() {
        JsonArray services = new JsonArray();
        // Three services in two types. "医疗" has the lower typeSortNo, so it comes first even
        // though it is listed second, and both "生活缴费" services fall into one group.
        for (String[] one : new String[][] {{"水费", "生活缴费", "2"}, {"挂号", "医疗", "1"}, {"电费", "生活缴费", "2"}}) {
            JsonObject service = new JsonObject();
            service.addProperty("name", one[0]);
            service.addProperty("typeName", one[1]);
            service.addProperty("typeSortNo", one[2]);
            services.add(service);
        }
        backend.setData("conveniences", services);
        GeneratorFragmentActivity page = columnPage("BIANMING_PLF", "91");
        RecyclerView list = page.findViewById(R.id.rv_fragment_convenience_list);
        // Two entries, one per type, not one per service.
        AppJobs.await("the service types are listed", () -> list.getAdapter() != null && listed(list) == 2);

        List<?> packs = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("医疗", ((ConveniencePackEntity) packs.get(0)).getTypeName());
        assertEquals(2, ((ConveniencePackEntity) packs.get(1)).getDataList().size());
        assertShown(list, "医疗");
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "医疗");
    }

    @Test
    public void aMaterialsReportWithoutPicturesIsSavedWhereTheSettingsAllowItAndClosesThePage() {
        // Report settings read by the page. The await below tells when they are loaded by the
        // input filter they add to the text box.
        backend.setData("explosionConfig", com.google.gson.JsonParser.parseString("{config0: {value: 300}, config1: {value: 1}}"));
        // The signed-in phone number is expected to be saved with the report.
        AppJobs.signIn("tok-r", "13800138000");
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("news/MaterialsReportActivity").navigate();
        MaterialsReportActivity page = AppStarter.startNext(MaterialsReportActivity.class);
        EditText content = page.findViewById(R.id.etContent);
        // The settings' length limit on the text shows they have been read.
        AppJobs.await("the settings are read", () -> content.getFilters().length > 0);
        content.setText("桥下积水");
        AppJobs.assertUncovered(content, "桥下积水");
        AppJobs.tap(page.findViewById(R.id.btnSubmit));

        // Runs for up to 5 seconds, stopping early once the page is finishing.
        AppStarter.runUntil(page::isFinishing, java.time.Duration.ofSeconds(5));
        // On failure the message shows the latest toast, which tells why the page stayed open.
        assertTrue("toast: " + AppStarter.latestToast(), page.isFinishing());
        JsonObject saved = backend.data("explosions").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("桥下积水", saved.get("content").getAsString());
        assertEquals("13800138000", saved.get("phone").getAsString());
    }
}
