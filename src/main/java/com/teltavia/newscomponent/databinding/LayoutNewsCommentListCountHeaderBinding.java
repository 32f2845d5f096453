/*
 * Binds the comment-count header layout, a ConstraintLayout root with a TextView for the count
 * label and two plain views, a divider and a marker. Either inflate overload produces the root and
 * passes it to bind. bind checks the three children in order and builds the binding only once all
 * of them are found.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class LayoutNewsCommentListCountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelCommentCount;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vMarker;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private LayoutNewsCommentListCountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabelCommentCount, @NonNull View vDivider, @NonNull View vMarker) {
    this.rootView = rootView;
    this.tvLabelCommentCount = tvLabelCommentCount;
    this.vDivider = vDivider;
    this.vMarker = vMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommentListCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from whatever container a caller
    // later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommentListCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view as the header root; attaching by hand afterwards lets bind
    // receive that root instead of parent.
    View root = inflater.inflate(R.layout.layout_news_comment_list_count_header, parent, false);
    if (attachToParent) {
      // addView runs without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommentListCountHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // The label is checked first, then vDivider, then vMarker, and the first null breaks out with
    // id still set to that view's ID.
    missingId: {
      id = R.id.tvLabelCommentCount;
      TextView tvLabelCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCommentCount == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vMarker;
      View vMarker = ViewBindings.findChildViewById(rootView, id);
      if (vMarker == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutNewsCommentListCountHeaderBinding((ConstraintLayout) rootView,
          tvLabelCommentCount, vDivider, vMarker);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
