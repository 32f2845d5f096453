/*
 * Drives sharing from a web page through ShareService and the page's JavaScript bridge. The first
 * test goes from the page's share, through the generateImg check, to the share panel and then a
 * WeChat channel, and expects a failure callback loaded into the page. The other tests open the
 * share panel or the zone poster on a web activity built by Robolectric and tap the poster item.
 * They then read titles or account names off the poster's child fragments, also after the activity
 * is recreated. Helpers find dialogs by fragment tag and poll with AppJobs.await.
 */
package com.teltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity;
import com.obbero.zijingcommentary.share.PosterShareBauhiniaZoneFragment;
import com.obbero.zijingcommentary.share.PosterShareDialogFragment;
import com.obbero.zijingcommentary.share.PosterShareNewsFragment;
import com.obbero.zijingcommentary.share.PosterShareUtils;
import com.teltavia.basecomponent.entity.component.ShareDialogEntity;
import com.teltavia.basecomponent.entity.component.WebViewIntentParam;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.service.share.ShareService;
import com.teltavia.basecomponent.service.web.WebService;
import com.teltavia.sharecomponent.service.impl.ShareServiceImpl;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.teltavia.webcomponent.core.XHLWebView;
import com.xiaojinzi.component.impl.service.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

/** Sharing through ShareService: the web page's share opens the share panel; a WeChat share with no WeChat app fails back to the page; the panel's poster pages. */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void aPagesShareOpensTheSharePanelAndAWeChatShareWithoutWeChatReportsFailureToThePage() throws Exception {
        XHLWebView view = WebVideoRadioJobsTest.openPage(AppJobs.mainFrame(), WebVideoRadioJobsTest.news(AppJobs.backend(), "s-1"));
        // openPage leaves the web activity on top. It is taken from there so its fragment manager
        // can be searched for the panel.
        FragmentActivity web = (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();

        WebVideoRadioJobsTest.bridge(view).share("{\"id\":\"s-1\",\"sourceType\":\"1\",\"title\":\"t\",\"url\":\"https://zj.example/s-1\"}");
        // Idling lets the share call run, so the evaluated script and its callback exist before
        // the test answers it.
        AppJobs.idle();
        // The page has no generateImg function: the plain share panel opens.
        shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        AppJobs.await("the share panel opens", () -> web.getSupportFragmentManager().findFragmentByTag(ShareServiceImpl.TAG_SHARE_DIALOG) != null);

        // shareToPlatform names a page callback. The outcome comes back as a javascript: URL
        // loaded into the view, and the test waits until that URL begins with the callback.
        WebVideoRadioJobsTest.bridge(view).shareToPlatform("{\"shareChannel\":\"WEIXIN\",\"shareUrl\":\"https://zj.example/s-1\",\"shareCallBack\":\"onShared\"}");
        AppJobs.await("the page hears the share failed", () -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:onShared("));
        // The loaded URL must not contain 'success', so the callback got a non-success value. The
        // URL doubles as the failure message.
        assertFalse(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("'success'"));
    }

    @Test
    public void thePosterOfAPagesPosterShareShowsThePagesTitle() throws Exception {
        ActivityController<XHLWebActivity> web = webPage();
        ShareDialogEntity.ShareParams page = new ShareDialogEntity.ShareParams();
        page.setShareUrl("https://zj.example/s-2");
        page.setShareTitle("Harbour poster");
        ShareDialogEntity shared = new ShareDialogEntity();
        shared.setShareParams(page);
        // The share type is 1. The callback ignores its argument and returns Unit.INSTANCE, as a
        // Kotlin function type called from Java must.
        ServiceManager.get(ShareService.class).showPosterShareDialog(web.get().getSupportFragmentManager(), shared, 1, e -> Unit.INSTANCE);
        tapThePosterItem(web.get());

        // Two poster pages are expected, and each shows the share title.
        AppJobs.await("the poster pages show the title", () -> posterTitles(web.get()).equals(List.of("Harbour poster", "Harbour poster")));
    }

    @Test
    public void thePosterPagesAreMadeAgainAfterTurningTheDevice() throws Exception {
        ActivityController<XHLWebActivity> web = webPage();
        NewsEntity news = new NewsEntity();
        news.setUrl("https://zj.example/s-3");
        news.setTitle("Harbour poster");
        news.setOnlineDate("2024-03-05 10:00:00");
        // This path passes a NewsEntity and false instead of a ShareDialogEntity. Its title must
        // reach the poster pages just as in the previous test.
        ServiceManager.get(ShareService.class).showShareDialogFragmentForHLCore(web.get().getSupportFragmentManager(), news, false, e -> Unit.INSTANCE);
        tapThePosterItem(web.get());
        AppJobs.await("the poster pages show the title", () -> posterTitles(web.get()).equals(List.of("Harbour poster", "Harbour poster")));

        // recreate rebuilds the activity as a device turn would. From here web.get() returns the
        // new instance, whose restored fragments are read.
        web.recreate();
        AppJobs.idle();
        // Asserted right after idling, with no await, so the rebuilt poster pages must already
        // show the title.
        assertEquals(List.of("Harbour poster", "Harbour poster"), posterTitles(web.get()));
    }

    @Test
    public void theBauhiniaZonePosterIsMadeAgainAfterTurningTheDevice() throws Exception {
        ActivityController<XHLWebActivity> web = webPage();
        BauhiniaServiceEntity zone = new BauhiniaServiceEntity();
        zone.setAccountName("Harbour desk");
        // No host is passed to shareBauhiniaZone. The test looks for the poster on the web
        // activity opened above.
        new PosterShareUtils().shareBauhiniaZone(zone);
        AppJobs.await("the zone poster shows the account", () -> zoneNames(web.get()).equals(List.of("Harbour desk")));

        web.recreate();
        AppJobs.idle();
        assertEquals(List.of("Harbour desk"), zoneNames(web.get()));
    }

    /** The account names the zone poster pages show. */
    private static List<String> zoneNames(FragmentActivity host) {
        List<String> names = new ArrayList<>();
        // The poster dialog is tagged with its class name. When it is absent the list is empty,
        // which keeps the await polling.
        Fragment poster = host.getSupportFragmentManager().findFragmentByTag(PosterShareDialogFragment.class.getName());
        for (Fragment page : poster == null ? List.<Fragment>of() : poster.getChildFragmentManager().getFragments()) {
            // Pages whose view is not created yet are skipped, so only pages on screen add a name.
            if (page instanceof PosterShareBauhiniaZoneFragment && page.getView() != null) {
                names.add(((TextView) page.requireView().findViewById(com.obbero.zijingcommentary.R.id.tvUserName)).getText().toString());
            }
        }
        return names;
    }

    private static ActivityController<XHLWebActivity> webPage() throws Exception {
        // Under Robolectric the start is only recorded. The activity is then built from that
        // recorded Intent and taken through setup, so the test holds the controller that recreate
        // needs.
        ServiceManager.get(WebService.class).startWebActivity(AppJobs.mainFrame(), WebVideoRadioJobsTest.news(AppJobs.backend(), "s-2"), new WebViewIntentParam());
        return Robolectric.buildActivity(XHLWebActivity.class, AppJobs.started(XHLWebActivity.class)).setup();
    }

    /** Taps the share panel's poster item, which opens the poster pages. */
    private static void tapThePosterItem(FragmentActivity host) {
        String bill = host.getString(com.obbero.zijingcommentary.R.string.share_bill);
        View[] item = new View[1];
        // Polls until the panel and its dialog exist and a TextView whose text equals share_bill
        // is shown in the dialog's window. The one-element array hands the found view out of the
        // lambda.
        AppJobs.await("the share panel shows the poster item", () -> {
            DialogFragment panel = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(ShareServiceImpl.TAG_SHARE_DIALOG);
            item[0] = panel == null || panel.getDialog() == null ? null : AppJobs.firstShown(panel.getDialog().getWindow().getDecorView(),
                    v -> v instanceof TextView && bill.contentEquals(((TextView) v).getText()));
            return item[0] != null;
        });
        // The tap goes to the text's parent, the item view that holds the label.
        AppJobs.tap((View) item[0].getParent());
    }

    /** The titles the poster pages show. */
    private static List<String> posterTitles(FragmentActivity host) {
        List<String> titles = new ArrayList<>();
        // Unlike zoneNames, this finds the poster by the fixed tag "posterFragment". Only
        // PosterShareNewsFragment pages with a view are read.
        Fragment poster = host.getSupportFragmentManager().findFragmentByTag("posterFragment");
        for (Fragment page : poster == null ? List.<Fragment>of() : poster.getChildFragmentManager().getFragments()) {
            if (page instanceof PosterShareNewsFragment && page.getView() != null) {
                titles.add(((TextView) page.requireView().findViewById(com.obbero.zijingcommentary.R.id.tvTitle)).getText().toString());
            }
        }
        return titles;
    }
}
