/*
 * Publishes this module's fragments to the shared FragmentManager registry under string keys, so
 * callers can build a fragment from a key and a Bundle without depending on its class. onCreate
 * registers one factory per key. Each factory swaps a null Bundle for an empty one, builds a fresh
 * fragment and attaches the Bundle as its arguments. onDestroy removes the same keys again,
 * getFragmentNameSet reports them, and getHost names the group as "base". The key strings must be
 * kept identical in all three methods.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.basecomponent.activity.picture.browsing.PictureBrowsingFragment;
import com.teltavia.basecomponent.activity.welcome.WelcomeSplashFragment;
import com.teltavia.basecomponent.dialog.AgreementDialogFragment;
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment;
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment;
import com.teltavia.basecomponent.dialog.CommentSavingDialogFragment;
import com.teltavia.basecomponent.dialog.IntegralAcquiredDialogFragment;
import com.teltavia.basecomponent.dialog.MessageConfirmDialogFragment;
import com.teltavia.basecomponent.dialog.ProgressDialogFragment;
import com.teltavia.basecomponent.dialog.ReportDialogFragment;
import com.teltavia.basecomponent.dialog.ShopDialogFragment;
import com.teltavia.basecomponent.fragmentgenerator.BlankFragment;
import com.teltavia.basecomponent.fragmentgenerator.ChildLevelBannerFragment;
import com.teltavia.basecomponent.fragmentgenerator.ChildLevelFragment;
import com.teltavia.basecomponent.fragmentgenerator.F1Fragment;
import com.teltavia.basecomponent.permission.dialog.PermissionInstructionDialogFragment;
import com.teltavia.basecomponent.permission.dialog.SettingSwitchOffDialogFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * Holds no fields of its own; all state lives in the static FragmentManager registry. A key only
 * resolves between onCreate and onDestroy. The four overridden methods each repeat the same
 * seventeen keys and must be edited together.
 */
public final class BaseFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application application) {
    // The parent's onCreate runs before any key is registered, so the parent's own setup is done
    // before the first factory can be looked up.
    super.onCreate(application);
    // Registering only stores the factory; no fragment is built until apply is called. This key is
    // the fragment's simple class name, but other keys below are not, so each key must be read as
    // written.
    FragmentManager.register("PictureBrowsingFragment", new Function1<Bundle, PictureBrowsingFragment>() {
      @Override
      public PictureBrowsingFragment apply(Bundle input) {
        // A caller may pass null, so the value is copied into a local that the next step can
        // replace.
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          // A missing Bundle becomes an empty one, so the fragment's getArguments() gives a Bundle
          // rather than null. Code in the fragment can read keys from it without a null check and
          // simply gets defaults.
          bundle = new android.os.Bundle();
        }
        // A new instance is built on every call, so two lookups of the same key give two separate
        // fragments, and nothing is cached between calls.
        PictureBrowsingFragment fragment = new PictureBrowsingFragment();
        // The arguments are set on a fragment that has just been built and is not yet added to any
        // host. This is the point at which Android allows setArguments.
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // Same steps as the factory above: a null Bundle becomes empty, a new fragment is built, and
    // the Bundle is attached as its arguments.
    FragmentManager.register("WelcomeSplashFragment", new Function1<Bundle, WelcomeSplashFragment>() {
      @Override
      public WelcomeSplashFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        WelcomeSplashFragment fragment = new WelcomeSplashFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("AgreementDialogFragment", new Function1<Bundle, AgreementDialogFragment>() {
      @Override
      public AgreementDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        AgreementDialogFragment fragment = new AgreementDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("BottomChoiceDialogFragment", new Function1<Bundle, BottomChoiceDialogFragment>() {
      @Override
      public BottomChoiceDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        BottomChoiceDialogFragment fragment = new BottomChoiceDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("BottomCommentDialogFragment", new Function1<Bundle, BottomCommentDialogFragment>() {
      @Override
      public BottomCommentDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        BottomCommentDialogFragment fragment = new BottomCommentDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("CommentSavingDialogFragment", new Function1<Bundle, CommentSavingDialogFragment>() {
      @Override
      public CommentSavingDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        CommentSavingDialogFragment fragment = new CommentSavingDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("IntegralAcquiredDialogFragment", new Function1<Bundle, IntegralAcquiredDialogFragment>() {
      @Override
      public IntegralAcquiredDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        IntegralAcquiredDialogFragment fragment = new IntegralAcquiredDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("MessageConfirmDialogFragment", new Function1<Bundle, MessageConfirmDialogFragment>() {
      @Override
      public MessageConfirmDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        MessageConfirmDialogFragment fragment = new MessageConfirmDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("ProgressDialogFragment", new Function1<Bundle, ProgressDialogFragment>() {
      @Override
      public ProgressDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("ReportDialogFragment", new Function1<Bundle, ReportDialogFragment>() {
      @Override
      public ReportDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        ReportDialogFragment fragment = new ReportDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("ShopDialogFragment", new Function1<Bundle, ShopDialogFragment>() {
      @Override
      public ShopDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        ShopDialogFragment fragment = new ShopDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // This key does not follow the class name. Looking up "blank_with_template_code" is the only
    // way to get a BlankFragment from this registry.
    FragmentManager.register("blank_with_template_code", new Function1<Bundle, BlankFragment>() {
      @Override
      public BlankFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        BlankFragment fragment = new BlankFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // Snake-case key for ChildLevelBannerFragment. It differs from "child_level_fragment" below
    // only by "_banner" and the "_path" suffix, so each string must be copied exactly.
    FragmentManager.register("child_level_banner_fragment_path", new Function1<Bundle, ChildLevelBannerFragment>() {
      @Override
      public ChildLevelBannerFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        ChildLevelBannerFragment fragment = new ChildLevelBannerFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("child_level_fragment", new Function1<Bundle, ChildLevelFragment>() {
      @Override
      public ChildLevelFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        ChildLevelFragment fragment = new ChildLevelFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // Worked case: looking up "F1" with a null Bundle runs this apply, replaces null with an empty
    // Bundle and returns a new F1Fragment whose arguments are that empty Bundle.
    FragmentManager.register("F1", new Function1<Bundle, F1Fragment>() {
      @Override
      public F1Fragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        F1Fragment fragment = new F1Fragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("PermissionInstructionDialogFragment", new Function1<Bundle, PermissionInstructionDialogFragment>() {
      @Override
      public PermissionInstructionDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        PermissionInstructionDialogFragment fragment = new PermissionInstructionDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("SettingSwitchOffDialogFragment", new Function1<Bundle, SettingSwitchOffDialogFragment>() {
      @Override
      public SettingSwitchOffDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        SettingSwitchOffDialogFragment fragment = new SettingSwitchOffDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
  }

  @Override
  public void onDestroy() {
    // The parent's onDestroy runs first, and then the keys are removed one by one.
    super.onDestroy();
    // Each string here must match its register call character for character. A key that is
    // registered but left out of this list stays in the registry after destroy.
    FragmentManager.unregister("PictureBrowsingFragment");
    FragmentManager.unregister("WelcomeSplashFragment");
    FragmentManager.unregister("AgreementDialogFragment");
    FragmentManager.unregister("BottomChoiceDialogFragment");
    FragmentManager.unregister("BottomCommentDialogFragment");
    FragmentManager.unregister("CommentSavingDialogFragment");
    FragmentManager.unregister("IntegralAcquiredDialogFragment");
    FragmentManager.unregister("MessageConfirmDialogFragment");
    FragmentManager.unregister("ProgressDialogFragment");
    FragmentManager.unregister("ReportDialogFragment");
    FragmentManager.unregister("ShopDialogFragment");
    FragmentManager.unregister("blank_with_template_code");
    FragmentManager.unregister("child_level_banner_fragment_path");
    FragmentManager.unregister("child_level_fragment");
    FragmentManager.unregister("F1");
    FragmentManager.unregister("PermissionInstructionDialogFragment");
    FragmentManager.unregister("SettingSwitchOffDialogFragment");
  }

  /**
   * Builds a new set on every call, so a caller that changes the returned set does not affect
   * later calls. It holds the same seventeen keys that onCreate registers.
   */
  @Override
  public HashSet<String> getFragmentNameSet() {
    HashSet<String> nameSet = new HashSet<>();
    nameSet.add("PictureBrowsingFragment");
    nameSet.add("WelcomeSplashFragment");
    nameSet.add("AgreementDialogFragment");
    nameSet.add("BottomChoiceDialogFragment");
    nameSet.add("BottomCommentDialogFragment");
    nameSet.add("CommentSavingDialogFragment");
    nameSet.add("IntegralAcquiredDialogFragment");
    nameSet.add("MessageConfirmDialogFragment");
    nameSet.add("ProgressDialogFragment");
    nameSet.add("ReportDialogFragment");
    nameSet.add("ShopDialogFragment");
    nameSet.add("blank_with_template_code");
    nameSet.add("child_level_banner_fragment_path");
    nameSet.add("child_level_fragment");
    nameSet.add("F1");
    nameSet.add("PermissionInstructionDialogFragment");
    nameSet.add("SettingSwitchOffDialogFragment");
    // Any key added to onCreate must also be added here, or this set will no longer match what the
    // module registers.
    return nameSet;
  }

  @Override
  public String getHost() {
    // Host string that groups the keys above under this module.
    return "base";
  }
}
