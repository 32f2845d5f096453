package com.obbero.zijingcommentary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Each test's app is closed at the test's end, as a user's leaving it does, so that nothing of it reaches the
 * next test: the requests it has in flight are answered and their answers shown (the main looper settles), then
 * its Activities that are still open are paused, stopped and destroyed, newest first, their windows taken down
 * and the dialogs and pop-ups left on them closed, as the system does when it destroys an Activity (the app's
 * own onDestroy work ends its pages' loads and timers), and what that closing sends is settled too.
 * Robolectric drops only the main looper's queue between tests: an answer still on its way when a test ended
 * reached the main looper during the next test's start and ran there (a layout of an old window before the new
 * Application existed); an open window kept listening to the display that the next start sets up.
 */
public final class ClosesTheAppAfterEachTest implements TestRule {

    /** How long a test's in-flight work may take to end after the test; past it the test fails, naming that work. */
    private static final Duration SETTLE_TIMEOUT = Duration.ofSeconds(10);

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                OpenActivities open = new OpenActivities();
                Application application = RuntimeEnvironment.getApplication();
                application.registerActivityLifecycleCallbacks(open);
                List<Throwable> errors = new ArrayList<>();
                try {
                    base.evaluate();
                } catch (Throwable e) {
                    errors.add(e);
                }
                try {
                    settle("the test's end", true);
                    open.closeAll();
                    settle("its Activities' closing", false);
                    AppStarter.forgetRequests();
                } catch (Throwable e) {
                    errors.add(e);
                } finally {
                    application.unregisterActivityLifecycleCallbacks(open);
                }
                MultipleFailureException.assertEmpty(errors);
            }
        };
    }

    /**
     * Waits until no request is open at the backend stand-in and no client call or other pooled task of the app is
     * running on a background thread. With runMainLooper, the main looper's due work runs meanwhile (its clock stays:
     * delayed work is the ended app's, which the next start drops) until it has nothing due; after the Activities'
     * closing it is left as it is, as a process with no Activity left runs none of its pages' work, and the next
     * start drops it.
     */
    static void settle(String after, boolean runMainLooper) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + SETTLE_TIMEOUT.toNanos();
        while (true) {
            if (runMainLooper) {
                main.idle();
            }
            int openExchanges = AppStarter.openExchanges();
            List<String> running = runningBackgroundWork();
            if (openExchanges == 0 && running.isEmpty() && (!runMainLooper || main.isIdle())) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("after " + after + " the app's work did not end within " + SETTLE_TIMEOUT.toSeconds()
                        + " s: " + openExchanges + " requests open at the backend, running: " + running);
            }
            // Lets the request threads answer.
            Thread.sleep(5);
        }
    }

    /** The background threads that are running a task of the app now (see TASK_FRAMES), each with its top frames. */
    private static List<String> runningBackgroundWork() {
        List<String> running = new ArrayList<>();
        Thread main = Looper.getMainLooper().getThread();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            if (thread == main || thread == Thread.currentThread() || !thread.isAlive() || !runsATask(stack)) {
                continue;
            }
            running.add(thread.getName() + " " + Arrays.stream(stack).limit(8).map(String::valueOf)
                    .collect(Collectors.joining(" < ")));
        }
        return running;
    }

    /**
     * The frames of the app's background work that ends on its own: an HTTP client call (Retrofit's RxJava and
     * Flow adapters run theirs on RxJava's and the coroutines' workers), an RxJava or coroutine task, an image
     * decode. (A pool's own service loop, such as the HTTP client's connection reaper, is no such work.)
     */
    private static final List<String> TASK_FRAMES = List.of("okhttp3.internal.connection.RealCall",
            "io.reactivex.internal.schedulers.ScheduledRunnable.run", "io.reactivex.internal.schedulers.ScheduledDirectTask.call",
            "kotlinx.coroutines.scheduling.CoroutineScheduler$Worker.executeTask", "com.bumptech.glide.load.engine.DecodeJob.run");

    private static boolean runsATask(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            String where = frame.getClassName() + "." + frame.getMethodName();
            if (TASK_FRAMES.stream().anyMatch(where::startsWith)) {
                return true;
            }
        }
        return false;
    }

    /** The Activities that the test's app created and has not destroyed, oldest first. */
    private static final class OpenActivities implements Application.ActivityLifecycleCallbacks {

        private final Set<Activity> open = new LinkedHashSet<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            open.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            open.remove(activity);
        }

        /**
         * Closes each, newest first: paused, stopped and destroyed through the controller that started it (which
         * also takes its window down), then the windows still shown on it (dialogs, pop-ups) closed, as the
         * system's destroying an Activity does.
         */
        void closeAll() {
            List<Activity> newestFirst = new ArrayList<>(open);
            java.util.Collections.reverse(newestFirst);
            for (Activity activity : newestFirst) {
                ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(activity), "controller");
                if (controller != null) {
                    controller.close();
                }
                IBinder token = ReflectionHelpers.callInstanceMethod(activity, "getActivityToken");
                if (token != null) {
                    ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "closeAll",
                            ClassParameter.from(IBinder.class, token),
                            ClassParameter.from(String.class, activity.getClass().getName()),
                            ClassParameter.from(String.class, "Activity"));
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
