package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.ui.SplashActivity;
import com.obbero.zijingcommentary.ui.web.activity.BrowseWebActivity;
import com.obbero.zijingcommentary.widget.CommentView;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.obbero.zijingcommentary.widget.ZiJingWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.weibo.ssosdk.VisitorLoginListener;
import com.weibo.ssosdk.WeiboSsoSdk;

import java.io.IOException;

import backend.BackendStandIn;
import backend.ShellOldEndpoints;

/**
 * The old Java version's launcher (ui/SplashActivity) opened by a shared link: it hands the link to
 * its web screen, which reads the page's details (title, comments allowed) from the news server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OldSplashOpensSharedPageTest.ShadowWeiboSsoSdk.class, instrumentedPackages = "com.weibo.ssosdk")
public class OldSplashOpensSharedPageTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /** The Weibo SDK's device part (its native library and visitor sign-in) does nothing on the JVM. */
    @Implements(value = WeiboSsoSdk.class, isInAndroidSdk = false)
    public static class ShadowWeiboSsoSdk {
        @Implementation
        protected static void __staticInitializer__() {
        }

        /**
         * Replaces the constructor body, so a WeiboSsoSdk object can be made without running its
         * own setup.
         */
        @Implementation
        protected void __constructor__() {
        }

        /**
         * Empty, so no visitor sign-in starts and the listener is never called back.
         */
        @Implementation
        protected void visitorLogin(VisitorLoginListener listener) {
        }
    }

    @Test
    public void aSharedLinkOpensTheWebScreenWithThePageDetailsFromTheServer() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // ShellOldEndpoints.start serves the backend's data, and try-with-resources closes the
        // site when the test ends.
        try (ShellOldEndpoints site = ShellOldEndpoints.start(backend)) {
            // One page record keyed by its id p-7: its url is the site's HTML page, and
            // allowComment true is what the comment-bar check below relies on.
            JsonObject pages = JsonParser.parseString("{\"p-7\":{\"id\":\"p-7\",\"title\":\"香港新聞\","
                    + "\"url\":\"" + site.baseUrl() + "page/p-7.html\",\"allowComment\":true,\"canShare\":true}}").getAsJsonObject();
            backend.setData("oldWebPages", pages);
            String pageJson = site.baseUrl() + "page/p-7.json";
            // The link carries the JSON details address, not the HTML page; Uri.encode escapes its
            // colon and slashes so it stays one query value.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?url=" + Uri.encode(pageJson)));

            // setup() takes the activity through create, start and resume, so the splash has
            // handled the link and started the next screen before get() returns.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
            Intent started = AppJobs.started(BrowseWebActivity.class);
            assertTrue("the splash hands over and closes", splash.isFinishing());
            // The details address is handed over unchanged under the key intent_key_url.
            assertEquals(pageJson, started.getStringExtra("intent_key_url"));

            // The system creates the manifest's providers (Facebook's SDK start) with the app; Robolectric on first use.
            Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
            BrowseWebActivity web = AppJobs.launch(started);
            TopBarView topBar = web.findViewById(R.id.browse_web_top_bar);
            // Polled, because the title comes from the p-7 record that the web screen fetches over
            // the network.
            AppJobs.await("the page's title is shown", () -> "香港新聞".contentEquals(topBar.getTvTitle().getText()));
            assertEquals(View.VISIBLE, web.<CommentView>findViewById(R.id.browse_web_comment_view).getVisibility());
            // Confirms the title came from a request for the JSON details path, not from the link
            // itself.
            assertTrue(site.paths().contains("page/p-7.json"));
        }
    }

    /** The old version's site on both of its base addresses, with the user signed in by token. */
    private static ShellOldEndpoints oldSiteSignedIn(BackendStandIn backend, String token) throws IOException {
        // Unlike the first test, this takes the shared site and the caller does not close it.
        ShellOldEndpoints site = ShellOldEndpoints.shared(backend);
        // baseUrl() ends in '/' (the tests append "page/..." to it), so this removes that last
        // character.
        String host = site.baseUrl().substring(0, site.baseUrl().length() - 1);
        NetConfig.setHlxBaseUrl(host);
        NetConfig.setZiJingBaseUrl(host);
        // Rebuilt after both base URLs are set, so the Retrofit client is made with the site's
        // host.
        RetrofitHelper.getInstance().initRetrofit();
        // Signs the user in with the given access token, a refresh token "refresh" and token type
        // "bearer".
        OauthTokenHelper.getInstance().insertTokenInfo(token, "refresh", "bearer");
        return site;
    }

    @Test
    public void theWebScreenSendsTheTokenInItsUserAgentToTheAppsOwnPageButNotToAnOutsidePage() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        ShellOldEndpoints site = oldSiteSignedIn(backend, "tok-web");
        // p-7 lives on the site's own host, p-8 on an outside host; the two checks below differ
        // only in that.
        backend.setData("oldWebPages", JsonParser.parseString("{\"p-7\":{\"id\":\"p-7\",\"title\":\"香港新聞\",\"url\":\""
                + site.baseUrl() + "page/p-7.html\"},\"p-8\":{\"id\":\"p-8\",\"title\":\"外站新聞\",\"url\":\"https://www.example.org/p-8.html\"}}").getAsJsonObject());
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");

        assertTrue(userAgentOfSharedPage(site.baseUrl() + "page/p-7.json", site.baseUrl() + "page/p-7.html").contains("tok-web"));
        // Same token, same flow: only the page's host changes, and the token must then be left
        // out.
        assertFalse(userAgentOfSharedPage(site.baseUrl() + "page/p-8.json", "https://www.example.org/p-8.html").contains("tok-web"));
    }

    @Test
    public void aSharedLinkWhoseAddressIsNoWebAddressStartsTheAppAsUsual() throws Exception {
        AppJobs.backend();
        // The url has no scheme, so it is no web address and the link must be ignored.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?url=" + Uri.encode("www.example.org/p-7.html")));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        assertFalse("the splash stays", splash.isFinishing());
        // Drains every start the application shadow recorded; the loop ends when
        // getNextStartedActivity returns null, and none of them may open BrowseWebActivity.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(splash, BrowseWebActivity.class), started.getComponent());
        }
    }

    @Test
    public void aLikeOnASharedPageCountsOneAndTakingItBackHidesTheCount() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        ShellOldEndpoints site = oldSiteSignedIn(backend, "tok-like");
        backend.setData("oldWebPages", JsonParser.parseString("{\"p-9\":{\"id\":\"p-9\",\"title\":\"香港新聞\",\"url\":\""
                + site.baseUrl() + "page/p-9.html\",\"allowComment\":true,\"canShare\":true}}").getAsJsonObject());
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?url=" + Uri.encode(site.baseUrl() + "page/p-9.json")));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        BrowseWebActivity web = AppJobs.launch(AppJobs.started(BrowseWebActivity.class));
        CommentView comments = web.findViewById(R.id.browse_web_comment_view);
        // Waits until the comment bar is on screen, since allowComment true only takes effect once
        // the details arrive.
        AppJobs.await("the comment bar is shown", comments::isShown);
        TextView count = comments.findViewById(R.id.comment_appreciate_count);

        AppJobs.tap(comments.findViewById(R.id.comment_appreciate));
        // First tap: a like, which shows the count and sets it to 1.
        AppJobs.await("the like is counted", () -> count.isShown() && "1".contentEquals(count.getText()));
        AppJobs.tap(comments.findViewById(R.id.comment_appreciate));
        // Second tap on the same control takes the like back, seen as a cancelPraise request for
        // p-9.
        AppJobs.await("the like is taken back", () -> site.paths().contains("comment/statistics/cancelPraise/p-9"));
        AppJobs.await("the count is hidden again", () -> !count.isShown());
    }

    /** Opens the page whose details are at pageJson through a shared link, and gives the user agent its web view loads page with. */
    private static String userAgentOfSharedPage(String pageJson, String page) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zijing://open?url=" + Uri.encode(pageJson)));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        BrowseWebActivity web = AppJobs.launch(AppJobs.started(BrowseWebActivity.class));
        ZiJingWebView view = web.findViewById(R.id.browse_web_view);
        // The shadow's last loaded URL only equals the HTML page after the details JSON has
        // arrived and its url has been loaded.
        AppJobs.await("the page is loaded", () -> page.equals(shadowOf(view).getLastLoadedUrl()));
        // Read after the load, so it is the user agent the page was actually loaded with.
        return view.getSettings().getUserAgentString();
    }
}
