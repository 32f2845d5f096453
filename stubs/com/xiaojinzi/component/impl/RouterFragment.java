/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Fragment without a view, added to the starting FragmentActivity, that starts Activities for a
 * result and hands each result to the listener waiting on its request code.
 */
public final class RouterFragment extends Fragment {

    static final String TAG = "com.xiaojinzi.component.impl.RouterFragment";

    interface ResultListener {
        void onResult(int resultCode, Intent data);

        void onCancel();
    }

    private final Map<Integer, ResultListener> pending = new HashMap<>();

    public RouterFragment() {
    }

    static boolean isWaiting(FragmentActivity activity, int requestCode) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment instanceof RouterFragment && ((RouterFragment) fragment).pending.containsKey(requestCode);
    }

    /**
     * Starts intent for a result from activity. Throws what startActivityForResult throws; a
     * Fragment that can't be added right now (the FragmentManager is busy) starts it on the next
     * main-loop turn, and a failure then goes to listener.onCancel.
     */
    static void start(FragmentActivity activity, Intent intent, int requestCode, Bundle options, ResultListener listener) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        final RouterFragment fragment;
        if (found instanceof RouterFragment) {
            fragment = (RouterFragment) found;
        } else {
            fragment = new RouterFragment();
            try {
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        fragment.launch(intent, requestCode, options, listener);
                    } catch (RuntimeException e) {
                        listener.onCancel();
                    }
                });
                return;
            }
        }
        fragment.launch(intent, requestCode, options, listener);
    }

    @SuppressWarnings("deprecation")
    private void launch(Intent intent, int requestCode, Bundle options, ResultListener listener) {
        pending.put(requestCode, listener);
        try {
            startActivityForResult(intent, requestCode, options);
        } catch (RuntimeException e) {
            pending.remove(requestCode);
            throw e;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultListener listener = pending.remove(requestCode);
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page that waits is going away for good: its navigations are cancelled.
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            List<ResultListener> listeners = new ArrayList<>(pending.values());
            pending.clear();
            for (ResultListener listener : listeners) {
                listener.onCancel();
            }
        }
    }
}
