/*
 * Wraps item_hot_line, a ConstraintLayout row with left and right images, a phone text and a
 * separator view. bind first takes the root itself as itemHotLine, then resolves the four children
 * in order, and the first one that is absent aborts with an exception naming it. Callers reach the
 * row through either itemHotLine or getRoot, which return the same object.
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

public final class ItemHotLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemHotLine;

  @NonNull
  public final XHLImageView leftIcon;

  @NonNull
  public final XHLImageView rightIcon;

  @NonNull
  public final XHLTextView tvHotlinePhone;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemHotLineBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing children are checked. id is still unassigned at this
      // point, which is fine because no break comes before its first assignment.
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

      return new ItemHotLineBinding((ConstraintLayout) rootView, itemHotLine, leftIcon, rightIcon,
          tvHotlinePhone, viewLine);
    }
    // Only reached by a break, so id holds the ID that failed; for example, it is R.id.viewLine
    // when the three earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
