package com.obbero.zijingcommentary;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test's start: the work that the previous test left running (answers on the request
 * threads, picture loads, dialogs) posts to the main looper when it ends. Robolectric clears that
 * looper while it starts the next test, then runs it before the new Application exists, so a late
 * post would lay out the previous test's windows there (and fail on the missing Application). A
 * short pause lets that work post first, so Robolectric's clearing drops it.
 */
public final class SettlePreviousTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
