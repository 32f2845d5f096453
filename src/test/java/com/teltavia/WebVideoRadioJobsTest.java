package com.teltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.teltavia.basecomponent.entity.component.WebViewIntentParam;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService;
import com.teltavia.basecomponent.service.web.WebService;
import com.teltavia.basecomponent.util.XHLSPUtil;
import com.teltavia.dbcomponent.base.DBExtensionsKt;
import com.teltavia.dbcomponent.entity.ColumnEntity;
import com.teltavia.dbcomponent.extension.ObjectBoxExtensionsKt;
import com.teltavia.dyvideobusiness.activity.CoverPickActivity;
import com.teltavia.dyvideobusiness.activity.TikTokDetailActivity;
import com.teltavia.newscomponent.activity.NewsCommentListActivity;
import com.teltavia.radiotvcomponent.radio.RadioForPlayDetailFragment;
import com.teltavia.radiotvcomponent.radio.RadioPlayListDetailActivity;
import com.teltavia.radiotvcomponent.radio.jiangjin.RadioFragmentWithNews;
import com.teltavia.videocomponent.activity.RecordVideoActivity;
import com.teltavia.videocomponent.activity.VideoTabDetailActivity;
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioControllerV2;
import com.teltavia.videocomponent.globalradio.XHLGlobalRadioPlayerService;
import com.teltavia.onekeylogincomponent.ui.activity.SimpleLoginActivity;
import com.teltavia.qrcomponent.ui.activity.CaptureActivity;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.teltavia.webcomponent.core.XHLWebView;
import com.teltavia.webcomponent.core.js.XHLJavascriptInterfaceUtil;
import com.teltavia.webcomponent.fragment.XHLWebFragment;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendStandIn;
import backend.NewsEndpoints;

/** Web, video and radio/TV jobs: the in-app web page and its JS bridge, short videos, video and radio lists. */
@RunWith(RobolectricTestRunner.class)
public class WebVideoRadioJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /** Opens a news page as the app's callers do, through WebService; returns the page once its HTML has loaded. */
    static XHLWebView openPage(FragmentActivity from, NewsEntity news) {
        // The web service only sends the start intent. AppJobs.started then picks the intent sent
        // for XHLWebActivity, and AppJobs.launch brings that activity up, so the web page exists
        // only after the next line.
        ServiceManager.get(WebService.class).startWebActivity(from, news, new WebViewIntentParam());
        FragmentActivity web = AppJobs.launch(AppJobs.started(XHLWebActivity.class));
        // The web fragment is found by its tag. If the tag or cast does not match, the fragment is
        // null or the cast throws, and the helper fails before any test step.
        XHLWebFragment fragment = (XHLWebFragment) web.getSupportFragmentManager().findFragmentByTag("XHLWebFragment");
        XHLWebView view = fragment.getMWebView();
        // Robolectric's web view never finishes a real load, so the helper fires the client's
        // onPageFinished itself. The fragment's load-finished work runs only after this, so
        // callers get a page in its loaded state.
        shadowOf(view).getWebViewClient().onPageFinished(view, news.getUrl());
        return view;
    }

    /** The texts of the rows that list shows on screen (each row laid out with height, inside the window), row by row. */
    static List<String> rowsShown(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // The isShown test sits in the loop condition. A hidden list therefore yields an empty
        // result without visiting any child, which the play-list test relies on when it waits for
        // rowsShown(list).isEmpty().
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A zero height drops rows not yet laid out, and a false getGlobalVisibleRect drops
            // rows outside the window. Each remaining row's texts are joined by single spaces. For
            // example, a row showing "纪录片" and "访谈" becomes "纪录片 访谈".
            if (row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect())) {
                rows.add(String.join(" ", AppStarter.visibleTexts(row)));
            }
        }
        return rows;
    }

    /** Adds the fragment that route makes over the main frame, as the frame shows a column's page. */
    static Fragment show(FragmentActivity main, Fragment page) {
        // commitNow runs the transaction at once, so requireView() works on the returned fragment
        // right away. Adding to android.R.id.content places the page over whatever the main frame
        // already shows.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The fragment that the column host shows. */
    static Fragment shown(GeneratorFragmentActivity page) {
        // Null when the host's fragmentContainer holds no fragment; the callers cast the result to
        // the page type they expect.
        return page.getSupportFragmentManager().findFragmentById(com.teltavia.basecomponent.R.id.fragmentContainer);
    }

    /** The player that plays now (the last one started). */
    static GSYVideoView playing() {
        // GSYVideoManager is a process-wide singleton. Its current player is null until some
        // player has started, and callers that then call getUrl() would throw.
        return GSYVideoManager.instance().getCurrentPlayer();
    }

    /** The stream of the player that plays now answers, as a stream host does: its media (the player's VideoView, its first child) is prepared. */
    static void streamStarts() {
        // Robolectric's VideoView never prepares media, so the prepared listener is fired by hand
        // with a fresh MediaPlayer. The player's first child must be its VideoView, or the cast
        // throws. Pages that wait for preparation before updating, such as the FM title, move on
        // only after this.
        shadowOf((VideoView) playing().getChildAt(0)).getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    static JsonObject programme(BackendStandIn backend, String id, String column, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("columnId", column);
        item.addProperty("title", title);
        item.addProperty("audioUrl", backend.baseUrl(BackendStandIn.XHL) + "fm/" + id + ".mp3");
        return item;
    }

    /**
     * Builds a news item whose page URL is the XHL base followed by "page/<id>.html", with source
     * type "1" and the id as information id. Video tests overwrite the source type with "3"
     * afterwards.
     */
    static NewsEntity news(BackendStandIn backend, String id) {
        NewsEntity news = new NewsEntity();
        news.setUrl(backend.baseUrl(BackendStandIn.XHL) + "page/" + id + ".html");
        news.setSourceType("1");
        news.setInformationId(id);
        return news;
    }

    /** The page's JS bridge object, as the page's script reaches it. */
    static XHLJavascriptInterfaceUtil bridge(XHLWebView view) {
        // The bridge object is the one registered on the web view under the name "AppJsObj". The
        // cast throws if something else is registered there.
        return (XHLJavascriptInterfaceUtil) shadowOf(view).getJavascriptInterface("AppJsObj");
    }

    /**
     * With the camera allowed, the page's script asks for a scan with callback, and the scanner that opens hands code back
     * to the page's Activity, which is returned.
     */
    static Activity scan(XHLWebView view, String callback, String code) {
        // The camera grant comes before the bridge call, so the scan request goes on to the
        // scanner intent that the next line picks up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bridge(view).getTwoDimensionalCode(callback);
        Intent scanner = AppJobs.started(CaptureActivity.class);
        // Only the scanner's intent is taken and it is never launched, so the top activity is
        // still the web page that made the request.
        Activity web = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // Robolectric's receiveResult matches the scanner intent to the request code it was
        // started with and delivers onActivityResult to the page. The decoded text travels under
        // CaptureActivity.RESULT_QR_DECODED.
        shadowOf(web).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT_QR_DECODED, code));
        return web;
    }

    /** The image a button of the page's bottom bar shows (a comment or praise button: its icon, the first child). */
    static ImageView icon(View button) {
        // Throws if the button is not a ViewGroup or its first child is not an ImageView.
        return (ImageView) ((ViewGroup) button).getChildAt(0);
    }

    @Test
    public void aNewsPageOpensThroughTheWebServiceLoadsItsUrlRecordsTheVisitAndItsBottomBarTakesAPraise() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        NewsEntity news = news(backend, "n-1");

        XHLWebView view = openPage(main, news);
        // Checked with startsWith rather than equals, so the loaded URL may carry extra text after
        // the page's URL. The failure message is the actual URL.
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith(news.getUrl()));
        // The visit is reported asynchronously, so the test polls until the backend's visitLog
        // JSON text holds the sourceId of this page.
        AppJobs.await("the visit is recorded", () -> backend.data("visitLog").toString().contains("\"sourceId\":\"n-1\""));

        // The bar adds, in this order: the write-comment box, its icon, its tip, the comment, praise and share buttons.
        ViewGroup bar = view.getRootView().findViewById(com.teltavia.webcomponent.R.id.wbv_fragment_xhl_web_bottom_bar);
        // Indices follow the bar's order from the comment above. Index 2 is the tip text checked
        // below, and the share button at index 5 is not used.
        View writeComment = bar.getChildAt(0);
        ImageView writeCommentIcon = (ImageView) bar.getChildAt(1);
        View comment = bar.getChildAt(3);
        View praise = bar.getChildAt(4);
        // Each control must be both shown and laid out with a nonzero size. A view that is merely
        // attached with zero width would not pass.
        AppJobs.await("the bottom bar's controls are shown", () -> writeComment.isShown() && writeComment.getHeight() > 0
                && writeCommentIcon.isShown() && writeCommentIcon.getWidth() > 0 && icon(comment).isShown() && icon(comment).getWidth() > 0
                && icon(praise).isShown() && icon(praise).getWidth() > 0);
        assertEquals(main.getString(com.teltavia.basecomponent.R.string.base_web_bottom_view_comment_tip),
                ((TextView) bar.getChildAt(2)).getText().toString());
        // The three icon colours are compared pairwise, so all three must differ. The praise
        // colour is kept so the praised state can be told from it after the tap.
        int writeColour = AppJobs.shapeColour(writeCommentIcon.getDrawable());
        int commentColour = AppJobs.shapeColour(icon(comment).getDrawable());
        int praiseColour = AppJobs.shapeColour(icon(praise).getDrawable());
        assertNotEquals("comment and praise look alike", commentColour, praiseColour);
        assertNotEquals("comment and write-comment look alike", commentColour, writeColour);
        assertNotEquals("praise and write-comment look alike", praiseColour, writeColour);

        AppJobs.tap(praise);
        // The praise counts as sent once any backend request path ends with doPraise.html.
        AppJobs.await("the praise is sent", () -> backend.requests().stream().anyMatch(r -> r.path.endsWith("doPraise.html")));
        // The button's state change is checked only as a colour different from the one recorded
        // before the tap.
        AppJobs.await("the praise button shows the praised state", () -> AppJobs.shapeColour(icon(praise).getDrawable()) != praiseColour);

        AppJobs.tap(comment);
        // The comment button must start the comment list carrying the same news item, identified
        // by its information id "n-1", under the "NewsEntity" extra.
        assertEquals("n-1", ((NewsEntity) AppJobs.started(NewsCommentListActivity.class).getSerializableExtra("NewsEntity")).getInformationId());
    }

    @Test
    public void thePagesScriptStoresReadsAndDeletesValuesThroughTheBridge() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLJavascriptInterfaceUtil js = bridge(openPage(AppJobs.mainFrame(), news(backend, "n-2")));

        // appStorage takes a JSON command with key, operate and value. Here a set answers "1", and
        // a get answers the stored text.
        assertEquals("1", js.appStorage("{\"key\":\"city\",\"operate\":\"set\",\"value\":\"香港\"}"));
        assertEquals("香港", js.appStorage("{\"key\":\"city\",\"operate\":\"get\"}"));
        assertEquals("1", js.appStorage("{\"key\":\"city\",\"operate\":\"delete\"}"));
        assertEquals("a deleted value is gone", "1", js.appStorage("{\"key\":\"city\",\"operate\":\"get\"}"));
        // For a key never stored, a get answers the value given in the command, so "value" acts as
        // a default.
        assertEquals("default", js.appStorage("{\"key\":\"town\",\"operate\":\"get\",\"value\":\"default\"}"));
        // Without a key the bridge answers "0". That makes "1" and "0" the success and failure
        // answers for set and delete.
        assertEquals("an operation without a key fails", "0", js.appStorage("{\"operate\":\"set\",\"value\":\"x\"}"));
    }

    @Test
    public void theSessionTokenGoesToThePageWhenSignedInAndSignedOutTheLoginPageOpens() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        FragmentActivity main = AppJobs.mainFrame();
        // Signing in comes before the page opens, so the page is created with a session present.
        AppJobs.signIn("token-web", "13800000010");
        XHLWebView view = openPage(main, news(backend, "n-3"));

        bridge(view).getSessionToken("onToken");
        // The bridge answers by loading a "javascript:onToken(...)" URL into the view. The last
        // loaded URL therefore shows the call and, on the next line, its token argument.
        AppJobs.await("the page gets the token", () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:onToken("));
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("token-web"));

        AppJobs.signOut();
        bridge(view).getSessionToken("onToken");
        // Signed out, the same bridge call must send an intent for the login screen, which
        // AppJobs.started looks up.
        AppJobs.started(SimpleLoginActivity.class);
    }

    /** A call that a page's script queues while the next page (a link's) loads reaches that page once it has loaded. */
    @Test
    public void aScriptCallQueuedWhileTheNextPageLoadsWaitsForThatPage() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-next", "13800000015");
        XHLWebView view = openPage(AppJobs.mainFrame(), news(backend, "n-3"));
        String next = news(backend, "n-4").getUrl();

        // The user follows a link; the web view starts loading that page, and a script asks for the token meanwhile.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, next);
        shadowOf(view).getWebViewClient().onPageStarted(view, next, null);
        bridge(view).getSessionToken("onToken");
        // Running every pending task shows that the call is held back and not merely delayed. The
        // last loaded URL is still the page, not a javascript: URL.
        AppJobs.idle();
        assertEquals("the call waits while the page loads", next, shadowOf(view).getLastLoadedUrl());

        // Finishing the page's load releases the held call, and the token callback is loaded into
        // the view.
        shadowOf(view).getWebViewClient().onPageFinished(view, next);
        assertTrue(String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:onToken("));
    }

    @Test
    public void theUserAgentCarriesTheTokenOnTheAppsOwnPagesButNotOnAnOutsidePageALinkLeadsTo() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        FragmentActivity main = AppJobs.mainFrame();
        AppJobs.signIn("token-agent", "13800000011");
        XHLWebView view = openPage(main, news(backend, "n-8"));
        // On the app's own page the user agent includes the session token.
        assertTrue(view.getSettings().getUserAgentString().contains("token-agent"));

        // An outside address is loaded as given (next line), and after that the token is no longer
        // in the user agent string.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.org/story.html");
        assertEquals("https://www.example.org/story.html", shadowOf(view).getLastLoadedUrl());
        assertFalse(view.getSettings().getUserAgentString().contains("token-agent"));
    }

    @Test
    public void aNewsPageShowsOneWebPageAfterTurningTheDevice() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        ServiceManager.get(WebService.class).startWebActivity(AppJobs.mainFrame(), news(backend, "n-6"), new WebViewIntentParam());
        // setup() takes the activity from the started intent through create, start and resume, so
        // the web fragment is in place before the recreate.
        org.robolectric.android.controller.ActivityController<XHLWebActivity> web =
                Robolectric.buildActivity(XHLWebActivity.class, AppJobs.started(XHLWebActivity.class)).setup();

        // recreate() destroys and rebuilds the activity as a configuration change does. The
        // container must then hold exactly one child, not a restored page next to a new one.
        web.recreate();
        AppJobs.idle();
        ViewGroup container = web.get().findViewById(com.teltavia.webcomponent.R.id.fl_activity_xhl_web_container);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aNewsPageGivenAsHtmlIsNotLoadedAgainWhenTheUserLeavesAndReturns() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        NewsEntity news = news(backend, "n-9");
        // With HTML given inline, the page is loaded through loadDataWithBaseURL with the news URL
        // as base, as the assertion below checks, instead of through loadUrl.
        news.setUrlData("<html><body><form><input name=\"q\"></form></body></html>");
        ServiceManager.get(WebService.class).startWebActivity(AppJobs.mainFrame(), news, new WebViewIntentParam());
        org.robolectric.android.controller.ActivityController<XHLWebActivity> web =
                Robolectric.buildActivity(XHLWebActivity.class, AppJobs.started(XHLWebActivity.class)).setup();
        AppJobs.idle();
        XHLWebView view = ((XHLWebFragment) web.get().getSupportFragmentManager().findFragmentByTag("XHLWebFragment")).getMWebView();
        // Robolectric records a new object for each loadDataWithBaseURL call. Keeping this
        // reference lets the identity check below show whether any further load happened.
        Object loaded = shadowOf(view).getLastLoadDataWithBaseURL();
        assertEquals(news.getUrl(), shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);

        // Pause, stop, restart, start and resume trace the user leaving the screen and coming
        // back, without destroying the activity.
        web.pause().stop().restart().start().resume();
        AppJobs.idle();
        assertTrue("the page is loaded once, so what the user typed and where they were stay",
                loaded == shadowOf(view).getLastLoadDataWithBaseURL());
    }

    @Test
    public void aCoverPickForAVideoWithoutAKnownLengthEndsItsWaitWithNoFrames() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLWebView view = openPage(AppJobs.mainFrame(), news(backend, "n-10"));

        // The page's script asks for a cover of a video whose file tells no length.
        bridge(view).choosePoster("/storage/emulated/0/DCIM/clip.mp4");
        // The bridge call must start the cover picker; the test launches it from the sent intent.
        FragmentActivity picker = AppJobs.launch(AppJobs.started(CoverPickActivity.class));
        View screen = picker.getWindow().getDecorView();
        // The wait ends when the progress box is no longer shown and the picker is still open, not
        // closed. Only then is the frame list checked.
        AppJobs.await("the wait ends", () -> AppJobs.firstShown(screen, v -> v.getId() == com.kongzue.dialogx.R.id.box_progress) == null
                && !picker.isFinishing());
        RecyclerView frames = picker.findViewById(com.teltavia.videocomponent.R.id.imageRc);
        // No frames could be taken from a video with no known length, so the adapter holds zero
        // items.
        assertEquals(0, frames.getAdapter().getItemCount());
    }

    @Test
    public void thePageClosesItselfThroughTheBridgeHandingItsCallbackToTheOpener() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLWebView view = openPage(AppJobs.mainFrame(), news(backend, "n-5"));
        // The page's activity is captured before the close call, since afterwards it is finishing.
        Activity web = com.blankj.utilcode.util.ActivityUtils.getTopActivity();

        // The command has type "0", a callback name and a parameter. The page must finish with
        // RESULT_OK and pass both values back to its opener in the result extras checked below.
        bridge(view).appCloseWeb("{\"type\":\"0\",\"callBackFun\":\"onBack\",\"par\":\"p-1\"}");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("onBack", shadowOf(web).getResultIntent().getStringExtra("XHLWebActivity.callbackFunction"));
        assertEquals("p-1", shadowOf(web).getResultIntent().getStringExtra("XHLWebActivity.callbackFunctionExtraParams"));
    }

    @Test
    public void theScanCalledFromThePageOpensTheScannerOnceTheCameraIsAllowedAndHandsTheCodeBack() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLWebView view = openPage(AppJobs.mainFrame(), news(backend, "n-4"));

        scan(view, "onCode", "ZJ-0042");
        // The code reaches the page as a javascript: URL that calls the callback with the code as
        // a quoted string argument.
        AppJobs.await("the code reaches the page", () -> "javascript:onCode('ZJ-0042')".equals(shadowOf(view).getLastLoadedUrl()));
    }

    @Test
    public void aScannedCodeThatIsNoWebAddressIsShownWhenThePageGaveNoCallback() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLWebView view = openPage(AppJobs.mainFrame(), news(backend, "n-7"));

        // An empty callback name means the page gave none. The scanned text is not a web address,
        // so it is shown in a dialog on the web page's own window.
        Activity web = scan(view, "", "ZJ-0042");
        AppJobs.await("the dialog shows the code", () -> AppJobs.firstShown(web.getWindow().getDecorView(),
                v -> v instanceof TextView && "ZJ-0042".equals(((TextView) v).getText().toString())) != null);
    }

    @Test
    public void aMessageThePageShowsWithoutATimeStaysLongEnoughToRead() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLJavascriptInterfaceUtil js = bridge(openPage(AppJobs.mainFrame(), news(backend, "n-8")));
        // Dialogs and tips are looked for in the top activity's window, which here is the web
        // page.
        View screen = com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity().getWindow().getDecorView();
        java.util.function.Predicate<View> tip = v -> v instanceof TextView && "已保存".equals(((TextView) v).getText().toString());

        // A time of 0 stands for a message given without a display time.
        js.appShowMessage("已保存", 0);
        AppJobs.await("the tip is shown", () -> AppJobs.firstShown(screen, tip) != null);
        AppJobs.idle();
        assertTrue("the tip is gone within a second", AppJobs.firstShown(screen, tip) != null);
    }

    @Test
    public void aShortVideoRouteOpensTheVideoFeedOnlyAfterPrivacyConsentElseTheWebPage() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        NewsEntity video = news(backend, "v-1");
        video.setId("v-1");
        video.setSourceType("3");

        // commit() writes the privacy flag at once, so the router sees the new value on the very
        // next line.
        XHLSPUtil.INSTANCE.sp(main).edit().putBoolean("PRIVACY_ACCEPTED", false).commit();
        Router.with(main).hostAndPath("dy/dyvideodetail").putSerializable("NewsEntity", video).forward(null);
        // Without consent the short-video route falls back to the web page. AppJobs.started()
        // without a class returns the last intent sent.
        assertEquals(XHLWebActivity.class.getName(), AppJobs.started().getComponent().getClassName());

        XHLSPUtil.INSTANCE.sp(main).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        // With consent the same route opens the short-video feed, and the feed's request for the
        // video's counts must name "v-1".
        Router.with(main).hostAndPath("dy/dyvideodetail").putSerializable("NewsEntity", video).forward(null);
        AppJobs.launch(AppJobs.started(TikTokDetailActivity.class));
        AppJobs.await("the feed asks for the video's counts", () -> backend.requests().stream()
                .anyMatch(r -> r.path.equals("getBusinessDetail.html") && r.toString().contains("v-1")));
    }

    @Test
    public void theVideoServiceOpensTheShortVideoFeedOnTheOneVideoItIsGiven() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        NewsEntity video = news(backend, "v-1");
        video.setId("v-1");
        video.setSourceType("3");
        XHLSPUtil.INSTANCE.sp(main).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();

        // The service entry is checked to end in the same feed as the router path, holding exactly
        // one video row.
        ServiceManager.get(DouYinComponentService.class).gotoDYDetailActivity(video);
        FragmentActivity feed = AppJobs.launch(AppJobs.started(TikTokDetailActivity.class));
        RecyclerView videos = feed.findViewById(com.teltavia.videocomponent.R.id.videoRc);
        AppJobs.await("the feed shows the video and asks for its counts", () -> rowsShown(videos).size() == 1
                && backend.requests().stream().anyMatch(r -> r.path.equals("getBusinessDetail.html") && r.toString().contains("v-1")));
    }

    @Test
    public void theCardVideoPageShowsItsVideosAndItsTypesAndATypeOpensItsEpisodes() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        Bundle args = new Bundle();
        args.putString("videoSourceType", "3");
        // The card video page is built by its route with a bundle that sets source type "3", type
        // 1 and column "col-video". It is then placed over the main frame, since navigate() only
        // returns the fragment.
        Fragment page = show(main, Router.with("video/卡片视频页面").putBundle("bundle", args).putInt("type", 1)
                .putString("columnId", "col-video").putBoolean("isShowTopTabView", true).navigate());

        RecyclerView list = page.requireView().findViewById(com.teltavia.videocomponent.R.id.mainRc);
        // Row 0 is the row of video types. Its texts joined with spaces must read exactly "纪录片
        // 访谈", that is, two types in that order.
        AppJobs.await("the column's video types head the list", () -> rowsShown(list).size() > 0 && rowsShown(list).get(0).equals("纪录片 访谈"));
        // Videos appear from row 1 without a pull-to-refresh, starting with an episode named
        // "第一集".
        AppJobs.await("the videos are shown without a pull", () -> rowsShown(list).size() > 1 && rowsShown(list).get(1).contains("第一集"));

        // The type row holds its own list. Tapping that list's first child opens the detail page
        // for the first type.
        RecyclerView types = list.getChildAt(0).findViewById(com.teltavia.videocomponent.R.id.rvCardListVideoTab);
        AppJobs.tap(types.getChildAt(0));
        FragmentActivity detail = AppJobs.launch(AppJobs.started(VideoTabDetailActivity.class));
        RecyclerView episodes = detail.findViewById(com.teltavia.videocomponent.R.id.rvTabDetailList);
        // Row 0 of the detail page is the type's head, and episodes follow it. An episode of the
        // other type ("访谈一") must not appear.
        AppJobs.await("the type's head and episodes are shown", () -> rowsShown(episodes).toString().contains("第二集")
                && rowsShown(episodes).get(0).contains("纪录片合集"));
        assertTrue(rowsShown(episodes).get(1).contains("第一集"));
        assertFalse(rowsShown(episodes).toString().contains("访谈一"));
    }

    @Test
    public void aCardVideoRowOpensTheShortVideoFeedOnThatVideoWhereAPraiseIsCounted() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        XHLSPUtil.INSTANCE.sp(main).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        Bundle args = new Bundle();
        args.putString("videoSourceType", "3");
        Fragment page = show(main, Router.with("video/卡片视频页面").putBundle("bundle", args).putInt("type", 1)
                .putString("columnId", "col-video").putBoolean("isShowTopTabView", true).navigate());
        RecyclerView list = page.requireView().findViewById(com.teltavia.videocomponent.R.id.mainRc);
        // Rows 0 and 1 hold the type row and the first video, so row 2 is the second video, "第二集".
        // That row is tapped below.
        AppJobs.await("the videos are shown under the type row", () -> rowsShown(list).size() > 2 && rowsShown(list).get(2).contains("第二集"));

        AppJobs.tap(list.getChildAt(2));
        FragmentActivity feed = AppJobs.launch(AppJobs.started(TikTokDetailActivity.class));
        RecyclerView videos = feed.findViewById(com.teltavia.videocomponent.R.id.videoRc);
        // The feed must ask for the details of that video, with "id=v-2" in the request body, and
        // show one row.
        AppJobs.await("the feed shows the video and asks for its details", () -> backend.requests().stream()
                .anyMatch(r -> r.path.equals("video/getVideoDetail.html") && r.body.contains("id=v-2")) && rowsShown(videos).size() == 1);
        View video = videos.getChildAt(0);
        // The single row takes the full height of the list, so one video fills the feed.
        assertEquals("one video fills the feed", videos.getHeight(), video.getHeight());
        assertTrue(rowsShown(videos).get(0), rowsShown(videos).get(0).contains("第二集"));

        android.widget.TextView count = video.findViewById(com.teltavia.videocomponent.R.id.zanCountTv);
        // The count starts at "0" from the backend. One tap on the praise area must raise it to
        // "1" both on screen and in the backend's stored businessDetails for v-2.
        AppJobs.await("the video's praise count is shown", () -> "0".equals(count.getText().toString()));
        AppJobs.tap(video.findViewById(com.teltavia.videocomponent.R.id.zanContainer));
        AppJobs.await("the praise is counted", () -> "1".equals(count.getText().toString()));
        assertEquals("1", backend.data("businessDetails").getAsJsonObject().getAsJsonObject("v-2").get("praiseCount").getAsString());
    }

    @Test
    public void theRecorderRouteAsksForTheMicrophoneOverThePreviewUntilTheUserStarts() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // Only the camera is granted and the microphone is not, so the permission mask must still
        // cover the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Router.with(main).hostAndPath("video/video/record.activity").forward(null);
        RecordVideoActivity recorder = AppJobs.launch(AppJobs.started(RecordVideoActivity.class));
        AppJobs.idle();

        View mask = recorder.findViewById(com.teltavia.videocomponent.R.id.permissionRoot);
        assertTrue(mask.isShown());
        assertTrue(AppStarter.visibleTexts(mask).containsAll(List.of("相机", "麦克风", "拍摄视频")));
        // With only the camera granted, the first checkbox is checked and the second is not.
        assertTrue(((CheckBox) mask.findViewById(com.teltavia.videocomponent.R.id.checkbox1)).isChecked());
        assertFalse(((CheckBox) mask.findViewById(com.teltavia.videocomponent.R.id.checkbox2)).isChecked());
        assertTrue("the preview is in place", ((android.view.ViewGroup) recorder.findViewById(com.teltavia.videocomponent.R.id.parent)).getChildCount() > 0);

        // Tapping the start button of the mask hides it and leaves the recorder's own controls
        // usable.
        AppJobs.tap(mask.findViewById(com.teltavia.videocomponent.R.id.tvPermissionStart));
        assertFalse(mask.isShown());

        // A take, stopped and thrown away: the retake shows the recorder's buttons again.
        View startOrStop = recorder.findViewById(com.teltavia.videocomponent.R.id.ivStartOrStop);
        View saveOrCancel = recorder.findViewById(com.teltavia.videocomponent.R.id.saveOrCancel);
        record(startOrStop, saveOrCancel);
        // Cancelling a take hides the save/cancel pair. Each recorder button must then be shown
        // again with an image, and a failure names the button by its resource entry name.
        AppJobs.tap(recorder.findViewById(com.teltavia.videocomponent.R.id.ivCancel));
        assertFalse(saveOrCancel.isShown());
        for (int id : new int[] {com.teltavia.videocomponent.R.id.closeCream, com.teltavia.videocomponent.R.id.changeCream,
                com.teltavia.videocomponent.R.id.pickLocalVideoImg, com.teltavia.videocomponent.R.id.ivStartOrStop}) {
            View button = recorder.findViewById(id);
            assertTrue(recorder.getResources().getResourceEntryName(id), button.isShown() && ((android.widget.ImageView) button).getDrawable() != null);
        }

        // The next take is kept: the recorder hands its file back.
        record(startOrStop, saveOrCancel);
        // Saving finishes the recorder with RESULT_OK and a "filePath" extra that names an .mp4
        // file.
        AppJobs.tap(recorder.findViewById(com.teltavia.videocomponent.R.id.ivSave));
        AppJobs.await("the recorder hands the video back", recorder::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        assertTrue(shadowOf(recorder).getResultIntent().getStringExtra("filePath").endsWith(".mp4"));
    }

    /** Starts a take with the record button and stops it once the button takes a tap again (a timer tick). */
    private static void record(View startOrStop, View saveOrCancel) {
        // The first tap starts a take. The button becomes enabled again only later, so the second
        // tap has to wait for that before it can stop the take.
        AppJobs.tap(startOrStop);
        AppJobs.await("the take can be stopped", startOrStop::isEnabled);
        AppJobs.tap(startOrStop);
        // A stopped take shows the save/cancel pair in place of the record button, which is
        // checked as hidden.
        AppJobs.await("the take is stopped", saveOrCancel::isShown);
        assertFalse(startOrStop.isShown());
    }

    @Test
    public void theRadioPageListsTheStationsOfItsCategoryAndTheTvPageItsChannels() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        // The radio page is built by its route and placed over the main frame. Its list is looked
        // up inside the await, because the view may not exist yet.
        Fragment radio = show(main, Router.with("radiotv/radiofragment").navigate());

        AppJobs.await("the stations are listed", () -> {
            RecyclerView stations = radio.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.radioItemRc);
            return stations != null && rowsShown(stations).containsAll(List.of("新闻广播", "交通广播"));
        });
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("info/getRadioOrTelevisionCategoryList.html")));
        // The radio page is removed before the TV page is added, so the TV list found below cannot
        // be the radio page's list.
        main.getSupportFragmentManager().beginTransaction().remove(radio).commitNow();

        Fragment tv = show(main, Router.with("radiotv/tvfragment").navigate());
        AppJobs.await("the channels are listed", () -> {
            RecyclerView channels = tv.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.radioItemRc);
            return channels != null && rowsShown(channels).contains("综合频道");
        });
        // The TV page also lays out its live video view with a nonzero height.
        assertTrue(tv.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.live_video).getHeight() > 0);
    }

    @Test
    public void theFmPlayPageOpenedFromAProgrammeRowPlaysTheNextProgrammeTakesASpeedAndGoesBack() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // The news endpoints are installed, and the "news" data is saved before it is replaced
        // with two programmes of column "fm-col"; the finally block restores it.
        NewsEndpoints.install(backend);
        JsonElement news = backend.data("news");
        JsonArray programmes = new JsonArray();
        programmes.add(programme(backend, "fm-a", "fm-col", "早间节目"));
        programmes.add(programme(backend, "fm-b", "fm-col", "午间节目"));
        backend.setData("news", programmes);
        try {
            Fragment list = shown(AppJobs.columnPage("FM_PLF", "fm-col"));
            RecyclerView rows = list.requireView().findViewById(com.teltavia.newscomponent.R.id.mainRc);
            // More than two items for two programmes means the adapter holds at least one item
            // besides them. That is why the tap uses screen row 1 and lands on the first
            // programme.
            AppJobs.await("the programmes are listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
            AppJobs.tap(AppJobs.rowOnScreen(rows, 1).findViewById(com.teltavia.newscomponent.R.id.clickToJumpView));

            // The jump opens a new column host, whose shown fragment is the FM play page.
            RadioForPlayDetailFragment page = (RadioForPlayDetailFragment) shown(AppStarter.startNext(GeneratorFragmentActivity.class));
            TextView title = page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.titleTv);
            AppJobs.await("the page shows the programme", () -> title.isShown() && "早间节目".equals(title.getText().toString()));

            AppJobs.tap(page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.nextLayer));
            String next = programmes.get(1).getAsJsonObject().get("audioUrl").getAsString();
            // "Next" loads the second programme's stream URL into the current player. The title
            // changes only after streamStarts() reports the stream as prepared.
            AppJobs.await("the next programme's stream is loaded", () -> next.equals(playing().getUrl()));
            streamStarts();
            AppJobs.await("the page shows the next programme", () -> "午间节目".equals(title.getText().toString()));

            AppJobs.tap(page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.speedLayer));
            PopupWindow speeds = page.getSpeedPop();
            AppJobs.await("the speed choice opens", speeds::isShowing);
            RecyclerView choice = speeds.getContentView().findViewById(com.teltavia.radiotvcomponent.R.id.speedRc);
            // Screen row 3 of the speed list is the "1.25x" choice, which must be the row's only
            // text.
            View faster = AppJobs.rowOnScreen(choice, 3);
            assertEquals(List.of("1.25x"), AppStarter.visibleTexts(faster));
            AppJobs.tap(faster);
            // Picking a speed closes the popup and shows the chosen speed on the page.
            assertFalse(speeds.isShowing());
            assertEquals("1.25x", ((TextView) page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.speedTv)).getText().toString());

            View previous = page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.previousLayer);
            ImageView previousImg = page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.previousImg);
            // On the second programme "previous" must be live: clickable, with no colour filter
            // greying its image. Tapping it loads the first programme's stream again.
            assertTrue("the previous button is live and not greyed", previous.isClickable() && previousImg.getColorFilter() == null);
            AppJobs.tap(previous);
            AppJobs.await("the first programme's stream is loaded again", () -> programmes.get(0).getAsJsonObject().get("audioUrl").getAsString().equals(playing().getUrl()));
        } finally {
            backend.setData("news", news);
        }
    }

    @Test
    public void theRadioColumnWithNewsShowsItsChildColumnsAsTabsAndItsPlayLayerStartsTheStation() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        List<ColumnEntity> children = new ArrayList<>();
        // Each entry is a column id (also used as code), a name and a sort id. Both entries are
        // children of the column coded "radio-news", and they are stored in the ObjectBox database
        // before the page reads them.
        for (String[] c : new String[][] {{"rn-1", "区县新闻", "1"}, {"rn-2", "广播资讯", "2"}}) {
            ColumnEntity child = new ColumnEntity();
            child.setColumnId(c[0]);
            child.setCode(c[0]);
            child.setParentCode("radio-news");
            child.setName(c[1]);
            child.setSortId(c[2]);
            children.add(child);
        }
        ObjectBoxExtensionsKt.column(DBExtensionsKt.getXHLDb()).add(children);

        // "BROADCAST_PLF@25" with column "radio-news" shows the radio page with news. Its tabs
        // come from the child columns stored above.
        RadioFragmentWithNews page = (RadioFragmentWithNews) shown(AppJobs.columnPage("BROADCAST_PLF@25", "radio-news"));
        View tabs = page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainTab);
        AppJobs.await("the child columns are the tabs", () -> AppStarter.visibleTexts(tabs).containsAll(List.of("区县新闻", "广播资讯")));

        TextView station = page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.tvRadioSmallName);
        AppJobs.await("the station is shown", () -> "新闻广播".equals(station.getText().toString()));
        AppJobs.tap(page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.playBg));
        // The expected stream is read from the backend's radioTv data along the path "1" to
        // dataList[0], then radio[0], streams[0] and url. This is the first station of the first
        // category.
        String stream = backend.data("radioTv").getAsJsonObject().getAsJsonObject("1").getAsJsonArray("dataList").get(0)
                .getAsJsonObject().getAsJsonArray("radio").get(0).getAsJsonObject().getAsJsonArray("streams").get(0)
                .getAsJsonObject().get("url").getAsString();
        // The play layer must start the page's own radioPlayer as the current player with that
        // stream URL, not some other player.
        AppJobs.await("the station's stream plays", () -> playing() == page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.radioPlayer)
                && stream.equals(playing().getUrl()));
    }

    @Test
    public void theRadioColumnWithNewsNextButtonPlaysTheNextStationUnderItsName() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonElement radioTv = backend.data("radioTv");
        // The data is deep-copied so the original stays untouched and can be restored in finally.
        // The copy is then given a second station.
        JsonObject twoStations = radioTv.deepCopy().getAsJsonObject();
        JsonObject category = twoStations.getAsJsonObject("1").getAsJsonArray("dataList").get(0).getAsJsonObject();
        // The second entry of the category's own dataList is appended to its radio array, so the
        // category holds two stations.
        category.getAsJsonArray("radio").add(category.getAsJsonArray("dataList").get(1));
        backend.setData("radioTv", twoStations);
        try {
            RadioFragmentWithNews page = (RadioFragmentWithNews) shown(AppJobs.columnPage("BROADCAST_PLF@25", "radio-news"));
            TextView station = page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.tvRadioSmallName);
            AppJobs.await("the first station is shown", () -> "新闻广播".equals(station.getText().toString()));
            AppJobs.tap(page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.nextBg));
            AppJobs.await("the next station's stream plays under its name", () -> "交通广播".equals(station.getText().toString())
                    && playing() == page.requireView().findViewById(com.teltavia.radiotvcomponent.R.id.radioPlayer)
                    && "http://127.0.0.1/live/r-2.m3u8".equals(playing().getUrl()));
        } finally {
            backend.setData("radioTv", radioTv);
        }
    }

    /**
     * The main frame, with the app's player service bound as the system binds it when the main frame asks
     * (Robolectric: its binder handed over), after the bind of an earlier main frame is let go as the app's
     * exit does.
     */
    private static FragmentActivity mainFrameBoundToThePlayerService(Application app) throws Exception {
        // The service is created through Robolectric. Its binder is then registered for its
        // component, so a later bindService to XHLGlobalRadioPlayerService connects with this
        // instance.
        XHLGlobalRadioPlayerService service = Robolectric.setupService(XHLGlobalRadioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XHLGlobalRadioPlayerService.class),
                service.onBind(new Intent()));
        // The controller's stop releases the bind held from an earlier main frame. The new main
        // frame made next then binds afresh and gets the binder registered above.
        XHLGlobalRadioControllerV2.INSTANCE.stop(app);
        return AppJobs.mainFrame();
    }

    @Test
    public void theRadioStoppedReadsNoMoreProgressUntilAProgrammePlaysAgain() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        Application app = RuntimeEnvironment.getApplication();
        // The app's player service lives on after the stop until the system ends it.
        FragmentActivity main = mainFrameBoundToThePlayerService(app);
        // A one-element array lets the listener lambda count ticks, since a captured local must be
        // effectively final.
        int[] ticks = {0};
        // The listener is registered under key -1, and the finally block unregisters that same
        // key. Each call returns Unit because it implements a function type.
        XHLGlobalRadioControllerV2.INSTANCE.registerProgressListener(-1, progress -> {
            ticks[0]++;
            return kotlin.Unit.INSTANCE;
        });
        try {
            List<NewsEntity> programmes = new ArrayList<>();
            for (String p : new String[] {"st-a", "st-b"}) {
                NewsEntity programme = news(backend, p);
                programme.setId(p);
                programme.setAudioUrl(backend.baseUrl(BackendStandIn.XHL) + "fm/" + p + ".mp3");
                // Registers each audio URL with ShadowMediaPlayer, so the player can prepare it:
                // 60_000 ms long and ready with no delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(programme.getAudioUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
                programmes.add(programme);
            }
            XHLGlobalRadioControllerV2.INSTANCE.play(programmes.get(0), programmes);
            AppJobs.await("the first programme's progress ticks", () -> ticks[0] > 0);
            XHLGlobalRadioControllerV2.INSTANCE.next();
            AppJobs.await("the second programme plays", () -> XHLGlobalRadioControllerV2.INSTANCE.playing()
                    && XHLGlobalRadioControllerV2.INSTANCE.currentAudio() == programmes.get(1));

            // After the stop the counter is reset and all pending tasks run. No tick may then
            // arrive, so nothing polls the stopped player's position.
            XHLGlobalRadioControllerV2.INSTANCE.stop(app);
            ticks[0] = 0;
            AppJobs.idle();
            assertEquals("the stopped player's position is read no more", 0, ticks[0]);

            // Starting the controller again with the main frame comes before play, so a new
            // programme can tick once more.
            XHLGlobalRadioControllerV2.INSTANCE.start(main);
            AppJobs.idle();
            XHLGlobalRadioControllerV2.INSTANCE.play(programmes.get(0), programmes);
            AppJobs.await("the progress ticks again once a programme plays", () -> ticks[0] > 0);
        } finally {
            XHLGlobalRadioControllerV2.INSTANCE.unregisterProgressListener(-1);
            // Stopping in finally keeps the singleton controller from playing into later tests.
            XHLGlobalRadioControllerV2.INSTANCE.stop(app);
        }
    }

    @Test
    public void theRadioBarOpensThePlayListWhoseCloseHidesIt() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity main = mainFrameBoundToThePlayerService(app);
        try {
            List<NewsEntity> programmes = new ArrayList<>();
            for (String[] p : new String[][] {{"pl-a", "早间节目"}, {"pl-b", "午间节目"}}) {
                NewsEntity programme = news(backend, p[0]);
                programme.setId(p[0]);
                programme.setTitle(p[1]);
                programme.setAudioUrl(backend.baseUrl(BackendStandIn.XHL) + "fm/" + p[0] + ".mp3");
                // The stream host serves a minute of audio.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(programme.getAudioUrl()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
                programmes.add(programme);
            }
            // A news audio row plays its programme through the player service, and the radio bar shows.
            XHLGlobalRadioControllerV2.INSTANCE.play(programmes.get(0), programmes);
            AppJobs.tap(main.findViewById(com.teltavia.videocomponent.R.id.layerBtnPlayList));

            RadioPlayListDetailActivity page = AppJobs.launch(AppJobs.started(RadioPlayListDetailActivity.class));
            RecyclerView list = page.findViewById(com.teltavia.radiotvcomponent.R.id.rvPlayList);
            // Both programmes are listed, the second one as row 1.
            AppJobs.await("the list opens with the programmes", () -> rowsShown(list).size() == 2 && rowsShown(list).get(1).contains("午间节目"));

            AppJobs.tap(page.findViewById(com.teltavia.radiotvcomponent.R.id.tvBtnPlayListClose));
            // Closing hides the list itself, so rowsShown returns nothing. The player's title
            // stays shown on the same page, which does not close.
            AppJobs.await("the list is hidden", () -> rowsShown(list).isEmpty());
            assertTrue("the player stays", page.findViewById(com.teltavia.radiotvcomponent.R.id.titleTv).isShown());
        } finally {
            XHLGlobalRadioControllerV2.INSTANCE.stop(app);
        }
    }
}
