/*
 * Binds the adapter_bauhinia_item_service_my_article layout to typed fields for its seven child
 * views, among them four TextViews and two nested layouts. Each inflate overload inflates the
 * layout and delegates to bind. bind finds each view by id in a fixed order and returns an
 * instance only if none is missing; otherwise it throws for the first one absent. Callers get the
 * root through getRoot.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterBauhiniaItemServiceMyArticleBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout myServiceItemBottomLayout;

  @NonNull
  public final TextView myServiceItemDelete;

  @NonNull
  public final TextView myServiceItemEdit;

  @NonNull
  public final ConstraintLayout myServiceItemLayout;

  @NonNull
  public final TextView myServiceItemState;

  @NonNull
  public final TextView myServiceItemTime;

  @NonNull
  public final TextView myServiceItemTitle;

  /**
   * Private, so every instance is built by bind with references already checked for null.
   */
  private AdapterBauhiniaItemServiceMyArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout myServiceItemBottomLayout, @NonNull TextView myServiceItemDelete,
      @NonNull TextView myServiceItemEdit, @NonNull ConstraintLayout myServiceItemLayout,
      @NonNull TextView myServiceItemState, @NonNull TextView myServiceItemTime,
      @NonNull TextView myServiceItemTitle) {
    this.rootView = rootView;
    this.myServiceItemBottomLayout = myServiceItemBottomLayout;
    this.myServiceItemDelete = myServiceItemDelete;
    this.myServiceItemEdit = myServiceItemEdit;
    this.myServiceItemLayout = myServiceItemLayout;
    this.myServiceItemState = myServiceItemState;
    this.myServiceItemTime = myServiceItemTime;
    this.myServiceItemTitle = myServiceItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBauhiniaItemServiceMyArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBauhiniaItemServiceMyArticleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root, which bind
    // requires.
    View root = inflater.inflate(R.layout.adapter_bauhinia_item_service_my_article, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBauhiniaItemServiceMyArticleBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first miss, report its id.
    int id;
    // Any null lookup breaks to the throw below. id still holds the failing view's id, because it
    // is set before each lookup.
    missingId: {
      id = R.id.my_service_item_bottom_layout;
      LinearLayout myServiceItemBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemBottomLayout == null) {
        break missingId;
      }

      id = R.id.my_service_item_delete;
      TextView myServiceItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemDelete == null) {
        break missingId;
      }

      id = R.id.my_service_item_edit;
      TextView myServiceItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemEdit == null) {
        break missingId;
      }

      id = R.id.my_service_item_layout;
      ConstraintLayout myServiceItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemLayout == null) {
        break missingId;
      }

      id = R.id.my_service_item_state;
      TextView myServiceItemState = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemState == null) {
        break missingId;
      }

      id = R.id.my_service_item_time;
      TextView myServiceItemTime = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemTime == null) {
        break missingId;
      }

      // For example, if the first six views exist and this one does not, the message names
      // my_service_item_title.
      id = R.id.my_service_item_title;
      TextView myServiceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (myServiceItemTitle == null) {
        break missingId;
      }

      return new AdapterBauhiniaItemServiceMyArticleBinding((ConstraintLayout) rootView,
          myServiceItemBottomLayout, myServiceItemDelete, myServiceItemEdit, myServiceItemLayout,
          myServiceItemState, myServiceItemTime, myServiceItemTitle);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
