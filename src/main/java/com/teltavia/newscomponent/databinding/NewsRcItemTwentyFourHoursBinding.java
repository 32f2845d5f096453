/*
 * Binds the twenty-four-hours news row. inflate builds the tree from
 * R.layout.news_rc_item_twenty_four_hours and hands the root to bind, which looks up the logo
 * image and the FastNewsFlipperView by id. bind stores them with the root in an immutable holder,
 * and a missing view ends bind with a NullPointerException naming its id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.widget.FastNewsFlipperView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemTwentyFourHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FastNewsFlipperView vfContent;

  private NewsRcItemTwentyFourHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull FastNewsFlipperView vfContent) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.vfContent = vfContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemTwentyFourHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemTwentyFourHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only shapes the root's LayoutParams. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.news_rc_item_twenty_four_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemTwentyFourHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.vfContent;
      FastNewsFlipperView vfContent = ViewBindings.findChildViewById(rootView, id);
      if (vfContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new NewsRcItemTwentyFourHoursBinding((ConstraintLayout) rootView, ivLogo, vfContent);
    }
    // For example, with ivLogo present and vfContent absent, id is R.id.vfContent, and
    // getResourceName yields its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
