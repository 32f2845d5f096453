/*
 * Registers one fragment factory under the key "ImageTouchDialogFragment" when the module is
 * created and removes that key on destroy. getFragmentNameSet reports the same key, and getHost
 * gives "qr".
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.qrcomponent.ui.fragment.ImageTouchDialogFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class QrFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    FragmentManager.register("ImageTouchDialogFragment", new Function1<Bundle, ImageTouchDialogFragment>() {
      @Override
      public ImageTouchDialogFragment apply(Bundle bundle) {
        // Each call builds a new fragment. A null bundle becomes an empty one, so the fragment's
        // arguments are never null.
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        ImageTouchDialogFragment result = new ImageTouchDialogFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    // The base class's onDestroy runs before the key is removed, just as its onCreate runs before
    // the key is added.
    super.onDestroy();
    FragmentManager.unregister("ImageTouchDialogFragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    HashSet<String> result = new HashSet<>();
    result.add("ImageTouchDialogFragment");
    return result;
  }

  @Override
  public String getHost() {
    return "qr";
  }
}
