/*
 * Runs the commentary screens against a fresh backend from AppJobs.backend(), with the commentary
 * endpoints installed and the app's requests pointed at it. A test either adds CommentaryFragment
 * to the main frame or launches a screen directly with its extras. It then taps views, launches
 * the Intent each tap asked to start, waits for texts to show and checks what the requests left in
 * the backend's data. RetrofitClient.baseUrl is static and UserInfoData is shared by the whole
 * app, so both are set at the start of each test. The commentary field is set only by
 * commentaryTab and is read by tabs() and page().
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.http.RetrofitClient;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.model.login.LoginBean;
import com.obbero.zijingcommentary.ui.commentary.activity.ChannelManagementActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.ExpertColumnActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.ExpertMagazineActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.ReportActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.SearchActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.SearchResultActivity;
import com.obbero.zijingcommentary.ui.commentary.fragment.CommentaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import backend.CommentaryEndpoints;

/** The contract-MVP version's commentary screens, started from CommentaryFragment, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentaryJobsTest {
    /**
     * After each test this rule waits for the app's requests and background work to end, then
     * closes every Activity still open, so a screen launched here cannot act during the next test;
     * a failure of the test and a failure of the closing are both reported.
     */
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * Assigned before every test; expert() and the assertions read through data(...) what the
     * app's requests stored in it.
     */
    private BackendStandIn backend;
    /**
     * Only commentaryTab assigns this, so tabs() and page() throw NullPointerException in a test
     * that launches a screen without opening the tab.
     */
    private CommentaryFragment commentary;

    /**
     * Runs before each test, so the channel data a test edits through setData belongs to that
     * test's own backend.
     */
    @Before
    public void gateway() throws Exception {
        backend = AppJobs.backend();
        CommentaryEndpoints.install(backend);
        // The base URL is a static field, so it is set before any screen is created; every request
        // in the test then goes to the backend's BAUHINIA address.
        RetrofitClient.baseUrl = backend.baseUrl(BackendStandIn.BAUHINIA);
    }

    /**
     * commitNow creates the fragment's view before returning, so tabs() can be read at once; the
     * wait then holds until at least one tab has been built from the channel answer, and only
     * after that are tab titles and pages read.
     */
    private CommentaryFragment commentaryTab() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        commentary = CommentaryFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, commentary).commitNow();
        AppJobs.await("the channels are the tabs", () -> tabs().getTabCount() > 0);
        return commentary;
    }

    /**
     * Looks the strip up on each call from the fragment's current view; requireView throws if the
     * fragment has no view yet.
     */
    private SlidingTabLayout tabs() {
        return commentary.requireView().findViewById(R.id.tabLayout);
    }

    /** The shown channel's page. */
    @SuppressWarnings("deprecation")
    private View page() {
        // Other channel fragments can have a view at the same time, so a view alone does not show
        // which channel is on screen; the user-visible hint decides.
        for (Fragment channel : commentary.getChildFragmentManager().getFragments()) {
            if (channel.getUserVisibleHint() && channel.getView() != null) {
                return channel.getView();
            }
        }
        // With no channel shown yet, this falls back to the whole tab's view, so a search of its
        // texts covers every channel page built so far.
        return commentary.requireView();
    }

    /**
     * Stores account id 7 with token t-7 in the shared UserInfoData; the follow test looks the
     * follow up under the key t-7 in commentaryFollows, so the two must agree.
     */
    private static void signIn() {
        UserInfoData.Companion.getInstance().setAccess(new Gson().fromJson(
                "{\"id\":7,\"token\":\"t-7\",\"name\":\"reader\",\"headImg\":\"\"}", LoginBean.class));
    }

    /** The results page of the first hot search, opened from the expert column's search, once it lists the matches. */
    private static SearchResultActivity resultsOfTheFirstHotSearch() {
        // The child at index 2 of the column's title bar is the search entry; the index follows
        // the order of the title bar's children.
        ExpertColumnActivity column = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), ExpertColumnActivity.class));
        AppJobs.tap(((ViewGroup) column.findViewById(R.id.title_bar)).getChildAt(2));
        SearchActivity search = AppJobs.launch(AppJobs.started(SearchActivity.class));
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        AppJobs.await("the hot searches are listed", () -> texts(hot).contains("trade"));
        // The first hot-search row is tapped, and the results assertions in both search tests rely
        // on the articles that search matches.
        AppJobs.tap(hot.getChildAt(0));
        SearchResultActivity results = AppJobs.launch(AppJobs.started(SearchResultActivity.class));
        RecyclerView list = results.findViewById(R.id.swipe_target);
        AppJobs.await("the matching articles are listed", () -> AppJobs.listed(list).contains("Why trade routes move south"));
        return results;
    }

    /**
     * Joins every visible text under root with '|', so one contains check matches a text in any
     * view of the tree.
     */
    private static String texts(View root) {
        return String.join("|", AppStarter.visibleTexts(root));
    }

    @Test
    public void theTabsAreTheUsersChannelsAndTheFirstChannelListsTheMagazineIssues() throws Exception {
        // The channel answer gives four tabs, Magazine first and Hot fourth; the first channel is
        // the one shown on start and lists issues 12 and 13.
        commentaryTab();
        assertEquals(4, tabs().getTabCount());
        assertEquals("Magazine", tabs().getTitleView(0).getText().toString());
        assertEquals("Hot", tabs().getTitleView(3).getText().toString());
        AppJobs.await("the magazine's issues are listed", () -> texts(page()).contains("Issue 12") && texts(page()).contains("Issue 13"));
    }

    @Test
    public void anExpertIsFollowedFromTheExpertChannelsRowOfExperts() throws Exception {
        // Signing in first gives the follow request the token t-7, under which the backend files
        // the follow.
        signIn();
        commentaryTab();
        ((ViewPager) commentary.requireView().findViewById(R.id.vpContent)).setCurrentItem(1);
        AppJobs.await("the experts and their articles are listed",
                () -> texts(page()).contains("Lam Wai") && texts(page()).contains("Why trade routes move south"));

        // The row of experts is the page's rv_content list; the checks below expect its first
        // child to be expert 41, whose button starts as Follow.
        RecyclerView experts = page().findViewById(R.id.rv_content);
        TextView follow = experts.getChildAt(0).findViewById(R.id.tv_attention);
        assertEquals("Follow", follow.getText().toString());
        AppJobs.tap(follow);
        // The button is looked up again inside the wait, as the list may bind the row anew after
        // the answer arrives.
        AppJobs.await("the expert is followed", () -> "Following".equals(
                ((TextView) experts.getChildAt(0).findViewById(R.id.tv_attention)).getText().toString()));
        // The backend keeps follows per token: the array under t-7 must now hold expert 41's id.
        assertTrue(backend.data("commentaryFollows").getAsJsonObject().getAsJsonArray("t-7").contains(expert(41).get("id")));
        // 121 is the focusNum the backend holds for expert 41 once the follow is done; this checks
        // the backend's count, not the screen's.
        assertEquals(121, expert(41).get("focusNum").getAsInt());
    }

    @Test
    public void theExpertColumnListsTheExpertsAndAnExpertsPageShowsTheirArticles() throws Exception {
        // Channel index 1 is the expert channel, whose page shows the experts' row and its tv_more
        // link to the whole column.
        commentaryTab();
        ((ViewPager) commentary.requireView().findViewById(R.id.vpContent)).setCurrentItem(1);
        AppJobs.await("the expert row is shown", () -> texts(page()).contains("Lam Wai"));
        AppJobs.tap(page().findViewById(R.id.tv_more));

        ExpertColumnActivity column = AppJobs.launch(AppJobs.started(ExpertColumnActivity.class));
        RecyclerView list = column.findViewById(R.id.swipe_target);
        AppJobs.await("the experts are listed", () -> texts(list).contains("Chan Mei"));
        // The second row (index 1) is Chan Mei, whose page must list The court and the city and
        // leave out A year of the bridge.
        AppJobs.tap(list.getChildAt(1));

        ExpertMagazineActivity expert = AppJobs.launch(AppJobs.started(ExpertMagazineActivity.class));
        View articles = expert.findViewById(R.id.swipe_target);
        AppJobs.await("the expert's page shows the expert and the articles", () -> texts(articles).contains("The court and the city"));
        assertEquals("Chan Mei", ((TextView) expert.findViewById(R.id.tv_expert_name)).getText().toString());
        assertFalse(texts(articles).contains("A year of the bridge"));
    }

    @Test
    public void anArticleOpenedOnAnExpertsPageShowsItsDetail() throws Exception {
        // Launched directly with celebrityId 41, so no commentary tab is needed to reach that
        // expert's articles.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), ExpertMagazineActivity.class).putExtra("celebrityId", 41);
        ExpertMagazineActivity expert = AppJobs.launch(page);
        RecyclerView articles = expert.findViewById(R.id.swipe_target);
        AppJobs.await("the articles are listed", () -> texts(articles).contains("Why trade routes move south"));
        // The row at index 1 opens Why trade routes move south, whose detail must show the author
        // Lam Wai and the no-comment text.
        AppJobs.tap(articles.getChildAt(1));

        NewsDetailActivity detail = AppJobs.launch(AppJobs.started(NewsDetailActivity.class));
        View shown = detail.findViewById(R.id.swipe_target);
        AppJobs.await("the article is shown", () -> texts(shown).contains("Why trade routes move south"));
        assertTrue(texts(shown).contains("Lam Wai"));
        assertTrue(texts(shown).contains(detail.getString(R.string.no_comment)));
    }

    @Test
    public void aHotSearchListsTheMatchingExpertArticles() throws Exception {
        // The hot search's results must list A year of the bridge and leave out The court and the
        // city.
        SearchResultActivity results = resultsOfTheFirstHotSearch();
        RecyclerView list = results.findViewById(R.id.swipe_target);
        assertTrue(AppJobs.listed(list).contains("A year of the bridge"));
        assertFalse(AppJobs.listed(list).contains("The court and the city"));
    }

    @Test
    public void aNewTextSearchedOnTheResultsListsItsOwnMatches() throws Exception {
        SearchResultActivity results = resultsOfTheFirstHotSearch();
        RecyclerView list = results.findViewById(R.id.swipe_target);

        ((android.widget.EditText) results.findViewById(R.id.et_search)).setText("court");
        // Index 2 of the results' title bar is the search button; the text court must replace the
        // list with its own matches, so the hot search's article leaves it.
        AppJobs.tap(((ViewGroup) results.findViewById(R.id.title_bar)).getChildAt(2));
        AppJobs.await("the new text's matches are listed", () -> AppJobs.listed(list).contains("The court and the city"));
        assertFalse(AppJobs.listed(list).contains("Why trade routes move south"));
    }

    @Test
    public void aChannelTakenOutOnTheChannelScreenLeavesTheTabs() throws Exception {
        signIn();
        commentaryTab();
        // iv_channel opens the channel screen, which is launched from the Intent that tap asked
        // for.
        AppJobs.tap(commentary.requireView().findViewById(R.id.iv_channel));
        ChannelManagementActivity channels = AppJobs.launch(AppJobs.started(ChannelManagementActivity.class));
        RecyclerView mine = channels.findViewById(R.id.rv_channel);
        AppJobs.await("the user's channels are shown", () -> texts(mine).contains("Forum"));

        // The first tap on btn_edit starts editing and sets tv_edit to the success text; in that
        // mode a tap on a row takes its channel out.
        AppJobs.tap(channels.findViewById(R.id.btn_edit));
        assertEquals(channels.getString(R.string.success), ((TextView) channels.findViewById(R.id.tv_edit)).getText().toString());
        // Lets the main looper's pending work run between the edit tap and the row tap.
        AppJobs.idle();
        // The child at index 2 of the user's channels is Forum.
        AppJobs.tap(mine.getChildAt(2));
        AppJobs.await("the channel leaves the user's channels", () -> !texts(mine).contains("Forum"));
        AppJobs.tap(channels.findViewById(R.id.btn_edit));
        // Saving sends the channels that remain, and the backend must then hold exactly [3,4,1] in
        // that order.
        AppJobs.await("the channels are saved", () -> backend.data("commentaryMyChannels").toString().equals("[3,4,1]"));
        // The screen tells the tabs only about a save whose answer it has had.
        AppJobs.idle();
        // Finishing the channel screen hands control back to the tab, which must drop from 4 tabs
        // to 3, with Hot now third (index 2).
        channels.finish();
        AppJobs.await("the tabs follow the saved channels", () -> tabs().getTabCount() == 3);
        assertEquals("Hot", tabs().getTitleView(2).getText().toString());
    }

    @Test
    public void theForumChannelShowsTheForumAndItsTopics() throws Exception {
        // Channel index 2 is the forum channel.
        commentaryTab();
        ((ViewPager) commentary.requireView().findViewById(R.id.vpContent)).setCurrentItem(2);
        AppJobs.await("the forum and its topics are shown", () -> texts(page()).contains("Greater Bay forum")
                && texts(page()).contains("Forum · Transport"));
    }

    @Test
    public void theHotChannelsNewsRowsShowTitleAndCoverAndAnArticlesDetailShowsItsComments() throws Exception {
        // Channel index 3 is the Hot channel.
        commentaryTab();
        ((ViewPager) commentary.requireView().findViewById(R.id.vpContent)).setCurrentItem(3);
        AppJobs.await("the hot news are listed", () -> texts(page()).contains("Harbour bridge traffic doubles"));
        RecyclerView rows = page().findViewById(R.id.swipe_target);
        // The row at index 1 is the news row checked here: its title, its author Desk and a cover
        // that has a drawable.
        View row = rows.getChildAt(1);
        assertEquals("Harbour bridge traffic doubles", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Desk", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((android.widget.ImageView) row.findViewById(R.id.iv_cover)).getDrawable() != null);
        AppJobs.tap(row);

        NewsDetailActivity detail = AppJobs.launch(AppJobs.started(NewsDetailActivity.class));
        AppJobs.await("the article's comments are shown", () -> texts(detail.findViewById(R.id.swipe_target)).contains("The queues at the border are gone"));
        RecyclerView shown = detail.findViewById(R.id.swipe_target);
        // The comment count is shown in the adapter's footer, not in a list row, so it is read
        // from getFooterLayout; it must equal view_all_comment formatted with 1.
        View footer = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) shown.getAdapter()).getFooterLayout();
        assertEquals(detail.getString(R.string.view_all_comment, 1), ((TextView) footer.findViewById(R.id.tv_all_comment)).getText().toString());
    }

    @Test
    public void theVideoChannelsRowsShowTheVideosLength() throws Exception {
        // Channel 5 is added at index 4 of the user's channels, and entry 201 gets a
        // videoTimeLenght of 95 before the tab asks for them, so that channel's row must show 95
        // in tv_duration.
        backend.setData("commentaryMyChannels", JsonParser.parseString("[3,4,5,1,2]"));
        JsonArray entries = backend.data("commentaryEntries").getAsJsonArray();
        for (JsonElement e : entries) {
            if (e.getAsJsonObject().get("id").getAsInt() == 201) {
                e.getAsJsonObject().addProperty("videoTimeLenght", 95);
            }
        }
        // Stores the edited entries before commentaryTab starts the requests that read them.
        backend.setData("commentaryEntries", entries);
        commentaryTab();
        ((ViewPager) commentary.requireView().findViewById(R.id.vpContent)).setCurrentItem(4);
        AppJobs.await("the video channel's videos are listed", () -> texts(page()).contains("Night market walk"));
        // The first shown view with id tv_duration is the length on the first video row.
        TextView length = (TextView) AppJobs.firstShown(page().findViewById(R.id.swipe_target), v -> v.getId() == R.id.tv_duration);
        assertEquals("95", length.getText().toString());
    }

    @Test
    public void anArticleIsReportedFromItsDetailWithTheChosenReasons() throws Exception {
        signIn();
        // news_id 403 and type 0 open The court and the city directly, without going through a
        // list.
        NewsDetailActivity detail = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("news_id", "403").putExtra("type", 0));
        AppJobs.await("the article is shown", () -> texts(detail.findViewById(R.id.swipe_target)).contains("The court and the city"));
        // Index 2 of the detail's title bar opens the share dialog.
        AppJobs.tap(((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(2));
        // The title bar's share dialog keeps its report row hidden (showShareDialog(isEdit = false)): clicked, not tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();

        ReportActivity report = AppJobs.launch(AppJobs.started(ReportActivity.class));
        RecyclerView reasons = report.findViewById(R.id.rv_list);
        AppJobs.await("the report reasons are listed", () -> texts(reasons).contains("Offensive"));
        // Rows 1 and 2 are the reasons Offensive and Advertising; the report sent must hold them
        // joined with '|'.
        AppJobs.tap(reasons.getChildAt(1));
        AppJobs.tap(reasons.getChildAt(2));
        AppJobs.tap(report.findViewById(R.id.btn_report));
        // The report screen finishes after the send, so its finishing marks that the report has
        // reached the backend.
        AppJobs.await("the screen closes once the report is sent", report::isFinishing);

        // commentaryReports is an array of sent reports; this test sends one, so it is element 0.
        com.google.gson.JsonObject sent = backend.data("commentaryReports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("403", sent.get("objectId").getAsString());
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("Offensive|Advertising", sent.get("content").getAsString());
    }

    /**
     * Looks the expert up by id in a linear scan of the backend's commentaryCelebrities; an id
     * that is not there fails the test with an AssertionError instead of returning null.
     */
    private com.google.gson.JsonObject expert(int id) {
        JsonArray all = backend.data("commentaryCelebrities").getAsJsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no expert " + id);
    }
}
