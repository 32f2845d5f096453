/*
 * Binds the rc_item_kaizhou_num_recommend_mine layout and keeps final references to a
 * CircleImageView, two XHLTextViews and a TextView found under a ConstraintLayout root. Both
 * inflate overloads reach the private constructor only through bind. Bind checks iv_top,
 * tv_describe, tv_status and tv_title in that order and throws a NullPointerException naming the
 * first id it cannot find.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemKaizhouNumRecommendMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTop;

  @NonNull
  public final XHLTextView tvDescribe;

  /**
   * Typed as a plain TextView, unlike the XHLTextView bound to tv_status by the other recommend
   * binding, so only TextView members are available through this field.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final XHLTextView tvTitle;

  private RcItemKaizhouNumRecommendMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTop, @NonNull XHLTextView tvDescribe, @NonNull TextView tvStatus,
      @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvDescribe = tvDescribe;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached tree, and the caller must add getRoot to a parent.
   */
  @NonNull
  public static RcItemKaizhouNumRecommendMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root. Attaching is left to
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_kaizhou_num_recommend_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top;
      CircleImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      XHLTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, after all four lookups, so a root of another class
      // ends in ClassCastException.
      return new RcItemKaizhouNumRecommendMineBinding((ConstraintLayout) rootView, ivTop,
          tvDescribe, tvStatus, tvTitle);
    }
    // id still holds the value from the lookup that failed, for example R.id.tv_status when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
