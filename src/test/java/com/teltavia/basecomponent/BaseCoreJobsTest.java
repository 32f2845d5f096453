package com.teltavia.basecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.activity.picture.browsing.PictureBrowsingActivity;
import com.teltavia.basecomponent.activity.welcome.WelcomeActivity;
import com.teltavia.basecomponent.extension.ColorExtensionKtKt;
import com.teltavia.basecomponent.extension.ViewExtensionKtKt;
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendStandIn;
import backend.BaseCoreEndpoints;

/** The base component's own pages and dialogs (welcome, column page host, pictures, report). */
@RunWith(RobolectricTestRunner.class)
public class BaseCoreJobsTest {
    /**
     * JUnit only applies a rule that sits in a public field, which is why this field is public.
     */
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    private BackendStandIn backend;
    /**
     * Requests logged before the test starts, so a test can look only at the requests it caused by
     * taking the sublist from this index on.
     */
    private int requestsBefore;

    @Before
    public void setUp() throws Exception {
        backend = AppStarter.backend();
        BaseCoreEndpoints.install(backend);
        // A fresh empty array means the report tests count submissions from zero and never see
        // reports left by an earlier test.
        backend.setData("reports", new JsonArray());
        // Read after install and the reset, so requests made during setup are left out of each
        // test's window.
        requestsBefore = backend.requests().size();
    }

    @Test
    public void theGenericWelcomePageAsksForConsentLoadsTheStartDataAndOpensTheMainFrame() {
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("WelcomeActivity").navigate();
        // startNext is given the class the navigation should have started and hands back that
        // activity for the test to drive.
        WelcomeActivity welcome = AppStarter.startNext(WelcomeActivity.class);
        // The consent dialog may appear after a delay, so the test polls for it for up to five
        // seconds instead of checking once.
        assertTrue(AppStarter.runUntil(() -> AppStarter.privacyDialog(welcome) != null, Duration.ofSeconds(5)));
        AppStarter.acceptPrivacy(AppStarter.privacyDialog(welcome));
        // Passes only if accepting consent leads on to the main frame activity.
        AppStarter.startNext(AppStarter.appClass(AppStarter.MAIN_FRAME));
        // Only the requests from this test are searched, so an initStart left over from another
        // test cannot make it pass.
        assertTrue(backend.requests().subList(requestsBefore, backend.requests().size()).stream()
                .anyMatch(r -> r.path.equals("initStart")));
    }

    @Test
    public void theWelcomeSplashLeftAndResumedBeforeItsCountdownShowsStillOpensTheMainFrame() {
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("WelcomeActivity").navigate();
        // Built with a controller instead of startNext so the test can pause and resume this same
        // instance later, using the intent AppJobs.started supplies.
        ActivityController<WelcomeActivity> controller =
                Robolectric.buildActivity(WelcomeActivity.class, AppJobs.started(WelcomeActivity.class)).setup();
        WelcomeActivity welcome = controller.get();
        assertTrue(AppStarter.runUntil(() -> AppStarter.privacyDialog(welcome) != null, Duration.ofSeconds(5)));
        AppStarter.acceptPrivacy(AppStarter.privacyDialog(welcome));
        // The data set's one splash shows for 1 s; its countdown starts 200 ms after the splash.
        TextView skip = welcome.findViewById(R.id.tv_activity_welcome_skip_timer);
        String oneSecond = welcome.getString(R.string.base_welcome_skip_timer, 1);
        // Waits until the skip label reads the one-second countdown text, which proves the
        // countdown has begun.
        assertTrue(AppStarter.runUntil(() -> oneSecond.contentEquals(skip.getText()), Duration.ofSeconds(5)));
        // At that moment the skip trigger layer is still hidden, so the pause comes before the
        // countdown is shown.
        assertFalse(welcome.findViewById(R.id.layer_activity_welcome_skip_timer_trigger).isShown());
        // Pausing and then resuming acts like leaving the app and coming back mid-countdown; the
        // next line checks the main frame still opens.
        controller.pause().resume();
        AppStarter.startNext(AppStarter.appClass(AppStarter.MAIN_FRAME));
    }

    /**
     * Builds a column with only a template code and a display name, routes it to the generator
     * page as the serializable "columnInfo" extra, checks the top bar title equals the name, and
     * returns whatever fragment the page put in its container.
     */
    private static Fragment columnPage(String templateCode, String name) {
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode(templateCode);
        column.setRelateColumnName(name);
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("fragment_generator_activity")
                .putSerializable("columnInfo", column).navigate();
        GeneratorFragmentActivity page = AppStarter.startNext(GeneratorFragmentActivity.class);
        assertEquals(name, ((XHLTopBar) page.findViewById(R.id.topbar)).getTitleText());
        return page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void theColumnPageHostShowsThePageOfTheColumnsTemplateUnderTheColumnsName() {
        // This app is an HLCore build (Configs.isHLCore): its news columns share the HLCore list.
        assertEquals(HLCoreNewsListFragment.class, columnPage("NEWS_NORMAL", "要闻").getClass());
    }

    @Test
    public void aColumnWhosePageNoModuleRegistersGetsTheBlankPageWithItsCode() {
        // No page is registered for this template code, so the generator falls back to the blank
        // page.
        Fragment page = columnPage("ASSOCIATION_PLF", "社团");
        assertEquals(BlankFragment.class, page.getClass());
        // The blank page receives the unmatched template code as its "code" argument.
        assertEquals("ASSOCIATION_PLF", page.getArguments().getSerializable("code"));
    }

    @Test
    public void thePictureBrowserOpensAtThePictureAskedFor() {
        JsonArray pictures = new JsonArray();
        // Three pictures; the index 1 passed below is zero-based, so the counter should read
        // "2/3".
        for (String url : new String[] {"https://img.example/1.png", "https://img.example/2.png", "https://img.example/3.png"}) {
            JsonObject picture = new JsonObject();
            picture.addProperty("imageUrl", url);
            pictures.add(picture);
        }
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson", pictures.toString())
                .putInt("PictureBrowsingActivity.imageIndex", 1).navigate();
        PictureBrowsingActivity page = AppStarter.startNext(PictureBrowsingActivity.class);
        // Lets the pager settle for 300 ms before its counter text is read.
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertEquals("2/3", ((TextView) page.findViewById(R.id.tv_activity_picture_browsing_index)).getText().toString());
    }

    @Test
    public void aLongPressOnAPictureThatDoesNotLoadEndsItsQrCheckWithTheFailedTip() {
        JsonArray pictures = new JsonArray();
        JsonObject picture = new JsonObject();
        picture.addProperty("imageUrl", backend.baseUrl("img") + "missing.png");
        pictures.add(picture);
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("PictureBrowsingActivity")
                .putString("PictureBrowsingActivity.imageJson", pictures.toString()).navigate();
        PictureBrowsingActivity page = AppStarter.startNext(PictureBrowsingActivity.class);
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        page.findViewById(R.id.pv_fragment_picture_browsing_image).performLongClick();
        // The QR check runs asynchronously after the load fails, so the test polls the visible
        // texts for up to ten seconds.
        assertTrue(AppStarter.runUntil(() -> AppStarter.visibleTexts(page.getWindow().getDecorView())
                .contains("未识别到二维码"), Duration.ofSeconds(10)));
    }

    /**
     * Creates the report dialog through the router for source "N-7", shows it in the host and
     * waits up to two seconds for its view to exist. It then measures at exactly 1080 wide and at
     * most 1920 high and lays out the view, because RecyclerView only creates row holders during
     * layout.
     */
    private static DialogFragment showReport(FragmentActivity host) {
        DialogFragment dialog = (DialogFragment) Router.with("ReportDialogFragment").putString("sourceId", "N-7")
                .putString("sourceType", "1").putString("reportType", "0").navigate();
        dialog.show(host.getSupportFragmentManager(), "ReportDialogFragment");
        AppStarter.runUntil(() -> dialog.getView() != null, Duration.ofSeconds(2));
        View root = dialog.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return dialog;
    }

    private static void pickReason(DialogFragment dialog, int index) {
        RecyclerView reasons = dialog.getView().findViewById(R.id.rv_fragment_report_dialog_report_item_list);
        // findViewHolderForAdapterPosition returns null for a row that was never laid out, so this
        // depends on the layout pass in showReport.
        AppJobs.tap(reasons.findViewHolderForAdapterPosition(index).itemView);
    }

    @Test
    public void aReportSendsThePickedReasonsAsCodesAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment dialog = showReport(host);
        // Picking rows 0 and 2 should send codes "1,3": each code is the row position plus one,
        // joined with commas.
        pickReason(dialog, 0);
        pickReason(dialog, 2);
        AppJobs.tap(dialog.getView().findViewById(R.id.btn_fragment_report_dialog_submit));
        assertTrue(AppStarter.runUntil(() -> backend.data("reports").getAsJsonArray().size() == 1, Duration.ofSeconds(5)));
        JsonObject report = backend.data("reports").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1,3", report.get("reportCodes").getAsString());
        assertEquals("N-7", report.get("sourceId").getAsString());
        // On success the dialog closes itself, seen as it no longer being added.
        assertTrue(AppStarter.runUntil(() -> !dialog.isAdded(), Duration.ofSeconds(2)));
    }

    @Test
    public void aReportNeedsOneReasonAndTakesAtMostThree() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogFragment dialog = showReport(host);
        // Submitting with no reason picked should only raise the minimum-selection toast.
        AppJobs.tap(dialog.getView().findViewById(R.id.btn_fragment_report_dialog_submit));
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertEquals(host.getString(R.string.base_report_tip_least_selection_count), AppStarter.latestToast());
        // Picks rows 0 to 3; the fourth pick goes over the limit of three, so it is refused with
        // the maximum-selection toast.
        for (int i = 0; i < 4; i++) {
            pickReason(dialog, i);
        }
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertEquals(host.getString(R.string.base_report_tip_most_selection_count), AppStarter.latestToast());
        RecyclerView reasons = dialog.getView().findViewById(R.id.rv_fragment_report_dialog_report_item_list);
        // Rows 0 to 2 stay selected and row 3 is not, because the refused pick changes no
        // selection.
        assertTrue(reasons.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertTrue(!reasons.findViewHolderForAdapterPosition(3).itemView.isSelected());
        assertEquals(0, backend.data("reports").getAsJsonArray().size());
    }

    @Test
    public void aReportThatTheServerFailsToAnswerToastsItsHttpStatus() {
        // The report endpoint breaks, so the stand-in answers HTTP 500.
        backend.handle(BackendStandIn.XHL, "commentReport.html", (request, b) -> {
            throw new UnsupportedOperationException("down");
        });
        // The finally block reinstalls the base endpoints so the broken report handler cannot
        // affect later tests.
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DialogFragment dialog = showReport(host);
            pickReason(dialog, 0);
            AppJobs.tap(dialog.getView().findViewById(R.id.btn_fragment_report_dialog_submit));
            assertTrue(AppStarter.runUntil(() -> host.getString(R.string.base_report_failed)
                    .equals(AppStarter.latestToast()), Duration.ofSeconds(5)));
            // latestToast holds the generic failure text, so the "HTTP 500" message has to be
            // found among every toast shown.
            assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                    .anyMatch(t -> ((TextView) t.getView().findViewById(android.R.id.message)).getText()
                            .toString().startsWith("HTTP 500")));
            // After a failed submit the dialog stays open so the user can try again.
            assertTrue(dialog.isAdded());
        } finally {
            BaseCoreEndpoints.install(backend);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        // Event with down time and event time 0, a single pointer at (x, y) and no meta state,
        // sent straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aDraggableViewFollowsTheFingerAndOnlyATapClicksIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView badge = new TextView(host);
        badge.setText("拖动");
        host.setContentView(badge);
        int[] clicks = {0};
        badge.setOnClickListener(v -> clicks[0]++);
        // Makes the badge follow the finger, keeping its own click listener.
        ViewExtensionKtKt.draggable(badge);
        touch(badge, MotionEvent.ACTION_DOWN, 100, 100);
        touch(badge, MotionEvent.ACTION_MOVE, 200, 160);
        touch(badge, MotionEvent.ACTION_UP, 200, 160);
        // The finger moved from (100, 100) to (200, 160), so the translation is 100 on x and 60 on
        // y.
        assertEquals(100f, badge.getTranslationX(), 0.1f);
        assertEquals(60f, badge.getTranslationY(), 0.1f);
        // A drag ends without a click.
        assertEquals(0, clicks[0]);
        // Down and up at the same point count as a tap, which fires the click exactly once.
        touch(badge, MotionEvent.ACTION_DOWN, 300, 300);
        touch(badge, MotionEvent.ACTION_UP, 300, 300);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void aColourIntBecomesItsOwnHexCode() {
        // Color.RED is 0xFFFF0000, so the result has eight lowercase hex digits with alpha first.
        // 0x80123456 is a negative int but still comes out as all eight digits.
        assertEquals("#ffff0000", ColorExtensionKtKt.toColorString(Color.RED));
        assertEquals("#80123456", ColorExtensionKtKt.toColorString(0x80123456));
    }
}
