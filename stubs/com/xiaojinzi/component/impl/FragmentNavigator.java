/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.impl.fragment.FragmentManager;
import com.xiaojinzi.component.support.Function1;

import java.io.Serializable;

/** Builds the Fragment registered under a name, with the put* values as its arguments. */
public class FragmentNavigator {

    protected String fragmentFlag;
    protected Bundle bundle = new Bundle();

    public FragmentNavigator(String fragmentFlag) {
        this.fragmentFlag = fragmentFlag;
    }

    public FragmentNavigator putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public FragmentNavigator putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public FragmentNavigator putStringArray(String key, String[] value) {
        bundle.putStringArray(key, value);
        return this;
    }

    public FragmentNavigator putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public FragmentNavigator putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public FragmentNavigator putBundle(String key, Bundle value) {
        bundle.putBundle(key, value);
        return this;
    }

    /** A new Fragment, or null when no fragment is registered under the name. */
    public Fragment navigate() {
        Function1<Bundle, ? extends Fragment> factory = FragmentManager.get(fragmentFlag);
        if (factory == null) {
            return null;
        }
        return factory.apply(new Bundle(bundle));
    }

    /**
     * The typed form, navigate&lt;T&gt;() in Kotlin: the same Fragment as {@link #navigate()}, cast
     * to T. The parameter is never passed; it only keeps this form apart from navigate().
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T navigate(Void... typed) {
        return (T) navigate();
    }
}
