package com.obbero.zijingcommentary;

import android.os.Looper;
import android.view.Choreographer;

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
        Choreographer choreographer = Choreographer.getInstance();
        for (int type = 0; type <= LAST_CALLBACK_TYPE; type++) {
            choreographer.removeCallbacks(type, null, null);
        }
    }
}
