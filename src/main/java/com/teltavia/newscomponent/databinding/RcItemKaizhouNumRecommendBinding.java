/*
 * Binds the rc_item_kaizhou_num_recommend layout to four typed children: a CircleImageView and
 * three XHLTextViews. Inflate creates the tree and passes it to bind. Bind finds ivTop,
 * tvDescribe, tvStatus and tvTitle in that order and builds the binding only if all four exist;
 * otherwise it throws, naming the first one missing.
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
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemKaizhouNumRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTop;

  @NonNull
  public final XHLTextView tvDescribe;

  /**
   * An XHLTextView here, while the rc_item_kaizhou_num_recommend_mine binding reads the same
   * tv_status id as a plain TextView.
   */
  @NonNull
  public final XHLTextView tvStatus;

  @NonNull
  public final XHLTextView tvTitle;

  private RcItemKaizhouNumRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTop, @NonNull XHLTextView tvDescribe,
      @NonNull XHLTextView tvStatus, @NonNull XHLTextView tvTitle) {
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

  @NonNull
  public static RcItemKaizhouNumRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is this layout's ConstraintLayout and parent contributes only
    // layout params. Passing attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_item_kaizhou_num_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top;
      // A view with id iv_top that is not a CircleImageView fails with ClassCastException on this
      // assignment, not through the missing-id path.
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
      XHLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException
      // follows even though every child was found.
      return new RcItemKaizhouNumRecommendBinding((ConstraintLayout) rootView, ivTop, tvDescribe,
          tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
