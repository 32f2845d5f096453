/*
 * Wraps an inflated footer layout so callers get typed, non-null references to its five image
 * views without looking them up again. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves each child by id in a fixed order and stops at the first one that is
 * absent. Each binding only holds references set once in the constructor and shares no state with
 * other instances.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

/** @noinspection ALL*/
public final class LayoutRcFooterAllMediaBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivAct;

  @NonNull
  public final XHLImageView ivActLabel;

  @NonNull
  public final XHLImageView ivActMore;

  @NonNull
  public final XHLImageView ivZt;

  @NonNull
  public final XHLImageView ivZtLabel;

  private LayoutRcFooterAllMediaBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull XHLImageView ivAct, @NonNull XHLImageView ivActLabel,
                                        @NonNull XHLImageView ivActMore, @NonNull XHLImageView ivZt,
                                        @NonNull XHLImageView ivZtLabel) {
    this.rootView = rootView;
    this.ivAct = ivAct;
    this.ivActLabel = ivActLabel;
    this.ivActMore = ivActMore;
    this.ivZt = ivZt;
    this.ivZtLabel = ivZtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRcFooterAllMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRcFooterAllMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while returning the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_rc_footer_all_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRcFooterAllMediaBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the exception names the first view
    // found missing; for example, if iv_act and iv_act_label are present but iv_act_more is not,
    // the message ends with the resource name for iv_act_more.
    int id;
    missingId: {
      id = R.id.iv_act;
      XHLImageView ivAct = ViewBindings.findChildViewById(rootView, id);
      if (ivAct == null) {
        break missingId;
      }

      id = R.id.iv_act_label;
      XHLImageView ivActLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivActLabel == null) {
        break missingId;
      }

      id = R.id.iv_act_more;
      XHLImageView ivActMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActMore == null) {
        break missingId;
      }

      id = R.id.iv_zt;
      XHLImageView ivZt = ViewBindings.findChildViewById(rootView, id);
      if (ivZt == null) {
        break missingId;
      }

      id = R.id.iv_zt_label;
      XHLImageView ivZtLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivZtLabel == null) {
        break missingId;
      }

      return new LayoutRcFooterAllMediaBinding((ConstraintLayout) rootView, ivAct, ivActLabel,
          ivActMore, ivZt, ivZtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
