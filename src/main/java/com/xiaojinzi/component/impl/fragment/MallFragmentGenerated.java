/*
 * Registers four fragment factories for the "mall" host with the static FragmentManager in
 * onCreate and removes them in onDestroy. Each factory turns a null Bundle into an empty one,
 * builds a new fragment and sets the Bundle as its arguments before returning it.
 * getFragmentNameSet reports the same four keys, and each key here equals the simple class name it
 * builds.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.mallcomponent.dialog.BottomAreaSelectionDialogFragment;
import com.teltavia.mallcomponent.ui.main.MallMainFragment;
import com.teltavia.mallcomponent.ui.main.MallMainGoodsListFragment;
import com.teltavia.mallcomponent.ui.main.MallMainV2Fragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class MallFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // Key and class name match, so a lookup of "BottomAreaSelectionDialogFragment" yields a new
    // instance of that dialog fragment.
    FragmentManager.register("BottomAreaSelectionDialogFragment", new Function1<Bundle, BottomAreaSelectionDialogFragment>() {
      @Override
      public BottomAreaSelectionDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          // The empty Bundle substitute means the fragment never gets null arguments from this
          // factory.
          bundle = new android.os.Bundle();
        }
        BottomAreaSelectionDialogFragment fragment = new BottomAreaSelectionDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("MallMainFragment", new Function1<Bundle, MallMainFragment>() {
      @Override
      public MallMainFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        MallMainFragment fragment = new MallMainFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("MallMainGoodsListFragment", new Function1<Bundle, MallMainGoodsListFragment>() {
      @Override
      public MallMainGoodsListFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        MallMainGoodsListFragment fragment = new MallMainGoodsListFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // The V2 key is registered next to "MallMainFragment", so both versions of the main fragment
    // can be looked up at the same time.
    FragmentManager.register("MallMainV2Fragment", new Function1<Bundle, MallMainV2Fragment>() {
      @Override
      public MallMainV2Fragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        MallMainV2Fragment fragment = new MallMainV2Fragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
  }

  @Override
  public void onDestroy() {
    // The parent's onDestroy runs first, then the four keys are unregistered.
    super.onDestroy();
    FragmentManager.unregister("BottomAreaSelectionDialogFragment");
    FragmentManager.unregister("MallMainFragment");
    FragmentManager.unregister("MallMainGoodsListFragment");
    FragmentManager.unregister("MallMainV2Fragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    // A new set of the four registered keys on each call.
    HashSet<String> nameSet = new HashSet<>();
    nameSet.add("BottomAreaSelectionDialogFragment");
    nameSet.add("MallMainFragment");
    nameSet.add("MallMainGoodsListFragment");
    nameSet.add("MallMainV2Fragment");
    return nameSet;
  }

  @Override
  public String getHost() {
    // Host string that groups these four keys.
    return "mall";
  }
}
