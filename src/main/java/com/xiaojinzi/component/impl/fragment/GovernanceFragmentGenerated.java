/*
 * Registers seven fragment factories under the "governance" host with the static FragmentManager.
 * onCreate adds them, onDestroy removes them by the same keys, and getFragmentNameSet lists those
 * keys in a new set. Every factory follows the same steps: a null Bundle becomes empty, a new
 * fragment is built, and the Bundle becomes its arguments. Six of the keys start with "governance"
 * and the seventh is a bare class name, so keys cannot be derived from class names and must be
 * copied exactly.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.governancecomponent.customview.WheelAreaPickerDialogFragment;
import com.teltavia.governancecomponent.fragment.CommitteeConsultationFragment;
import com.teltavia.governancecomponent.fragment.GovernanceCommentFragment;
import com.teltavia.governancecomponent.fragment.GovernanceSendAndReceiveCommentFragment;
import com.teltavia.governancecomponent.fragment.MainGovernanceFragment;
import com.teltavia.governancecomponent.fragment.MyGovernanceContainerFragment;
import com.teltavia.governancecomponent.fragment.MyGovernanceFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * No instance state; the seven keys are repeated literally in each method, and a change in one
 * method needs the same change in the others.
 */
public final class GovernanceFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The only key here without the "governance" prefix. It equals the simple class name
    // WheelAreaPickerDialogFragment.
    FragmentManager.register("WheelAreaPickerDialogFragment", new Function1<Bundle, WheelAreaPickerDialogFragment>() {
      @Override
      public WheelAreaPickerDialogFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          // A null input becomes an empty Bundle, so the dialog fragment always receives a
          // non-null arguments Bundle.
          bundle = new android.os.Bundle();
        }
        WheelAreaPickerDialogFragment fragment = new WheelAreaPickerDialogFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // The prefix is followed by a name that keeps a capital C. Lookups are exact string matches,
    // so a fully lower-case variant would not find CommitteeConsultationFragment.
    FragmentManager.register("governancecommitteeConsultationFragment", new Function1<Bundle, CommitteeConsultationFragment>() {
      @Override
      public CommitteeConsultationFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        CommitteeConsultationFragment fragment = new CommitteeConsultationFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // This key and the following ones are written fully in lower case after the prefix.
    FragmentManager.register("governancegovernancecommentfragment", new Function1<Bundle, GovernanceCommentFragment>() {
      @Override
      public GovernanceCommentFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        GovernanceCommentFragment fragment = new GovernanceCommentFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("governancegovernancesendandreceivecommentfragment", new Function1<Bundle, GovernanceSendAndReceiveCommentFragment>() {
      @Override
      public GovernanceSendAndReceiveCommentFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        GovernanceSendAndReceiveCommentFragment fragment = new GovernanceSendAndReceiveCommentFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("governancemaingovernancefragment", new Function1<Bundle, MainGovernanceFragment>() {
      @Override
      public MainGovernanceFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        MainGovernanceFragment fragment = new MainGovernanceFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // Lookups must use this exact spelling to obtain MyGovernanceContainerFragment. It differs
    // from the next key, which builds MyGovernanceFragment.
    FragmentManager.register("governancemygovernancecontainefragment", new Function1<Bundle, MyGovernanceContainerFragment>() {
      @Override
      public MyGovernanceContainerFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        // Each call builds a separate instance, so two containers requested with this key do not
        // share state through the factory.
        MyGovernanceContainerFragment fragment = new MyGovernanceContainerFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("governancemygovernancefragment", new Function1<Bundle, MyGovernanceFragment>() {
      @Override
      public MyGovernanceFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        MyGovernanceFragment fragment = new MyGovernanceFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
  }

  @Override
  public void onDestroy() {
    // The parent's onDestroy runs before the seven keys are unregistered.
    super.onDestroy();
    // Unregistering uses the same literals as onCreate; a mismatch would leave the registered
    // entry in place.
    FragmentManager.unregister("WheelAreaPickerDialogFragment");
    FragmentManager.unregister("governancecommitteeConsultationFragment");
    FragmentManager.unregister("governancegovernancecommentfragment");
    FragmentManager.unregister("governancegovernancesendandreceivecommentfragment");
    FragmentManager.unregister("governancemaingovernancefragment");
    FragmentManager.unregister("governancemygovernancecontainefragment");
    FragmentManager.unregister("governancemygovernancefragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    // A fresh set per call, containing exactly the seven keys registered above.
    HashSet<String> nameSet = new HashSet<>();
    nameSet.add("WheelAreaPickerDialogFragment");
    nameSet.add("governancecommitteeConsultationFragment");
    nameSet.add("governancegovernancecommentfragment");
    nameSet.add("governancegovernancesendandreceivecommentfragment");
    nameSet.add("governancemaingovernancefragment");
    nameSet.add("governancemygovernancecontainefragment");
    nameSet.add("governancemygovernancefragment");
    return nameSet;
  }

  @Override
  public String getHost() {
    // Host string that groups these keys.
    return "governance";
  }
}
