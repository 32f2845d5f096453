/*
 * Registers one fragment factory under "news/FamousCommentFragment" on create, removes it on
 * destroy, and reports that key and the host "shell". The key's "news" prefix differs from the
 * host, so the key is not derived from getHost and must be edited on its own.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.obbero.zijingcommentary.ui.home.fragment.FamousCommentFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class ShellFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    FragmentManager.register("news/FamousCommentFragment", new Function1<Bundle, FamousCommentFragment>() {
      @Override
      public FamousCommentFragment apply(Bundle bundle) {
        // A null bundle becomes an empty one, so the fragment's arguments are never null.
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        FamousCommentFragment result = new FamousCommentFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FragmentManager.unregister("news/FamousCommentFragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    HashSet<String> result = new HashSet<>();
    result.add("news/FamousCommentFragment");
    return result;
  }

  @Override
  public String getHost() {
    return "shell";
  }
}
