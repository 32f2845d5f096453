/*
 * Binds the feedback result layout, a ConstraintLayout root holding a refresh container and a
 * list. inflate creates the tree from R.layout.user_fragment_feedback_result and passes it to
 * bind, which requires both children before constructing. Callers then drive refreshing and list
 * content through the two public fields.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.usercomponent.R;

public final class UserFragmentFeedbackResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the smart refresh library's SmartRefreshLayout directly, unlike the comment list
   * binding, which uses XHLSmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshFeedback;

  @NonNull
  public final XHLRecycleview xhlRecyclerview;

  private UserFragmentFeedbackResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshFeedback,
      @NonNull XHLRecycleview xhlRecyclerview) {
    this.rootView = rootView;
    this.smartRefreshFeedback = smartRefreshFeedback;
    this.xhlRecyclerview = xhlRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_feedback_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentFeedbackResultBinding bind(@NonNull View rootView) {
    int id;
    // smartRefreshFeedback is checked first; if both are missing, the error names only
    // smartRefreshFeedback because the break happens before xhlRecyclerview is searched.
    missingId: {
      id = R.id.smartRefreshFeedback;
      SmartRefreshLayout smartRefreshFeedback = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshFeedback == null) {
        break missingId;
      }

      id = R.id.xhlRecyclerview;
      XHLRecycleview xhlRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xhlRecyclerview == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root, matching getRoot's declared type.
      return new UserFragmentFeedbackResultBinding((ConstraintLayout) rootView,
          smartRefreshFeedback, xhlRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
