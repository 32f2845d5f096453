/*
 * Exercises the Bauhinia screens against the endpoints that ShellOldEndpoints serves over a
 * BackendStandIn: the homepage feed's Bauhinia rows, the accounts list, the user's own Bauhinia
 * screen and the manuscript edit screen. Each test first seeds the backend's named data sets
 * (accounts, recommendations, follows keyed by access token, manuscripts, and the user's status
 * keyed by token). It then starts a screen under Robolectric and checks what the screen shows and
 * what it wrote back into that data. The setup method has to run before any screen starts, because
 * it points the network config and the Retrofit client at the local site and stores the access
 * token the screens send.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.SplashActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaApplyWayActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaEditManuscriptActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMoreActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.MineBauhiniaActivity;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaMyServiceFragment;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaNotApplyFragment;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.MineBauhiniaAuditFragment;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.MineBauhiniaRejectFragment;
import com.obbero.zijingcommentary.ui.web.script.BauhiniaJavaScript;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import backend.ShellEndpoints;
import backend.ShellOldEndpoints;

/**
 * The old Java version's Bauhinia ("紫荆号") screens against the old site's stand-in
 * (ShellOldEndpoints with OldBauhiniaEndpoints): the homepage feed's Bauhinia rows, the accounts
 * list the service row's "more" opens, and the user's own Bauhinia screen the service row's apply
 * entry opens, with its manuscripts and the edit screen that publishes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OldBauhiniaJobsTest.ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class OldBauhiniaJobsTest {
    /**
     * JUnit applies this rule around every test; what it shuts down between tests is defined in
     * ClosesTheAppAfterEachTest.
     */
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /** The old splash's network check pings a public address; here the network is up. */
    @Implements(value = NetworkUtils.class, isInAndroidSdk = false)
    public static class ShadowNetworkUtils {
        @Implementation
        protected static boolean isAvailableByPing(String ip) {
            return true;
        }
    }

    /**
     * Static, so the first test creates the site and every later test in the class reuses it; only
     * the backend's data is reseeded per test.
     */
    private static ShellOldEndpoints sSite;

    private BackendStandIn backend;

    @Before
    public void pointTheOldVersionAtTheStandIn() throws IOException {
        backend = AppJobs.backend();
        if (sSite == null) {
            sSite = ShellOldEndpoints.shared(backend);
        }
        String host = sSite.baseUrl().substring(0, sSite.baseUrl().length() - 1);
        NetConfig.setHlxBaseUrl(host);
        NetConfig.setZiJingBaseUrl(host);
        // The Retrofit client is rebuilt only after both base URLs are set, so the rebuilt client
        // is made with this host.
        RetrofitHelper.getInstance().initRetrofit();
        // With first-init off, the splash takes the ordinary path to the main frame;
        // OldDialogsJobsTest turns it on to reach the permission description instead.
        AppStateHelper.getInstance().setFirstInit(false);
        // Two accounts, a1 and a2; their authenticationInfo values are the secondary texts the
        // accounts screen shows under each name.
        backend.setData("oldBauhiniaAccounts", json("["
                + "{\"id\":\"a1\",\"userId\":\"u1\",\"accountName\":\"紫荆号甲\",\"accountType\":\"PERSONAL\",\"authenticationInfo\":\"评论员\"},"
                + "{\"id\":\"a2\",\"userId\":\"u2\",\"accountName\":\"紫荆号乙\",\"accountType\":\"ORGANIZATION\",\"authenticationInfo\":\"出版社\"}]"));
        // One service entry and one article entry; the article row lists only ZJH_ARTICLE entries,
        // which is why its adapter holds one item.
        backend.setData("oldBauhiniaRecommend", json("["
                + "{\"listType\":\"ZJH_SERVICE_NO\",\"data\":{}},"
                + "{\"listType\":\"ZJH_ARTICLE\",\"data\":{\"id\":\"r1\",\"newsId\":\"n1\",\"title\":\"紫荆号推荐文章\",\"publishTime\":\"1765000000000\","
                + "\"accountRemote\":{\"id\":\"a1\",\"userId\":\"u1\",\"accountName\":\"紫荆号甲\",\"accountType\":\"PERSONAL\"}}}]"));
        // The token "tok-bau" follows a1 only, so a1's rows read as followed and a2's offer
        // following.
        backend.setData("oldBauhiniaFollows", json("{\"tok-bau\":[\"a1\"]}"));
        // m1 and m2 belong to z1, the zjhId that status() gives the user; m3 belongs to z9 and
        // must not be listed. A manuscript created by publishing is appended after these three, at
        // index 3.
        backend.setData("oldBauhiniaManuscripts", json("["
                + "{\"newsId\":\"m1\",\"zjhId\":\"z1\",\"title\":\"已发布的稿件\",\"status\":\"PUBLISH\",\"publishTime\":\"1765000000000\",\"usedTop\":false},"
                + "{\"newsId\":\"m2\",\"zjhId\":\"z1\",\"title\":\"被驳回的稿件\",\"status\":\"REJECTED\",\"publishTime\":\"1765000000000\",\"usedTop\":false},"
                + "{\"newsId\":\"m3\",\"zjhId\":\"z9\",\"title\":\"别人的稿件\",\"status\":\"PUBLISH\",\"publishTime\":\"1765000000000\",\"usedTop\":false}]"));
        // The old version's sign-in: its access token, sent as "bearer tok-bau".
        OauthTokenHelper.getInstance().insertTokenInfo("tok-bau", "refresh", "bearer");
    }

    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    /**
     * Replaces the user table with one entry for "tok-bau". Its zjhListPageType selects which
     * fragment the user's Bauhinia screen shows, and its accountType reaches the information
     * screen's intent extra.
     */
    private void status(String pageType) {
        backend.setData("oldBauhiniaUsers", json("{\"tok-bau\":{\"zjhListPageType\":\"" + pageType + "\",\"zjhId\":\"z1\",\"accountType\":\"PERSONAL\"}}"));
    }

    /**
     * Drives the app for up to ten seconds until all texts are visible, then asserts again so that
     * a failure message lists what was on screen.
     */
    private static void assertShows(View root, String... texts) {
        AppStarter.runUntil(() -> AppStarter.visibleTexts(root).containsAll(List.of(texts)), Duration.ofSeconds(10));
        assertTrue(List.of(texts) + " in " + AppStarter.visibleTexts(root), AppStarter.visibleTexts(root).containsAll(List.of(texts)));
    }

    /**
     * Waits until the container holds a fragment and then reads it afresh, so repeated calls
     * return whichever fragment is current.
     */
    private static Fragment shown(FragmentActivity activity) {
        AppJobs.await("a fragment is shown", () -> activity.getSupportFragmentManager().findFragmentById(R.id.mine_bauhinia_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.mine_bauhinia_container);
    }

    /** The old main frame, started from the old splash, its homepage feed holding the Bauhinia account and artist rows. */
    private MainActivity oldHomepageWithTheBauhiniaRows() {
        // A root "home" column with a NEWS child "hk". The news rows place the ZJH_COLUMN
        // (service) row before the ZJH_ARTISTS row by sortNo.
        backend.setData("oldColumns", json("["
                + "{\"id\":\"home\",\"pid\":\"0\",\"name\":\"首页\",\"extend\":{\"code\":\"HOME\"}},"
                + "{\"id\":\"mag\",\"pid\":\"0\",\"name\":\"专刊\",\"extend\":{\"code\":\"MAGAZINE\"}},"
                + "{\"id\":\"video\",\"pid\":\"0\",\"name\":\"视频\",\"extend\":{\"code\":\"VIDEO\"}},"
                + "{\"id\":\"hk\",\"pid\":\"home\",\"name\":\"香港\",\"extend\":{\"code\":\"NEWS\"}}]"));
        backend.setData("oldColumnNews", json("["
                + "{\"columnId\":\"hk\",\"sortNo\":\"1\",\"listType\":\"ZJH_COLUMN\"},"
                + "{\"columnId\":\"hk\",\"sortNo\":\"2\",\"listType\":\"ZJH_ARTISTS\"}]"));
        // The splash only starts the main frame; AppJobs.started picks up that intent and
        // AppJobs.launch builds the activity from it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppJobs.launch(AppJobs.started(MainActivity.class));
    }

    /** The user's own Bauhinia screen, as the service row's apply entry starts it. */
    private static MineBauhiniaActivity mineBauhinia() {
        // Started with a bare explicit intent and no extras, so everything the screen shows comes
        // from the server's answer for the token.
        return Robolectric.buildActivity(MineBauhiniaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineBauhiniaActivity.class)).setup().get();
    }

    @Test
    public void theHomepageFeedShowsTheServersBauhiniaAccountsAndRecommendedArticlesAndItsMoreOpensTheAccounts() {
        MainActivity main = oldHomepageWithTheBauhiniaRows();
        View feed = main.findViewById(R.id.main_homepage_view_pager);

        // The service row lists every account, the followed one marked; the article row only the
        // feed's articles (not its service entries), its author followed too. The service row's
        // apply/follows bar is hidden on the homepage.
        assertShows(feed, "紫荆号甲", "紫荆号乙", "紫荆号推荐文章");
        assertShows(feed, main.getString(R.string.followed), main.getString(R.string.follow));
        // The apply/follows bar exists in the service row's layout but must stay hidden on the
        // homepage.
        assertEquals(View.GONE, feed.findViewById(R.id.bauhinia_service_widget_bottom_layout).getVisibility());
        // Two recommended entries go in and one comes out, because the ZJH_SERVICE_NO entry is not
        // an article.
        assertEquals(1, ((RecyclerView) feed.findViewById(R.id.bauhinia_article_widget_recycler_view)).getAdapter().getItemCount());

        // The service row's "more" must start the accounts screen; AppJobs.started reads the next
        // started activity of that class.
        AppJobs.tap(feed.findViewById(R.id.bauhinia_service_widget_more));
        AppJobs.started(BauhiniaMoreActivity.class);
    }

    @Test
    public void withACarouselAmongTheRecommendedEntriesFollowingAnAuthorFromTheFeedTurnsTheArticleRowsButton() {
        // Here the recommended list opens with a CAROUSEL entry whose data is an array rather than
        // an object. The article row must still be built from the ZJH_ARTICLE entry that follows
        // it.
        backend.setData("oldBauhiniaRecommend", json("["
                + "{\"listType\":\"CAROUSEL\",\"data\":[{\"title\":\"紫荆号轮播\",\"url\":\"https://example.org/b1\"}]},"
                + "{\"listType\":\"ZJH_ARTICLE\",\"data\":{\"id\":\"r1\",\"newsId\":\"n1\",\"title\":\"紫荆号推荐文章\",\"publishTime\":\"1765000000000\","
                + "\"accountRemote\":{\"id\":\"a1\",\"userId\":\"u1\",\"accountName\":\"紫荆号甲\",\"accountType\":\"PERSONAL\"}}}]"));
        MainActivity main = oldHomepageWithTheBauhiniaRows();
        View feed = main.findViewById(R.id.main_homepage_view_pager);
        assertShows(feed, "紫荆号甲", "紫荆号推荐文章");

        // Unfollowing the author in the service row turns the article row's button too.
        AppJobs.tap(AppJobs.firstShown(feed, v -> v.getId() == R.id.bauhinia_service_widget_item_status));
        AppJobs.await("the article row offers following", () -> main.getString(R.string.bauhinia_unfollow)
                .equals(((TextView) feed.findViewById(R.id.bauhinia_item_article_follow)).getText().toString()));
        // Following from the article row turns it back.
        AppJobs.tap(feed.findViewById(R.id.bauhinia_item_article_follow));
        AppJobs.await("the article row shows followed", () -> main.getString(R.string.followed)
                .equals(((TextView) feed.findViewById(R.id.bauhinia_item_article_follow)).getText().toString()));
        // An unfollow followed by a follow leaves the token's list as it began, holding only a1.
        assertEquals(json("[\"a1\"]"), backend.data("oldBauhiniaFollows").getAsJsonObject().get("tok-bau"));
    }

    @Test
    public void theAccountsScreenListsTheServersAccountsAndFollowsOneForTheSignedInUser() {
        BauhiniaMoreActivity more = Robolectric.buildActivity(BauhiniaMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BauhiniaMoreActivity.class)).setup().get();
        RecyclerView list = more.findViewById(R.id.bauhinia_more_recycler_view);
        assertShows(list, "紫荆号甲", "评论员", "紫荆号乙", "出版社");

        // Row 1 is a2, which the token does not follow, so its button carries the
        // bauhinia_unfollow label that offers following.
        TextView follow = list.getChildAt(1).findViewById(R.id.bauhinia_more_item_follow);
        assertEquals(more.getString(R.string.bauhinia_unfollow), follow.getText().toString());
        AppJobs.tap(follow);

        AppJobs.await("the row turns followed", () -> more.getString(R.string.followed)
                .equals(((TextView) list.getChildAt(1).findViewById(R.id.bauhinia_more_item_follow)).getText().toString()));
        // The follow is appended after the existing a1, giving ["a1","a2"].
        assertEquals(json("[\"a1\",\"a2\"]"), backend.data("oldBauhiniaFollows").getAsJsonObject().get("tok-bau"));
        // Following from this screen sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
    }

    @Test
    public void theUsersOwnBauhiniaScreenShowsWhatTheServerSaysOfTheirApplication() {
        // Each status needs a fresh screen, since the page type is read when the screen starts.
        status("REQUESTED_CHECK_PENDING");
        MineBauhiniaActivity audit = mineBauhinia();
        assertTrue(shown(audit) instanceof MineBauhiniaAuditFragment);
        assertShows(shown(audit).requireView(), audit.getString(R.string.bauhinia_apply_audit));
        AppJobs.tap(audit.findViewById(R.id.mine_bauhinia_audit_my_information));
        // The extra "PERSONAL" is the accountType that status() stored for the token.
        assertEquals("PERSONAL", AppJobs.started(BauhiniaMyInformationActivity.class).getStringExtra("accountType"));

        status("REQUESTED_REJECT");
        MineBauhiniaActivity reject = mineBauhinia();
        assertTrue(shown(reject) instanceof MineBauhiniaRejectFragment);
        assertShows(shown(reject).requireView(), reject.getString(R.string.bauhinia_apply_reject));

        // A signed-in user the server knows nothing of has not applied: the screen offers applying.
        backend.setData("oldBauhiniaUsers", json("{}"));
        MineBauhiniaActivity none = mineBauhinia();
        assertTrue(shown(none) instanceof BauhiniaNotApplyFragment);
        assertShows(shown(none).requireView(), none.getString(R.string.bauhinia_apply_not));
        AppJobs.tap(none.findViewById(R.id.mine_bauhinia_not_apply_to_apply));
        AppJobs.started(BauhiniaApplyWayActivity.class);
    }

    @Test
    public void aSettledUserSeesTheirOwnManuscriptsWithTheirStatesAndPinOnlyForPublishedOnes() {
        status("PASSED_SETTLE");
        MineBauhiniaActivity mine = mineBauhinia();
        assertTrue(shown(mine) instanceof BauhiniaMyServiceFragment);
        RecyclerView list = mine.findViewById(R.id.bauhinia_my_service_recycler_view);

        assertShows(list, "已发布的稿件", mine.getString(R.string.bauhinia_state_publish),
                "被驳回的稿件", mine.getString(R.string.bauhinia_state_reject));
        // Two rows, m1 and m2; m3 is left out because its zjhId is z9, not the user's z1.
        assertEquals(2, list.getAdapter().getItemCount());
        // Exactly one of the two rows shows the pin control and the other hides it.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.my_service_item_top).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.my_service_item_top).getVisibility());
    }

    @Test
    public void publishingANewManuscriptSubmitsTheEditFormForReviewAndListsIt() {
        status("PASSED_SETTLE");
        MineBauhiniaActivity mine = mineBauhinia();
        shown(mine);
        AppJobs.tap(mine.findViewById(R.id.bauhinia_my_service_publish));
        // The publish button starts the edit screen for a result. The test builds that screen
        // itself from the captured intent and later hands its result back.
        ShadowActivity.IntentForResult forResult = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(BauhiniaEditManuscriptActivity.class.getName(), forResult.intent.getComponent().getClassName());
        BauhiniaEditManuscriptActivity edit = Robolectric.buildActivity(BauhiniaEditManuscriptActivity.class, forResult.intent).setup().get();
        // The form's page is loaded once the newest draft's answer has come (with its id, if any).
        ShadowWebView page = shadowOf((WebView) edit.findViewById(R.id.bauhinia_edit_manuscript_web));
        // Both conditions are needed: the draft request alone does not mean the page is loaded
        // yet.
        AppJobs.await("the newest draft is asked for and the form's page loaded", () -> sSite.paths().contains("security-ext/zjhArticle/api/draft")
                && page.getLastLoadedUrl() != null);

        AppJobs.tap(edit.findViewById(R.id.bauhinia_edit_manuscript_publish));
        // Publishing goes through a confirmation dialog; tapping its confirm button is what asks
        // the page for its form.
        AppJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_publicity_confirm));
        // The app asks the edit page for its form; the page answers through its bridge with what was entered.
        assertEquals("javascript:window.useScriptForm()", page.getLastEvaluatedJavascript());
        ((BauhiniaJavaScript) page.getJavascriptInterface("huaLongCore")).nativeHandler("{\"operate\":\"useScriptForm\",\"options\":{\"data\":\"{\\\"title\\\":\\\"新写的稿件\\\"}\"}}");

        AppJobs.await("the edit screen closes once submitted", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Index 3 is the first slot after the three seeded manuscripts.
        JsonObject created = backend.data("oldBauhiniaManuscripts").getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("新写的稿件", created.get("title").getAsString());
        // The new manuscript takes the user's zjhId z1 and starts in PENDING.
        assertEquals("z1", created.get("zjhId").getAsString());
        assertEquals("PENDING", created.get("status").getAsString());

        // Delivering RESULT_OK to the user's screen makes it list the new manuscript, which shows
        // the auditing state.
        shadowOf(mine).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertShows(mine.findViewById(R.id.bauhinia_my_service_recycler_view), "新写的稿件", mine.getString(R.string.bauhinia_state_auditing));
    }

    @Test
    public void theBauhiniaAccountLinkOpensThatAccountsPage() {
        // A separate "bauhiniaServices" data set, served once ShellEndpoints.refresh has rebuilt
        // its endpoints from the backend.
        backend.setData("bauhiniaServices", json("[{\"id\":\"svc-8\",\"accountName\":\"紫荆号丙\"},"
                + "{\"id\":\"svc-9\",\"accountName\":\"紫荆号丁\",\"authenticationInfo\":\"出版社\"}]"));
        ShellEndpoints.refresh(backend);
        // A deep link of type ZJH_HOME carrying the account id; the splash must route it to that
        // account's page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?type=ZJH_HOME&id=svc-9"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();

        BauhiniaIndividualMainActivity page = AppJobs.launch(AppJobs.started(BauhiniaIndividualMainActivity.class));
        assertShows(page.findViewById(android.R.id.content), "紫荆号丁");
        // The id from the link must appear in the detail request's path.
        assertTrue(AppJobs.requested(backend, "platform/web/ignore/serviceDetail/svc-9"));
    }
}
