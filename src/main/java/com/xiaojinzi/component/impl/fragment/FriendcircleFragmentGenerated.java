/*
 * Registers six fragment factories for the "friendcircle" host with FragmentManager when onCreate
 * runs, and unregisters the same six keys in onDestroy. Each factory turns a null Bundle into an
 * empty one, builds a new fragment and sets that Bundle as its arguments. getFragmentNameSet
 * returns a new set of the same keys, so the register calls, the unregister calls and the set must
 * list identical strings.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.circlecomponent.circlehome.FriendCircleFragment;
import com.teltavia.circlecomponent.circlesimilar.CircleSimilarFragment;
import com.teltavia.circlecomponent.home.FriendCircleReportFragment;
import com.teltavia.circlecomponent.home.FriendHomePageFragment;
import com.teltavia.circlecomponent.topicdetail.TopicDetailFragment;
import com.teltavia.circlecomponent.topiclist.TopicListFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * Keeps no fields; lookups go through the static FragmentManager, and the keys exist only between
 * onCreate and onDestroy.
 */
public final class FriendcircleFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The key mixes non-Latin characters with ASCII, so callers must pass the exact same Unicode
    // string to find FriendCircleFragment.
    FragmentManager.register("津友圈fragment", new Function1<Bundle, FriendCircleFragment>() {
      @Override
      public FriendCircleFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        FriendCircleFragment fragment = new FriendCircleFragment();
        // The fragment gets the caller's Bundle, or an empty one when null was passed, before it
        // is returned unattached.
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("friend_circle_similar", new Function1<Bundle, CircleSimilarFragment>() {
      @Override
      public CircleSimilarFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        CircleSimilarFragment fragment = new CircleSimilarFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    // The key "report_fragment" yields FriendCircleReportFragment, so the key alone does not show
    // which class is built.
    FragmentManager.register("report_fragment", new Function1<Bundle, FriendCircleReportFragment>() {
      @Override
      public FriendCircleReportFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        FriendCircleReportFragment fragment = new FriendCircleReportFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("津友圈首页fragment", new Function1<Bundle, FriendHomePageFragment>() {
      @Override
      public FriendHomePageFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        FriendHomePageFragment fragment = new FriendHomePageFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("friend_circle_topic_detail_fragment", new Function1<Bundle, TopicDetailFragment>() {
      @Override
      public TopicDetailFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
    FragmentManager.register("friend_circle_topic_list_fragment", new Function1<Bundle, TopicListFragment>() {
      @Override
      public TopicListFragment apply(Bundle input) {
        Bundle bundle = input;
        //noinspection ConstantConditions
        if (bundle == null) {
          bundle = new android.os.Bundle();
        }
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(bundle);
         return fragment;
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // These must match the register keys exactly, including the non-Latin ones, or those entries
    // stay registered after destroy.
    FragmentManager.unregister("津友圈fragment");
    FragmentManager.unregister("friend_circle_similar");
    FragmentManager.unregister("report_fragment");
    FragmentManager.unregister("津友圈首页fragment");
    FragmentManager.unregister("friend_circle_topic_detail_fragment");
    FragmentManager.unregister("friend_circle_topic_list_fragment");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    // A fresh set with the six registered keys is built on each call.
    HashSet<String> nameSet = new HashSet<>();
    nameSet.add("津友圈fragment");
    nameSet.add("friend_circle_similar");
    nameSet.add("report_fragment");
    nameSet.add("津友圈首页fragment");
    nameSet.add("friend_circle_topic_detail_fragment");
    nameSet.add("friend_circle_topic_list_fragment");
    return nameSet;
  }

  @Override
  public String getHost() {
    // Host string that groups these six keys.
    return "friendcircle";
  }
}
