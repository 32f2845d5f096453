package com.teltavia;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.obbero.zijingcommentary.AppJobs;
import com.teltavia.sharecomponent.service.impl.ShareServiceImpl;
import com.teltavia.webcomponent.core.XHLWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sharing through ShareService: the web page's share opens the share panel; a WeChat share with no WeChat app fails back to the page. */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void aPagesShareOpensTheSharePanelAndAWeChatShareWithoutWeChatReportsFailureToThePage() throws Exception {
        XHLWebView view = WebVideoRadioJobsTest.openPage(AppJobs.mainFrame(), WebVideoRadioJobsTest.news(AppJobs.backend(), "s-1"));
        FragmentActivity web = (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();

        WebVideoRadioJobsTest.bridge(view).share("{\"id\":\"s-1\",\"sourceType\":\"1\",\"title\":\"t\",\"url\":\"https://zj.example/s-1\"}");
        AppJobs.idle();
        // The page has no generateImg function: the plain share panel opens.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        AppJobs.await("the share panel opens", () -> web.getSupportFragmentManager().findFragmentByTag(ShareServiceImpl.TAG_SHARE_DIALOG) != null);

        WebVideoRadioJobsTest.bridge(view).shareToPlatform("{\"shareChannel\":\"WEIXIN\",\"shareUrl\":\"https://zj.example/s-1\",\"shareCallBack\":\"onShared\"}");
        AppJobs.await("the page hears the share failed", () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:onShared("));
        assertFalse(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("'success'"));
    }
}
