/*
 * Robolectric tests of the app's use of service SDKs: the location list built from the device fix,
 * the one-tap sign-in falling back to the SMS and password page, the push consent dialog and JPush
 * registration, voice search through the speech recognizer, and GIF loading through the photo
 * picker's Glide engine. The tests set the SDKs up themselves, with setDeviceLocation and
 * setRecognizedText. setUp clears the app's preferences so a consent answer or other saved choice
 * starts empty. tearDown resets the location, the recognized text and the voice-input settings in
 * Configs, which are shared objects. The helpers route, pushConsent, voiceSearchPage and
 * holdToSpeak do the steps that several tests share.
 */
package com.teltavia.basecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.iflytek.cloud.SpeechRecognizer;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.activity.location.LocationListActivity;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.service.push.PushService;
import com.teltavia.basecomponent.util.photo.GlideImageEngine;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.newscomponent.search.NewsSearchActivity;
import com.teltavia.onekeylogincomponent.ui.activity.MessagePasswordIterationActivity;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The service SDK stand-ins as the program joins them (location, one-tap sign-in, push, speech). */
@RunWith(RobolectricTestRunner.class)
public class ServiceSdkJobsTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Before
    public void setUp() {
        // The app's preferences object outlives a test: each test starts as a new install.
        com.teltavia.basecomponent.util.XHLSPUtil.spu().clear();
    }

    @After
    public void tearDown() {
        LocationClient.setDeviceLocation(null);
        SpeechRecognizer.setRecognizedText(null);
        // Voice input is switched off and its app id blanked, undoing voiceSearchPage.
        Configs.INSTANCE.setVoiceInputEnabled(false);
        Configs.INSTANCE.setKdxfID("");
    }

    /**
     * Navigates from the application context by host and path; the test then picks up the started
     * page with startNext.
     */
    private static void route(String host, String path) {
        Router.with(RuntimeEnvironment.getApplication()).host(host).path(path).navigate();
    }

    @Test
    public void theLocationListShowsThePlacesNearTheDeviceAndReturnsThePickedOne() {
        BDLocation fix = new BDLocation();
        fix.setLatitude(22.28);
        fix.setLongitude(114.16);
        // Two places near the fix; the list must show both.
        fix.setPoiList(Arrays.asList(new Poi("1", "中环广场", 1, "", "港湾道18号"), new Poi("2", "会展中心", 0.5, "", "博览道1号")));
        LocationClient.setDeviceLocation(fix);
        route("base", "LocationListActivity");
        LocationListActivity page = AppStarter.startNext(LocationListActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_activity_location_list);
        // runUntil gives back whether the condition held in time, so a list that never gets an
        // adapter fails here.
        assertTrue(AppStarter.runUntil(() -> list.getAdapter() != null, Duration.ofSeconds(3)));
        assertEquals(2, list.getAdapter().getItemCount());
        // The page stores the fix's latitude in Configs as text.
        assertEquals("22.28", Configs.INSTANCE.getLat());

        XHLTopBar topBar = page.findViewById(R.id.tb_activity_location_list_top_bar);
        // The operation callback is invoked directly, as a tap on the bar's action would; with no
        // place tapped, the first place is handed back.
        topBar.getOperationClickCallback().invoke(topBar);
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("中环广场", ((Poi) result.getParcelableExtra("locationInfoResult")).getName());
    }

    @Test
    public void withoutTheCarriersOneTapServiceTheSignInFallsBackToTheSmsAndPasswordPage() {
        route("oneKeyLogin", "OneKeyLoginActivity");
        // The one-tap page starts first and, with no one-tap service, hands on to the fallback
        // page.
        AppStarter.startNext(com.teltavia.onekeylogincomponent.ui.activity.XHLOneKeyLoginActivity.class);
        MessagePasswordIterationActivity fallback = AppStarter.startNext(MessagePasswordIterationActivity.class);
        // way 0 is what the one-tap page passes to the fallback.
        assertEquals("0", fallback.getIntent().getStringExtra("way"));
        // The one-tap page never showed, so the fallback is told it came from an error.
        assertEquals("1", fallback.getIntent().getStringExtra("error"));

        // The agreement's tick is drawn apart from the unticked box, and a second tap unticks it.
        ImageView agreement = fallback.findViewById(com.teltavia.onekeylogincomponent.R.id.ivAgreeUserTerms);
        // shapeColour reads a colour from the drawable, so ticked and unticked are compared by
        // what is drawn.
        int unticked = AppJobs.shapeColour(agreement.getDrawable());
        AppJobs.tap(agreement);
        assertNotEquals(unticked, AppJobs.shapeColour(agreement.getDrawable()));
        AppJobs.tap(agreement);
        assertEquals(unticked, AppJobs.shapeColour(agreement.getDrawable()));
    }

    private static DialogFragment pushConsent(FragmentActivity host) {
        // The push service is looked up through ServiceManager and asked to show its consent
        // dialog on host.
        ServiceManager.get(PushService.class).showPushPrivacyDialogMain(host);
        // Waits at most two seconds; when no dialog appears, the lookup below gives null, which
        // the decline test uses to show it was not asked again.
        AppStarter.runUntil(() -> host.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialogFragment") != null,
                Duration.ofSeconds(2));
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialogFragment");
    }

    @Test
    public void decliningThePushConsentLeavesJPushOffAndIsNotAskedAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppJobs.tap(pushConsent(host).getView().findViewById(com.teltavia.privacycomponent.R.id.btnReject));
        // A condition that never holds just runs the main looper for 300 ms so the answer to the
        // tap can take effect.
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        // No registration id was given, so push did not start.
        assertEquals("", JPushInterface.getRegistrationID(host));
        // Asked once: a later start neither asks again nor starts push.
        assertNull(pushConsent(host));
        assertEquals("", JPushInterface.getRegistrationID(host));
    }

    @Test
    public void acceptingThePushConsentRegistersThisDeviceWithJPush() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppJobs.tap(pushConsent(host).getView().findViewById(com.teltavia.privacycomponent.R.id.btnAccept));
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        // Accepting starts push, and a registration id is given within 300 ms.
        assertTrue(JPushInterface.getRegistrationID(host).length() > 0);
    }

    private static NewsSearchActivity voiceSearchPage() {
        // Voice search needs the setting on, an app id in Configs and the record permission;
        // tearDown resets the first two.
        Configs.INSTANCE.setVoiceInputEnabled(true);
        Configs.INSTANCE.setKdxfID("test-app");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        route("news", "news/searchnewswithighlightactivity");
        return AppStarter.startNext(NewsSearchActivity.class);
    }

    private static void holdToSpeak(NewsSearchActivity page) {
        AppJobs.tap(page.findViewById(com.teltavia.newscomponent.R.id.voiceImg));
        View button = page.findViewById(R.id.iv_fragment_bottom_comment_dialog_hold_to_speak_button);
        // Both events use t as their down time, and the up is stamped 300 ms later, so the button
        // sees a hold rather than a short tap.
        long t = SystemClock.uptimeMillis();
        // The cloud answers after the button is let go.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 10, 0));
        // The looper then runs half a second so the recognizer's answer can reach the page.
        AppStarter.runUntil(() -> false, Duration.ofMillis(500));
    }

    @Test
    public void voiceInputPutsTheRecognizedWordsIntoTheSearchField() {
        // Set before the page opens, so the recognizer gives these words back.
        SpeechRecognizer.setRecognizedText("香港天气");
        NewsSearchActivity page = voiceSearchPage();
        holdToSpeak(page);
        EditText field = page.findViewById(com.teltavia.newscomponent.R.id.et_news_search);
        assertEquals("香港天气", field.getText().toString());
    }

    @Test
    public void whenNothingIsRecognizedTheSearchAsksToSpeakAgain() {
        // No recognized text is set, so the recognizer gives nothing back.
        NewsSearchActivity page = voiceSearchPage();
        holdToSpeak(page);
        assertEquals("", ((EditText) page.findViewById(com.teltavia.newscomponent.R.id.et_news_search)).getText().toString());
        // The not-clear notice lives in the bottom dialog opened by the voice button.
        View notClear = page.findViewById(R.id.tv_fragment_bottom_comment_dialog_not_clear);
        assertNotNull(notClear);
        assertEquals(View.VISIBLE, notClear.getVisibility());
    }

    /** A 1 x 1 GIF of two frames (red, then blue), 0.1 s each, looping. */
    private static final int[] TWO_FRAME_GIF = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0x80, 0, 0, 0xff, 0, 0, 0, 0, 0xff,
            0x21, 0xff, 0x0b, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0,
            0x21, 0xf9, 4, 0, 10, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x21, 0xf9, 4, 0, 10, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4c, 1, 0,
            0x3b};

    @Test
    public void thePhotoPickersEngineShowsAnAnimatedGifWithAllItsFrames() throws Exception {
        // Each int is narrowed to a byte; a value above 127, such as 0xff, keeps its bits and
        // becomes a negative byte.
        byte[] bytes = new byte[TWO_FRAME_GIF.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) TWO_FRAME_GIF[i];
        }
        // A temp file gives the engine a file URI, as a picked photo would have.
        File gif = File.createTempFile("picked", ".gif");
        gif.deleteOnExit();
        Files.write(gif.toPath(), bytes);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView picture = new ImageView(host);
        // A fixed 100 by 100 size gives Glide a target size to load into.
        host.setContentView(picture, new ViewGroup.LayoutParams(100, 100));

        GlideImageEngine.INSTANCE.loadGif(host, Uri.fromFile(gif), picture);
        // Glide loads off the main thread, so the test waits until a drawable is set.
        AppJobs.await("the picture is shown", () -> picture.getDrawable() != null);
        Drawable shown = picture.getDrawable();
        // The class name is the failure message, so a still picture in place of the GIF is named
        // when the check fails.
        assertTrue(shown.getClass().getName(), shown instanceof GifDrawable);
        // Both frames are there to run through; Robolectric's window is never visible, so none is started.
        assertEquals(2, ((GifDrawable) shown).getFrameCount());
    }
}
