package com.obbero.zijingcommentary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbero.zijingcommentary.config.HttpConfig;
import com.teltavia.basecomponent.config.Configs;

import org.junit.Assume;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Starts the program under Robolectric from its launcher, against the backend stand-in: the
 * launcher (DisplayActivity), the privacy consent, the start data, the splash, then the main
 * frame (MainActivity) that the launcher routes to.
 */
public final class AppStarter {

    /** The launcher and the main frame, looked up by name: the start tests skip until both are in the build. */
    public static final String LAUNCHER = "com.obbero.zijingcommentary.ui.display.DisplayActivity";
    public static final String MAIN_FRAME = "com.obbero.zijingcommentary.MainActivity";

    private static BackendStandIn sBackend;

    private AppStarter() {
    }

    /**
     * The backend stand-in (one per test JVM sandbox) and the app's own base-URL settings pointed
     * at it.
     */
    public static synchronized BackendStandIn backend() throws IOException {
        if (sBackend == null) {
            sBackend = BackendStandIn.start();
        }
        Configs.INSTANCE.setCqlivingBaseUrl(sBackend.baseUrl(BackendStandIn.CQLIVING));
        Configs.INSTANCE.setBaseUrl(sBackend.baseUrl(BackendStandIn.XHL));
        HttpConfig.INSTANCE.setBauhiniaBaseUrl(sBackend.baseUrl(BackendStandIn.BAUHINIA));
        enableButterKnifeClicks();
        newEventBusForThisTest();
        return sBackend;
    }

    /** The requests the backend stand-in has received and not yet answered (none while it is not started). */
    static synchronized int openExchanges() {
        return sBackend == null ? 0 : sBackend.openExchanges();
    }

    /** Empties the backend stand-in's request log, so that a test's waits on a sent request see its own requests only. */
    static synchronized void forgetRequests() {
        if (sBackend != null) {
            sBackend.forgetRequests();
        }
    }

    private static android.app.Application sEventBusApp;

    /**
     * Each test starts the app anew (a new Application), but EventBus's default bus is a static that
     * the sandbox keeps: the screens of earlier tests would still get this test's events (a sign-in
     * or sign-out reloads an old commentary tab, whose destroyed pages then load more). So each test
     * gets a new default bus, once, at its first call.
     */
    private static void newEventBusForThisTest() {
        if (sEventBusApp == RuntimeEnvironment.getApplication()) {
            return;
        }
        sEventBusApp = RuntimeEnvironment.getApplication();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's @OnClick ignores clicks until a re-enable it posts to the main looper has run;
     * a test ending right after such a click leaves that static off for the sandbox's later tests
     * (Robolectric drops the queued re-enable), so each test starts with it on again.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and its delayed tasks) in small steps until done says so. */
    public static boolean runUntil(BooleanSupplier done, Duration timeout) {
        long steps = timeout.toMillis() / 50;
        for (long i = 0; i < steps; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Lets the request threads answer.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** The app's class of that name; skips the calling test while it is not in the build. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> appClass(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue(name + " is not in the build yet", false);
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher Activity (the manifest's MAIN/LAUNCHER) with the launcher Intent. */
    public static ActivityController<FragmentActivity> startLauncher() {
        Class<FragmentActivity> launcherClass = appClass(LAUNCHER);
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), launcherClass);
        return Robolectric.buildActivity(launcherClass, launcher).setup();
    }

    /** The privacy consent dialog shown by the launcher, or null. */
    public static DialogFragment privacyDialog(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("PrivacyDialogFragment");
        return fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
    }

    /** Ticks the consent box and presses accept, as the user does. */
    public static void acceptPrivacy(DialogFragment dialog) {
        View root = dialog.getView();
        if (root == null) {
            Dialog shown = dialog.getDialog();
            root = shown == null ? null : shown.getWindow().getDecorView();
        }
        if (root == null) {
            throw new AssertionError("the privacy dialog has no view");
        }
        AppJobs.tap(root.findViewById(com.teltavia.privacycomponent.R.id.vCheckBoxExpandedTrigger));
        AppJobs.tap(root.findViewById(com.teltavia.privacycomponent.R.id.btnAccept));
    }

    /**
     * From the launcher to the main frame: accepts the privacy consent, lets the start data and
     * the splash run, and starts the Activity that the launcher routes to. Returns the main frame.
     */
    public static FragmentActivity startToMainFrame() throws IOException {
        Class<FragmentActivity> mainClass = appClass(MAIN_FRAME);
        backend();
        ActivityController<FragmentActivity> launcher = startLauncher();
        FragmentActivity display = launcher.get();
        if (runUntil(() -> privacyDialog(display) != null, Duration.ofSeconds(5))) {
            acceptPrivacy(privacyDialog(display));
        }
        Intent[] next = new Intent[1];
        boolean routed = runUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && MAIN_FRAME.equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        }, Duration.ofSeconds(30));
        if (!routed) {
            throw new AssertionError("the launcher did not route to the main frame; requests: " + sBackend.requests());
        }
        FragmentActivity main = Robolectric.buildActivity(mainClass, next[0]).setup().get();
        runUntil(() -> false, Duration.ofSeconds(2));
        return main;
    }

    /**
     * Waits until the program starts an Activity of that class (by startActivity, a route or for a
     * result) and creates, starts and resumes it; the Activities it started before are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent[] found = new Intent[1];
        AppJobs.await("the program started a " + expected.getSimpleName(), () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && expected.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(expected, found[0]).setup().get();
    }

    /** The text of the last toast shown (a plain one or one with its own view), or null. */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            List<View> views = new ArrayList<>();
            views.add(toast.getView());
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    return ((TextView) view).getText().toString();
                }
                for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                    views.add(((ViewGroup) view).getChildAt(c));
                }
            }
        }
        return text;
    }

    /** The texts of the views that are shown under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the Activity's window into a PNG file; returns false when nothing could be drawn. */
    public static boolean screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
