/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.support.Function1;

import java.util.HashMap;
import java.util.Map;

/** The fragment table: fragment name to the factory that builds it from a Bundle of arguments. */
public final class FragmentManager {

    private static final Map<String, Function1<Bundle, ? extends Fragment>> FACTORIES = new HashMap<>();

    private FragmentManager() {
    }

    public static synchronized void register(String fragmentName, Function1<Bundle, ? extends Fragment> factory) {
        FACTORIES.put(fragmentName, factory);
    }

    public static synchronized void unregister(String fragmentName) {
        FACTORIES.remove(fragmentName);
    }

    public static synchronized Function1<Bundle, ? extends Fragment> get(String fragmentName) {
        return FACTORIES.get(fragmentName);
    }
}
