/*
 * Gives typed access to the item_top_head_line_news_title layout: a ConstraintLayout root with two
 * XHLTextViews, tvPoint and tvTopNewsTitle. bind resolves them in that order and returns a binding
 * only when both exist. Both inflate overloads delegate to bind after inflating.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemTopHeadLineNewsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView tvPoint;

  @NonNull
  public final XHLTextView tvTopNewsTitle;

  /**
   * Both children share the XHLTextView type, so the argument order here must match the return in
   * bind or the fields would be swapped without a compile error.
   */
  private ItemTopHeadLineNewsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView tvPoint, @NonNull XHLTextView tvTopNewsTitle) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvTopNewsTitle = tvTopNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopHeadLineNewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopHeadLineNewsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done next by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_top_head_line_news_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopHeadLineNewsTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first lookup to come back null ends the block. If tvPoint is missing, tvTopNewsTitle is
    // never looked up, and the message names tvPoint.
    missingId: {
      id = R.id.tvPoint;
      XHLTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTopNewsTitle;
      XHLTextView tvTopNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNewsTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemTopHeadLineNewsTitleBinding((ConstraintLayout) rootView, tvPoint,
          tvTopNewsTitle);
    }
    // The id left from the failed lookup is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
