/*
 * Registers two fragment factories on create, removes their keys on destroy, and reports those
 * keys and the host "web". Each factory builds a new fragment on every call and attaches the
 * supplied bundle as the fragment's arguments, or an empty bundle if it is null.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.webcomponent.fragment.XHLWebFragment;
import com.teltavia.webcomponent.fragment.XHLWebWithChildFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class WebFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    FragmentManager.register("XHLWebFragment", new Function1<Bundle, XHLWebFragment>() {
      @Override
      public XHLWebFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        XHLWebFragment result = new XHLWebFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    // The key "XHLWebFragmentWithChild" differs from the name of the class it builds,
    // XHLWebWithChildFragment, so the key cannot be derived from the class name.
    FragmentManager.register("XHLWebFragmentWithChild", new Function1<Bundle, XHLWebWithChildFragment>() {
      @Override
      public XHLWebWithChildFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        XHLWebWithChildFragment result = new XHLWebWithChildFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FragmentManager.unregister("XHLWebFragment");
    FragmentManager.unregister("XHLWebFragmentWithChild");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    // A new set is built on each call, holding the two keys registered in onCreate.
    HashSet<String> result = new HashSet<>();
    result.add("XHLWebFragment");
    result.add("XHLWebFragmentWithChild");
    return result;
  }

  @Override
  public String getHost() {
    return "web";
  }
}
