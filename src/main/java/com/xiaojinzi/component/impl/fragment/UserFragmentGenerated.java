/*
 * Registers three fragment factories on create and removes the same three keys on destroy.
 * getFragmentNameSet reports those keys, and getHost gives "user". Each factory builds a new
 * fragment per call and gives it the supplied bundle as its arguments, or an empty bundle when
 * none is given. Two keys carry a "user/" prefix while "UserCenterFragment" has none, so the keys
 * must be copied exactly rather than assembled from the host.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.usercomponent.ui.fragment.MessageBoxFragment;
import com.teltavia.usercomponent.ui.fragment.UserCenterFragment;
import com.teltavia.usercomponent.ui.fragment.ZTCollectFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class UserFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    FragmentManager.register("user/message_box_fragment", new Function1<Bundle, MessageBoxFragment>() {
      @Override
      public MessageBoxFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        MessageBoxFragment result = new MessageBoxFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    // Unlike the other two keys here, this one has no "user/" prefix. onDestroy and
    // getFragmentNameSet use it in the same bare form.
    FragmentManager.register("UserCenterFragment", new Function1<Bundle, UserCenterFragment>() {
      @Override
      public UserCenterFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        UserCenterFragment result = new UserCenterFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

    FragmentManager.register("user/Fragment_ZT_COLLECT", new Function1<Bundle, ZTCollectFragment>() {
      @Override
      public ZTCollectFragment apply(Bundle bundle) {
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        ZTCollectFragment result = new ZTCollectFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the same three keys registered in onCreate, after the base class's onDestroy has
    // run.
    FragmentManager.unregister("user/message_box_fragment");
    FragmentManager.unregister("UserCenterFragment");
    FragmentManager.unregister("user/Fragment_ZT_COLLECT");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    HashSet<String> result = new HashSet<>();
    result.add("user/message_box_fragment");
    result.add("UserCenterFragment");
    result.add("user/Fragment_ZT_COLLECT");
    return result;
  }

  @Override
  public String getHost() {
    return "user";
  }
}
