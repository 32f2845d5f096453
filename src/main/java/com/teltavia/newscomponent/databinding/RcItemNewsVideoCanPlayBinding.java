/*
 * Binds the rc_item_news_video_can_play layout, whose binding exposes only its LinearLayout root.
 * inflate builds the views and bind wraps the root without looking up any child, so no view id is
 * checked here.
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

import java.util.Objects;

public final class RcItemNewsVideoCanPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RcItemNewsVideoCanPlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsVideoCanPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsVideoCanPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_item_news_video_can_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsVideoCanPlayBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException whose message is "rootView", before the cast
    // below, which requires a LinearLayout root.
    Objects.requireNonNull(rootView, "rootView");

    return new RcItemNewsVideoCanPlayBinding((LinearLayout) rootView);
  }
}
