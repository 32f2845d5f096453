/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

/** Base of the generated *FragmentGenerated classes, which register fragment factories in onCreate. */
public abstract class ModuleFragmentImpl {

    public abstract String getHost();

    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }

    public Set<String> getFragmentNameSet() {
        return new HashSet<>();
    }
}
