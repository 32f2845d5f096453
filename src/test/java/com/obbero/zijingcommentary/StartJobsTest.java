/*
 * Checks how the launcher routes a clicked push notification. Each test stores a clicked result
 * carrying a JSON ext, starts the launcher through AppStarter and accepts the privacy dialog when
 * it appears. It then collects, in order, every Activity Intent started until one targets the main
 * frame. The assertions look at which screens were started on the way, and with what extras.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the launcher does with the push notification that started it. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * Runs after each test so the clicked result set by one test is not seen by a launch in a
     * later test of the same JVM.
     */
    @After
    public void tearDown() {
        // setClickedResult is static, so the stored result would otherwise outlive the test that
        // set it.
        XGPushManager.setClickedResult(null);
    }

    /** Starts the launcher from a clicked push with that ext; the Intents it started, up to the main frame. */
    private static List<Intent> launchFromPush(JsonObject ext) throws Exception {
        AppStarter.backend();
        JsonObject content = new JsonObject();
        // The ext goes in as a JSON string, not as a nested object. The launcher therefore reads
        // content such as {"ext":"{\"type\":\"generalNews\"}"}.
        content.addProperty("ext", ext.toString());
        XGPushManager.setClickedResult(new XGPushClickedResult(content.toString()));
        FragmentActivity display = AppStarter.startLauncher().get();
        // runUntil returns whether its condition came true within five seconds. The dialog is
        // accepted only when it shows, and a launch without it goes straight on.
        if (AppStarter.runUntil(() -> AppStarter.privacyDialog(display) != null, Duration.ofSeconds(5))) {
            AppStarter.acceptPrivacy(AppStarter.privacyDialog(display));
        }
        List<Intent> started = new ArrayList<>();
        // Takes started Intents one at a time and keeps each in order. It stops at the first that
        // targets MAIN_FRAME or after 30 seconds, so when the main frame is reached it is the last
        // element.
        AppStarter.runUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return next != null && AppStarter.MAIN_FRAME.equals(next.getComponent().getClassName());
        }, Duration.ofSeconds(30));
        return started;
    }

    @Test
    public void anApprovedArticlePushOpensThatArticleOnTheWayToTheMainFrame() throws Exception {
        JsonObject ext = new JsonObject();
        ext.addProperty("type", "approvalNews");
        ext.addProperty("sourceId", "A-1024");
        List<Intent> started = launchFromPush(ext);
        // Looks for the article screen among all collected Intents. The failure message lists
        // every Intent that was started.
        Intent article = started.stream()
                .filter(i -> i.getComponent().getClassName().equals(BauhiniaArticleDetailActivity.class.getName()))
                .findFirst().orElseThrow(() -> new AssertionError("started: " + started));
        // The push's sourceId arrives at the article screen as its "id" extra.
        assertEquals("A-1024", article.getStringExtra("id"));
        // The last Intent is the main frame, so the article was started before it.
        assertEquals(AppStarter.MAIN_FRAME, started.get(started.size() - 1).getComponent().getClassName());
    }

    @Test
    public void aGeneralNewsPushWithoutAnAddressOpensNothingButTheMainFrame() throws Exception {
        JsonObject ext = new JsonObject();
        ext.addProperty("type", "generalNews");
        List<Intent> started = launchFromPush(ext);
        // Exactly one Intent: with no address in the ext, nothing is started before the main
        // frame. The message prints the list if that fails.
        assertEquals(started.toString(), 1, started.size());
        assertEquals(AppStarter.MAIN_FRAME, started.get(0).getComponent().getClassName());
    }
}
