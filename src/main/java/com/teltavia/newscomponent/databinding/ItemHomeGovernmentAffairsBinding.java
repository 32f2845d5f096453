/*
 * Wraps item_home_government_affairs and holds a subscription-status image, a circular image and a
 * title text. bind resolves the three children in declaration order and stops at the first one
 * that is absent, so a layout missing several of them reports only the earliest. No field aliases
 * the root, so the root is reachable only through getRoot.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemHomeGovernmentAffairsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivSubscriptionStatus;

  @NonNull
  public final CircleImageView ivZwhImg;

  @NonNull
  public final XHLTextView zwhTitleTv;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null.
   */
  private ItemHomeGovernmentAffairsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivSubscriptionStatus, @NonNull CircleImageView ivZwhImg,
      @NonNull XHLTextView zwhTitleTv) {
    this.rootView = rootView;
    this.ivSubscriptionStatus = ivSubscriptionStatus;
    this.ivZwhImg = ivZwhImg;
    this.zwhTitleTv = zwhTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGovernmentAffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGovernmentAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; attaching happens just below,
    // and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_home_government_affairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGovernmentAffairsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id must be assigned before each lookup, because the throw after the block relies on it
      // holding the ID that failed. If ivSubscriptionStatus is present but ivZwhImg is not, id is
      // R.id.ivZwhImg at the break.
      id = R.id.ivSubscriptionStatus;
      XHLImageView ivSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.ivZwhImg;
      CircleImageView ivZwhImg = ViewBindings.findChildViewById(rootView, id);
      if (ivZwhImg == null) {
        break missingId;
      }

      id = R.id.zwhTitleTv;
      XHLTextView zwhTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (zwhTitleTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemHomeGovernmentAffairsBinding((ConstraintLayout) rootView,
          ivSubscriptionStatus, ivZwhImg, zwhTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
