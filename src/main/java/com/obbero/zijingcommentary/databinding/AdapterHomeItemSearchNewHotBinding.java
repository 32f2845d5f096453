/*
 * Binds one search-list row layout to typed fields, so callers reach each child view without their
 * own lookups. Both inflate overloads build the view tree and then call bind; callers that already
 * hold an inflated view can call bind directly. bind finds eight required children under the root
 * and passes them to the private constructor, which stores them in final fields. If any child is
 * absent, binding fails with a NullPointerException naming that child's resource, so an instance
 * never holds a null field.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterHomeItemSearchNewHotBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchNewHotItemContentLayout;

  @NonNull
  public final ImageView searchNewHotItemIndex;

  @NonNull
  public final ImageView searchNewHotItemIndexBg;

  @NonNull
  public final ConstraintLayout searchNewHotItemIndexLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchNewHotItemLine;

  @NonNull
  public final TextView searchNewHotItemNumber;

  @NonNull
  public final TextView searchNewHotItemRightHot;

  @NonNull
  public final TextView searchNewHotItemTitle;

  private AdapterHomeItemSearchNewHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchNewHotItemContentLayout,
      @NonNull ImageView searchNewHotItemIndex, @NonNull ImageView searchNewHotItemIndexBg,
      @NonNull ConstraintLayout searchNewHotItemIndexLayout, @NonNull View searchNewHotItemLine,
      @NonNull TextView searchNewHotItemNumber, @NonNull TextView searchNewHotItemRightHot,
      @NonNull TextView searchNewHotItemTitle) {
    this.rootView = rootView;
    this.searchNewHotItemContentLayout = searchNewHotItemContentLayout;
    this.searchNewHotItemIndex = searchNewHotItemIndex;
    this.searchNewHotItemIndexBg = searchNewHotItemIndexBg;
    this.searchNewHotItemIndexLayout = searchNewHotItemIndexLayout;
    this.searchNewHotItemLine = searchNewHotItemLine;
    this.searchNewHotItemNumber = searchNewHotItemNumber;
    this.searchNewHotItemRightHot = searchNewHotItemRightHot;
    this.searchNewHotItemTitle = searchNewHotItemTitle;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout so callers need no cast.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root are not resolved against any
   * container, and the result stays detached.
   */
  @NonNull
  public static AdapterHomeItemSearchNewHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static AdapterHomeItemSearchNewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout parameters suited to that container, but attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.adapter_home_item_search_new_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout missing a required view fails here even after its root
    // was added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first absent one. For example, if the
   * content layout, index and index background are found but search_new_hot_item_index_layout is
   * not, the three found references are dropped and the error names the index layout.
   */
  @NonNull
  public static AdapterHomeItemSearchNewHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the failed
    // lookup, which the code after the block reports.
    missingId: {
      id = R.id.search_new_hot_item_content_layout;
      ConstraintLayout searchNewHotItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemContentLayout == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_index;
      ImageView searchNewHotItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemIndex == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_index_bg;
      ImageView searchNewHotItemIndexBg = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemIndexBg == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_index_layout;
      ConstraintLayout searchNewHotItemIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemIndexLayout == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_line;
      View searchNewHotItemLine = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemLine == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_number;
      TextView searchNewHotItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemNumber == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_right_hot;
      TextView searchNewHotItemRightHot = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemRightHot == null) {
        break missingId;
      }

      id = R.id.search_new_hot_item_title;
      TextView searchNewHotItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchNewHotItemTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new AdapterHomeItemSearchNewHotBinding((ConstraintLayout) rootView,
          searchNewHotItemContentLayout, searchNewHotItemIndex, searchNewHotItemIndexBg,
          searchNewHotItemIndexLayout, searchNewHotItemLine, searchNewHotItemNumber,
          searchNewHotItemRightHot, searchNewHotItemTitle);
    }
    // getResourceName gives a package-qualified name of the form package:id/entry, which becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
