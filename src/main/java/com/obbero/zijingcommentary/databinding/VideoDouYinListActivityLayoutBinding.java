/*
 * Holds the views of a screen layout: a ConstraintLayout root with an XHLSmartRefreshLayout, an
 * XHLTopBar and a RecyclerView. Inflation returns the unattached root, optionally added to a
 * parent. Bind then resolves the three children by id in the order mainSwp, topBar, videoRc before
 * building the binding.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class VideoDouYinListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final XHLTopBar topBar;

  /**
   * This view is looked up among all descendants of the root, so it need not be a direct child.
   */
  @NonNull
  public final RecyclerView videoRc;

  private VideoDouYinListActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull XHLTopBar topBar,
      @NonNull RecyclerView videoRc) {
    this.rootView = rootView;
    this.mainSwp = mainSwp;
    this.topBar = topBar;
    this.videoRc = videoRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDouYinListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDouYinListActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_dou_yin_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDouYinListActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        // If mainSwp is missing, topBar and videoRc are never looked up, and the message names
        // mainSwp even if they are missing too.
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoRc;
      RecyclerView videoRc = ViewBindings.findChildViewById(rootView, id);
      if (videoRc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind
      // gets a view from another layout that happens to contain these ids.
      return new VideoDouYinListActivityLayoutBinding((ConstraintLayout) rootView, mainSwp, topBar,
          videoRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
