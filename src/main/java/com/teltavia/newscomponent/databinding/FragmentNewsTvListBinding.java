/*
 * Binds the fragment_news_tv_list layout to six typed fields: a cover image, a linear layout, a
 * constraint Group, a text view, a RecyclerView and an XHLVideoView. inflate creates the view tree
 * and passes its root to bind. bind resolves the six ids one by one in a fixed order. If all are
 * present it builds the binding; at the first id with no matching view it stops and throws
 * NullPointerException carrying that id's resource name. The root is cast to ConstraintLayout, so
 * the layout's top view must be one.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class FragmentNewsTvListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A ConstraintLayout Group is a helper that applies its own visibility to every view it
   * references, so changing playGroup's visibility changes all of them together.
   */
  @NonNull
  public final Group playGroup;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final RecyclerView recyclerViewTV;

  @NonNull
  public final XHLVideoView videoPlayer;

  private FragmentNewsTvListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImg, @NonNull LinearLayout linearLayout, @NonNull Group playGroup,
      @NonNull TextView playTv, @NonNull RecyclerView recyclerViewTV,
      @NonNull XHLVideoView videoPlayer) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.linearLayout = linearLayout;
    this.playGroup = playGroup;
    this.playTv = playTv;
    this.recyclerViewTV = recyclerViewTV;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsTvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so root is the layout's
    // top view and not the parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_news_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsTvListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order cover_img, linearLayout, playGroup, play_tv, recyclerViewTV,
      // videoPlayer. For example, a layout lacking both play_tv and videoPlayer fails with
      // play_tv, because the lookup stops at the first miss.
      id = R.id.cover_img;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; the ImageView type is assumed from the layout, not checked here.
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.playGroup;
      Group playGroup = ViewBindings.findChildViewById(rootView, id);
      if (playGroup == null) {
        break missingId;
      }

      id = R.id.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.recyclerViewTV;
      RecyclerView recyclerViewTV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTV == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      XHLVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed, so none of the public fields can be null.
      return new FragmentNewsTvListBinding((ConstraintLayout) rootView, coverImg, linearLayout,
          playGroup, playTv, recyclerViewTV, videoPlayer);
    }
    // id is the first missing view. Its name, for example "com.teltavia.newscomponent:id/videoPlayer",
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
