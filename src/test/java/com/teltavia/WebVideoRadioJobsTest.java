package com.teltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.entity.component.WebViewIntentParam;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.service.web.WebService;
import com.teltavia.basecomponent.util.XHLSPUtil;
import com.teltavia.dyvideobusiness.activity.TikTokDetailActivity;
import com.teltavia.onekeylogincomponent.ui.activity.SimpleLoginActivity;
import com.teltavia.qrcomponent.ui.activity.CaptureActivity;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.teltavia.webcomponent.core.XHLWebView;
import com.teltavia.webcomponent.core.js.XHLJavascriptInterfaceUtil;
import com.teltavia.webcomponent.fragment.XHLWebFragment;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** Web, video and radio/TV jobs (part 14): the in-app web page and its JS bridge, short videos, video and radio lists. */
@RunWith(RobolectricTestRunner.class)
public class WebVideoRadioJobsTest {

    /** Opens a news page as the app's callers do, through WebService; returns the page once its HTML has loaded. */
    static XHLWebView openPage(FragmentActivity from, NewsEntity news) {
        ServiceManager.get(WebService.class).startWebActivity(from, news, new WebViewIntentParam());
        FragmentActivity web = AppJobs.launch(AppJobs.started(XHLWebActivity.class));
        XHLWebFragment fragment = (XHLWebFragment) web.getSupportFragmentManager().findFragmentByTag("XHLWebFragment");
        XHLWebView view = fragment.getMWebView();
        shadowOf(view).getWebViewClient().onPageFinished(view, news.getUrl());
        return view;
    }

    static NewsEntity news(BackendStandIn backend, String id) {
        NewsEntity news = new NewsEntity();
        news.setUrl(backend.baseUrl(BackendStandIn.XHL) + "page/" + id + ".html");
        news.setSourceType("1");
        news.setInformationId(id);
        return news;
    }

    /** The page's JS bridge object, as the page's script reaches it. */
    static XHLJavascriptInterfaceUtil bridge(XHLWebView view) {
        return (XHLJavascriptInterfaceUtil) shadowOf(view).getJavascriptInterface("AppJsObj");
    }

    @Test
    public void aNewsPageOpensThroughTheWebServiceLoadsItsUrlAndRecordsTheVisit() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        NewsEntity news = news(backend, "n-1");

        XHLWebView view = openPage(main, news);
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith(news.getUrl()));
        AppJobs.await("the visit is recorded", () -> backend.data("visitLog").toString().contains("\"sourceId\":\"n-1\""));
    }

    @Test
    public void thePagesScriptStoresReadsAndDeletesValuesThroughTheBridge() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLJavascriptInterfaceUtil js = bridge(openPage(AppJobs.mainFrame(), news(backend, "n-2")));

        assertEquals("1", js.appStorage("{\"key\":\"city\",\"operate\":\"set\",\"value\":\"香港\"}"));
        assertEquals("香港", js.appStorage("{\"key\":\"city\",\"operate\":\"get\"}"));
        assertEquals("1", js.appStorage("{\"key\":\"city\",\"operate\":\"delete\"}"));
        assertEquals("a deleted value is gone", "1", js.appStorage("{\"key\":\"city\",\"operate\":\"get\"}"));
        assertEquals("default", js.appStorage("{\"key\":\"town\",\"operate\":\"get\",\"value\":\"default\"}"));
        assertEquals("an operation without a key fails", "0", js.appStorage("{\"operate\":\"set\",\"value\":\"x\"}"));
    }

    @Test
    public void theSessionTokenGoesToThePageWhenSignedInAndSignedOutTheLoginPageOpens() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        FragmentActivity main = AppJobs.mainFrame();
        AppJobs.signIn("token-web", "13800000010");
        XHLWebView view = openPage(main, news(backend, "n-3"));

        bridge(view).getSessionToken("onToken");
        AppJobs.await("the page gets the token", () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:onToken("));
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("token-web"));

        AppJobs.signOut();
        bridge(view).getSessionToken("onToken");
        AppJobs.started(SimpleLoginActivity.class);
    }

    @Test
    public void thePageClosesItselfThroughTheBridgeHandingItsCallbackToTheOpener() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLWebView view = openPage(AppJobs.mainFrame(), news(backend, "n-5"));
        Activity web = com.blankj.utilcode.util.ActivityUtils.getTopActivity();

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        bridge(view).getTwoDimensionalCode("onCode");
        Intent scan = AppJobs.started(CaptureActivity.class);
        Activity web = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT_QR_DECODED, "ZJ-0042"));
        AppJobs.await("the code reaches the page", () -> "javascript:onCode('ZJ-0042')".equals(shadowOf(view).getLastLoadedUrl()));
    }

    @Test
    public void aShortVideoRouteOpensTheVideoFeedOnlyAfterPrivacyConsentElseTheWebPage() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        NewsEntity video = news(backend, "v-1");
        video.setId("v-1");
        video.setSourceType("3");

        XHLSPUtil.INSTANCE.sp(main).edit().putBoolean("PRIVACY_ACCEPTED", false).commit();
        Router.with(main).hostAndPath("dy/dyvideodetail").putSerializable("NewsEntity", video).forward(null);
        assertEquals(XHLWebActivity.class.getName(), AppJobs.started().getComponent().getClassName());

        XHLSPUtil.INSTANCE.sp(main).edit().putBoolean("PRIVACY_ACCEPTED", true).commit();
        Router.with(main).hostAndPath("dy/dyvideodetail").putSerializable("NewsEntity", video).forward(null);
        AppJobs.launch(AppJobs.started(TikTokDetailActivity.class));
        AppJobs.await("the feed asks for the video's counts", () -> backend.requests().stream()
                .anyMatch(r -> r.path.equals("getBusinessDetail.html") && r.toString().contains("v-1")));
    }

    @Test
    public void theCardVideoPageOfSmallVideosListsTheVideosOfItsType() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putString("videoSourceType", "3");
        Fragment page = Router.with("video/卡片视频页面").putBundle("bundle", args).putInt("type", 1).navigate();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(com.teltavia.videocomponent.R.id.mainRc);
        AppJobs.await("the videos are listed", () -> AppJobs.listed(list).contains("第一集"));
        assertTrue(AppJobs.listed(list).contains("访谈一"));
    }

    @Test
    public void theRadioPageShowsTheStationsOfItsCategory() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        Fragment page = Router.with("radiotv/radiofragment").navigate();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        AppJobs.await("the stations are shown", () -> AppStarter.visibleTexts(page.requireView()).toString().contains("新闻广播"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("info/getRadioOrTelevisionCategoryList.html")));
    }
}
