package com.obbero.zijingcommentary;

import android.os.Looper;
import android.view.Choreographer;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's start: a window of the previous test that asked for a layout just before that
 * test ended leaves its traversal in the main thread's Choreographer, which the sandbox keeps (it
 * clears only the looper). Robolectric's start runs the next frame before the new Application
 * exists, so that old window's text layout would fail there. The old frame work is dropped instead.
 */
public final class SettlePreviousTest implements TestEnvironmentLifecyclePlugin {

    /** Choreographer's callback types, CALLBACK_INPUT (0) to CALLBACK_COMMIT (4). */
    private static final int LAST_CALLBACK_TYPE = 4;

    @Override
    public void onSetupApplicationState() {
        if (Looper.myLooper() == null) {
            return;
        }
        forgetPreviousWindows();
        Choreographer choreographer = Choreographer.getInstance();
        for (int type = 0; type <= LAST_CALLBACK_TYPE; type++) {
            choreographer.removeCallbacks(type, null, null);
        }
    }

    /**
     * The windows of the previous test (its Activities and their DialogX dialogs, whose layout listeners ask the
     * Application for the display) stay in the window manager, which the start's configuration reaches before the
     * new Application exists: they are forgotten, as a new process has none.
     */
    private static void forgetPreviousWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        try {
            // Each window posts its layout to the Choreographer it was made with, which may not be this thread's now.
            // A window left open is also taken down as its process's end would (doDie drops its display and
            // configuration listeners), so that the start's display setup can't schedule a layout for it again.
            Method unschedule = ViewRootImpl.class.getDeclaredMethod("unscheduleTraversals");
            Method die = ViewRootImpl.class.getDeclaredMethod("doDie");
            unschedule.setAccessible(true);
            die.setAccessible(true);
            for (String list : new String[] {"mRoots", "mViews", "mParams"}) {
                Field field = WindowManagerGlobal.class.getDeclaredField(list);
                field.setAccessible(true);
                List<?> entries = (List<?>) field.get(windows);
                for (Object root : "mRoots".equals(list) ? List.copyOf(entries) : List.of()) {
                    unschedule.invoke(root);
                    try {
                        die.invoke(root);
                    } catch (InvocationTargetException e) {
                        // A window whose take-down needs the ended Application is forgotten all the same.
                    }
                }
                entries.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
