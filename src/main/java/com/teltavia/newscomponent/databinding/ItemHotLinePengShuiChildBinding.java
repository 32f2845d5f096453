/*
 * Wraps item_hot_line_peng_shui_child and binds its ConstraintLayout root as itemHotLine,
 * alongside two images, a phone text and a plain line view. bind casts the root first, then finds
 * leftIcon, rightIcon, tvHotlinePhone and viewLine in that order. On the first miss it throws with
 * that view's resource name. The constructor is private, so bind is the only path to an instance
 * and every field is non-null.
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
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemHotLinePengShuiChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemHotLine;

  @NonNull
  public final XHLImageView leftIcon;

  @NonNull
  public final XHLImageView rightIcon;

  @NonNull
  public final XHLTextView tvHotlinePhone;

  @NonNull
  public final View viewLine;

  private ItemHotLinePengShuiChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemHotLine, @NonNull XHLImageView leftIcon,
      @NonNull XHLImageView rightIcon, @NonNull XHLTextView tvHotlinePhone,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemHotLine = itemHotLine;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.tvHotlinePhone = tvHotlinePhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLinePengShuiChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLinePengShuiChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. The view joins parent below when
    // attachToParent is true, and that step fails on a null parent.
    View root = inflater.inflate(R.layout.item_hot_line_peng_shui_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLinePengShuiChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException before any
      // child is checked.
      ConstraintLayout itemHotLine = (ConstraintLayout) rootView;

      id = R.id.leftIcon;
      XHLImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      XHLImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // If the phone text is missing after both icons were found, id stays at R.id.tvHotlinePhone
      // for the message below.
      id = R.id.tvHotlinePhone;
      XHLTextView tvHotlinePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHotlinePhone == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as itemHotLine.
      return new ItemHotLinePengShuiChildBinding((ConstraintLayout) rootView, itemHotLine, leftIcon,
          rightIcon, tvHotlinePhone, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
