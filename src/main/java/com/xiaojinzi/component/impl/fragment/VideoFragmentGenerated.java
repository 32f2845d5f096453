/*
 * Registers one fragment factory under the key "video/卡片视频页面" on create, removes it on destroy,
 * and reports that key and the host "video". The key contains non-ASCII characters and is written
 * as the same literal in all three methods, so those copies must stay identical.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.videocomponent.fragment.VideoListCardFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

public final class VideoFragmentGenerated extends ModuleFragmentImpl {

  @Override
  public void onCreate(Application context) {
    super.onCreate(context);
    FragmentManager.register("video/卡片视频页面", new Function1<Bundle, VideoListCardFragment>() {
      @Override
      public VideoListCardFragment apply(Bundle bundle) {
        // A null bundle is replaced by an empty one before it is set as the fragment's arguments.
        Bundle bundle_ = bundle;
        if (bundle == null) {
          bundle_ = new Bundle();
        }
        VideoListCardFragment result = new VideoListCardFragment();
        result.setArguments(bundle_);
        return result;
      }
    });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FragmentManager.unregister("video/卡片视频页面");
  }

  @Override
  public HashSet<String> getFragmentNameSet() {
    HashSet<String> result = new HashSet<>();
    result.add("video/卡片视频页面");
    return result;
  }

  @Override
  public String getHost() {
    return "video";
  }
}
