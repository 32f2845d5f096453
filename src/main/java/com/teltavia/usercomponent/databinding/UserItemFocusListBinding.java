/*
 * Gives typed, non-null access to the three children of the user_item_focus_list layout, which is
 * a ConstraintLayout holding two XHLTextView children and one CircleImageView. Callers either
 * inflate the layout through one of the inflate methods, which both finish by calling bind, or
 * pass an existing root view to bind directly. bind looks the children up by ID and only then
 * constructs the object, so every public field is set once and is never null.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserItemFocusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView focusedBtn;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final XHLTextView nameTv;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * on the fields.
   */
  private UserItemFocusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView focusedBtn, @NonNull CircleImageView headImg,
      @NonNull XHLTextView nameTv) {
    this.rootView = rootView;
    this.focusedBtn = focusedBtn;
    this.headImg = headImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind would then search the wrong view. The parent still
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_item_focus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFocusListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.focusedBtn;
      XHLTextView focusedBtn = ViewBindings.findChildViewById(rootView, id);
      if (focusedBtn == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      XHLTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new UserItemFocusListBinding((ConstraintLayout) rootView, focusedBtn, headImg,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
