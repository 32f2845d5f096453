/*
 * Registers three fragment factories with FragmentManager in onCreate and removes the same three
 * keys in onDestroy. Each factory builds a new fragment and gives it the supplied arguments.
 * getFragmentNameSet reports those same keys, and getHost gives "privacy". Each key string appears
 * in onCreate, onDestroy and getFragmentNameSet, so adding, renaming or removing a fragment means
 * editing all three places with identical text.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.privacycomponent.fragment.PermissionRequestDialogFragment;
import com.teltavia.privacycomponent.fragment.PrivacyDialogFragment;
import com.teltavia.privacycomponent.fragment.StandardMainFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class PrivacyFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    FragmentManager.register("PermissionRequestDialogFragment", new Function1<Bundle, PermissionRequestDialogFragment>() {
      @Override
      public PermissionRequestDialogFragment apply(Bundle bundle) {
        // A null bundle is replaced with an empty one, so the new fragment always gets non-null
        // arguments. A bundle that is given is passed on unchanged.
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        PermissionRequestDialogFragment result = new PermissionRequestDialogFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("PrivacyDialogFragment", new Function1<Bundle, PrivacyDialogFragment>() {
      @Override
      public PrivacyDialogFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        PrivacyDialogFragment result = new PrivacyDialogFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("StandardMainFragment", new Function1<Bundle, StandardMainFragment>() {
      @Override
      public StandardMainFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        StandardMainFragment result = new StandardMainFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FragmentManager.unregister("PermissionRequestDialogFragment");
    FragmentManager.unregister("PrivacyDialogFragment");
    FragmentManager.unregister("StandardMainFragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    // A new set is built on every call, so a caller that changes the returned set does not affect
    // later calls.
    HashSet<String> result = new HashSet<>();
    result.add("PermissionRequestDialogFragment");
    result.add("PrivacyDialogFragment");
    result.add("StandardMainFragment");
    return result;
  }

  @Override
  public String getHost() {
    return "privacy";
  }
}
