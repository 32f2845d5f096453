/*
 * Wraps the LinearLayout root of rc_item_news_video_with_user_interaction; no children are
 * exposed, so the binding carries only its root. inflate builds the tree and passes the root to
 * bind, which checks it, casts it and wraps it.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavia.newscomponent.R;

public final class RcItemNewsVideoWithUserInteractionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RcItemNewsVideoWithUserInteractionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsVideoWithUserInteractionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsVideoWithUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the LinearLayout root itself; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_news_video_with_user_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsVideoWithUserInteractionBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only check is on the root: a null root fails here
    // with the message rootView. A root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RcItemNewsVideoWithUserInteractionBinding((LinearLayout) rootView);
  }
}
