/*
 * Gives typed access to the six required children of the activity_mj_recommend_mine layout, whose
 * root must be a ConstraintLayout. inflate builds the tree and delegates to bind. bind looks up
 * iv_back, ll_bottom_more, mainRc, mainSwp, top and tv_title in that order and builds the binding
 * only when all six are found. Otherwise it throws, naming the first id that is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ActivityMjRecommendMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final LinearLayout llBottomMore;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final View top;

  @NonNull
  public final XHLTextView tvTitle;

  /**
   * Private, so a binding can only come out of bind with every view already resolved.
   */
  private ActivityMjRecommendMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivBack, @NonNull LinearLayout llBottomMore,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp, @NonNull View top,
      @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottomMore = llBottomMore;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.top = top;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMjRecommendMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMjRecommendMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is what bind receives; attachment
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_mj_recommend_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMjRecommendMineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Order matters for the error only. If both ll_bottom_more and tv_title are missing, the break
    // at ll_bottom_more fires first and that id is the one reported.
    missingId: {
      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_more;
      LinearLayout llBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMore == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even though all six
      // children were found.
      return new ActivityMjRecommendMineBinding((ConstraintLayout) rootView, ivBack, llBottomMore,
          mainRc, mainSwp, top, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
