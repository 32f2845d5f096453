/*
 * Binds the roll list title row layout to typed fields. inflate builds the view tree from
 * R.layout.news_rc_item_roll_list_title and hands its root to bind. bind looks up the title view
 * and the tvMore text view by id and builds an immutable holder. The root itself serves as both
 * rootView and parentLayout, and a failed lookup makes bind throw instead of returning a partial
 * binding.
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
import com.teltavia.newscomponent.view.RollListTitleView;

public final class NewsRcItemRollListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RollListTitleView rollListTitleView;

  @NonNull
  public final XHLTextView tvMore;

  private NewsRcItemRollListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull RollListTitleView rollListTitleView,
      @NonNull XHLTextView tvMore) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.rollListTitleView = rollListTitleView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemRollListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemRollListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the
    // root, and attaching is done by hand below. Passing true with a null parent reaches
    // parent.addView and fails, so a caller asking to attach must give a parent.
    View root = inflater.inflate(R.layout.news_rc_item_roll_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemRollListTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.rollListTitleView;
      RollListTitleView rollListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rollListTitleView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      XHLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new NewsRcItemRollListTitleBinding((ConstraintLayout) rootView, parentLayout,
          rollListTitleView, tvMore);
    }
    // id still holds the id of the lookup that returned null, e.g. R.id.tvMore when the title view
    // was found but tvMore was not, and getResourceName turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
