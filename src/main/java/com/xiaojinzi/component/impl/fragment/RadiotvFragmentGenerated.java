/*
 * Registers eight fragment factories with FragmentManager in onCreate and unregisters the same
 * eight keys in onDestroy. Each factory is a Function1 that takes an optional Bundle, builds a new
 * fragment instance and attaches the bundle as that fragment's arguments. getFragmentNameSet
 * returns the same eight keys, and getHost returns "radiotv". The keys are plain string literals
 * repeated in all three methods, so each key must read exactly the same in every place it appears.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.radiotvcomponent.RadioTvViewPagerFragment;
import com.teltavia.radiotvcomponent.radio.RadioForPlayDetailFragment;
import com.teltavia.radiotvcomponent.radio.RadioFragment;
import com.teltavia.radiotvcomponent.radio.RadioPlayListDetailFragment;
import com.teltavia.radiotvcomponent.radio.jiangjin.RadioFragmentWithNews;
import com.teltavia.radiotvcomponent.tv.LiveTvFragment;
import com.teltavia.radiotvcomponent.tv.dianjiang.LiveTvFragmentWithColumn;
import com.teltavia.radiotvcomponent.tv.jiangjin.LiveTvFragmentWithNews;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class RadiotvFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    // Keys are exact strings. Most start with "radiotv/" and are all lower case, but not all of
    // them, so each key must be used exactly as written here.
    FragmentManager.register("radiotv/radiofragmentwithnews", new Function1<Bundle, RadioFragmentWithNews>() {
      @Override
      public RadioFragmentWithNews apply(Bundle bundle) {
        // A null bundle is swapped for an empty one, so the fragment never receives null
        // arguments. A supplied bundle is passed on unchanged.
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        RadioFragmentWithNews result = new RadioFragmentWithNews();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("radiotv/radioforplaydetailfragment", new Function1<Bundle, RadioForPlayDetailFragment>() {
      @Override
      public RadioForPlayDetailFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        RadioForPlayDetailFragment result = new RadioForPlayDetailFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("radiotv/radiofragment", new Function1<Bundle, RadioFragment>() {
      @Override
      public RadioFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        RadioFragment result = new RadioFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    // This key keeps mixed case, unlike the lower-case keys around it. onDestroy and
    // getFragmentNameSet repeat it with the same case.
    FragmentManager.register("radiotv/radioPlayListDetailFragment", new Function1<Bundle, RadioPlayListDetailFragment>() {
      @Override
      public RadioPlayListDetailFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        RadioPlayListDetailFragment result = new RadioPlayListDetailFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("radiotv/vpfragment", new Function1<Bundle, RadioTvViewPagerFragment>() {
      @Override
      public RadioTvViewPagerFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        RadioTvViewPagerFragment result = new RadioTvViewPagerFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    // This key separates "radiotv" from the rest with a dot rather than a slash. The same dotted
    // form is used in onDestroy and getFragmentNameSet, so all three copies must change together.
    FragmentManager.register("radiotv.tvfragmentwithcolumn", new Function1<Bundle, LiveTvFragmentWithColumn>() {
      @Override
      public LiveTvFragmentWithColumn apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        LiveTvFragmentWithColumn result = new LiveTvFragmentWithColumn();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("radiotv/tvfragmentwithnews", new Function1<Bundle, LiveTvFragmentWithNews>() {
      @Override
      public LiveTvFragmentWithNews apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        LiveTvFragmentWithNews result = new LiveTvFragmentWithNews();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("radiotv/tvfragment", new Function1<Bundle, LiveTvFragment>() {
      @Override
      public LiveTvFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        LiveTvFragment result = new LiveTvFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes exactly the eight keys added in onCreate, in the same order, after the base class's
    // onDestroy has run.
    FragmentManager.unregister("radiotv/radiofragmentwithnews");
    FragmentManager.unregister("radiotv/radioforplaydetailfragment");
    FragmentManager.unregister("radiotv/radiofragment");
    FragmentManager.unregister("radiotv/radioPlayListDetailFragment");
    FragmentManager.unregister("radiotv/vpfragment");
    FragmentManager.unregister("radiotv.tvfragmentwithcolumn");
    FragmentManager.unregister("radiotv/tvfragmentwithnews");
    FragmentManager.unregister("radiotv/tvfragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    // A new set is built on each call, holding the eight keys registered in onCreate. All eight
    // strings are distinct, so the set ends up with eight entries.
    HashSet<String> result = new HashSet<>();
    result.add("radiotv/radiofragmentwithnews");
    result.add("radiotv/radioforplaydetailfragment");
    result.add("radiotv/radiofragment");
    result.add("radiotv/radioPlayListDetailFragment");
    result.add("radiotv/vpfragment");
    result.add("radiotv.tvfragmentwithcolumn");
    result.add("radiotv/tvfragmentwithnews");
    result.add("radiotv/tvfragment");
    return result;
  }

  @Override
  public String getHost() {
    return "radiotv";
  }
}
