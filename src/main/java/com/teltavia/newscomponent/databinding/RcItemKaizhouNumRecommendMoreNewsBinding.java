/*
 * Gives typed access to the views of one list-item layout: a circular header image and three text
 * views under a ConstraintLayout root. Both inflate overloads inflate that layout and end in bind,
 * and a caller that already holds an inflated root can call bind directly. bind resolves all four
 * children by ID before it calls the private constructor, so a returned instance never has a null
 * field.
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

public final class RcItemKaizhouNumRecommendMoreNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final XHLTextView tvDes;

  @NonNull
  public final XHLTextView tvStatus;

  @NonNull
  public final XHLTextView tvTitle;

  private RcItemKaizhouNumRecommendMoreNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull XHLTextView tvDes,
      @NonNull XHLTextView tvStatus, @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMoreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Attaching
    // happens by hand below, and attachToParent true with a null parent throws from
    // parent.addView.
    View root = inflater.inflate(R.layout.rc_item_kaizhou_num_recommend_more_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMoreNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the view that was not
    // found. For example, with tv_status absent, the header and description are found, the third
    // lookup breaks, and the message names tv_status.
    missingId: {
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_des;
      XHLTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      return new RcItemKaizhouNumRecommendMoreNewsBinding((ConstraintLayout) rootView, ivHeader,
          tvDes, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
